package com.ixrenix.towertargetdemo;

import android.hardware.SensorListener;
import android.hardware.SensorManager;

/**
 * Keeps the accelerometer's x value, which the plane adds to its height every frame; reached
 * through the single static instance.
 */
@SuppressWarnings("deprecation")
public class Sensor implements SensorListener {

	/**
	 * Created once when the class loads; every caller shares this instance and its x.
	 */
	private static final Sensor instance = new Sensor();

	float x = 0;

	public static Sensor getInstance() {
		return instance;
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
		// Readings from any other sensor leave x as it was.
		if (sensor == SensorManager.SENSOR_ACCELEROMETER)
			x = values[SensorManager.DATA_X];
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
	}
}
