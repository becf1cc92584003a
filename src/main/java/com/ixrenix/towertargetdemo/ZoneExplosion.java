/*
 * Tests a circular blast against an object by sampling sixteen points on a circle of radius rayon
 * centred in the blast image. A quick overlap check with the object's full rectangle runs first.
 * Then each square in its carres list is checked, and a hit is reported as soon as any square
 * contains any sample point.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class ZoneExplosion {

	Bitmap img;

	int rayon;
	int taille;
	int diff;
	int adddiff;
	int angle;
	int angleBas;
	int angleHaut;

	public ZoneExplosion(Bitmap img, int rayon) {
		this.img = img;
		this.taille = img.getWidth();
		this.rayon = rayon;
		// For a 100 px image and rayon 30: diff 20, adddiff 80, angle 9, angleBas 2 and angleHaut
		// 18. The fractions are cast toward zero, so the points sit close to the circle rather
		// than exactly on it.
		this.diff = taille / 2 - rayon;
		this.adddiff = diff + rayon * 2;
		this.angle = (int)(rayon * 0.3);
		this.angleBas = (int)(rayon * 0.08);
		this.angleHaut = (int)(rayon * 0.62);
	}

	public boolean isCollision(Truc t, int x, int y) {

		// Square of side 2·rayon centred in the image, with the image's top-left corner placed at
		// x, y.
		Rect r = new Rect(diff + x, diff + y, adddiff + x, adddiff + y);

		if (Rect.intersects(t.getRectangle(), r) == true) {
			for (int i = 0; i < t.carres.size(); i++) {
				Rect rc = t.carres.get(i).getRectangle();
				// The first four points are the circle's leftmost, rightmost, top and bottom
				// points; the next four sit near each diagonal, and the last eight fill the gaps
				// on either side of each diagonal.
				if (rc.contains(r.left, r.top + rayon)) {
					return true;
				}
				if (rc.contains(r.right, r.top + rayon)) {
					return true;
				}
				if (rc.contains(r.left + rayon, r.top)) {
					return true;
				}
				if (rc.contains(r.left + rayon, r.bottom)) {
					return true;
				}
				
				if (rc.contains(r.left + angle, r.top + angle)) {
					return true;
				}
				if (rc.contains(r.left + angle, r.bottom - angle)) {
					return true;
				}
				if (rc.contains(r.right - angle, r.top + angle)) {
					return true;
				}
				if (rc.contains(r.right - angle, r.bottom - angle)) {
					return true;
				}
				
				if (rc.contains(r.left + angleBas, r.top + angleHaut)) {
					return true;
				}
				if (rc.contains(r.left + angleBas, r.bottom - angleHaut)) {
					return true;
				}
				if (rc.contains(r.right - angleBas, r.top + angleHaut)) {
					return true;
				}
				if (rc.contains(r.right - angleBas, r.bottom - angleHaut)) {
					return true;
				}

				if (rc.contains(r.left + angleHaut, r.top + angleBas)) {
					return true;
				}
				if (rc.contains(r.left + angleHaut, r.bottom - angleBas)) {
					return true;
				}
				if (rc.contains(r.right - angleHaut, r.top + angleBas)) {
					return true;
				}
				if (rc.contains(r.right - angleHaut, r.bottom - angleBas)) {
					return true;
				}
			}
		}

		return false;
	}
}
