/*
 * Scrolls left like other tiles; once x drops below 320 (twice getPosAvion), each move call lowers
 * it 2 px further below its starting row.
 */
package com.ixrenix.towertargetdemo;

public class RocherDown extends Case {

	int pos = 0;
	int mini;
	int originalY;

	public RocherDown(Game g, Carte carte, int x, int y, int size, int nbre) {
		super(g.dsp);
		this.width = size;
		this.height = size;

		this.y = y;
		this.x = x;
		originalY = this.y;

		image = carte.getImage(nbre);
		
		mini = g.dsp.getPosRocherDown();
	}

	@Override
	public void move() {
		x = x - Options.getInstance().getVitesse();

		if (x < mini) {
			pos = pos + 2;
			y = originalY + pos;
		}

		super.move();
	}
}
