package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

// The wrapper's texts: lines "language.key=text" in a UTF-8 resource
final class TextBundle {

	private final Hashtable texts = new Hashtable();
	private String lang;

	public TextBundle(final String resource) {
		// A missing resource gives a null stream, which makes the reader's constructor throw; the
		// catch below then leaves the table empty.
		read(TextBundle.class.getResourceAsStream(resource), texts);
	}

	// Reads the "key=text" lines of a resource into the table
	static void read(final InputStream in, final Hashtable table) {
		try {
			final InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			final StringBuffer line = new StringBuffer();
			int ch;
			do {
				ch = reader.read();
				// End of stream also ends a line, so a last line without a newline is still read;
				// trim drops a trailing '\r'.
				if (ch == '\n' || ch == -1) {
					final String s = line.toString().trim();
					final int eq = s.indexOf('=');
					// Lines without '=' or with an empty key are skipped; a repeated key keeps its
					// last text.
					if (eq > 0) {
						table.put(s.substring(0, eq), s.substring(eq + 1));
					}
					line.setLength(0);
				} else {
					line.append((char)ch);
				}
			} while (ch != -1);
			reader.close();
		} catch (Exception ex) {}
	}

	// Picks the language, when the bundle has it
	public void setLanguage(final String lang) {
		// A language counts only if it has key "a"; otherwise getString falls back to "en".
		this.lang = texts.containsKey(lang + ".a") ? lang : null;
	}

	public String getLanguage() {
		return lang;
	}

	public String getString(final String key) {
		return (String)texts.get((lang != null ? lang : "en") + "." + key);
	}
}
