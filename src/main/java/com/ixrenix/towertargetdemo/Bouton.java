/*
 * A 160x50 level button that holds two bitmaps. image_ is always the bouton_ background. image is
 * bouton for selectable levels and bouton_ otherwise, and it alone carries the level name.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Bouton extends Truc {
	boolean selected = false;
	public static final int BOUTON_WIDTH = 160, BOUTON_HEIGHT = 50;
	private NomLevel level;
	Bitmap image_;
	Paint pt;
	
	public Bouton(TTDisplay dsp, int x, int y, NomLevel level) {
		super(dsp);
		this.level = level;
		width = BOUTON_WIDTH;
		height= BOUTON_HEIGHT;
		this.x=x;
		this.y=y;
		// Each resource is copied as a mutable ARGB_8888 bitmap before scaling, and the label is
		// later drawn onto image through a Canvas.
		image_ = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), 
				R.drawable.bouton_).copy(Bitmap.Config.ARGB_8888, true), width, height, true);
		if (level.selectable)
			image = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), 
					R.drawable.bouton).copy(Bitmap.Config.ARGB_8888, true), width, height, true);
		else
			image = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), 
					R.drawable.bouton_).copy(Bitmap.Config.ARGB_8888, true), width, height, true);
		Canvas c = new Canvas(image);
		pt = new Paint();
		pt.setAntiAlias(true);
		pt.setColor(Color.parseColor("#FFFFFF"));
		pt.setTextSize(20);
		c.drawText(level.libelle, 30, 30, pt); 
	}
	
	public NomLevel getLevel() {
		return this.level;
	}
	
	@Override
	public void draw(Canvas c) {
		if (visible) {
			// A selected button is drawn 2 pixels down and right without image_ underneath. Then x
			// and y are restored, so the stored position is unchanged.
			if (selected) {
				x+=2;y+=2;
				c.drawBitmap(image, x, y, pt);
				x-=2;y-=2;
			} else {
				c.drawBitmap(image_, x, y, pt);
				c.drawBitmap(image,x, y, pt);
			}
		}
	}

	public void setLevel(NomLevel level) {
		this.level = level;
	}
}
