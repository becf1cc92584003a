package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Base of every object shown on a screen: an image at x, y with its size, and the rectangle that
 * collisions and touches test.
 */
public class Truc {

	TTDisplay dsp;
	int x, y, width, height;
	Bitmap image;
	boolean visible = true;
	Rect rectangle = new Rect();

	/**
	 * Hit boxes inside the image, set only by objects that have several (the plane).
	 */
	ArrayList<Carre> carres;

	public Truc(TTDisplay dsp) {
		this.dsp = dsp;
	}

	/**
	 * Objects that do not move by themselves only keep their rectangle where they are drawn.
	 */
	public void move() {
		// The rectangle follows x and y only when this runs, so moving an object without it leaves
		// collisions on the old place.
		updateRectangle();
	}

	public void draw(Canvas c) {
		// Visibility only changes drawing; isCollision does not check it, so hidden objects still
		// collide.
		if (visible)
			c.drawBitmap(image, x, y, null);
	}

	public void updateRectangle() {
		rectangle.set(x, y, x + width, y + height);
	}

	/**
	 * A copy of the stored rectangle, which callers may edit.
	 */
	public Rect getRectangle() {
		return new Rect(rectangle);
	}

	public boolean isCollision(Truc t) {
		// Rectangles that only share an edge do not intersect, since right and bottom lie outside.
		return Rect.intersects(getRectangle(), t.getRectangle());
	}

	/**
	 * Tests this object against each of t's hit boxes.
	 */
	public boolean isCollisionMulti(Truc t) {
		// Needs t.carres set; an empty list never collides.
		for (int i = 0; i < t.carres.size(); i++) {
			if (isCollision(t.carres.get(i)))
				return true;
		}
		return false;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
