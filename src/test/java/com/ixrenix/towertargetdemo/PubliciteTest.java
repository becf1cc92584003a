/*
 * Checks the ad banner's timing: visible at start, hidden after a load, shown again after a pause,
 * and shown again after a failed load once the error delay passes.
 */
package com.ixrenix.towertargetdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PubliciteTest {

	/**
	 * Polls for up to 5 s, idling the main looper so posted callbacks run, then asserts the
	 * visibility.
	 */
	static void attendre(Publicite pub, int visibilite) throws InterruptedException {
		for (int i = 0; i < 500 && pub.getVisibility() != visibilite; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(visibilite, pub.getVisibility());
	}

	@Test
	public void montreCacheRechargeEtReessaie() throws Exception {
		TowerTarget tt = Partie.demarrer();
		Publicite pub = tt.pub;
		assertEquals(View.VISIBLE, pub.getVisibility());

		// Delays of 50 ms let each phase pass within the wait; raising tpsDisplay then keeps the
		// banner up once it returns.
		pub.tpsDisplay = pub.tpsPause = pub.tpsErreur = 50;
		pub.pub.getAdListener().onAdLoaded();
		attendre(pub, View.INVISIBLE);
		pub.tpsDisplay = 60000;
		attendre(pub, View.VISIBLE);

		pub.setVisibility(View.INVISIBLE);
		pub.pub.getAdListener().onAdFailedToLoad(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, pub.getVisibility());
		attendre(pub, View.VISIBLE);
	}
}
