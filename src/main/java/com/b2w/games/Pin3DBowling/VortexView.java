package com.b2w.games.Pin3DBowling;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The GL surface of the game layout. It keeps the renderer so that touches reach the game.
 */
public class VortexView extends GLSurfaceView {
	GameRenderer renderer;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return renderer.root.TouchEvent(event);
	}
}
