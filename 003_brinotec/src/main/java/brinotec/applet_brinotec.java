/*
 * Provides an applet whose only content is a button that opens the main Oberflaeche window centred
 * on screen. main starts the same applet through Applet_fenster.zeigen, and destroy closes the
 * window when the applet ends.
 */
package brinotec;

import zenrito.gui.Applet_fenster;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.WindowConstants;

public class applet_brinotec extends JApplet
{
	private static final long serialVersionUID = 1L;

	private JButton jButton = null;

  /**
   * One window instance is created together with the applet and reused on every button click.
   */
  Oberflaeche frame=new Oberflaeche();

	public applet_brinotec()
  {
    super();
  }

  public static void main(String[] args)
  {
    Applet_fenster.zeigen(new applet_brinotec());

  }

	@Override
	public void destroy()
	{
    // Closes the window that the button opened, so it does not outlive the applet.
    frame.window_schliessen();
	}


  public void init()
  {
    this.setSize(400, 100);
    this.setContentPane(getJButton());
  }

  private JButton getJButton()
  {
    // Creates the button lazily on first request. Later calls return the same instance and add no
    // second listener.
    if (jButton == null)
    {
      jButton = new JButton();
      jButton.setText("Vereinfachter Nachweis von Verformungen");
      jButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
          //Bildschirmgroesse ermitteln
          Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
          Dimension frameSize = frame.getSize();
          // Clamps the frame size to the screen so the centring offsets are never negative. For
          // example, a frame 1400 wide on a screen 1280 wide counts as 1280, which gives x = 0.
          if(frameSize.height > screenSize.height)
          {
            frameSize.height = screenSize.height;
          }
          if(frameSize.width > screenSize.width)
          {
            frameSize.width = screenSize.width;
          }
          frame.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
          frame.setVisible(true);
          frame.toFront();
        }
      });
    }
    return jButton;
  }
}
