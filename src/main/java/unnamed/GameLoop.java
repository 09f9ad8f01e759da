/*
 * Runs the wrapper's wait loop on its own thread. The constructor marks the loop as running and
 * makes sure a canvas exists. run then shows that canvas and polls WrapperMIDlet state about every
 * 100 ms. Each pass reloads the ad when a restart is pending, applies the wait timeout, and
 * forwards queued key and pointer input with a repaint while the wrapped application has not
 * started or is paused. The loop ends when the ad is dismissed, which starts the wrapped
 * application, or when termination is requested; it then clears itself from WrapperMIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Display;

final class GameLoop extends Thread {
  
  public GameLoop() {
    WrapperMIDlet.setLoopRunning(true);
    WrapperMIDlet.setAdDismissed(false);
    if (WrapperMIDlet.getScreen() == null) {
      WrapperMIDlet.setScreen(new GameCanvas(WrapperMIDlet.getMIDlet()));
    }
  }
  
  public final void run() {
    // The wait start time is the reference point for the timeout check inside the loop.
    WrapperMIDlet.setWaitStartTime(System.currentTimeMillis());
    Display.getDisplay(WrapperMIDlet.getMIDlet()).setCurrent(WrapperMIDlet.getScreen());
    WrapperMIDlet.setStartTime(System.currentTimeMillis());
    while (WrapperMIDlet.isLoopRunning()) {
      if (WrapperMIDlet.isRestartPending() && WrapperMIDlet.getAdSection() != null) {
        WrapperMIDlet.clearRestartPending(false);
        WrapperMIDlet.reloadAd();
      }
      // The timeout only counts while in the wrapper, outside the ad and the menu, and when it is
      // non-zero. For example, a timeout of 10 fires once more than 10000 ms have passed since the
      // wait start.
      if (WrapperMIDlet.isInWrapper() && !WrapperMIDlet.isInAd() && !WrapperMIDlet.isMenuShown() && WrapperMIDlet.getTimeoutSecs() != 0 && System.currentTimeMillis() - WrapperMIDlet.getWaitStartTime() > WrapperMIDlet.getTimeoutSecs() * 1000) {
        // When graceful no-network handling is on, or the app has started or is paused, the
        // timeout just dismisses the ad. Otherwise it shows an error and stops the loop without
        // starting the wrapped application.
        if (WrapperMIDlet.isNoNetGraceful() || WrapperMIDlet.isStarted() || WrapperMIDlet.isPaused()) {
          WrapperMIDlet.setAdDismissed(true);
        } else {
          WrapperMIDlet.showError(WrapperMIDlet.getTextBundle().getString("e1"), WrapperMIDlet.getTextBundle().getString("e2"));
          WrapperMIDlet.setLoopRunning(false);
        }
      }
      if (!WrapperMIDlet.isWrappedStarted() || WrapperMIDlet.isPaused()) {
      	// A pending key of 0 and a pointer at (0,0) both mean no input is queued, so a release
      	// exactly at the top-left corner is not forwarded.
      	if (WrapperMIDlet.getPendingKey() != 0) {
          WrapperMIDlet.keyPressedDo();
        }
        if (WrapperMIDlet.getPointerY() != 0 || WrapperMIDlet.getPointerX() != 0) {
          WrapperMIDlet.pointerReleasedDo(WrapperMIDlet.getPointerX(), WrapperMIDlet.getPointerY());
        }
        if (WrapperMIDlet.getScreen() != null) {
          WrapperMIDlet.getScreen().repaint();
        }
      }
      Thread.yield();
      try {
        Thread.sleep(100L);
      } catch (InterruptedException e) {}
      // This is checked after the sleep, so a dismissal set earlier in the same pass starts the
      // wrapped application in that pass.
      if (WrapperMIDlet.isAdDismissed()) {
        WrapperMIDlet.startWrappedApplication();
        WrapperMIDlet.setLoopRunning(false);
      }
      if (WrapperMIDlet.isTerminating()) {
        WrapperMIDlet.setLoopRunning(false);
      }
    }
    if (WrapperMIDlet.isTerminating()) {
      WrapperMIDlet.terminate();
    }
    // Clearing the reference lets StartupTask install a new GameLoop later.
    WrapperMIDlet.setGameLoop(null);
  }
}
