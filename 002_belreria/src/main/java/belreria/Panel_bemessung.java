/*
 * Swing form that edits the numeric values and list choices of one Biegebem object, using
 * absolutely placed labels, Double_Editor fields and four combo boxes. set_data loads an object
 * into the controls and get_data writes the controls back into that same object, so the panel and
 * its caller share one instance. Each editor and combo box reports edits by firing a "grafik"
 * property change, on focus loss or on a new selection, which outside listeners can use to redraw.
 * Pressing Enter in an editor moves focus to the next field only after its range check passes. The
 * mode chosen in cb_rmodus decides, through check_visible, whether the load editors or the strain
 * editors are enabled, and set_sprache reloads all texts and list items after a language switch.
 */
package belreria;

import zenrito.Dialog.Info;
import zenrito.Dialog.Sprache;
import zenrito.Editor.Double_Editor;
import zenrito.Stahlbeton.Biegebem;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;

public class Panel_bemessung extends JPanel 
{
/**
 * Object shown in the form: a fresh default until set_data replaces it with the caller's object,
 * after which get_data writes into that same object.
 */
Biegebem data=new Biegebem();	
private final int nk1=1;
private final int nk2=2;
private final int nk3=3;

private static final long serialVersionUID = 1L;

private JLabel l_ned = null;
private JLabel l_med = null;
private JLabel l_phi = null;
private JLabel l_relax = null;
private JLabel l_maxxi = null;

private JLabel l_mat_beton = null;
private JLabel l_schwind = null;
private JLabel l_eps1 = null;
private JLabel l_eps2 = null;

private JLabel l_matbeton = null;
private JLabel l_matstahl = null;
private JLabel l_alfacc = null;

private JLabel lbl_ueber=null;

private Double_Editor ed_ned = null;
private Double_Editor ed_phi = null;
private Double_Editor ed_med = null;
private Double_Editor ed_relax = null;
private Double_Editor ed_maxxi = null;
private Double_Editor ed_schwind = null ;

private Double_Editor ed_eps1=null;
private Double_Editor ed_eps2=null;

private Double_Editor ed_alfa=null;
private Double_Editor ed_gammac;
private Double_Editor ed_gammas;

/**
 * List indices map to Biegebem codes in two ways: rmodus and kurve_matbeton store the index as is,
 * while set_data and get_data shift kurve_beton_zug and kurve_matstahl by one.
 */
JComboBox cb_mat_beton=new JComboBox();
JComboBox cb_betonzug=new JComboBox();
JComboBox cb_mat_stahl=new JComboBox();

JComboBox cb_rmodus=new JComboBox();
private JLabel l_rmodus = null;
private JLabel l_betonzug = null;
private JLabel l_mat_stahl = null;

  private Info info= new Info();
  private JButton btn_info;  
  
  
 /**
   * Konstruktor
   */
  public Panel_bemessung()
  {
    super();    
    // ancestorAdded fires only once the panel is shown in a visible hierarchy, after initialize
    // has created ed_gammac, so each showing resets the enabled editors to match the current mode
    // and puts focus on the first safety-factor field.
    addAncestorListener(new javax.swing.event.AncestorListener()
    {
      public void ancestorAdded(AncestorEvent arg0)
      {
        check_visible();
        ed_gammac.requestFocus();
      }
     public void ancestorMoved(AncestorEvent arg0)
      { }
     public void ancestorRemoved(AncestorEvent arg0)
      {}
    });
    initialize();
  }

