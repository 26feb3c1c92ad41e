import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file by lines, words and integers, as GameMap reads its maps.
 */
public class EasyReader
{
	private BufferedReader in;

	public EasyReader(String fileName)
	{
		try
		{
			in = new BufferedReader(new FileReader(fileName));
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Cannot open " + fileName, e);
		}
	}

	/**
	 * Looks at the next character without using it up; mark(1) is enough because only one
	 * character is read before reset.
	 */
	private int peek() throws IOException
	{
		in.mark(1);
		int c = in.read();
		in.reset();
		return c;
	}

	/**
	 * The rest of the current line, or null at the end of the file.
	 */
	public String readLine()
	{
		try
		{
			// After readWord or readInt this gives what is left of that line, often the empty
			// string.
			return in.readLine();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * The next token, skipping white space and line ends; null at the end of the file.
	 */
	public String readWord()
	{
		StringBuffer word = new StringBuffer();
		try
		{
			// Blanks and line ends are skipped first, so a word may start on a later line; nothing
			// left gives null.
			while (peek() != -1 && Character.isWhitespace((char) peek()))
				in.read();
			while (peek() != -1 && !Character.isWhitespace((char) peek()))
				word.append((char) in.read());
		}
		catch (IOException e)
		{
		}
		return word.length() == 0 ? null : word.toString();
	}

	public int readInt()
	{
		// A word that is not a number throws NumberFormatException, and so does the end of the
		// file, where readWord gives null.
		return Integer.parseInt(readWord());
	}

	public boolean eof()
	{
		try
		{
			return peek() == -1;
		}
		catch (IOException e)
		{
			return true;
		}
	}

	public void close()
	{
		try
		{
			in.close();
		}
		catch (IOException e)
		{
		}
	}
}
