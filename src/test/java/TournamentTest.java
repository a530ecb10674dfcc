/*
 * Plays the tournament around the player's matches: loop 1 to 4 are the group rounds, 5 the
 * semi-final and 6 the final. Record rows hold each team's games, wins, points, group and place,
 * and semi[1..3] hold the other group winners. Match ends are forced with GameHost's
 * saveTenthKick, and the state each leads to is checked: 13 standings, 11 game over, 12 versus, 10
 * match, 9 in-game menu, 8 team select, 2 main menu.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.*;

/** Team select, the group table and bracket, the versus screen, the rounds and the in-game menu. */
public class TournamentTest extends GameHost {

	@Test
	public void teamSelectCyclesAllTwentyAndDealsTheGroups() {
		toMenu();
		press(Canvas.FIRE);
		waitFor("team select", () -> app.state == 8);
		// RIGHT and LEFT step team through 0 to 19, and LEFT from 0 wraps to 19.
		press(Canvas.RIGHT);
		assertEquals(1, app.team);
		press(Canvas.LEFT);
		assertEquals(0, app.team);
		press(Canvas.LEFT);
		assertEquals(19, app.team);
		press(Canvas.RIGHT);
		assertEquals(0, app.team);
		press(Canvas.LEFT);
		press(Canvas.FIRE);
		waitFor("the player's group", () -> app.state == 13);
		assertEquals(app.record[19][4], app.group);
		int[] size = new int[5];
		for (int i = 0; i < 20; i++) {
			size[app.record[i][4]]++;
		}
		// Index 0 of size stays empty because groups run from 1 to 4.
		assertArrayEquals(new int[] {0, 5, 5, 5, 5}, size);
		// The first opponent is the rival in urresult row 1, so it comes from the player's group
		// and is never the player.
		assertEquals(app.urresult[1][5], app.ot);
		assertEquals(app.group, app.record[app.ot][4]);
		assertNotEquals(19, app.ot);
	}

	@Test
	public void standingsCycleGroupsThenShowTheBracket() {
		toStandings();
		int mine = app.group;
		// RIGHT turns the groups 1, 2, 3, 4 and back to 1; two LEFTs from there end one group
		// before mine, which is (mine+2)%4+1.
		press(Canvas.RIGHT);
		assertEquals(mine % 4 + 1, app.group);
		press(Canvas.LEFT);
		press(Canvas.LEFT);
		assertEquals((mine + 2) % 4 + 1, app.group);
		Image screen = Image.createImage(176, 208);
		// The standings are painted into an off-screen image to probe pixel (30,60): it is black
		// in the group stage and white at loop 5, where the bracket's first line crosses it.
		app.intro.paint(screen.getGraphics());
		assertEquals("no bracket in the group stage", 0, pixel(screen, 30, 60));
		app.loop = 5;
		app.intro.paint(screen.getGraphics());
		assertEquals("the bracket's first line", 0xffffff, pixel(screen, 30, 60));
	}

	@Test
	public void versusScreenFillsItsBarThenTheMatchStarts() {
		toStandings();
		press(Canvas.FIRE);
		waitFor("the versus screen", () -> app.state == 12);
		waitFor("the bar to fill", () -> app.state == 10);
		waitFor("the match canvas", () -> app.display.getCurrent() == app.gameCanvas);
		assertEquals("the wall is 14 px a player", 14, app.dfw);
		assertEquals(20, app.dfh);
	}

	@Test
	public void aMatchIsDecidedAfterTenKicksAndTheNextRoundIsSet() {
		toStandings();
		// Ten kicks at 3:2 win round 1, so the standings come back and the player's row shows one
		// game, one win and three points.
		saveTenthKick(3, 2);
		assertEquals(2, app.loop);
		assertEquals(13, app.state);
		assertEquals(1, app.urresult[0][1]);
		int[] mine = app.record[app.team];
		assertEquals(1, mine[0]);
		assertEquals(1, mine[1]);
		assertEquals(3, mine[3]);
		assertEquals(app.urresult[2][5], app.ot);
		// cnt restarts at 1, so the sum is 0 only with both scores at 0.
		assertEquals("the next match starts from 0 : 0", 0, app.urscr + app.opscr + app.cnt - 1);
	}

