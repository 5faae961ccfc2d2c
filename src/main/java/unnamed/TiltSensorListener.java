/*
 * Registers for the gravity sensor once and forwards each reading, scaled by standard gravity, to
 * the renderer's setTargetOffset.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Turns the device's tilt (gravity on x and y) into the renderer's target offset, -1 to 1 on each axis. */
public final class TiltSensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public boolean registered;
    private final EffectRenderer renderer;

    public TiltSensorListener(Context context, EffectRenderer renderer) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // This is null on devices without a gravity sensor, and register then does nothing.
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        this.renderer = renderer;
    }

    public void register() {
        // The registered flag stops a second registration of the same listener.
        if (!registered && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            registered = true;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by GRAVITY_EARTH (9.80665) maps a full g to 1. A phone held upright in portrait
        // reads about 9.8 on y, giving 1; lying flat gives about 0 on both axes.
        renderer.setTargetOffset(event.values[0] / SensorManager.GRAVITY_EARTH, event.values[1] / SensorManager.GRAVITY_EARTH);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
