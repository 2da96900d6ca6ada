package com.b2w.games.Pin3DBowling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gl.GLDevice;

/** Starts the app under Robolectric, plays the GL thread's part for 60 frames and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	@Test
	public void run() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		VortexView view = start.findViewById(R.id.vortexview);
		GLDevice device = new GLDevice(view.renderer, M.ScreenWidth, M.ScreenHieght);
		for (int frame = 1; frame <= 60; frame++) {
			device.frame();
			if (frame == 1 || frame == 60)
				System.out.println("frame " + frame + ": screen " + M.GameScreen);
		}
	}
}
