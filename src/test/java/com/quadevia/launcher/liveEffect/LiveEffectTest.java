package com.quadevia.launcher.liveEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;
import android.view.View;

import com.quadevia.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectTest {
    @Test
    public void probe() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Launcher.PREF_LIVE_EFFECT_NAME, "weather").putString("pref_weather_live_effect_name", "snow").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.VISIBLE, launcher.mLiveEffectGLSurfaceView.getVisibility());
        Thread.sleep(500);
        launcher.finish();
    }
}
