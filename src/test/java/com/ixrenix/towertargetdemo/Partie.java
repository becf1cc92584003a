package com.ixrenix.towertargetdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts TowerTarget the way Android does and plays frames with the calls Move.run makes, since
 * Robolectric never creates the SurfaceView's surface.
 */
class Partie {

	/**
	 * The 480×320 screen the game draws on; cap assumes 320 rows.
	 */
	static final Bitmap ecran = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

	static android.hardware.Sensor accelerometre;

	static ActivityController<TowerTarget> controleur;

	/** Starts with the help already seen, and plays the first frame. */
	static TowerTarget demarrer() {
		prefs().edit().putBoolean("FIRSTLAUNCH", false).commit();
		return premierLancement();
	}

	static TowerTarget premierLancement() {
		// The accelerometer must exist before setup so the activity can register for it.
		accelerometre = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).addSensor(accelerometre);
		// Sensor is static and keeps x between tests.
		Sensor.getInstance().x = 0;
		controleur = Robolectric.buildActivity(TowerTarget.class).setup();
		jouer(controleur.get(), 1);
		return controleur.get();
	}

	static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ESCAPE", Context.MODE_PRIVATE);
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	static void pencher(float x) {
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometre, new float[] {x, 0, 0}).build());
	}

	static void jouer(TowerTarget tt, int frames) {
		Canvas c = new Canvas(ecran);
		for (int i = 0; i < frames; i++) {
			// Move, draw, then collisions each frame; the tests' frame counts rely on this order.
			tt.vue.move();
			tt.vue.onDraw(c);
			tt.vue.collisions();
		}
	}

	static void toucher(TowerTarget tt, int action, int x, int y) {
		tt.vue.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A press and release at x, y. */
	static void cliquer(TowerTarget tt, int x, int y) {
		toucher(tt, MotionEvent.ACTION_DOWN, x, y);
		toucher(tt, MotionEvent.ACTION_UP, x, y);
	}

	static Ecran ecranMontre(TowerTarget tt) {
		return tt.vue.ecrans.get(tt.vue.selectedScreen);
	}

	/** Gives every sound file media info, so MediaPlayer.create loads it, and loads them anew. */
	static void sonsChargeables() {
		// Duration 100 ms, no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Options o = Options.getInstance();
		o.mpClic = o.mpWin = o.mpLose = o.mpCanon = o.mpDing = null;
		o.cptSounds = 0;
	}

	static boolean joue(MediaPlayer mp) {
		return shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED;
	}

	/**
	 * The plane's height that keeps clear of what lies ahead, nearest the middle of the screen
	 * (of the target once it is near).
	 */
	static int cap(Game g) {
		Avion a = g.avion;
		boolean[] interdit = new boolean[320];
		int voulu = 160;
		for (int i = g.first; i < g.bads.size(); i++) {
			Case tb = g.bads.get(i);
			if (tb.isDeletable() || !tb.isVisible())
				continue;
			if (tb instanceof Target && tb.x - a.x < 200)
				voulu = 170;
			if (!tb.isBad())
				continue;
			int gauche = tb.x - 10, droite = tb.x + tb.width + 10, haut = tb.y, bas = tb.y + tb.height;
			if (tb instanceof Bombe) {
				// the blast reaches 60 px round the bomb and drifts left with the map
				gauche = tb.x - 50;
				droite = tb.x + 270;
				haut = tb.y - 50;
				bas = tb.y + 70;
			} else if (tb instanceof RocherDown) {
				bas = 320;
			} else if (tb instanceof Pique) {
				haut -= 20;
				bas += 20;
			}
			// Skips obstacles behind the plane or more than 150 px ahead.
			if (droite < a.x || gauche > a.x + a.width + 150)
				continue;
			// Forbids every top that would put the plane within 6 px of the obstacle.
			for (int y = Math.max(0, haut - a.height - 6); y < Math.min(320, bas + 6); y++)
				interdit[y] = true;
		}
		// Keeps the current height unless a free row is nearer the wanted one.
		int meilleur = a.y;
		// Only tops from 0 to 249 are chosen; any free row beats a forbidden current one.
		for (int y = 0; y < 250; y++)
			if (!interdit[y] && (interdit[meilleur] || Math.abs(y - voulu) < Math.abs(meilleur - voulu)))
				meilleur = y;
		return meilleur;
	}

	/** Plays the game shown to its end panel, steered round what lies ahead or flown straight. */
	static Game voler(TowerTarget tt, boolean pilote) {
		Game g = (Game) ecranMontre(tt);
		// At most 2000 frames, so a game that never ends still returns.
		for (int f = 0; f < 2000 && !g.isEnd; f++) {
			if (pilote)
				Sensor.getInstance().x = Math.max(-3, Math.min(3, cap(g) - g.avion.y));
			jouer(tt, 1);
		}
		// Resets the tilt so it does not carry into later frames or tests.
		Sensor.getInstance().x = 0;
		return g;
	}

	/** The end panel shows the win picture (green) rather than the lose one (red). */
	static boolean gagne(Game g) {
		// Reads one pixel of the end panel image, at 410,250.
		int p = g.gEnd.image.getPixel(410, 250);
		return android.graphics.Color.green(p) > android.graphics.Color.red(p);
	}
}
