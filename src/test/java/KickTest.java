/*
 * Plays free kicks through key presses on the emulator and through the MIDlet's shared fields. cnt
 * counts the kicks of a match from 1, with the player taking odd kicks and the other side even
 * ones; urscr and opscr are the two sides' goals. Where waiting for a real kick would be slow,
 * decide ends the kick in flight by setting its outcome fields, and paintMatch runs the frame that
 * acts on it.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.IntSupplier;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import static org.junit.Assert.*;

/** The free kicks of a match: taken, defended, the tie-break, the keeper kits and the pause. */
public class KickTest extends GameHost {

	/** Waits for the kick's message and the next kick: a goal was shown only if it was counted. */
	void awaitKick(int next, IntSupplier score) {
		// The message is caught while rx is still above -24. The score is read after cnt moves on,
		// so a shown "Gooaal!" must match exactly one counted goal.
		waitFor("the kick's message", () -> app.result && app.rx > -24);
		String message = app.rslt;
		waitFor("the next kick", () -> app.cnt == next);
		assertEquals("Gooaal!".equals(message) ? 1 : 0, score.getAsInt());
	}

	@Test
	public void fireFixesDirectionPowerAndCurveThenTheBallIsDecided() {
		toStandings();
		toMatch();
		assertTrue(app.ukicking);
		// Each FIRE fixes one setting in turn, stepping frsts from 0: direction, then power, then
		// curve.
		press(Canvas.FIRE);
		assertEquals(1, app.frsts);
		press(Canvas.FIRE);
		assertEquals(2, app.frsts);
		press(Canvas.FIRE);
		assertEquals("the ball flies", 3, app.frsts);
		assertTrue(app.d >= 1);
		press(Canvas.FIRE);
		assertEquals("FIRE in flight does nothing", 3, app.frsts);
		// The player's kick ends when cnt reaches 2.
		awaitKick(2, () -> app.urscr);
		assertEquals(0, app.opscr);
	}

	@Test
	public void aMatchEndedByAWideShotStartsTheNextWithAKickThatFlies() {
		toStandings();
		// Kick 10 saved with the player ahead 1:0 ends the match, here with ofgp and shani also
		// set; the frame then moves loop to round 2.
		app.cnt = 10;
		app.urscr = 1;
		decide(false);
		app.ofgp = true;
		app.shani = true;
		paintMatch();
		assertEquals(2, app.loop);
		toMatch();
		// The next match's first kick must still reach its message and move cnt to 2.
		assertFalse("no wide shot left over", app.ofgp);
		press(Canvas.FIRE);
		press(Canvas.FIRE);
		press(Canvas.FIRE);
		awaitKick(2, () -> app.urscr);
	}

	@Test
	public void theKeeperDivesAgainstTheComputersKick() {
		toStandings();
		toMatch();
		// The player's first kick is ended as saved, so the other side's kick follows at cnt 2
		// with ukicking false.
		decide(false);
		waitFor("the computer's kick", () -> app.cnt == 2 && !app.ukicking);
		press(Canvas.LEFT);
		// glf 4 is the left dive.
		assertEquals("a dive left", 4, app.glf);
		press(Canvas.RIGHT);
		assertEquals("no second dive in mid-air", 4, app.glf);
		awaitKick(3, () -> app.opscr);
	}

	@Test
	public void aTieAfterTenKicksGivesEachSideOneMoreKick() {
		toStandings();
		// At 4:4 after kick 10 the match is level, so kick 11 follows.
		saveTenthKick(4, 4);
		assertEquals(11, app.cnt);
		decideKick(true);
		assertEquals("the player's 11th goal does not end the match", 12, app.cnt);
		assertEquals(1, app.loop);
		decideKick(true);
		assertEquals("level again: one more each", 13, app.cnt);
		// Kick 13 is scored and kick 14 is saved, so the player leads after equal kicks and the
		// match is won.
		decideKick(true);
		decideKick(false);
		assertEquals("decided after the 14th", 2, app.loop);
		assertEquals(1, app.urresult[0][1]);
	}

	@Test
	public void aMatchAgainstTeam12KeepsItsOpponentAndKeeper() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Two LEFTs from team 0 reach 18, through 19, and that team is taken; the opponent, glname
		// and the keeper kit imgl are then set to team 12's.
		toMenu();
		press(Canvas.FIRE);
		press(Canvas.LEFT);
		press(Canvas.LEFT);
		press(Canvas.FIRE);
		waitFor("the standings", () -> app.state == 13);
		app.ot = 12;
		app.glname = 12;
		app.imgl = app.playercol[12][0];
		// Standard error is captured through both kicks, and afterwards it is searched for an
		// ArrayIndexOutOfBounds trace.
		System.setErr(new PrintStream(printed, true));
		try {
			toMatch();
			int frame = app.gc;
			// gc counts frames; passing frame+10 and then frame+25 makes frames of both sides'
			// kicks run.
			waitFor("frames of the match", () -> app.gc > frame + 10);
			decide(false);
			waitFor("the other side's kick", () -> app.cnt == 2);
			waitFor("frames of it", () -> app.gc > frame + 25);
		} finally {
			// Restored in finally, so a failed wait leaves no later output going into the buffer.
			System.setErr(err);
		}
		assertEquals(12, app.ot);
		assertEquals(18, app.ut);
		assertFalse(printed.toString(), printed.toString().contains("ArrayIndexOutOfBounds"));
	}

	/** A frame that fails (here a bad kit index) leaves the match against its opponent, in the group and the semi-final. */
	@Test
	public void aFailedFramePlaysOnAgainstTheSameOpponent() {
		toStandings();
		toMatch();
		int opponent = app.ot;
		// Kit index 2 makes the frame fail; afterwards ot is unchanged and imgl is back to the
		// opponent's kit, playercol[ot][0].
		app.imgl = 2;
		paintMatch();
		assertEquals(opponent, app.ot);
		assertEquals(app.playercol[opponent][0], app.imgl);
		// loop 5 is the semi-final, whose opponent is semi[1].
		app.loop = 5;
		app.ot = (byte) app.semi[1];
		app.imgl = 2;
		paintMatch();
		assertEquals(app.semi[1], app.ot);
	}

	@Test
	public void hidingTheMatchPausesItOnTheStandings() {
		toStandings();
		toMatch();
		// A Form put in front of the canvas hides it, and checkPause is then set.
		app.display.setCurrent(new Form("call"));
		waitFor("the pause", () -> app.checkPause);
		app.display.setCurrent(app.gameCanvas);
		int frame = app.gc;
		// 300 ms is about four ticks of the 80 ms timer, enough to move gc if play went on.
		sleep(300);
		assertEquals("no play while paused", frame, app.gc);
		int group = app.group;
		// While paused, keys act as on the standings: RIGHT turns the group, with 4 wrapping to 1,
		// and starts no dive.
		press(Canvas.RIGHT);
		assertEquals("keys turn the groups", group % 4 + 1, app.group);
		assertEquals(0, app.glf);
		key(FullCanvas.KEY_SOFTKEY1);
		assertEquals("no in-game menu while paused", 10, app.state);
		// The right soft key ends the pause.
		key(FullCanvas.KEY_SOFTKEY2);
		assertFalse(app.checkPause);
		waitFor("play again", () -> app.gc > frame);
	}
}
