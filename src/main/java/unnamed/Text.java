/*
 * Reads text.dat into a table on the first get, then looks strings up by decimal id; unknown ids
 * give null.
 */
package unnamed;

import java.util.Hashtable;

// The game's strings, lines "id=text" of text.dat
public final class Text {
  
  private static Hashtable strings;
  
  public static String get(int id) {
    if (strings == null) {
      strings = new Hashtable();
      TextBundle.read(ResourceManager.open("text", ".dat"), strings);
    }
    return (String)strings.get(String.valueOf(id));
  }
}
