/*
 * Calls the MIDlet's methods and reads its fields directly, on the instance that GameHost starts
 * under the headless emulator, with no key presses except where a test waits for the title screen.
 * Each test gets a fresh MIDlet, so tests that set team or loop first then call TeamInit, Update
 * or sort in the order the game uses them. In the record rows used here, [0] is games played, [1]
 * wins, [3] points, [4] group and [5] place.
 */
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.*;

/** The MIDlet's public calls, and the rules the screens and kicks rest on. */
public class CallsTest extends GameHost {

	@Test
	public void highScoreKeepsTheHigherScore() {
		// A fresh store reads 0, so 100 is stored, 50 is ignored as lower, and 137 then replaces
		// 100.
		assertEquals("an empty store", 0, app.HighScoreDisplayDB());
		app.HighScore(100);
		app.HighScore(50);
		assertEquals(100, app.HighScoreDisplayDB());
		app.HighScore(137);
		assertEquals(137, app.HighScoreDisplayDB());
	}

	@Test
	public void toBytesReadsHexPairs() {
		// Each pair of hex digits, in either case, becomes one byte: "1f" is 31 and "FF" is 255,
		// which as a signed byte is -1.
		assertArrayEquals(new byte[] {31, -1}, SpanishLeagueFreeKick_N60.toBytes("1fFF"));
		assertArrayEquals("an odd last digit is dropped", new byte[] {(byte) 0xab}, SpanishLeagueFreeKick_N60.toBytes("abc"));
	}

	@Test
	public void loadSoundMakesASoundOfAResourceOrNull() {
		// A resource on the classpath gives a sound; a missing one gives null instead of throwing.
		assertNotNull(SpanishLeagueFreeKick_N60.loadSound(app, "/goal.mid", new byte[64]));
		assertNull(SpanishLeagueFreeKick_N60.loadSound(app, "/missing.mid", new byte[64]));
	}

	@Test
	public void restartGameParsesItsFourFieldsAndStopsAtABadOne() {
		// The format is level@score*life:health, here 3, 250, 2 and 80.
		app.restartGame("3@250*2:80");
		assertEquals(3, app.level);
		assertEquals(250, app.score);
		assertEquals(2, app.life);
		assertEquals(80, app.health);
		// With no '*' after the score, only the level is taken from "7@12".
		app.restartGame("7@12");
		assertEquals(7, app.level);
		assertEquals("the rest is left", 250, app.score);
		app.restartGame("9*1:5");
		assertEquals("no '@': nothing is set", 7, app.level);
		assertEquals(2, app.life);
	}

	@Test
	public void boxesOverlapOnlyInsideStrictEdges() {
		// The arguments are both boxes' corners, then the first box's width and height, then the
		// second's: (0,0) 10x10 against (5,5) 10x10.
		assertTrue("corner inside", Menu.chkrect(null, 0, 0, 5, 5, 10, 10, 10, 10));
		assertTrue("far corner inside", Menu.chkrect(null, 10, 10, 5, 5, 10, 10, 10, 10));
		assertTrue("centre inside", Menu.chkrect(null, 0, 0, -4, -4, 10, 10, 20, 20));
		// The right edge 0+10 equals the other's left edge 10, and the strict comparisons count
		// that as apart.
		assertFalse("touching edges", Menu.chkrect(null, 0, 0, 10, 0, 10, 10, 10, 10));
		assertFalse("apart", Menu.chkrect(null, 0, 0, 30, 30, 10, 10, 10, 10));
		Image ball = Image.createImage(10, 10);
		Image wall = Image.createImage(20, 40);
		// The image sizes give the box sizes: a 20x40 wall at the origin and a 10x10 ball at
		// (15,35) overlap at the wall's lower right corner.
		assertTrue(Menu.chkimg(null, wall, ball, 0, 0, 15, 35, 100, 100, 100, 100));
		assertFalse("the second image scaled to half", Menu.chkimg(null, wall, ball, 0, 0, 21, 10, 100, 100, 10, 10));
		// The ball's left edge at 20 meets the wall's right edge at 0+20, which the strict test
		// rejects.
		assertFalse("on the edge", Menu.chkimg(null, wall, ball, 0, 0, 20, 10, 100, 100, 100, 100));
	}

