/*
 * A hit rectangle held at a fixed offset inside its parent. getRectangle recomputes x and y from
 * the parent's current position on each call, so it follows the parent without separate updates.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Rect;

public class Carre extends Truc {
	int xInImage, yInImage;
	Truc parent;
	
	public Carre(TTDisplay dsp, Truc parent, int xInImage, int yInImage, int width, int height) {
		super(dsp);
		this.parent=parent;
		this.xInImage=xInImage;
		this.yInImage=yInImage;
		this.width=width;
		this.height=height;
		updatePositions();
	}
	
	public void updatePositions() {
		x = parent.x + xInImage;
		y= parent.y + yInImage;
	}
	
	@Override
	public Rect getRectangle() {
		updatePositions();
		updateRectangle();
		return rectangle;
	}
}
