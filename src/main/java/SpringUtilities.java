import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for SpringLayout forms: a label beside its field, and a compact grid of cells.
 */
public class SpringUtilities
{
	/**
	 * A SpringLayout panel with the label beside the field; more cells may be added and laid out
	 * again with makeCompactGrid.
	 */
	public static JPanel makeFormPanel(String label, JComponent field)
	{
		JPanel panel = new JPanel(new SpringLayout());
		JLabel l = new JLabel(label);
		l.setLabelFor(field);
		panel.add(l);
		panel.add(field);
		makeCompactGrid(panel, 1, 2, 6, 6, 4, 4);
		return panel;
	}

	/**
	 * Lays the parent's components out in rows by cols cells, each column as wide as its widest
	 * cell and each row as tall as its tallest, and sizes the parent to fit them.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad)
	{
		// The parent must use SpringLayout and hold at least rows*cols components, filled row by
		// row; otherwise the cast or getComponent fails.
		SpringLayout layout = (SpringLayout) parent.getLayout();
		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++)
		{
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows; r++)
				width = Spring.max(width, layout.getConstraints(cell(parent, r, c, cols)).getWidth());
			for (int r = 0; r < rows; r++)
			{
				SpringLayout.Constraints k = layout.getConstraints(cell(parent, r, c, cols));
				k.setX(x);
				k.setWidth(width);
			}
			// x ends one pad past the last column: two columns 50 and 80 wide, initialX 6 and xPad
			// 4 give 6+50+4+80+4 = 144.
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}
		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++)
		{
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols; c++)
				height = Spring.max(height, layout.getConstraints(cell(parent, r, c, cols)).getHeight());
			for (int c = 0; c < cols; c++)
			{
				SpringLayout.Constraints k = layout.getConstraints(cell(parent, r, c, cols));
				k.setY(y);
				k.setHeight(height);
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}
		// Binding the parent's south and east edges to the last sums makes its preferred size
		// follow the grid.
		SpringLayout.Constraints p = layout.getConstraints(parent);
		p.setConstraint(SpringLayout.SOUTH, y);
		p.setConstraint(SpringLayout.EAST, x);
	}

	private static Component cell(Container parent, int row, int col, int cols)
	{
		return parent.getComponent(row * cols + col);
	}
}
