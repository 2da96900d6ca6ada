package com.b2w.games.Pin3DBowling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, plays the GL thread's part for 60 frames and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	@Test
	public void run() {
		Play p = new Play();
		for (int frame = 1; frame <= 60; frame++) {
			p.device.frame();
			if (frame == 1 || frame == 60)
				System.out.println("frame " + frame + ": screen " + M.GameScreen);
		}
	}
}
