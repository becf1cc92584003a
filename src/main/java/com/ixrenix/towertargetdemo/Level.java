/*
 * Shows the level picker for one theme: one numbered panel per level in a six-column grid, a back
 * button below the grid, and a message bar, all drawn in list order. A touch on an unlocked panel
 * starts that level through TowerTarget. A touch on a locked bonus panel shows how many stars
 * unlock it. The back button returns to the home screen. The theme bonus selects the bonus
 * background and the star messages.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Classe représentant l'écran de choix des niveaux d'un thème.
 *
 */
public class Level implements Ecran {

	private ArrayList<Panneau> panneaux = new ArrayList<Panneau>();

	boolean bonus = false;
	MessageInfo msInfo = null;
	String theme;
	TowerTarget escape;
	TTDisplay dsp;

	// liste des elements
	public ArrayList<Truc> trucs;

	Panneau btnNew1, btnNew2, btnNew3, btnNew4, btnNew5, btnQuit;

	public Level(TowerTarget escape, TTDisplay dsp, String theme) {
		if(theme.equals("bonus"))
			bonus = true;
		
		int nbre = 6, ecartY = 3;
		// The left margin centres six 66-pixel columns (396 pixels); with a width of 800 it is
		// 202.
		int mini = (dsp.getWidth()-396)/2;
		this.theme = theme;
		this.escape = escape;
		this.dsp = dsp;

		trucs = new ArrayList<Truc>();
		
		if(bonus){
			trucs.add(new FondAccueil(dsp, FondAccueil.BONUS));
		} else {
			trucs.add(new FondAccueil(dsp, theme));
		}
		
		int niveau = Options.getInstance().getThemeLevel(theme);
		
		for (int i=0; i<Options.getInstance().getNbreLevel(theme); i++){
			// For example, i = 7 falls in column 1, row 1, giving x = mini + 66 and y = 69.
			int x = mini + (i%nbre)*66, y = 6 + (i/nbre)*63;
			Panneau p;
			if(bonus){
				String msg = escape.getString(R.string.unlock_bonus_1)+" "+Options.getInstance().getStarsForBonus(i+1)+" "+escape.getString(R.string.unlock_bonus_2);
				// Labels are padded to two digits (01 to 09, then 10 onward). A panel is unlocked
				// when the theme's progress exceeds its index, so a progress of 3 unlocks panels
				// 01 to 03.
				p = new Panneau(dsp, x, y, (i<9?"0":"")+ (i+1), false, niveau>i, Options.getInstance().isStar(theme, i), msg);
			} else {
				p = new Panneau(dsp, x, y, (i<9?"0":"")+ (i+1), false, niveau>i, Options.getInstance().isStar(theme, i), null);
			}
			trucs.add(p);
			panneaux.add(p);
		}
		
		// This counts the grid rows, rounded up: 13 levels give 3 rows, so the back button sits at
		// y = 3 + 3*63 = 192, at the right of the grid.
		int tmpY =(Options.getInstance().getNbreLevel(theme) / nbre);
		if(Options.getInstance().getNbreLevel(theme)%nbre!=0)
			tmpY++;
		
		btnQuit = new Panneau(dsp, mini+330, ecartY+tmpY*63, "<<", false, true, false, null);
		trucs.add(btnQuit);
		
		msInfo = new MessageInfo(dsp, 80, "");
		msInfo.setAlpha(150);
		trucs.add(msInfo);
	}

	@Override
	public void move() {
		for(int i=0; i<trucs.size(); i++){
			Truc tr = trucs.get(i);
			tr.move();
		}
	}

	@Override
	public void onDraw(Canvas c) {
		for(int i=0; i<trucs.size(); i++){
			Truc tr = trucs.get(i);
			tr.draw(c);
		}
	}

	@Override
	public void onTouchEvent(MotionEvent m) {

		if (m.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) m.getX();
			int y = (int) m.getY();
			Rect r = new Rect(x, y, x + 1, y + 1);
			
			for(int i=0; i<panneaux.size(); i++){
				Panneau p = panneaux.get(i);
				
				if(p.isSelectable()){
					if (Rect.intersects(p.getRectangle(), r)) {
						Options.getInstance().play(Options.SON_CLIC);
						p.setSelected(true);
						// Level numbers are passed on as 1-based strings.
						escape.startTheGame(theme, ""+(i+1));
					} 
				} else {
					// Only bonus panels carry a message, so a touch on a locked normal panel does
					// nothing.
					if (p.message!=null && Rect.intersects(p.getRectangle(), r)) {
						msInfo.setMessage(p.message);
					}
				}
			}
			
			if(Rect.intersects(btnQuit.getRectangle(), r)){
				Options.getInstance().play(Options.SON_CLIC);
				btnQuit.setSelected(true);
				escape.showHomeScreen();
			}
		}
	}

	@Override
	public void collisions() {
	}
}
