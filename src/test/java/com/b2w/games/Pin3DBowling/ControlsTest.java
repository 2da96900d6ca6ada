/*
 * Drives the Start activity through Play, with touches and keys as a player gives them. The tests
 * check the buttons shown during play, the sound switch, the Back key on each screen, the exit
 * dialog, the latched D-pad key and a paused game restored on relaunch. The last two check the
 * interstitial ad and the best-score file written on destroy.
 */
package com.b2w.games.Pin3DBowling;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	@Test
	public void theButtonsDuringPlayLeadToTheirScreensAndBack() {
		Play p = new Play().newGame();
		// After each press and one frame, M.GameScreen must hold the row's third value. Every Back
		// press returns to screen 3, the play screen, except the last, which leaves play for
		// screen 2.
		float[][] steps = { // x, y, screen after
				{ -.834f, -.22f, 9 }, { .85f, -.92f, 3 }, // About, Back
				{ -.894f, -.44f, 6 }, { .85f, -.92f, 3 }, // Help, Back
				{ .894f, -.44f, 5 }, { .85f, -.92f, 3 }, // best score, Back
				{ -.85f, -.92f, 7 }, { 0, -.5f, 3 }, // Pause, Start
				{ .85f, -.92f, 2 } }; // Back
		for (float[] step : steps) {
			p.press(step[0], step[1]);
			p.frames(1);
			assertEquals(step[0] + "," + step[1], (int) step[2], M.GameScreen);
		}
	}

	@Test
	public void theSoundButtonSwitchesTheEffectsOffAndOn() {
		Play p = new Play().newGame();
		ShadowSoundPool sounds = shadowOf(M.mSoundPool);
		// A centre throw plays the throw, collision and strike effects. The later drag to the
		// right and release up and to the right sends the ball into the gutter.
		p.aim(0);
		p.roll();
		assertTrue(sounds.wasResourcePlayed(R.drawable.thrw));
		assertTrue(sounds.wasResourcePlayed(R.drawable.collision));
		assertTrue(sounds.wasResourcePlayed(R.drawable.strike));
		p.touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		p.touch(MotionEvent.ACTION_MOVE, .5f, -.8f);
		p.touch(MotionEvent.ACTION_UP, .7f, -.4f);
		p.roll();
		assertTrue(sounds.wasResourcePlayed(R.drawable.gutter));

		// The sound button toggles M.setValue; while it is off, a whole throw plays no effect.
		p.press(.839f, -.22f);
		assertFalse(M.setValue);
		sounds.clearPlayed();
		p.aim(0);
		p.roll();
		assertTrue(sounds.getResourcePlaybacks(R.drawable.thrw).isEmpty());
		assertTrue(sounds.getResourcePlaybacks(R.drawable.strike).isEmpty());
		p.press(.839f, -.22f);
		assertTrue(M.setValue);
	}

	@Test
	public void aButtonsHitBoxLeavesItsNeighboursAlone() {
		Play p = new Play().newGame();
		// Points between two buttons hit neither, so the screen stays 3 and sound stays on, while
		// a point on a button's top edge still counts.
		p.press(-.86f, -.33f); // between About and Help
		p.press(.87f, -.315f); // between sound and best score
		p.press(0, -.92f); // between Pause and Back
		assertEquals(3, M.GameScreen);
		assertTrue(M.setValue);
		p.press(-.834f, -.16f); // About's top edge
		assertEquals(9, M.GameScreen);
		M.GameScreen = 3;
		p.press(-.894f, -.38f); // Help's top edge
		assertEquals(6, M.GameScreen);
	}

	@Test
	public void backFollowsTheMappingOnEveryScreen() {
		Start start = new Play().start;
		// after[s] is the screen Back leads to from screen s; e.g. 3 goes to 7, and 11 stays 11.
		// onKeyDown returns false, and only screens 0 to 2 show the exit dialog.
		int[] after = { 0, 1, 2, 7, 2, 3, 3, 2, 2, 3, 3, 11 };
		for (int screen = 0; screen < after.length; screen++) {
			M.GameScreen = screen;
			assertFalse(start.onKeyDown(KeyEvent.KEYCODE_BACK, null));
			assertEquals("screen " + screen, after[screen], M.GameScreen);
			AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("screen " + screen, screen <= 2, exit != null && exit.isShowing());
			if (exit != null)
				exit.dismiss();
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void theExitDialogStaysWithLaterAndFinishesWithNow() {
		Play p = new Play();
		p.frames(60);
		p.start.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// The negative button closes the dialog and keeps the activity running; the positive one
		// sets the screen and the game's count to 0 and finishes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(p.start.isFinishing());

		p.start.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, M.GameScreen);
		assertEquals(0, p.g.count);
		assertTrue(p.start.isFinishing());
	}

	@Test
	public void aDpadKeyIsLatchedUntilKeyUp() {
		Start start = new Play().start;
		start.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		assertEquals(KeyEvent.KEYCODE_DPAD_LEFT, start.renderer.root.change);
		// Key up clears the latched key to 0.
		start.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, null);
		assertEquals(0, start.renderer.root.change);
	}

	@Test
	public void aRelaunchContinuesThePausedGame() {
		Play p = new Play();
		p.newGame();
		p.aim(.1f);
		p.roll();
		// A gutter effect is started so that onPause can be seen stopping it; onPause also stores
		// screen 7 in the preferences file X.
		M.sound3Play(p.start, R.drawable.gutter);
		p.start.onPause();
		assertEquals(0, M.mLoopStream);
		assertEquals(7, p.start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("screen", 0));

		// A new activity reads the saved game back: screen, ball count, score slots, each pin's
		// fall state and the hanger's height all match.
		Play again = new Play();
		assertEquals(7, M.GameScreen);
		assertEquals(1, again.g.through);
		assertArrayEquals(p.r.mBScore, again.r.mBScore);
		for (int i = 0; i < 10; i++)
			assertEquals(p.r.mGuli[i].isTuch, again.r.mGuli[i].isTuch);
		assertEquals(p.r.mHengar.y, again.r.mHengar.y, 0);
	}

	@Test
	public void theInterstitialIsShownOnceLoaded() {
		ActivityController<Start> c = Robolectric.buildActivity(Start.class).create();
		assertFalse(c.get().interstitial.isLoaded());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			ShadowLooper.idleMainLooper();
		} finally {
			System.setOut(out);
		}
		assertTrue(c.get().interstitial.isLoaded());
		assertTrue(printed.toString().contains("display inter ad"));
	}

	@Test
	public void destroyKeepsTheBestScoreInAFileWhenTheGameReachedIt() throws Exception {
		ActivityController<Start> c = Robolectric.buildActivity(Start.class).setup();
		File file = new File(c.get().getFilesDir(), "score.dat");
		// With a score of 119 under the best of 120, destroy writes no score.dat but still
		// releases the sound pool; with the two equal, the file holds the text 120.
		c.get().renderer.mHScore = 120;
		c.get().renderer.mScore = 119;
		c.pause().stop().destroy();
		assertFalse(file.exists());
		assertNull(M.mSoundPool);

		c = Robolectric.buildActivity(Start.class).setup();
		c.get().renderer.mHScore = 120;
		c.get().renderer.mScore = 120;
		c.pause().stop().destroy();
		assertEquals("120", new String(Files.readAllBytes(file.toPath())));
	}
}
