package com.b2w.games.Pin3DBowling;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle centred on the origin. The world spans -1..1 on both axes, so an image of
 * w x h pixels on the 480x800 layout is made with sx = w/480 and sy = h/800 and covers 2*sx by
 * 2*sy world units.
 */
public class SimplePlane extends Mesh {
	private final float mWidth, mHeight;

	/**
	 * width and height scale the unit plane; sx and sy are the image's size over 480 and 800.
	 */
	public SimplePlane(float width, float height, float sx, float sy) {
		mWidth = width * sx * 2;
		mHeight = height * sy * 2;
		float x = mWidth / 2, y = mHeight / 2;
		setVertices(new float[] { -x, -y, 0, x, -y, 0, -x, y, 0, x, y, 0 });
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
	}

	/** Width in world units. */
	public float width() {
		return mWidth;
	}

	/** Height in world units. */
	public float Height() {
		return mHeight;
	}

	public void drawPos(GL10 gl, double x, double y) {
		gl.glPushMatrix();
		gl.glTranslatef((float) x, (float) y, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawScal(GL10 gl, double scal, double x, double y) {
		gl.glPushMatrix();
		gl.glTranslatef((float) x, (float) y, 0);
		gl.glScalef((float) scal, (float) scal, 1);
		draw(gl);
		gl.glPopMatrix();
	}
}
