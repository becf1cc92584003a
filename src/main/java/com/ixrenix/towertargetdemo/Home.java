/*
 * Builds the home menu: a background, up to ten menu buttons in a two-column grid, a how-to
 * overlay with its own Ok button, a plane crossing the screen and a fading message bar. All of
 * these sit in one list that move and onDraw walk in order, so later entries draw on top. While
 * the first-launch flag in Options is set, touches reach only the Ok button. Otherwise they reach
 * the menu buttons, which open other screens through the TowerTarget instance. showHowto keeps
 * that flag and the overlay's visibility in step.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Classe représentant l'écran d'accueil.
 *
 */
public class Home implements Ecran {

	/**
	 * Menu buttons only, a subset of trucs used for hit testing; the how-to Ok button is kept
	 * apart from them.
	 */
	ArrayList<Bouton> btns = new ArrayList<Bouton>();

	MessageInfo msInfo = null;
	Howto howto = null;
	Bouton btnHowto = null;

	TowerTarget escape;

	TTDisplay dsp;

	// liste des elements
	public ArrayList<Truc> trucs;

	Avion avion;

	public Home(TowerTarget escape, TTDisplay dsp) {
		this.escape = escape;
		this.dsp = dsp;

		trucs = new ArrayList<Truc>();
		trucs.add(new FondAccueil(dsp, FondAccueil.HOME));
		
		// The two columns fill a 340-pixel block centred on the screen, with the right column 180
		// pixels right of x; with a width of 800, x is 230 and the right column starts at 410.
		int x = (dsp.getWidth() - 340) / 2, y = 8;
		// Slot i goes to row i/2 and column i%2. Slots 5 to 9 are the fixed entries: market,
		// bonus, how-to, options and quit. Slots 0 to 4 take the first configured levels, except
		// one coded bonus. A slot left null creates no button, so it leaves a gap in the grid.
		for (int i = 0; i < 10; i++) {
			NomLevel level = null;
			if(i==5){
				level = new NomLevel(escape.getString(R.string.market), "market", true, 0, 0, null);
			} else if(i==6)
			{
				// Searches the configured levels for the one coded bonus; level is reset after
				// each non-matching entry, so it stays null when none exists.
				for(int j=0; j<Options.getInstance().getLevels().size(); j++){
					level = Options.getInstance().getLevels().get(j);
					if(level.code.equals("bonus"))
						break;
					level = null;
				}
			} else if (i == 7) {
				level = new NomLevel(escape.getString(R.string.howto), "howto", true, 0, 0, null);
			} else if (i == 8) {
				level = new NomLevel(escape.getString(R.string.options), "options", true, 0, 0, null);
			} else if (i == 9) {
				level = new NomLevel(escape.getString(R.string.quitter), "end", true, 0, 0, null);
			} else if(i<Options.getInstance().getLevels().size()){
				level = Options.getInstance().getLevels().get(i);
				if(level.code.equals("bonus"))
					level = null;
			}
			
			if(level!=null){
				int tmpX = x;
				// Rows are 54 pixels apart starting at y = 8, so slot 7 lands in row 3 at y = 170,
				// right column.
				int tmpY = y + i / 2 * 54;
				if(i%2!=0)
					tmpX += 180;
					
				Bouton b = new Bouton(dsp, tmpX, tmpY, level);
				trucs.add(b);
				btns.add(b);
			}
		}

		howto = new Howto(dsp);
		trucs.add(howto);
		// The Ok button is placed 80 pixels left of centre at y = 220, and it is added after the
		// overlay so it draws over it.
		btnHowto = new Bouton(dsp, (dsp.getWidth()/2)-(80), 220, new NomLevel("Ok", "okhowto", true, 0, 0, null));
		trucs.add(btnHowto);
		
		// This must follow the creation of howto and btnHowto, since showHowto dereferences both.
		if(Options.getInstance().isFirstLaunch()){
			showHowto(true);
		} else {
			showHowto(false);
		}
		
		avion = new Avion(dsp, BitmapFactory.decodeResource(escape.getResources(), R.drawable.plane), null);
		avion.lancement = false;
		// The plane starts just off the left edge, and move() then advances it one pixel per
		// frame.
		avion.x = - avion.getWidth();
		trucs.add(avion);
		
		Options.getInstance().setVitesse(1);
		
		// The message bar stays up for 80 frames after each setMessage, and it is added last so it
		// draws above everything else.
		msInfo = new MessageInfo(dsp, 80, "");
		msInfo.setAlpha(150);
		trucs.add(msInfo);
	}

	/**
	 * The visibility is also written into the first-launch option, so closing the overlay clears
	 * that flag and onTouchEvent goes back to the menu buttons. Showing it unselects the how-to
	 * menu button; hiding it unselects Ok.
	 */
	public void showHowto(boolean visible){
		Options.getInstance().setFirstLaunch(visible);
		howto.setVisible(visible);
		btnHowto.setVisible(visible);
		
		if(visible){
			for(int i=0; i<btns.size(); i++){
				Bouton btn = btns.get(i);
				if(btn.getLevel().code.equals("howto")){
					btn.selected = false;
				}
			}
		} else {
			btnHowto.selected = false;	
		}
	}
	
	@Override
	public void move() {
		avion.x++;
		// Once the plane is a full width past the right edge, it wraps to two widths left of zero,
		// which gives a pause before it reappears.
		if(avion.x > dsp.getWidth() + avion.getWidth())
			avion.x = - avion.getWidth() * 2;
		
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
			// A one-pixel rectangle at the touch point, tested against each button's rectangle
			// with Rect.intersects.
			Rect r = new Rect(x, y, x + 1, y + 1);
			
			if(Options.getInstance().isFirstLaunch()){
				if(Rect.intersects(btnHowto.getRectangle(), r)){
					btnHowto.selected = true;
					Options.getInstance().play(Options.SON_CLIC);
					showHowto(false);
				}
			} else {
				for (int i = 0; i < btns.size(); i++) {
					if (Rect.intersects(btns.get(i).getRectangle(), r)) {
						// A locked entry opens nothing; instead it shows a message built from its
						// miniUnlock count and its last entry's label.
						if(btns.get(i).getLevel().selectable){
							btns.get(i).selected = true;
							Options.getInstance().play(Options.SON_CLIC);
							if (btns.get(i).getLevel().code.equals("howto")){
								showHowto(true);
							} else if (btns.get(i).getLevel().code.equals("market")){
								escape.showMarket();
							} else if (btns.get(i).getLevel().code.equals("options")){
								escape.showOptions();
							} else if (btns.get(i).getLevel().code.equals("end")){
								escape.quitter();
							} else {
								// Any other code is treated as a theme and opens that theme's
								// level list.
								escape.showLevels(btns.get(i).getLevel().code);
							}	
						} else {
							msInfo.setMessage(escape.getString(R.string.unlock_level_1)+" "+btns.get(i).getLevel().miniUnlock+" "+escape.getString(R.string.unlock_level_2)+" "+btns.get(i).getLevel().last.libelle);
						}
					}
				}
			}
		}
	}

	@Override
	public void collisions() {
	}
}
