/*
 * Opens resources at the archive root by name plus extension, and whenever the name is in the
 * trigger list, starts the wrapper's trigger timer with that entry's index.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

// The game's resources; a request of a wrapper trigger's resource counts for that trigger
public final class ResourceManager {
  
  private static Vector triggers;
  
  public static void setTrigger(WrapperMIDlet midlet, Vector names) {
    triggers = names;
  }
  
  public static InputStream open(String name, String type) {
    // With no trigger list set, nothing is started; a name listed twice starts both indexes.
    for (int i = 0; triggers != null && i < triggers.size(); i++) {
      if (name.equals(triggers.elementAt(i))) {
        WrapperMIDlet.startTriggerTimer(i);
      }
    }
    return ResourceManager.class.getResourceAsStream("/" + name + type);
  }
  
  public static Image getImage(String name) throws IOException {
    return Image.createImage(open(name, ".png"));
  }
}
