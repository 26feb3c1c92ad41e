import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and the files with the added extensions.
 */
public class ExampleFileFilter extends FileFilter
{
	private ArrayList extensions = new ArrayList();
	private String description = "";

	public void addExtension(String extension)
	{
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String d)
	{
		description = d;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean accept(File f)
	{
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// Folders always pass so the chooser can browse into them; a name with no dot, or with an
		// extension not added, is hidden. Case is ignored.
		return f.isDirectory() || (dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase()));
	}
}
