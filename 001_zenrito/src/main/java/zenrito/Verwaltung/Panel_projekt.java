/*
 * Builds a fixed-layout Swing form for project and position header data and keeps it in step with
 * one Data_projekt object. initialize creates the labels, text fields and the page-number editor
 * at absolute positions. set_data copies a Data_projekt into the fields, and get_data writes the
 * field contents back into that same object. The Enter key moves focus through the fields in a
 * loop, and every field fires a "grafik" property change when it loses focus so a listener can
 * react to the edit. set_sprache reloads the resource bundle and relabels the form after a locale
 * change.
 */
package zenrito.Verwaltung;

import zenrito.Dialog.Sprache;
import zenrito.Editor.Integer_Editor;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_projekt extends JPanel {




	/**
	 * Static, so every Panel_projekt shares one model; set_data replaces it for all instances, and
	 * the set_* methods write into whichever object was passed in last, or into this
	 * default-constructed one before any set_data call.
	 */
	private static Data_projekt data_projekt= new Data_projekt();
	/**
	 * Loaded in initialize and again in set_sprache for the locale Sprache reports; because it is
	 * static, the last load applies to all panels.
	 */
	private static ResourceBundle messages ; 
	private static final long serialVersionUID = 1L;
	private javax.swing.JLabel  label_projekt	 	= null;
	private javax.swing.JLabel  label_bauherr	 	= null;
	private javax.swing.JLabel  label_posname	 	= null;
	private javax.swing.JLabel  label_postext	 	= null;
	private javax.swing.JLabel 	l_seite	 			= null;
	private javax.swing.JTextField  tf_protext				= null;
	private javax.swing.JTextField  tf_bauherr				= null;
	private javax.swing.JTextField  tf_posname				= null;
	private javax.swing.JTextField  tf_postext				= null;
	private javax.swing.JTextField  tf_ueber				= null;
	private javax.swing.JTextField  tf_seite				= null;
	private javax.swing.JLabel  l_ueber					= null;
	private javax.swing.JLabel 	lblSeitennummer 	= null;
	private javax.swing.JLabel   l_panel				= null;



	/**
	 * Page-number editor; pressing Enter on it returns focus to tf_protext only when
	 * check_minmax(0,99999) returns true, otherwise focus stays here.
	 */
	private Integer_Editor ed_seitennr;

	public Panel_projekt() {
		super();
		// Puts the cursor in the project text field once the panel joins a visible hierarchy;
		// registering before initialize is fine because the event cannot arrive before the
		// constructor has finished and the panel is added somewhere.
		this.addAncestorListener(new AncestorListener() {
	
			public void ancestorAdded(AncestorEvent arg0) {
				tf_protext.requestFocusInWindow();
		
			}

			public void ancestorMoved(AncestorEvent arg0) {
			}

			public void ancestorRemoved(AncestorEvent arg0) {
			}
		});
		initialize();
	}

private void initialize() {
	// Must run before any getString call below; a missing bundle or key makes ResourceBundle throw
	// MissingResourceException, which aborts construction.
	messages = ResourceBundle.getBundle("zenrito.Verwaltung.projekt-bundle",Sprache.get_locale()); //$NON-NLS-1$

	l_panel = new javax.swing.JLabel();
	l_panel.setBackground(SystemColor.control);
	l_panel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	l_panel.setBounds(new java.awt.Rectangle(15,31,389,32));
	l_panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	l_panel.setForeground(SystemColor.textHighlight);
	l_panel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 13));
	l_panel.setText(messages.getString("kopf")); //$NON-NLS-1$
	l_ueber = new javax.swing.JLabel();
	l_ueber.setBounds(new java.awt.Rectangle(15,224,93,16));
	l_ueber.setText(messages.getString("ueber")); //$NON-NLS-1$
	l_seite = new javax.swing.JLabel();
	l_seite.setBounds(new java.awt.Rectangle(15,254,93,16));
	l_seite.setText(messages.getString("seite")); //$NON-NLS-1$
	label_postext = new javax.swing.JLabel();
	label_postext.setBounds(new java.awt.Rectangle(16,194,93,16));
	label_postext.setText(messages.getString("pos_text")); //$NON-NLS-1$
	label_posname = new javax.swing.JLabel();
	label_posname.setBounds(new java.awt.Rectangle(16,164,93,16));
	label_posname.setText(messages.getString("pos_name")); //$NON-NLS-1$
	label_bauherr = new javax.swing.JLabel();
	label_bauherr.setBounds(new java.awt.Rectangle(16,119,93,16));
	label_bauherr.setText(messages.getString("bauherr")); //$NON-NLS-1$
	label_projekt = new javax.swing.JLabel();
	label_projekt.setBounds(new java.awt.Rectangle(16,88,93,16));
	label_projekt.setText(messages.getString("pro_text")); //$NON-NLS-1$
	this.setSize(646, 428);
	// With a null layout every child is placed only by its setBounds rectangle, so moving or
	// resizing a field means editing those coordinates by hand.
	this.setLayout(null); 
	
	ed_seitennr =new Integer_Editor();
	ed_seitennr.setBounds(new java.awt.Rectangle(124,285,85,20));
	ed_seitennr.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
			if(ed_seitennr.check_minmax(0,99999)){
				tf_protext.requestFocusInWindow();
			}
		}});
	ed_seitennr.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			// The old and new values differ, so the event is always delivered; every field below
			// repeats this, so a "grafik" listener hears each time any field loses focus, even
			// when its text did not change.
			firePropertyChange("grafik",false,true);
		}
		
	});
	add(ed_seitennr);
	
	lblSeitennummer = new javax.swing.JLabel();
	lblSeitennummer.setText(messages.getString("seitennr")); //$NON-NLS-1$
	lblSeitennummer.setBounds(new java.awt.Rectangle(15,254,93,16));
	// This second call overrides the first, placing the label at (16,287), level with the editor
	// at y 285.
	lblSeitennummer.setBounds(16, 287, 93, 16);
	
	add(lblSeitennummer);
	tf_protext = new javax.swing.JTextField();
	tf_protext.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent arg0) {
			firePropertyChange("grafik",false,true);
		}});
	tf_protext.setBounds(new java.awt.Rectangle(124,86,285,20));
	// Enter order runs protext, bauherr, posname, postext, ueber, seite, then the page-number
	// editor, which leads back here.
	tf_protext.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			tf_bauherr.requestFocusInWindow();
		}
	});
	tf_bauherr = new javax.swing.JTextField();
	tf_bauherr.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			firePropertyChange("grafik",false,true);
		}
		
	});
	tf_bauherr.setBounds(new java.awt.Rectangle(124,117,285,20));
	tf_bauherr.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			tf_posname.requestFocusInWindow();
		}
	});
	tf_posname = new javax.swing.JTextField();
	tf_posname.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			firePropertyChange("grafik",false,true);
		}
		
	});
	tf_posname.setBounds(new java.awt.Rectangle(124,162,85,20));
	tf_posname.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			tf_postext.requestFocusInWindow();
		}
	});
	tf_postext = new javax.swing.JTextField();
	tf_postext.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			firePropertyChange("grafik",false,true);
		}
		
	});
	tf_postext.setBounds(new java.awt.Rectangle(124,192,285,20));
	tf_postext.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			tf_ueber.requestFocusInWindow();
		}
	});
	tf_ueber = new javax.swing.JTextField();
	tf_ueber.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			firePropertyChange("grafik",false,true);
		}
		
	});
	tf_ueber.setBounds(new java.awt.Rectangle(124,222,285,20));
	tf_ueber.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			tf_seite.requestFocusInWindow();
		}
	});
	tf_seite = new javax.swing.JTextField();
	tf_seite.addFocusListener(new FocusAdapter(){
		public void focusLost(FocusEvent e) {
			firePropertyChange("grafik",false,true);
		}});
	tf_seite.setBounds(new java.awt.Rectangle(124,252,85,20));
	tf_seite.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(java.awt.event.ActionEvent e) {
			ed_seitennr.requestFocusInWindow();
		}
	});
	// The labels and fields above stay invisible until they are added here; ed_seitennr and
	// lblSeitennummer were already added earlier.
	this.add(label_projekt, null);
	this.add(label_bauherr, null);
	this.add(label_posname, null);
	this.add(label_postext, null);
	this.add(l_seite, null);
	this.add(tf_protext, null);
	this.add(tf_bauherr, null);
	this.add(tf_posname, null);
	this.add(tf_postext, null);
	this.add(tf_ueber, null);
	this.add(tf_seite, null);
	this.add(l_ueber, null);
	this.add(l_panel, null);
}


