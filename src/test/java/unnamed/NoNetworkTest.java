/*
 * When the ad load answers with no network, an Alert titled Error comes up. Dismissing it ends the
 * MIDlet before any game screen is set.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class NoNetworkTest {

  @Test
  public void noNetworkShowsTheErrorWhoseCommandEnds() throws Exception {
    System.setProperty("adsdk.outcome", "nonet");
    Phone.start("pets");
    Phone.startScreen();
    Phone.key('5');
    Phone.await("the error", () -> Phone.current() instanceof Alert);
    Alert alert = (Alert)Phone.current();
    assertEquals("Error", alert.getTitle());
    assertEquals("No connection. Please check your network settings.", alert.getString());
    Phone.display().commandAction(Alert.DISMISS_COMMAND, alert);
    Phone.await("the end", Phone::ended);
    assertNull(Game.screen);
  }
}
