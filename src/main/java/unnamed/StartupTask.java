package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

final class StartupTask extends TimerTask {
  
  public final void run() {
    WrapperMIDlet.getWrapperInstance().pauseApp();
    
    WrapperMIDlet.setDisplay(Display.getDisplay(WrapperMIDlet.getWrapperInstance()));
    WrapperMIDlet.setSavedDisplayable((Displayable)WrapperMIDlet.getDisplay().getCurrent());
    if (WrapperMIDlet.getScreen() == null) {
      WrapperMIDlet.setScreen(new GameCanvas(WrapperMIDlet.getWrapperInstance()));
    }
    WrapperMIDlet.getMenuLabels()[0] = WrapperMIDlet.getTextBundle().getString("c");
    
    WrapperMIDlet.reloadAd();
    
    WrapperMIDlet.clearWrappedRunning(false);
    WrapperMIDlet.setInWrapper(true);
    WrapperMIDlet.setMenuReady(true);
    if (WrapperMIDlet.getMenuCount() == 1) {
      WrapperMIDlet.setMenuReady(false);
    }
    WrapperMIDlet.setUpdateThread(new GameLoop());
    WrapperMIDlet.getUpdateThread().start();
  }
}
