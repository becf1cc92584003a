/*
 * Width comes from the device display; height and layout positions are fixed pixels, with the
 * rock-drop threshold at twice getPosAvion.
 */
package com.ixrenix.towertargetdemo;

import android.view.Display;

public class TTDisplay {

	Display dsp;

	public TTDisplay(Display dsp) {
		super();
		this.dsp = dsp;
	}

	public int getWidth() {
		return dsp.getWidth();
	}

	public int getHeight() {
		return 320;
	}

	public int getPosAvion() {
		return 160;
	}

	public int getPosDebutBad() {
		return 480;
	}

	public int getPosRocherDown() {
		return getPosAvion() * 2;
	}

	public int getPosBombe() {
		return 280;
	}
}
