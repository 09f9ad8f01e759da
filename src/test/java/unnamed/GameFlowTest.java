/*
 * Runs one MIDlet through its tests in name order, started once before all of them. Each test
 * picks up on the screen the previous one left, so none of them can run alone.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Play, the ad, the title screen, the main menu and Exit, in the order a player takes them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFlowTest {

  @BeforeClass
  public static void start() throws Exception {
    Phone.start("pets");
  }

  @Test
  public void a_tapOnPlayShowsTheAdAndClosingItStartsTheGame() throws Exception {
    Phone.startScreen();
    // The tap at 88,102 lands on the start screen's Play item, which sends a SHOWAD_START report
    // carrying the app's id.
    Phone.tap(88, 102);
    assertTrue(Phone.report("SHOWAD_START").contains(" appid=petshop-example "));
    Phone.await("the ad", WrapperMIDlet::isInAd);
    // FIRE picks the ad's highlighted choice, which opens on Close, so the ad closes and the game
    // comes up.
    Phone.action(Canvas.FIRE);
    Phone.await("the game", () -> Phone.current() instanceof Game);
  }

  @Test
  public void b_titleScreenGivesWayToTheMainMenuAfterItsTime() throws Exception {
    // The title screen is still up at this point, and its background is expected as the scene's
    // second widget.
    TitleScreen title = (TitleScreen)Game.screen;
    assertSame(title.background, Game.scene.widgets.elementAt(1));
    Phone.mainMenu();
    // The title lasted at least 4500 ms from its start time before the main menu replaced it.
    assertTrue(System.currentTimeMillis() - title.startTime >= 4500);
  }

  @Test
  public void c_mainMenuMovesScrollsKeepsItsSelectionAndFitsBothLayouts() throws Exception {
    GameScreen screen = Phone.mainMenu();
    Menu menu = screen.menu;
    assertEquals("New game, Options, Help, About, Exit: no game to resume or continue", 5, menu.items.size());
    assertFalse(menu.upArrow.active);
    assertTrue(menu.downArrow.active);
    SpriteItem first = (SpriteItem)((Object[])menu.items.elementAt(0))[0];
    SpriteItem last = (SpriteItem)((Object[])menu.items.elementAt(4))[0];
    int top = first.y;
    // Four DOWNs walk from New game to Exit, the last item, and scroll the list until Exit fits
    // inside the menu's bounds.
    for (int i = 0; i < 4; i++) {
      Phone.action(Canvas.DOWN);
    }
    assertEquals(4, menu.index);
    assertTrue("the list scrolled", first.y < top);
    assertTrue(last.y + last.height <= menu.y + menu.height);
    assertFalse(menu.downArrow.active);
    // A tap just inside the up arrow moves the selection up one, to 3. That index is kept in the
    // settings under menu 0, so a new Menu((byte)0) starts on it.
    Phone.tap(menu.upArrow.x + 2, menu.upArrow.y + 2);
    assertEquals(3, menu.index);
    assertEquals(Byte.valueOf((byte)3), Game.settings.get("menu.0.index"));
    assertEquals("a new menu starts on the kept selection", 3, new Menu((byte)0).index);

    // With 400 pixels, more height than it needs, fitWidth shrinks the menu and still keeps the
    // last item inside.
    menu.setHeight(400);
    menu.fitWidth();
    assertTrue(menu.height < 400 && last.y + last.height <= menu.y + menu.height);

    Game game = (Game)Phone.current();
    // 220x176 is landscape, orientation 1: the side banner goes to the right edge and the menu
    // must fit left of it. Back at 176x220 (orientation 0), the menu starts below the banner and
    // its up arrow.
    game.sizeChanged(220, 176);
    assertEquals(1, Game.orientation);
    assertEquals(220 - screen.sideBanner.width, screen.sideBanner.x);
    assertTrue(menu.x + menu.width <= screen.sideBanner.x && menu.y + menu.height <= 176);
    game.sizeChanged(176, 220);
    assertEquals(0, Game.orientation);
    assertEquals(screen.sideBanner.height + menu.upArrow.height, menu.y);
  }

  @Test
  public void d_activationPostsTheItemsEventAndTheHostPausesAndResumesTheGame() throws Exception {
    GameScreen screen = Phone.mainMenu();
    MIDletAccess host = MIDletBridge.getMIDletAccess();
    // While the host has the MIDlet paused, input only queues events in Game.events and nothing
    // handles them.
    host.pauseApp();
    assertTrue(WrapperMIDlet.isPaused());
    Thread.sleep(200);
    // FIRE activates About, the index 3 kept by the test before. -6 is taken as the left soft key,
    // and the tap on Options adds a wait, giving types 35, 2 and 43 in that order.
    Phone.action(Canvas.FIRE);
    Phone.key(-6);
    SpriteItem options = (SpriteItem)((Object[])screen.menu.items.elementAt(1))[0];
    Phone.tap(options.x + 2, options.y + 2);
    assertEquals("paused: About's event, the left soft key's, the tap's wait", 3, Game.events.size());
    assertEquals(35, ((Event)Game.events.elementAt(0)).type);
    assertEquals(2, ((Event)Game.events.elementAt(1)).type);
    assertEquals(43, ((Event)Game.events.elementAt(2)).type);
    // Resuming lets the game loop drain the queue, which leaves Options, index 1, selected on the
    // same screen.
    host.startApp();
    Phone.await("the resumed loop", Game.events::isEmpty);
    assertEquals(1, screen.menu.index);
    assertSame(Game.screen, screen);
    assertTrue(Phone.current() instanceof Game);
  }

  @Test
  public void e_backOnTheMainMenuBringsTheExitAdThenTheEnd() throws Exception {
    Phone.mainMenu();
    // -7 backs out of the main menu, which brings up the exit ad with a SHOWAD_END report.
    Phone.key(-7);
    Phone.report("SHOWAD_END");
    Phone.await("the exit ad", WrapperMIDlet::isInAd);
    Phone.tap(88, 115);
    Phone.await("the end", Phone::ended);
  }
}
