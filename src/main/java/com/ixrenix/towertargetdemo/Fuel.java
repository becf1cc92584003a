/*
 * Fuel gauge at (80,10): a black outline plus a slice of the gauge bitmap that is pos/10 pixels
 * wide. pos starts at max (2000), so the bar starts 200 pixels wide. brule shrinks it, and Game
 * refills pos through setPos, capped at getMax.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Fuel extends Truc {

	private int max = 2000;
	private Rect a;
	private Rect b;
	private int pos;
	Paint transparence, trait;
	float[] pts = new float[16];
	
	public Fuel(TTDisplay dsp, Bitmap bmp) {
		super(dsp);
		this.width = 150;
		this.height = 30;
		this.x = 80;
		this.y = 10;
		this.image=bmp;
		this.pos=max;
		// a is the slice taken from the bitmap and b the screen rectangle it is stretched into;
		// both are pos/10 wide.
		a = new Rect(0, 0, pos/10, height);
		b = new Rect(x, y, x+(pos/10), y+height);
		int i = 0;
		// Four segments of four floats each outline b, one pixel outside on the left and top. The
		// outline keeps this first size while the bar shrinks.
		pts[i] = b.left-1;
		i++;
		pts[i] = b.top-1;
		i++;
		pts[i] = b.right;
		i++;
		pts[i] = b.top-1;
		i++;
		
		pts[i] = b.right;
		i++;
		pts[i] = b.top-1;
		i++;
		pts[i] = b.right;
		i++;
		pts[i] = b.bottom;
		i++;
		
		pts[i] = b.right;
		i++;
		pts[i] = b.bottom;
		i++;
		pts[i] = b.left-1;
		i++;
		pts[i] = b.bottom;
		i++;
		
		pts[i] = b.left-1;
		i++;
		pts[i] = b.bottom;
		i++;
		pts[i] = b.left-1;
		i++;
		pts[i] = b.top-1;
		i++;
		
		
		
		this.trait = new Paint();
		this.trait.setColor(Color.BLACK);
		transparence = new Paint();
		transparence.setAlpha(180);
	}

	@Override
	public boolean isCollision(Truc t) {
		return false;
	}
	
	@Override
	public void draw(Canvas c){
		if(image!=null){
			c.drawLines(pts, trait);
			c.drawBitmap(this.image, a, b, transparence);
		}		
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
	
	public void brule(){
		if(image!=null){
			if(pos>0)
				pos-=3;
			// Each call takes 3 units while pos is positive, so from 2000 it ends at -1, and -1/10
			// gives a width of 0. A value set with setPos reaches the rectangles only on the next
			// call.
			a.right = pos/10;
			b.right = x+(pos/10);
		}		
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}
}
