/*
 * Keeps a mesh's vertices, texture coordinates and indices in native-order direct buffers, which
 * the GL10 pointer calls read; a subclass fills them through the three setters. loadBitmap only
 * stores the image, and the next draw, on the GL thread, makes it a texture, so a bitmap can be
 * given before a GL context exists. draw then binds that texture if there is one and draws the
 * indexed triangles with alpha blending on.
 */
package com.b2w.games.Pin3DBowling;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh drawn with OpenGL ES 1. The bitmap is kept, and the first draw, which
 * runs on the GL thread, uploads it as a texture.
 */
public class Mesh {
	private FloatBuffer mVerticesBuffer;
	private FloatBuffer mTextureBuffer;
	private ShortBuffer mIndicesBuffer;
	private int mNumOfIndices;
	/**
	 * -1 means no texture has been made from mBitmap yet; draw checks it both to upload once and
	 * to draw untextured until then.
	 */
	private int mTextureId = -1;
	private Bitmap mBitmap;

	static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinding to 0 makes GL read the values from the first one.
		fb.put(values).position(0);
		return fb;
	}

	protected void setVertices(float[] vertices) {
		mVerticesBuffer = floatBuffer(vertices);
	}

	protected void setTextureCoordinates(float[] textureCoords) {
		mTextureBuffer = floatBuffer(textureCoords);
	}

	protected void setIndices(short[] indices) {
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder());
		mIndicesBuffer = ibb.asShortBuffer();
		mIndicesBuffer.put(indices).position(0);
		// glDrawElements draws this many indices, three per triangle, so SimplePlane's six indices
		// give two triangles.
		mNumOfIndices = indices.length;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		// Resetting the id makes the next draw upload this bitmap.
		mTextureId = -1;
	}

	public void recycle() {
		if (mBitmap != null)
			mBitmap.recycle();
		mBitmap = null;
	}

	private void loadGLTexture(GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	public void draw(GL10 gl) {
		if (mVerticesBuffer == null)
			return;
		// A recycled bitmap is never uploaded, and the mesh is then drawn without a texture.
		if (mTextureId == -1 && mBitmap != null && !mBitmap.isRecycled())
			loadGLTexture(gl);
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVerticesBuffer);
		if (mTextureId != -1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices, GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		if (mTextureId != -1) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
		gl.glDisable(GL10.GL_BLEND);
	}
}
