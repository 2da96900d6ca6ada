// Stand-in for the ad service's banner AdView (the ad SDK is not served by the registries): a blank
// view; loading an ad fetches nothing, so pausing, resuming and destroying it have nothing to stop.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
