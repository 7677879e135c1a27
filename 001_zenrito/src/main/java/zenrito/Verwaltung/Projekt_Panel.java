/*
 * Builds a fixed-position Swing form for project data and keeps it in step with static strings
 * held in Verwaltung. The form has a path button, a project text field, three project fields and a
 * "Bauherr" block of seven fields. set_data copies the Verwaltung strings into the controls. Each
 * text field writes its own value back and calls Verwaltung.projektdaten_speichern when it loses
 * focus. Pressing Enter moves focus to the next field in a fixed chain, so each value is saved as
 * the user moves on. Small adapter classes forward each listener event to one handler method here.
 */
package zenrito.Verwaltung;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Projekt_Panel extends JPanel{
	JLabel label_ueber = new JLabel();
	/**
	 * The text fields and the path button are static so that the static set_data can fill them
	 * without an instance. As a result every Projekt_Panel instance shares these same component
	 * objects.
	 */
	static JTextField text_ptext = new JTextField();
	JLabel label_ptext = new JLabel();
	JLabel label_info = new JLabel();
	JLabel label_pfad = new JLabel();
	/**
	 * After set_data the button's caption is Verwaltung.pro_pfad, so the button both shows the
	 * current path and starts choosing a new one.
	 */
	static JButton button_pfad = new JButton();
	String txt = new String();
	JLabel label_ptext1 = new JLabel();
	JLabel label_bh_name = new JLabel();
	static JTextField text_bh_name = new JTextField();
	JLabel label_bh_vorname = new JLabel();
	static JTextField text_bh_vorname = new JTextField();
	JLabel label_bh_strasse = new JLabel();
	static JTextField text_bh_strasse = new JTextField();
	JLabel label_bh_ort = new JLabel();
	static JTextField text_bh_ort = new JTextField();
	JLabel label_bh_telefon = new JLabel();
	static JTextField text_bh_telefon = new JTextField();
	JLabel label_bh_telefax = new JLabel();
	static JTextField text_bh_telefax = new JTextField();
	JLabel label_pro_bauherr = new JLabel();
	static JTextField text_pro_bauherr = new JTextField();
	JLabel label_pro_strasse = new JLabel();
	static JTextField text_pro_strasse = new JTextField();
	JLabel label_pro_ort = new JLabel();
	static JTextField text_pro_bauort = new JTextField();
	static JTextField text_bh_mail = new JTextField();
	JLabel label_bh_mail = new JLabel();

	/**
	 * Any exception from jbInit is caught and only printed, so construction never fails. If jbInit
	 * stops early, the panel is left with whatever components were set up before the failure.
	 */
	public Projekt_Panel(){
		try	{
			jbInit();
		}
    catch(Exception ex){
    	ex.printStackTrace();
    }
	}
  /**
   * Styles, wires and places every component. The listeners registered here are the only way edits
   * reach Verwaltung, and each adapter calls back into the instance passed as this.
   */
  void jbInit() throws Exception{
    label_ueber.setBackground(Color.lightGray);
    label_ueber.setFont(new Font("Dialog", 0, 13));
    label_ueber.setForeground(SystemColor.desktop);
    label_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
    label_ueber.setLabelFor(button_pfad);
    label_ueber.setText("Projektdaten");
    // A null layout means nothing is sized automatically. Each component below appears only
    // because of its explicit setBounds call, and a component without bounds stays zero-sized and
    // invisible.
    this.setLayout(null);
    text_ptext.setText("Projekttext");
    // Focus loss saves the project text, while Enter only moves focus on to text_pro_bauherr,
    // which in turn causes the focus loss and the save.
    text_ptext.addFocusListener(new Projekt_Panel_text_ptext_focusAdapter(this));
    text_ptext.addActionListener(new Projekt_Panel_text_ptext_actionAdapter(this));
    this.setBackground(Color.lightGray);
    this.setSize(new Dimension(618, 670));
    this.setForeground(Color.lightGray);
    this.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setDoubleBuffered(false);
    this.setMinimumSize(new Dimension(200, 200));
    this.setPreferredSize(new Dimension(400, 300));
    this.add(label_ueber, null);
    label_ptext.setLabelFor(text_ptext);
    label_ptext.setText("Projekttext");
    label_info.setLabelFor(button_pfad);
    label_info.setText("Das Stammverzeichnis ist zwangsweise auf c:\\online-statik festgelegt.");
    label_pfad.setLabelFor(button_pfad);
    label_pfad.setText("Projektverzeichnis");
    button_pfad.setBackground(Color.lightGray);
    button_pfad.setMinimumSize(new Dimension(73, 25));
    button_pfad.setActionCommand("button_pfad");
    button_pfad.setText("Projektpfad");
    // The button runs button_pfad_actionPerformed, which queries and reads project data through
    // Verwaltung.
    button_pfad.addActionListener(new Projekt_Panel_button_pfad_actionAdapter(this));
    label_ptext1.setText("Bauherr");
    label_ptext1.setFont(new Font("Dialog", 0, 13));
    label_ptext1.setForeground(SystemColor.desktop);
    label_ptext1.setBorder(BorderFactory.createRaisedBevelBorder());
    label_ptext1.setLabelFor(text_ptext);
    label_bh_name.setText("Name");
    label_bh_name.setLabelFor(text_bh_name);
    label_bh_vorname.setLabelFor(text_bh_vorname);
    label_bh_vorname.setText("Vorname");
    label_bh_strasse.setLabelFor(text_bh_strasse);
    label_bh_strasse.setText("Straße");
    label_bh_ort.setLabelFor(text_bh_ort);
    label_bh_ort.setText("Ort");
    label_bh_telefon.setLabelFor(text_bh_telefon);
    label_bh_telefon.setText("Telefon");
    label_bh_telefax.setToolTipText("");
    label_bh_telefax.setLabelFor(text_bh_telefax);
    label_bh_telefax.setText("Telefax");
    text_bh_strasse.setText("");
    text_bh_strasse.addFocusListener(new Projekt_Panel_text_bh_strasse_focusAdapter(this));
    text_bh_strasse.addActionListener(new Projekt_Panel_text_bh_strasse_actionAdapter(this));
    text_bh_ort.setText("");
    text_bh_ort.addFocusListener(new Projekt_Panel_text_bh_ort_focusAdapter(this));
    text_bh_ort.addActionListener(new Projekt_Panel_text_bh_ort_actionAdapter(this));
    text_bh_telefon.setText("");
    text_bh_telefon.addFocusListener(new Projekt_Panel_text_bh_telefon_focusAdapter(this));
    text_bh_telefon.addActionListener(new Projekt_Panel_text_bh_telefon_actionAdapter(this));
    text_bh_vorname.setText("");
    text_bh_vorname.addFocusListener(new Projekt_Panel_text_bh_vorname_focusAdapter(this));
    text_bh_vorname.addActionListener(new Projekt_Panel_text_bh_vorname_actionAdapter(this));
    label_pro_bauherr.setText("Bauherr");
    label_pro_bauherr.setLabelFor(text_pro_bauherr);
    label_pro_strasse.setText("Straße");
    label_pro_strasse.setLabelFor(text_pro_strasse);
    label_pro_ort.setText("Bauort");
    label_pro_ort.setLabelFor(text_pro_bauort);
    text_pro_bauherr.setText("");
    text_pro_bauherr.addFocusListener(new Projekt_Panel_text_pro_bauherr_focusAdapter(this));
    text_pro_bauherr.addActionListener(new Projekt_Panel_text_pro_bauherr_actionAdapter(this));
    text_pro_strasse.setText("");
    text_pro_strasse.addFocusListener(new Projekt_Panel_text_pro_strasse_focusAdapter(this));
    text_pro_strasse.addActionListener(new Projekt_Panel_text_pro_strasse_actionAdapter(this));
    label_bh_mail.setText("E-Mail");
    label_bh_mail.setLabelFor(text_bh_mail);
    label_bh_mail.setToolTipText("");
    text_pro_bauort.addActionListener(new Projekt_Panel_text_pro_bauort_actionAdapter(this));
    text_pro_bauort.addFocusListener(new Projekt_Panel_text_pro_bauort_focusAdapter(this));
    text_bh_name.addActionListener(new Projekt_Panel_text_bh_name_actionAdapter(this));
    text_bh_name.addFocusListener(new Projekt_Panel_text_bh_name_focusAdapter(this));
    text_bh_telefax.addActionListener(new Projekt_Panel_text_bh_telefax_actionAdapter(this));
    text_bh_telefax.addFocusListener(new Projekt_Panel_text_bh_telefax_focusAdapter(this));
    text_bh_mail.addActionListener(new Projekt_Panel_text_bh_mail_actionAdapter(this));
    text_bh_mail.addFocusListener(new Projekt_Panel_text_bh_mail_focusAdapter(this));
    // Labels sit at x 14 to 20 and fields at x 129 to 130, with fields 250 wide. Rows step by 30
    // pixels, for example project rows at y 180, 210 and 240. A new row must keep that spacing or
    // it will overlap its neighbours.
    label_ueber.setBounds(new Rectangle(14, 25, 401, 27));
    label_info.setBounds(new Rectangle(20, 70, 394, -1));
    label_pfad.setBounds(new Rectangle(20, 100, 100, 20));
    text_ptext.setBounds(new Rectangle(130, 130, 250, 20));
    label_ptext.setBounds(new Rectangle(20, 130, 100, 20));
    button_pfad.setBounds(new Rectangle(130, 100, 250, 20));
    text_bh_ort.setBounds(new Rectangle(129, 458, 250, 20));
    label_ptext1.setBounds(new Rectangle(14, 331, 105, 27));
    // The Bauherr block runs in 30-pixel steps from y 368 to 548: name, first name, street, place,
    // phone, fax, then e-mail at 548.
    label_bh_name.setBounds(new Rectangle(19, 368, 100, 20));
    label_bh_vorname.setBounds(new Rectangle(19, 398, 100, 20));
    label_bh_strasse.setBounds(new Rectangle(19, 428, 100, 20));
    label_bh_ort.setBounds(new Rectangle(19, 458, 100, 20));
    label_bh_telefon.setBounds(new Rectangle(19, 488, 100, 20));
    label_bh_telefax.setBounds(new Rectangle(19, 518, 100, 20));
    text_bh_name.setBounds(new Rectangle(129, 367, 250, 20));
    text_bh_vorname.setBounds(new Rectangle(129, 398, 250, 20));
    text_bh_strasse.setBounds(new Rectangle(129, 428, 250, 20));
    text_bh_telefon.setBounds(new Rectangle(129, 488, 250, 20));
    text_bh_telefax.setBounds(new Rectangle(129, 518, 250, 20));
    label_pro_bauherr.setBounds(new Rectangle(20, 180, 100, 20));
    text_pro_bauherr.setBounds(new Rectangle(130, 180, 250, 20));
    label_pro_strasse.setBounds(new Rectangle(20, 210, 100, 20));
    text_pro_strasse.setBounds(new Rectangle(130, 210, 250, 20));
    label_pro_ort.setBounds(new Rectangle(20, 240, 100, 20));
    text_pro_bauort.setBounds(new Rectangle(130, 240, 250, 20));
    text_bh_mail.setBounds(new Rectangle(129, 548, 250, 20));
    label_bh_mail.setBounds(new Rectangle(19, 548, 100, 20));
    this.add(label_ueber, null);
    this.add(label_info, null);
    this.add(label_pfad, null);
    this.add(text_ptext, null);
    this.add(label_ptext, null);
    this.add(button_pfad, null);
    this.add(text_bh_ort, null);
    this.add(label_ptext1, null);
    this.add(label_bh_name, null);
    this.add(label_bh_vorname, null);
    this.add(label_bh_strasse, null);
    this.add(label_bh_ort, null);
    this.add(label_bh_telefon, null);
    this.add(label_bh_telefax, null);
    this.add(text_bh_name, null);
    this.add(text_bh_vorname, null);
    this.add(text_bh_strasse, null);
    this.add(text_bh_telefon, null);
    this.add(text_bh_telefax, null);
    this.add(label_pro_bauherr, null);
    this.add(text_pro_bauherr, null);
    this.add(label_pro_strasse, null);
    this.add(text_pro_strasse, null);
    this.add(label_pro_ort, null);
    this.add(text_pro_bauort, null);
    this.add(text_bh_mail, null);
    this.add(label_bh_mail, null);
    
  }
  /**
   * Copies each Verwaltung string into its control, overwriting anything typed but not yet saved.
   * A null value simply clears the control, as JTextComponent and AbstractButton setText do for
   * null. Must run on the Swing event thread, like every component change.
   */
  public static void set_data(){
  	button_pfad.setText(Verwaltung.pro_pfad);
		text_ptext.setText(Verwaltung.pro_text);
		text_pro_bauherr.setText(Verwaltung.pro_bauherr);
		text_pro_strasse.setText(Verwaltung.pro_strasse);
    text_pro_bauort.setText(Verwaltung.pro_ort);
		text_bh_name.setText(Verwaltung.bh_name);
		text_bh_vorname.setText(Verwaltung.bh_vorname);
		text_bh_strasse.setText(Verwaltung.bh_strasse);
		text_bh_ort.setText(Verwaltung.bh_ort);
		text_bh_telefon.setText(Verwaltung.bh_telefon);
		text_bh_telefax.setText(Verwaltung.bh_telefax);
		text_bh_mail.setText(Verwaltung.bh_mail);
		// Runs only after all fields have been filled, so the status panel is refreshed after the
		// form shows the new data.
		Status_Panel.set_label1();
	}
  /**
   * Makes the three Verwaltung calls in this fixed order, with both reads after projekt_abfragen.
   * This method does not call set_data itself, so the fields change only when set_data is run.
   */
  public void button_pfad_actionPerformed(ActionEvent e){
		Verwaltung.projekt_abfragen();
		Verwaltung.projektdaten_lesen();
		Verwaltung.positionsdaten_lesen();
	}
  /**
   * Each actionPerformed handler fires on Enter and only moves focus onward. The chain runs
   * project text, Bauherr, street, Bauort, then name, first name, street, place, phone, fax,
   * e-mail and the path button. Moving focus triggers the current field's focusLost, which does
   * the saving.
   */
  void text_ptext_actionPerformed(ActionEvent e)
  {
  	text_pro_bauherr.requestFocus();
  }

  /**
   * Unlike the other focus handlers, this one also refreshes the whole form after saving.
   */
  void text_ptext_focusLost(FocusEvent e)
  {
    Verwaltung.pro_text= text_ptext.getText();
    Verwaltung.projektdaten_speichern();
    // Rewrites every field from Verwaltung and refreshes the status panel. The other fields saved
    // their own text when they lost focus, so their values already match Verwaltung.
    Projekt_Panel.set_data();
  }
  void text_pro_bauherr_actionPerformed(ActionEvent e)
  {
  	text_pro_strasse.requestFocus();
  }

  /**
   * Every focusLost handler saves unconditionally, even if the text is unchanged. It also fires on
   * a temporary focus loss, such as switching to another window.
   */
  void text_pro_bauherr_focusLost(FocusEvent e)
  {
    Verwaltung.pro_bauherr= text_pro_bauherr.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_pro_strasse_actionPerformed(ActionEvent e)
  {
  	text_pro_bauort.requestFocus();
  }

  void text_pro_strasse_focusLost(FocusEvent e)
  {
    Verwaltung.pro_strasse= text_pro_strasse.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_pro_bauort_actionPerformed(ActionEvent e)
  {
  	text_bh_name.requestFocus();
  }

  void text_pro_bauort_focusLost(FocusEvent e)
  {
    // The field is named text_pro_bauort but writes to Verwaltung.pro_ort, the same pairing used
    // in set_data.
    Verwaltung.pro_ort= text_pro_bauort.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_name_actionPerformed(ActionEvent e)
  {
  	text_bh_vorname.requestFocus();
  }

  void text_bh_name_focusLost(FocusEvent e)
  {
    Verwaltung.bh_name= text_bh_name.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_vorname_actionPerformed(ActionEvent e)
  {
  	text_bh_strasse.requestFocus();
  }

  void text_bh_vorname_focusLost(FocusEvent e)
  {
    Verwaltung.bh_vorname= text_bh_vorname.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_strasse_actionPerformed(ActionEvent e)
  {
  	text_bh_ort.requestFocus();
  }

  void text_bh_strasse_focusLost(FocusEvent e)
  {
    Verwaltung.bh_strasse= text_bh_strasse.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_ort_actionPerformed(ActionEvent e)
  {
  	text_bh_telefon.requestFocus();
  }

  void text_bh_ort_focusLost(FocusEvent e)
  {
    Verwaltung.bh_ort= text_bh_ort.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_telefon_actionPerformed(ActionEvent e)
  {
  	text_bh_telefax.requestFocus();
  }

  void text_bh_telefon_focusLost(FocusEvent e)
  {
    Verwaltung.bh_telefon= text_bh_telefon.getText();
    Verwaltung.projektdaten_speichern();
  }
   void text_bh_telefax_actionPerformed(ActionEvent e)
  {
  	text_bh_mail.requestFocus();
  }

  void text_bh_telefax_focusLost(FocusEvent e)
  {
    Verwaltung.bh_telefax= text_bh_telefax.getText();
    Verwaltung.projektdaten_speichern();
  }
   /**
    * Ends the Enter chain on the path button. Focusing the button does not press it, so Enter here
    * only saves the e-mail field through its focus loss.
    */
   void text_bh_mail_actionPerformed(ActionEvent e)
  {
  	button_pfad.requestFocus();
  }

  void text_bh_mail_focusLost(FocusEvent e)
  {
    Verwaltung.bh_mail= text_bh_mail.getText();
    Verwaltung.projektdaten_speichern();
  }

}
