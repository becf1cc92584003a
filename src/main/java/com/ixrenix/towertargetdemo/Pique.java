/*
 * A spike tile that scrolls left by the game speed on each move and slides vertically from
 * originalY by up to max pixels: up for PIQUE_TOP, down for PIQUE_BOTTOM.
 */
package com.ixrenix.towertargetdemo;

public class Pique extends Case
{
	public static final int PIQUE_TOP=2;
	public static final int PIQUE_BOTTOM=4;
	int pos = 0;
	int sequence = 0;
	int sens = 1;
	int max = 20;
	int type;
	int originalY;
	public Pique(Game g,Carte carte, int x, int y, int size, int nbre, int type)
	{
		super(g.dsp);
		this.type=type;
		width = size;
		height = size;
		this.y = y;
		this.x = x;
		originalY=y;
		image = carte.getImage(nbre);
	}

	public void move()
	{
		x-=Options.getInstance().getVitesse();
		sequence++;
		// pos changes by one every second call, so reaching 20 takes 40 calls before turning back.
		if (sequence==2)
		{
			sequence = 0;
			if (pos==max)
				sens = -1;
			if (pos==0)
				sens = 1;
			pos+=sens;
			switch(type)
			{
				case PIQUE_TOP: y = originalY-pos;break;
				case PIQUE_BOTTOM: y = originalY+pos;break;
			}
		}
		super.move();
	}
}
