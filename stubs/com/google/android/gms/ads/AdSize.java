// Stand-in for the ad service's AdSize (the ad SDK is not served by the registries): no ad network.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
