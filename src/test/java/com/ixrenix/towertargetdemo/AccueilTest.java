/*
 * Drives Home and the level grids with taps from Partie and checks where each tap leads. It covers
 * the help panel on first launch, locked worlds and bonus tiles, the market link, the buy screen,
 * the seven-press cheat toggle, and the back key and pause.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

	/** The image a message banner shows for texte. */
	static boolean montre(TowerTarget tt, MessageInfo ms, String texte) {
		// Renders an expected banner with the same arguments, alpha and text, so the check
		// compares pixels; a visible banner showing other text fails sameAs.
		MessageInfo attendu = new MessageInfo(tt.dsp, 80, "");
		attendu.setAlpha(150);
		attendu.setMessage(texte);
		return ms.isVisible() && ms.image.sameAs(attendu.image);
	}

	@Test
	public void aideAuPremierLancementPuisParLeBouton() {
		// No FIRSTLAUNCH value is written first, so the help panel covers Home as on a fresh
		// install.
		TowerTarget tt = Partie.premierLancement();
		Home home = (Home) Partie.ecranMontre(tt);
		assertTrue(home.howto.isVisible());

		// In the next test this tap opens the world 1 grid; here the help panel takes it and Home
		// stays shown.
		Partie.cliquer(tt, 150, 33);
		assertSame(home, Partie.ecranMontre(tt));

		// Closing the help saves FIRSTLAUNCH as false, so a later start skips the panel.
		Partie.cliquer(tt, 240, 245);
		assertFalse(home.howto.isVisible());
		assertFalse(Partie.prefs().getBoolean("FIRSTLAUNCH", true));

		Partie.jouer(tt, 1);
		Partie.cliquer(tt, 330, 195);
		assertTrue(home.howto.isVisible());
	}

	@Test
	public void grilleDesNiveauxEtMondeFerme() {
		TowerTarget tt = Partie.demarrer();
		Home home = (Home) Partie.ecranMontre(tt);

		Partie.cliquer(tt, 330, 33);
		// World 2 is locked, so its tile shows a banner naming the condition that opens it, and
		// Home stays.
		assertTrue(montre(tt, home.msInfo, "Finish 18 levels of World 1"));
		assertSame(home, Partie.ecranMontre(tt));

		Partie.cliquer(tt, 150, 33);
		Level level = (Level) Partie.ecranMontre(tt);
		assertEquals(1, tt.mode);
		// With nothing saved, only the first level tile can be selected.
		assertTrue(((Panneau) level.trucs.get(1)).isSelectable());
		assertFalse(((Panneau) level.trucs.get(2)).isSelectable());

		Partie.jouer(tt, 1);
		// 42 + 66 + 30 = 138 = 72 + 66, the second tile column; that level is locked, so the grid
		// stays.
		Partie.cliquer(tt, 42 + 66 + 30, 36);
		assertSame(level, Partie.ecranMontre(tt));

		Partie.cliquer(tt, 402, 285);
		assertTrue(Partie.ecranMontre(tt) instanceof Home);
	}

	@Test
	public void bonusOuvertParLesEtoiles() {
		TowerTarget tt = Partie.demarrer();
		Partie.cliquer(tt, 150, 195);
		Level bonus = (Level) Partie.ecranMontre(tt);
		assertFalse(((Panneau) bonus.trucs.get(1)).isSelectable());
		Partie.jouer(tt, 1);
		// 72 is the first tile column; the first bonus tile asks for 5 stars and the second for
		// 10.
		Partie.cliquer(tt, 72, 36);
		assertTrue(montre(tt, bonus.msInfo, "Catch 5 stars to open it"));
		Partie.cliquer(tt, 72 + 66, 36);
		assertTrue(montre(tt, bonus.msInfo, "Catch 10 stars to open it"));

		// Five world 1 stars meet the first tile's need; showLevels rebuilds the grid so the new
		// count is read, while the 10-star tile stays shut.
		for (int i = 0; i < 5; i++)
			Options.getInstance().saveStar("world1", i);
		tt.showLevels("bonus");
		bonus = (Level) Partie.ecranMontre(tt);
		assertTrue(((Panneau) bonus.trucs.get(1)).isSelectable());
		assertFalse(((Panneau) bonus.trucs.get(2)).isSelectable());
	}

	@Test
	public void marcheEtEcranDAchat() {
		TowerTarget tt = Partie.demarrer();
		// The market tile opens the store search through an ACTION_VIEW intent.
		Partie.cliquer(tt, 330, 141);
		Intent market = shadowOf(tt).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.ixrenix.towertarget", market.getDataString());

		tt.showBuyScreen();
		assertTrue(Partie.ecranMontre(tt) instanceof Acheter);
		Partie.jouer(tt, 1);
		// On the buy screen any touch opens the store and finishes the activity.
		Partie.toucher(tt, android.view.MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(Intent.ACTION_VIEW, shadowOf(tt).getNextStartedActivity().getAction());
		assertTrue(tt.isFinishing());
	}

	@Test
	public void septAppuisSurMenuPourLaTriche() {
		TowerTarget tt = Partie.demarrer();
		Vibrator vib = (Vibrator) tt.getSystemService(TowerTarget.VIBRATOR_SERVICE);
		// Six presses change nothing; the seventh turns cheat mode on with a vibration, and an
		// eighth turns it off.
		for (int i = 0; i < 6; i++)
			tt.openOptionsMenu();
		assertFalse(Options.getInstance().isCheatMode());
		assertFalse(shadowOf(vib).isVibrating());
		tt.openOptionsMenu();
		assertTrue(Options.getInstance().isCheatMode());
		assertTrue(shadowOf(vib).isVibrating());
		tt.openOptionsMenu();
		assertFalse(Options.getInstance().isCheatMode());
	}

	@Test
	public void toucheRetourEtPause() {
		TowerTarget tt = Partie.demarrer();
		tt.showLevels("world1");
		tt.onBackPressed();
		assertTrue(Partie.ecranMontre(tt) instanceof Home);
		tt.showOptions();
		tt.onBackPressed();
		assertTrue(Partie.ecranMontre(tt) instanceof Home);
		assertFalse(tt.isFinishing());
		// Back from a grid or from options returns to Home; back on Home finishes the activity and
		// sets mode to -1.
		tt.onBackPressed();
		assertTrue(tt.isFinishing());
		assertEquals(-1, tt.mode);

		TowerTarget grille = Partie.demarrer();
		grille.showLevels("world1");
		// Pausing keeps the activity while a grid is shown but finishes it when the home menu is
		// shown.
		Partie.controleur.pause();
		assertFalse(grille.isFinishing());
		TowerTarget menu = Partie.demarrer();
		Partie.controleur.pause();
		assertTrue(menu.isFinishing());
	}
}
