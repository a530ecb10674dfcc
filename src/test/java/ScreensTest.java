/*
 * Walks the MIDlet's screens from its start, telling them apart by the state field: 0 loading, 1
 * title, 2 main menu, 3 and 4 the Game2play and How2play texts, 13 the standings. tune reads the
 * private static snd array by reflection so a test can check a Player's state.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.*;

/** The loading and title screens, the main menu, the text screens, Sound and Exit. */
public class ScreensTest extends GameHost {

	static Player tune(int i) throws Exception {
		java.lang.reflect.Field snd = SpanishLeagueFreeKick_N60.class.getDeclaredField("snd");
		snd.setAccessible(true);
		return ((Player[]) snd.get(null))[i];
	}

	@Test
	public void loadingBarGrowsThenTitleThenMenu() throws Exception {
		assertEquals(0, app.state);
		// cont is the loading bar's length: it must reach 5 and then grow further, unless loading
		// ends first.
		waitFor("the bar to grow", () -> app.cont >= 5);
		int bar = app.cont;
		waitFor("the bar to grow more", () -> app.cont > bar || app.state == 1);
		waitFor("the title screen", () -> app.state == 1);
		// By the title screen, the last entry of each image array is loaded and tune 0 is playing.
		assertNotNull(app.imgg[7]);
		assertNotNull(app.bg[9]);
		assertNotNull(app.kit[1][9]);
		assertNotNull(app.logo[19]);
		assertEquals(Player.STARTED, tune(0).getState());
		toMenu();
	}

	/** The host pauses and resumes the MIDlet (its window iconified and restored): the game goes on. */
	@Test
	public void aResumedGameKeepsItsScreen() throws Exception {
		toStandings();
		org.microemu.MIDletAccess host = org.microemu.MIDletBridge.getMIDletAccess(app);
		// The calls the host makes when its window is iconified and restored; the 500 ms sleep
		// gives several timer ticks for any change of screen.
		host.pauseApp();
		host.startApp();
		sleep(500);
		assertEquals("not back to loading", 13, app.state);
	}

	@Test
	public void menuMarkerWrapsAndOpensEntries() {
		toMenu();
		// no numbers the six entries from 1: UP from 1 wraps to 6, and DOWN from 6 wraps to 1.
		press(Canvas.UP);
		assertEquals(6, app.no);
		press(Canvas.DOWN);
		assertEquals(1, app.no);
		press(Canvas.DOWN);
		// The left soft key opens the marked entry, here the second.
		key(FullCanvas.KEY_SOFTKEY1);
		waitFor("Game2play", () -> app.state == 3);
	}

	@Test
	public void textScreensAreLaidOutInPagesFor176x208() {
		assertEquals("the screen the code lays out for", 176, app.w);
		toMenu();
		assertTrue(app.game2play[12].endsWith("glory?"));
		assertEquals("UP: Jump straight up.", app.how2play[15]);
		assertEquals("RIGHT: Dive right.", app.how2play[16]);
		// Two DOWNs mark the third entry, How2play.
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		waitFor("How2play", () -> app.state == 4);
		// y1 is the text's top; a page moves it by 7 lines of 14 px, 98 px, and inc counts the
		// pages from 1.
		int top = app.y1;
		press(Canvas.UP);
		assertEquals("no page before the first", top, app.y1);
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		assertEquals(3, app.inc);
		assertEquals("two pages of 7 lines of 14 px turned", top - 2 * 7 * 14, app.y1);
		press(Canvas.DOWN);
		assertEquals("no page after the last", 3, app.inc);
		press(Canvas.UP);
		assertEquals(top - 7 * 14, app.y1);
		press(Canvas.FIRE);
		waitFor("the menu again", () -> app.state == 2);
	}

	@Test
	public void soundEntryTogglesAndSoundsPlayOnlyWhileOn() throws Exception {
		toMenu();
		// Entry 4 is Sound, and each FIRE on it flips menu[3].
		app.no = 4;
		press(Canvas.FIRE);
		assertEquals("Sound (off)", app.menu[3]);
		// With sound off, tune 1 stays PREFETCHED after playsnd; with sound on, it is STARTED.
		app.playsnd(1);
		assertEquals(Player.PREFETCHED, tune(1).getState());
		press(Canvas.FIRE);
		assertEquals("Sound (on)", app.menu[3]);
		app.playsnd(1);
		assertEquals(Player.STARTED, tune(1).getState());
	}

	@Test
	public void exitEndsTheMidlet() {
		toMenu();
		// UP from the first entry marks the sixth, Exit.
		press(Canvas.UP);
		press(Canvas.FIRE);
		waitFor("the MIDlet to end", () -> org.microemu.MIDletBridge.getCurrentMIDlet() != app);
	}
}
