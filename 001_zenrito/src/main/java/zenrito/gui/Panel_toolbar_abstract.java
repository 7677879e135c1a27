/*
 * Builds a two-part button bar: file, print, clipboard, help and optional language buttons on the
 * left, and two page-arrow buttons on the right. Subclasses supply what the file, print, clipboard
 * and page buttons do by implementing the abstract tb_ methods. Help and language switching are
 * handled here. Tooltip and help texts come from a resource bundle chosen by the current locale of
 * Sprache. A language switch reloads that bundle, relabels the buttons and fires a "sprache"
 * property change so that listeners on this panel can update their own texts.
 */
package zenrito.gui;

import zenrito.Dialog.Info;
import zenrito.Dialog.Sprache;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;

/**
 * <p>Titel: Panel_toolbar_abstract </p>
 * <p>Beschreibung: abstract toolbar für Steurleiste</p>
 */

public abstract class Panel_toolbar_abstract extends JPanel {

  /**
   * Static, so every toolbar instance shares one bundle, and a language switch in one instance
   * changes the texts that all of them read.
   */
  private static ResourceBundle messages;
  private static final long serialVersionUID = 1L;

  private JToolBar jJToolBar = null;
  private JToolBar jJToolBar2 = null;
  private Info info = new Info();

  /**
   * Static icons are overwritten each time a toolbar is built, and later instances reuse whatever
   * the last load left here.
   */
  static ImageIcon image_datei_neu = null;
  static ImageIcon image_datei_lesen = null;
  static ImageIcon image_datei_speichern = null;
  static ImageIcon image_datei_speichern_unter = null;
  static ImageIcon image_datei_drucken = null;
  static ImageIcon image_hilfe = null;
  static ImageIcon image_clipboard = null;
  static ImageIcon image_de = null;
  static ImageIcon image_en = null;
  static ImageIcon image_arrow_up = null;
  static ImageIcon image_arrow_down = null;
  static ImageIcon file_icon = null;

  private JButton bt_neu;
  private JButton bt_lesen;
  private JButton bt_speichern;
  private JButton bt_speichern_unter;
  private JButton bt_drucken;
  private JButton bt_hilfe;
  private JButton bt_clipboard;
  private JButton bt_de;
  private JButton bt_en;
  private JButton bt_seite_zurueck;
  private JButton bt_seite_vor;


/**
 * The order matters here. The bundle must be loaded and both create_ methods must run before
 * initialize, because initialize sets tooltips on buttons that exist only after the toolbars are
 * built.
 */
public Panel_toolbar_abstract() {
  super();
  setBorder(new LineBorder(new Color(0, 0, 0)));
  messages = ResourceBundle.getBundle("zenrito.gui.toolbar-bundle", Sprache.get_locale());
  jJToolBar = create_toolbar();
  jJToolBar2 = create_toolbar2();
  initialize();
  setLayout(new BorderLayout());
  this.add(jJToolBar, java.awt.BorderLayout.WEST);
  this.add(jJToolBar2, java.awt.BorderLayout.EAST);
}

/**
 * Runs at construction and again after each language switch. It only sets tooltips from the
 * current bundle and does not rebuild the buttons.
 */
private void initialize() {
  this.setPreferredSize(new Dimension(2000, 42));
  bt_neu.setToolTipText(messages.getString("Datei_neu"));
  bt_lesen.setToolTipText(messages.getString("Datei_lesen"));
  bt_speichern.setToolTipText(messages.getString("Datei_speichern"));
  bt_speichern_unter.setToolTipText(messages.getString("Datei_speichern_unter"));
  bt_drucken.setToolTipText(messages.getString("Drucken"));
  bt_hilfe.setToolTipText(messages.getString("Hilfe"));
  bt_clipboard.setToolTipText(messages.getString("Zwischenablage"));
  // Uses the same test as create_toolbar, because bt_de and bt_en are created only when a bundle
  // name is set. Otherwise they stay null and must not be touched.
  if (Sprache.get_bundle_name() != null) {
     bt_de.setToolTipText(messages.getString("Deutsch"));
     bt_en.setToolTipText(messages.getString("Englisch"));
  }
  bt_seite_vor.setToolTipText(messages.getString("Seite_vor"));
  bt_seite_zurueck.setToolTipText(messages.getString("Seite_zurueck"));
}

/**
 * Assigns jJToolBar itself as well as returning it, so the constructor's assignment stores the
 * same object.
 */
public JToolBar create_toolbar() {
  // Images
  try {
    image_datei_lesen = new ImageIcon(Panel_toolbar_abstract.class.getResource("openfile.png"));
    image_datei_speichern = new ImageIcon(Panel_toolbar_abstract.class.getResource("savefile.png"));
    image_datei_neu = new ImageIcon(Panel_toolbar_abstract.class.getResource("newfile.png"));
    image_datei_speichern_unter = new ImageIcon(Panel_toolbar_abstract.class.getResource("saveasfile.png"));
    image_datei_drucken = new ImageIcon(Panel_toolbar_abstract.class.getResource("printfile.png"));
    image_hilfe = new ImageIcon(Panel_toolbar_abstract.class.getResource("help-2.png"));
    image_clipboard = new ImageIcon(Panel_toolbar_abstract.class.getResource("clipboard.png"));
    image_de = new ImageIcon(Panel_toolbar_abstract.class.getResource("germany-icon.png"));
    image_en = new ImageIcon(Panel_toolbar_abstract.class.getResource("united-kingdom-icon.png"));
  } catch (Exception e1) {}

  jJToolBar = new JToolBar();
  jJToolBar.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
  jJToolBar.setRollover(true);
  bt_neu = new JButton(image_datei_neu);
  bt_neu.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_datei_neu();
    }
  });
  jJToolBar.add(bt_neu);
  bt_lesen = new JButton(image_datei_lesen);
  bt_lesen.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_datei_lesen();
    }
  });
  jJToolBar.add(bt_lesen);
  bt_speichern = new JButton(image_datei_speichern);
  bt_speichern.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_datei_speichern();
    }
  });
  jJToolBar.add(bt_speichern);
  bt_speichern_unter = new JButton(image_datei_speichern_unter);
  bt_speichern_unter.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_datei_speichern_unter();
    }
  });
  jJToolBar.add(bt_speichern_unter);
  bt_drucken = new JButton(image_datei_drucken);
  bt_drucken.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_drucken();
    }
  });
  jJToolBar.add(bt_drucken);
  bt_clipboard = new JButton(image_clipboard);
  bt_clipboard.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb_clipboard();
    }
  });
  jJToolBar.add(bt_clipboard);
  //---------------------------------------------------------------------------------------------
  // Erzeugen des Help Icon und Methoden Aufruf
  //---------------------------------------------------------------------------------------------
  bt_hilfe = new JButton(image_hilfe);
  bt_hilfe.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       // The dialog is made visible first and then filled by tb_hilfe. Each click rebuilds its
       // whole text.
       info.setVisible(true);
       tb_hilfe();
    }
  });
  jJToolBar.add(bt_hilfe);
  //---------------------------------------------------------------------------------------------
  //                                Sprachumstellung
  //---------------------------------------------------------------------------------------------
  if (Sprache.get_bundle_name() != null) {
     bt_de = new JButton(image_de);
     bt_de.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          tb_deutsch();
       }
     });
     jJToolBar.add(bt_de);
     bt_en = new JButton(image_en);
     bt_en.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
          tb_englisch();
       }
     });
     jJToolBar.add(bt_en);
  }
  return jJToolBar;
}

