/*
 * Picks the ad's Open choice before any game starts and expects a CLICKAD_START report, then the
 * MIDlet's end.
 */
package unnamed;

import org.junit.Test;

public class AdClickTest {

  @Test
  public void openingTheAdBeforeTheGameReportsTheClickAndEnds() throws Exception {
    Phone.start("pets");
    Phone.startScreen();
    Phone.key('5');
    Phone.await("the ad", WrapperMIDlet::isInAd);
    Phone.key('8');
    Phone.key('5');
    Phone.report("CLICKAD_START");
    Phone.await("the end", Phone::ended);
  }
}
