/*
 * Boots the game, then checks Home's eight buttons in order and the four levels kept by Options.
 * It also checks the single accelerometer listener that feeds Sensor, the plane's steady motion,
 * and that the listener is released on destroy.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the README says: TowerTarget built as Android builds it, then frames of Home,
 * the last one kept in target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void demarreSurAccueil() throws Exception {
		TowerTarget tt = Partie.demarrer();
		Home home = (Home) Partie.ecranMontre(tt);

		ArrayList<String> codes = new ArrayList<String>();
		for (Bouton b : home.btns)
			codes.add(b.getLevel().code);
		assertEquals("[world1, world2, world3, market, bonus, howto, options, end]", codes.toString());
		assertEquals(4, Options.getInstance().getLevels().size());

		assertEquals(1, shadowOf(Partie.sensorManager()).getListeners().size());
		Partie.pencher(2f);
		// Only the size of the reading is checked, since its sign may be stored either way.
		assertEquals(2f, Math.abs(Sensor.getInstance().x), 0f);

		int x = home.avion.x;
		Partie.jouer(tt, 60);
		// The Home plane moves one pixel per frame: after 60 frames, x + 60.
		assertEquals(x + 60, home.avion.x);
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			Partie.ecran.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The whole teardown must unregister the sensor listener, or the list stays non-empty.
		Partie.controleur.pause().stop().destroy();
		assertTrue(shadowOf(Partie.sensorManager()).getListeners().isEmpty());
	}
}
