/*
 * Opens a text window centered on the screen, in which callers build a report line by line.
 * add_text appends a string and a newline, and add_line appends a separator built once from
 * Mathe.set_string. textArea is public, so text can also be written to it directly.
 */
package zenrito.Dialog;

import zenrito.Mathe.Mathe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

public class Info extends JFrame {
  // graphic
  private static Image gif_logo = Toolkit.getDefaultToolkit()
  .getImage(Info.class.getResource("logo.gif"));
  public JTextArea textArea = new JTextArea();
  private JScrollPane scrollPane = new JScrollPane();
  private JPanel panel = new JPanel();
  private Dimension dim_sp;                 // Dimension der Teilfenster
  private final String txt_linie = Mathe.set_string ("=", 99);

  public Info() {
    initialize();
  }

  private void initialize() {
    setIconImage(gif_logo);
    setSize(750, 500);
    setTitle("TRAGWERK.EXAMPLE - Info");
    // DISPOSE_ON_CLOSE closes only this window, without ending the application.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    
    getContentPane().add(panel, BorderLayout.CENTER);

    dim_sp = new Dimension(720, 440);
    scrollPane.setPreferredSize(dim_sp);
    scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    scrollPane.setViewportView(textArea);
    panel.add(scrollPane);
    
    textArea.setLocale(Locale.GERMANY);
    textArea.setAutoscrolls(true);
    
    // Position und Masse
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2,
                     (screenSize.height - frameSize.height) / 2);
  }
  
  public void add_text(String text) {
    textArea.append(text);
    textArea.append("\n");
  }

  public void add_line() {
    textArea.append(txt_linie);
    textArea.append("\n");
  }
}
