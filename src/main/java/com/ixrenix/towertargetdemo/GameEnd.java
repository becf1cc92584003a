/*
 * End-of-level overlay: a dimmed full-screen bitmap with a win or lose picture in the lower right,
 * and a light rounded panel with replay, next and menu buttons that slides down from above. draw
 * shifts the panel and buttons by the animation offset. touch turns a finger lift on a button into
 * Game.rejouer, nextLevel or quit, chosen by the button's code. nextVisible is passed to the next
 * button's NomLevel.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

public class GameEnd extends Truc {

	public GameEnd(TTDisplay dsp, Game game, boolean nextVisible, boolean win) {
		super(dsp);
		this.game = game;
		this.x = 0;
		this.y = 0;
		this.width = dsp.getWidth();
		this.height = dsp.getHeight();
		this.image = Bitmap.createBitmap(dsp.getWidth(), dsp.getHeight(), Bitmap.Config.ARGB_8888);
		this.btnWidth = Bouton.BOUTON_WIDTH;
		posx = dsp.getWidth()/2-btnWidth/2;
		
		this.trucs = new ArrayList<Bouton>();
		rejouer = new Bouton(dsp, 90, 20, new NomLevel(game.escape.getString(R.string.replay), "replay", true,0,0, null));
		suivant  = new Bouton(dsp, 90, 80, new NomLevel(game.escape.getString(R.string.next), "next", nextVisible,0,0, null));
		menu = new Bouton(dsp, 90, 140, new NomLevel(game.escape.getString(R.string.menu), "menu", true,0,0, null));
		trucs.add(rejouer);
		trucs.add(suivant);
		trucs.add(menu);
		Bitmap resultat;
		if(win)
			resultat = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.win));
		else
			resultat = Bitmap.createBitmap(BitmapFactory.decodeResource(Tools.getInstance().getResource(), R.drawable.lose));
		Canvas c = new Canvas(image);
		Paint pt = new Paint();
		pt.setColor(Color.BLACK);
		pt.setAlpha(80);
		// Black at alpha 80 darkens the game drawn underneath the overlay.
		c.drawRect(new Rect(x,y,width,height), pt);
		Paint pt1 = new Paint();
		pt1.setAntiAlias(true);
		pt1.setAlpha(200);
		// The win or lose picture sits 130 pixels in from the right and bottom edges.
		c.drawBitmap(resultat, dsp.getWidth()-130, dsp.getHeight()-130, pt1);
		
		onglet = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
		Canvas c1 = new Canvas(onglet);
		Paint pt2 = new Paint();
		pt2.setAntiAlias(true);
		pt2.setColor(Color.WHITE);
		pt2.setAlpha(80);
		// The rounded panel reaches 10 pixels past the buttons and starts above the top edge. Its
		// bottom is 10 pixels below the menu button.
		c1.drawRoundRect(new RectF(rejouer.x-10,-10, (rejouer.x+btnWidth+10),(menu.y+Bouton.BOUTON_HEIGHT+10)), 10, 10, pt2);
	}
	
	Game game;
	int posx;
	int btnWidth ;
	Bouton rejouer;
	Bouton suivant;
	Bouton menu;
	ArrayList<Bouton> trucs;
	/**
	 * Vertical offset of the panel and buttons. It starts 150 pixels above their place and grows
	 * each frame while negative.
	 */
	int animation = -150;
	int palier = 30;
	Bitmap onglet;
	
	@Override
	public void draw(Canvas c){
		if(this.animation<0){
			// The step loses a fifth each frame, rounded down: offsets run -126, -106, -90, -77
			// and so on. At step 4 it stops shrinking because 4/5 is 0, so the offset goes -27,
			// -23, … -3 and ends at 1.
			palier -= palier/5;
			if(palier<1)
				palier = 1;
			this.animation+=palier;
		}
		super.draw(c);
		c.drawBitmap(onglet, 0, animation, null);
		Truc t;
		for(int i=0; i<trucs.size(); i++){
			t = trucs.get(i);
			// Each button is drawn shifted by the offset, and updateRectangle runs while y is
			// shifted. y is then restored so the shift never builds up.
			int bkp = t.y;
			t.y+=animation;
			t.draw(c);
			t.updateRectangle();
			t.y = bkp;
		}
	}
	
	public void touch(MotionEvent e){
		// Only a finger lift acts. The tap becomes a 1x1 rectangle tested against each button's
		// rectangle.
		if(e.getAction()==MotionEvent.ACTION_UP){
			int x = (int)e.getX();
			int y = (int)e.getY();
			Rect r = new Rect(x,y,x+1,y+1);
			Truc t;
			for(int i=0; i<trucs.size(); i++){
				t = trucs.get(i);
				if(Rect.intersects(t.getRectangle(), r)){
					// Buttons whose level is not selectable ignore the tap.
					if(trucs.get(i).getLevel().selectable){
						trucs.get(i).selected=true;
						Options.getInstance().play(Options.SON_CLIC);
						String code = trucs.get(i).getLevel().code;
						if(code.equals("replay"))
							game.rejouer();
						else if(code.equals("next"))
							game.nextLevel();
						else if(code.equals("menu"))
							game.quit();
								
					}
				}
			}
		}
	}


}
