package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Runs the MIDlet on MicroEmulator's headless device, the report service stand-in reached as its HTTP proxy. */
final class Phone {

  static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
  static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

  /** Starts the report service answering STARTAPP with section (none runs when it is null) and the MIDlet with the JAD, lines "Key: value" replaced. */
  static void start(String section, String... settings) throws Exception {
    // Binds port 0 to find a free port, then frees it for the service to bind.
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    if (section != null) {
      // Runs the stub as a single source file with this test's own JVM.
      Process service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/report/ReportService.java", "" + port, section).redirectErrorStream(true).start();
      // Kills the service when the test JVM exits.
      Runtime.getRuntime().addShutdownHook(new Thread(service::destroy));
      BufferedReader out = new BufferedReader(new InputStreamReader(service.getInputStream(), "UTF-8"));
      // The first line is the service's "listening" banner; waiting for it makes sure the server
      // is up, and it stays out of reports.
      out.readLine();
      Thread reader = new Thread(() -> out.lines().forEach(reports::add));
      // Daemon, so the reader never keeps the JVM alive.
      reader.setDaemon(true);
      reader.start();
    }
    // All HTTP goes through this port as a proxy; with no service there, every request fails.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "" + port);
    List<String> jad = new ArrayList<>(Files.readAllLines(Paths.get("target/PetShop.jad")));
    for (String setting : settings) {
      // Replaces a setting by its "Key:" prefix; a setting without ':' gives an empty prefix and
      // removes every line.
      jad.removeIf(line -> line.startsWith(setting.substring(0, setting.indexOf(':') + 1)));
      jad.add(setting);
    }
    File file = File.createTempFile("PetShop", ".jad");
    file.deleteOnExit();
    Files.write(file.toPath(), jad);
    Message.addListener((level, title, text, error) -> messages.add(text));
    Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", file.getPath(), "unnamed.WrapperMIDlet"});
  }

  static void await(String what, BooleanSupplier condition) throws InterruptedException {
    // Each wait gives up after 20 s, polling every 50 ms.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        Assert.fail("waited in vain for " + what + "; reports: " + reports);
      }
      Thread.sleep(50);
    }
  }

  /** Waits for a report of the event, and returns it. */
  static String report(String event) throws InterruptedException {
    String prefix = "report event=" + event + " ";
    await(event + " report", () -> reports.stream().anyMatch(r -> r.startsWith(prefix)));
    // The first match wins; reports is static, so it also holds earlier starts in this JVM.
    return reports.stream().filter(r -> r.startsWith(prefix)).findFirst().get();
  }

  /** Waits for the wrapper's start screen, the ad section known. */
  static void startScreen() throws InterruptedException {
    await("the start screen", () -> MIDletBridge.getCurrentMIDlet() instanceof WrapperMIDlet && display() != null
        && current() instanceof GameCanvas && WrapperMIDlet.getAdSection() != null);
  }

  static DisplayAccess display() {
    return MIDletBridge.getMIDletAccess().getDisplayAccess();
  }

  static Displayable current() {
    return display().getCurrent();
  }

  /** Presses and lets go the key of the game action (Canvas.UP, ...) on the current screen. */
  static void action(int gameAction) throws InterruptedException {
    // The current screen must be a Canvas, or the cast fails.
    key(((Canvas)current()).getKeyCode(gameAction));
  }

  static void key(int keyCode) throws InterruptedException {
    display().keyPressed(keyCode);
    display().keyReleased(keyCode);
    // The 300 ms pause lets the MIDlet handle the input before the next one.
    Thread.sleep(300);
  }

  static void tap(int x, int y) throws InterruptedException {
    display().pointerPressed(x, y);
    display().pointerReleased(x, y);
    Thread.sleep(300);
  }

  static boolean ended() {
    return !(MIDletBridge.getCurrentMIDlet() instanceof WrapperMIDlet);
  }

  /** Waits for the game's main menu and returns it. */
  static GameScreen mainMenu() throws InterruptedException {
    await("the main menu", () -> Game.screen instanceof GameScreen && current() instanceof Game);
    return (GameScreen)Game.screen;
  }
}
