/*
 * Base for level objects. move refreshes the hit rectangle and marks the object deletable once its
 * right edge is left of 0. bad starts true, and getPoint returns 0.
 */
package com.ixrenix.towertargetdemo;

public class Case extends Truc {

	protected boolean deletable = false;
	protected boolean bad=true;
	
	public Case(TTDisplay dsp) {
		super(dsp);
	}
	
	public int getPoint() {
		return 0;
	}	
	
	@Override
	public void move() {
		updateRectangle();
		if (!deletable && (x+width)<0) {
			deletable = true;
		}
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
	
	public boolean isBad() {
		return bad;
	}

	public void setBad(boolean bad) {
		this.bad = bad;
	}	
}
