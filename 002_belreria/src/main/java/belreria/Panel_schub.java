/*
 * Shows a Swing form with absolute positioning for entering eight numeric values of a Schubbem
 * object: the partial factors gamma_c and gamma_s, alfa_cc, the angles teta and alfa_bew, and the
 * forces n_ed, t_ed and v_ed. set_data copies the object's fields into the Double_Editor fields,
 * and get_data writes the editor values back into that same object. Pressing Enter in an editor
 * runs check_minmax with that field's range, and focus moves on only when the check returns true.
 * The focus order is a loop: gammac, gammas, alfa, teta, alfa_bew, ned, ted, ved, then back to
 * gammac. Every editor fires the property change "grafik" when it loses focus.
 */
package belreria;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Schubbem;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Panel_schub extends JPanel {
  /**
   * Holds the object last passed to set_data; get_data writes into this same instance.
   */
  Schubbem data = new Schubbem();
  final private int nk1 = 1;
  final private int nk2 = 2;
  final private int nk3 = 3;
  private static final long serialVersionUID = 1L;
  private JLabel l_ned = null;
  private JLabel l_ted = null;
  private JLabel l_ved = null;
  private JLabel lbl_ueber = null;
  private JLabel l_alfacc = null;
  private JLabel l_matbeton = null;
  private JLabel l_matstahl = null;
  private JLabel l_teta = null;
  private JLabel l_alfa_bew = null;
  private Double_Editor ed_ned = null;
  private Double_Editor ed_ted = null;
  private Double_Editor ed_ved = null;
  private Double_Editor ed_teta = null;
  private Double_Editor ed_alfa_bew = null;
  private Double_Editor ed_alfa = null;
  private Double_Editor ed_gammac = null;
  private Double_Editor ed_gammas = null;

  /**
   * The focus request in the ancestor listener is safe because initialize runs inside this
   * constructor, so ed_gammac exists before the panel can be added to a shown hierarchy.
   */
  public Panel_schub() {
    super();
    this.addAncestorListener(new javax.swing.event.AncestorListener() {
      public void ancestorAdded(javax.swing.event.AncestorEvent e) {
        // Puts the cursor in the first field of the Enter loop each time the panel becomes part of
        // a displayed window.
        ed_gammac.requestFocus();
      }

      public void ancestorMoved(javax.swing.event.AncestorEvent e) {
      }

      public void ancestorRemoved(javax.swing.event.AncestorEvent e) {
      }
    });
    initialize();
  }

  /**
   * Because the layout is null, every label and editor gets explicit bounds. The rows run top to
   * bottom: heading at y 12, factors at 82–131, angles at 181–207 and forces at 262–316.
   */
  private void initialize() {
    l_ved = new JLabel();
    l_ved.setBounds(new java.awt.Rectangle(19, 319, 236, 16));
    l_ved.setText(Sprache.get_text("ved"));
    l_ted = new JLabel();
    l_ted.setBounds(new java.awt.Rectangle(19, 291, 244, 16));
    l_ted.setText(Sprache.get_text("ted"));
    l_ned = new JLabel();
    l_ned.setBounds(new java.awt.Rectangle(19, 265, 236, 16));
    l_ned.setText(Sprache.get_text("ned"));
    // With a null layout, the size set here and each component's bounds fully determine what is
    // visible.
    this.setSize(780, 828);
    this.setLayout(null);
    this.add(l_ned, null);
    this.add(l_ted, null);
    this.add(l_ved, null);
    ed_ned = new Double_Editor(3);
    ed_ned.setBounds(new java.awt.Rectangle(373, 262, 84, 22));
    ed_ned.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // n_ed is the only force range that allows negative values, from −9.9999999E6 to
        // 9.9999999E6, so for example −250 passes and focus goes to t_ed.
        if (ed_ned.check_minmax(-9.9999999E6, 9.9999999E6)) ed_ted.requestFocusInWindow();
      }
    });
    ed_ned.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        // Old and new values are false and true, so they always differ and the "grafik" event is
        // delivered on every focus loss, whether or not the value changed.
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_ned);
    ed_ted = new Double_Editor(3);
    ed_ted.setBounds(new java.awt.Rectangle(373, 288, 84, 22));
    ed_ted.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // t_ed must lie between 0 and 9.999999E6; focus moves to v_ed only if the check returns
        // true.
        if (ed_ted.check_minmax(0, 9.999999E6)) ed_ved.requestFocusInWindow();
      }
    });
    ed_ted.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_ted);
    ed_teta = new Double_Editor(1);
    ed_teta.setBounds(new java.awt.Rectangle(320, 282, 80, 16));
    ed_teta.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // teta is limited to 18 to 60. For example, 12 fails the check and the cursor stays in
        // this field, while 40 moves it to alfa_bew.
        if (ed_teta.check_minmax(18, 60)) ed_alfa_bew.requestFocusInWindow();
      }
    });
    ed_teta.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_teta);
    ed_alfa_bew = new Double_Editor(1);
    ed_alfa_bew.setBounds(new java.awt.Rectangle(320, 312, 80, 16));
    ed_alfa_bew.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // alfa_bew accepts 45 to 90. After it, focus jumps down to n_ed, which links the angle
        // rows to the force rows.
        if (ed_alfa_bew.check_minmax(45, 90)) ed_ned.requestFocusInWindow();
      }
    });
    ed_alfa_bew.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_alfa_bew);
    ed_ved = new Double_Editor(3);
    ed_ved.setBounds(new java.awt.Rectangle(373, 316, 84, 22));
    ed_ved.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // v_ed closes the loop and sends focus back to gamma_c at the top of the form.
        if (ed_ved.check_minmax(0, 9.999999E6)) ed_gammac.requestFocusInWindow();
      }
    });
    ed_ved.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_ved);
    // The later bounds call decides the position, so the teta editor ends up at 373,181, next to
    // its label at y 184.
    ed_teta.setBounds(new java.awt.Rectangle(320, 204, 80, 16));
    ed_teta.setBounds(373, 181, 84, 22);
    this.add(ed_teta);
    l_teta = new JLabel();
    l_teta.setText(Sprache.get_text("min_teta"));
    l_teta.setBounds(new java.awt.Rectangle(15, 206, 300, 16));
    l_teta.setBounds(19, 184, 263, 16);
    this.add(l_teta);
    // As with teta, the final bounds put the alfa_bew editor at 373,207, one row below teta.
    ed_alfa_bew.setBounds(new java.awt.Rectangle(320, 204, 80, 16));
    ed_alfa_bew.setBounds(373, 207, 84, 22);
    this.add(ed_alfa_bew);
    l_alfa_bew = new JLabel();
    l_alfa_bew.setText(Sprache.get_text("alfa"));
    l_alfa_bew.setBounds(new java.awt.Rectangle(15, 206, 300, 16));
    l_alfa_bew.setBounds(19, 210, 290, 16);
    this.add(l_alfa_bew);
    l_matbeton = new JLabel();
    l_matbeton.setText(Sprache.get_text("gamma_c"));
    l_matbeton.setBounds(new java.awt.Rectangle(19, 283, 236, 16));
    l_matbeton.setBounds(19, 82, 236, 16);
    this.add(l_matbeton);
    ed_gammac = new Double_Editor(3);
    ed_gammac.setBounds(new java.awt.Rectangle(371, 79, 84, 22));
    ed_gammac.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // Both partial factors, gamma_c here and gamma_s below, must lie between 1 and 2. For
        // example, 1.5 passes and 0.9 keeps focus in this field.
        if (ed_gammac.check_minmax(1, 2)) ed_gammas.requestFocusInWindow();
      }
    });
    ed_gammac.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_gammac);
    l_matstahl = new JLabel();
    l_matstahl.setText(Sprache.get_text("gamma_s"));
    l_matstahl.setBounds(new java.awt.Rectangle(19, 283, 236, 16));
    l_matstahl.setBounds(19, 107, 236, 16);
    this.add(l_matstahl);
    ed_gammas = new Double_Editor(3);
    ed_gammas.setBounds(new java.awt.Rectangle(371, 104, 84, 22));
    ed_gammas.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        if (ed_gammas.check_minmax(1, 2)) ed_alfa.requestFocusInWindow();
      }
    });
    ed_gammas.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_gammas);
    l_alfacc = new JLabel();
    l_alfacc.setText(Sprache.get_text("alfa_cc"));
    l_alfacc.setBounds(new java.awt.Rectangle(19, 283, 236, 16));
    l_alfacc.setBounds(19, 131, 236, 16);
    this.add(l_alfacc);
    ed_alfa = new Double_Editor(3);
    ed_alfa.setBounds(new java.awt.Rectangle(371, 128, 84, 22));
    ed_alfa.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        // alfa_cc is limited to 0.5 to 1.0; on success focus moves to the teta editor.
        if (ed_alfa.check_minmax(0.5, 1.0)) ed_teta.requestFocusInWindow();
      }
    });
    ed_alfa.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent e) {
        firePropertyChange("grafik", false, true);
      }
    });
    this.add(ed_alfa);
    lbl_ueber = new JLabel();
    lbl_ueber.setText(Sprache.get_text("ueber_v"));
    lbl_ueber.setHorizontalAlignment(SwingConstants.CENTER);
    lbl_ueber.setForeground(java.awt.SystemColor.textHighlight);
    lbl_ueber.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 13));
    lbl_ueber.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
    lbl_ueber.setBackground(Color.LIGHT_GRAY);
    lbl_ueber.setBounds(15, 12, 436, 34);
    this.add(lbl_ueber);
  }

  /**
   * Fills the editors from daten and keeps the reference, so a later get_data changes this
   * caller's object rather than a copy.
   */
  public void set_data(Schubbem daten) {
    data = daten;
    ed_gammac.setValue(data.gamma_c);
    ed_gammas.setValue(data.gamma_s);
    ed_alfa.setValue(data.alfa_cc);
    ed_ved.setValue(data.v_ed);
    ed_ned.setValue(data.n_ed);
    ed_ted.setValue(data.t_ed);
    ed_teta.setValue(data.teta_in);
    ed_alfa_bew.setValue(data.alfa_bew);
  }

  /**
   * daten and data are the same reference, so the returned object is the one from set_data (or the
   * initial Schubbem) with all eight fields overwritten from the editors. Range checks run only on
   * Enter, so values typed but not confirmed are also taken.
   */
  public Schubbem get_data() {
    Schubbem daten = data;
    data.gamma_c = ed_gammac.getValue();
    data.gamma_s = ed_gammas.getValue();
    data.alfa_cc = ed_alfa.getValue();
    data.v_ed = ed_ved.getValue();
    data.n_ed = ed_ned.getValue();
    data.t_ed = ed_ted.getValue();
    data.teta_in = ed_teta.getValue();
    data.alfa_bew = ed_alfa_bew.getValue();
    return daten;
  }

  /**
   * Re-reads every label text from Sprache after a language switch; the keys match the ones used
   * in initialize.
   */
  public void set_sprache() {
    l_ned.setText(Sprache.get_text("ned"));
    l_ted.setText(Sprache.get_text("ted"));
    l_ved.setText(Sprache.get_text("ved"));
    lbl_ueber.setText(Sprache.get_text("ueber_v"));
    l_alfacc.setText(Sprache.get_text("alfa_cc"));
    l_matbeton.setText(Sprache.get_text("gamma_c"));
    l_matstahl.setText(Sprache.get_text("gamma_s"));
    l_teta.setText(Sprache.get_text("min_teta"));
    l_alfa_bew.setText(Sprache.get_text("alfa"));
  }

}