/**
 * Keeps the caller's object rather than a copy, so later get_data and set_* calls write into it; a
 * null argument throws at the first field access.
 */
public void set_data(Data_projekt daten){
	 data_projekt=daten;
   	 tf_protext.setText(data_projekt.pro_text);
   	 tf_bauherr.setText(data_projekt.pro_bauherr);
   	 tf_posname.setText(data_projekt.pos_name);
   	 tf_postext.setText(data_projekt.pos_text);
   	 tf_ueber.setText(data_projekt.pos_ueber);
   	 tf_seite.setText(data_projekt.pos_seite);
   	 ed_seitennr.setValue(data_projekt.pos_seitennr);
   }

/**
 * daten is the same reference as data_projekt, so the returned object is the stored model, updated
 * in place from the current field contents; a caller that passed it to set_data sees the changes
 * as well.
 */
public Data_projekt get_data(){
	Data_projekt daten = data_projekt ;
	
	data_projekt.pro_text=tf_protext.getText();
	data_projekt.pro_bauherr=tf_bauherr.getText();
	data_projekt.pos_name=tf_posname.getText();
	data_projekt.pos_text=tf_postext.getText();
	data_projekt.pos_ueber=tf_ueber.getText();
	data_projekt.pos_seite=tf_seite.getText();
	data_projekt.pos_seitennr=ed_seitennr.getValue();
	return daten; 
}
/**
 * Each setter below updates one model field and mirrors it into its text field; setText does not
 * move focus, so no "grafik" event is fired.
 */
