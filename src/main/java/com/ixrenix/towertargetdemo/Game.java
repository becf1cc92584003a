/*
 * Runs one level. The constructor builds the map, the plane, the back layer (Fond, Sol) and the
 * front layer (cannon, sign panel, black filler, optional message), then fills bads through
 * BadAdder. move scrolls everything at the speed kept in Options, collisions settles contacts
 * between the plane and the cases, and onDraw paints the back layer, the cases, the plane and then
 * the front layer. A crash or reaching the goal clears inGame and adds an Explosion whose end
 * calls setEnd. setEnd adds GameEnd and sends later touches to it.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Game implements Ecran {

	public ArrayList<Case> bads;
	boolean inGame = true;
	boolean speed = false;
	/**
	 * first is where scans of bads start, so cases already counted as deletable are skipped.
	 * collisions and onDraw also stop at the first case past a limit, so bads has to be ordered by
	 * increasing x.
	 */
	int minx, first = 0;
	boolean isEnd = false;
	boolean isCheatMode = false;
	boolean starOk = false;
	Carte carte;
	TowerTarget escape;
	GameEnd gEnd;
	String theme;
	BadAdder badadder;
	int nbre;

	TTDisplay dsp;
	public ArrayList<Truc> trucs;
	public ArrayList<Truc> trucsDevant;
	Avion avion;
	Fond fond;
	Sol sol;
	Panneau panneau;

	public Game(TowerTarget escape, TTDisplay dsp, String theme, String nbre, String msg) {
		bads = new ArrayList<Case>();
		carte = new Carte(nbre, theme);
		this.escape = escape;
		this.theme = theme;
		this.nbre=Integer.parseInt(nbre);
		badadder = new BadAdder(this, carte);

		this.dsp = dsp;
		trucs = new ArrayList<Truc>();
		trucsDevant = new ArrayList<Truc>();
		avion = new Avion(dsp, carte.plane, carte.fuel);
		fond = new Fond(dsp, carte.fond);
		trucs.add(fond);
		sol = new Sol(dsp, carte.sol);
		trucs.add(sol);
		
		trucsDevant.add(new Canon(this, carte, avion));
		panneau = new Panneau(dsp, 10, 5, (Integer.parseInt(nbre)<10 ? "0":"")+nbre, false, true, Options.getInstance().isStar(theme, (Integer.parseInt(nbre)-1)), null);		
		trucsDevant.add(panneau);
		trucsDevant.add(new Filler(dsp));
		badadder.doYourJob();
		
		if(!msg.equals(""))
			trucsDevant.add(new MessageInfo(dsp, 120, msg));
		isCheatMode = Options.getInstance().isCheatMode();
	}

	@Override
	public void move() {
		if (inGame) {
			// Holding the screen gives speed 1; otherwise the speed is 3 while fuel remains. With
			// no fuel and no touch, the last speed set stays in Options.
			if (speed) {
				if(avion.getFuel().getPos()>0)
					Options.getInstance().setVitesse(1);
				else
					Options.getInstance().setVitesse(1);
			} else {
				if(avion.getFuel().getPos()>0)
					Options.getInstance().setVitesse(3);
			}

			avion.move();
			
			Truc t;
			for (int i = 0; i < trucs.size(); i++) {
				t = trucs.get(i);
				t.move();
				// collision
				if (t.isCollision(avion)) {
					Options.getInstance().play(Options.SON_LOSE);
					inGame = false;
					trucsDevant.add(new Explosion(dsp, avion, carte, theme, nbre, this, true));
					avion.setVisible(false);
					Options.getInstance().vibre();
				}
			}
			
			for (int i = 0; i < trucsDevant.size(); i++) {
				t = trucsDevant.get(i);
				t.move();
			}
			
			
			Case tb;
			// Each deletable case met here moves first forward, so later frames begin after it.
			for (int i = first; i < bads.size(); i++) {
				tb = bads.get(i);
				if (tb.isDeletable()) {
					first++;
				} else {
					tb.move();
				}
			}
		}
	}

	@Override
	public void collisions() {
		if (inGame) {
			Case tb;
			for (int i = first; i < bads.size(); i++) {
				tb = bads.get(i);
				if (tb.isDeletable())
					continue;
				// Cases further right than the plane's right edge plus the explosion radius cannot
				// be touched yet, and because bads is ordered, neither can the ones after them.
				if (tb.getX() > avion.xw + (carte.rayonExplosion))
					return;
				if (tb.isVisible())
					if (tb.isCollisionMulti(avion)) {
						if (tb.isBad()) {
							Options.getInstance().play(Options.SON_LOSE);
							// In cheat mode a bad case only explodes and hides, and its explosion
							// has callEnd false, so play goes on.
							if(isCheatMode){
								trucsDevant.add(new Explosion(dsp, tb, carte, theme, nbre,this, false));
								tb.setVisible(false);
							}else{
								inGame = false;
								trucsDevant.add(new Explosion(dsp, avion, carte, theme, nbre,this, true));
								avion.setVisible(false);
							}
							Options.getInstance().vibre();
						} else {
							// Point values select the case kind: 9999 is the goal, 999 the star,
							// and any other value is fuel added to the gauge.
							if (tb.getPoint() == 9999) {
								Options.getInstance().play(Options.SON_WIN);
								inGame = false;
								// The plane's explosion is built with callEnd false, and the
								// goal's with win set. So setEnd(true) is called only when the
								// goal explosion finishes.
								trucsDevant.add(new Explosion(dsp,avion, carte, theme, nbre,this, false));
								Explosion ex = new Explosion(dsp, tb, carte, theme, nbre,this, true);
								ex.setWin(true);
								trucsDevant.add(ex);
								avion.setVisible(false);
								tb.setVisible(false);
								Options.getInstance().vibre();
							}
							else if (tb.getPoint() == 999) {
								Options.getInstance().play(Options.SON_DING);
								starOk = true;
								// Removing shifts the later cases down by one, so i steps back to
								// check the case now at this index.
								bads.remove(i);
								i--;
								panneau.setStarOk(true);
							}
							else {
								Options.getInstance().play(Options.SON_DING);
								Fuel f = avion.getFuel();
								// Fuel is capped at max: pos 1800 plus a 500-point case gives
								// 2300, stored as 2000.
								int tmp = f.getPos() + tb.getPoint();
								if (tmp > f.getMax())
									tmp = f.getMax();
								f.setPos(tmp);
								bads.remove(i);
								i--;
							}

						}
					}
			}
		}
	}

	@Override
	public void onDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		int i;
		for (i = 0; i < trucs.size(); i++)
			trucs.get(i).draw(c);

		Truc t;
		for (i = first; i < bads.size(); i++) {
			t = bads.get(i);
			// Cases past the right edge of the display are not drawn, and because bads is ordered,
			// neither are those after them.
			if (t.getX() > dsp.getWidth())
				break;
			t.draw(c);
		}
		avion.draw(c);
		
		// The front layer comes last, so the panel, filler, explosions and end screen cover the
		// plane.
		for (i = 0; i < trucsDevant.size(); i++)
			trucsDevant.get(i).draw(c);
	}

	@Override
	public void onTouchEvent(MotionEvent m) {
		// Once the end screen exists, touches go only to it. Before that, finger down sets speed
		// and finger up clears it.
		if(isEnd)
			gEnd.touch(m);
		else if (m.getAction() == MotionEvent.ACTION_DOWN)
			speed = true;
		else if (m.getAction() == MotionEvent.ACTION_UP)
			speed = false;
	}

	public ArrayList<Case> getBads() {
		return bads;
	}

	public void setBads(ArrayList<Case> bads) {
		this.bads = bads;
	}

	public boolean isNextLevelDispo() {
		int maxi = Options.getInstance().getNbreLevel(theme);
		int next = nbre+1;
		int actuel = Options.getInstance().getThemeLevel(theme);
		// The next level must exist in the theme and must not be above the level recorded in
		// Options.
		return ((next<=maxi) && (next<=actuel));
	}

	public void setEnd(boolean win) {
		if(win)
			Options.getInstance().setThemeLevel(theme, nbre+1, starOk);
		gEnd = new GameEnd(dsp, this, isNextLevelDispo(),win);
		trucsDevant.add(gEnd);
		isEnd = true;
	}
	
	
	public void rejouer(){
		escape.startTheGame(theme, ""+nbre);
	}
	public void nextLevel(){
		if(isNextLevelDispo())
			escape.startTheGame(theme, ""+(nbre+1));
	}
	
	public void quit(){
		escape.showLevels(theme);
	}
}
