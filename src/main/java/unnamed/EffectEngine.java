/*
 * A wallpaper engine that ties a tilt sensor to the renderer. The constructor reads the current
 * power-save state and creates the listener and the receiver. onCreate starts listening for
 * power-save changes, visibility changes start or stop the sensor, and onDestroy undoes both.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A live-wallpaper engine whose renderer follows the device's tilt. In power-save mode the tilt
 * sensor is off and the picture rests at the centre (PowerSaveReceiver).
 */
public class EffectEngine extends WallpaperService.Engine {
    public boolean powerSaveMode;
    public final EffectRenderer renderer = new EffectRenderer();
    public final TiltSensorListener sensorListener;
    private final Context context;
    private final PowerSaveReceiver powerSaveReceiver;

    public EffectEngine(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor must be called on the
        // owning service instance.
        service.super();
        context = service;
        PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        powerSaveMode = powerManager.isPowerSaveMode();
        sensorListener = new TiltSensorListener(service, renderer);
        powerSaveReceiver = new PowerSaveReceiver(this, powerManager);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        context.registerReceiver(powerSaveReceiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Registers only when the wallpaper is shown and power-save mode is off; in every other
        // case the sensor is turned off if it is on.
        if (visible && !powerSaveMode) {
            sensorListener.register();
        } else if (sensorListener.registered) {
            sensorListener.sensorManager.unregisterListener(sensorListener);
            // Clearing the flag makes a second hidden call skip the unregister.
            sensorListener.registered = false;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(powerSaveReceiver);
        // Forces the sensor off before the engine goes away.
        onVisibilityChanged(false);
        super.onDestroy();
    }
}