/**
 * Like create_toolbar, this assigns the field directly and returns it. Its two arrow buttons hand
 * their clicks to tb2_seite_zurueck and tb2_seite_vor.
 */
public JToolBar create_toolbar2() {
  // Images
  try {
    image_arrow_up = new ImageIcon(Panel_toolbar_abstract.class.getResource("arrow_up_blue.png"));
    image_arrow_down = new ImageIcon(Panel_toolbar_abstract.class.getResource("arrow_down_blue.png"));
  } catch (Exception e1) {}

  jJToolBar2 = new JToolBar();
  jJToolBar2.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
  jJToolBar2.setRollover(true);
  bt_seite_zurueck = new JButton(image_arrow_up);
  bt_seite_zurueck.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb2_seite_zurueck();
    }
  });
  jJToolBar2.add(bt_seite_zurueck);
  bt_seite_vor = new JButton(image_arrow_down);
  bt_seite_vor.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
       tb2_seite_vor();
    }
  });
  jJToolBar2.add(bt_seite_vor);
  return jJToolBar2;
}

/**
 * Clearing the text area first keeps repeated help clicks from appending the same text again. It
 * then writes bed_1, calls add_line, and writes bed_2 to bed_13 in groups separated by
 * single-space lines.
 */
private void tb_hilfe() {
  info.textArea.setText(null);
  info.add_text(messages.getString("bed_1"));
  info.add_line();
  info.add_text(" ");
  info.add_text(messages.getString("bed_2"));
  info.add_text(messages.getString("bed_3"));
  info.add_text(" ");
  info.add_text(messages.getString("bed_4"));
  info.add_text(messages.getString("bed_5"));
  info.add_text(" ");
  info.add_text(messages.getString("bed_6"));
  info.add_text(messages.getString("bed_7"));
  info.add_text(" ");
  info.add_text(messages.getString("bed_8"));
  info.add_text(messages.getString("bed_9"));
  info.add_text(messages.getString("bed_10"));
  info.add_text(messages.getString("bed_11"));
  info.add_text(messages.getString("bed_12"));
  info.add_text(messages.getString("bed_13"));
  info.add_text(" ");
}

/**
 * Sets the locale before reloading the bundle, because getBundle reads Sprache.get_locale() at
 * that moment. initialize runs after the event, so the tooltips are relabelled after listeners
 * have been notified.
 */
private void tb_deutsch() {
  Sprache.set_language("de", "DE");
  messages = ResourceBundle.getBundle("zenrito.gui.toolbar-bundle", Sprache.get_locale());
  // firePropertyChange sends nothing when the old and new values are equal. false and true always
  // differ, so every click notifies listeners, even if German was already active.
  this.firePropertyChange("sprache", false, true);  // PropertyEvent erzeugen
  initialize();
}

/**
 * Mirrors tb_deutsch with the en/US locale.
 */
private void tb_englisch() {
  Sprache.set_language("en", "US");
  messages = ResourceBundle.getBundle("zenrito.gui.toolbar-bundle", Sprache.get_locale());
  this.firePropertyChange("sprache", false, true);  // PropertyEvent erzeugen
  initialize();
}

/**
 * Called on the event thread when bt_neu is clicked. The remaining abstract methods are wired the
 * same way to their own buttons.
 */
public abstract void tb_datei_neu();

public abstract void tb_datei_lesen();

public abstract void tb_datei_speichern();

public abstract void tb_datei_speichern_unter();

public abstract void tb_drucken();

public abstract void tb_clipboard();

/**
 * Bound to the up-arrow button. tb2_seite_vor is bound to the down-arrow button.
 */
public abstract void tb2_seite_zurueck();

public abstract void tb2_seite_vor();

}
