/*
 * Small frame that shows a description string on a background image with a Start game button. The
 * constructor builds and shows the frame at once, and the button disposes it. getDisplay returns
 * null, as no panel is handed out.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LevelDescriptionUI extends JFrame implements Displayable, ActionListener 
{
    
    BackgroundPanel panel;
    JLabel story;
    JButton close = new JButton("Start game");
    
 	public LevelDescriptionUI(String desc) 
 	{
        ImageIcon img = new ImageIcon("images/defaultBGs/FinalUI.jpg");
		panel = new BackgroundPanel(img.getImage());
		Container con = getContentPane();
 		con.add(panel);
 		story = new JLabel(desc);
 		panel.add(story);
 		panel.add(close);
 		close.addActionListener(this);		
 		this.setTitle("Woop Woop Grandma What?");
		this.setBounds(100,100,300,150);
		// The close box does nothing, so the button is the only way to dismiss the window.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setVisible(true);
 	}
 	public JPanel getDisplay()
 	{
 	    return null;
 	}
 	public void actionPerformed(ActionEvent e)
 	{
 	    this.dispose();
 	}
 	public static void main(String[] args)
 	{
 		JFrame frame = new JFrame("Little Test");
 		ImageIcon img = new ImageIcon("images/defaultBGs/FinalUI.jpg");
 		Displayable text = new LevelDescriptionUI("lol");
 	}
}
