// Stand-in for the ad service's AdListener (the ad SDK is not served by the registries): no ad network.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
