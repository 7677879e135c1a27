/*
 * Lays out a fixed-size panel with a title and three labelled text fields for the height of a soil
 * surcharge, the unit weight of the soil and the soil friction angle, pre-filled with 0.0, 19.0
 * and 35. The handler methods come in pairs per field. Pressing Enter passes focus to the next
 * field in the cycle weight, height, angle, weight. Losing focus checks the field's text with
 * Mathe.check_double against 0.1 to 100 and pulls focus back when that check fails.
 */
package zenrito.Lasten;

import zenrito.Editor.Double_Editor;
import zenrito.Mathe.Mathe;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Flasten_Panel extends JPanel
{
  JLabel jLabel1 = new JLabel();
  JLabel label_erde_hoehe = new JLabel();
  JLabel label_erde_gamma = new JLabel();
  JLabel label_erde_phi = new JLabel();
  Double_Editor text_erde_gamma = new Double_Editor(3);
  JTextField text_erde_hoehe = new JTextField();
  JTextField text_erde_phi = new JTextField();
  
  /**
   * Scratch copy of the text last checked by a focus-lost handler.
   */
  String txt = new String();
  
  /**
   * Any exception from jbInit is only printed, so the panel stays as far as it got.
   */
  public Flasten_Panel()
  {
    try
    {jbInit();}
    catch (Exception ex)
    {ex.printStackTrace();}
  }
  void jbInit() throws Exception
  {
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setBackground(Color.lightGray);
    jLabel1.setFont(new java.awt.Font("Dialog", 0, 13));
    jLabel1.setForeground(SystemColor.textHighlight);
    jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel1.setText("Fundamentlasten");
    // With no layout manager, every component needs its own setBounds below, or it stays
    // zero-sized and unseen.
    setLayout(null);
    setBackground(SystemColor.control);
    setSize(new Dimension(443, 267));
    label_erde_hoehe.setText("Höhe Erdauflast (m)");
    label_erde_gamma.setText("Spez. Gewicht Erde (kN/m3)");
    text_erde_gamma.setText("19.0");
    label_erde_phi.setText("Bodenreibungswinkel (°)");
    text_erde_hoehe.setText("0.0");
    text_erde_phi.setDoubleBuffered(false);
    text_erde_phi.setText("35");
    jLabel1.setBounds(new Rectangle(12, 21, 379, 34));
    label_erde_hoehe.setBounds(new Rectangle(20, 120, 150, 20));
    text_erde_hoehe.setBounds(new Rectangle(200, 120, 70, 20));
    label_erde_gamma.setBounds(new Rectangle(20, 90, 150, 20));
    label_erde_phi.setBounds(new Rectangle(20, 150, 150, 20));
    text_erde_gamma.setBounds(new Rectangle(200, 90, 70, 20));
    text_erde_phi.setBounds(new Rectangle(200, 150, 70, 20));
    add(jLabel1, null);
    add(label_erde_hoehe, null);
    add(text_erde_hoehe, null);
    add(label_erde_gamma, null);
    add(label_erde_phi, null);
    add(text_erde_gamma, null);
    add(text_erde_phi, null);
  }


  public void set_data()
  {
    
   
  }

  void text_erde_gamma_actionPerformed(ActionEvent e)
  {
    text_erde_hoehe.requestFocus();
  }

  /**
   * Returning focus keeps the user in the field until the text passes the check; for example,
   * "150" and "0.05" both lie outside 0.1 to 100.
   */
  void text_erde_gamma_focusLost(FocusEvent e)
  {
    txt = text_erde_gamma.getText();
    if (!Mathe.check_double(txt,0.1,100.0)) text_erde_gamma.requestFocus();
  }

  void text_erde_hoehe_actionPerformed(ActionEvent e)
  {
    text_erde_phi.requestFocus();
  }

  void text_erde_hoehe_focusLost(FocusEvent e)
  {
    txt = text_erde_hoehe.getText();
    if (!Mathe.check_double(txt,0.1,100.0)) text_erde_hoehe.requestFocus();
  }

  void text_erde_phi_actionPerformed(ActionEvent e)
  {
    text_erde_gamma.requestFocus();
  }

  void text_erde_phi_focusLost(FocusEvent e)
  {
    txt = text_erde_phi.getText();
    if (!Mathe.check_double(txt,0.1,100.0)) text_erde_phi.requestFocus();

  }
  

}
