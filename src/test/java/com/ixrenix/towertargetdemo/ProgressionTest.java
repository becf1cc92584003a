/*
 * Checks how Options keeps progress in THEMES as theme:level! entries. It covers saving and
 * reloading, the one-time conversion of an older save marked by COMPATIBILITE, and what loads from
 * an unreadable or empty value.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressionTest {

	@Test
	public void niveauxEtEtoilesGardes() {
		Partie.demarrer();
		Options o = Options.getInstance();
		o.setThemeLevel("world1", 5, true);
		// Setting level 3 after level 5 leaves the saved level at 5.
		o.setThemeLevel("world1", 3, false);
		assertEquals("world1:5!", Partie.prefs().getString("THEMES", ""));

		Partie.demarrer();
		assertEquals(5, o.getThemeLevel("world1"));
		assertTrue(o.isStar("world1", 3));
		assertFalse(o.isStar("world1", 1));
	}

	@Test
	public void ancienneSauvegardeMiseAJourUneFois() {
		// An unconverted save is changed once: world1 12 becomes 13, world 2's entry is dropped
		// and world 2 stays locked. Once the flag is set, a later 12 is kept.
		Partie.prefs().edit().putString("THEMES", "world1:12!world2:3!").commit();
		Partie.demarrer();
		assertEquals("world1:13!", Partie.prefs().getString("THEMES", ""));
		assertTrue(Partie.prefs().getBoolean("COMPATIBILITE", false));
		assertFalse(Options.getInstance().getLevels().get(1).selectable);

		Partie.prefs().edit().putString("THEMES", "world1:12!").commit();
		Partie.demarrer();
		assertEquals(12, Options.getInstance().getThemeLevel("world1"));
	}

	@Test
	public void sauvegardeIllisibleOuVide() {
		// An entry with no level leaves world 1 unavailable while the next entry still loads; an
		// empty value gives level 1.
		Partie.prefs().edit().putBoolean("COMPATIBILITE", true).putString("THEMES", "world1!world2:4!").commit();
		Partie.demarrer();
		Options o = Options.getInstance();
		assertFalse(o.isThemeDispo("world1"));
		assertEquals(4, o.getThemeLevel("world2"));

		Partie.prefs().edit().putString("THEMES", "").commit();
		o.loadLevel();
		assertEquals(1, o.getThemeLevel("world1"));
	}
}
