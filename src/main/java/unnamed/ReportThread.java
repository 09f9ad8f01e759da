/*
 * Sends one event report over HTTP on its own thread. The query string carries the app name,
 * version, id, locale, device name and a user id, each URL-encoded. For the STARTAPP event, a
 * non-blank response body becomes the ad section and is saved to the record store. If any step
 * throws, the ad section is restored from the record store or set to a fixed default. The
 * HTTP-blocked flag is raised before connecting and lowered at the very end, after the stream and
 * connection are closed.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import adwrapper.common.util.DeviceInfo;
import adwrapper.common.util.UserId;

final class ReportThread extends Thread {
  
  private static String appendParam(String param, String val) {
    // A null value becomes an empty string, so every parameter name is still sent.
    if (val == null) {
      val = "";
    }
    val = DeviceInfo.urlEncode(val);
    return "&" + param + "=" + val;
  }
  private String event;
  public ReportThread(String event) {
    this.event = event;
  }
  public final void run() {
    InputStream in = null;
    HttpConnection c = null;
    try {
      String url = "";
      url += "http://reports.example/AdWrapperService/report?event=" + event;
      url += appendParam("app", WrapperMIDlet.getAppName());
      url += appendParam("version", WrapperMIDlet.getAppVersion());
      url += appendParam("appid", WrapperMIDlet.getAppId());
      url += appendParam("locale", WrapperMIDlet.getLanguageCode());
      url += appendParam("device", DeviceInfo.getDeviceName());
      // The user id is loaded lazily once; if none is found, "none" is sent instead.
      if (UserId.value == null) { UserId.value = UserId.load(); }
      if (UserId.value != null) {
        url += appendParam("uid", UserId.value);
      } else {
        url += appendParam("uid", "none");
      }
      
      // The flag is cleared after the cleanup blocks, which run whether or not the request failed.
      WrapperMIDlet.setHttpBlocked(true);
      c = ((HttpConnection)Connector.open(url));
      final int code = c.getResponseCode();
      // A non-200 response is only logged and leaves the ad section unchanged.
      if (code != HttpConnection.HTTP_OK) {
        System.out.println("ResponseCode: " + code);
      } else {
        in = c.openInputStream();
        final StringBuffer sb = new StringBuffer();
        int i;
        while ((i = in.read()) != -1) {
          // Each byte is cast straight to a char, so only single-byte text comes through
          // unchanged.
          sb.append((char)i);
        }
        // Only STARTAPP with a non-blank body updates the ad section. The trimmed text is kept in
        // memory and also written as bytes under the ad data key.
        if (sb.length() > 0 && event != null && event.equals("STARTAPP") && sb.toString().trim().length() > 0) {
          WrapperMIDlet.setAdSection(sb.toString().trim());
          WrapperMIDlet.writeRecordStore(WrapperMIDlet.getAdDataKey(), WrapperMIDlet.getAdSection().getBytes());
        }
      }
    } catch (Exception e) {
      // Any exception, including one from opening the connection, falls back to the last stored ad
      // section.
      final byte[] bytes = WrapperMIDlet.readRecordStore(WrapperMIDlet.getAdDataKey());
      if (bytes != null) {
        WrapperMIDlet.setAdSection(new String(bytes));
      } else {
        WrapperMIDlet.setAdSection("pmtest");
      }
    }
    // The stream and the connection are closed in separate try blocks, so a failure closing one
    // does not skip the other.
    try {
      if (in != null) {
        in.close();
      }
    } catch (Exception ex) {
    }
    try {
      if (c != null) {
        c.close();
      }
    } catch (Exception ex2) {
    }
    WrapperMIDlet.setHttpBlocked(false);
  }
}
