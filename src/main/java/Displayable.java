/*
 * Contract for components that expose their UI as a JPanel.
 */
import javax.swing.JPanel;

public interface Displayable
{
    public JPanel getDisplay();
}
