/*
 * Builds each object directly and checks its results by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import adwrapper.common.util.DeviceInfo;

/** The rules under the jobs that need no phone: Rect's geometry, the text bundle's language, URL encoding. */
public class RulesTest {

  private static Rect rect(int x, int y, int width, int height) {
    Rect r = new Rect();
    r.setBounds(x, y, width, height);
    return r;
  }

  @Test
  public void rectClipsIntersectsAndJoinsAtTheEdges() {
    // Clipping -10,200,50,40 to 176x220 cuts 10 from the left (x 0, width 40) and everything below
    // 220 (height 20).
    Rect r = rect(-10, 200, 50, 40);
    r.clipTo(0, 0, 176, 220);
    assertArrayEquals(new int[] {0, 200, 40, 20}, new int[] {r.x, r.y, r.width, r.height});
    r = rect(300, 300, 10, 10);
    r.clipTo(0, 0, 176, 220);
    assertEquals("wholly outside: nothing left", 0, r.width * r.height);
    r = rect(0, 0, 10, 10);
    // Shared edges count: 0..10 meets a rect starting at 10 but not one starting at 11.
    assertTrue("touching edges meet", r.intersects(rect(10, 10, 5, 5)));
    assertFalse(r.intersects(11, 0, 5, 5));
    // The union spans x 0..25 and y -5..10, so it is 0,-5,25,15.
    r.union(rect(20, -5, 5, 5));
    assertArrayEquals(new int[] {0, -5, 25, 15}, new int[] {r.x, r.y, r.width, r.height});
    // A point on the far edge, 10,10, counts as inside; 11 does not.
    assertTrue(Rect.contains(0, 0, 10, 10, 10, 10));
    assertFalse(Rect.contains(0, 0, 10, 10, 11, 5));
  }

  @Test
  public void textBundlePicksThePhonesLanguageElseEnglish() {
    TextBundle tb = new TextBundle("/wrapText.dat");
    // de is kept because the bundle has de.a. fr has no fr.a, so the language becomes null and
    // texts come from en.
    tb.setLanguage("de");
    assertEquals("de", tb.getLanguage());
    assertEquals("Spielen", tb.getString("a"));
    tb.setLanguage("fr");
    assertNull(tb.getLanguage());
    assertEquals("Play", tb.getString("a"));
  }

  @Test
  public void urlEncodeKeepsUnreservedAndEncodesTheRestAsUtf8() {
    // Only - _ . ~ stay as they are; ü becomes its two UTF-8 bytes, %C3%BC.
    assertEquals("Pet%20Shop%26x%3Dy%2F%C3%BC-_.~", DeviceInfo.urlEncode("Pet Shop&x=y/ü-_.~"));
  }
}
