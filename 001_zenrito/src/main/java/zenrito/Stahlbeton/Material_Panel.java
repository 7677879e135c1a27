/*
 * Swing panel for choosing concrete and reinforcing-steel grades, the hardening option, the two
 * safety factors and the concrete unit weight, laid out with absolute coordinates. Each control's
 * events reach a handler method through a small adapter class, and the handlers write the choice
 * straight into Stb's static setters. Pressing Enter moves focus from concrete factor to steel
 * factor to unit weight and back to the concrete box. Leaving a text field range-checks it and
 * pulls focus back on bad input without touching Stb. set_data copies the current Stb state into
 * the controls.
 */
package zenrito.Stahlbeton;

import zenrito.Mathe.Mathe;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Material_Panel extends JPanel{
 JLabel label_material_ueber = new JLabel();
 JLabel label_beton = new JLabel();
 JComboBox box_beton = new JComboBox();
 JLabel label_baustahl = new JLabel();
 JComboBox box_baustahl = new JComboBox();
 JComboBox box_verfestigung = new JComboBox();
 JLabel label_verfestigung = new JLabel();
 JLabel label_uber_sicher = new JLabel();
 JLabel label_beton1 = new JLabel();
 JLabel label_baustahl1 = new JLabel();
 JTextField text_gamma_beton = new JTextField();
 JTextField text_gamma_stahl = new JTextField();
 /**
  * Scratch buffer shared by the three focus-lost handlers.
  */
 String txt = new String();
 JTextField text_gewicht_beton = new JTextField();
 JLabel label_gewicht_beton = new JLabel();

  /**
   * If jbInit throws, the trace is printed and the panel stays partly built.
   */
  public Material_Panel() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    label_material_ueber.
                        setBackground(Color.lightGray);
    label_material_ueber.
                        setFont(new java.awt.Font("Dialog", 0, 13));
    label_material_ueber.
                        setForeground(SystemColor.textHighlight);
    label_material_ueber.
                        setBorder(BorderFactory.
                                                             createRaisedBevelBorder());
    label_material_ueber.setText("Baustoffe Stahlbeton");
    this.setBackground(SystemColor.control);
    // With no layout manager, only the setBounds calls below give the components a size and
    // position.
    this.setLayout(null);
    this.setSize(new Dimension(468, 363));
    label_beton.setLabelFor(box_beton);
    label_beton.setText("Beton");
    label_baustahl.setText("Betonstahl");
    label_baustahl.setToolTipText("");
    label_baustahl.setLabelFor(box_baustahl);
    // The item order follows Stb's lists, so the selected index is what set_beton and set_stahl
    // receive.
    for(int i=0;i<Stb.anz_beton;i++) box_beton.addItem(Stb.liste_beton_namen[i]);
    for(int i=0;i<Stb.anz_stahl;i++) box_baustahl.addItem(Stb.liste_stahl_namen[i]);
    box_verfestigung.addItem("nein");
    box_verfestigung.addItem("ja");
    box_verfestigung.setSelectedIndex(1);
    // Listeners are added only after the boxes are filled and the default is set, so those steps
    // do not call the Stb setters.
    box_beton.addActionListener(
        new Material_Panel_box_beton_actionAdapter(this));
    box_baustahl.addActionListener(
        new Material_Panel_box_baustahl_actionAdapter(this));
    box_verfestigung.addActionListener(
        new Material_Panel_box_verfestigung_actionAdapter(this));
    label_verfestigung.setLabelFor(box_verfestigung);
    label_verfestigung.setToolTipText("");
    label_verfestigung.setText("Verfestigung mitrechnen");
    box_verfestigung.addActionListener(
        new Material_Panel_box_verfestigung_actionAdapter(this));
    label_uber_sicher.setText("Sicherheitsfaktoren");
    label_uber_sicher.setLabelFor(box_verfestigung);
    label_beton1.setText("Beton");
    label_beton1.setLabelFor(box_beton);
    label_baustahl1.setLabelFor(box_baustahl);
    label_baustahl1.setToolTipText("");
    label_baustahl1.setText("Betonstahl");
    text_gamma_beton.setToolTipText("");
    text_gamma_beton.setText("1.5");
    text_gamma_beton.addFocusListener(
        new Material_Panel_text_gamma_beton_focusAdapter(this));
    text_gamma_beton.addActionListener(
        new Material_Panel_text_gamma_beton_actionAdapter(this));
    text_gamma_stahl.setText("1.15");
    text_gamma_stahl.addFocusListener(
        new Material_Panel_text_gamma_stahl_focusAdapter(this));
    text_gamma_stahl.addActionListener(
        new Material_Panel_text_gamma_stahl_actionAdapter(this));
    label_gewicht_beton.setText("Spez. Gewicht Beton (kN/m³)");
    label_gewicht_beton.setToolTipText("");
    label_gewicht_beton.setLabelFor(text_gewicht_beton);
    text_gewicht_beton.setText("25.0");
    text_gewicht_beton.addFocusListener(
        new Material_Panel_text_gewicht_beton_focusAdapter(this));
    text_gewicht_beton.addActionListener(
        new Material_Panel_text_gewicht_beton_actionAdapter(this));
    label_material_ueber.setBounds(new Rectangle(15, 24, 366, 34));
    label_beton.setBounds(new Rectangle(20, 90, 100, 20));
    box_beton.setBounds(new Rectangle(150, 90, 190, 20));
    box_baustahl.setBounds(new Rectangle(150, 120, 190, 20));
    label_baustahl.setBounds(new Rectangle(20, 120, 100, 20));
    box_verfestigung.setBounds(new Rectangle(226, 150, 114, 20));
    label_verfestigung.setBounds(new Rectangle(20, 150, 156, 20));
    label_uber_sicher.setBounds(new Rectangle(20, 210, 156, 20));
    label_beton1.setBounds(new Rectangle(20, 240, 100, 20));
    label_baustahl1.setBounds(new Rectangle(20, 270, 100, 20));
    label_gewicht_beton.setBounds(new Rectangle(20, 310, 154, 20));
    text_gamma_stahl.setBounds(new Rectangle(201, 270, 87, 20));
    text_gewicht_beton.setBounds(new Rectangle(201, 310, 87, 20));
    text_gamma_beton.setBounds(new Rectangle(201, 240, 87, 20));
    this.add(label_material_ueber, null);
    this.add(label_beton, null);
    this.add(box_beton, null);
    this.add(box_baustahl, null);
    this.add(label_baustahl, null);
    this.add(box_verfestigung, null);
    this.add(label_verfestigung, null);
    this.add(label_uber_sicher, null);
    this.add(label_beton1, null);
    this.add(label_baustahl1, null);
    this.add(label_gewicht_beton, null);
    this.add(text_gamma_stahl, null);
    this.add(text_gewicht_beton, null);
    this.add(text_gamma_beton, null);
  }
  public void set_data() {
    box_beton.setSelectedIndex(Stb.stb_ind_beton);
    box_baustahl.setSelectedIndex(Stb.stb_ind_stahl);
    // The Stb value is 1-based (1 = "nein", 2 = "ja"), so it is shifted down here and shifted back
    // up in box_verfestigung_actionPerformed.
    box_verfestigung.setSelectedIndex(Stb.stb_materialmodell_stahl-1);
    text_gamma_beton.setText(Double.toString(Stb.stb_gammac));
    text_gamma_stahl.setText(Double.toString(Stb.stb_gammas));
    text_gewicht_beton.setText(Double.toString(Stb.stb_gewicht_beton));
  }

  /**
   * Selecting a combo entry in set_data also runs these handlers, passing the same index back to
   * Stb.
   */
  void box_beton_actionPerformed(ActionEvent e) {
     int i = box_beton.getSelectedIndex();
     Stb.set_beton(i);
     box_beton.requestFocus();
  }

  void box_baustahl_actionPerformed(ActionEvent e) {
     int i = box_baustahl.getSelectedIndex();
     Stb.set_stahl(i);
     box_verfestigung.requestFocus();
  }

  void box_verfestigung_actionPerformed(ActionEvent e) {
    int i = box_verfestigung.getSelectedIndex();
    Stb.set_materialmodell_stahl(i+1);
    text_gamma_beton.requestFocus();
  }

  void text_gamma_beton_actionPerformed(ActionEvent e) {
    text_gamma_stahl.requestFocus();
  }

  void text_gamma_beton_focusLost(FocusEvent e) {
   txt = text_gamma_beton.getText();
   // Input that fails the 1.0–2.0 check keeps focus in the field and leaves Stb.stb_gammac
   // unchanged.
   if(!Mathe.check_double(txt,1.0,2.0)) {text_gamma_beton.requestFocus();return;}
   Stb.set_gammac(Mathe.get_double(txt));
  }

  void text_gamma_stahl_actionPerformed(ActionEvent e) {
    text_gewicht_beton.requestFocus();
  }

  void text_gamma_stahl_focusLost(FocusEvent e) {
   txt = text_gamma_stahl.getText();
   // Same range rule as for the concrete factor; Stb.stb_gammas changes only on valid input.
   if(!Mathe.check_double(txt,1.0,2.0)) {text_gamma_stahl.requestFocus();return;}
   Stb.set_gammas(Mathe.get_double(txt));

  }

  void text_gewicht_beton_actionPerformed(ActionEvent e) {
    box_beton.requestFocus();
  }

  void text_gewicht_beton_focusLost(FocusEvent e) {
   txt = text_gewicht_beton.getText();
   // The unit weight must pass the 20.0–30.0 check before Stb.set_gewicht_beton is called.
   if(!Mathe.check_double(txt,20.0,30.0)) {text_gewicht_beton.requestFocus();return;}
   Stb.set_gewicht_beton(Mathe.get_double(txt));

  }
}
