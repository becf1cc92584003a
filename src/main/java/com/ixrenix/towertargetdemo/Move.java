package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Classe permettant de gérér le thread principal qui permet de refraichir la
 * vue. Il permet aussi de faire appel aux méthodes pour detecter les
 * collisions, et de calculer les nouvelles positions des objets.
 * 
 */
public class Move extends Thread{

	private volatile boolean run = false, paused = false;
	private MyVue vue;
	private SurfaceHolder sf;
	
	private int tps;

	public Move(MyVue vue, SurfaceHolder sf, int tps) {
		this.vue = vue;
		this.sf = sf;
		this.tps = tps;
	}

	public void setRun(boolean run) {
		this.run = run;
	}

	@Override
	public void run() {
		Canvas c = null;
		// One frame: move, draw, then collisions, with the loop paced to tps ms.
		while (run) {
			long duree = System.currentTimeMillis();
			// setPaused takes the same lock, so pausing waits for the frame in progress.
			synchronized (this) {
				if(!paused){
					vue.move();
					try {
						// The finally still unlocks when onDraw throws, so the surface is never left
						// locked.
						c = sf.lockCanvas(null);
						synchronized (sf) {
							vue.onDraw(c);
						}
					} finally{
						if(c!=null)
							sf.unlockCanvasAndPost(c);
					}
					
					vue.collisions();
				}
			}
			// If the frame takes longer than tps, the loop goes on right away with no sleep.
			long rTps = tps - (System.currentTimeMillis() - duree);
			if (rTps > 0) {
				try {
					Thread.sleep(rTps);
				} catch (Exception e) {
				}
			}
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public synchronized void setPaused(boolean paused) {
		this.paused = paused;
	}
}
