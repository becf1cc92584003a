/*
 * Full-screen background that never collides. The int constructor scales a packaged drawable, home
 * or bonus, to the whole display. The String constructor loads a theme's fond.png and sol.png from
 * assets and keeps a Sol, which draw paints before the background.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;

public class FondAccueil extends Truc {
	Sol sol = null;
	public final static int HOME = 0;
	public final static int BONUS = 1;
	public FondAccueil(TTDisplay dsp, int quoi) {
		super(dsp);
		this.width=dsp.getWidth();
		this.height=dsp.getHeight();
		// Any value other than HOME or BONUS leaves image unset.
		if(quoi==HOME){
			Bitmap fond = BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.home);
			this.image=Bitmap.createScaledBitmap(fond, width, height, true);
		}
		else if(quoi==BONUS){
			Bitmap fond = BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.bonus);
			this.image=Bitmap.createScaledBitmap(fond, width, height, true);
		}
			
	}
	public FondAccueil(TTDisplay dsp, String theme) {
		super(dsp);
		this.width=dsp.getWidth();
		this.height=dsp.getHeight();
		Bitmap fond;
		try {
			fond = BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/fond.png"));
			// The picture stops 40 pixels above the bottom of the display.
			this.image=Bitmap.createScaledBitmap(fond, this.width, this.height-40, true);
			sol = new Sol(dsp, BitmapFactory.decodeStream(Tools.getInstance().getResource().getAssets().open(theme+"/sol.png")));
		} catch (IOException e) {
			// A failed asset read is only printed, so sol can stay null; draw checks for that.
			e.printStackTrace();
		}
	}

	
	@Override
	public boolean isCollision(Truc t) {
		return false;
	}
	
	@Override
	public void draw(Canvas c){
		if(sol!=null)
			sol.draw(c);
		super.draw(c);
	}

}
