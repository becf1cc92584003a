/*
 * Goal tile, 80 by 133, scrolling left and always worth 9999 points. It stands on three rows of
 * rock tiles that draw paints around it, so its y leaves room for three tile heights (carte.mini
 * each) below it. draw also moves an arrow bitmap up and down before drawing the target itself.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Target extends Case {

	Bitmap roc0;
	Bitmap roc1;
	Bitmap roc2;
	Bitmap fleche;

	int sens = 1;
	int posFleche;
	
	Carte carte;
	
	public Target(Game g, Carte carte, int x) {
		super(g.dsp);
		this.bad = false;
		this.carte = carte;
		this.x = x;
		this.width = 80;
		this.height = 133;

		// Example: with tile size 40 on the 320 px height, y = 320 − (120 + 133) = 67.
		this.y = dsp.getHeight() - ((carte.mini * 3) + height);

		image = carte.target;
		
		roc0 = carte.getImage(0);
		roc1 = carte.getImage(100);
		roc2 = carte.getImage(200);
		
		// Needs Tools to already hold Resources, which the activity sets in onCreate.
		fleche = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.fleche));
	}

	@Override
	public void move() {
		x = x - Options.getInstance().getVitesse();
		super.move();
	}

	@Override
	public void draw(Canvas c) {
		if (visible) {

			// posFleche starts at 0 and climbs by 1 until 20, then moves between 20 and 10.
			// Equality tests suffice because it steps by exactly 1, so the arrow's y stays within
			// 20 to 30 after the first climb.
			if (posFleche == 20) {
				sens = -1;
			}

			if (posFleche == 10) {
				sens = 1;
			}

			posFleche = posFleche + sens;

			c.drawBitmap(fleche, x + 10, posFleche + 10, null);
			
			// Bottom row holds the two outer columns and the middle row repeats them; the top row
			// spans four tiles across the full width.
			int tmp = dsp.getHeight() - carte.mini;
			c.drawBitmap(roc2, x, tmp, null);
			c.drawBitmap(roc2, x+width-carte.mini, tmp, null);
			
			tmp = tmp - carte.mini;
			c.drawBitmap(roc1, x, tmp, null);
			c.drawBitmap(roc1, x+width-carte.mini, tmp, null);
			
			tmp = tmp - carte.mini;
			c.drawBitmap(roc0, x, tmp, null);
			c.drawBitmap(roc0, x+carte.mini, tmp, null);
			c.drawBitmap(roc0, x+carte.mini*2, tmp, null);
			c.drawBitmap(roc0, x+carte.mini*3, tmp, null);
			

			super.draw(c);
		}
	}

	@Override
	public int getPoint() {
		return 9999;
	}

	@Override
	public boolean isCollision(Truc t) {
		// Ignores the superclass full-box test and trims 10 px off the left and top of this tile's
		// rectangle before the overlap check.
		Rect tmp = this.getRectangle();
		tmp.left = tmp.left + 10;
		tmp.top = tmp.top + 10;
		return Rect.intersects(tmp, t.getRectangle());
	}

}
