/*
 * Plays the game through Play and checks its rules: starting, knocking and re-racking pins, gutter
 * balls, a perfect game with its kept best score, and ten-pin frame scoring, fed ball by ball
 * through the helper ball. The last tests call Group's geometry helpers directly on a Group built
 * with null.
 */
package com.b2w.games.Pin3DBowling;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Test
	public void goStartsAFreshGameAndStartPlaysIt() {
		Play p = new Play();
		p.frames(51);
		p.r.mBScore[0] = 9;
		// After the 51 logo frames, touching Go moves animation 0 onto the button at full scale.
		// Letting go resets the game, so a dirty score slot returns to -1 and the ball count to 0.
		p.touch(MotionEvent.ACTION_DOWN, .85f, -.92f);
		assertEquals(.85f, p.r.mAnimation[0].x, 0);
		assertEquals(1f, p.r.mAnimation[0].scal, 0);
		p.touch(MotionEvent.ACTION_UP, .85f, -.92f);
		assertEquals(7, M.GameScreen);
		assertEquals(-1, p.r.mBScore[0]);
		assertEquals(0, p.g.through);
		p.press(0, -.5f);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void aThrowKnocksPinsAndTheHangerRacksThem() {
		Play p = new Play().newGame();
		p.aim(.1f);
		p.frames(5);
		assertTrue(p.r.mBall.vy > 0);
		p.roll();
		// The slightly off-centre throw leaves some pins standing, racked at y .28 to .33, while
		// knocked pins end below the screen. The next throw is ball 2, and the rack is full again.
		int knocked = 10 - p.standing();
		assertTrue(knocked > 0 && knocked < 10);
		assertEquals(knocked, p.r.mBScore[0]);
		for (Guli pin : p.r.mGuli)
			assertTrue(pin.isTuch == 0 ? pin.y >= .28f && pin.y <= .33f : pin.y < -1);
		p.aim(.6f);
		p.roll();
		assertEquals(10, p.standing());
		assertEquals(2, p.g.through);
	}

	@Test
	public void aWideBallIsAGutterBall() {
		Play p = new Play().newGame();
		p.touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		p.touch(MotionEvent.ACTION_MOVE, .5f, -.8f);
		p.touch(MotionEvent.ACTION_UP, .7f, -.4f);
		boolean gutter = false;
		for (int i = 0; i < 60 && !gutter; i++) {
			p.frames(1);
			gutter = p.r.mBall.tuch;
		}
		assertTrue(gutter);
		p.roll();
		assertEquals(0, p.r.mBScore[0]);
	}

	@Test
	public void aWholeGameEndsOnTheGameOverScreenAndKeepsTheBest() {
		Play p = new Play().newGame();
		while (M.GameScreen == 3) {
			p.aim(0);
			p.roll();
		}
		assertEquals(4, M.GameScreen);
		assertEquals(300, p.r.mBScore[30]);
		assertEquals(300, p.r.mScore);
		assertEquals(300, p.start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("mHScore", 0));
		p.press(.85f, -.92f);
		assertEquals(2, M.GameScreen);
		assertEquals(300, new Play().r.mHScore);
	}

	static String times(String balls, int n) {
		// n NUL characters, each replaced by balls and a space; e.g. times("3 4", 2) gives "3 4 3
		// 4 ".
		return new String(new char[n]).replace("\0", balls + " ");
	}

	/**
	 * One ball: X is a centre hit in gameLogic, a count goes to blast; then ballreset and the
	 * hanger's sweep, as in play.
	 */
	static void ball(Group g, String pins) {
		g.through++;
		if (pins.equals("X")) {
			g.mGR.mBall.set(0, .2f, 0, .04f);
			g.gameLogic();
		} else {
			g.blast = Integer.parseInt(pins);
		}
		g.ballreset();
		while (g.mGR.mHengar.Img != 0)
			g.gameLogic();
	}

	@Test
	public void framesScoreAsTenPinBowling() {
		// Each row holds one game's balls and the running totals expected in score slots 21 to 30.
		// E.g. X 3 4 gives 10 + 3 + 4 = 17, then 24, and 7 3 5 2 gives the spare 10 + 5 = 15, then
		// 22.
		String[][] games = {
				{ times("0", 20), "0 0 0 0 0 0 0 0 0 0" },
				{ times("3 4", 10), "7 14 21 28 35 42 49 56 63 70" },
				{ "X 3 4", "17 24" },
				{ "7 3 5 2", "15 22" },
				{ "X X 3 4", "23 40 47" },
				{ "X X X 3 4", "30 53 70 77" },
				{ times("3 4", 9) + "7 3 5", "7 14 21 28 35 42 49 56 63 78" },
				{ times("5", 21), "15 30 45 60 75 90 105 120 135 150" },
				{ times("3 4", 9) + "X 3 4", "7 14 21 28 35 42 49 56 63 80" },
				{ times("3 4", 8) + "X 7 3 5", "7 14 21 28 35 42 49 56 76 91" },
				{ times("3 4", 9) + "X X X", "7 14 21 28 35 42 49 56 63 93" },
				{ times("X", 12), "30 60 90 120 150 180 210 240 270 300" },
				{ times("0", 18) + "X 0 5", "0 0 0 0 0 0 0 0 0 15" }, };
		Group g = new Play().g;
		for (String[] game : games) {
			g.gamereset();
			for (String pins : game[0].trim().split(" "))
				ball(g, pins);
			String[] totals = game[1].split(" ");
			for (int f = 0; f < totals.length; f++)
				assertEquals(game[0] + " frame " + (f + 1), Integer.parseInt(totals[f]), g.mGR.mBScore[21 + f]);
		}
		// The last game's ball 20, a 0 after a strike, keeps its 0 and is not marked as a spare (11).
		assertEquals(0, g.mGR.mBScore[19]);
	}

	@Test
	public void theBallStaysInTheLaneAndIsThrownOnlyWellAboveAndWithin45Degrees() {
		Play p = new Play().newGame();
		p.touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		// A release only .15 above the start is no throw, nor is one at (.5, .3) from it, about 59
		// degrees off vertical. A drag to .9 stops the ball at .65, and a vertical move keeps it
		// there.
		p.touch(MotionEvent.ACTION_UP, 0, -.65f);
		p.touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		p.touch(MotionEvent.ACTION_UP, .5f, -.5f);
		assertEquals(0, p.g.through);
		assertEquals(0, p.r.mBall.vy, 0);
		p.touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		p.touch(MotionEvent.ACTION_MOVE, .9f, -.8f);
		assertEquals(.65, p.r.mBall.x, 1e-6);
		p.touch(MotionEvent.ACTION_MOVE, 0, -.5f);
		assertEquals(.65, p.r.mBall.x, 1e-6);
		// With 0, 0 as the last two arguments, angles run clockwise from +y: (1,1) gives 45 and
		// (-1,1) gives 315.
		assertEquals(0, p.g.GetAngle(0, 1, 0, 0), 1e-9);
		assertEquals(45, p.g.GetAngle(1, 1, 0, 0), 1e-9);
		assertEquals(90, p.g.GetAngle(1, 0, 0, 0), 1e-9);
		assertEquals(180, p.g.GetAngle(0, -1, 0, 0), 1e-9);
		assertEquals(315, p.g.GetAngle(-1, 1, 0, 0), 1e-9);
	}

	@Test
	public void theGutterLineTestMeasuresTheDistanceToTheWholeLine() {
		Group g = new Group(null);
		// The segment runs from (-1,-.9) to (-.3,.2). A radius .1 circle at (-.6,-.35) is about
		// .042 from the line and hits; at (-.5,-.35) it is about .127 away and misses. (.4,1.3)
		// lies on the line past the segment's end and still hits.
		assertTrue(g.LineCircleIntersection(-1, -.9, -.3, .2, -.65, -.35, .1));
		assertTrue(g.LineCircleIntersection(-1, -.9, -.3, .2, -.6, -.35, .1));
		assertFalse(g.LineCircleIntersection(-1, -.9, -.3, .2, -.5, -.35, .1));
		assertTrue(g.LineCircleIntersection(-1, -.9, -.3, .2, .4, 1.3, .1));
	}

	@Test
	public void theHitBoxIsTheRectangleWidenedByTheRadius() {
		Group g = new Group(null);
		// The rectangle reaches .1 and .05 from (.85,-.92), so with radius .01 the corner point
		// .11 across and .05 up hits, while .12 across or .07 up misses.
		assertTrue(g.CircRectsOverlap(.85, -.92, .1, .05, .74, -.87, .01));
		assertFalse(g.CircRectsOverlap(.85, -.92, .1, .05, .73, -.92, .01));
		assertFalse(g.CircRectsOverlap(.85, -.92, .1, .05, .85, -.85, .01));
	}

	@Test
	public void aVectorTurnedToAnAngleKeepsItsLength() {
		Vector2D v = new Vector2D(3, 4);
		v.SetAngle((float) (Math.PI / 2));
		assertEquals(0, v.x, 1e-6);
		assertEquals(5, v.y, 1e-6);
	}

	@Test
	public void screenPixelsMapToTheWorldWithYUp() {
		Group g = new Group(null);
		assertEquals(-1, g.screen2worldX(0), 1e-6);
		assertEquals(0, g.screen2worldX(M.ScreenWidth / 2f), 1e-6);
		assertEquals(1, g.screen2worldY(0), 1e-6);
		assertEquals(-1, g.screen2worldY(M.ScreenHieght), 1e-6);
	}
}
