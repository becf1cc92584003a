/*
 * Contract for a screen: drawing, per-step movement, collision checks and touch handling.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface Ecran {
	public void onDraw(Canvas canvas);
	public void move();
	public void collisions();
	public void onTouchEvent(MotionEvent m);
}
