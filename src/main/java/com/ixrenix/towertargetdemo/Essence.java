/*
 * Collectible case worth 500 points that scrolls left at the game speed and jiggles where it is
 * drawn.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;

public class Essence extends Case {

	private int anim = 0;
	private int time = 20;
	private int ax = -1;
	private int ay = -1;
	
	public Essence(Game g, Carte carte, int x, int y, int size, int nbre) {
		super(g.dsp);
		this.bad = false;
		this.width  = size;
		this.height = size;
		this.y=y;
		this.x = x;
		this.image = carte.getImage(nbre);
	}
	
	@Override
	public void move(){
		this.x-=Options.getInstance().getVitesse();
		super.move();
	}
	
	@Override
	public int getPoint(){
		return 500;
	}
	
	@Override
	public void draw(Canvas c){
		// Every 20 frames the offset (ax, ay), starting at (-1,-1), moves +2 x, +2 y, -2 x, then
		// -2 y. The picture loops round a 2-pixel square and anim resets at 80.
		anim++;
		if(anim==time)
			ax+=2;
		else if(anim==time*2)
			ay+=2;
		else if(anim==time*3)
			ax-=2;
		else if(anim==time*4){
			ay-=2;
			anim=0;
		}
		c.drawBitmap(this.image, x+ax, y+ay, null);
	}
	
}
