/*
 * Stand-in for the ad service's banner sizes: only the banner that Publicite asks for.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
