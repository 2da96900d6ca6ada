/*
 * Mutable two-dimensional float vector. The arithmetic, Set, rotate, normalise and the
 * transforming Get methods (GetPerpendicular, GetReciprocal, GetNormalised) change this object in
 * place, and most of them return it for chaining, so a caller that needs the old value must copy
 * it first. Angles are in radians, as Math.cos and Math.sin take them.
 */
package com.b2w.games.Pin3DBowling;

public class Vector2D {
	public float tempY;
	public float x;
	public float y;
	float DBL_MAX = 1.79769F;

	Vector2D() {
		x = 0;
		y = 0;
	}

	Vector2D(float X, float Y) {
		x = X;
		y = Y;
	}

	/**
	 * Places the point at distance l and angle a from (X, Y); for example, l=2 and a=π/2 from
	 * (1,1) gives about (1,3).
	 */
	Vector2D(float X, float Y, float l, float a) {
		x = (float) (l * Math.cos(a) + X);
		y = (float) (l * Math.sin(a) + Y);
	}

	Vector2D(Vector2D v, float l, float a) {

		x = (float) (l * Math.cos(a) + v.x);
		y = (float) (l * Math.sin(a) + v.y);
	}

	// / add Vector to itself and return by reference
	Vector2D add(Vector2D other) {

		x += other.x;
		y += other.y;
		return this;

	}

	Vector2D sub(Vector2D other) {

		x -= other.x;
		y -= other.y;
		return this;

	}

	Vector2D multiply(float l) {
		x *= l;
		y *= l;
		return this;
	}

	Vector2D div(float l) {
		x /= l;
		y /= l;
		return this;
	}

	Vector2D pluseEq(Vector2D other) {

		x += other.x;
		y += other.y;
		return this;
	}

	Vector2D subEq(Vector2D other) {

		x -= other.x;
		y -= other.y;
		return this;
	}

	Vector2D multiEq(float l) {
		x *= l;
		y *= l;
		return this;
	}

	Vector2D signchange() {
		x *= -1;
		y *= -1;
		return this;
	}

	boolean EqEq(Vector2D other) {

		return (x == other.x && y == other.y);

	}

	boolean notEq(Vector2D other) {
		return (x != other.x || y != other.y);
	}

	void SetX(float X) {
		x = X;
	}

	void SetY(float Y) {
		y = Y;
	}

	void SetPolarCoordinates(float l, float a) {
		x = (float) (l * Math.cos(a));
		y = (float) (l * Math.sin(a));
	}

	void SetLength(float l) {
		normalise();
		multiEq(l);
	}

	void SetAngle(float a) {
		float l = GetLength();
		x = (float) (l * Math.cos(a) + 0);
		y = (float) (l * Math.sin(a) + 0);
	}

	void SetCartesian(float X, float Y) {

		x = X;
		y = Y;
	}

	/**
	 * A zero vector becomes (0,1) instead of dividing by a zero length, so SetLength(5) on (0,0)
	 * gives (0,5).
	 */
	void normalise() {
		if ((x == 0) && (y == 0)) {
			y = 1;
		} else {
			float invLength = 1 / GetLength();

			x *= invLength;
			y *= invLength;
		}
	}

	float GetLength() {
		return (float) Math.sqrt(GetLengthSquared());
	}

	void rotate(float a) {
		float m1 = (float) Math.cos(a);
		float m2 = (float) Math.sin(a);
		float oldX = x;

		x = (oldX * m1) - (y * m2);
		y = (y * m1) + (oldX * m2);

	}

	Vector2D rotation(float a) {
		float m1 = (float) Math.cos(a);
		float m2 = (float) Math.sin(a);
		float oldX = x;

		x = (oldX * m1) - (y * m2);
		y = (y * m1) + (oldX * m2);
		return this;
	}

	float GetX() {
		return x;
	}

	float GetY() {
		return y;
	}

	float GetLengthSquared() {
		return x * x + y * y;
	}

	/**
	 * The result lies in [-π/2, 3π/2): π is added to atan when x<0, so (-1,1) gives -π/4+π = 3π/4,
	 * and x==0 gives ±π/2 by the sign of y.
	 */
	float GetAngle() {
		if (x == 0) {
			if (y >= 0) {
				return (float) (Math.PI / 2);
			} else {
				return (float) (Math.PI / -2);
			}
		} else {
			if (x > 0) {
				return (float) Math.atan(y / x);
			} else {
				return (float) (Math.atan(y / x) + Math.PI);
			}
		}

	}

	float GetGradient() {
		if (x == 0) {
			// A vertical vector returns the DBL_MAX field in place of an infinite slope.
			return DBL_MAX;
		} else {
			return y / x;
		}
	}

	Vector2D GetPerpendicular() {
		// Turns the vector 90° anticlockwise in place: (1,0) becomes (0,1).
		float oldX = x;
		x = -y;
		y = oldX;
		return this;
	}

	Vector2D GetReciprocal() {

		x = -x;
		y = -y;
		return this;
	}

	/**
	 * Normalises in place despite the Get name, with the same zero-vector rule as normalise.
	 */
	Vector2D GetNormalised() {
		if ((x == 0) && (y == 0)) {
			x = 0;
			y = 1;
		} else {
			float invLength = 1 / GetLength();

			x *= invLength;
			y *= invLength;
		}
		return this;
	}

	float dot(Vector2D other) {
		return x * other.x + y * other.y;
	}

}
