/*
 * Player's plane: it keeps a fixed x and, once the launch ends, moves vertically by the sensor's x
 * value while fuel remains, then sinks 1 pixel per move with its smoke hidden. Sixteen smoke puffs
 * trail it, and four Carre rectangles form its hit shape.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;

public class Avion extends Truc {
	Fuel fuel;
	ArrayList<Fumee> fumees;
	int tailleFumee, ecartFumee, nbFumee, xw;
	float posy;
	boolean lancement = true;
	
	public Avion(TTDisplay dsp, Bitmap bmp, Bitmap bmpFuel) {
		super(dsp);
		x=dsp.getPosAvion();
		y=dsp.getHeight()/2;
		width = 42;
		height = 27;
		image = bmp;
		tailleFumee =10;
		ecartFumee = 6;
		nbFumee = 16;
		fumees = new ArrayList<Fumee>(nbFumee);
		for (int i=0; i<nbFumee; i++) {
			// Alpha fades with the index as 255-(255/16)*i = 255-15*i, so puff 0 is opaque and
			// puff 15 has alpha 30.
			fumees.add(new Fumee(dsp, -10, y+(height/2), tailleFumee, 255-(255/nbFumee)*i, Color.WHITE));
		}
		posy = y;
		xw = x+width;
		
		fuel = new Fuel(dsp, bmpFuel);
		
		carres = new ArrayList<Carre>();
		carres.add(new Carre(dsp, this, 0,0,34,27));
		carres.add(new Carre(dsp, this, 36,3,1,21));
		carres.add(new Carre(dsp, this, 39,6,1,15));
		carres.add(new Carre(dsp, this, 41,9,1,8));
	}
	
	public void setPositions(int pos, boolean visible) {
		// Walks from the tail down to index 1, so each puff copies its predecessor's old position
		// before that one is overwritten. With speed v, each puff lands 2+v pixels behind the one
		// ahead.
		for (int i=fumees.size()-1; i>0; i--) {
			Fumee f = fumees.get(i);
			Fumee f2 = fumees.get(i-1);
			f.y = f2.y;
			f.x = f2.x - ecartFumee +4 - Options.getInstance().getVitesse();
			f.visible = f2.visible;
		}
		Fumee f= fumees.get(0);
		f.y = pos + (height/2) - (tailleFumee/2);
		f.x = x - (tailleFumee/2) - ecartFumee;
		f.visible = visible;
	}
	
	public void move() {
		// Nothing moves until Canon sets lancement to false.
		if (!lancement) {
			boolean visible=true;
			fuel.brule();
			if (fuel.getPos()>0) {
				float x = Sensor.getInstance().x;
				posy = posy + x;
				if (posy<0)
					posy=0;
				else if (posy > dsp.getHeight()-height)
					posy=dsp.getHeight()-height;
			} else {
				posy+=1f;
				visible=false;				
			}
			y=(int) posy;
			
			setPositions(y, visible);
			updateRectangle();
		}
	}
	
	public void draw(Canvas c) {
		if (visible) {
			fuel.draw(c);
			for (int i=0; i<fumees.size(); i++) {
				Fumee f = fumees.get(i);
				f.draw(c);
			}
			super.draw(c);
		}
	}
	
	public Fuel getFuel() {
		return fuel;
	}
}
