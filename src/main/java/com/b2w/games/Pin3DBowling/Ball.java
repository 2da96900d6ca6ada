/*
 * Holds a ball's position, velocity and flags; set places it and clears isDown, tuch, tuch2 and
 * ballset, but not collide.
 */
package com.b2w.games.Pin3DBowling;

public class Ball {
   double x;
   double y;
   double vx;
   double vy;
   boolean isDown,collide;
	boolean ballset=false;

	boolean tuch=false;
	boolean tuch2=false;

	void set(double _x1,double _y1,double _vx,double _vy) {		
		x=_x1;
		y=_y1;
		vx=_vx;
		vy=_vy;
		isDown=false;
		tuch=false;
		tuch2=false;
		ballset=false;
	}
}
