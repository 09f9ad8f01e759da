/*
 * Holds the game's shared state in static fields and runs a loop thread that drains a queue of
 * events, dispatches each by type, and every 50 ms asks the canvas to repaint the scene's dirty
 * area. Key and pointer callbacks mostly post events or hand off to the scene, so most changes
 * happen on the loop thread. show swaps the single current screen widget in the scene. The
 * constructor sets the screen size fields that layouts and the Overlay constructor read, so a Game
 * must exist before such screens are built.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// The game's canvas, its state and its loop
public final class Game extends Canvas implements Runnable {
  
  public static final int spriteLogo = 0;
  public static final int spriteMenuIcons = 1;
  public static final int spriteSoftKeys = 2;
  public static final int spriteSelector = 3;
  public static final int spriteArrows = 4;
  public static final int spriteTopBar = 5;
  public static final int spriteBottomBar = 6;
  public static final int spriteBottomLabel = 7;
  /**
   * Indexed by the sprite ids above: a PNG resource name and how many frames sit side by side in
   * it.
   */
  private static final String[] spriteNames = {"logo", "icons", "softkeys", "selector", "arrows", "topbar", "bottombar", "bottomlabel"};
  private static final int[] spriteFrames = {1, 9, 3, 1, 1, 1, 1, 1};
  
  public static int screenWidth;
  public static int screenHeight;
  public static int screenCenterX;
  /**
   * 1 when wider than tall, else 0.
   */
  public static int orientation;
  public static Hashtable settings = new Hashtable();
  public static int textColor = 0xFFFFFF;
  public static int selectedTextColor = 0xFFD700;
  public static boolean resumeAvailable;
  public static Vector resumeData = new Vector();
  public static boolean activeGame;
  public static final Scene scene = new Scene();
  public static Widget screen;
  public static final Vector events = new Vector();
  /**
   * The thread run keeps looping for; stop clears it and start replaces it.
   */
  private static Thread loop;
  
  public Game() {
    setFullScreenMode(true);
    sizeChanged(getWidth(), getHeight());
  }
  
  public static boolean hasActiveGame() {
    return activeGame;
  }
  
  public static Sprite getSprite(int id) {
    try {
      final Image image = ResourceManager.getImage(spriteNames[id]);
      // Frame width is the image width over the frame count, so a 180-pixel icons strip gives 9
      // frames of 20.
      return new Sprite(image, image.getWidth() / spriteFrames[id], image.getHeight());
    } catch (IOException e) {
      throw new RuntimeException(e.toString());
    }
  }
  
  public static void postEvent(Event e) {
    events.addElement(e);
  }
  
  // Shows a screen: the scene is emptied, the screen before released, the new one attached and laid out
  public static void show(Widget next) {
    // Each removal detaches the widget and marks its area dirty.
    while (!scene.widgets.isEmpty()) {
      scene.remove((Widget)scene.widgets.lastElement());
    }
    if (screen != null) {
      screen.release();
    }
    screen = next;
    scene.add(next);
    next.layout();
  }
  
  public static void handleEvent(Event e) {
    switch (e.type) {
      case 1: // the title screen's next event: the main menu
        show(new GameScreen());
        break;
      case 2:
        scene.primaryTarget.press();
        break;
      case 3:
        scene.prevTarget.selectPrevious();
        break;
      case 4:
        scene.nextTarget.selectNext();
        break;
      case 8:
        scene.backTarget.pressCurrent();
        break;
      case 19: {
        // These events are queued behind any already waiting and run in the same drain pass of the
        // loop.
        final Event[] sequence = (Event[])e.data;
        for (int i = 0; i < sequence.length; i++) {
          postEvent(sequence[i]);
        }
        break;
      }
      case 23:
        WrapperMIDlet.notifyEndApplication();
        break;
      case 43: {
        // The payload pairs a widget with the event it is given.
        final Object[] data = (Object[])e.data;
        ((Widget)data[0]).handleEvent((Event)data[1]);
        break;
      }
    }
  }
  
  public final void start() {
    (loop = new Thread(this)).start();
  }
  
  public final void stop() {
    loop = null;
  }
  
  public final void run() {
    // Ends once stop or a new start changes the loop thread.
    while (loop == Thread.currentThread()) {
      while (!events.isEmpty()) {
        final Event e = (Event)events.firstElement();
        events.removeElementAt(0);
        handleEvent(e);
      }
      // The title screen's timeout is polled once per tick.
      if (screen instanceof TitleScreen) {
        ((TitleScreen)screen).checkTimeout();
      }
      // Same lock Scene.repaint takes, so the dirty area cannot grow between the read and the
      // reset.
      synchronized (scene) {
        final Rect dirty = scene.dirty;
        if (dirty.width > 0 && dirty.height > 0) {
          dirty.clipTo(0, 0, screenWidth, screenHeight);
          repaint(dirty.x, dirty.y, dirty.width, dirty.height);
          dirty.setBounds(0, 0, 0, 0);
        }
      }
      try {
        Thread.sleep(50L);
      } catch (InterruptedException e) {}
    }
  }
  
  protected final void paint(Graphics g) {
    g.setColor(0);
    g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
    scene.paint(g);
  }
  
  protected final void sizeChanged(int w, int h) {
    screenWidth = w;
    screenHeight = h;
    screenCenterX = w / 2;
    orientation = w > h ? 1 : 0;
    scene.repaint(0, 0, w, h);
    if (screen != null) {
      screen.layout();
    }
  }
  
  // Left soft key: primary target; right soft key: back; fire: secondary target; up and down: the arrows
  protected final void keyPressed(int keyCode) {
    if (keyCode == -6) {
      postEvent(new Event((short)2));
    } else if (keyCode == -7) {
      postEvent(new Event((short)8));
    } else {
      final int action = getGameAction(keyCode);
      if (action == FIRE) {
        // Runs at once in the key callback, not through the queue.
        scene.secondaryTarget.press();
      } else if (action == UP || action == DOWN) {
        // Up and down become directions 3 and 4, the same codes as the previous and next event
        // types.
        scene.pressDirection(action == UP ? (byte)3 : (byte)4);
      }
    }
  }
  
  protected final void pointerPressed(int x, int y) {
    scene.pointerPressed(x, y);
  }
  
  protected final void pointerReleased(int x, int y) {
    // Where the pointer is released does not matter; the release goes to the widget that was
    // pressed.
    scene.pointerReleased();
  }
}
