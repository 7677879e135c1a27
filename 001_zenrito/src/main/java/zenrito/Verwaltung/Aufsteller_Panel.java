/*
 * Shows the Aufsteller contact details (firm, street, town, phone, fax and mail) in a panel with a
 * fixed layout. Each field is written back to Verwaltung as soon as it loses focus. set_data
 * copies the values held in Verwaltung into the text fields. Each field's focus adapter calls the
 * matching *_focusLost method, which stores the text in the Verwaltung field and then calls
 * Verwaltung.aufsteller_speichern. Enter in a field is routed through its action adapter and moves
 * focus to the next field, in the cycle Firma, Straße, Ort, Telefon, Telefax, Mail and back to
 * Firma.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Aufsteller_Panel extends JPanel {
    JLabel jLabel1 = new JLabel();
    /**
     * Static so that the static set_data can reach it; all six text fields are static and
     * therefore shared by every panel instance.
     */
    static JTextField text_firma = new JTextField();
    JLabel label_strasse = new JLabel();
    static JTextField text_strasse = new JTextField();

    JLabel label_ort = new JLabel();
    static JTextField text_ort = new JTextField();

    static JTextField text_telefon = new JTextField();
    JLabel label_telefon = new JLabel();
    JLabel label_firma = new JLabel();
    JLabel label_telefax = new JLabel();
    static JTextField text_telefax = new JTextField();
    JLabel label_mail = new JLabel();
    static JTextField text_mail = new JTextField();

    /**
     * Any exception thrown by jbInit is only printed, so the panel keeps whatever components were
     * set up before the failure.
     */
    public Aufsteller_Panel() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With setLayout(null), each component is placed only by its setBounds rectangle. Labels sit
     * in a 100-pixel column at x 11 and fields are 270 pixels wide at x 131, with rows 30 pixels
     * apart from y 79 to y 229. Each text field gets one focus adapter for saving and one action
     * adapter for Enter.
     */
    void jbInit() throws Exception {
        jLabel1.setBackground(Color.lightGray);
        // Style 0 is Font.PLAIN.
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 13));
        jLabel1.setForeground(SystemColor.desktop);
        jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
        jLabel1.setDoubleBuffered(true);
        jLabel1.setText("Aufsteller");
        setLayout(null);
        this.setBackground(Color.lightGray);
        this.setSize(new Dimension(497, 293));
        this.setBorder(BorderFactory.createLoweredBevelBorder());
        // The initial texts are the field captions; set_data replaces them with the stored values.
        text_firma.setText("Firma");
        text_firma.addFocusListener(new Aufsteller_Panel_text_firma_focusAdapter(this));
        text_firma.addActionListener(new Aufsteller_Panel_text_firma_actionAdapter(this));
        // setLabelFor links each label to its text field, so the label describes that field to
        // accessibility tools.
        label_strasse.setLabelFor(text_strasse);
        label_strasse.setText("Straße");
        text_strasse.setText("Straße");
        text_strasse.addFocusListener(new Aufsteller_Panel_text_strasse_focusAdapter(this));
        text_strasse.addActionListener(new Aufsteller_Panel_text_strasse_actionAdapter(this));
        label_ort.setLabelFor(text_ort);
        label_ort.setText("Ort");
        text_ort.setText("Ort");
        text_ort.addFocusListener(new Aufsteller_Panel_text_ort_focusAdapter(this));
        text_ort.addActionListener(new Aufsteller_Panel_text_ort_actionAdapter(this));
        text_telefon.setText("Telefon");
        text_telefon.addFocusListener(new Aufsteller_Panel_text_telefon_focusAdapter(this));
        text_telefon.addActionListener(new Aufsteller_Panel_text_telefon_actionAdapter(this));
        label_telefon.setLabelFor(text_telefon);
        label_telefon.setText("Telefon");
        label_telefax.setLabelFor(text_telefax);
        label_telefax.setText("Telefax");
        label_mail.setLabelFor(text_mail);
        label_mail.setText("Mail");
        label_firma.setLabelFor(text_firma);
        label_firma.setText("Firmenbezeichnung");
        text_telefax.setText("Telefax");
        text_telefax.addFocusListener(new Aufsteller_Panel_text_telefax_focusAdapter(this));
        text_telefax.addActionListener(new Aufsteller_Panel_text_telefax_actionAdapter(this));
        text_mail.setText("E-Mail");
        text_mail.addFocusListener(new Aufsteller_Panel_text_mail_focusAdapter(this));
        text_mail.addActionListener(new Aufsteller_Panel_text_mail_actionAdapter(this));
        // Without these bounds the components would have zero size, because there is no layout
        // manager to size them.
        text_ort.setBounds(new Rectangle(131, 139, 270, 16));
        jLabel1.setBounds(new Rectangle(11, 20, 404, 28));
        label_firma.setBounds(new Rectangle(11, 79, 100, 16));
        label_strasse.setBounds(new Rectangle(11, 109, 100, 16));
        label_ort.setBounds(new Rectangle(11, 139, 100, 16));
        label_telefon.setBounds(new Rectangle(11, 169, 100, 16));
        label_telefax.setBounds(new Rectangle(11, 199, 100, 16));
        label_mail.setBounds(new Rectangle(11, 229, 100, 16));
        text_mail.setBounds(new Rectangle(131, 229, 270, 16));
        text_telefax.setBounds(new Rectangle(131, 199, 270, 16));
        text_telefon.setBounds(new Rectangle(131, 169, 270, 16));
        text_strasse.setBounds(new Rectangle(131, 109, 270, 16));
        text_firma.setBounds(new Rectangle(131, 79, 270, 16));
        this.add(text_ort, null);
        this.add(jLabel1, null);
        this.add(label_firma, null);
        this.add(label_strasse, null);
        this.add(label_ort, null);
        this.add(label_telefon, null);
        this.add(label_telefax, null);
        this.add(label_mail, null);
        this.add(text_mail, null);
        this.add(text_telefax, null);
        this.add(text_telefon, null);
        this.add(text_strasse, null);
        this.add(text_firma, null);
    }

    /**
     * Copies the six Aufsteller values from Verwaltung into the fields. setText raises no focus
     * event, so filling the fields here does not trigger a save.
     */
    public static void set_data() {
        text_firma.setText(Verwaltung.auf_firma);
        text_strasse.setText(Verwaltung.auf_strasse);
        text_ort.setText(Verwaltung.auf_ort);
        text_telefon.setText(Verwaltung.auf_telefon);
        text_telefax.setText(Verwaltung.auf_telefax);
        text_mail.setText(Verwaltung.auf_mail);
    }

    /**
     * Enter in Firma moves on to Straße; the six action handlers together form a closed focus
     * cycle.
     */
    void text_firma_actionPerformed(ActionEvent e) {
        text_strasse.requestFocus();

    }

    /**
     * Each loss of focus stores the whole text and saves it, even if nothing changed. The other
     * five focusLost handlers follow the same two steps for their own field.
     */
    void text_firma_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_firma.getText();
        // The value is assigned first, so it is already in Verwaltung.auf_firma when
        // aufsteller_speichern runs on the next line.
        Verwaltung.auf_firma = txt;
        Verwaltung.aufsteller_speichern();
    }

    void text_strasse_actionPerformed(ActionEvent e) {
        text_ort.requestFocus();
    }

    void text_strasse_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_strasse.getText();
        Verwaltung.auf_strasse = txt;
        Verwaltung.aufsteller_speichern();
    }

    void text_ort_actionPerformed(ActionEvent e) {
        text_telefon.requestFocus();
    }

    void text_ort_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_ort.getText();
        Verwaltung.auf_ort = txt;
        Verwaltung.aufsteller_speichern();

    }

    void text_telefon_actionPerformed(ActionEvent e) {
        text_telefax.requestFocus();
    }

    void text_telefon_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_telefon.getText();
        Verwaltung.auf_telefon = txt;
        Verwaltung.aufsteller_speichern();
    }

    void text_telefax_actionPerformed(ActionEvent e) {
        text_mail.requestFocus();
    }

    void text_telefax_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_telefax.getText();
        Verwaltung.auf_telefax = txt;
        Verwaltung.aufsteller_speichern();
    }

    /**
     * Enter in Mail, the last field, wraps focus back to the first field, Firma.
     */
    void text_mail_actionPerformed(ActionEvent e) {
        text_firma.requestFocus();
    }

    void text_mail_focusLost(FocusEvent e) {
        String txt = "";

        txt = text_mail.getText();
        Verwaltung.auf_mail = txt;
        Verwaltung.aufsteller_speichern();
    }
}
