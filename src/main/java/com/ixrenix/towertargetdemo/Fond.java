/*
 * Background picture that never collides, scaled to the display width and a fixed height of 280
 * pixels.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;

public class Fond extends Truc {

	public Fond(TTDisplay dsp, Bitmap bmp) {
		super(dsp);
		this.width=dsp.getWidth();
		this.height=dsp.getHeight()-40;
		this.image=Bitmap.createScaledBitmap(bmp, width, 280, true);
	}

	@Override
	public boolean isCollision(Truc t) {
		return false;
	}

}
