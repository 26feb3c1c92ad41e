import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class RandBattleUI extends JFrame implements Displayable, ActionListener {
  
  /**
   * Opens the battle window right away. The background file is looked up under images/.
   */
  public RandBattleUI(MiniGame m, String background) {
    myGame = m;
    MGUI MGUIC = myGame.createMGUI();
    
    //GridBagLayout lets you control the size, justification, and placement of separate elements
    GridBagLayout gridBag = new GridBagLayout();
    // These constraints are set up but never passed to any add call, so the layout uses its
    // default constraints.
    GridBagConstraints constraints = new GridBagConstraints();
    ImageIcon img = new ImageIcon("images/" + background);
    panel = new BackgroundPanel(gridBag, img.getImage());
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.weightx = 0.0;
    constraints.gridx = 0;  
    //fill: NONE -> paints highlights etc at preferred size rather than extending it to fill space
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridy = 0;
    
    Container con = getContentPane();
    con.add(panel);
    panel.add(MGUIC.getDisplay());
    setTitle("Oh no! A Random Battle!");
    setBounds(100,100,800,600);
    // The window ignores the close button. The mini game has to close it.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setVisible(true);    
    
  }
  
  MiniGame myGame;
  JPanel ans, ques;
  BackgroundPanel panel;
  
  public JPanel getDisplay(){
    return panel;
   
  }
  
  public void actionPerformed(ActionEvent e) {
   
  }
  
}
