package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Fumee extends Truc {

	public Fumee(TTDisplay dsp, int x, int y, int size, int pourcentage, int couleur) {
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
		// Paint.setAlpha takes a value from 0 to 255, not a percentage.
		pt.setAlpha(pourcentage);
		c.drawCircle(width/2, height/2, width/2, pt);
	}

}
