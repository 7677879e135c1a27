/*
 * Applet that shows a single button to open the main window. The frame is created together with
 * the applet, so its panels exist before init runs; a click centres it on the screen and brings it
 * to the front. destroy offers to save and logs out through window_schliessen, and main shows the
 * applet in a window through Applet_fenster.
 */
package evbezo;

import zenrito.gui.Applet_fenster;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;

public class applet_evbezo extends JApplet
	{

	private static final long	serialVersionUID	= 1L;
	private JButton				jButton				= null;
	Oberflaeche					frame				= new Oberflaeche();

	public static void main(String[] args)
		{
		Applet_fenster.zeigen(new applet_evbezo());
		}

	public void destroy()
		{
		frame.window_schliessen();
		}

	/**
	 * Initialise
	 * 
	 */
	public void init()
		{
		setSize(400, 100);
		setContentPane(getJButton());
		}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton()
		{
		if(jButton == null)
			{
			jButton = new JButton();
			jButton.setText("Querschnittswerte und Spannungen");

			jButton.addActionListener(
			new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
					{
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					// getSize returns a copy, so the clamping below changes only the position
					// calculation, not the frame size.
					Dimension frameSize = frame.getSize();

					if(frameSize.height > screenSize.height)frameSize.height = screenSize.height;
					if(frameSize.width > screenSize.width)frameSize.width = screenSize.width;

					// For example, a 1280 × 800 frame on a 1920 × 1080 screen sits at (320, 140);
					// on a screen smaller than the frame, the clamp gives (0, 0).
					frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
					frame.setVisible(true);
					frame.toFront();
					}
				});
			}
		return jButton;
		}
	}
