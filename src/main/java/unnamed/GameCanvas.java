/*
 * A full-screen canvas that forwards painting, key presses and pointer press, drag and release to
 * its WrapperMIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class GameCanvas extends Canvas {

	private final WrapperMIDlet midlet;

	public GameCanvas(final WrapperMIDlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	protected void paint(final Graphics graphics) {
		midlet.paint(graphics);
	}

	protected void keyPressed(final int keyCode) {
		midlet.keyPressed(keyCode);
	}

	protected void pointerPressed(final int x, final int y) {
		midlet.pointerPressed(x, y);
	}

	protected void pointerDragged(final int x, final int y) {
		midlet.pointerDragged(x, y);
	}

	protected void pointerReleased(final int x, final int y) {
		midlet.pointerReleased(x, y);
	}

	/**
	 * Repaints the whole canvas each time it is shown again.
	 */
	public void showNotify() {
		repaint();
	}
}
