/*
 * Past the 8000 ms ignore time, every second request for the arrows resource schedules the ad,
 * which shows as Continue heading the start screen. A request right after the resumed game
 * schedules none.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TriggerAdTest {

  /**
   * Opens each resource as the game would, then gives the wrapper 600 ms to react before reading
   * the first menu label.
   */
  private static boolean adScheduledAfter(String... resources) throws Exception {
    for (String resource : resources) {
      ResourceManager.open(resource, ".png");
    }
    Thread.sleep(600);
    return "Continue".equals(WrapperMIDlet.getMenuLabels()[0]);
  }

  @Test
  public void everySecondRequestOfTheResourceBringsTheAdPastTheIgnoreTimeAndPause() throws Exception {
    Phone.start("pets", "AdWrap-Trigger: arrows:300:2:600000", "AdWrap-TriggerIgnoreTime: 8000");
    Phone.startScreen();
    Phone.key('5');
    Phone.await("the ad", WrapperMIDlet::isInAd);
    Phone.key('5');
    long started = System.currentTimeMillis();
    Phone.mainMenu();
    assertFalse("the menu's two arrows come within the ignore time", adScheduledAfter());
    Thread.sleep(Math.max(0, started + 8200 - System.currentTimeMillis()));
    assertFalse("first request", adScheduledAfter("arrows"));
    assertTrue("second request", adScheduledAfter("arrows"));
    Phone.await("the start screen", () -> Phone.current() instanceof GameCanvas);
    Phone.key('5');
    Phone.await("the ad", WrapperMIDlet::isInAd);
    Phone.key('5');
    Phone.await("the game", () -> Phone.current() instanceof Game);
    // Puts Play back as the first label, so a Continue later can only come from a new schedule.
    WrapperMIDlet.getMenuLabels()[0] = "Play";
    adScheduledAfter("arrows");
    assertFalse("within the pause", adScheduledAfter("arrows"));
  }
}
