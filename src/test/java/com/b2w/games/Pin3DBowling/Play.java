package com.b2w.games.Pin3DBowling;

import android.view.MotionEvent;

import org.robolectric.Robolectric;

import gl.GLDevice;

/** Plays the app as a player does: touches through the VortexView, frames through the GL stand-in. */
class Play {
	final Start start;
	final VortexView view;
	final GLDevice device;
	final GameRenderer r;
	final Group g;

	Play() {
		start = Robolectric.buildActivity(Start.class).setup().get();
		view = start.findViewById(R.id.vortexview);
		device = new GLDevice(view.renderer, M.ScreenWidth, M.ScreenHieght);
		r = start.renderer;
		g = r.root;
	}

	/** Group.draw once a frame, without GameRenderer's 30 fps wait. */
	void frames(int n) {
		for (int i = 0; i < n; i++)
			g.draw(device.gl);
	}

	/** A touch at world point (x, y), -1..1 on both axes. */
	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x / 2 + .5f) * M.ScreenWidth,
				(.5f - y / 2) * M.ScreenHieght, 0));
	}

	void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** From launch: the logo's frames, Go on the start screen, then Start. */
	Play newGame() {
		frames(51);
		press(.85f, -.92f);
		press(0, -.5f);
		return this;
	}

	/** Takes the ball at rest, drags it to x and lets go straight above it. */
	void aim(float x) {
		touch(MotionEvent.ACTION_DOWN, 0, -.8f);
		touch(MotionEvent.ACTION_MOVE, x, -.8f);
		touch(MotionEvent.ACTION_UP, x, -.4f);
	}

	/** Plays frames until the ball is back at rest and the hanger is done, or play ends. */
	void roll() {
		frames(1);
		for (int i = 0; i < 1000 && M.GameScreen == 3; i++) {
			if (r.mHengar.Img == 0 && r.mBall.vy == 0 && r.mBall.y == -.8f)
				return;
			frames(1);
		}
	}

	int standing() {
		int n = 0;
		for (Guli pin : r.mGuli)
			if (pin.isTuch == 0)
				n++;
		return n;
	}
}
