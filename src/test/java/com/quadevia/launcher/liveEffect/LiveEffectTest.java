/*
 * Exercises the home screen's live effects. It checks which surface view the Launcher shows for a
 * saved effect name, the canvas marquee's border, GL particle programs run without a GL context,
 * taps reaching particles, and photo effects limited to one screen. It also covers the
 * photo-effect setting screen's pick-and-save flow, the stroke colour grid and
 * PolylineInterpolator. The Launcher reads the effect from default preferences at setup, so each
 * test commits them before building it. Private state is read with the reflective field helper,
 * and GL frames come from calling the renderer's callbacks directly.
 */
package com.quadevia.launcher.liveEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.liveEffect.particle.Particle;
import com.quadevia.launcher.liveEffect.particle.ParticleGroup;
import com.quadevia.launcher.liveEffect.particle.PictureParticleItem;
import com.quadevia.launcher.liveEffect.rgbLight.RGBLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.StrokeShader;
import unnamed.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEffectTest {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Walks from the runtime class up through its superclasses, so inherited fields are found and
     * the lowest declaration of a name wins. NoSuchFieldException is thrown only once the chain
     * runs out.
     */
    private static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The GL view's renderer, its surface set up and n frames drawn. */
    private static LiveEffectRender drawGlFrames(LiveEffectGLSurfaceView view, int frames) throws Exception {
        LiveEffectRender render = (LiveEffectRender) field(view, "mLiveEffectRender");
        // The callbacks run on the test thread with null GL arguments, so no GL context is ever
        // created.
        render.onSurfaceCreated(null, null);
        // A 1080x1920 surface, the size the tap coordinates below assume.
        render.onSurfaceChanged(null, 1080, 1920);
        for (int i = 0; i < frames; i++) {
            render.onDrawFrame(null);
            // The 20 ms pause gives each frame a nonzero stretch of real time.
            Thread.sleep(20);
        }
        return render;
    }

    private static Object program(LiveEffectRender render, int index) throws Exception {
        // Helper 0 is the first effect drawn. Its "program" field holds the item and particle
        // group the tests inspect.
        ArrayList<?> helpers = (ArrayList<?>) field(render, "mEffectDrawHelpers");
        return field(helpers.get(index), "program");
    }

    private static void awaitTasks() throws Exception {
        // The empty task waits out queued background work, and idling the main looper delivers
        // what that work posted back.
        TaskRunner.submit(() -> { }, null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File writePicture(Context context, int color) throws Exception {
        // A 64x64 PNG of one colour. Every call overwrites the same "picked.png" in the given
        // context's cache dir.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSavedCanvasEffectDrawsOverTheHomeScreen() {
        // "Marquee" selects the canvas path: the SurfaceView is shown and the GL view is hidden.
        prefs().edit().putString(Launcher.PREF_LIVE_EFFECT_NAME, "Marquee").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.VISIBLE, launcher.mLiveEffectSurfaceView.getVisibility());
        assertEquals(View.GONE, launcher.mLiveEffectGLSurfaceView.getVisibility());

        RGBLight light = launcher.mLiveEffectSurfaceView.getRGBLight();
        assertNotNull(light);
        // the view's surface callbacks size the effect to the surface
        LiveEffectSurfaceView view = launcher.mLiveEffectSurfaceView;
        // The SurfaceHolder callbacks are called by hand with a 200x400 size. The surface is
        // destroyed before drawing, yet the border is still expected at that size.
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), 0, 200, 400);
        view.surfaceDestroyed(view.getHolder());
        Bitmap frame = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        // deltaTime is set directly so the single draw advances by a fixed step of 0.025.
        light.deltaTime = 0.025f;
        light.draw(new Canvas(frame));
        // a 10 dp border in the marquee's colours; the middle stays clear
        assertEquals(255, Color.alpha(frame.getPixel(1, 200)));
        assertEquals(255, Color.alpha(frame.getPixel(100, 398)));
        assertEquals(0, Color.alpha(frame.getPixel(100, 200)));
    }

    @Test
    public void aSavedGroupPlaysItsSavedMemberAsGlParticles() throws Exception {
        // A group name plus a member preference: "weather" with "snow" must play the weather item
        // at index 3.
        prefs().edit().putString(Launcher.PREF_LIVE_EFFECT_NAME, "weather")
                .putString("pref_weather_live_effect_name", "snow").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.VISIBLE, launcher.mLiveEffectGLSurfaceView.getVisibility());
        assertEquals(View.GONE, launcher.mLiveEffectSurfaceView.getVisibility());

        Object program = program(drawGlFrames(launcher.mLiveEffectGLSurfaceView, 3), 0);
        assertSame(LiveEffectItemHelper.getWeatherItems().get(3), field(program, "mItem"));
        ParticleGroup group = (ParticleGroup) field(program, "mParticleGroup");
        // Thirty particles are expected after three frames, each initialised and with a positive
        // currentActiveTime.
        assertEquals(30, group.getParticles().size());
        for (Particle particle : group.getParticles()) {
            assertTrue(particle.isInit());
            assertTrue((long) field(particle, "currentActiveTime") > 0);
        }
    }

    @Test
    public void aTapOnTheHomeScreenReachesTheParticleUnderIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The picture path key is the effect name with a fixed prefix, and here it points at a red
        // PNG.
        prefs().edit().putString(Launcher.PREF_LIVE_EFFECT_NAME, "picture_disc")
                .putString("pref_picture_effect_picture_path_picture_disc", writePicture(context, Color.RED).getPath()).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ParticleGroup group = (ParticleGroup) field(program(drawGlFrames(launcher.mLiveEffectGLSurfaceView, 3), 0), "mParticleGroup");
        Particle disc = group.getParticles().get(0);
        assertTrue((long) field(disc, "currentActiveTime") > 0);

        // the disc sits at the middle of the upper half
        int[] location = new int[2];
        launcher.mLiveEffectGLSurfaceView.getLocationOnScreen(location);
        long now = SystemClock.uptimeMillis();
        // (540, 480) is relative to the GL view: half of 1080 across, and half of the upper half
        // of 1920 down. A down and an up 50 ms later must reset the disc's currentActiveTime to 0.
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, location[0] + 540, location[1] + 480, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, location[0] + 540, location[1] + 480, 0));
        assertEquals(0L, field(disc, "currentActiveTime"));
    }

    @Test
    public void aPhotoEffectPlaysOnlyOnTheScreenItIsSavedFor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Screen 1 restricts the effect to page 1.
        prefs().edit().putString(Launcher.PREF_LIVE_EFFECT_NAME, "picture_disc")
                .putString("pref_picture_effect_picture_path_picture_disc", writePicture(context, Color.RED).getPath())
                .putInt("pref_picture_effect_screen_picture_disc", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LiveEffectRender render = drawGlFrames(launcher.mLiveEffectGLSurfaceView, 3);
        Particle disc = ((ParticleGroup) field(program(render, 0), "mParticleGroup")).getParticles().get(0);
        assertEquals(0L, field(disc, "currentActiveTime")); // the home screen is on page 0

        prefs().edit().putInt("pref_picture_effect_screen_picture_disc", -1).commit(); // the home page
        // The particle is fetched again from program 0 after the new frames rather than reusing
        // the earlier reference.
        render = drawGlFrames(launcher.mLiveEffectGLSurfaceView, 3);
        disc = ((ParticleGroup) field(program(render, 0), "mParticleGroup")).getParticles().get(0);
        assertTrue((long) field(disc, "currentActiveTime") > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs it
    public void aPictureChosenOnThePhotoEffectScreenPlaysOnTheHomeScreen() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.GONE, launcher.mLiveEffectGLSurfaceView.getVisibility());
        // Three screens with the home page at index 1 give the four-row screen list checked below.
        Intent intent = new Intent(launcher, PictureEffectSettingActivity.class)
                .putExtra("extra_picture_effect_name", "picture_bubbles").putExtra("extra_screen_number", 3)
                .putExtra("extra_home_page_index", 1);
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class, intent).setup().get();
        awaitTasks();
        RecyclerView screens = screen.findViewById(newer.galaxy.note.launcher.R.id.recyclerview_screen);
        assertEquals(4, screens.getAdapter().getItemCount()); // all, 1, home, 3

        // the "more" item opens the picker; the test picks one picture
        screen.styleAdapter.onClick(screen.findViewById(newer.galaxy.note.launcher.R.id.recyclerview_style)
                .findViewById(newer.galaxy.note.launcher.R.id.fl_item));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = writePicture(screen, Color.BLUE);
        // A RESULT_OK carrying a file Uri plays the picker's answer. After the background work,
        // effectParams must hold one entry for the one picture.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitTasks();
        assertEquals(1, screen.effectParams.length);

        // Done saves the effect name and a ";"-separated list of picture paths, then finishes. The
        // Launcher built earlier must switch to its GL view without being rebuilt.
        screen.findViewById(newer.galaxy.note.launcher.R.id.done).performClick();
        awaitTasks();
        assertTrue(screen.isFinishing());
        assertEquals("picture_bubbles", prefs().getString(Launcher.PREF_LIVE_EFFECT_NAME, null));
        String[] saved = prefs().getString("pref_picture_effect_picture_path_picture_bubbles", "").split(";");
        assertEquals(1, saved.length);
        assertTrue(new File(saved[0]).exists());

        assertEquals(View.VISIBLE, launcher.mLiveEffectGLSurfaceView.getVisibility());
        Object program = program(drawGlFrames(launcher.mLiveEffectGLSurfaceView, 2), 0);
        assertTrue(field(program, "mItem") instanceof PictureParticleItem);
        // After two frames the program runs a PictureParticleItem whose group holds 3 particles.
        assertEquals(3, ((ParticleGroup) field(program, "mParticleGroup")).getParticles().size());
    }

    @Test
    public void theStrokeGridAddsAndPicksColours() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEffectSettingActivity.class)
                .putExtra("extra_picture_effect_name", "cube_photo");
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class, intent).setup().get();
        RecyclerView strokes = screen.findViewById(newer.galaxy.note.launcher.R.id.recyclerview_shape_stroke);
        // "cube_photo" shows the stroke container with 28 entries.
        assertEquals(View.VISIBLE, screen.shapeStrokeContainer.getVisibility());
        assertEquals(28, strokes.getAdapter().getItemCount());
        // A RecyclerView has no children until it is laid out, so it is measured at 700 px wide
        // with free height and laid out before getChildAt is used.
        strokes.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        strokes.layout(0, 0, 700, strokes.getMeasuredHeight());

        strokes.getChildAt(2).performClick();
        assertSame(screen.strokeShaders.get(2), screen.selectedStroke);
        // Child 13 is the solid-colour "more" entry. Clicking it inserts a new type-0 shader at 13
        // and selects it, so the list grows from 28 to 29 and "more", of type 3, moves to 14.
        strokes.getChildAt(13).performClick(); // "more" solid colours: a new one goes before it
        assertEquals(29, screen.strokeShaders.size());
        assertSame(screen.strokeShaders.get(13), screen.selectedStroke);
        assertEquals(0, ((StrokeShader) screen.selectedStroke).type);
        assertEquals(3, ((StrokeShader) screen.strokeShaders.get(14)).type);
    }

    @Test
    public void aPolylineRunsThroughItsPointsInEqualSteps() {
        // Points 0, 1 and 0 give two equal segments. At 0.25 the value is halfway up (0.5), at 0.5
        // it reaches the peak of 1, and at 0.75 it is halfway down. An input of 2, past the end,
        // gives the last point, 0.
        PolylineInterpolator polyline = new PolylineInterpolator(0, 1, 0);
        assertEquals(0.5f, polyline.getInterpolation(0.25f), 1e-6f);
        assertEquals(1f, polyline.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.5f, polyline.getInterpolation(0.75f), 1e-6f);
        assertEquals(0f, polyline.getInterpolation(2f), 1e-6f);
    }
}
