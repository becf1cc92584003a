package com.ixrenix.towertargetdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts TowerTarget the way Android does and plays frames with the calls Move.run makes, since
 * Robolectric never creates the SurfaceView's surface.
 */
class Partie {

	static final Bitmap ecran = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

	static android.hardware.Sensor accelerometre;

	static ActivityController<TowerTarget> controleur;

	/** Starts with the help already seen, and plays the first frame. */
	static TowerTarget demarrer() {
		prefs().edit().putBoolean("FIRSTLAUNCH", false).commit();
		return premierLancement();
	}

	static TowerTarget premierLancement() {
		accelerometre = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).addSensor(accelerometre);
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
}
