/*
 * Wraps a game MIDlet in a start menu, an ad phase and timed or triggered ad returns, keeping all
 * of its state in static fields shared with the package's loop, canvas and timer classes. On the
 * first startApp it reads the JAD properties once, builds the menu and starts GameLoop. Key and
 * pointer input is queued in fields and acted on by the static *Do methods. Ad results arrive
 * through onLoadComplete; depending on the phase they are parked, reported, turned into an error
 * alert or into an exit. startWrappedApplication hands control to the game through the superclass,
 * and destroyApp or notifyEndApplication bring control back to the wrapper.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import pl.mobileforce.en.petshop.PetShop;

import adwrap.ads.sdk.AdListener;
import adwrap.ads.sdk.UserId;

public class WrapperMIDlet extends PetShop implements CommandListener, AdListener {

	/**
	 * Canvas the wrapper draws on. startWrappedApplication sets it to null and
	 * notifyEndApplication recreates it; paint does nothing while it is null.
	 */
	private static GameCanvas screen;
	/**
	 * Canvas last passed to the ad setup call; reInitAd repeats the seven-argument setup only when
	 * screen differs from this.
	 */
	private static Canvas adScreen;
	/**
	 * Restored by the game branch of startApp only when both this and display are non-null; both
	 * are set only through the setters below.
	 */
	private static Displayable savedDisplayable;
	private static Display display;
	/**
	 * Set by startApp when no ad is showing or initialised; read and cleared through the package
	 * accessors.
	 */
	private static boolean restartPending = false;
	/**
	 * True while the wrapper owns the lifecycle; startApp, pauseApp and destroyApp each branch on
	 * it, and it is false only between startWrappedApplication and the return to the wrapper.
	 */
	private static boolean inWrapper = true;
	/**
	 * While true, onLoadCompleteDo only parks the ad result in loadState and input drives the
	 * menu; initLayout clears it when the menu has a single item.
	 */
	private static boolean menuShown = true;
	/**
	 * Set by onStartView and cleared on close or resume; while set, paint, key and pointer events
	 * go to the ad calls instead of the menu.
	 */
	private static boolean inAd;
	private static boolean wrappedStarted;
	private static boolean mainInitted;
	/**
	 * When true, httpEvent starts no report thread but still sleeps for the requested delay.
	 */
	private static boolean httpBlocked;
	private static boolean propsRead;
	private static boolean initted;
	private static boolean adInited;
	private static boolean paused;
	private static boolean started;
	/**
	 * -99 means no ad result is stored; a result that arrives while the menu is shown waits here
	 * until doMenuAction replays it.
	 */
	private static int loadState = -99;
	/**
	 * Menu indexes of the optional link items, -1 when the item is absent; doMenuAction compares
	 * against them to pick the event name.
	 */
	private static int premiumItem = -1;
	private static int moreItem = -1;
	private static WrapperMIDlet midlet;
	private static GameLoop gameLoop;
	private static boolean adDismissed;
	private static boolean loopRunning;
	/**
	 * Start of the waiting screen, set when the first menu item is chosen; paintWaiting measures
	 * bar progress from it.
	 */
	private static long waitStartTime;
	private static String intervalStr;
	private static String intervalRepeatStr;
	private static String noNetGracefulStr;
	private static String premiumLink;
	private static String moreLink;
	private static String timeoutStr;
	private static String triggerIgnoreStr;
	private static String appVersion;
	private static String appName;
	private static String appId;
	private static String adSection;
	private static String triggerStr;
	/**
	 * Only its first two characters are used, as languageCode.
	 */
	private static String locale = System.getProperty("microedition.locale");
	private static String textLanguage;
	private static String languageCode;
	/**
	 * Defaults to 1 and is set to 0 when triggers are configured, which stops startTimer from
	 * scheduling interval timers.
	 */
	private static int intervalMinutes = 1;
	/**
	 * Milliseconds after startTime during which startTriggerTimer schedules nothing.
	 */
	private static int triggerIgnoreTime = 0;
	/**
	 * Reset by startWrappedApplication, so the trigger ignore window counts from each game start.
	 */
	private static long startTime = System.currentTimeMillis();
	/**
	 * Parallel lists with one entry per trigger at the same index; startApp adds to all six
	 * together, and only after all three numbers parse, so their sizes stay equal.
	 */
	private static Vector trigDelays = null;
	private static Vector trigCounts = null;
	private static Vector trigHits = null;
	private static Vector trigNames = null;
	private static Vector trigStarts = null;
	private static Vector trigPauses = null;
	/**
	 * Number of interval timers scheduled so far; without intervalRepeat only the first one is
	 * scheduled.
	 */
	private static int intervalAds;
	/**
	 * Defaults to 15 when the property is absent; 0 makes paintWaiting draw pulsing text with no
	 * progress bar.
	 */
	private static int timeoutSecs;
	private static boolean noNetGraceful;
	private static boolean intervalRepeat;
	/**
	 * Every user-facing string comes from this bundle by short key; startApp chooses its language.
	 */
	private static TextBundle tb = new TextBundle("/wrapText.dat");
	private static Font fwait;
	private static Font ftitle;
	private static int menuIndex;
	private static int frame;
	/**
	 * Sixteen colours indexed by frame, which paint advances by one on every repaint and wraps
	 * back to 0.
	 */
	private static final int[] pulseColors = new int[] {
		0x202020, 0x404040, 0x606060, 0x808080, 0xa0a0a0, 0xc0c0c0, 0xe0e0e0, 0xf0f0f0,
		0xffffff,
		0xf0f0f0, 0xe0e0e0, 0xc0c0c0, 0xa0a0a0, 0x808080, 0x606060, 0x404040
	};
	/**
	 * Coordinates of the last pointer release, stored by pointerReleased and zeroed when
	 * pointerReleasedDo consumes them.
	 */
	private static int pointerY;
	private static int pointerX;
	private static int menuCount;
	private static String[] menuLabels;
	private static String[] menuLinks;
	/**
	 * Vertical hit bands written during paint, so pointer hit tests use the last painted layout;
	 * they are all 0 before the first menu paint.
	 */
	private static int[] menuTops;
	private static int[] menuBottoms;
	/**
	 * At most one ad timer exists; startTimer cancels it and startTriggerTimer does nothing while
	 * it is non-null.
	 */
	private static Timer adTimer;

	/**
	 * Clears loopRunning, then shows a modal alert whose next displayable is an empty form; since
	 * the listener is this MIDlet, dismissing it ends the application through commandAction.
	 */
	private static void showErrorAlert(final String title, final String text) {
		WrapperMIDlet.loopRunning = false;
		final Form form = new Form(title);
		final Alert alert;
		(alert = new Alert(title, text, null, AlertType.ERROR)).setTimeout(Alert.FOREVER);
		alert.setCommandListener(getMIDlet());
		Display.getDisplay(getMIDlet()).setCurrent(alert, form);
	}
	/**
	 * Every command ends the application; in this file only the error alert registers this
	 * listener.
	 */
	public void commandAction(final Command command, final Displayable displayable) {
		getMIDlet().notifyDestroyed();
	}

	/**
	 * Chooses the event name by phase: game never initialised, game paused, or otherwise. Each
	 * report blocks the caller for 1000 ms.
	 */
	private static void reportAdClick() {
		if (!WrapperMIDlet.mainInitted) {
			httpEvent("CLICKAD_START", 1000);
		} else if (WrapperMIDlet.paused) {
			httpEvent("CLICKAD_PAUSE", 1000);
		} else {
			httpEvent("CLICKAD_END", 1000);
		}
	}

	/**
	 * When the game is not paused, which includes before it ever started, this first runs
	 * onAdClickRequestTerminate (report plus destroyApp) and then reports a second time before
	 * marking the ad dismissed.
	 */
	public void onAdClickRequestResume() {
		if (!WrapperMIDlet.paused) {
			onAdClickRequestTerminate();
		}
		reportAdClick();
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.adDismissed = true;
	}

	public void onAdClickRequestTerminate() {
		reportAdClick();
		// What this does depends on inWrapper: inside the wrapper the application exits, while the
		// game runs control returns to the wrapper.
		destroyApp(false);
	}

	public void onCloseView() {
		WrapperMIDlet.inAd = false;
		WrapperMIDlet.adDismissed = true;
	}

	public void onStartView() {
		WrapperMIDlet.inAd = true;
	}

	public void onLoadComplete(final int state) {
		onLoadCompleteDo(state);
	}

	/**
	 * While the menu is shown the result is parked; while the game runs it is dropped; otherwise
	 * it is acted on. Trace for 4 with noNetGraceful on a game that has not started: state becomes
	 * 3, the game is neither started nor running, so adDismissed is set. Values other than 2, 3
	 * and 4 only reset adInited and loadState.
	 */
	public static void onLoadCompleteDo(final int loadState) {
		if (WrapperMIDlet.menuShown) {
			WrapperMIDlet.loadState = loadState;
		}
		else if(WrapperMIDlet.wrappedStarted) {
			System.out.println("ignoring!");
		} else {
			WrapperMIDlet.adInited = false;
			WrapperMIDlet.loadState = -99;
			// A local copy so that status 4 can be remapped to 3 without changing the argument.
			int state = loadState;
			if (loadState == 2) {
				if (!WrapperMIDlet.mainInitted) {
					httpEvent("SHOWAD_START", 0);
				} else if (WrapperMIDlet.paused) {
					httpEvent("SHOWAD_PAUSE", 0);
				} else {
					httpEvent("SHOWAD_END", 0);
				}
				// Status 2 is reported with no delay before the ad call is made.
				UserId.b();
			}
			else if (loadState == 4) {
				// A failed load while the game is paused only dismisses, so the paused game is not
				// interrupted by an error.
				if (WrapperMIDlet.mainInitted && WrapperMIDlet.paused) {
					WrapperMIDlet.adDismissed = true;
				}
				else if (WrapperMIDlet.noNetGraceful) {
					state = 3;
				} else {
					WrapperMIDlet.loopRunning= false;
					showErrorAlert(tb.getString("e1"), tb.getString("e2"));
				}
			}

			// Reached either directly or through graceful handling of 4. A running, unpaused game
			// exits; otherwise the ad is treated as dismissed.
			if (state == 3) {
				if (WrapperMIDlet.started && !WrapperMIDlet.paused) {
					getMIDlet().notifyDestroyed();
				} else {
					WrapperMIDlet.adDismissed = true;
				}
			}
		}
	}

	public static final WrapperMIDlet getMIDlet() {
		return WrapperMIDlet.midlet;
	}

	/**
	 * Splits at any character found in delimiters, collapsing runs and dropping empty tokens; only
	 * the final token is trimmed. Example: "n:1::2" split on ":" gives [n, 1, 2], three fields, so
	 * that trigger entry would be skipped.
	 */
	private static Vector strToken(final String s, final String delimiters) {
		final StringBuffer stringBuffer = new StringBuffer();
		final Vector<String> vector = new Vector<String>();
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			if (delimiters.indexOf(charArray[i]) != -1) {
				if (stringBuffer.length() > 0) {
					vector.addElement(stringBuffer.toString());
					stringBuffer.setLength(0);
				}
			} else {
				stringBuffer.append(charArray[i]);
			}
		}
		if (stringBuffer.length() > 0) {
			vector.addElement(stringBuffer.toString().trim());
		}
		return vector;
	}

	/**
	 * Picks fonts by screen size (small fonts unless both sides exceed 120 px) and builds a menu
	 * of up to three items. Item 0 always exists and has a null link, meaning continue; the
	 * premium and more items are appended in that order when their links are set. Example: with
	 * only moreLink set, moreItem is 1 and premiumItem stays -1. A one-item menu is hidden, so the
	 * waiting screen shows at once.
	 */
	private void initLayout() {
		WrapperMIDlet.screen = new GameCanvas(this);
		final int width = WrapperMIDlet.screen.getWidth();
		final int height;
		if ((height = WrapperMIDlet.screen.getHeight()) > 120 && width > 120) {
			if (height > 230 && width > 230) {
				WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
				WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
			} else {
				WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
				WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
			}
		} else {
			WrapperMIDlet.fwait = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			WrapperMIDlet.ftitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		}
		WrapperMIDlet.menuLabels = new String[3];
		WrapperMIDlet.menuLinks = new String[3];
		WrapperMIDlet.menuTops = new int[3];
		WrapperMIDlet.menuBottoms = new int[3];
		WrapperMIDlet.menuCount = 1;
		WrapperMIDlet.menuLabels[0] = tb.getString("a");
		WrapperMIDlet.menuLinks[0] = null;
		if (WrapperMIDlet.premiumLink != null) {
			WrapperMIDlet.menuLabels[WrapperMIDlet.menuCount] = tb.getString("p");
			WrapperMIDlet.menuLinks[WrapperMIDlet.menuCount] = WrapperMIDlet.premiumLink;
			WrapperMIDlet.premiumItem = WrapperMIDlet.menuCount;
			++WrapperMIDlet.menuCount;
		}
		if (WrapperMIDlet.moreLink != null) {
			WrapperMIDlet.menuLabels[WrapperMIDlet.menuCount] = tb.getString("m");
			WrapperMIDlet.menuLinks[WrapperMIDlet.menuCount] = WrapperMIDlet.moreLink;
			WrapperMIDlet.moreItem = WrapperMIDlet.menuCount;
			++WrapperMIDlet.menuCount;
		}
		if (WrapperMIDlet.menuCount == 1) {
			WrapperMIDlet.menuShown = false;
		}
		// Blocks for 1000 ms after starting the report, before the loop starts and initted is set.
		httpEvent("STARTAPP", 1000);
		(WrapperMIDlet.gameLoop = new GameLoop()).start();
		WrapperMIDlet.initted = true;
	}

	/**
	 * In wrapper mode it performs one-time setup and makes sure the loop runs; in game mode it
	 * starts or resumes the game through the superclass.
	 */
	public void startApp() {
		if (WrapperMIDlet.inWrapper) {
			if (WrapperMIDlet.midlet == null) {
				WrapperMIDlet.midlet = this;
			}
			if (!WrapperMIDlet.propsRead) {
				// A locale such as "pl-PL" gives "pl"; a missing or one-character locale falls
				// back to "en".
				if (WrapperMIDlet.locale != null && WrapperMIDlet.locale.length() >= 2) {
					WrapperMIDlet.languageCode = WrapperMIDlet.locale.substring(0, 2);
				} else {
					WrapperMIDlet.languageCode = "en";
				}
				WrapperMIDlet.intervalStr = getMIDlet().getAppProperty("AdWrap-IntervalMinutes");
				WrapperMIDlet.timeoutStr = getMIDlet().getAppProperty("AdWrap-Timeout");
				WrapperMIDlet.triggerIgnoreStr = getMIDlet().getAppProperty("AdWrap-TriggerIgnoreTime");
				WrapperMIDlet.intervalRepeatStr = getMIDlet().getAppProperty("AdWrap-IntervalRepeat");
				WrapperMIDlet.noNetGracefulStr = getMIDlet().getAppProperty("AdWrap-NoNetGraceful");
				WrapperMIDlet.premiumLink = getMIDlet().getAppProperty("AdWrap-PremiumLink");
				WrapperMIDlet.moreLink = getMIDlet().getAppProperty("AdWrap-MoreLink");
				WrapperMIDlet.appId = getMIDlet().getAppProperty("AdWrap-AppID");
				WrapperMIDlet.triggerStr = getMIDlet().getAppProperty("AdWrap-Trigger");
				// Name fallback chain: AdWrap-AppName unless missing or "none", then MIDlet-Name,
				// then the text before the first comma of MIDlet-1, then the empty string.
				if ((WrapperMIDlet.appName = getMIDlet().getAppProperty("AdWrap-AppName")) == null || WrapperMIDlet.appName.equals("none")) {
					WrapperMIDlet.appName = getMIDlet().getAppProperty("MIDlet-Name");
				}
				if (WrapperMIDlet.appName == null && (WrapperMIDlet.appName = getMIDlet().getAppProperty("MIDlet-1")) != null) {
					WrapperMIDlet.appName = WrapperMIDlet.appName.substring(0, WrapperMIDlet.appName.indexOf(','));
				}
				if (WrapperMIDlet.appName == null) {
					WrapperMIDlet.appName = "";
				}
				WrapperMIDlet.appVersion = getMIDlet().getAppProperty("MIDlet-Version");
				tb.setLanguage(WrapperMIDlet.languageCode);
				WrapperMIDlet.textLanguage = tb.getLanguage();
				if (WrapperMIDlet.textLanguage == null) {
					WrapperMIDlet.textLanguage = "en";
				}
				if (WrapperMIDlet.noNetGracefulStr != null) {
					WrapperMIDlet.noNetGraceful = WrapperMIDlet.noNetGracefulStr.equals("true");
				}
				if (WrapperMIDlet.appId == null) {
					WrapperMIDlet.appId = "test";
				}
				// Record store key is "AdData" plus at most 19 characters of the id; an id of
				// exactly 19 characters is used whole.
				if (WrapperMIDlet.appId.length() < 20) {
					WrapperMIDlet.adDataKey = "AdData" + WrapperMIDlet.appId;
				} else {
					WrapperMIDlet.adDataKey = "AdData" + WrapperMIDlet.appId.substring(0, 19);
				}
				if (WrapperMIDlet.premiumLink != null) {
					if (WrapperMIDlet.premiumLink.equals("none")) {
						WrapperMIDlet.premiumLink = null;
					} else if (!WrapperMIDlet.premiumLink.startsWith("http://") && !WrapperMIDlet.premiumLink.startsWith("https://")) {
						WrapperMIDlet.premiumLink = "http://" + WrapperMIDlet.premiumLink;
					}
				}
				if (WrapperMIDlet.moreLink != null) {
					if (WrapperMIDlet.moreLink.equals("none")) {
						WrapperMIDlet.moreLink = null;
					} else if (!WrapperMIDlet.moreLink.startsWith("http://") && !WrapperMIDlet.moreLink.startsWith("https://")) {
						WrapperMIDlet.moreLink = "http://" + WrapperMIDlet.moreLink;
					}
				}
				if (WrapperMIDlet.intervalRepeatStr != null) {
					WrapperMIDlet.intervalRepeat = WrapperMIDlet.intervalRepeatStr.equals("true");
				}
				// A value that fails to parse leaves the default of 1 minute.
				try {
					if (WrapperMIDlet.intervalStr != null) {
						WrapperMIDlet.intervalMinutes = Integer.parseInt(WrapperMIDlet.intervalStr);
					}
				} catch (Exception ex) {}
				if (WrapperMIDlet.triggerStr != null && WrapperMIDlet.triggerStr.equals("none")) {
					WrapperMIDlet.triggerStr = null;
				}
				// Each trigger is name:delay:count:pause, for example "lvl:3000:2:60000". Delay
				// and pause are milliseconds because they go to Timer.schedule and the clock
				// compare; entries with another field count or non-numeric numbers are dropped
				// silently.
				if (WrapperMIDlet.triggerStr != null) {
					WrapperMIDlet.trigNames = new Vector();
					WrapperMIDlet.trigDelays = new Vector();
					WrapperMIDlet.trigCounts = new Vector();
					WrapperMIDlet.trigHits = new Vector();
					WrapperMIDlet.trigPauses = new Vector();
					WrapperMIDlet.trigStarts = new Vector();
					// Comma separated triggers, each of four colon separated fields
					final Vector triggers = strToken(WrapperMIDlet.triggerStr, ",");
					for (int i = 0; i < triggers.size(); ++i) {
						final Vector fields;
						if ((fields = strToken((String)triggers.elementAt(i), ":")).size() == 4) {
							try {
								final Integer delay = Integer.valueOf((String)fields.elementAt(1));
								final Integer count = Integer.valueOf((String)fields.elementAt(2));
								final Integer pause = Integer.valueOf((String)fields.elementAt(3));
								WrapperMIDlet.trigNames.addElement(fields.elementAt(0));
								WrapperMIDlet.trigDelays.addElement(delay);
								WrapperMIDlet.trigCounts.addElement(count);
								WrapperMIDlet.trigHits.addElement(new Integer(0));
								WrapperMIDlet.trigStarts.addElement(new Long(0L));
								WrapperMIDlet.trigPauses.addElement(pause);
							} catch (Exception ex2) {}
						}
					}
				}
				// If parsing fails, timeoutSecs keeps its earlier value, which is 0 on the first
				// run.
				try {
					if (WrapperMIDlet.timeoutStr != null) {
						timeoutSecs = Integer.parseInt(WrapperMIDlet.timeoutStr);
					} else {
						timeoutSecs = 15;
					}
				} catch (Exception ex3) {}
				try {
					if (WrapperMIDlet.triggerIgnoreStr != null) {
						WrapperMIDlet.triggerIgnoreTime = Integer.parseInt(WrapperMIDlet.triggerIgnoreStr);
					} else {
						WrapperMIDlet.triggerIgnoreTime = 0;
					}
				} catch (Exception ex4) {}
				// Configured triggers replace interval ads; the trigger names are passed to
				// ResourceManager.
				if (WrapperMIDlet.trigNames != null) {
					ResourceManager.setTrigger(getMIDlet(), WrapperMIDlet.trigNames);
					WrapperMIDlet.intervalMinutes = 0;
				}
				WrapperMIDlet.propsRead = true;
			}
			if (!WrapperMIDlet.initted) {
				initLayout();
			}
			// Restarts the loop if it was set to null through setGameLoop.
			if (WrapperMIDlet.gameLoop == null) {
				(WrapperMIDlet.gameLoop = new GameLoop()).start();
			}
			if (!WrapperMIDlet.inAd && !WrapperMIDlet.adInited) {
				WrapperMIDlet.restartPending = true;
			}
		} else {
			// The first start, or a resume after pause, restores the saved displayable and
			// delegates; a startApp while the game is already running and not paused ends the
			// application.
			if (!WrapperMIDlet.started || WrapperMIDlet.paused) {
				if (WrapperMIDlet.savedDisplayable != null && WrapperMIDlet.display != null) {
					WrapperMIDlet.display.setCurrent(WrapperMIDlet.savedDisplayable);
				}
				paused = false;
				started = true;
				super.startApp();
				return;
			}
			getMIDlet().notifyDestroyed();
		}
	}

	/**
	 * Pauses are forwarded only while the game is active; in wrapper mode they are ignored.
	 */
	public void pauseApp() {
		if (!WrapperMIDlet.inWrapper) {
			super.pauseApp();
			WrapperMIDlet.paused = true;
		}
	}

	/**
	 * The full ad setup runs only when the canvas changed, which happens after
	 * notifyEndApplication recreates it; the section defaults to "test". Marking adInited keeps
	 * startApp from setting restartPending.
	 */
	private static void reInitAd() {
		if (WrapperMIDlet.adScreen != WrapperMIDlet.screen) {
			WrapperMIDlet.adScreen = WrapperMIDlet.screen;
			String adSection;
			if (WrapperMIDlet.adSection != null) {
				adSection = WrapperMIDlet.adSection;
			} else {
				adSection = "test";
			}
			final WrapperMIDlet midlet = WrapperMIDlet.midlet;
			UserId.a(midlet, WrapperMIDlet.screen, adSection, WrapperMIDlet.appVersion, WrapperMIDlet.screen.hasPointerEvents(), WrapperMIDlet.textLanguage, WrapperMIDlet.midlet);
		}
		WrapperMIDlet.loadState = -99;
		WrapperMIDlet.adInited = true;
		UserId.a();
	}

	/**
	 * Runs only while the game is active. It returns control to the wrapper, ensures the loop
	 * runs, recreates or re-notifies the canvas, shows it full screen and then reloads the ad.
	 */
	public static void notifyEndApplication() {
		if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.inWrapper = true;
			WrapperMIDlet.wrappedStarted = false;
			if (WrapperMIDlet.gameLoop == null) {
				(WrapperMIDlet.gameLoop = new GameLoop()).start();
			}
			if (WrapperMIDlet.screen == null) {
				WrapperMIDlet.screen = new GameCanvas(WrapperMIDlet.midlet);
			} else {
				WrapperMIDlet.screen.showNotify();
			}
			WrapperMIDlet.screen.setFullScreenMode(true);
			Display.getDisplay(WrapperMIDlet.midlet).setCurrent(WrapperMIDlet.screen);
			reInitAd();
		}
	}

	public static void terminate() {
		getMIDlet().notifyDestroyed();
	}

	/**
	 * In the wrapper it exits. While the game runs it pauses the game, ignoring errors, and
	 * re-enters startApp, which now takes the wrapper branch because inWrapper was set first.
	 * Otherwise it delegates to the superclass.
	 */
	public void destroyApp(final boolean unconditional) {
		if (WrapperMIDlet.inWrapper) {
			getMIDlet().notifyDestroyed();
		} else if (WrapperMIDlet.wrappedStarted) {
			WrapperMIDlet.inWrapper = true;
			WrapperMIDlet.wrappedStarted = false;
			try {
				super.pauseApp();
			} catch (Exception ex) {}
			this.startApp();
		} else {
			super.destroyApp(unconditional);
		}
	}

	public static boolean isInWrapper() {
		return WrapperMIDlet.inWrapper;
	}

	/**
	 * Always cancels the pending timer. It schedules a new one only when the interval is non-zero
	 * and either no ad has been scheduled yet or repeat is on. Example: with interval 3 and no
	 * repeat, the first call schedules at 180000 ms and later calls only cancel.
	 */
	public static void startTimer() {
		if (WrapperMIDlet.adTimer != null) {
			WrapperMIDlet.adTimer.cancel();
		}
		WrapperMIDlet.adTimer = null;
		if (WrapperMIDlet.intervalMinutes != 0 && (WrapperMIDlet.intervalAds == 0 || WrapperMIDlet.intervalRepeat)) {
			++WrapperMIDlet.intervalAds;
			(WrapperMIDlet.adTimer = new Timer()).schedule(new StartupTask(), 60000 * WrapperMIDlet.intervalMinutes);
		}
	}

	/**
	 * Fires on every count-th call: with count 3, calls one and two only increment, and the third
	 * resets the counter and goes on to the ignore window, the delay-0 disable and the pause gap.
	 * Example with pause 60000: a call 30000 ms after the last start returns without scheduling.
	 * While a timer is pending, calls change nothing.
	 */
	public static void startTriggerTimer(final int index) {
		final int delay = ((Integer)WrapperMIDlet.trigDelays.elementAt(index)).intValue();
		final int count = ((Integer)WrapperMIDlet.trigCounts.elementAt(index)).intValue();
		final int hits = ((Integer)WrapperMIDlet.trigHits.elementAt(index)).intValue();
		final int pause = ((Integer)WrapperMIDlet.trigPauses.elementAt(index)).intValue();
		final long lastStart = ((Long)WrapperMIDlet.trigStarts.elementAt(index)).longValue();
		if (WrapperMIDlet.adTimer != null) {
			return;
		}
		final int newHits;
		WrapperMIDlet.trigHits.setElementAt(new Integer(newHits = hits + 1), index);
		if (newHits < count) {
			return;
		}
		// The counter resets even if a later check returns, so a suppressed firing still needs
		// count new hits.
		WrapperMIDlet.trigHits.setElementAt(new Integer(0), index);
		if (WrapperMIDlet.triggerIgnoreTime + WrapperMIDlet.startTime > System.currentTimeMillis()) {
			return;
		}
		if (delay == 0) {
			return;
		}
		if (pause != 0) {
			if (lastStart + pause > System.currentTimeMillis()) {
				return;
			}
			// The start time is recorded only for triggers with a pause, so the pause is measured
			// between scheduled firings.
			WrapperMIDlet.trigStarts.setElementAt(new Long(System.currentTimeMillis()), index);
		}
		(WrapperMIDlet.adTimer = new Timer()).schedule(new StartupTask(), delay);
	}

	/**
	 * The flags are flipped before startApp so that it takes the game branch. The screen is
	 * cleared so wrapper painting stops. startTime is reset so the trigger ignore window counts
	 * from now. _init runs only on the first start.
	 */
	public static void startWrappedApplication() {
		WrapperMIDlet.inWrapper = false;
		WrapperMIDlet.wrappedStarted = true;
		WrapperMIDlet.screen = null;
		WrapperMIDlet.adDismissed = false;
		startTimer();
		WrapperMIDlet.startTime = System.currentTimeMillis();
		System.gc();
		if (!WrapperMIDlet.mainInitted) {
			WrapperMIDlet.mainInitted = true;
			WrapperMIDlet.midlet._init();
		}
		WrapperMIDlet.midlet.startApp();
	}

	public void centerPrint(final Graphics graphics, final String text) {
		// Centres using the graphics object's current font, not a fixed one.
		graphics.drawString(text, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(text)) / 2, (WrapperMIDlet.screen.getHeight() - graphics.getFont().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Example: on a 240 px wide screen barX is 36 and barWidth 168; after 5 s of a 15 s timeout
	 * the fill is 165*5000/15000 = 55 px, capped at 165. The bar height is one hundredth of the
	 * screen height, with a minimum of 1.
	 */
	public void paintWaiting(final Graphics graphics) {
		final String text = tb.getString("w");
		graphics.setFont(WrapperMIDlet.fwait);
		final int stringWidth = graphics.getFont().stringWidth(text);
		final int height = graphics.getFont().getHeight();
		final int textX = (WrapperMIDlet.screen.getWidth() - stringWidth) / 2;
		final int textY = (WrapperMIDlet.screen.getHeight() - height) / 2;
		int barHeight;
		if ((barHeight = WrapperMIDlet.screen.getHeight() / 100) <= 0) {
			barHeight = 1;
		}
		if (WrapperMIDlet.timeoutSecs == 0) {
			graphics.setColor(WrapperMIDlet.pulseColors[WrapperMIDlet.frame]);
		} else {
			graphics.setColor(255, 255, 255);
		}
		graphics.drawString(text, textX, textY, Graphics.TOP | Graphics.LEFT);
		if (WrapperMIDlet.timeoutSecs == 0) {
			return;
		}
		final int barY = textY + 2 * height;
		final int barX = WrapperMIDlet.screen.getWidth() * 15 / 100;
		final int barWidth = WrapperMIDlet.screen.getWidth() - 2 * barX;
		long progress = (barWidth - 3) * (System.currentTimeMillis() - WrapperMIDlet.waitStartTime) / (WrapperMIDlet.timeoutSecs * 1000);
		if (progress > barWidth - 3) {
			progress = barWidth - 3;
		}
		graphics.drawRect(barX, barY, barWidth, barHeight + 4);
		graphics.fillRect(barX + 2, barY + 2, (int)progress, barHeight + 1);
	}

	/**
	 * Fills the box, draws a double border with small corner ticks, then paints corner pixels in
	 * backColor so the box looks rounded. An unhighlighted border uses 75% of each channel, so
	 * 0x5566aa becomes (63, 76, 127).
	 */
	public void drawRoundRect(final Graphics graphics, final int x, final int y, final int width, final int height, final int backColor, final int color, final boolean highlighted) {
		graphics.setColor(color);
		graphics.fillRect(x, y, width, height);
		if (highlighted) {
			graphics.setColor(WrapperMIDlet.pulseColors[WrapperMIDlet.frame]);
		} else {
			graphics.setColor((color >> 16 & 0xFF) * 75 / 100, (color >> 8 & 0xFF) * 75 / 100, (color & 0xFF) * 75 / 100);
		}
		graphics.drawRect(x, y, width - 1, height - 1);
		graphics.drawRect(x + 1, y + 1, width - 3, height - 3);
		graphics.drawLine(x + 1, y + 1, x + 5, y + 1);
		graphics.drawLine(x + 1, y + 1, x + 1, y + 5);
		graphics.drawLine(x + 2, y + 2, x + 2, y + 2);
		graphics.drawLine(x + width - 2, y + 1, x + width - 5, y + 1);
		graphics.drawLine(x + width - 2, y + 1, x + width - 2, y + 4);
		graphics.drawLine(x + width - 3, y + 2, x + width - 3, y + 2);
		graphics.drawLine(x + 1, y + height - 2, x + 1, y + height - 5);
		graphics.drawLine(x + 1, y + height - 2, x + 4, y + height - 2);
		graphics.drawLine(x + 2, y + height - 3, x + 2, y + height - 3);
		graphics.drawLine(x + width - 2, y + height - 2, x + width - 2 - 3, y + height - 2);
		graphics.drawLine(x + width - 2, y + height - 2, x + width - 2, y + height - 2 - 3);
		graphics.drawLine(x + width - 3, y + height - 3, x + width - 3, y + height - 3);
		graphics.setColor(backColor);
		graphics.drawLine(x + 1, y + 1, x + 1, y + 1);
		graphics.drawLine(x + width - 2, y + 1, x + width - 2, y + 1);
		graphics.drawLine(x + 1, y + height - 2, x + 1, y + height - 2);
		graphics.drawLine(x + width - 2, y + height - 2, x + width - 2, y + height - 2);
		graphics.drawLine(x, y, x + 3, y);
		graphics.drawLine(x, y, x, y + 3);
		graphics.drawLine(x + width - 1, y, x + width - 1 - 3, y);
		graphics.drawLine(x + width - 1, y, x + width - 1, y + 3);
		graphics.drawLine(x, y + height - 1, x, y + height - 1 - 3);
		graphics.drawLine(x, y + height - 1, x + 3, y + height - 1);
		graphics.drawLine(x + width - 1, y + height - 1, x + width - 1 - 3, y + height - 1);
		graphics.drawLine(x + width - 1, y + height - 1, x + width - 1, y + height - 1 - 3);
	}

	/**
	 * Advancing frame on each repaint is what makes highlights and waiting text pulse. Example
	 * layout: height 320, titleHeight 20 and three items give titleY = (320-20-5*20)/3 = 66 and
	 * menuY = 66+66+20 = 152.
	 */
	public void paint(final Graphics graphics) {
		if (WrapperMIDlet.inAd) {
			UserId.a(graphics);
			return;
		}
		if (WrapperMIDlet.screen == null || graphics == null) {
			return;
		}
		graphics.setClip(0, 0, WrapperMIDlet.screen.getWidth(), WrapperMIDlet.screen.getHeight());
		graphics.setColor(6719709);
		graphics.fillRect(0, 0, WrapperMIDlet.screen.getWidth(), WrapperMIDlet.screen.getHeight());
		if (++WrapperMIDlet.frame >= WrapperMIDlet.pulseColors.length) {
			WrapperMIDlet.frame = 0;
		}
		if (!WrapperMIDlet.menuShown) {
			this.paintWaiting(graphics);
			return;
		}
		graphics.setFont(WrapperMIDlet.fwait);
		final int itemHeight = graphics.getFont().getHeight();
		graphics.setFont(WrapperMIDlet.ftitle);
		final int titleHeight = graphics.getFont().getHeight();
		final int titleY = (WrapperMIDlet.screen.getHeight() - titleHeight - (2 * WrapperMIDlet.menuCount - 1) * titleHeight) / 3;
		// The title box keeps a 10 px margin only when the name fits within width minus 20;
		// otherwise the box widens to 1 px from each edge.
		if (graphics.getFont().stringWidth(WrapperMIDlet.appName) + 20 <= WrapperMIDlet.screen.getWidth()) {
			this.drawRoundRect(graphics, 10, titleY + 1 - titleHeight / 2 + 3, WrapperMIDlet.screen.getWidth() - 20, titleHeight + titleHeight - 6, 6719709, 0x5566aa, false);
		} else {
			this.drawRoundRect(graphics, 1, titleY + 1 - titleHeight / 2 + 3, WrapperMIDlet.screen.getWidth() - 2, titleHeight + titleHeight - 6, 6719709, 0x5566aa, false);
		}
		graphics.setColor(6316128);
		graphics.drawString(WrapperMIDlet.appName, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.appName)) / 2 + 1, titleY + 1, 0);
		graphics.setColor(16777215);
		graphics.drawString(WrapperMIDlet.appName, (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.appName)) / 2, titleY, 0);
		graphics.setFont(WrapperMIDlet.fwait);
		final int menuY = titleY + (titleY + titleHeight);
		for (int i = 0; i < WrapperMIDlet.menuCount; ++i) {
			final int stringWidth = graphics.getFont().stringWidth(WrapperMIDlet.menuLabels[i]);
			final int itemX = (WrapperMIDlet.screen.getWidth() - graphics.getFont().stringWidth(WrapperMIDlet.menuLabels[i])) / 2;
			final int itemY = menuY + (i << 1) * itemHeight;
			this.drawRoundRect(graphics, itemX - 10, itemY - itemHeight / 2 + 3, stringWidth + 20, itemHeight + itemHeight - 6, 6719709, 3359863, i == WrapperMIDlet.menuIndex);
			graphics.setColor(6316128);
			graphics.drawString(WrapperMIDlet.menuLabels[i], itemX + 1, itemY + 1, 0);
			graphics.setColor(16777215);
			graphics.drawString(WrapperMIDlet.menuLabels[i], itemX, itemY, 0);
			// Hit band from half an item height above the text top to 1.5 item heights below it,
			// read by pointerReleasedDo.
			WrapperMIDlet.menuTops[i] = itemY - itemHeight / 2;
			WrapperMIDlet.menuBottoms[i] = itemY + itemHeight + itemHeight / 2;
		}
	}

	/**
	 * A link item reports its event and calls platformRequest, which returns true when the MIDlet
	 * must exit before the request is handled; the app then exits, and it also exits if the game
	 * never started. Exceptions leave the menu as it was. Item 0 leaves the menu, starts the wait
	 * clock and replays any parked ad result.
	 */
	public static void doMenuAction(final int menuIndex) {
		if (WrapperMIDlet.menuLinks[menuIndex] != null) {
			if (menuIndex == WrapperMIDlet.premiumItem) {
				httpEvent("PREMIUM", 1000);
			} else if (menuIndex == WrapperMIDlet.moreItem) {
				httpEvent("GETMORE", 1000);
			}
			try {
				if (getMIDlet().platformRequest(WrapperMIDlet.menuLinks[menuIndex]) || !WrapperMIDlet.started) {
					getMIDlet().notifyDestroyed();
				}
				return;
			}
			catch (Exception e) {
			}
		}
		else {
			WrapperMIDlet.waitStartTime = System.currentTimeMillis();
			WrapperMIDlet.menuShown = false;
			if (WrapperMIDlet.loadState != -99) {
				onLoadCompleteDo(WrapperMIDlet.loadState);
				return;
			}
		}
	}

	/**
	 * Consumes the stored key once. UP or 2 and DOWN or 8 move the selection within
	 * 0..menuCount-1, and FIRE or 5 activates it; all three checks run on the same key.
	 */
	public static void keyPressedDo() {
		final int pendingKey = WrapperMIDlet.pendingKey;
		WrapperMIDlet.pendingKey = 0;
		if (!WrapperMIDlet.menuShown) {
			return;
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.UP || pendingKey == Canvas.KEY_NUM2) {
			if (WrapperMIDlet.menuIndex > 0) {
				--WrapperMIDlet.menuIndex;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.DOWN || pendingKey == Canvas.KEY_NUM8) {
			if (WrapperMIDlet.menuIndex < WrapperMIDlet.menuCount - 1) {
				++WrapperMIDlet.menuIndex;
			}
		}
		if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.FIRE || pendingKey == Canvas.KEY_NUM5) {
			doMenuAction(WrapperMIDlet.menuIndex);
		}
	}

	/**
	 * During an ad, keys map straight to the ad calls with 0, 1 or 2. Otherwise only the latest
	 * non-zero key is stored until keyPressedDo consumes it.
	 */
	public void keyPressed(final int pendingKey) {
		if (WrapperMIDlet.inAd) {
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.UP || pendingKey == Canvas.KEY_NUM2) {
				UserId.a(0);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.DOWN || pendingKey == Canvas.KEY_NUM8) {
				UserId.a(1);
			}
			if (WrapperMIDlet.screen.getGameAction(pendingKey) == Canvas.FIRE || pendingKey == Canvas.KEY_NUM5) {
				UserId.a(2);
			}
			return;
		}
		if (pendingKey != 0) {
			WrapperMIDlet.pendingKey = pendingKey;
		}
	}

	public void pointerDragged(final int x, final int y) {
		if (WrapperMIDlet.inAd) {
			UserId.c(x, y);
		}
	}

	public void pointerPressed(final int x, final int y) {
		if (WrapperMIDlet.inAd) {
			UserId.a(x, y);
		}
	}

	/**
	 * Only records the release; the hit test happens later in pointerReleasedDo.
	 */
	public void pointerReleased(final int pointerX, final int pointerY) {
		WrapperMIDlet.pointerY = pointerY;
		WrapperMIDlet.pointerX = pointerX;
	}

	/**
	 * The first item whose band contains y is chosen and x is not checked; a release outside every
	 * band does nothing.
	 */
	public static void pointerReleasedDo(final int pointerX, final int pointerY) {
		WrapperMIDlet.pointerY = 0;
		WrapperMIDlet.pointerX = 0;
		if (WrapperMIDlet.inAd) {
			UserId.b(pointerX, pointerY);
			return;
		}
		if (WrapperMIDlet.menuShown) {
			int item;
			for (item = 0; item < WrapperMIDlet.menuCount && (pointerY < WrapperMIDlet.menuTops[item] || pointerY >= WrapperMIDlet.menuBottoms[item]); ++item) {}
			if (item == WrapperMIDlet.menuCount) {
				return;
			}
			doMenuAction(item);
		}
	}

	/**
	 * The report runs on its own thread, while the sleep happens on the caller's thread even when
	 * reporting is blocked; a null event does nothing.
	 */
	public static void httpEvent(final String event, final int delay) {
		if (event == null) {
			return;
		}
		if (!WrapperMIDlet.httpBlocked) {
			new ReportThread(event).start();
		}
		if (delay != 0) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException ex) {}
		}
	}

	/**
	 * Replaces the whole store: it is deleted, recreated and given one record. Every failure is
	 * ignored, so a failed write can leave no store at all.
	 */
	public static void writeRecordStore(final String name, final byte[] data) {
		RecordStore store = null;
		if (name == null || data == null) {
			return;
		}
		try {
			RecordStore.deleteRecordStore(name);
		} catch (Exception ex) {}
		try {
			(store = RecordStore.openRecordStore(name, true)).addRecord(data, 0, data.length);
		} catch (Exception ex2) {}
		try {
			if (store != null) {
				store.closeRecordStore();
			}
		} catch (Exception ex3) {}
	}

	/**
	 * Opens the store, creating it if absent, and returns record 1, the id of the single record
	 * writeRecordStore adds to a fresh store. Returns null when the store is empty or any step
	 * fails.
	 */
	public static byte[] readRecordStore(final String name) {
		byte[] record = null;
		RecordStore store = null;
		try {
			if ((store = RecordStore.openRecordStore(name, true)).getNumRecords() != 0) {
				record = store.getRecord(1);
			}
		} catch (Exception ex) {}
		try {
			if (store != null) {
				store.closeRecordStore();
			}
		} catch (Exception ex2) {}
		return record;
	}

	/**
	 * The package-level setters below store the value and return it, so callers can assign and
	 * test in one expression.
	 */
	static boolean setLoopRunning(boolean loopRunning) {
		WrapperMIDlet.loopRunning = loopRunning;
		return loopRunning;
	}

	static boolean setAdDismissed(boolean adDismissed) {
		WrapperMIDlet.adDismissed = adDismissed;
		return adDismissed;
	}

	static GameCanvas getScreen() {
		return WrapperMIDlet.screen;
	}

	static GameCanvas setScreen(GameCanvas screen) {
		WrapperMIDlet.screen = screen;
		return screen;
	}

	static long setWaitStartTime(long waitStartTime) {
		WrapperMIDlet.waitStartTime = waitStartTime;
		return waitStartTime;
	}

	static long setStartTime(long startTime) {
		WrapperMIDlet.startTime = startTime;
		return startTime;
	}

	static boolean isLoopRunning() {
		return WrapperMIDlet.loopRunning;
	}

	static boolean isRestartPending() {
		return WrapperMIDlet.restartPending;
	}

	static String getAdSection() {
		return WrapperMIDlet.adSection;
	}

	static boolean clearRestartPending(boolean restartPending) {
		WrapperMIDlet.restartPending = false;
		return false;
	}

	static void reloadAd() {
		reInitAd();
	}

	static boolean isInAd() {
		return WrapperMIDlet.inAd;
	}

	static boolean isMenuShown() {
		return WrapperMIDlet.menuShown;
	}

	static int getTimeoutSecs() {
		return WrapperMIDlet.timeoutSecs;
	}

	static long getWaitStartTime() {
		return WrapperMIDlet.waitStartTime;
	}

	static boolean isNoNetGraceful() {
		return WrapperMIDlet.noNetGraceful;
	}

	static boolean isStarted() {
		return WrapperMIDlet.started;
	}

	static boolean isPaused() {
		return WrapperMIDlet.paused;
	}

	static TextBundle getTextBundle() {
		return WrapperMIDlet.tb;
	}

	static void showError(String title, String text) {
		showErrorAlert(title, text);
	}

	static boolean isWrappedStarted() {
		return WrapperMIDlet.wrappedStarted;
	}

	static int getPendingKey() {
		return WrapperMIDlet.pendingKey;
	}

	static int getPointerY() {
		return WrapperMIDlet.pointerY;
	}

	static int getPointerX() {
		return WrapperMIDlet.pointerX;
	}

	static boolean isAdDismissed() {
		return WrapperMIDlet.adDismissed;
	}

	/**
	 * Always reports false.
	 */
	static boolean isTerminating() {
		return false;
	}

	static GameLoop setGameLoop(GameLoop gameLoop) {
		WrapperMIDlet.gameLoop = gameLoop;
		return gameLoop;
	}

	static Display setDisplay(Display display) {
		WrapperMIDlet.display = display;
		return display;
	}

	static Displayable setSavedDisplayable(Displayable savedDisplayable) {
		WrapperMIDlet.savedDisplayable = savedDisplayable;
		return savedDisplayable;
	}

	static Display getDisplay() {
		return WrapperMIDlet.display;
	}

	static String[] getMenuLabels() {
		return WrapperMIDlet.menuLabels;
	}

	static boolean clearWrappedStarted(boolean wrappedStarted) {
		WrapperMIDlet.wrappedStarted = false;
		return false;
	}

	static boolean setInWrapper(boolean inWrapper) {
		WrapperMIDlet.inWrapper = true;
		return true;
	}

	static boolean setMenuShown(boolean menuShown) {
		WrapperMIDlet.menuShown = menuShown;
		return menuShown;
	}

	static int getMenuCount() {
		return WrapperMIDlet.menuCount;
	}

	static GameLoop getGameLoop() {
		return WrapperMIDlet.gameLoop;
	}

	static String getAppName() {
		return WrapperMIDlet.appName;
	}

	static String getAppVersion() {
		return WrapperMIDlet.appVersion;
	}

	static String getAppId() {
		return WrapperMIDlet.appId;
	}

	static String getLanguageCode() {
		return WrapperMIDlet.languageCode;
	}

	static boolean setHttpBlocked(boolean httpBlocked) {
		WrapperMIDlet.httpBlocked = httpBlocked;
		return httpBlocked;
	}

	static String setAdSection(String adSection) {
		WrapperMIDlet.adSection = adSection;
		return adSection;
	}

	static String getAdDataKey() {
		return adDataKey;
	}

	/**
	 * Record store name built in startApp from the app id.
	 */
	private static String adDataKey;
	/**
	 * Last key press waiting for keyPressedDo; 0 means none.
	 */
	private static int pendingKey;
}
