package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

final class StartupTask extends TimerTask {
  
  public final void run() {
    WrapperMIDlet.instance().pauseApp();
    
    WrapperMIDlet.setDisplay(Display.getDisplay(WrapperMIDlet.instance()));
    WrapperMIDlet.setWrapperScreen((Displayable)WrapperMIDlet.currentDisplay().getCurrent());
    if (WrapperMIDlet.current() == null) {
      WrapperMIDlet.setScreen(new GameCanvas(WrapperMIDlet.instance()));
    }
    WrapperMIDlet.getMenuStr()[0] = WrapperMIDlet.getTextBundle().c("c");
    
    WrapperMIDlet.reInitAdNow();
    
    WrapperMIDlet.clearWrappedStarted(false);
    WrapperMIDlet.markWrapperStarted(true);
    WrapperMIDlet.setMenu2(true);
    if (WrapperMIDlet.getNmenu() == 1) {
      WrapperMIDlet.setMenu2(false);
    }
    WrapperMIDlet.setGameLoop(new GameLoop());
    WrapperMIDlet.getGameLoop().start();
  }
}
