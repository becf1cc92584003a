package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: the two answers a banner load can get.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
