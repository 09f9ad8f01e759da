/*
 * A timer task that pauses the MIDlet, remembers the displayable currently shown and makes sure
 * the canvas exists. It then reloads the ad, puts the wrapper into its in-wrapper menu state and
 * starts a new GameLoop.
 */
package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;

final class StartupTask extends TimerTask {
  
  public final void run() {
    WrapperMIDlet.getMIDlet().pauseApp();
    
    WrapperMIDlet.setDisplay(Display.getDisplay(WrapperMIDlet.getMIDlet()));
    // The current displayable is captured here, before GameLoop replaces it with the wrapper
    // canvas.
    WrapperMIDlet.setSavedDisplayable(WrapperMIDlet.getDisplay().getCurrent());
    if (WrapperMIDlet.getScreen() == null) {
      WrapperMIDlet.setScreen(new GameCanvas(WrapperMIDlet.getMIDlet()));
    }
    WrapperMIDlet.getMenuLabels()[0] = WrapperMIDlet.getTextBundle().getString("c");
    
    WrapperMIDlet.reloadAd();
    
    WrapperMIDlet.clearWrappedStarted(false);
    WrapperMIDlet.setInWrapper(true);
    WrapperMIDlet.setMenuShown(true);
    // The menu flag stays set unless the menu count is exactly 1.
    if (WrapperMIDlet.getMenuCount() == 1) {
      WrapperMIDlet.setMenuShown(false);
    }
    // The GameLoop constructor runs after these flags are set; it marks the loop running and
    // clears the ad-dismissed flag.
    WrapperMIDlet.setGameLoop(new GameLoop());
    WrapperMIDlet.getGameLoop().start();
  }
}
