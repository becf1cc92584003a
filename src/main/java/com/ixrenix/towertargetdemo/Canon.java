/*
 * A launch cannon placed 50 pixels left of the plane and 4 pixels above it. It plays its sound on
 * the first move, scrolls left and never collides. Once its right edge passes the plane's x, it
 * clears avion.lancement.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Canon  extends Case {
	Avion avion;
	Carte carte;
	boolean debut=true;
	
	Bitmap roc0, roc1, roc2;
	
	public Canon(Game g, Carte carte, Avion avion) {
		super(g.dsp);
		this.carte=carte;
		this.avion = avion;
		x = avion.getX()-50;
		y = avion.getY()-4;
		width = 112;
		height = 30;
		image = carte.canon;
		
		this.roc0 = carte.getImage(0);
		this.roc1 = carte.getImage(100);
		this.roc2 = carte.getImage(200);
	}

	@Override
	public void move() {
		if (debut) {
			Options.getInstance().play(Options.SON_CANON);
			debut=false;
		}
		x-=Options.getInstance().getVitesse();
		super.move();
		if (x + width < avion.x)
			avion.lancement=false;
	}
	
	@Override
	public boolean isCollision(Truc t) {
		return false;
	}
	
	@Override
	public void draw(Canvas c) {
		// Stacks tiles from the bottom up to y, two per row at x+3 and x+23. The lowest row uses
		// image 200, the next uses 100 and the rest use 0. With height 480, mini 20 and y 236, the
		// rows run from 460 to 240.
		int tmp = dsp.getHeight()-carte.mini;
		int i=0;
		while (tmp>=y) {
			if (i==0) {
				c.drawBitmap(roc2, x+3, tmp, null);
				c.drawBitmap(roc2, x+23, tmp, null);
			} else if (i==1) {
				c.drawBitmap(roc1, x+3, tmp, null);
				c.drawBitmap(roc1, x+23, tmp, null);
			} else {
				c.drawBitmap(roc0, x+3, tmp, null);
				c.drawBitmap(roc0, x+23, tmp, null);
			}
			tmp-=carte.mini;
			i++;
		}
		super.draw(c);
	}
}
