/*
 * Drives the finger-trail effect on the Launcher's home screen. It sends touch drags through the
 * activity, then inspects FingerSlideAnimView's bubble list and the colours it paints. The home
 * helper commits preferences before setup so that neither intro gets in the way. drag spaces its
 * moves in time, and colorAt reads back one pixel. The tests cover a saved "star" trail, picking
 * "bubble" in the picker, and choosing "none", after which only over-scroll still animates. A last
 * test checks that the picker's page indicator follows the ViewPager.
 */
package com.quadevia.launcher.fingerslideanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quadevia.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicFingerTest {
    /**
     * Reference trail colours, matched by assertNear within 11 per channel.
     */
    private static final int STAR = Color.rgb(250, 210, 30), BUBBLE = Color.rgb(80, 170, 250);

    /**
     * The Launcher reads these keys while it is created, so they must be committed before setup.
     * Idling the main looper afterwards runs what setup posted.
     */
    private ActivityController<Launcher> home() {
        // The one-time intro over the icon (a worker thread) and the first-start welcome guide have been shown.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_magic_finger_show_anim", true).putBoolean("pref_first_recommend_wallpaper", false).commit();
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private Launcher launch() {
        return home().get();
    }

    /** Drags from (x0, y) to (x1, y) through the Launcher, 130 ms between moves (the trail adds at most one a 120 ms). */
    private static void drag(Launcher launcher, float x0, float x1, float y) {
        // Every event shares this down time, and each move takes its event time from uptimeMillis
        // after the waits.
        long down = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 3; i++) {
            // Both clocks move forward: SystemClock.sleep advances Robolectric's clock used for
            // event times, and Thread.sleep lets real time pass. Each move therefore comes 130 ms
            // after the last, more than the trail's 120 ms spacing.
            SystemClock.sleep(130);
            try {
                Thread.sleep(130);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long t = SystemClock.uptimeMillis();
            // Three moves at thirds of the way: from 220 to 40 the x values are 160, 100 and 40.
            // No ACTION_UP is sent, so the gesture stays open.
            launcher.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 3, y, 0));
        }
    }

    /** The colour drawn at (x, y) by the trail overlay now, alpha left out. */
    private static int colorAt(FingerSlideAnimView view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Drawing into a fresh bitmap and OR-ing in full alpha compares colour alone, whatever the
        // fade.
        return bitmap.getPixel((int) x, (int) y) | 0xFF000000;
    }

    private static void assertNear(int expected, int actual) {
        // Each of red, green and blue must differ by less than 12, and the actual colour in hex is
        // the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    @Test
    public void dragOverHomeScreenDrawsSavedTrailAlongThePath() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_magic_finger_position_name", "star").commit();
        ActivityController<Launcher> home = home();
        home.pause().resume(); // the saved trail, not the random one, after a resume
        ShadowLooper.idleMainLooper();
        Launcher launcher = home.get();
        FingerSlideAnimView view = launcher.getFingerAnimView();
        drag(launcher, 220, 40, 300); // towards the next page
        // Four events were sent, a down and three moves, and four bubbles are expected.
        assertEquals(4, view.bubbles.size());
        FingerSlideAnimView.Bubble last = view.bubbles.get(3);
        // The last bubble must lie within 20 px of the final x of 40.
        assertEquals(40, last.getX(), 5 * 4f);
        assertNear(STAR, colorAt(view, last.getX(), last.getY()));
    }

    @Test
    public void pickerSavesChoiceAndNextDragDrawsIt() {
        Launcher launcher = launch();
        FingerSlideAnimView view = launcher.getFingerAnimView();
        drag(launcher, 220, 40, 300);
        assertTrue("no trail chosen: nothing drawn", view.bubbles.isEmpty());

        launcher.getWorkspace().getMagicFingerView().performClick();
        MagicFingerView picker = launcher.findViewById(R.id.magic_finger_view);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ViewPager pager = picker.findViewById(R.id.viewPager);
        // The adapter's list holds the picker pages. Child 3 of the first page is taken as
        // "bubble", and child 0 as "none" in the next test.
        MagicFingerPage firstPage = (MagicFingerPage) ((MagicFingerPageAdapter) pager.getAdapter()).list.get(0);
        firstPage.getChildAt(3).performClick(); // "bubble"
        assertEquals("bubble", PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_magic_finger_position_name", null));

        // The view is stopped before the second drag, and only the newest bubble is checked.
        view.stop();
        drag(launcher, 220, 40, 350);
        FingerSlideAnimView.Bubble last = view.bubbles.get(view.bubbles.size() - 1);
        assertNear(BUBBLE, colorAt(view, last.getX(), last.getY()));
    }

    @Test
    public void choosingNoneStopsTheTrailButOverScrollShowsTheRandomAnimation() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_magic_finger_position_name", "star").commit();
        Launcher launcher = launch();
        FingerSlideAnimView view = launcher.getFingerAnimView();
        MagicFingerView picker = launcher.findViewById(R.id.magic_finger_view);
        ViewPager pager = picker.findViewById(R.id.viewPager);
        ((MagicFingerPageAdapter) pager.getAdapter()).list.get(0).getChildAt(0).performClick(); // "none"
        view.stop();
        drag(launcher, 220, 40, 300);
        assertTrue(view.bubbles.isEmpty());

        // On the first page, a drag to the right of 180 px pulls the workspace past its left edge,
        // so scrollX goes negative.
        launcher.getWorkspace().scrollTo(0, 0);
        drag(launcher, 40, 220, 300); // pulls the first page past its edge
        assertTrue(launcher.getWorkspace().getScrollX() < 0);
        assertFalse(view.bubbles.isEmpty());
    }

    @Test
    public void pageIndicatorFollowsThePickerPages() {
        Launcher launcher = launch();
        launcher.getWorkspace().getMagicFingerView().performClick();
        ShadowLooper.idleMainLooper();
        MagicFingerView picker = launcher.findViewById(R.id.magic_finger_view);
        ViewPager pager = picker.findViewById(R.id.viewPager);
        MagicFingerPageIndicator indicator = picker.findViewById(R.id.indicator);
        int select = launcher.getColor(R.color.magic_finger_select);
        // Two pages: dots of radius 3 with gaps of 9, centred in the indicator's width.
        float startX = (indicator.getWidth() - 2 * 6 - 3 * 9) / 2f, cy = indicator.getHeight() / 2f;
        float dot0 = startX + 9 + 3, dot1 = startX + 18 + 3 + 6;
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        assertEquals(select, bitmap.getPixel((int) dot0, (int) cy));
        assertTrue(bitmap.getPixel((int) dot1, (int) cy) != select);

        // Page 1 must move the selected colour to the second dot. Erasing to 0 first clears the
        // earlier drawing.
        pager.setCurrentItem(1);
        bitmap.eraseColor(0);
        indicator.draw(new Canvas(bitmap));
        assertEquals(select, bitmap.getPixel((int) dot1, (int) cy));
        assertTrue(bitmap.getPixel((int) dot0, (int) cy) != select);
    }
}
