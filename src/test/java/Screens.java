import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper for the Swing screens: closes every dialog that opens (typing input into its text
 * field and pressing the button named in press, if it has them) and keeps the texts it showed, finds components, and sends keys and
 * clicks to a map as the canvas does.
 */
public class Screens
{
	/**
	 * Written on the event thread by the closer and read by test threads, hence a copy-on-write
	 * list.
	 */
	public static final List seen = new CopyOnWriteArrayList();
	/**
	 * Set by the test thread and read on the event thread, so volatile.
	 */
	public static volatile String press = null;
	public static volatile String input = null;

	static
	{
		// A modal dialog blocks the code that opened it until closed; this thread closes showing
		// dialogs every 100 ms from the event thread, which keeps running under a modal dialog.
		Thread closer = new Thread()
		{
			public void run()
			{
				while (true)
				{
					try
					{
						Thread.sleep(100);
						SwingUtilities.invokeAndWait(new Runnable()
						{
							public void run()
							{
								Window[] windows = Window.getWindows();
								for (int i = 0; i < windows.length; i++)
									if (windows[i] instanceof Dialog && windows[i].isShowing())
										close((Dialog) windows[i]);
							}
						});
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		// Daemon, so the endless loop does not keep the JVM alive.
		closer.setDaemon(true);
		closer.start();
		SoundPlayer.precacheSounds();
	}

	private static void close(Dialog d)
	{
		texts(d);
		JTextComponent field = (JTextComponent) find(d, JTextComponent.class, null);
		if (input != null && field != null)
			field.setText(input);
		// With press null or no button of that text, the dialog is disposed instead.
		AbstractButton b = press == null ? null : (AbstractButton) find(d, AbstractButton.class, press);
		if (b != null)
			b.doClick();
		else
			d.dispose();
	}

	private static void texts(Container c)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
		{
			if (cs[i] instanceof JLabel)
				seen.add(((JLabel) cs[i]).getText());
			if (cs[i] instanceof Container)
				texts((Container) cs[i]);
		}
	}

	/**
	 * The first component of that type inside c whose text is the given one (any, if text is null).
	 */
	public static Component find(Container c, Class type, String text)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
		{
			// Depth first: a match inside an earlier child wins over later siblings.
			if (type.isInstance(cs[i]) && (text == null || text.equals(textOf(cs[i]))))
				return cs[i];
			if (cs[i] instanceof Container)
			{
				Component found = find((Container) cs[i], type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static String textOf(Component c)
	{
		if (c instanceof AbstractButton)
			return ((AbstractButton) c).getText();
		if (c instanceof JTextComponent)
			return ((JTextComponent) c).getText();
		return null;
	}

	/**
	 * The showing frame with that title, waiting for it a little.
	 */
	public static Frame frame(String title) throws InterruptedException
	{
		// 50 tries of 100 ms: about 5 seconds before giving up with null.
		for (int tries = 0; tries < 50; tries++)
		{
			Frame[] frames = Frame.getFrames();
			for (int i = 0; i < frames.length; i++)
				if (frames[i].isShowing() && title.equals(frames[i].getTitle()))
					return frames[i];
			Thread.sleep(100);
		}
		return null;
	}

	/**
	 * Types the answer into the frame's text field and presses its ready button.
	 */
	public static void answer(Frame f, String text)
	{
		((JTextComponent) find(f, JTextComponent.class, null)).setText(text);
		((AbstractButton) find(f, AbstractButton.class, "Click when ready!")).doClick();
	}

	/**
	 * Focuses the list and selects the entry, if a list is given, and clicks the button, all on the
	 * event thread as a user would, so that no focus event refreshes the list in between.
	 */
	public static void click(final javax.swing.JList list, final String entry, final AbstractButton b) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				if (list != null)
				{
					// Focus listeners run first, so any refresh they do happens before the
					// selection is made.
					java.awt.event.FocusListener[] ls = list.getFocusListeners();
					for (int i = 0; i < ls.length; i++)
						ls[i].focusGained(new java.awt.event.FocusEvent(list, java.awt.event.FocusEvent.FOCUS_GAINED));
					list.setSelectedIndex(((javax.swing.DefaultListModel) list.getModel()).indexOf(entry));
				}
				b.doClick();
			}
		});
	}

	/**
	 * Runs the call on the event thread: the screens call Client from there, and Client holds one
	 * connection at a time.
	 */
	public static <T> T onEdt(java.util.concurrent.Callable<T> call) throws Exception
	{
		java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<T>(call);
		SwingUtilities.invokeAndWait(task);
		// The task has already run, so get does not wait; an exception from call comes out as an
		// ExecutionException.
		return task.get();
	}

	public static void edt(Runnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(action);
	}

	public static void key(GameMap map, int code)
	{
		map.actor.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	public static void click(GameMap map, int x, int y)
	{
		map.actor.mouseClicked(new MouseEvent(new Canvas(), MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	public static Object field(Object o, String name) throws Exception
	{
		// getDeclaredField sees only fields declared in the object's own class, not inherited
		// ones.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
