/*
 * Ground strip 40 px high and display-wide, placed at y 280 on the fixed 320 px height.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;

public class Sol extends Truc {

	public Sol(TTDisplay dsp, Bitmap bmp) {
		super(dsp);

		width = dsp.getWidth();
		height = 40;
		x = 0;
		y = dsp.getHeight() - height;

		image = Bitmap.createScaledBitmap(bmp, width, height, true);
	}

}
