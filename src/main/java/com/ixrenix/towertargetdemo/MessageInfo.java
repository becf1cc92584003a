/*
 * Shows a 400 by 50 message bar, centred horizontally and 50 pixels from the top. setMessage
 * redraws its bitmap with the new text and shows it, and move() hides it again after maxi frames.
 * An empty initial text starts it hidden.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class MessageInfo extends Truc {

	private int actuel = 0, maxi;
	private int alpha = 100;
	
	public MessageInfo(TTDisplay dsp, int maxi, String texte) {
		super(dsp);
		
		this.maxi = maxi;

		width = 400;
		height = 50;
		
		x = (dsp.getWidth() / 2) - (width / 2);
		y = height;
		
		setImage(texte);
		
		if(texte.equals(""))
			visible = false;
	}

	/**
	 * The new alpha only reaches bitmaps drawn later by setImage, so it must be set before the
	 * first setMessage to take effect.
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setImage(String texte) {
		Paint pt = new Paint();
		pt.setAntiAlias(true);
		pt.setTextSize(20);

		image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(image);
		pt.setAlpha(alpha);
		c.drawRoundRect(new RectF(0, 0, width, height), 20, 20, pt);

		pt.setAlpha(255);
		pt.setColor(Color.WHITE);

		c.drawText(texte, 20, 30, pt);
	}

	public void setMessage(String texte) {
		setImage(texte);
		visible = true;
		actuel = 0;
	}

	@Override
	public void move() {
		if(visible){
			actuel++;
	
			// With maxi = 80, the bar stays visible for 80 move calls after setMessage resets
			// actuel to 0, and the 81st hides it.
			if (actuel > maxi) {
				visible = false;
			}
		}
	}
}
