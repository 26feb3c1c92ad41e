import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Login panel. It keeps the server IP and port in an options file and sends LOGIN or EXIT events.
 */
public class LoginUI extends Observable implements MouseListener, ActionListener, Displayable
{
    /**
     * The action command of the exit button.
     */
    public static final String EXIT_BUTTON_COMMAND = "exit";	
    /**
     * The action command of the login button.
     */
    public static final String LOGIN_BUTTON_COMMAND = "login";
    
    /**
     * The index in the info array to the event command string.  Index 0.
     */
    public static final int EVENT_LOC = 0;
    /**
     * The index in the info array to the user name string. Index 1.
     */
    public static final int NAME_LOC = 1;
    /**
     * The index in the info array to the password string. Index 2.
     */
    public static final int PASS_LOC = 2;
    
    /**
     *  The index in the info array to the IP string.  Index 3
     */
    public static final int IP_LOC = 3;  
    
    /**
     *  The index in the info array to the port number.  Index 4
     */    
    public static final int PORT_LOC = 4;

    /**
     * The file name of the options file for this client
     */
    private static final String OPTIONS_FILE = "Client_Registry.xxx";
    /**
     * The default port to be used on first client startup.  Is also used if the options file is not properly formatted.
     */
    private static final String DEFAULT_PORT = "3000";
    /**
     * The default IP to be used on first client startup.  The loopback IP. Is also used if the options file is not properly formatted.
     */
    private static final String DEFAULT_IP = "127.0.0.1";
    
    /**
     * The name of the login button.
     */
    private static String loginName = "Login";
    /**
     * The name of the quit button.
     */
    private static String exitName = "Exit";
    
    /**
     * The field to enter the users name
     */
    private JTextField name;
    /**
     * The password field.
     */
    private JTextField password;
    
    /**
     * Field for the IP to connect to the server at.
     */
    private JTextField IP = null;
    
    /**
     * Field for the port to connect to the server at.
     */
    private JTextField port = null;
    
    private JPanel myPanel;
    
    
    public LoginUI()
    {
        BufferedReader buffy = null;
        try 
        {
            buffy = new BufferedReader(new FileReader(OPTIONS_FILE));
        }
        catch(FileNotFoundException ex) 
        {
            // A missing file gets defaults written to it, and buffy stays null, so the default
            // fields below are used.
            writeOptionsFile(DEFAULT_IP,DEFAULT_PORT);
        }

        // Either branch must create IP and port before makeDisplay, which puts them on the options
        // tab.
        if(buffy != null)
        {
            readOptionsFile(buffy);
        }
        else
        {
            IP = new JTextField(DEFAULT_IP,12);
            port = new JTextField(DEFAULT_PORT,4);
        }
        
        //Get a text fields
        name = new JTextField(10);
        // A JPasswordField hides the typed text, but getText still returns it as plain text.
        password = new JPasswordField(10);        
        myPanel = new JPanel();
        makeDisplay(); 
        myPanel.setVisible(true);
        myPanel.setOpaque(true);
    }
    
    private void makeDisplay()
    {
        //Start laying things out
        myPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        

        //Add the login/options tabs
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 2;
        c.weighty = 0;
        
        c.fill = GridBagConstraints.HORIZONTAL;
        
        c.gridx = 0;
        c.gridy = 0;
        myPanel.add(createLoginOptPanel(),c);
        c.gridwidth = 1;
        
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTH;
        c.gridx = 1;
        c.gridy = 1;
        c.weighty = 0;
        myPanel.add(createButtonPanel(),c);
        c.gridx = 0;
        c.gridy = 2;
        c.weighty = 1;
        // The spacer takes the leftover vertical space, which keeps the tabs and buttons at the
        // top.
        c.gridheight = 2;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.BOTH;
        JPanel spacer = new JPanel();
        spacer.setOpaque(false);
        myPanel.add(spacer, c);
    }
    
    public JPanel getDisplay()
    {
        return myPanel;
    }
    
    /**
     * This method is used to update the options file for this client.
     * It is written when the file is missing and when the user exits.
     * @param ip a String represeting the IP of the server to connect to.
     * @param port a String representing the port number of the server to connect to.
     */
    private void writeOptionsFile(String ip, String port)
    {
        try 
        {
            BufferedWriter fileOut = new BufferedWriter(new FileWriter(OPTIONS_FILE));
            fileOut.write("SERVERIP="+ip);
            fileOut.newLine();
            fileOut.write("SERVERPORT="+port);
            fileOut.newLine();
            fileOut.flush();
            fileOut.close();
        }
        catch (IOException except) 
        {
            System.err.println("Error: There was a problem" +
                    "writing to the options file.");
        }
    }
    
