import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel that stacks the components added to it and shows one at a time.
 */
public class CardPanel extends JPanel
{
	private CardLayout cards = new CardLayout();

	public CardPanel()
	{
		setLayout(cards);
	}

	public Component add(Component card)
	{
		super.add(card, key(card));
		return card;
	}

	public void showCard(Component card)
	{
		cards.show(this, key(card));
	}

	private static String key(Component card)
	{
		return String.valueOf(System.identityHashCode(card));
	}
}