	/** The player's group is made won by the player, then semis() fills semi[1..3] with the other winners. */
	void winGroup() {
		toStandings();
		// The group's first-placed team takes the player's place and the player becomes first;
		// semis then gathers the other groups' first-placed teams.
		for (int i = 0; i < 20; i++) {
			if (app.record[i][4] == app.group && app.record[i][5] == 1) {
				app.record[i][5] = app.record[app.team][5];
			}
		}
		app.record[app.team][5] = 1;
		app.semis();
	}

	@Test
	public void aGroupWinnerMeetsTheFirstOtherWinnerWithTheBracketInSemi1To3() {
		toStandings();
		for (int i = 0; i < 20; i++) {
			// Rivals in the player's group get 0 wins and every other team 9, so a win in the last
			// round leaves the player first.
			app.record[i][1] = app.record[i][4] == app.group && i != app.team ? 0 : 9;
		}
		app.loop = 4;
		saveTenthKick(6, 5);
		assertEquals(5, app.loop);
		int n = 1;
		for (int i = 0; i < 20; i++) {
			if (app.record[i][5] == 1 && i != app.team) {
				// semi[1..3] must hold the other first-placed teams in ascending index, exactly
				// three of them.
				assertEquals(i, app.semi[n++]);
			}
		}
		assertEquals(4, n);
		assertEquals("the semi-final", app.semi[1], app.ot);
	}

	@Test
	public void aSemiFinalWinLeadsToTheFinalAgainstSemi2() {
		winGroup();
		// End at loop 5 with gwin set counts as a semi-final win: loop becomes 6, the final,
		// against semi[2].
		app.loop = 5;
		app.gwin = true;
		app.End();
		assertEquals(13, app.state);
		assertEquals(6, app.loop);
		assertEquals(app.semi[2], app.ot);
	}

	/** The tenth kick of round's match is saved with the score at us : them. */
	void endAt(int round, int us, int them) {
		// The tenth kick of a final, of a semi-final, or of round 4 when the player is not first
		// leads to state 11, with the scores left showing.
		app.loop = round;
		saveTenthKick(us, them);
		assertEquals(11, app.state);
		assertEquals(us, app.urscr);
		assertEquals(them, app.opscr);
	}

	@Test
	public void theFinalEndsOnTheGameOverScreenWonOrLostThenPlayAgain() {
		winGroup();
		// 6:4 in the final sets gwin and 5:7 clears it; FIRE then returns to the menu, whose first
		// entry changes.
		endAt(6, 6, 4);
		assertTrue(app.gwin);
		endAt(6, 5, 7);
		assertFalse(app.gwin);
		press(Canvas.FIRE);
		waitFor("the menu", () -> app.state == 2);
		assertEquals("Play again", app.menu[0]);
	}

	@Test
	public void aSemiFinalLossOrASecondPlaceEndsLost() {
		winGroup();
		// A 4:5 semi-final loss ends lost. With every rival then at 9 wins, a round-4 win still
		// leaves the player second.
		endAt(5, 4, 5);
		assertFalse(app.gwin);
		for (int i = 0; i < 20; i++) {
			app.record[i][1] = app.record[i][4] == app.group && i != app.team ? 9 : 0;
		}
		endAt(4, 6, 5);
		assertFalse("second in the group has lost", app.gwin);
	}

	@Test
	public void inGameMenuContinuesGoesToTheMainMenuOrStartsANewGame() {
		toStandings();
		toMatch();
		// The left soft key opens the in-game menu, and FIRE on its first entry continues the
		// match.
		key(FullCanvas.KEY_SOFTKEY1);
		assertEquals(9, app.state);
		press(Canvas.FIRE);
		waitFor("the match again", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		key(FullCanvas.KEY_SOFTKEY1);
		// UP marks the entry that leads to the main menu, where the first entry now resumes the
		// match; DOWN later marks the new game, which opens team select.
		press(Canvas.UP);
		press(Canvas.FIRE);
		waitFor("the main menu", () -> app.state == 2);
		assertEquals("Continue2play", app.menu[0]);
		press(Canvas.FIRE);
		waitFor("the match resumed", () -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		key(FullCanvas.KEY_SOFTKEY1);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		waitFor("team select", () -> app.state == 8);
	}
}
