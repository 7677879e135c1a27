package caltafen;

import zenrito.Editor.Double_Editor;
import zenrito.Mathe.Mathe;
import zenrito.Mauerwerk.Mw;
import zenrito.Mauerwerk.Caltafen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_tf_geometrie extends JPanel
{
 // Daten aus Klasse
 Caltafen data_geo = new Caltafen();

 private final int     nk1             = 1; 
 private final int     nk3             = 3;

 private static final long serialVersionUID = 1L;

 private JLabel        l_wandlaenge    = null;
 private JLabel        l_wanddicke     = null;
 private JLabel        l_lastl         = null;
 private JLabel        l_lastb         = null;
 private JLabel        l_lastex        = null;

 private JLabel        l_randab_li     = null;

 private Double_Editor ed_laenge = null;
 private Double_Editor ed_dicke  = null;
 private Double_Editor ed_lastl  = null;
 private Double_Editor ed_lastb  = null;
 private Double_Editor ed_lastex = null;
 private Double_Editor ed_randab_li       = null;

 private Double_Editor ed_randab_o       = null;
 
 JTextArea             jTextArea        = null;

 JScrollPane           jScrollPane      = null;

 private JLabel        l_randab_o       = null;
 
 public Panel_tf_geometrie()
 {
  super();
  // Wenn Panel sichtbar wird (nicht bei init)
  addAncestorListener(new AncestorListener()
  {
   public void ancestorAdded(AncestorEvent event)
   {
    ed_laenge.requestFocus();
   }

   public void ancestorMoved(AncestorEvent event)
   {
   }

   public void ancestorRemoved(AncestorEvent event)
   {
   }
  });

  initialize();
 }

 /**
  * This method initializes this
  * 
  */
 private void initialize()
 {
   l_randab_o = new JLabel();
   l_randab_o.setBounds(new Rectangle(23, 286, 182, 16));
   l_randab_o.setText("Randabstand oben (m)"); 
  JButton b_kontrolle = new JButton();
  b_kontrolle.setBounds(new Rectangle(299, 350, 126, 19));
  b_kontrolle.setText("Kontrolle");
  b_kontrolle.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    ausgeben();
   }
  });
  jTextArea = new JTextArea();
  jScrollPane = new JScrollPane();
  jScrollPane.setBounds(new Rectangle(14, 376, 413, 234));
  jScrollPane.setViewportView(jTextArea);
  jScrollPane.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
  l_wanddicke = new JLabel();
  l_wanddicke.setBounds(new Rectangle(23, 103, 182, 16));
  l_wanddicke.setText("Wanddicke (m)");
  l_wandlaenge = new JLabel();
  l_wandlaenge.setBounds(new Rectangle(23, 77, 182, 16));
  l_wandlaenge.setText("Wandlänge (m)");
  this.setSize(620, 754);
  this.setLayout(null);
  this.add(l_wandlaenge, null);
  this.add(l_wanddicke, null);
  l_randab_li = new JLabel();
  l_randab_li.setBounds(new Rectangle(23, 259, 182, 16));
  l_randab_li.setText("Randabstand links (m)");
  l_lastex = new JLabel();
  l_lastex.setBounds(new Rectangle(23, 233, 182, 16));
  l_lastex.setText("Lastexzentrizität quer (m)");
  l_lastb = new JLabel();
  l_lastb.setBounds(new Rectangle(23, 207, 182, 16));
  l_lastb.setText("Lastbreite (m)");
  l_lastl = new JLabel();
  l_lastl.setBounds(new Rectangle(23, 181, 182, 16));
  l_lastl.setText("Lastlänge (m)");
  this.add(l_lastl, null);
  this.add(l_lastb, null);
  this.add(l_lastex, null);
  this.add(l_randab_li, null);
  ed_laenge = new Double_Editor(nk3);
  ed_laenge.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_laenge.setBounds(new Rectangle(299, 77, 80, 16));
  ed_laenge.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_laenge.check_minmax(0.25, 99.9) == true)
    {
     ed_dicke.requestFocusInWindow();
    }
   }
  });
  this.add(ed_laenge);
  ed_dicke = new Double_Editor(nk3);
  ed_dicke.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_dicke.setBounds(new Rectangle(299, 103, 80, 16));
  ed_dicke.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_dicke.check_minmax(0.05, 2.0) == true)
    {
     ed_lastl.requestFocusInWindow();
    }
   }
  });
  this.add(ed_dicke);
  ed_lastl = new Double_Editor(nk3);
  ed_lastl.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_lastl.setBounds(new Rectangle(299, 181, 80, 16));
  ed_lastl.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_lastl.check_minmax(0.01, 10.0) == true)
    {
     ed_lastb.requestFocusInWindow();
    }
   }
  });
  this.add(ed_lastl);
  ed_lastb = new Double_Editor(nk3);
  ed_lastb.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_lastb.setBounds(new Rectangle(299, 207, 80, 16));
  ed_lastb.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_lastb.check_minmax(0.01, 1.0) == true)
    {
     ed_lastex.requestFocusInWindow();
    }
   }
  });
  this.add(ed_lastb);
  ed_lastex = new Double_Editor(nk3);
  ed_lastex.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_lastex.setBounds(new Rectangle(299, 233, 80, 16));
  ed_lastex.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_lastex.check_minmax(0, 10.0) == true)
    {
     ed_randab_li.requestFocusInWindow();
    }
   }
  });
  this.add(ed_lastex);
  ed_randab_li = new Double_Editor(nk3);
  ed_randab_li.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_randab_li.setBounds(new Rectangle(299, 259, 80, 16));
  ed_randab_li.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_randab_li.check_minmax(0, 10.0) == true)
    {
     ed_randab_o.requestFocusInWindow();
    }
   }
  });
  this.add(ed_randab_li);
  ed_randab_o = new Double_Editor(nk3);
  ed_randab_o.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });  
  
  ed_randab_o.setBounds(new Rectangle(299, 285, 80, 16));
  ed_randab_o.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_randab_o.check_minmax(0, 10.0) == true)
    {
     ed_laenge.requestFocusInWindow();
    }
   }
  });
  this.add(ed_randab_o);  
  this.add(jScrollPane, null);
  this.add(b_kontrolle, null);
   
   this.add(l_randab_o, null);
   
  JLabel lb_ueber = new JLabel();
  lb_ueber.setText("Geometriedaten");
  lb_ueber.setHorizontalAlignment(SwingConstants.CENTER);
  lb_ueber.setForeground(SystemColor.textHighlight);
  lb_ueber.setFont(new Font("Dialog", Font.PLAIN, 13));
  lb_ueber.setBorder(BorderFactory.createRaisedBevelBorder());
  lb_ueber.setBackground(Color.LIGHT_GRAY);
  lb_ueber.setBounds(14, 13, 413, 34);
  this.add(lb_ueber);
 }

 public void set_data(Caltafen daten)
 {
  data_geo = daten;
  ed_laenge.setValue(data_geo.mw_laenge);
  ed_dicke.setValue(data_geo.mw_dicke);
  ed_lastl.setValue(data_geo.mw_l1);
  ed_lastb.setValue(data_geo.mw_b1);
  ed_lastex.setValue(data_geo.mw_ex);
  ed_randab_li.setValue(data_geo.mw_a1);
  ed_randab_o.setValue(data_geo.mw_randab_o);
 }

 public Caltafen get_data()
 {
  Caltafen daten = data_geo;
  data_geo.mw_laenge = ed_laenge.getValue();
  data_geo.mw_dicke = ed_dicke.getValue();
  data_geo.mw_l1 = ed_lastl.getValue();
  data_geo.mw_b1 = ed_lastb.getValue();
  data_geo.mw_ex = ed_lastex.getValue();
  data_geo.mw_a1 = ed_randab_li.getValue();
  data_geo.mw_randab_o = ed_randab_o.getValue();
  return daten;
 }

 // text ausgeben
 private void text_add(String text)
 {
  jTextArea.append(text);
  jTextArea.append("\n");
 }

 // Eingaben kontrollieren und Ergebnis ausgeben
 private void ausgeben()
 {
  data_geo = get_data();
  double wdicke = data_geo.mw_dicke;
  double wlaenge = data_geo.mw_laenge;
  double rab_li = Math.min(data_geo.mw_a1, wlaenge - data_geo.mw_l1);
  double rab_re = wlaenge - rab_li - data_geo.mw_l1;
  double fak = 1;
  double wert = 0;
  boolean fehler = false;
  
  
  
  text_add("---------------------------------------------------------------");

  wert =  data_geo.mw_b1 * data_geo.mw_l1 * 10000;         // in cm²
  text_add("Lastfläche (cm²) = " + Mathe.format_double(wert, 1));

  wert =  wdicke * wdicke * 20000;      // in cm²
  text_add("Grenzfläche (cm²) = " + Mathe.format_double(wert, 1));
  
  text_add("Vorhandener Abstand links (m) = " + Mathe.format_double(rab_li, nk3));
  text_add("Vorhandener Abstand rechts (m) = " + Mathe.format_double(rab_re, nk3));

  fak = data_geo.calc_alfa(Mw.solritra, data_geo.mw_ex, wdicke, data_geo.mw_l1, data_geo.mw_b1, Math.min(rab_li, rab_re), wlaenge, 2.5);
  text_add("Erhöhungsfaktor ohne Schwelle  = " + Mathe.format_double(fak, nk3));

  text_add(""); // fehlerfrei ?
  
  if (wdicke * wlaenge < 0.04)
  {
   text_add("Fehler: Fläche < 0.04 m2 ist unzulaessig.");
   fehler = true;
  } 

  if (data_geo.mw_ex > wdicke / 3.0)
  {
   text_add("Fehler: Lastexzentrizität > d/3");
   fehler = true;
  } 

  if (data_geo.mw_b1 > wdicke)
  {
   text_add("Fehler: Lastbreite > Wanddicke");
   fehler = true;
  }

  if ((wdicke - data_geo.mw_b1) * 0.5 - data_geo.mw_ex < -0.001)
  {
   text_add("Fehler: Lastfläche liegt außerhalb der Wand");
   fehler = true;
  }

  if (data_geo.mw_a1 + data_geo.mw_l1 > wlaenge)
  {
   text_add("Fehler: Lastabstand + Lastlänge > Wandlänge!");
   fehler = true;
  }


  if (fehler == false)
  {
   text_add("Keine Fehler gefunden");
  }
  text_add("");

 }

}