  /**
   * This method initializes this
   */
  private void initialize() 
  {	 
    l_mat_stahl = new JLabel();
	l_mat_stahl.setBounds(new Rectangle(17, 182, 172, 16));
	l_mat_stahl.setText(Sprache.get_text("mat_stahl"));
	l_betonzug = new JLabel();
	l_betonzug.setBounds(new Rectangle(17, 143, 145, 16));
	l_betonzug.setText(Sprache.get_text("zug"));
	l_rmodus = new JLabel();
	l_rmodus.setBounds(new Rectangle(16, 70, 145, 16));
	l_rmodus.setText(Sprache.get_text("rmodus"));
	cb_rmodus.setBounds(new Rectangle(201, 66, 252, 25));
	cb_mat_beton.setBounds(new Rectangle(201, 102, 252, 25));
	cb_betonzug.setBounds(new Rectangle(201, 139, 252, 25));
	cb_mat_stahl.setBounds(new Rectangle(201, 178, 252, 25));
	
	l_schwind = new JLabel();
	l_schwind.setBounds(new Rectangle(18, 437, 264, 16));
	l_schwind.setText(Sprache.get_text("eps_s"));
	l_mat_beton = new JLabel();
	l_mat_beton.setBounds(new Rectangle(17, 106, 145, 16));
	l_mat_beton.setText(Sprache.get_text("mat_beton"));
	l_maxxi = new JLabel();
	l_maxxi.setBounds(new Rectangle(19, 349, 236, 16));
	l_maxxi.setText(Sprache.get_text("xd"));
	l_relax = new JLabel();
	l_relax.setBounds(new Rectangle(18, 410, 236, 16));
	l_relax.setText(Sprache.get_text("relax"));
	l_phi = new JLabel();
	l_phi.setBounds(new Rectangle(18, 385, 264, 16));
	l_phi.setText(Sprache.get_text("phi"));
	l_med = new JLabel();
	l_med.setBounds(new Rectangle(19, 571, 244, 16));
	l_med.setText(Sprache.get_text("med"));
	l_ned = new JLabel();
	l_ned.setBounds(new Rectangle(19, 545, 236, 16));
	l_ned.setText(Sprache.get_text("ned"));
    // With a null layout every child needs explicit bounds; a component added without setBounds
    // has zero size and does not appear.
    this.setSize(780, 828);
    this.setLayout(null);
    this.add(l_ned, null);
    this.add(l_med, null);
    this.add(l_phi, null);
    this.add(l_relax, null);
    this.add(l_maxxi, null);
    this.add(l_mat_beton, null);
    
    // Pattern shared by every editor: focus loss fires "grafik", and Enter moves focus on only
    // when check_minmax accepts the value for the given bounds. The load editors chain ed_ned to
    // ed_med and then back to ed_gammac.
    ed_ned=new Double_Editor(3);    
    ed_ned.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e)
      {firePropertyChange("grafik", false, true);}
	});
    ed_ned.setBounds(new Rectangle(373, 542, 84, 22));
    ed_ned.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        // Accepts values from -9999999.9 to 9999999.9, so negative values pass here.
        if(ed_ned.check_minmax(-9999999.9,9999999.9))
			ed_med.requestFocusInWindow();
      }
    });
    this.add(ed_ned);
    
    
 	ed_med=new Double_Editor(3);    
	  ed_med.addFocusListener(new java.awt.event.FocusAdapter()
		{ public void focusLost(java.awt.event.FocusEvent e){firePropertyChange("grafik", false, true);}
		});
	  ed_med.setBounds(new Rectangle(373, 568, 84, 22));
	  ed_med.addActionListener(new java.awt.event.ActionListener()
	  {
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
		  // Accepts only 0 to 9999999, so unlike ed_ned a negative entry stops the Enter step and
		  // focus stays here.
		  if(ed_med.check_minmax(0,9999999))
		     ed_gammac.requestFocusInWindow();
	    }
	  });
	  this.add(ed_med);
   
	  
	ed_phi=new Double_Editor(3);    
	ed_phi.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e){firePropertyChange("grafik", false, true);}
	});
	ed_phi.setBounds(new Rectangle(372, 385, 85, 22));
	ed_phi.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
	   	// Accepts 1 to 4; for example 0.8 keeps focus here instead of moving to ed_relax.
	   	if(ed_phi.check_minmax(1,4))
           		ed_relax.requestFocusInWindow();
			}
	});
   this.add(ed_phi);
    
   ed_relax=new Double_Editor(3);    
   ed_relax.addFocusListener(new java.awt.event.FocusAdapter()
   { public void focusLost(java.awt.event.FocusEvent e)
	  {firePropertyChange("grafik", false, true);}
   });
   ed_relax.setBounds(new Rectangle(372, 410, 85, 22));
   ed_relax.addActionListener(new java.awt.event.ActionListener()
   {
	 public void actionPerformed(java.awt.event.ActionEvent e)
	 {
	   // Accepts 0.5 to 1 before focus moves on to the shrinkage editor.
	   if(ed_relax.check_minmax(0.5,1))
	     	  ed_schwind.requestFocusInWindow();
	  }
	});
	this.add(ed_relax);
    
	ed_schwind=new Double_Editor(3);    
    ed_schwind.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e){firePropertyChange("grafik", false, true);}
     });

    ed_schwind.setBounds(new Rectangle(372, 435, 85, 22));    
    ed_schwind.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
		// After the shrinkage value (-1 to 1), Enter goes to ed_eps2 when the strain editors are
		// enabled (mode index 0) and to ed_ned otherwise, the same split that check_visible makes.
		if(ed_schwind.check_minmax(-1,1))
		{	  
			if(ed_eps2.isEnabled())
				ed_eps2.requestFocusInWindow();
			else
				ed_ned.requestFocusInWindow();
		}
      }
     });
    this.add(ed_schwind);

    ed_eps1=new Double_Editor(3);    
	ed_eps1.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e){firePropertyChange("grafik", false, true);}
	});
	ed_eps1.setBounds(new Rectangle(320, 282, 80, 16));
	ed_eps1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        	// Accepts -2.2 to 25 and then returns to ed_gammac, closing the cycle gammac, gammas,
        	// alfa, maxxi, phi, relax, schwind, eps2, eps1.
        	if(ed_eps1.check_minmax(-2.2,25))
                  ed_gammac.requestFocusInWindow(); 
      }
    });
	this.add(ed_eps1);
    
	ed_eps2=new Double_Editor(3);    
	ed_eps2.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e)
	  {firePropertyChange("grafik", false, true);}
	});
	ed_eps2.setBounds(new Rectangle(320, 312, 80, 16));
    ed_eps2.addActionListener(new java.awt.event.ActionListener()
    {
	 public void actionPerformed(java.awt.event.ActionEvent e)
	 {
		// Accepts -4.0 to 2.2, then focus moves to ed_eps1.
		if(ed_eps2.check_minmax(-4.0,2.2))
	      	ed_eps1.requestFocusInWindow();
	 }
	});
       this.add(ed_eps2);

 
       
    ed_maxxi=new Double_Editor(3);
    ed_maxxi.addFocusListener(new java.awt.event.FocusAdapter()
	{ public void focusLost(java.awt.event.FocusEvent e)
	  {firePropertyChange("grafik", false, true);}
	});

    ed_maxxi.setBounds(new Rectangle(371, 346, 84, 22));
	ed_maxxi.addActionListener(new java.awt.event.ActionListener()
	{
	  public void actionPerformed(java.awt.event.ActionEvent e)
	  {
		// Accepts 0 to 0.7 before focus moves on to ed_phi.
		if(ed_maxxi.check_minmax(0,0.7))
	          ed_phi.requestFocusInWindow();
	  }
	});
    this.add(ed_maxxi);
    this.add(l_schwind, null);
    this.add(cb_mat_beton, null);
    this.add(cb_betonzug, null);
    this.add(cb_mat_stahl, null);
    this.add(cb_rmodus, null);
    this.add(l_rmodus, null);
    this.add(l_betonzug, null);
    this.add(l_mat_stahl, null);

       
    
    
    // The later setBounds call wins, so ed_eps1 ends at (373, 505) with size 84 by 22. Adding it
    // again still leaves a single child, because a Swing container first removes a component it
    // already holds.
    ed_eps1.setBounds(new Rectangle(320, 204, 80, 16));
    ed_eps1.setBounds(373, 505, 84, 22);
    this.add(ed_eps1);
    l_eps1 = new JLabel();
    l_eps1.setText(Sprache.get_text("eps_s1"));
    l_eps1.setBounds(new Rectangle(15, 206, 300, 16));
    l_eps1.setBounds(19, 508, 263, 16);
    this.add(l_eps1);    

    // Same override for ed_eps2, which ends at (373, 480), one row above ed_eps1.
    ed_eps2.setBounds(new Rectangle(320, 204, 80, 16));
    ed_eps2.setBounds(373, 480, 84, 22);
    this.add(ed_eps2);
    l_eps2 = new JLabel();
    l_eps2.setText(Sprache.get_text("eps_c2"));
    l_eps2.setBounds(new Rectangle(15, 206, 300, 16));
    l_eps2.setBounds(19, 483, 290, 16);
    this.add(l_eps2);    

       
    
    // The mode list is filled from Biegebem's static arrays and its selection is set before the
    // listener is attached, so the initial value triggers neither check_visible nor a "grafik"
    // event.
    for(int i=0;i<Biegebem.anz_rmodus;i++)
      cb_rmodus.addItem(Biegebem.liste_rmodus[i]);
	cb_rmodus.setMaximumRowCount(Biegebem.anz_rmodus);
	cb_rmodus.setSelectedIndex(data.rmodus);
	// A mode change updates which editors are enabled, returns focus to ed_gammac and fires
	// "grafik".
	cb_rmodus.addItemListener(new ItemListener() 
	 {
	   public void itemStateChanged(ItemEvent e)
	   {	   
		 check_visible();
	     ed_gammac.requestFocusInWindow();	   
		 firePropertyChange("grafik", false, true);
	   }	
      });
	
 	for(int i=0;i<Biegebem.anz_mat_beton;i++)
      cb_mat_beton.addItem(Biegebem.liste_mat_beton[i]);
	cb_mat_beton.setMaximumRowCount(Biegebem. anz_mat_beton);
	cb_mat_beton.setSelectedIndex(data.kurve_matbeton);
	cb_mat_beton.addItemListener(new ItemListener() 
	 {
	   public void itemStateChanged(ItemEvent e)
	   {	   
	     ed_gammac.requestFocusInWindow();	   
		 firePropertyChange("grafik", false, true);
	   }
      });

	for(int i=0;i<Biegebem.anz_betonzug;i++)
     cb_betonzug.addItem(Biegebem.liste_betonzug[i]);
	cb_betonzug.setMaximumRowCount(Biegebem.anz_betonzug);
	cb_betonzug.setSelectedIndex(data.kurve_beton_zug);
	cb_betonzug.addItemListener(new ItemListener() 
    {
	  public void itemStateChanged(ItemEvent e)
	  {	   
		ed_gammac.requestFocusInWindow();	   
		firePropertyChange("grafik", false, true);
	  }
    });
	
	for(int i=0;i<Biegebem.anz_mat_stahl;i++)
	      cb_mat_stahl.addItem(Biegebem.liste_mat_stahl[i]);
		cb_mat_stahl.setMaximumRowCount(Biegebem.anz_mat_stahl);
		cb_mat_stahl.setSelectedIndex(data.kurve_matstahl);
		cb_mat_stahl.addItemListener(new ItemListener() 
	    {
		  public void itemStateChanged(ItemEvent e)
		  {	   
			ed_gammac.requestFocusInWindow();	   
			firePropertyChange("grafik", false, true);
		  }
	    });
		
		
		// The help button first shows the dialog and then fills it; add_info clears the old text
		// first, so repeated clicks do not pile up text.
		btn_info=new JButton();
		btn_info.setText(Sprache.get_text("btn_info"));
		btn_info.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent arg0)
				{
					info.setVisible(true);
					add_info();
				}
			});
		btn_info.setBounds(370, 219, 84, 25);
		this.add(btn_info);
		
   	    l_matbeton = new JLabel();
	    l_matbeton.setText(Sprache.get_text("gamma_c"));
	    l_matbeton.setBounds(new Rectangle(19, 283, 236, 16));
	    l_matbeton.setBounds(19, 268, 236, 16);
	    this.add(l_matbeton);	   

	    // ed_gammac is created after the listeners above that refer to it; those references are
	    // used only inside event callbacks, which run after initialize has finished.
	    ed_gammac=new Double_Editor(3);    
	    ed_gammac.addFocusListener(new java.awt.event.FocusAdapter()
	    { public void focusLost(java.awt.event.FocusEvent e)
	      {firePropertyChange("grafik", false, true);}
	    });
	    ed_gammac.addActionListener(new java.awt.event.ActionListener()
	    {
	      public void actionPerformed(java.awt.event.ActionEvent e)
	      {
	        // Accepts 1 to 2, the same range ed_gammas checks.
	        if(ed_gammac.check_minmax(1,2))
				ed_gammas.requestFocusInWindow();
	      }
	   });

	   ed_gammac.setBounds(new Rectangle(371, 265, 84, 22));
	   this.add(ed_gammac);
	   
	   
	   l_matstahl = new JLabel();
	   l_matstahl.setText(Sprache.get_text("gamma_s"));
	   l_matstahl.setBounds(new Rectangle(19, 283, 236, 16));
	   l_matstahl.setBounds(19, 293, 236, 16);
	   this.add(l_matstahl);	   

	   ed_gammas=new Double_Editor(3);
	   ed_gammas.addFocusListener(new java.awt.event.FocusAdapter()
	   { public void focusLost(java.awt.event.FocusEvent e)
	     {firePropertyChange("grafik", false, true);}
	   });
	   ed_gammas.setBounds(new Rectangle(371, 290, 84, 22));
	   ed_gammas.addActionListener(new java.awt.event.ActionListener()
	   {
		 public void actionPerformed(java.awt.event.ActionEvent e)
		 {
		   if(ed_gammas.check_minmax(1,2))
		     ed_alfa.requestFocusInWindow();
		 }
	   });
	   this.add(ed_gammas);

	   l_alfacc = new JLabel();
	   l_alfacc.setText(Sprache.get_text("alfa_cc"));
	   l_alfacc.setBounds(new Rectangle(19, 283, 236, 16));
	   l_alfacc.setBounds(19, 317, 236, 16);
	   this.add(l_alfacc);	   

	   ed_alfa=new Double_Editor(3);
	   ed_alfa.addFocusListener(new java.awt.event.FocusAdapter()
	   { public void focusLost(java.awt.event.FocusEvent e)
		 {firePropertyChange("grafik", false, true);}
   	   });
       ed_alfa.setBounds(new Rectangle(371, 314, 84, 22));
       ed_alfa.addActionListener(new java.awt.event.ActionListener()
       {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
	  	  // Accepts 0.5 to 1, then focus moves to ed_maxxi.
	  	  if(ed_alfa.check_minmax(0.5,1))
	  		ed_maxxi.requestFocusInWindow();
	    }
	   });
       this.add(ed_alfa);
		   
       
       
       
       lbl_ueber=new JLabel();
       lbl_ueber.setText(Sprache.get_text("ueber"));
       lbl_ueber.setHorizontalAlignment(SwingConstants.CENTER);
       lbl_ueber.setForeground(SystemColor.textHighlight);
       lbl_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
       lbl_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
       lbl_ueber.setBackground(Color.LIGHT_GRAY);
       lbl_ueber.setBounds(15, 12, 436, 34);
       this.add(lbl_ueber);


  }
   

  /**
   * Adopts the given object as the panel's data and loads every control from it. The two shifted
   * lists subtract one, so kurve_matstahl 1 selects steel index 0.
   */
  public void set_data(Biegebem daten) 
  {
	data=daten;
	
	ed_gammac.setValue(data.gamma_c);
	ed_gammas.setValue(data.gamma_s);
	ed_alfa.setValue(data.alfa_cc);
	
	ed_maxxi.setValue(data.max_xi);
	ed_ned.setValue(data.n_ed);
	ed_med.setValue(data.m_ed);
	ed_phi.setValue(data.fak_phi);
	ed_relax.setValue(data.fak_relax);
	ed_schwind.setValue(data.eps_schwind);
		
	ed_eps1.setValue(data.eps_s1);
	ed_eps2.setValue(data.eps_c2);	
	
	// Setting a combo to the index it already shows fires no item event, so the mode listener
	// (check_visible plus "grafik") runs here only when the mode actually changes.
	cb_rmodus.setSelectedIndex(data.rmodus);
	cb_mat_beton.setSelectedIndex(data.kurve_matbeton);
	cb_mat_stahl.setSelectedIndex(data.kurve_matstahl-1);
	cb_betonzug.setSelectedIndex(data.kurve_beton_zug-1);	
  }
  
  
  /**
   * Copies every editor and combo value into the held object and returns that same reference, so
   * the caller sees the panel's object and not a copy. The two shifted lists add one; for example,
   * steel index 2 gives kurve_matstahl 3.
   */
  public Biegebem get_data()
  {
	Biegebem daten=data;	
	
	data.gamma_c=ed_gammac.getValue();
	data.gamma_s=ed_gammas.getValue();
	data.alfa_cc=ed_alfa.getValue();

	data.max_xi=ed_maxxi.getValue();
	data.n_ed=ed_ned.getValue();
	data.m_ed=ed_med.getValue();
	data.fak_phi=ed_phi.getValue();
	data.fak_relax=ed_relax.getValue();
    data.eps_schwind=ed_schwind.getValue();
	
	data.eps_s1=ed_eps1.getValue();
	data.eps_c2=ed_eps2.getValue();	
	
	data.rmodus=cb_rmodus.getSelectedIndex();
	data.kurve_matbeton=cb_mat_beton.getSelectedIndex();
	data.kurve_matstahl=cb_mat_stahl.getSelectedIndex()+1;
	data.kurve_beton_zug=cb_betonzug.getSelectedIndex()+1;
	return (daten);	  	
  }

