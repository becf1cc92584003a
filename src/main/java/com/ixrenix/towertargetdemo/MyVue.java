/*
 * A surface view that holds screens keyed by integer id. It forwards draw, move, collision and
 * touch calls to the screen chosen by showScreen, and does nothing while none is chosen (-1). It
 * owns the Move thread that drives the frame loop with a 25 ms period. It starts that thread on
 * the first surface creation and pauses it when the surface is destroyed.
 */
package com.ixrenix.towertargetdemo;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;

/**
 * Classe principale gérant la vue.
 * 
 */
public class MyVue extends SurfaceView implements SurfaceHolder.Callback{
	
	public Move move;
	
	int x = 0, y = 0, sx=5, sy=5;
	
	HashMap<Integer, Ecran> ecrans = new HashMap<Integer, Ecran>();
	int selectedScreen = -1;
	
	public MyVue(Context context) {
		super(context);
		
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		move = new Move(this, getHolder(), 25);
	}

	@Override 
	public void onDraw(Canvas canvas) { 
		// The selected id must have been registered with addScreen, because the map lookup is
		// dereferenced directly.
		if(selectedScreen!=-1)
			ecrans.get(selectedScreen).onDraw(canvas);
	}
	
	public void move(){
		if(selectedScreen!=-1)
			ecrans.get(selectedScreen).move();
	}
	
	public void collisions(){
		if(selectedScreen!=-1)
			ecrans.get(selectedScreen).collisions();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(selectedScreen!=-1)
			ecrans.get(selectedScreen).onTouchEvent(event);
		
		// The event is always reported as consumed, so the view keeps receiving the rest of the
		// gesture.
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// After surfaceDestroyed the thread is paused and already running, so only the first
		// creation starts it; calling start on a started thread would throw
		// IllegalThreadStateException.
		if(!move.isPaused()){
			move.setRun(true);
			move.start();
		}
		
		move.setPaused(false);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.move.setPaused(true);
	}

	public void showScreen(int id){
		selectedScreen = id;
	}

	public void addScreen(int id, Ecran ecran){
		ecrans.put(id, ecran);
	}
	public void removeScreen(int id){
		ecrans.remove(id);
	}
}
