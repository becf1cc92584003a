/*
 * Gives each scenery tile a hit shape chosen by its type code. isCollision first needs a hit on
 * the tile's full bounding box, via the superclass test. It then narrows the test to one or more
 * rectangles cut from copies of this.rectangle, returning true as soon as any of them meets the
 * other object's rectangle. Tiles are square and scroll left on every move call.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Rect;

public class Rocher extends Case {

	/**
	 * Shape codes read only by the switch in isCollision; the four corner variants are numbered 1
	 * to 4, and the slope variants reuse that numbering plus 100.
	 */
	public static final int ROCHER_NORMAL = 0;
	public static final int ROCHER_DEMI_1 = 1;
	public static final int ROCHER_DEMI_2 = 2;
	public static final int ROCHER_DEMI_3 = 3;
	public static final int ROCHER_DEMI_4 = 4;
	public static final int ROCHER_PENTE_1 = 101;
	public static final int ROCHER_PENTE_2 = 102;
	public static final int ROCHER_PENTE_3 = 103;
	public static final int ROCHER_PENTE_4 = 104;
	public static final int TRONC_BASE = 5;
	public static final int TRONC = 6;
	public static final int TRONC_HAUT = 7;
	public static final int PIC_LEFT = 8;
	public static final int PIC_TOP = 9;
	public static final int PIC_RIGHT = 10;
	public static final int PIC_BOTTOM = 11;
	public static final int STALAGMITE = 12;
	public static final int STALAGTITE = 13;

	/**
	 * Shape code matched in isCollision; a value matching none of the constants falls back to the
	 * plain bounding-box test.
	 */
	int type;

	/**
	 * nbre only picks the bitmap from the map, while type only picks the hit shape, so the two are
	 * independent; width and height are both set to size.
	 */
	public Rocher(Game g, Carte carte, int x, int y, int size, int nbre, int type) {
		super(g.dsp);
		this.type = type;
		this.width = size;
		this.height = size;

		this.y = y;
		this.x = x;

		image = carte.getImage(nbre);
	}

	@Override
	public void move() {
		// Shifts left by the global speed before handing over to the superclass move.
		x = x - Options.getInstance().getVitesse();
		super.move();
	}

	@Override
	public boolean isCollision(Truc t) {
		// Every shaped case repeats the full-box test first, so a trimmed rectangle can only
		// narrow a hit, never widen it.
		switch (type) {

		case ROCHER_NORMAL:
			return super.isCollision(t);

		// Solid lower-right block cut at one third, plus a 1 px strip along the bottom and one
		// along the right edge; with size 48 at the origin that is (16,16,48,48), (0,47,48,48) and
		// (47,0,48,48).
		case ROCHER_DEMI_1:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + (width / 3);
				tmp.top = tmp.top + (height / 3);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.top = tmp.bottom - 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.left = tmp.right - 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}

				return ok;
			}

		// Mirror of DEMI_1: lower-left block, bottom strip and left-edge strip.
		case ROCHER_DEMI_2:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.right = tmp.right - (width / 3);
				tmp.top = tmp.top + (height / 3);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.top = tmp.bottom - 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.right = tmp.left + 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		// Upper-left block, with a 1 px strip along the top and one along the left edge.
		case ROCHER_DEMI_3:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.right = tmp.right - (width / 3);
				tmp.bottom = tmp.bottom - (height / 3);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.bottom = tmp.top + 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.right = tmp.left + 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		// Upper-right block, with 1 px strips along the top and the right edge.
		case ROCHER_DEMI_4:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + (width / 3);
				tmp.bottom = tmp.bottom - (height / 3);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.bottom = tmp.top + 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.left = tmp.right - 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		// Trims a fixed 7 px from each side whatever the tile size, so a 48 px tile keeps a 34 px
		// wide column.
		case TRONC_BASE:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + 7;
				tmp.right = tmp.right - 7;
				return Rect.intersects(t.getRectangle(), tmp);
			}
		// Same 7 px side trim as TRONC_BASE.
		case TRONC:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + 7;
				tmp.right = tmp.right - 7;
				return Rect.intersects(t.getRectangle(), tmp);
			}

		// Cross shape: the middle-third horizontal band, or failing that the middle-third vertical
		// band; with size 48 these are rows 16 to 32 and columns 16 to 32.
		case TRONC_HAUT:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.top = tmp.top + (height / 3);
				tmp.bottom = tmp.bottom - (height / 3);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.left = tmp.left + (width / 3);
					tmp.right = tmp.right - (width / 3);
					ok = Rect.intersects(t.getRectangle(), tmp);
				}
				return ok;
			}

		// Both horizontal points share the middle half of the height, trimming a quarter off top
		// and bottom (12 px each on a 48 px tile).
		case PIC_RIGHT:
		case PIC_LEFT:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.top = tmp.top + (height / 4);
				tmp.bottom = tmp.bottom - (height / 4);
				return Rect.intersects(t.getRectangle(), tmp);
			}

		// Both vertical points share the middle half of the width.
		case PIC_TOP:
		case PIC_BOTTOM:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + (width / 4);
				tmp.right = tmp.right - (width / 4);
				return Rect.intersects(t.getRectangle(), tmp);
			}

		// Two overlapping columns: one inset 7 px per side, and a narrower one inset 9 px per side
		// that runs the full height.
		case STALAGMITE:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + 7;
				tmp.right = tmp.right - 7;
				// Trims 10 px off the top, so the highest 10 px count only through the narrower
				// band below.
				tmp.top = tmp.top + 10;
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.left = tmp.left + 9;
					tmp.right = tmp.right - 9;
					ok = Rect.intersects(t.getRectangle(), tmp);
				}
				return ok;
			}

		// Mirror of STALAGMITE: the 7 px inset column loses its bottom 10 px, and the 9 px inset
		// column still reaches the bottom.
		case STALAGTITE:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + 7;
				tmp.right = tmp.right - 7;
				tmp.bottom = tmp.bottom - 10;
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.left = tmp.left + 9;
					tmp.right = tmp.right - 9;
					ok = Rect.intersects(t.getRectangle(), tmp);
				}
				return ok;
			}

		// Same pattern as DEMI_1, but the solid block is cut at one half: on a 48 px tile it is
		// (24,24,48,48), with the bottom and right 1 px strips kept.
		case ROCHER_PENTE_1:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + (width / 2);
				tmp.top = tmp.top + (height / 2);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.top = tmp.bottom - 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.left = tmp.right - 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}

				return ok;
			}

		// Lower-left half-block with bottom and left-edge strips.
		case ROCHER_PENTE_2:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.right = tmp.right - (width / 2);
				tmp.top = tmp.top + (height / 2);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.top = tmp.bottom - 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.right = tmp.left + 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		// Upper-left half-block with top and left-edge strips.
		case ROCHER_PENTE_3:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.right = tmp.right - (width / 2);
				tmp.bottom = tmp.bottom - (height / 2);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.bottom = tmp.top + 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.right = tmp.left + 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		// Upper-right half-block with top and right-edge strips.
		case ROCHER_PENTE_4:
			if (super.isCollision(t) == false) {
				return false;
			}
			else {
				Rect tmp = new Rect(this.rectangle);
				tmp.left = tmp.left + (width / 2);
				tmp.bottom = tmp.bottom - (height / 2);
				boolean ok = Rect.intersects(t.getRectangle(), tmp);
				if (ok == false) {
					tmp = new Rect(this.rectangle);
					tmp.bottom = tmp.top + 1;
					ok = Rect.intersects(t.getRectangle(), tmp);
					if (ok == false) {
						tmp = new Rect(this.rectangle);
						tmp.left = tmp.right - 1;
						ok = Rect.intersects(t.getRectangle(), tmp);
					}
				}
				return ok;
			}

		}

		// Reached only for type codes with no case above.
		return super.isCollision(t);
	}

}
