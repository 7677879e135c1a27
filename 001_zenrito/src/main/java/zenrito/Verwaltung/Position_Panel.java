/*
 * Shows and edits the current position held in the shared Verwaltung state: a button captioned
 * with the position file path and a text field for the position name. The text field and button
 * are static and are filled by the static set_data from Verwaltung's fields, so any code can
 * refresh them without holding an instance. Pressing the button runs ask_position, which asks
 * Verwaltung to select a position and then reloads data. Leaving the text field stores the typed
 * name through Verwaltung, saves it and redraws the display. Events reach the handlers here
 * through three small adapter classes.
 */
package zenrito.Verwaltung;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Position_Panel extends JPanel {
  JLabel label_ueber = new JLabel();
  /**
   * Static, so every Position_Panel shares it, which is what lets the static set_data update it.
   */
  static JTextField text_postext = new JTextField();
  JLabel label_postext = new JLabel();
  JLabel label_info = new JLabel();
  JLabel label_datei = new JLabel();
  static JButton button_posdatei = new JButton();
 String txt =new String();

  public Position_Panel() {
    // Any exception during setup is printed and swallowed, leaving a partly built panel instead of
    // failing construction.
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    label_ueber.setBackground(Color.lightGray);
    
 
    label_ueber.setBounds(new Rectangle(19, 23, 401, 27));
    label_ueber.setFont(new java.awt.Font("Dialog", 0, 13));
    label_ueber.setForeground(SystemColor.desktop);
    label_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    label_ueber.setToolTipText("");
    label_ueber.setLabelFor(button_posdatei);
    label_ueber.setText( "Positionsdaten");
    this.setLayout(null);

    text_postext.setText("Positionstext");
    text_postext.addFocusListener(new Position_Panel_text_postext_focusAdapter(this));
    text_postext.addActionListener(new Position_Panel_text_postext_actionAdapter(this));
    this.setBackground(Color.lightGray);
    this.setSize(new Dimension(490, 263));
    this.setForeground(Color.lightGray);
    this.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setDoubleBuffered(false);
    this.setMinimumSize(new Dimension(200, 200));
    this.setPreferredSize(new Dimension(400, 300));
    label_postext.setToolTipText("");
    label_postext.setLabelFor(text_postext);
    label_postext.setText("Positionstext");
    
    label_info.setToolTipText("");
    label_info.setLabelFor(button_posdatei);
    label_info.setText( "Jede Position wird in einer Datei im Projektverzeichnis abgelegt.");
    label_datei.setToolTipText("");
    label_datei.setLabelFor(button_posdatei);
    label_datei.setText("Positionsdatei");
    
    button_posdatei.setBackground(Color.lightGray);
    button_posdatei.setMinimumSize(new Dimension(73,25));
    button_posdatei.setActionCommand("button_pfad");
    button_posdatei.setText("Positionspfad");
    button_posdatei.addActionListener(new Position_Panel_button_posdatei_actionAdapter(this));
    
   
   label_info.setBounds(20, 70, 394, 20);
   
    label_datei.setBounds(20, 100, 100, 20);
   
    text_postext.setBounds(137, 130, 280, 20);
    label_postext.setBounds(20, 130, 100, 20);
    
    button_posdatei.setBounds(136, 99, 280, 20);
    this.add(label_info, null);
    this.add(label_datei, null);
    this.add(text_postext, null);
    this.add(label_postext, null);
    this.add(button_posdatei, null);
    this.add(label_ueber, null);
  }

 
 
 public static void set_data(){
	 
	 // The caption is the project path, the separator character and the position file name joined
	 // in that order.
	 button_posdatei.setText(Verwaltung.pro_pfad+Verwaltung.sep_char+Verwaltung.pos_datei);
	 text_postext.setText(Verwaltung.pos_name);
	 Status_Panel.set_label2();
 }

 /**
  * Returns false without reading anything when position_abfragen yields a code above 90. Otherwise
  * it reads the position data, and on code 1 it also rereads the project data.
  */
 public boolean ask_position(int kenn){ 
  int projekt_changed = 0;
projekt_changed = Verwaltung.position_abfragen(kenn);
if ( projekt_changed > 90)return(false);
Verwaltung.positionsdaten_lesen();
 if( projekt_changed == 1) {  Verwaltung.projektdaten_lesen();}
 
       
  
  return(true);
}

  public void button_posdatei_actionPerformed(ActionEvent e) {
	ask_position(0);
  }


  void text_postext_actionPerformed(ActionEvent e) {
     button_posdatei.requestFocus();
  }

  /**
   * Order matters: the name is stored in Verwaltung before saving, then set_data redisplays from
   * Verwaltung and updates the status panel.
   */
  void text_postext_focusLost(FocusEvent e) {
	   Verwaltung.pos_name=text_postext.getText();
	   Verwaltung.positionsdaten_speichern() ;
	   set_data();
  }
  
}
