/*
 * Draws a black band across the full width, from the display's height down to the height reported
 * by its inner dsp.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Filler extends Truc {

	Paint pt = new Paint();
	Rect r;
	
	public Filler(TTDisplay dsp) {
		super(dsp);
		pt.setColor(Color.BLACK);
		this.r = new Rect(0, dsp.getHeight(), dsp.getWidth(), dsp.dsp.getHeight());
	}
	@Override
	public void draw(Canvas c){
		c.drawRect(r, pt);
	}
}
