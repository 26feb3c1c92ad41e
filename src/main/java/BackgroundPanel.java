/*
 * A JPanel that paints an optional image at its top-left corner, drawn at the image's own size
 * without scaling, behind its child components. Each constructor mirrors one of JPanel's and sets
 * the panel non-opaque. The image can be set when the panel is built or replaced later.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A simple special-purpose panel that supports backgrounds and little else.
 */

public class BackgroundPanel extends JPanel
{
	// Your basic background panel

	private Image myBackground;

	public BackgroundPanel()
	{
		super();
		setOpaque(false);

	}

	public BackgroundPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		setOpaque(false);
	}

	public BackgroundPanel(LayoutManager l)
	{
		super(l);
		setOpaque(false);
	}

	public BackgroundPanel(java.awt.Image i)
	{
		super();
		setOpaque(false);
		myBackground = i;
	}

	public BackgroundPanel(boolean isDoubleBuffered, java.awt.Image i)
	{
		super(isDoubleBuffered);
		setOpaque(false);
		myBackground = i;
	}

	public BackgroundPanel(LayoutManager l, java.awt.Image i)
	{
		super(l);
		setOpaque(false);
		myBackground = i;
	}

	public BackgroundPanel(LayoutManager l, boolean isDoubleBuffered)
	{
		super(l, isDoubleBuffered);
		setOpaque(false);
	}

	public BackgroundPanel(LayoutManager l, boolean isDoubleBuffered,
			java.awt.Image i)
	{
		super(l, isDoubleBuffered);
		setOpaque(false);
		myBackground = i;
	}

	/**
	 * Passing null removes the background on the next repaint.
	 */
	public void setBackgroundImage(java.awt.Image i)
	{
		myBackground = i;
		repaint();
	}

	/**
	 * The image is drawn before super.paintComponent; because the panel is not opaque, the
	 * superclass does not fill the background over it.
	 */
	public void paintComponent(Graphics g)
	{
		if ((myBackground != null))
		// If a background is set
		{
			// With a null observer, only the part of the image already loaded at this moment is
			// drawn.
			g.drawImage(myBackground, 0, 0, null); // Draw it and forget it
		}

		super.paintComponent(g);
		// Paint other stuff and forget it
	}

	/**
	 * Test application, lol
	 */

	public static void main(String args[])
	{
		// Demo: shows the cave image as the background of an otherwise empty window.
		javax.swing.JFrame f = new javax.swing.JFrame("Poop LOL");
		f.setSize(200, 300);
		f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		ImageIcon i = new ImageIcon("images/cave.gif");
		BackgroundPanel b = new BackgroundPanel(i.getImage());
		f.getContentPane().add(b);
		f.setVisible(true);
	}
}
