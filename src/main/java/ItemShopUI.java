/*
 * Shop panel where a Student spends money on an avatar. The constructor fills a list with one
 * picture-and-price entry for each avatar number from 0 to 10. Beside the list it shows the
 * student's current avatar and gold. The panel can be embedded through getDisplay or shown in its
 * own frame through displayInterface. Buy and Exit both reach actionPerformed, which edits the
 * Student directly, redraws the side panel and notifies observers: an Integer after a purchase,
 * null on exit.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ItemShopUI extends Observable implements Displayable, ActionListener
{
    private static final int FRAME_SIZE_X = 400;
    private static final int FRAME_SIZE_Y = 400;
    /**
     * Prices indexed by avatar number, in step with DESCRIPTION and the image files; slots 0 and
     * 10 are never assigned and keep the int default 0, so those entries show $0.
     */
    private static final int[] COST = new int[11];
    private static final String[] DESCRIPTION = new String[11];
    //Cost of each item:
    static
    {
        COST[1] = 100;
        COST[2] = 600;
        COST[3] = 900;
        COST[4] = 900;
        COST[5] = 900;
        COST[6] = 1200;
        COST[7] = 1200;
        COST[8] = 1200;
        COST[9] = 5000;
    }
    static 
    {
        DESCRIPTION[0] = "No Clothes";
        DESCRIPTION[1] = "Stolen from Fire Emblem";
        DESCRIPTION[2] = "Noble Knight";
        DESCRIPTION[3] = "Water Knight";
        DESCRIPTION[4] = "Fire Knight";
        DESCRIPTION[5] = "Evil Knight";
        DESCRIPTION[6] = "Red t-shrit and jeans";
        DESCRIPTION[7] = "Orange t-shirt and khakis";
        DESCRIPTION[8] = "Blue t-shirt and sweatpants";
        DESCRIPTION[9] = "A duck!!!";
        DESCRIPTION[10] = "Mr. Arrowhead";
    }
    private JFrame mamaFrame;
    
    private BackgroundPanel mainPanel;
    private DefaultListModel listContents;
    private JList listItems;
    private JLabel avatar, gold;
    private Student student;
    
    /**
     * True only after displayInterface builds mamaFrame; while false the panel is assumed to sit
     * inside another JFrame, which Exit finds by walking up the parents.
     */
    private boolean ownFrame;
    
    /**
     * One label is reused to paint every cell; it is made opaque because a JLabel is transparent
     * by default and the red or white background would not show.
     */
    private static class ImageRenderer extends JLabel implements ListCellRenderer{
        final ItemShopUI owner;
        public ImageRenderer(ItemShopUI owner)
        {
            this.owner = owner;
            setOpaque(true);
        }
        public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
        {
            // Model entries are JLabels, so their icon and text are copied onto this renderer; any
            // other value falls back to its toString.
            if(value instanceof JLabel)
            {
                setPreferredSize(new Dimension(256,128));
                setIcon(((JLabel)value).getIcon());
                setText(((JLabel) value).getText());
            }
            else
            {
                setText(value.toString());
            }
            setBackground(isSelected ? Color.red : Color.white);
            setForeground(isSelected ? Color.white : Color.black);
            return this;
        }
    }
    
    public ItemShopUI(Student stud)
    {
        student = stud;
        mainPanel = new BackgroundPanel(new BorderLayout());
        JTabbedPane tabPane = new JTabbedPane(JTabbedPane.TOP);
        listContents = new DefaultListModel();
        
        // List index equals avatar number because entry i takes image i, DESCRIPTION[i] and
        // COST[i]; Buy uses the selected index directly both as the new avatar and as the price
        // index.
        for(int i = 0; i < 11; i++)
        {
            ImageIcon rawIcon = new ImageIcon("images/avatars/" +i+"d.gif");
            ImageIcon scaledIcon = new ImageIcon(rawIcon.getImage().getScaledInstance(128,128, Image.SCALE_DEFAULT));
            // HTML puts the description and the price on two lines, for example Noble Knight above
            // $600.
            JLabel theItem = new JLabel("<HTML>" +DESCRIPTION[i] + "<br>$"+COST[i] +"</HTML>",scaledIcon,SwingConstants.LEFT);
            listContents.addElement(theItem);
        }
        listItems = new JList();
        listItems.setCellRenderer(new ImageRenderer(this));
        listItems.setModel(listContents);
        listItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listItems.setSelectedIndex(-1);
        JScrollPane itemPane = new JScrollPane(listItems);
        tabPane.add("Avatars",itemPane);
        
        JPanel buttonPanel = new JPanel(new GridLayout(1,3));
        JButton butty = new JButton("Buy");
        // Both buttons share this listener; actionPerformed tells them apart by their labels,
        // which serve as the default action commands.
        butty.addActionListener(this);
        JButton butkus = new JButton("Exit");
        butkus.addActionListener(this);
        buttonPanel.add(butty);
        buttonPanel.add(butkus);
        
        JPanel rightSide = new JPanel(new GridLayout(3,0));
        JLabel yourAvaTxt = new JLabel("<HTML>Your<br>Avatar:</HTML>");
        yourAvaTxt.setBorder(new EmptyBorder(64,0,0,0));
        ImageIcon avatarIcon = new ImageIcon("images/avatars/"+stud.getAvatar()+"d.gif");
        Image resize = avatarIcon.getImage().getScaledInstance(64,64,Image.SCALE_DEFAULT);
        avatar = new JLabel(new ImageIcon(resize));
        gold = new JLabel("<HTML>Your Gold<br>$"+stud.getMoney()+"</HTML>"); 
        
        rightSide.add(yourAvaTxt);
        rightSide.add(avatar);
        rightSide.add(gold);
        
        mainPanel.add(tabPane,"Center");
        mainPanel.add(buttonPanel,"South");
        mainPanel.add(rightSide,"East");
    }
    public JPanel getDisplay()
    {
        return mainPanel;
    }
    public void displayInterface()
    {
        ownFrame = true;
        mamaFrame = new JFrame("The Item Shop");
        // The window's close box does nothing, so closing goes through Exit and its notification.
        mamaFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mamaFrame.setSize(FRAME_SIZE_X,FRAME_SIZE_Y);
        mamaFrame.getContentPane().add(mainPanel);
        mamaFrame.setVisible(true);
    }
    public void actionPerformed(ActionEvent e)
    {
        String buttonHit = e.getActionCommand();
        if(buttonHit.equals("Buy"))
        {
            int index = listItems.getSelectedIndex();
            int money = student.getMoney();
            // index != -1 is tested first, so COST[-1] is never read; the other tests refuse the
            // avatar already worn and any price above the balance. With 1000 gold, index 3 (900)
            // passes and index 6 (1200) is refused.
            if((index != -1) && (student.getAvatar() !=index) && (money >= COST[index]))
            {
                student.setMoney(money - COST[index]);
                student.setAvatar(index);
                refreshInfo();
                // Observable delivers notifyObservers only when setChanged was called since the
                // last notification.
                setChanged();
                notifyObservers(new Integer(StudentUI.AVATAR_CHANGE));
            }
        }
        if(buttonHit.equals("Exit"))
        {
            if(!ownFrame)
            {
                Container source = (Container) e.getSource();
                // Climbs from the clicked button through its containers until reaching the one
                // whose parent is a JFrame, then disposes that frame.
                while(!(source.getParent() instanceof JFrame))
                {
                    source = source.getParent();
                }
                JFrame masterFrame = (JFrame) source.getParent();
                masterFrame.dispose();
            }
            else
            {
                mamaFrame.dispose();
            }
            setChanged();
            // A null argument marks the exit, as opposed to the Integer sent after a purchase.
            notifyObservers(null);
        }
    }
    /**
     * Reloads the 64x64 avatar picture and the gold text from the Student, so the side panel
     * matches the balance just deducted.
     */
    private void refreshInfo()
    {
        ImageIcon avatarIcon = new ImageIcon("images/avatars/"+student.getAvatar()+"d.gif");
        Image resize = avatarIcon.getImage().getScaledInstance(64,64,Image.SCALE_DEFAULT);
        avatar.setIcon(new ImageIcon(resize));
        gold.setText("<HTML>Your Gold<br>$"+student.getMoney()+"</HTML>");
    }
    public static void main(String[] args)
    {
        Student bob = new Student("All","Your","Base");
        bob.setMoney(20000);
        ItemShopUI test = new ItemShopUI(bob);
        test.displayInterface();
    }
}
