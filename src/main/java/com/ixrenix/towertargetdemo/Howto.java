/*
 * Draws the full-screen how-to overlay. The constructor paints a single bitmap once: a translucent
 * black backdrop, a white rounded frame around a light blue panel, and two lines of text. draw()
 * blits that bitmap and then a phone picture rocking back and forth, and it draws nothing while
 * visible is false.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Howto extends Truc{
	
	int posTel = 0;
	int sens = 1;
	int vitesse = 1;
	int angle = 35;
	Bitmap tel;
	int xTel, yTel;
	
	public Howto(TTDisplay dsp){
		super(dsp);
		
		x = 0;
		y = 0;
		width = dsp.getWidth();
		height = dsp.getHeight();
		image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		
		Canvas c = new Canvas(image);
		
		Paint pt = new Paint();
		pt.setColor(Color.BLACK);
		pt.setAlpha(200);
		c.drawRect(new Rect(0, 0, width, height), pt);
		
		Paint pt1 = new Paint();
		pt1.setAntiAlias(true);
		pt1.setColor(Color.WHITE);
		c.drawRoundRect(new RectF(25, 25, width-25, height-25), 30, 30, pt1);
		
		Paint pt2 = new Paint();
		pt2.setAntiAlias(true);
		pt2.setColor(Color.parseColor("#c7c7f8"));
		c.drawRoundRect(new RectF(30, 30, width-30, height-30), 30, 30, pt2);
		
		Paint pt3 = new Paint();
		pt3.setColor(Color.BLACK);
		pt3.setAntiAlias(true);
		pt3.setTextSize(20);
		c.drawText(Tools.getInstance().getResource().getString(R.string.howto1), 50, 70, pt3);
		c.drawText(Tools.getInstance().getResource().getString(R.string.howto2), 50, 110, pt3);
		
		tel = BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.phone);
		xTel = (width/2)-50;
		yTel = 120;
	}
	
	@Override
	public void draw(Canvas c) {
		if(visible){
			super.draw(c);

			// posTel swings between about -35 and 35, one step per frame, and sens reverses at
			// each bound; it only advances while the overlay is drawn.
			posTel+=sens * vitesse;
			if(posTel >= angle) 
				sens = -1;
			else if(posTel <= -angle)
				sens = 1;

			c.save();
			// The phone turns about the point 50 pixels right of and below its corner, with -90
			// laying it sideways; save and restore keep this rotation off later draws.
			c.rotate(-90 + posTel, xTel+50, yTel+50);
			c.drawBitmap(tel, xTel, yTel, null);
			c.restore();
		}
	}
}
