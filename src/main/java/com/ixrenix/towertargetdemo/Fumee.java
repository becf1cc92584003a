/*
 * Smoke puff: a transparent square bitmap of the given size holding an antialiased filled circle
 * in the given colour and alpha, placed at (x, y).
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Fumee extends Truc {

	public Fumee(TTDisplay dsp, int x, int y, int size, int alpha, int couleur) {
		super(dsp);
		this.x=x;
		this.y=y;
		this.width=size;
		this.height=size;
		this.image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(image);
		Paint pt = new Paint();
		pt.setAntiAlias(true);
		pt.setColor(couleur);
		pt.setAlpha(alpha);
		c.drawCircle(width/2, height/2, width/2, pt);
	}

}
