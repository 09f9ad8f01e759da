/*
 * With no report service, the section falls back to pmtest. Once a section is kept in the record
 * store, a direct STARTAPP run takes the kept one instead.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReportServiceDownTest {

  @Test
  public void unreachableServiceFallsBackToTheKeptSectionElsePmtest() throws Exception {
    Phone.start(null, "AdWrap-MoreLink: none");
    Phone.await("the fallback section", () -> "pmtest".equals(WrapperMIDlet.getAdSection()));
    assertEquals("a link set to none hides its item", 2, WrapperMIDlet.getMenuCount());
    WrapperMIDlet.writeRecordStore(WrapperMIDlet.getAdDataKey(), "kept".getBytes());
    new ReportThread("STARTAPP").run();
    assertEquals("kept", WrapperMIDlet.getAdSection());
  }
}