	@Test
	public void teamInitDealsFiveTeamsAGroupAndClearsThePlayersGroup() {
		app.team = 7;
		app.TeamInit();
		int mine = app.record[7][4];
		// place[g][p] marks a group and place as taken, so two teams with the same pair fail; the
		// bounds fit groups 1 to 4 and places 1 to 5.
		boolean[][] place = new boolean[5][6];
		for (int i = 0; i < 20; i++) {
			int[] r = app.record[i];
			assertFalse("one team a place", place[r[4]][r[5]]);
			place[r[4]][r[5]] = true;
			// Other groups start as already played: four games each and 3 points per win, e.g.
			// place 1 has 3*(5-1)=12 and place 5 has 0, while the player's group starts at zero.
			assertEquals(r[4] == mine ? 0 : 4, r[0]);
			assertEquals(r[4] == mine ? 0 : 3 * (5 - r[5]), r[3]);
		}
		// urresult holds the player's group with a team index in column 5: row 0 is the player's
		// own team, rows 1 to 4 are its rivals.
		assertEquals(7, app.urresult[0][5]);
		for (int k = 1; k <= 4; k++) {
			assertEquals(mine, app.record[app.urresult[k][5]][4]);
			assertNotEquals(7, app.urresult[k][5]);
			assertTrue(app.urresult[k][k] == 1 || app.urresult[k][k] == 2);
		}
	}

	@Test
	public void updatePlaysEachRoundOfTheGroupAndSortRanksByWins() {
		app.team = 0;
		app.TeamInit();
		// In urresult[a][b], a 1 means row a won and a 2 means row b won.
		int[][] u = app.urresult;
		u[0][1] = 1; // the player beats row 1
		u[1][2] = 2; // row 2 beats row 1
		u[2][3] = 1; // row 2 beats row 3
		u[3][4] = 2; // row 4 beats row 3
		// loop 1 is the first round, and Update credits its results to the record rows.
		app.loop = 1;
		app.Update();
		app.sort();
		// Row 0 beat row 1, row 2 beat rows 1 and 3, and row 4 beat row 3, so rows 1 to 3 have
		// played two games and rows 0 and 4 one.
		int[] wins = {1, 0, 2, 0, 1};
		for (int k = 0; k < 5; k++) {
			int[] r = app.record[u[k][5]];
			assertEquals(wins[k], r[1]);
			assertEquals(3 * wins[k], r[3]);
			assertEquals(k == 0 || k == 4 ? 1 : 2, r[0]);
		}
		// sort places by wins: row 2, with two wins, is first, and the winless rows 1 and 3 end
		// fourth and fifth.
		assertEquals(1, app.record[u[2][5]][5]);
		assertTrue(app.record[u[1][5]][5] > 3 && app.record[u[3][5]][5] > 3);
	}

	@Test
	public void textIsWrappedAtSpacesIntoLinesOfThirtyCharacters() {
		// The line arrays are read only once the title screen, state 1, is up.
		waitFor("the text layout", () -> app.state == 1);
		String[][] screens = {app.game2play, app.how2play, app.about};
		for (int s = 0; s < 3; s++) {
			StringBuffer joined = new StringBuffer();
			for (int i = 1; i < screens[s].length; i++) {
				assertTrue(screens[s][i], screens[s][i].length() <= 30);
				joined.append(screens[s][i]).append(' ');
			}
			assertEquals(app.texts[s].replaceAll("\\s+", " ").trim(), joined.toString().replaceAll("\\s+", " ").trim());
		}
	}

	@Test
	public void unsranStaysInItsRange() {
		// Bounds are inclusive, down to the single value 3..3; 2000 draws must stay inside and
		// reach both ends.
		int[][] ranges = {{1, 4}, {0, 2}, {2, 4}, {1, 2}, {0, 8}, {0, 9}, {0, 10}, {0, 50}, {3, 3}};
		for (int[] r : ranges) {
			boolean[] seen = new boolean[r[1] + 1];
			for (int n = 0; n < 2000; n++) {
				int v = app.unsran(r[0], r[1]);
				assertTrue(r[0] + ".." + r[1] + " gave " + v, v >= r[0] && v <= r[1]);
				seen[v] = true;
			}
			assertTrue(seen[r[0]] && seen[r[1]]);
		}
	}
}
