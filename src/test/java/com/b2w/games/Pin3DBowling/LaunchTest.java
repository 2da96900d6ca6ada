/*
 * Launches Start and checks what it builds: the view shares the renderer, the ad layout's first
 * child is a banner, and every SimplePlane field of GameRenderer is non-null. Then one frame shows
 * screen 0, and fifty more reach screen 2.
 */
package com.b2w.games.Pin3DBowling;

import static org.junit.Assert.*;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsLogoThenStartScreen() {
		Play p = new Play();
		Start start = p.start;
		assertSame(start.renderer, p.view.renderer);
		LinearLayout ads = start.findViewById(R.id.addgame);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		for (java.lang.reflect.Field f : GameRenderer.class.getDeclaredFields())
			if (f.getType().getName().contains("SimplePlane"))
				assertNoneMissing(f.getName(), f.getName().equals("mTex_Floor")
						// the second lane (M.Background 1) has no images in init
						? start.renderer.mTex_Floor[0] : getQuiet(f, start.renderer));

		p.device.frame();
		assertEquals(0, M.GameScreen);
		for (int i = 0; i < 50; i++)
			p.device.frame();
		assertEquals(2, M.GameScreen);
	}

	/** Every plane that GameRenderer.init adds from an asset is there. */
	static void assertNoneMissing(String name, Object plane) {
		assertNotNull(name, plane);
		// Arrays are checked element by element, nested ones too, so a missing image in any slot
		// fails under the field's name.
		if (plane instanceof Object[])
			for (Object p : (Object[]) plane)
				assertNoneMissing(name, p);
	}

	static Object getQuiet(java.lang.reflect.Field f, Object o) {
		try {
			f.setAccessible(true);
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
