/*
 * Shows three stacked lines: position, project, and a red status message. All labels are static,
 * so the static setters can update them from anywhere without a panel reference; Verwaltung, for
 * example, reports dialog errors through set_statusbar. The label texts are built from
 * Verwaltung's static fields.
 */
package zenrito.Verwaltung;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class Status_Panel extends JPanel 
{
  /**
   * These are static and shared by every instance, so jbInit adds the same label objects each time
   * a panel is built.
   */
  static JLabel statusBar = new JLabel();
  static JLabel label1 = new JLabel();
  static TitledBorder titledBorder1;
  static JLabel label2 = new JLabel();
  static String txt = new String();
  
  public Status_Panel() 
  {
    try 
    {
      jbInit();
    }
    catch(Exception ex) 
    {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception 
  {
    // Three rows with zero columns give one column, filled top to bottom as position, project,
    // status.
    GridLayout gridLayout1 = new GridLayout();
    gridLayout1.setRows(3);
    statusBar.setForeground(Color.red);
    statusBar.setBorder(BorderFactory.createRaisedBevelBorder());
    statusBar.setPreferredSize(new Dimension(100, 19));
    statusBar.setVerticalAlignment(SwingConstants.CENTER);
    this.setLayout(gridLayout1);
    this.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setSize(new Dimension(505, 80));
    this.setOpaque(true);
    this.setPreferredSize(new Dimension(400, 70));
    label1.setText("Projekt:");
    label2.setText("Positiion");
    this.add(label2, null);
    this.add(label1, null);

    this.add(statusBar, null);
  }
 public static void set_label1()
 {
   // This reads Verwaltung.pro_pfad and pro_text at call time, so call it again after those fields
   // change.
   txt = "Projekt:  " + Verwaltung.pro_pfad + "   " + Verwaltung.pro_text;
   label1.setText(txt);
 }
 public static void set_label2()
 {
   txt = "Position:  " + Verwaltung.pro_pfad + Verwaltung.sep_char + Verwaltung.pos_datei + "   " + Verwaltung.pos_name ;
   label2.setText(txt);
 }
  public static void set_statusbar(String text)
  {
    statusBar.setText(text);
    // Every status message also sounds the system beep; clear_statusbar is silent.
    Toolkit.getDefaultToolkit().beep(); 
  }
  public static void clear_statusbar()
  {
    statusBar.setText("");
  }
}