public void set_ueber(String ueb){
	data_projekt.pos_ueber=ueb;
	tf_ueber.setText( data_projekt.pos_ueber);
}
public void set_text(String ueb){
	data_projekt.pro_text=ueb;
	tf_protext.setText( data_projekt.pro_text);
}
public void set_bauherr(String ueb){
	data_projekt.pro_bauherr=ueb;
	tf_bauherr.setText( data_projekt.pro_bauherr);
}
public void set_seite(String ueb){
	data_projekt.pos_seite=ueb;
	tf_seite.setText( data_projekt.pos_seite);
}
public void set_pos_name(String ueb){
	data_projekt.pos_name=ueb;
	tf_posname.setText( data_projekt.pos_name);
}
public void set_pos_text(String ueb){
	data_projekt.pos_text=ueb;
	tf_postext.setText( data_projekt.pos_text);
}
/**
 * Same pattern for the integer page number, pushed into the editor instead of a text field.
 */
public void set_pos_seitennr(int seitennr){
	data_projekt.pos_seitennr=seitennr;
	ed_seitennr.setValue( data_projekt.pos_seitennr);
}

/**
 * Call after the locale in Sprache changes; it refreshes every label, including the page-number
 * label, and leaves the field contents untouched.
 */
public void set_sprache(){	
	messages = ResourceBundle.getBundle("zenrito.Verwaltung.projekt-bundle",Sprache.get_locale()); //$NON-NLS-1$
	l_panel.setText(messages.getString("kopf")); //$NON-NLS-1$
	l_ueber.setText(messages.getString("ueber")); //$NON-NLS-1$
	l_seite.setText(messages.getString("seite")); //$NON-NLS-1$
	label_postext.setText(messages.getString("pos_text")); //$NON-NLS-1$
	label_posname.setText(messages.getString("pos_name")); //$NON-NLS-1$
	label_bauherr.setText(messages.getString("bauherr")); //$NON-NLS-1$
	label_projekt.setText(messages.getString("pro_text")); //$NON-NLS-1$
	lblSeitennummer.setText(messages.getString("seitennr")); //$NON-NLS-1$
}

}
