package adwrapper.common.util;

import java.util.Random;

import unnamed.WrapperMIDlet;

public final class UserId {

	private static final String STORE = "AdWrapUserId";

	public static String value;

	// The id kept in the record store, made and kept there on first use
	public static String load() {
		final byte[] kept = WrapperMIDlet.readRecordStore(STORE);
		if (kept != null) {
			return new String(kept);
		}
		final String id = Long.toString(System.currentTimeMillis(), 36) + Integer.toString(new Random().nextInt() & 0x7FFFFFFF, 36);
		WrapperMIDlet.writeRecordStore(STORE, id.getBytes());
		return id;
	}
}
