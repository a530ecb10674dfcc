import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;

import static org.junit.Assert.assertTrue;

/** Starts the MIDlet as MicroEmulator's Headless host does, presses its keys and lets its timer run. */
public abstract class GameHost {
	protected SpanishLeagueFreeKick_N60 app;

	@Before
	public void start() {
		// 176 x 208 is the screen the MIDlet lays out for. The system class loader makes the
		// MIDlet the same class that the next line casts to.
		org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "176", "208", "SpanishLeagueFreeKick_N60"});
		app = (SpanishLeagueFreeKick_N60) org.microemu.MIDletBridge.getCurrentMIDlet();
	}

	/** The next test's MIDlet takes the host over: this one is left on a screen that acts on nothing. */
	@After
	public void quiet() {
		app.j = 0;
		app.fire = 0;
		app.state = 13;
	}

	void waitFor(String what, BooleanSupplier done) {
		// Polls every 20 ms and fails after 30 s, naming what it waited for.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	void press(int gameAction) {
		// The shown screen must be a Canvas, and the key code is the one it maps the game action
		// to.
		key(((Canvas) app.display.getCurrent()).getKeyCode(gameAction));
	}

	/** A key press on the shown canvas, then a few ticks of the 80 ms timer. */
	void key(int code) {
		Displayable shown = app.display.getCurrent();
		// keyPressed is called on the canvas itself, and only these two canvas classes are
		// expected.
		if (shown instanceof SpanishLeagueFreeKick_N60.Intro) {
			((SpanishLeagueFreeKick_N60.Intro) shown).keyPressed(code);
		} else {
			((SpanishLeagueFreeKick_N60.GameCanvas) shown).keyPressed(code);
		}
		// 250 ms is about three ticks of the 80 ms timer.
		sleep(250);
	}

	void toMenu() {
		waitFor("the title screen", () -> app.state == 1);
		press(Canvas.FIRE);
		waitFor("the main menu", () -> app.state == 2);
	}

	/** Main menu, Start2play, the team shown first: the player's group table. */
	void toStandings() {
		toMenu();
		press(Canvas.FIRE);
		waitFor("team select", () -> app.state == 8);
		press(Canvas.FIRE);
		waitFor("the standings", () -> app.state == 13);
	}

	void toMatch() {
		press(Canvas.FIRE);
		// The state turns 10 before the match canvas is shown, so both are waited for.
		waitFor("the match", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas && app.gamePaint == 2);
	}

	/** One frame of the match canvas, painted off screen while the host shows another canvas. */
	void paintMatch() {
		app.gameCanvas.paint(Image.createImage(176, 208).getGraphics());
	}

	/** The kick in flight has just been decided, saved or scored, and its message is over. */
	void decide(boolean goal) {
		app.result = true;
		app.defend = !goal;
		app.ofgp = false;
		app.wldef = false;
		app.rx = 100;
	}

	/** As decide, with the frame that acts on it painted here while the host shows another screen. */
	void decideKick(boolean goal) {
		decide(goal);
		paintMatch();
	}

	/** The tenth kick, with the score at us : them before it, is saved. */
	void saveTenthKick(int us, int them) {
		app.cnt = 10;
		app.urscr = us;
		app.opscr = them;
		decideKick(false);
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, so white compares as 0xffffff.
		return rgb[0] & 0xffffff;
	}
}
