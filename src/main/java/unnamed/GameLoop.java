package unnamed;

import javax.microedition.lcdui.Display;

final class GameLoop extends Thread {
  
  public GameLoop() {
    WrapperMIDlet.setErrorShown(true);
    WrapperMIDlet.setDimmed(false);
    if (WrapperMIDlet.current() == null) {
      WrapperMIDlet.setScreen(new GameCanvas(WrapperMIDlet.instance()));
    }
  }
  
  public final void run() {
    WrapperMIDlet.setT1(System.currentTimeMillis());
    Display.getDisplay(WrapperMIDlet.instance()).setCurrent(WrapperMIDlet.current());
    WrapperMIDlet.setStartTime(System.currentTimeMillis());
    while (WrapperMIDlet.isErrorShown()) {
      if (WrapperMIDlet.isRescreen() && WrapperMIDlet.getAdSection() != null) {
        WrapperMIDlet.clearRescreen(false);
        WrapperMIDlet.reInitAdNow();
      }
      if (WrapperMIDlet.isWrapperStarted() && !WrapperMIDlet.isInAd() && !WrapperMIDlet.isMenu2() && WrapperMIDlet.getMaxto() != 0 && System.currentTimeMillis() - WrapperMIDlet.getT1() > WrapperMIDlet.getMaxto() * 1000) {
        if (WrapperMIDlet.isAdReconnect() || WrapperMIDlet.isStarted() || WrapperMIDlet.isPaused()) {
          WrapperMIDlet.setDimmed(true);
        } else {
          WrapperMIDlet.showAlert(WrapperMIDlet.getTextBundle().c("e1"), WrapperMIDlet.getTextBundle().c("e2"));
          WrapperMIDlet.setErrorShown(false);
        }
      }
      if (!WrapperMIDlet.isWrappedStarted() || WrapperMIDlet.isPaused()) {
      	if (WrapperMIDlet.getPendingKey() != 0) {
          WrapperMIDlet.keyPressedDo();
        }
        if (WrapperMIDlet.getArrowy() != 0 || WrapperMIDlet.getArrowx() != 0) {
          WrapperMIDlet.pointerReleasedDo(WrapperMIDlet.getArrowx(), WrapperMIDlet.getArrowy());
        }
        if (WrapperMIDlet.current() != null) {
          WrapperMIDlet.current().repaint();
        }
      }
      Thread.yield();
      try {
        Thread.sleep(100L);
      } catch (InterruptedException e) {}
      if (WrapperMIDlet.isDimmed()) {
        WrapperMIDlet.startWrappedApplication();
        WrapperMIDlet.setErrorShown(false);
      }
      if (WrapperMIDlet.falseFlag()) {
        WrapperMIDlet.setErrorShown(false);
      }
    }
    if (WrapperMIDlet.falseFlag()) {
      WrapperMIDlet.terminate();
    }
    WrapperMIDlet.setGameLoop((GameLoop)null);
  }
}
