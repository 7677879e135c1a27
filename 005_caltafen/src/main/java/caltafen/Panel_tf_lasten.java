package caltafen;

import zenrito.Combos.Box_lastart;
import zenrito.Combos.Box_mw_verfahren;
import zenrito.Editor.Double_Editor;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class Panel_tf_lasten extends JPanel
{

 Caltafen       data_last        = new Caltafen();
 // Konstanten
 private final int    nk2              = 2;                 // Dezimalst. bei Double
 @SuppressWarnings("unused")
private final int    nk3              = 3;

 private static final long serialVersionUID = 1L;

 private Double_Editor ed_fed          = null;
 private Double_Editor ed_qed          = null;

 private JLabel        l_einzellast    = null;

 private JLabel        l_streckenlast  = null;

 private Double_Editor ed_wandgew      = null;

 private JLabel        l_wandgewicht   = null;

 private JLabel        l_lastart       = null;

 Box_lastart           cb_lastart      = null;

 Box_mw_verfahren      cb_verfahren    = null;

 public Panel_tf_lasten()
 {

  super();

  // Wenn Panel sichtbar wird (nicht bei init)
  addAncestorListener(new AncestorListener()
  {
   public void ancestorAdded(AncestorEvent event)
   {
    ed_fed.requestFocus();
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
  cb_lastart = new Box_lastart();
   cb_lastart.setBounds(new Rectangle(120, 199, 249, 25));
  cb_verfahren = new Box_mw_verfahren();
  cb_verfahren.setBounds(new Rectangle(120, 229, 249, 25));
  l_lastart = new JLabel();
  l_lastart.setBounds(new Rectangle(12, 205, 93, 16));
  l_lastart.setText("Lastart");
  l_wandgewicht = new JLabel();
  l_wandgewicht.setBounds(new Rectangle(12, 138, 231, 16));
  l_wandgewicht.setText("Wandgewicht Mauerwerk (kN/m³)");
  l_streckenlast = new JLabel();
  l_streckenlast.setBounds(new Rectangle(12, 109, 231, 16));
  l_streckenlast.setText("Streckenlast p,Ed (kN/m)");
  l_einzellast = new JLabel();
  l_einzellast.setBounds(new Rectangle(12, 81, 231, 16));
  l_einzellast.setText("Einzllast F,Ed (kN)");
  this.setSize(620, 550);
  this.setLayout(null);
  this.add(cb_lastart, null);
  this.add(cb_verfahren, null);
  ed_fed = new Double_Editor(nk2);
  ed_fed.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_fed.setBounds(new Rectangle(288, 81, 80, 16));
  ed_fed.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_fed.check_minmax(0.1, 999999.0) == true)
    {
     ed_qed.requestFocusInWindow();
    }
   }
  });
  this.add(ed_fed);
  ed_qed = new Double_Editor(nk2);
  ed_qed.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_qed.setBounds(new Rectangle(288, 109, 80, 16));
  ed_qed.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_qed.check_minmax(0, 99999.0) == true)
    {
     ed_wandgew.requestFocusInWindow();
    }
   }
  });
  this.add(ed_qed);
  ed_wandgew = new Double_Editor(nk2);
  ed_wandgew.addFocusListener(new FocusAdapter()
  {
   public void focusLost(FocusEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  ed_wandgew.setBounds(new Rectangle(288, 140, 80, 16));
  ed_wandgew.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    if (ed_wandgew.check_minmax(0, 99.0) == true)
    {
     ed_fed.requestFocusInWindow();
    }
   }
  });
  this.add(ed_wandgew);
  cb_lastart.addItemListener(new ItemListener()
  {
   public void itemStateChanged(ItemEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  cb_verfahren.addItemListener(new ItemListener()
  {
   public void itemStateChanged(ItemEvent e)
   {
    firePropertyChange("grafik", false, true);
   }
  });
  this.add(l_einzellast, null);
  this.add(l_streckenlast, null);
  this.add(l_wandgewicht, null);
  this.add(l_lastart, null);

  JLabel lblLasten = new JLabel();
  lblLasten.setText("Lasten");
  lblLasten.setHorizontalAlignment(SwingConstants.CENTER);
  lblLasten.setForeground(SystemColor.textHighlight);
  lblLasten.setFont(new Font("Dialog", Font.PLAIN, 13));
  lblLasten.setBorder(BorderFactory.createRaisedBevelBorder());
  lblLasten.setBackground(Color.LIGHT_GRAY);
  lblLasten.setBounds(12, 13, 355, 34);
  this.add(lblLasten);

  JLabel lblBerechnungsart = new JLabel();
  lblBerechnungsart.setText("Berechnungsart");
  lblBerechnungsart.setBounds(new Rectangle(12, 205, 93, 16));
  lblBerechnungsart.setBounds(12, 233, 93, 16);
  this.add(lblBerechnungsart);

 }

 public void set_data(Caltafen daten)
 {
  data_last = daten;
  ed_fed.setValue(data_last.mw_fed);
  ed_qed.setValue(data_last.mw_ned);
  ed_wandgew.setValue(data_last.wandgewicht);
  cb_lastart.set_nr(Mw.mw_lastart);
  cb_verfahren.set_nr(Mw.solritra);
 }

 public Caltafen get_data()
 {
  Caltafen daten = data_last;
  data_last.mw_fed = ed_fed.getValue();
  data_last.mw_ned = ed_qed.getValue();
  data_last.wandgewicht = ed_wandgew.getValue();
  Mw.mw_lastart = cb_lastart.get_nr();
  Mw.solritra = cb_verfahren.get_nr();
  return daten;
 }

}
