/*
 * Plays levels frame by frame through Partie and checks the game's rules. These cover winning and
 * the next level, losing and replaying, fuel and falling, tilt and touch speed, bombs and falling
 * rocks, and cheat mode. They also cover world 2 opening at level 18, bonus art, and the render
 * thread finishing its frame before the surface goes.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JeuTest {

	/** Touches a button of the end panel once it has slid in. */
	static void panneau(TowerTarget tt, int y) {
		Partie.jouer(tt, 20);
		// The end panel's buttons lie at x 170: y 105 starts the next level, 45 replays and 165
		// returns to the grid.
		Partie.toucher(tt, MotionEvent.ACTION_UP, 170, y);
	}

	/**
	 * Returns the level's first obstacle of the given class, or null if there is none.
	 */
	static <T> T premier(Game g, Class<T> classe) {
		for (Case c : g.bads)
			if (classe.isInstance(c))
				return classe.cast(c);
		return null;
	}

	@Test
	public void volJusquALaCibleDepuisLaTuile() {
		// Saved progress world1:2 opens level 2, so the tap at 138 starts it.
		Partie.prefs().edit().putString("THEMES", "world1:2!").commit();
		Partie.sonsChargeables();
		TowerTarget tt = Partie.demarrer();
		Options o = Options.getInstance();
		Partie.cliquer(tt, 150, 33);
		Partie.jouer(tt, 1);
		Partie.cliquer(tt, 42 + 66 + 30, 36);
		Game g = Partie.voler(tt, true);
		assertEquals(2, g.nbre);

		assertTrue(Partie.gagne(g));
		// Winning level 2 saves level 3 as reached and sets the star at index 1.
		assertEquals(3, o.getThemeLevel("world1"));
		assertTrue(o.isStar("world1", 1));
		assertTrue(Partie.joue(o.mpCanon) && Partie.joue(o.mpDing) && Partie.joue(o.mpWin));
		panneau(tt, 105);
		// The next button starts level 3.
		assertEquals(3, ((Game) Partie.ecranMontre(tt)).nbre);
	}

	@Test
	public void etoileDuPanneau() {
		TowerTarget tt = Partie.demarrer();
		// An open tile keeps the same bitmap when its star is cleared; a closed tile given a star
		// must still draw.
		Panneau ouvert = new Panneau(tt.dsp, 10, 5, "02", false, true, false, null);
		Bitmap simple = ouvert.image;
		ouvert.setStarOk(false);
		assertSame(simple, ouvert.image);
		Panneau ferme = new Panneau(tt.dsp, 10, 5, "03", false, false, false, null);
		ferme.setStarOk(true);
		ferme.draw(new Canvas(Partie.ecran));
	}

	/** Move.run draws on the render thread; the surface going away must wait for its frame. */
	@Test
	public void surfaceDetruiteApresLImageEnCours() throws Exception {
		TowerTarget tt = Partie.demarrer();
		final AtomicBoolean dessine = new AtomicBoolean();
		tt.vue.addScreen(2, new Ecran() {
			public void onDraw(Canvas canvas) {
				dessine.set(true);
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
				dessine.set(false);
			}
			public void move() {}
			public void collisions() {}
			public void onTouchEvent(MotionEvent m) {}
		});
		tt.vue.showScreen(2);
		tt.vue.surfaceCreated(tt.vue.getHolder());
		// Waits up to 500 × 10 ms = 5 s for the slow draw to start. surfaceDestroyed must return
		// only after the 200 ms frame ends, or dessine would still be true.
		for (int i = 0; i < 500 && !dessine.get(); i++)
			Thread.sleep(10);
		tt.vue.surfaceDestroyed(tt.vue.getHolder());
		assertFalse(dessine.get());
		// Stops and joins the render thread so it does not outlive the test.
		tt.vue.move.setRun(false);
		tt.vue.move.join();
	}

	@Test
	public void ecrasementPuisRejouerEtMenu() {
		Partie.sonsChargeables();
		TowerTarget tt = Partie.demarrer();
		Vibrator vib = (Vibrator) tt.getSystemService(TowerTarget.VIBRATOR_SERVICE);
		tt.showLevels("world1");
		tt.startTheGame("world1", "1");
		// Flown straight, level 1 is lost: the lose sound plays, the phone vibrates and the next
		// level stays locked.
		Game g = Partie.voler(tt, false);
		assertFalse(Partie.gagne(g));
		assertTrue(Partie.joue(Options.getInstance().mpLose));
		assertTrue(shadowOf(vib).isVibrating());
		assertFalse(g.gEnd.suivant.getLevel().selectable);

		panneau(tt, 105);
		// After a loss the next button does nothing; the replay button builds a fresh Game at
		// level 1.
		assertSame(g, Partie.ecranMontre(tt));
		Partie.toucher(tt, MotionEvent.ACTION_UP, 170, 45);
		Game encore = (Game) Partie.ecranMontre(tt);
		assertNotSame(g, encore);
		assertEquals(1, encore.nbre);
		Partie.voler(tt, false);
		panneau(tt, 165);
		assertTrue(Partie.ecranMontre(tt) instanceof Level);

		tt.startTheGame("world1", "1");
		// Back during a game returns to the grid with mode 1.
		tt.onBackPressed();
		assertTrue(Partie.ecranMontre(tt) instanceof Level);
		assertEquals(1, tt.mode);
	}

	@Test
	public void sansEssenceLAvionTombeAuSol() {
		TowerTarget tt = Partie.demarrer();
		tt.startTheGame("world1", "1");
		Game g = (Game) Partie.ecranMontre(tt);
		Partie.jouer(tt, 30);
		g.avion.getFuel().setPos(3);
		int y = g.avion.y;
		Partie.jouer(tt, 5);
		// Once the fuel runs out the plane sinks one pixel per frame: y + 5 after 5 frames, and it
		// ends below the ground line.
		assertEquals(y + 5, g.avion.y);
		Partie.voler(tt, false);
		assertFalse(Partie.gagne(g));
		assertTrue(g.avion.y + g.avion.height > g.sol.y);
	}

	@Test
	public void essenceInclinaisonEtToucher() {
		TowerTarget tt = Partie.demarrer();
		tt.startTheGame("world1", "4");
		Game g = (Game) Partie.ecranMontre(tt);
		Fuel f = g.avion.getFuel();
		Partie.jouer(tt, 30);
		// After 30 frames the launch is over and tilt steers.
		assertFalse(g.avion.lancement);

		int y = g.avion.y;
		Partie.pencher(2f);
		Partie.jouer(tt, 5);
		// A tilt of 2 moves the plane 2 px a frame, 10 px over 5 frames, and the opposite tilt
		// brings it back exactly.
		assertEquals(10, Math.abs(g.avion.y - y));
		Partie.pencher(-2f);
		Partie.jouer(tt, 5);
		assertEquals(y, g.avion.y);
		Partie.pencher(0f);

		// Holding a touch drops the speed to 1; releasing it sets 3.
		Partie.toucher(tt, MotionEvent.ACTION_DOWN, 240, 160);
		Partie.jouer(tt, 1);
		assertEquals(1, Options.getInstance().getVitesse());
		Partie.toucher(tt, MotionEvent.ACTION_UP, 240, 160);
		Partie.jouer(tt, 1);
		assertEquals(3, Options.getInstance().getVitesse());

		f.setPos(1000);
		int frames = 0, bads = g.bads.size();
		while (g.bads.size() == bads) {
			Partie.jouer(tt, 1);
			frames++;
		}
		// Fuel drains 3 per frame and the pickup that changes bads' size adds 500: after n frames,
		// 1000 − 3n + 500. Starting from 1900, the same pickup stops at the maximum.
		assertEquals(1000 - 3 * frames + 500, f.getPos());
		f.setPos(1900);
		bads = g.bads.size();
		while (g.bads.size() == bads)
			Partie.jouer(tt, 1);
		assertEquals(f.getMax(), f.getPos());
	}

	@Test
	public void souffleDeBombeEtRocherQuiTombe() {
		TowerTarget tt = Partie.demarrer();
		tt.startTheGame("world1", "6");
		Game g = Partie.voler(tt, false);
		assertFalse(Partie.gagne(g));
		// On level 6 the bomb explodes and the straight flight loses; on level 5 the rock ends
		// below where it started.
		assertTrue(premier(g, Bombe.class).explosed);

		tt.startTheGame("world1", "5");
		g = Partie.voler(tt, false);
		assertFalse(Partie.gagne(g));
		RocherDown r = premier(g, RocherDown.class);
		assertTrue(r.y > r.originalY);
	}

	@Test
	public void tricheFaitExploserLObstacle() {
		TowerTarget tt = Partie.demarrer();
		// Seven menu presses turn cheat mode on, so a straight flight wins level 1 and at least
		// one rock is burst.
		for (int i = 0; i < 7; i++)
			tt.openOptionsMenu();
		tt.startTheGame("world1", "1");
		Game g = Partie.voler(tt, false);
		assertTrue(Partie.gagne(g));
		int eclates = 0;
		for (Case c : g.bads)
			if (c instanceof Rocher && !c.isVisible())
				eclates++;
		assertTrue(eclates > 0);
	}

	@Test
	public void niveau18OuvreLeMondeSuivant() {
		Partie.prefs().edit().putString("THEMES", "world1:18!").commit();
		TowerTarget tt = Partie.demarrer();
		Options o = Options.getInstance();
		assertFalse(o.getLevels().get(1).selectable);
		tt.startTheGame("world1", "18");
		Game g = Partie.voler(tt, true);
		assertTrue(Partie.gagne(g));
		// Winning level 18 opens world 2 at level 1 and unlocks the panel's next button.
		assertTrue(o.getLevels().get(1).selectable);
		assertEquals(1, o.getThemeLevel("world2"));
		assertTrue(g.gEnd.suivant.getLevel().selectable);
	}

	@Test
	public void bonusAvecLArtDeSonMonde() throws Exception {
		TowerTarget tt = Partie.demarrer();
		// The array is sized 4 so index w is the world number; bonus 6 takes world 1's sky and
		// bonus 7 takes world 2's.
		int[] ciel = new int[4];
		for (int w = 1; w <= 2; w++)
			ciel[w] = BitmapFactory.decodeStream(tt.getAssets().open("world" + w + "/fond.png")).getPixel(0, 0);
		tt.startTheGame("bonus", "6");
		assertEquals(ciel[1], ((Game) Partie.ecranMontre(tt)).carte.fond.getPixel(0, 0));
		tt.startTheGame("bonus", "7");
		assertEquals(ciel[2], ((Game) Partie.ecranMontre(tt)).carte.fond.getPixel(0, 0));
	}

	@Test
	public void chaqueNiveauSeGagneDepuisSaTuile() {
		android.content.SharedPreferences.Editor e = Partie.prefs().edit();
		// Marks all levels of worlds 1 and 2 and four of world 3 as reached, with keys
		// theme_index. COMPATIBILITE is set so the save is read as written.
		e.putString("THEMES", "world1:24!world2:24!world3:4!").putBoolean("COMPATIBILITE", true);
		for (int i = 0; i < 24; i++)
			e.putBoolean("world1_" + i, true).putBoolean("world2_" + i, true).putBoolean("world3_" + i, i < 4);
		e.commit();
		TowerTarget tt = Partie.demarrer();
		for (String theme : new String[] {"world1", "world2", "world3", "bonus"}) {
			for (int i = 0; i < Options.getInstance().getNbreLevel(theme); i++) {
				tt.showLevels(theme);
				Partie.jouer(tt, 1);
				// Tile i sits at column i % 6 and row i / 6, 66 px across and 63 down from 72, 36;
				// tile 7 is at 138, 99.
				Partie.cliquer(tt, 72 + (i % 6) * 66, 36 + (i / 6) * 63);
				Game g = (Game) Partie.ecranMontre(tt);
				assertEquals(theme + (i + 1), i + 1, g.nbre);
				assertTrue(theme + (i + 1), Partie.gagne(Partie.voler(tt, true)));
			}
		}
	}
}
