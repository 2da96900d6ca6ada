package com.b2w.games.Pin3DBowling;

/**
 * One pin: position, speed, and its fall state (isTuch counts the falling sprites, 20 when swept
 * off; isStop once it stops sliding; isGoback while it falls back), with the frame count and the
 * sprite row it falls with.
 */
public class Guli {
	float x;
	float y;
	float vx;
	float vy;
	int isTuch;
	int isStop;
	int isGoback;
	int count;
	int BallNo;

	/** Places the pin and stands it up again. */
	void set(float _x, float _y, float _vx, float _vy) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		isTuch = 0;
		isStop = 0;
		isGoback = 0;
	}
}
