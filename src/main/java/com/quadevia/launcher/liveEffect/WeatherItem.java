/*
 * A LiveEffectItem with a fixed icon, label and saved name, "weather", and no other data.
 */
package com.quadevia.launcher.liveEffect;

import newer.galaxy.note.launcher.R;

/**
 * Placeholder swapped in LiveEffectGLSurfaceView for the saved weather effect.
 */
public final class WeatherItem extends LiveEffectItem {
    public WeatherItem() {
        super(R.drawable.ic_rain, R.string.live_effect_weather, "weather");
    }
}
