/*
 * Checks the options screen. Tapping its switches turns sound and vibration off, the choice
 * survives a restart, and switching both back on plays a click and a 100 ms vibration.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {

	@Test
	public void sonEtVibrationGardesPuisRetour() {
		TowerTarget tt = Partie.demarrer();
		Partie.cliquer(tt, 150, 249);
		assertTrue(Partie.ecranMontre(tt) instanceof Option);
		assertEquals(3, tt.mode);

		// The tap at 160, 160 toggles sound and the tap at 310, 160 toggles vibration.
		Partie.cliquer(tt, 160, 160);
		Partie.cliquer(tt, 310, 160);
		assertFalse(Options.getInstance().isSound());
		assertFalse(Options.getInstance().isVibe());
		tt.onBackPressed();
		assertTrue(Partie.ecranMontre(tt) instanceof Home);

		// The live fields are set to true by hand, so the restart must read the saved choice to
		// pass.
		Options.getInstance().sound = Options.getInstance().vibe = true;
		Partie.demarrer();
		assertFalse(Options.getInstance().isSound());
		assertFalse(Options.getInstance().isVibe());
	}

	@Test
	public void muetsQuandCoupesPuisEntendusARemise() {
		Partie.prefs().edit().putBoolean("SOUND", false).putBoolean("VIBE", false).commit();
		Partie.sonsChargeables();
		TowerTarget tt = Partie.demarrer();
		Vibrator vib = (Vibrator) tt.getSystemService(TowerTarget.VIBRATOR_SERVICE);
		Options o = Options.getInstance();

		Partie.cliquer(tt, 150, 249);
		// With both off, vibre does not vibrate and the click sound does not play.
		o.vibre();
		assertFalse(Partie.joue(o.mpClic));
		assertFalse(shadowOf(vib).isVibrating());

		Partie.cliquer(tt, 160, 160);
		assertTrue(Partie.joue(o.mpClic));
		Partie.cliquer(tt, 310, 160);
		assertEquals(100, shadowOf(vib).getMilliseconds());
	}
}
