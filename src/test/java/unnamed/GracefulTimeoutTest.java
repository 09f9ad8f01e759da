/*
 * With the ad SDK never answering, NoNetGraceful and a one-second timeout let the game start
 * anyway, no sooner than 1000 ms, and no SHOWAD report is sent.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GracefulTimeoutTest {

  @Test
  public void withNoNetGracefulTheGameStartsWhenNoAdComesInTime() throws Exception {
    System.setProperty("adsdk.outcome", "silent");
    Phone.start("pets", "AdWrap-NoNetGraceful: true", "AdWrap-Timeout: 1");
    Phone.startScreen();
    long play = System.currentTimeMillis();
    Phone.key('5');
    Phone.await("the game", () -> Phone.current() instanceof Game);
    assertTrue(System.currentTimeMillis() - play >= 1000);
    assertFalse(Phone.reports.stream().anyMatch(r -> r.startsWith("report event=SHOWAD_")));
  }
}