/**
 * Mode index 0 enables the two strain editors and disables the load editors, and any other index
 * does the reverse, so exactly one group is editable. Disabled editors keep their values, and
 * get_data still reads them.
 */
private void check_visible()
{
  int typ=cb_rmodus.getSelectedIndex();
  if(typ==0)
  {
	ed_ned.setEnabled(false);
	ed_med.setEnabled(false);
    ed_eps1.setEnabled(true);
	ed_eps2.setEnabled(true);
  }
  else
  {
	ed_ned.setEnabled(true);
	ed_med.setEnabled(true);
	ed_eps1.setEnabled(false);
	ed_eps2.setEnabled(false); 
  }

} // end of check_visible


/**
 * Rebuilds the help text: it clears the text area, then writes four blocks, each a localized
 * heading (tx1, tx2, tx5, tx8) followed by a separator line and body lines, with blank lines
 * between the blocks.
 */
private void add_info()
{
  info.textArea.setText(null);
  info.add_text(Sprache.get_text("tx1"));
  info.add_line();
  info.add_text("");
  info.add_text(Sprache.get_text("tx2"));
  info.add_line();
  info.add_text(Sprache.get_text("tx3"));
  info.add_text(Sprache.get_text("tx4"));
  info.add_text("");
  info.add_text(Sprache.get_text("tx5"));
  info.add_line();
  info.add_text(Sprache.get_text("tx6"));
  info.add_text(Sprache.get_text("tx7"));
  info.add_text("");  
  info.add_text(Sprache.get_text("tx8"));
  info.add_line();
  info.add_text(Sprache.get_text("tx9"));
  info.add_text(Sprache.get_text("tx10"));
  info.add_text("");  
  info.add_text("");  
  info.add_text("");  
}

