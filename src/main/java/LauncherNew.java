/*
 * Starts the client: one 1024x768 frame shows the login panel under a title image, and this object
 * observes the login panel. A login event points Client at the entered IP and port and asks it for
 * a User. On success the login frame is hidden and the user's own UI is shown. A logout from that
 * user sends its state back and shows the login frame again. Speaker allocation and sound
 * precaching run on two background threads that the constructor starts.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class LauncherNew implements Observer
{

    private User theUser;
    private LoginUI loginScreen;
    private UserUI userScreen;
    private JFrame theFrame;
    /**
     * The file name of the title image file 
     */
    private static final String TITLE_IMAGE = "title.gif";
    
    public LauncherNew()
    { 
        theFrame = new JFrame();
        theFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Container theDisplay = theFrame.getContentPane();
        theFrame.setSize(1024,768);
        theDisplay.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        theDisplay.setBackground(Color.white);
        
        //Add the login UI to the screen
        loginScreen = new LoginUI();
        JPanel loginSetup = loginScreen.getDisplay();
        loginSetup.setBackground(Color.white);
        c.gridx = 3;
        c.gridy = 1;
        // The login panel sits in column 3 of row 1 and takes all spare width.
        c.weightx = 1;
        c.weighty = 0;
        theDisplay.add(loginSetup,c);

        
        //Add the title image
        c.weightx = 0;
        // The title spans three columns of row 0 and takes all spare height; it is scaled to
        // 640x480 below.
        c.weighty = 1;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 3;
        ImageIcon titleIcon = new ImageIcon("images/"+TITLE_IMAGE);
        titleIcon.setImage(titleIcon.getImage().getScaledInstance(640, 480, Image.SCALE_DEFAULT));
        theDisplay.add(new JLabel(titleIcon),c);

        
        loginScreen.addObserver(this);
        theFrame.setVisible(true);
        //Start the thread that allocates the speakers
        Thread loadVoice = new Thread()
        {
            @Override
            public void run()
            {
                Speaker.myVoice.allocate();
            }
        };
        loadVoice.start();
        
        //Caches all the sounds we will play
        Thread precacheSounds = new Thread(){
        	@Override
        	public void run(){
        		SoundPlayer.precacheSounds();
        	}
        };
        precacheSounds.start();
    }
    
    
    public void update(Observable o, Object arg)
    {
        // The cast assumes every notification carries a DisplayableEvent; anything else throws
        // ClassCastException.
        DisplayableEvent event = (DisplayableEvent) arg;
        // Sources are told apart by identity; anything other than the login screen is handled as
        // the logged-in user, which is registered as an observable after a successful login.
        if(o == loginScreen)
        {
            if(event.getText().equals(DisplayableEvent.EXIT_EVENT))
            {
                System.exit(1);
            }
            else if(event.getText().equals(DisplayableEvent.LOGIN_EVENT))
            {
                String[] event_info = (String[])event.getInfo();
                Client.setIP(event_info[LoginUI.IP_LOC]);
                // The port text must parse as an int, otherwise Integer.parseInt throws
                // NumberFormatException.
                Client.setPort(Integer.parseInt(event_info[LoginUI.PORT_LOC]));
                theUser = Client.getUser(event_info[LoginUI.NAME_LOC],event_info[LoginUI.PASS_LOC]);
                // A null User means the name or password was refused; the login frame stays up and
                // an error dialog is shown.
                if(theUser != null)
                {
                    theUser.initUI();
                    theUser.addObserver(this);
                    // The login frame is only hidden, not disposed, so a logout can show it again.
                    theFrame.setVisible(false);
                    theUser.userUI.display(); 
                }
                else
                {
                	JOptionPane.showMessageDialog(null, "Invalid username/password. Please try again.", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        else//event is from user screen object 
        {
            if(event.getText().equals(DisplayableEvent.LOGOUT_EVENT))
            {
                theUser.hideUI();
                Client.sendUserUpdate(theUser);
                theFrame.setVisible(true);
                theUser = null;
            }
        }
    }
    
    public static void main(String[] args)
    {
        new LauncherNew();
     }

}
