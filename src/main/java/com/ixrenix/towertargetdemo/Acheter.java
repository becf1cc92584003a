/*
 * Shows a buy prompt. The constructor paints one display-sized bitmap with a white background, two
 * translucent rounded panels and the buy string. onDraw only copies that bitmap, and move and
 * collisions do nothing. Any touch calls escape.showMarket and then escape.quitter.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Acheter implements Ecran {
	TowerTarget escape;
	Bitmap image;
	
	public Acheter(TowerTarget escape, TTDisplay dsp) {
		this.escape = escape;
		image = Bitmap.createBitmap(dsp.getWidth(), dsp.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(image);
		c.drawColor(Color.WHITE);
		Paint pt = new Paint();
		pt.setColor(Color.BLACK);
		pt.setAntiAlias(true);
		pt.setAlpha(150);
		c.drawRoundRect(new RectF(10,60,dsp.getWidth()-10,dsp.getHeight()-60), 20,20, pt);
		pt = new Paint();
		pt.setColor(Color.GRAY);
		pt.setAntiAlias(true);
		pt.setAlpha(150);
		// The gray panel sits 5 pixels inside the black one on every side, so the black shows as a
		// border around it.
		c.drawRoundRect(new RectF(15,65,dsp.getWidth()-15,dsp.getHeight()-65), 20,20, pt);
		pt = new Paint();
		pt.setColor(Color.WHITE);
		pt.setAntiAlias(true);
		pt.setTextSize(20);
		c.drawText(escape.getString(R.string.buy), 20, (dsp.getHeight()/2)-20, pt);
	}

	@Override
	public void onDraw(Canvas c) {
		c.drawBitmap(image, 0,0, null);
	}

	@Override
	public void move() {
		
	}

	@Override
	public void collisions() {
		
	}

	@Override
	public void onTouchEvent(MotionEvent m) {
		escape.showMarket();
		escape.quitter();
	}
}
