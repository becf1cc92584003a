/*
 * A 60 by 60 level tile: a background bitmap is chosen from whether the tile is selectable and
 * starred, and the text is painted onto it. Selectable tiles also keep a separate image_ that is
 * drawn under an unselected tile. A selected tile skips image_ and calls the base draw with its
 * position moved by 2 pixels, then restores x and y.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Panneau extends Truc
{
	public static final int PANNEAU_WIDTH=60;
	public static final int PANNEAU_HEIGHT=60;
	boolean selected = false;
	boolean selectable = false;
	String message;
	Bitmap image__;
	Bitmap image_;
	boolean starOk=false;
	
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isStarOk() {
		return starOk;
	}

	/**
	 * Swaps a selectable tile to the star variant; false keeps the image the tile has. A tile that
	 * is not selectable has no star variant.
	 */
	public void setStarOk(boolean starOk) {
		this.starOk = starOk;
		// A tile that is not selectable never loads image__, so this guard keeps image from
		// becoming null.
		if (starOk && selectable)
			image = image__;
	}

	public Panneau(TTDisplay dsp,int x, int y, String texte, boolean selected, boolean selectable, boolean star, String msg)
	{
		super(dsp);
		message = msg;
		this.selected=selected;
		this.selectable=selectable;
		width = PANNEAU_WIDTH;
		height = PANNEAU_HEIGHT;
		this.x = x;
		this.y = y;
		if (selectable)
		{
			
			// Selectable tiles keep the star image, so setStarOk can switch to it later.
			image__= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.panneau__), width, height, true);
			if (star)
				image = image__;
			else
				image = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.panneau), width, height, true);

		}
		else
			image= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.panneau_hs), width, height, true);	
		image_ = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.panneau_), width, height, true);

		drawNumber(image,texte);
		// The star image gets the text too, so switching with setStarOk keeps the label.
		if (selectable)
			drawNumber(image__,texte);
	}

	
	public void drawNumber(Bitmap img, String texte)
	{
		Canvas c = new Canvas(img);
		Paint pt = new Paint();
		// Text is orange on selectable tiles and black on the others, at 30 px with its baseline
		// at (11, 35).
		pt.setColor((selectable)?Color.parseColor("#ff4600"):Color.BLACK);
		pt.setTextSize(30);
		pt.setAntiAlias(true);
		c.drawText(texte, 11,35, pt);	
	}
	
	@Override
	public void draw(Canvas c)
	{
		if (selected==false)
		{
			if (selectable)
				c.drawBitmap(image_, x,y, null);
			super.draw(c);
		}
		else
		{
			// The shift is undone right after drawing, so the stored position never drifts.
			x+=2;
			y+=2;
			super.draw(c);
			
			x-=2;
			y-=2;
			
		}
	}
}
