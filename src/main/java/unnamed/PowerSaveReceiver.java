/*
 * On each broadcast, copies the current power-save state into the effect engine and, while the
 * engine is visible, switches tilt tracking off or back on to match.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class PowerSaveReceiver extends BroadcastReceiver {

    public final PowerManager powerManager;
    public final EffectEngine host;

    public PowerSaveReceiver(EffectEngine engine, PowerManager powerManager) {
        this.powerManager = powerManager;
        this.host = engine;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isPowerSaveMode = this.powerManager.isPowerSaveMode();
        EffectEngine engine = this.host;
        engine.powerSaveMode = isPowerSaveMode;
        if (engine.isVisible()) {
            boolean powerSave = engine.powerSaveMode;
            TiltSensorListener sensorListener = engine.sensorListener;
            if (powerSave) {
                // Only a listener that is registered and has a sensor is unregistered; clearing
                // registered keeps the flag in step with the sensor manager.
                if (sensorListener.registered && sensorListener.sensor != null) {
                    sensorListener.sensorManager.unregisterListener(sensorListener);
                    sensorListener.registered = false;
                }
                // Both offsets are zeroed so the renderer does not stay shifted at the last tilt.
                engine.renderer.setTargetOffset(0.0f, 0.0f);
                engine.renderer.setCurrentOffset(0.0f, 0.0f);
            } else {
                sensorListener.register();
            }
        }
    }
}
