/*
 * With a one-minute interval, the ad interrupts a running game through the start screen, whose
 * first item is now Continue. Afterwards the game returns on the same screen and selection, and
 * the host's destroyApp ends it.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class IntervalAdTest {

  @Test
  public void afterTheIntervalTheAdComesTheGameResumesWhereItWasAndTheHostEndsIt() throws Exception {
    Phone.start("pets", "AdWrap-IntervalMinutes: 1");
    Phone.startScreen();
    Phone.key('5');
    Phone.await("the ad", WrapperMIDlet::isInAd);
    Phone.key('5');
    long started = System.currentTimeMillis();
    GameScreen screen = Phone.mainMenu();
    Phone.action(Canvas.DOWN);
    // Sleeps until 58 s after the game began, just short of the interval, so the game must still
    // be current.
    Thread.sleep(Math.max(0, started + 58000 - System.currentTimeMillis()));
    assertTrue(Phone.current() instanceof Game);
    Phone.await("the start screen with Continue", () -> Phone.current() instanceof GameCanvas && "Continue".equals(WrapperMIDlet.getMenuLabels()[0]));
    assertTrue(WrapperMIDlet.isPaused());
    Phone.key('5');
    Phone.report("SHOWAD_PAUSE");
    Phone.await("the ad", WrapperMIDlet::isInAd);
    Phone.key('5');
    Phone.await("the game", () -> Phone.current() instanceof Game);
    assertSame(screen, Game.screen);
    assertEquals(1, screen.menu.index);

    MIDletBridge.getMIDletAccess().destroyApp(false);
    Phone.await("the end", Phone::ended);
    // An event posted after the end stays queued, which shows no loop is left to take it.
    Game.postEvent(new Event((short)4));
    Thread.sleep(300);
    assertEquals("the game's loop has stopped", 1, Game.events.size());
  }
}
