/*
 * Runs one phone with a German locale. The second test picks up on the start screen the first one
 * waited for, so the tests must run in name order.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The wrapper's start screen on a German phone, its menu by number keys, and Premium. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartScreenTest {

  @BeforeClass
  public static void start() throws Exception {
    System.setProperty("microedition.locale", "de-DE");
    Phone.start("pets");
  }

  @Test
  public void a_startReportsKeepsTheAdSectionAndShowsTheMenuInThePhonesLanguage() throws Exception {
    // The STARTAPP report carries the app's name, version and id and the phone's locale. The
    // section the service answers, pets, is then kept in the record store.
    String report = Phone.report("STARTAPP");
    assertTrue(report, report.startsWith("report event=STARTAPP app=Pet Shop version=1.0.0 appid=petshop-example locale=de device="));
    Phone.await("the ad section", () -> "pets".equals(WrapperMIDlet.getAdSection()));
    assertEquals("pets", new String(WrapperMIDlet.readRecordStore(WrapperMIDlet.getAdDataKey())));
    assertEquals("Pet Shop", WrapperMIDlet.getAppName());
    assertArrayEquals(new String[] {"Spielen", "Premium", "Mehr Spiele"}, WrapperMIDlet.getMenuLabels());
    Phone.await("the start screen", () -> Phone.current() instanceof GameCanvas);
  }

  @Test
  public void b_numberKeysMoveTheHighlightAndPremiumOpensItsLink() throws Exception {
    // From Spielen, 8 twice reaches Mehr Spiele, 2 goes back to Premium, and 5 picks it. That
    // sends the PREMIUM report, opens the premium link and ends the MIDlet with no GETMORE report.
    Phone.key('8');
    Phone.key('8');
    Phone.key('2');
    Phone.key('5');
    Phone.report("PREMIUM");
    Phone.await("the link", () -> Phone.messages.stream().anyMatch(m -> m.endsWith(": http://premium.example/petshop")));
    Phone.await("the end", Phone::ended);
    assertFalse(Phone.reports.stream().anyMatch(r -> r.startsWith("report event=GETMORE ")));
  }
}
