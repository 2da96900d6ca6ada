/*
 * Moving sprite: set gives position, velocity and image index; each update adds velocity to
 * position.
 */
package com.b2w.games.Pin3DBowling;

public class Animation {
	float x;
	float y;
	float vx;
	float vy;
	float scal;
	int Img;
	void set(float _x1, float _y1, float _vx, float _vy, int _Img) {
		x = _x1;
		y = _y1;
		vx = _vx;
		vy = _vy;
		Img = _Img;
		scal = 1.0f;
	}
	void update() {
		x = x + vx;
		y = y + vy;
	}
}
