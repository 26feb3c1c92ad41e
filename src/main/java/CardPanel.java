import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that stacks the components added to it and shows one at a time.
 */
public class CardPanel extends JPanel
{
	public CardPanel()
	{
		setLayout(new CardLayout());
	}

	/**
	 * Keys each card by the component count before it is added, so the first card is "0" and the
	 * second "1".
	 */
	public Component add(Component card)
	{
		super.add(card, String.valueOf(getComponentCount()));
		return card;
	}

	/**
	 * Shows the card and hides the others; a card may have made itself visible already.
	 */
	public void showCard(Component card)
	{
		Component[] cards = getComponents();
		for (int i = 0; i < cards.length; i++)
			cards[i].setVisible(cards[i] == card);
		revalidate();
		repaint();
	}
}
