/*
 * Shows the options screen, with sound and vibration toggles over the home background and a framed
 * panel centred on the screen. onDraw reads both flags from Options every frame to pick each icon.
 * A touch therefore only needs to flip a flag, and the next frame shows the new state.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Classe représentant l'écran des options.
 * 
 */
public class Option implements Ecran {

	TowerTarget escape;
	TTDisplay dsp;

	// liste des elements
	public ArrayList<Truc> trucs;

	Bitmap option, option_;
	Bitmap son, son_;
	Rect rSon;
	Bitmap vibre, vibre_;
	Rect rVibre;

	int tmpY;
	int tmpX;

	public Option(TowerTarget escape, TTDisplay dsp) {
		this.escape = escape;
		this.dsp = dsp;

		trucs = new ArrayList<Truc>();

		trucs.add(new FondAccueil(dsp, FondAccueil.HOME));

		// The panel, its shadow and both toggle areas are all placed relative to this screen
		// centre.
		tmpY = dsp.getHeight() / 2;
		tmpX = dsp.getWidth() / 2;
		
		option = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.option));
		option_ = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.option_));
		
		son = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.sound));
		son_ = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.sound_));
		
		// The two toggles are 100 by 100 hit areas, placed 20 pixels either side of centre. On an
		// 800 by 480 screen, sound covers x 280 to 380 and vibration x 420 to 520, both spanning y
		// 190 to 290.
		rSon = new Rect(tmpX - 20 - 100, tmpY - 50, tmpX - 20, tmpY + 50);

		vibre = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.phone));
		vibre_ = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.phone_));
		
		rVibre = new Rect(tmpX + 20, tmpY - 50, tmpX + 20 + 100, tmpY + 50);
	}

	@Override
	public void move() {

	}

	@Override
	public void onDraw(Canvas c) {
		for (int i = 0; i < trucs.size(); i++) {
			Truc tr = trucs.get(i);
			tr.draw(c);
		}

		// The shadow image goes down first, 5 pixels right of and below the panel image, so the
		// panel covers it.
		c.drawBitmap(option_, tmpX - 145, tmpY - 95, null);
		c.drawBitmap(option, tmpX - 150, tmpY - 100, null);
		
		if (Options.getInstance().isSound())
			c.drawBitmap(son, rSon.left, rSon.top, null);
		else
			c.drawBitmap(son_, rSon.left, rSon.top, null);

		if (Options.getInstance().isVibe())
			c.drawBitmap(vibre_, rVibre.left, rVibre.top, null);
		else
			c.drawBitmap(vibre, rVibre.left, rVibre.top, null);
	}

	@Override
	public void onTouchEvent(MotionEvent m) {
		if (m.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) m.getX();
			int y = (int) m.getY();
			Rect r = new Rect(x, y, x + 1, y + 1);

			// The two areas are tested independently and do not overlap, so one touch flips at
			// most one setting.
			if (Rect.intersects(r, rSon)) {
				Options.getInstance().setSound(!Options.getInstance().isSound());
				Options.getInstance().play(Options.SON_CLIC);
			}
			if (Rect.intersects(r, rVibre)) {
				Options.getInstance().setVibe(!Options.getInstance().isVibe());
				Options.getInstance().vibre(100L);
			}
		}
	}

	@Override
	public void collisions() {
	}
}
