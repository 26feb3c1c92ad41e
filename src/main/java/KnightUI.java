/*
 * Frame declaring two message labels and a close button; the constructor leaves the frame empty
 * whatever hasWord is, and getDisplay returns null.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class KnightUI extends JFrame implements Displayable, ActionListener 
{

    BackgroundPanel panel;
    JLabel good = new JLabel("<HTML><B><font size += 2>My stars!<BR><B><font size += 2>You have won the day!");
    JLabel bad = new JLabel("<HTML>You don't got the word<BR>asdhuasdhuiaiush");
    JButton close = new JButton("Stop talking");
    
 	public KnightUI(boolean hasWord) 
 	{
 	}
 	public JPanel getDisplay()
 	{
 	    return null;
 	}
 	public void actionPerformed(ActionEvent e)
 	{
 	    // Any action event disposes the frame.
 	    this.dispose();
 	}
 	
}
