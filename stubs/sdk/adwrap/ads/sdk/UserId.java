/*
 * Stand-in for the ad SDK (adwrap.ads.sdk.UserId), which cannot be had here: a plain ad view
 * that lets the wrapper's own code run. It "loads" an ad for the section and answers
 * onLoadComplete a moment later from a thread of its own: 2 (loaded), or, chosen by the system
 * property adsdk.outcome, 3 (noad), 4 (nonet) or no answer at all (silent). The ad is a plain
 * screen naming the section with two choices: Close (onCloseView) and Open (onAdClickRequestResume).
 */
package adwrap.ads.sdk;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class UserId {

	private static final String[] CHOICES = { "Close", "Open" };
	private static Canvas canvas;
	private static String section;
	private static AdListener listener;
	private static int choice;
	private static int choiceTop;
	private static int choiceHeight = 1;

	// Ties the ad view to the wrapper's canvas and listener
	public static void a(final MIDlet midlet, final Canvas canvas, final String section, final String version, final boolean pointer, final String locale, final AdListener listener) {
		UserId.canvas = canvas;
		UserId.section = section;
		UserId.listener = listener;
	}

	// Loads an ad; the listener hears of it a moment later
	public static void a() {
		final String outcome = System.getProperty("adsdk.outcome");
		if ("silent".equals(outcome)) {
			return;
		}
		final int state = "nonet".equals(outcome) ? 4 : "noad".equals(outcome) ? 3 : 2;
		new Thread() {
			public void run() {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException ex) {}
				listener.onLoadComplete(state);
			}
		}.start();
	}

	// Shows the loaded ad
	public static void b() {
		choice = 0;
		listener.onStartView();
		canvas.repaint();
	}

	public static void a(final Graphics g) {
		final int w = canvas.getWidth();
		final int h = canvas.getHeight();
		g.setClip(0, 0, w, h);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		g.setColor(0);
		g.drawString("Ad: " + section, w / 2, h / 4, Graphics.TOP | Graphics.HCENTER);
		choiceHeight = g.getFont().getHeight() + 8;
		choiceTop = h / 2;
		for (int i = 0; i < CHOICES.length; ++i) {
			final int y = choiceTop + i * choiceHeight;
			g.setColor(i == choice ? 0x3366CC : 0xDDDDDD);
			g.fillRect(w / 4, y, w / 2, choiceHeight - 2);
			g.setColor(i == choice ? 0xFFFFFF : 0);
			g.drawString(CHOICES[i], w / 2, y + 3, Graphics.TOP | Graphics.HCENTER);
		}
	}

	// A key: 0 up, 1 down, 2 fire
	public static void a(final int key) {
		if (key == 2) {
			pick(choice);
			return;
		}
		choice = key == 0 ? 0 : 1;
		canvas.repaint();
	}

	// Pointer press, drag and release
	public static void a(final int x, final int y) {
		c(x, y);
	}

	public static void c(final int x, final int y) {
		final int at = choiceAt(y);
		if (at != -1) {
			choice = at;
			canvas.repaint();
		}
	}

	public static void b(final int x, final int y) {
		final int at = choiceAt(y);
		if (at != -1) {
			pick(at);
		}
	}

	private static int choiceAt(final int y) {
		final int at = (y - choiceTop) / choiceHeight;
		return y >= choiceTop && at < CHOICES.length ? at : -1;
	}

	private static void pick(final int at) {
		if (at == 0) {
			listener.onCloseView();
		} else {
			listener.onAdClickRequestResume();
		}
		canvas.repaint();
	}
}