/**
 * Reloads every label and button text from Sprache, then rebuilds the four combo lists from
 * Biegebem's static arrays after data.set_sprache() and restores each earlier selection by index.
 */
public void set_sprache()
{
  btn_info.setText(Sprache.get_text("btn_info")); 
  l_mat_stahl.setText(Sprache.get_text("mat_stahl"));
  l_betonzug.setText(Sprache.get_text("zug"));
  l_rmodus.setText(Sprache.get_text("rmodus"));
  l_schwind.setText(Sprache.get_text("eps_s"));
  l_mat_beton.setText(Sprache.get_text("mat_beton"));
  l_maxxi.setText(Sprache.get_text("xd"));
  l_relax.setText(Sprache.get_text("relax"));
  l_phi.setText(Sprache.get_text("phi"));
  l_med.setText(Sprache.get_text("med"));
  l_ned.setText(Sprache.get_text("ned"));
  l_eps1.setText(Sprache.get_text("eps_s1"));
  l_eps2.setText(Sprache.get_text("eps_c2"));
  l_matbeton.setText(Sprache.get_text("gamma_c"));
  l_matstahl.setText(Sprache.get_text("gamma_s"));
  l_alfacc.setText(Sprache.get_text("alfa_cc"));    
  lbl_ueber.setText(Sprache.get_text("ueber"));    
  
  // Indices are saved before removeAllItems clears the lists; without them each list would end up
  // on its first entry after the refill.
  int i1=cb_rmodus.getSelectedIndex();
  int i2=cb_mat_beton.getSelectedIndex();
  int i3=cb_betonzug.getSelectedIndex();
  int i4=cb_mat_stahl.getSelectedIndex();
  
  data.set_sprache();
  
  // Removing and adding items can fire item events, so the listeners may run during the rebuild
  // and the restore, each time firing "grafik".
  cb_rmodus.removeAllItems();
  cb_mat_beton.removeAllItems();
  cb_betonzug.removeAllItems();
  cb_mat_stahl.removeAllItems();
  int i;
  for(i=0;i<Biegebem.anz_rmodus;i++)
	cb_rmodus.addItem(Biegebem.liste_rmodus[i]);
  for(i=0;i<Biegebem.anz_mat_beton;i++)
	cb_mat_beton.addItem(Biegebem.liste_mat_beton[i]);
  for(i=0;i<Biegebem.anz_betonzug;i++)
    cb_betonzug.addItem(Biegebem.liste_betonzug[i]);
  for(i=0;i<Biegebem.anz_mat_stahl;i++)
    cb_mat_stahl.addItem(Biegebem.liste_mat_stahl[i]);
  
  cb_rmodus.setSelectedIndex(i1);
  cb_mat_beton.setSelectedIndex(i2);
  cb_betonzug.setSelectedIndex(i3);
  cb_mat_stahl.setSelectedIndex(i4);  
}

}
