/*
 * Percent-encodes strings for query values and reads the platform name from the
 * microedition.platform system property, which is null where the platform does not define it.
 */
package adwrapper.common.util;

public final class DeviceInfo {

	private static final String HEX = "0123456789ABCDEF";

	// Percent-encodes a query value: its UTF-8 bytes, unreserved characters as they are
	public static String urlEncode(final String s) {
		final StringBuffer sb = new StringBuffer();
		byte[] bytes;
		try {
			bytes = s.getBytes("UTF-8");
		} catch (Exception ex) {
			// Falls back to the platform's default encoding.
			bytes = s.getBytes();
		}
		for (int i = 0; i < bytes.length; ++i) {
			// The mask makes the signed byte 0 to 255, so -61 becomes 195 and is written as %C3.
			final int b = bytes[i] & 0xFF;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.~".indexOf(b) != -1) {
				sb.append((char)b);
			} else {
				sb.append('%').append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 0xF));
			}
		}
		return sb.toString();
	}

	public static String getDeviceName() {
		return System.getProperty("microedition.platform");
	}
}
