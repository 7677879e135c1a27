/*
 * Shows a two-part status bar: a red message label on the left and a plain label on the right,
 * each filled by its own setter, which replaces the text.
 */
package zenrito.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

/**
 * <p>Beschreibung:<br>
 * Statuszeile im unteren Fenster.<br>
 * </p>
 */

public class Panel_status extends JPanel {
   public JLabel label_status = new JLabel("");
   public JLabel label_datei = new JLabel("");

   public Panel_status() {
      // status
      setLayout(new BorderLayout(0, 0));
      setBorder(new LineBorder(new Color(0, 0, 0)));
      // BorderLayout gives WEST and EAST components their preferred width and stretches only their
      // height, so both labels stay 500 pixels wide at the two ends.
      setPreferredSize(new Dimension(1280, 32));
      label_status.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
      label_status.setPreferredSize(new Dimension(500, 20));
      label_status.setForeground(Color.red);
      this.add(label_status, BorderLayout.WEST);
      label_datei.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
      label_datei.setPreferredSize(new Dimension(500, 20));
      this.add(label_datei, BorderLayout.EAST);
   }

   public void set_status(String text) {
      label_status.setText(text);
   }

   public void set_datei(String text) {
      label_datei.setText(text);
   }
}
