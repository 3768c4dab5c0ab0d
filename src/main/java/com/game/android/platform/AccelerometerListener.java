/*
 * Registers for the first accelerometer the system lists, at the game update rate, and keeps only
 * the latest reading of each axis in three fields for other code to poll; when the device has no
 * accelerometer nothing is registered and the fields stay 0.
 */
package com.game.android.platform;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AccelerometerListener implements SensorEventListener
{
	/**
	 * Latest acceleration along the device x, y and z axes, overwritten by each sensor event; no
	 * history is kept.
	 */
	float accelX;
    float accelY;
    float accelZ;
    
    public AccelerometerListener(Context context)
    {
        SensorManager manager = (SensorManager) context.getSystemService(android.content.Context.SENSOR_SERVICE);
        
        if (manager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0)
            manager.registerListener(this, manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0),
                    SensorManager.SENSOR_DELAY_GAME);
    }
    
	/**
	 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	/**
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
	}
}