    /**
     * This method is simply to read file that has already been opened.  Lines
     * that are not properly formatted fall back to the defaults.
     * @param reader the already open BufferedReader for the options file.
     */
    private void readOptionsFile(BufferedReader reader)
    {
        try
        {
            String sLine = reader.readLine();
            if(sLine != null && sLine.startsWith("SERVERIP="))
            {
                // The value follows the prefix, so 9 is the length of "SERVERIP=" and 11 below is
                // the length of "SERVERPORT=".
                IP = new JTextField(sLine.substring(9,sLine.length()),12);
            }
            else
            {// Not properly formated
                IP = new JTextField(DEFAULT_IP,12);
            }
            sLine = reader.readLine();
            if(sLine != null && sLine.startsWith("SERVERPORT="))
            {
                port = new JTextField(sLine.substring(11,sLine.length()),12);
            }
            else
            {// Not properly formated
                port = new JTextField(DEFAULT_PORT,12);
            }
            reader.close();
        }
        catch(IOException ex) 
        {
            // If reading fails before assignment, IP or port stay null and makeDisplay will fail.
            System.err.println("Error: There was a problem" +
                    "reading from the options file.");
        }
    }

    /**
     * This methods creates the login and exit buttons for the screen.
     * @return a JPanel containing the two buttons and thier lables
     */
    private JPanel createButtonPanel()
    {
        JButton loginButton = new JButton(loginName);
        // The same constant is compared by reference in actionPerformed.
        loginButton.setActionCommand(LOGIN_BUTTON_COMMAND);
        loginButton.addActionListener(this);
        JButton exitButton = new JButton(exitName);
        exitButton.setActionCommand(EXIT_BUTTON_COMMAND);
        exitButton.addActionListener(this);
        JPanel buttonStorage = new JPanel();
        buttonStorage.add(loginButton);
        buttonStorage.add(exitButton);
        buttonStorage.setOpaque(false);
        return buttonStorage;
    }

    private JTabbedPane createLoginOptPanel()
    {
        
        JTabbedPane tmpPane = new JTabbedPane();
        tmpPane.addTab("Login",null,createLogin(),"");
        tmpPane.addTab("Options",null,createOptions(),"");
        return tmpPane;
    }

    private JPanel createOptions() 
    {
        JPanel thePanel = new JPanel();
        thePanel.setLayout(new GridBagLayout());
        thePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder("Options"),
                BorderFactory.createEmptyBorder(5,5,5,5)));
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        thePanel.add(SpringUtilities.makeFormPanel("IP:          ",IP),c);
        c.gridx = 0;
        c.gridy = 1;
        thePanel.add(SpringUtilities.makeFormPanel("Port:      ",port),c);
        return thePanel;
    }

    private JPanel createLogin()
    {
        JPanel thePanel = new JPanel();
        thePanel.setLayout(new GridBagLayout());
        thePanel.setBorder(BorderFactory.createCompoundBorder(
                                           BorderFactory.createTitledBorder("Login"),
                                           BorderFactory.createEmptyBorder(5,5,5,5)));
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.weighty = 0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        c.gridy = 0;
        // Pressing Enter in either field fires the same handler, and its non-exit path sends a
        // login.
        name.addActionListener(this);
        thePanel.add(SpringUtilities.makeFormPanel("Name:          ",name),c);
        c.gridy = 1;
        thePanel.add(SpringUtilities.makeFormPanel("Password:  ", password),c);
        password.addActionListener(this);
        return thePanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        // setChanged is required before either notifyObservers call below.
        setChanged();
        // Compared with == because the button's command is this same constant; Enter in a text
        // field carries other text and falls through to the login branch.
        if(e.getActionCommand() == EXIT_BUTTON_COMMAND)
        {
            // Saves the current options only on exit, not on login.
            writeOptionsFile(IP.getText(),port.getText());
            DisplayableEvent event = new DisplayableEvent(DisplayableEvent.EXIT_EVENT,null); 
            notifyObservers(event);
        }
        else
        {
            // Index EVENT_LOC (0) is left null; the array length of 5 covers PORT_LOC.
            String[] event_extra = new String[5];
            event_extra[NAME_LOC] = name.getText();
            event_extra[PASS_LOC] = password.getText();
            event_extra[IP_LOC] = IP.getText();
            event_extra[PORT_LOC] = port.getText();
            DisplayableEvent event = new DisplayableEvent(DisplayableEvent.LOGIN_EVENT,event_extra); 
            notifyObservers(event);
        }
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }
    
    
    
    public static void main(String args[]) throws Exception
    {
        JFrame f = new JFrame();
        Container pane = f.getContentPane();

        f.setSize(385,200);
        LoginUI test = new LoginUI();
        JPanel test2 = test.getDisplay();
        test2.setBackground(Color.red);
        pane.add(test2);
        test.addObserver(new Observer()
          {
             public void update(Observable obj, Object arg)
             {
             
             }
          }
        );
        f.setBackground(Color.red);
        f.pack();
        f.setVisible(true);
    }
}
