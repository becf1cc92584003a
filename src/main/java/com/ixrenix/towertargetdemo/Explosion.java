/*
 * Plays an explosion centred on a given Truc. The map's explosion images are drawn one per frame,
 * first in growing order, then back in shrinking order while fading out. After that it calls
 * Game.setEnd once, if callEnd was set. Its position scrolls left at the game speed like the other
 * objects.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Explosion extends Truc {

	ArrayList<Fumee> fumees;
	Paint pt;
	int alpha = 255;
	int index = 0;
	int mode = 0;
	boolean win = false;
	boolean callEnd=true;
	Game game;
	String theme;
	int nbre;
	ArrayList<ZoneExplosion> explosions;
	public Explosion(TTDisplay dsp, Truc t, Carte carte,  String theme, int nbre, Game game, boolean callEnd) {
		super(dsp);
		this.callEnd=callEnd;
		this.game=game;
		this.theme=theme;
		this.nbre=nbre;
		this.explosions=carte.explosions;
		// Subtracting the map's explosion radius from the centre of t puts the top-left corner
		// where the frames come out centred on t.
		this.x = t.getX()+t.getWidth()/2-carte.rayonExplosion;
		this.y = t.getY()+t.getHeight()/2-carte.rayonExplosion;
		pt = new Paint();
		pt.setAntiAlias(true);
	}

	@Override
	public void move(){
		this.x-=Options.getInstance().getVitesse();
		super.move();
	}
	
	@Override
	public void draw(Canvas c){
		if(mode ==0){
			if(index<explosions.size()){
				c.drawBitmap(explosions.get(index).img, this.x, this.y, pt);
				index++;
			}
			else{
				index--;
				mode++;
			}
		}
		if(mode==1){
			if(index>=0){
				c.drawBitmap(explosions.get(index).img, this.x, this.y, pt);
				index--;
				pt.setAlpha(alpha);
				// Each shrinking frame applies the current alpha and then lowers it by 255/size,
				// for example by 25 per frame with 10 images.
				alpha -= 255/explosions.size();
			}
			else
				mode++;
		}
		// Moving from mode 2 to 3 leaves every branch false, so setEnd runs at most once and
		// nothing more is drawn.
		if(mode==2){
			if(callEnd)
				game.setEnd(win);
			mode++;
		}
	}
	
	public boolean isWin() {
		return win;
	}

	public void setWin(boolean win) {
		this.win = win;
	}
	
	public ZoneExplosion getZoneExplosion(){
		// A hit zone is reported only while growing or shrinking and for index above 0; otherwise
		// this returns null.
		if(mode<2 && index<explosions.size() && index>0)
			return new ZoneExplosion(explosions.get(index).img, explosions.get(index).rayon);
		else
			return null;
	}
}
