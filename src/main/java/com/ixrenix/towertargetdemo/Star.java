/*
 * Scrolling square bonus tile using map image 1000, flagged not bad and always worth 999 points.
 */
package com.ixrenix.towertargetdemo;

public class Star extends Case {

	
	public Star(Game g, Carte carte, int x, int y, int size) {
		super(g.dsp);
		this.bad = false;
		this.width = size;
		this.height = size;
		
		this.y = y;
		this.x = x;
		
		image = carte.getImage(1000);
	}
	
	@Override
	public void move() {
		x = x - Options.getInstance().getVitesse();
		super.move();
	}
	
	@Override
	public int getPoint() {
		return 999;
	}

}
