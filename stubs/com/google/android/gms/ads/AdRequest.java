// Stand-in for the ad service's AdRequest (the ad SDK is not served by the registries): no ad network.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
