/*
 * Holds the app Resources for classes without a Context; getResource returns null until the
 * activity sets it.
 */
package com.ixrenix.towertargetdemo;

import android.content.res.Resources;

public class Tools {

	private static final Tools INSTANCE = new Tools();

	private Resources resource;

	public void setResource(Resources res) {
		this.resource = res;
	}

	public Resources getResource() {
		return this.resource;
	}

	public static Tools getInstance() {
		return INSTANCE;
	}

}
