/*
 * A bomb tile that scrolls left at game speed. The first time its x drops below the display's bomb
 * position, it swaps itself for an Explosion and plays the lose sound. After that the explosion
 * scrolls with it, and only its blast zone can collide.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;

public class Bombe extends Case {
	Explosion explosion;
	boolean explosed = false;
	Carte carte;
	Game g;
	int mini;
	
	public Bombe(Game g, Carte carte, int x, int y, int size, int nbre) {
		super(g.dsp);
		this.carte = carte;
		this.g=g;
		width = size;
		height = size;
		this.y = y;
		this.x = x;
		image = carte.getImage(nbre);
		mini = g.dsp.getPosBombe();
	}

	@Override
	public void move() {
		x-=Options.getInstance().getVitesse();
		if (!explosed) {
			if (x<mini) {
				explosion = new Explosion(dsp, this, carte, g.theme, g.nbre, g, false);
				Options.getInstance().play(Options.SON_LOSE);
				explosed=true;
			}
		} else {
			explosion.x -=Options.getInstance().getVitesse();
		}
		super.move();
	}
	
	public void draw(Canvas c) {
		if (!explosed)
			super.draw(c);
		else
			explosion.draw(c);
	}
	
	@Override
	public boolean isCollisionMulti(Truc t) {
		if (explosed) {
			ZoneExplosion zone = explosion.getZoneExplosion();
			// No zone yet means no hit.
			if (zone!=null)
				return zone.isCollision(t, explosion.x, explosion.y);
		}
		return false;
	}

}
