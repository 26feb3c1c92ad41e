/*
 * Letter challenge window built on RandBattleUI with its own title; getDisplay returns the
 * inherited panel and action events are ignored.
 */
import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class LetterUI extends RandBattleUI
{
    
    public LetterUI(MiniGame m, String background)
    {
        super(m,background);
        this.setTitle("A Letter Challenge!");
    }
    public JPanel getDisplay()
    {
       return panel;
    }
    public void actionPerformed(ActionEvent e)
    {
        
    }
    
    public static void main(String[] args)
    {
        
    }

}
