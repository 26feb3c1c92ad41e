import java.awt.Image;
import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * A spelling word with its definition, hint, pronunciation, picture and common misspellings.
 * Words are ordered by spelling; equals stays Object's, so a copy is a different word.
 */
public class Word implements Comparable, Serializable
{
	private String spelling;
	private String hint = "";
	private String def = "";
	private String audio;
	private String imagePath = "";
	// The picture travels with the word, since a path only means something on one machine.
	private ImageWrapper image = null;
	private ArrayList mistakes = new ArrayList();

	public Word(String spell) throws InvalidWordException
	{
		setSpelling(spell);
		// The pronunciation starts out as the spelling itself.
		audio = spell;
	}

	public Word(Word w) throws InvalidWordException
	{
		this(w.spelling);
		hint = w.hint;
		def = w.def;
		audio = w.audio;
		imagePath = w.imagePath;
		// The picture wrapper is shared with the source word; the misspellings go into this word's
		// own list.
		image = w.image;
		mistakes.addAll(w.mistakes);
	}

	public Word(String spell, String definition, String hintText, String pronunciation, String[] misspellings) throws InvalidWordException
	{
		this(spell);
		def = definition;
		hint = hintText;
		audio = pronunciation;
		// A null misspellings array throws NullPointerException.
		addMistake(misspellings);
	}

	/**
	 * Only letters are allowed; anything else, or an empty spelling, leaves the old spelling.
	 */
	public void setSpelling(String spell) throws InvalidWordException
	{
		// One or more ASCII letters: "don't", "" and accented letters are all refused.
		if (spell == null || !spell.matches("[a-zA-Z]+"))
			throw new InvalidWordException("Not a valid spelling: \"" + spell + "\". Use letters only.");
		spelling = spell;
	}

	public String getSpelling()
	{
		return spelling;
	}

	public void setHint(String h)
	{
		hint = h;
	}

	public String getHint()
	{
		return hint;
	}

	public void setDef(String d)
	{
		def = d;
	}

	public String getDef()
	{
		return def;
	}

	public void setAudio(String a)
	{
		audio = a;
	}

	public String getAudio()
	{
		return audio;
	}

	/**
	 * Loads the picture at path; when there is no such file the old path and picture stay.
	 */
	public void setImagePath(String path) throws ImageNotFoundException
	{
		if (path == null || !new File(path).isFile())
			throw new ImageNotFoundException("No image at " + path);
		image = new ImageWrapper(new ImageIcon(path).getImage());
		imagePath = path;
	}

	public String getImagePath()
	{
		return imagePath;
	}

	public Image getImage()
	{
		return image == null ? null : image.getImage();
	}

	public void addMistake(String m)
	{
		mistakes.add(m);
	}

	public void addMistake(String[] m)
	{
		for (int i = 0; i < m.length; i++)
			addMistake(m[i]);
	}

	public void removeMistake(String m)
	{
		mistakes.remove(m);
	}

	public int numMistakes()
	{
		return mistakes.size();
	}

	public Object[] getMistakes()
	{
		return mistakes.toArray();
	}

	public int compareTo(Object o)
	{
		// Comparing with anything but a Word throws ClassCastException; case counts, so "Zoo"
		// sorts before "apple".
		return spelling.compareTo(((Word) o).spelling);
	}

	/**
	 * Spelling, definition, hint, audio, image path and the misspellings, each URL-encoded and
	 * separated by ';', so that readWord can read it back.
	 */
	public String toString()
	{
		// Encoding turns each ';' inside a field into %3B, so splitting on ';' cannot cut a field:
		// "ox" defined as "a;b" begins "ox;a%3Bb;".
		StringBuffer s = new StringBuffer(encode(spelling));
		String[] rest = { def, hint, audio, imagePath };
		for (int i = 0; i < rest.length; i++)
			s.append(';').append(encode(rest[i]));
		for (int i = 0; i < mistakes.size(); i++)
			s.append(';').append(encode((String) mistakes.get(i)));
		return s.toString();
	}

	public static Word readWord(String s) throws InvalidWordException, ImageNotFoundException
	{
		// The -1 limit keeps trailing empty fields, so a word with no misspellings and no image
		// path still has five fields.
		String[] f = s.split(";", -1);
		for (int i = 0; i < f.length; i++)
			f[i] = decode(f[i]);
		Word w = new Word(f[0]);
		w.def = f[1];
		w.hint = f[2];
		w.audio = f[3];
		// An empty path means no picture; a stored path with no file there makes the whole read
		// fail with ImageNotFoundException.
		if (!f[4].equals(""))
			w.setImagePath(f[4]);
		for (int i = 5; i < f.length; i++)
			w.addMistake(f[i]);
		return w;
	}

	private static String encode(String s)
	{
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static String decode(String s)
	{
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}
}
