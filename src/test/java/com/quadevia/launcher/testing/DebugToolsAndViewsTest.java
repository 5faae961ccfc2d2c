/*
 * Robolectric tests with native graphics, so bitmaps hold real drawn pixels, covering memory debug
 * tools, launcher home-screen behaviour and several launcher views. Before each test the wallpaper
 * guide is marked as seen and the memory tracker service is bound through the shadow application,
 * so any activity that binds it gets its binder. The tests then check memory dump sharing, the
 * memory overlay toggle, the custom page left of home, unlock counting, saved page transitions,
 * the guide pager, theme views, the blur view and a Lottie drawable.
 */
package com.quadevia.launcher.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.Workspace;
import com.quadevia.launcher.blur.BlurView;
import com.quadevia.launcher.fullscreendisplay.guide.GuideView;
import com.quadevia.launcher.fullscreendisplay.guide.NoScrollViewPager;
import com.quadevia.launcher.fullscreendisplay.guide.ViewPagerAdatper;
import com.quadevia.launcher.theme.CustomLottieDrawable;
import com.quadevia.launcher.theme.LottieItem;
import com.quadevia.launcher.theme.ThemeColorTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugToolsAndViewsTest {
    /**
     * The one application every test reads and writes preferences through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serveTheTracker() throws Exception {
        // commit writes synchronously, so the value is stored before any activity in the test
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_recommend_wallpaper", false).commit(); // guide seen
        // binds the tracker service that the manifest declares, as Android would
        ComponentName component = new ComponentName(app, MemoryTracker.class);
        // The tracker must not be exported, so only this app can bind it.
        assertFalse(app.getPackageManager().getServiceInfo(component, 0).exported);
        // setupService runs onCreate; the binder from onBind(null) is then registered for the
        // component, so a bindService to that component receives it.
        MemoryTracker tracker = Robolectric.setupService(MemoryTracker.class);
        shadowOf(app).setComponentNameAndServiceForBindService(component, tracker.onBind(null));
    }

    @Test
    public void memoryDumpIsOfferedForSharingAndTheActivityCloses() {
        // The dump and the chooser launch happen on the main looper, hence the idle before looking
        // for the started activity.
        Activity activity = Robolectric.buildActivity(MemoryDumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the dump file's content Uri is
        // that intent's EXTRA_STREAM.
        Uri dump = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("newer.galaxy.note.launcher.memorydump", dump.getAuthority());
        // Expects a name such as launcher-12345.hprof under memory_dumps; the path is the failure
        // message.
        assertTrue(dump.getPath(), dump.getPath().matches("/memory_dumps/launcher-\\d+\\.hprof"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleShowsTheMemoryOverlayOnTheHomeScreen() {
        // The home screen is built and its drag layer counted first, so only the overlay added
        // later changes the count.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        ViewGroup dragLayer = home.get().getDragLayer();
        int views = dragLayer.getChildCount();
        // Each start of the toggle activity flips the stored flag, so two starts from no key leave
        // it on.
        Robolectric.buildActivity(ToggleWeightWatcher.class).setup(); // a missing key reads on: turns it off
        Robolectric.buildActivity(ToggleWeightWatcher.class).setup(); // on
        // Pause and resume make the launcher read the flag again on resume.
        home.pause().resume();
        ShadowLooper.idleMainLooper();
        // Exactly one view is added, appended at the old child count.
        assertEquals(views + 1, dragLayer.getChildCount());
        WeightWatcher watcher = (WeightWatcher) dragLayer.getChildAt(views);
        assertTrue(((TextView) watcher.getChildAt(0)).getText().toString().startsWith("PSS "));

        Robolectric.buildActivity(ToggleWeightWatcher.class).setup(); // off
        home.pause().resume();
        // Turning it off leaves the same watcher in the layer but set to GONE.
        assertEquals(View.GONE, watcher.getVisibility());
    }

    @Test
    public void testLauncherAddsItsCustomPageLeftOfHome() {
        // This launcher subclass supplies a grey FrameLayout as custom content during setup.
        Launcher launcher = Robolectric.buildActivity(LauncherExtension.class).setup().get();
        Workspace workspace = launcher.getWorkspace();
        View custom = workspace.getPageAt(0);
        assertTrue(custom instanceof FrameLayout);
        assertEquals(0xFF888888, ((android.graphics.drawable.ColorDrawable) custom.getBackground()).getColor());
        // addToCustomContentPage raised the current page from 0 to 1 and scrolled one viewport
        // width, so the first home page stays in view.
        assertEquals(1, workspace.getCurrentPage());
        assertEquals(workspace.getViewportWidth(), workspace.getScrollX());

        // a page added once the workspace is laid out keeps the same page in view
        workspace.addToCustomContentPage(new FrameLayout(launcher), null);
        // Laid out after a second page is added at index 0: the current page is now 2, so the
        // scroll must be two viewport widths.
        workspace.layout(workspace.getLeft(), workspace.getTop(), workspace.getRight(), workspace.getBottom());
        assertTrue(workspace.getViewportWidth() > 0);
        assertEquals(2 * workspace.getViewportWidth(), workspace.getScrollX());
    }

    @Test
    public void userPresentCountsTodaysUnlockAndDropsYesterdays() {
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Day keys are yyyy-MM-dd strings; yesterday is now minus 86,400,000 ms.
        String yesterday = day.format(new Date(now - 24 * 60 * 60 * 1000L)), today = day.format(new Date(now));
        // Four unlocks stored under yesterday's key must be removed once today's count is written.
        app.getSharedPreferences("unlock_preferences", 0).edit().putInt(yesterday, 4).commit();
        // The launcher registers the receiver for ACTION_USER_PRESENT during setup.
        Robolectric.buildActivity(Launcher.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // Two broadcasts make today's count 2.
        assertEquals(2, app.getSharedPreferences("unlock_preferences", 0).getInt(today, 0));
        assertFalse(app.getSharedPreferences("unlock_preferences", 0).contains(yesterday));
    }

    /** The workspace of a home screen started with the saved page transition. */
    private Workspace homeWithTransition(String transition) {
        // Saved before the launcher starts, since setup reads it; "None" selects no effect.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_transition_effect", transition).commit();
        Workspace workspace = Robolectric.buildActivity(Launcher.class).setup().get().getWorkspace();
        // Scrolling calls screenScrolled, which hands the screen centre to the page effect.
        workspace.scrollTo(workspace.getViewportWidth() / 2, 0); // half a page
        return workspace;
    }

    @Test
    public void theSavedPageTransitionTransformsThePagesAsTheWorkspaceScrolls() {
        Workspace workspace = homeWithTransition("0"); // zoom in and out
        // Halfway between pages, zoom leaves both pages at half size.
        assertEquals(0.5f, workspace.getPageAt(0).getScaleX(), 0.01f);
        assertEquals(0.5f, workspace.getPageAt(1).getScaleY(), 0.01f);

        workspace = homeWithTransition("1"); // squeeze toward an edge
        // Squeeze scales only along x, pivoting page 0 on its left edge and page 1 on its right
        // edge.
        assertEquals(0.5f, workspace.getPageAt(0).getScaleX(), 0.01f);
        assertEquals(1f, workspace.getPageAt(0).getScaleY(), 0f);
        assertEquals(0f, workspace.getPageAt(0).getPivotX(), 0f);
        assertEquals(workspace.getPageAt(1).getMeasuredWidth(), workspace.getPageAt(1).getPivotX(), 0f);

        workspace = homeWithTransition("None");
        // With no effect, both pages keep full scale.
        assertEquals(1f, workspace.getPageAt(0).getScaleX(), 0f);
        assertEquals(1f, workspace.getPageAt(1).getScaleX(), 0f);
    }

    /** Drags across the pager from right to left through its touch dispatch. */
    private static void swipe(View pager) {
        // Drags from x 300 down to x 20 in 20-pixel steps, 14 moves 10 ms apart, then releases.
        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 20; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 20, y, 0));
        // One second of main-looper time lets any settle scroll finish before the page is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void guidePagerMovesOnlyWhenScrollingIsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Scrolling is off until setScroll(true).
        NoScrollViewPager pager = new NoScrollViewPager(activity, null);
        // setTitleText returns the view, so it chains here.
        GuideView first = new GuideView(activity).setTitleText(R.string.app_name, Color.BLACK);
        pager.setAdapter(new ViewPagerAdatper(Arrays.asList(first, new GuideView(activity), new GuideView(activity))));
        activity.setContentView(pager);
        // Lets layout run, so the sizes checked below are real.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.app_name), ((TextView) first.findViewById(R.id.guide_text1)).getText().toString());
        // picture, texts and button one above the other, each as wide as the page
        assertTrue(first.findViewById(R.id.guide_image).getHeight() > 0);
        assertEquals(first.getWidth(), first.findViewById(R.id.guide_button).getWidth());

        // With scrolling off, the swipe leaves page 0; once on, the same swipe reaches page 1.
        swipe(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setScroll(true);
        swipe(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void themeViewsTakeTheirColourClipAndPreview() throws Exception {
        // With no attributes, the text takes the theme title enable colour.
        assertEquals(app.getColor(R.color.theme_title_enable_color), new ThemeColorTextView(app, null).getCurrentTextColor());

        View owner = new View(app);
        MineThemeTabViewPreview: {
            java.lang.reflect.Constructor<?> create = Class.forName("com.quadevia.launcher.theme.MineThemePreviewProvider").getConstructor(View.class);
            create.setAccessible(true); // a package-private class
            // The package-private provider is used through ThemePreviewProvider.
            unnamed.ThemePreviewProvider provider = (unnamed.ThemePreviewProvider) create.newInstance(owner);
            // The gn8 theme package maps to its preview drawable, while the native theme package
            // returns 0.
            assertEquals(R.drawable.theme_preview_gn8, provider.getInternalThemePreviewResId("newer.galaxy.note.launcher.gn8"));
            assertEquals(0, provider.getInternalThemePreviewResId("newer.galaxy.note.launcher.native"));
        }

        // The blur view is drawn at 100 by 100 over a red background: its centre stays red and the
        // corner pixel is left fully transparent.
        BlurView blur = new BlurView(app, null);
        blur.setBackgroundColor(Color.RED);
        blur.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        blur.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blur.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(0, bitmap.getPixel(0, 0)); // the rounded corner is clipped away
    }

    @Test
    public void lottieDrawablePlaysItsAnimationAtItsOffset() {
        LottieItem item = new LottieItem();
        // A 20 by 20 composition with one solid layer, which the asserts below find drawn red.
        item.json = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":20,\"h\":20,\"layers\":[{\"ty\":1,\"ind\":1,\"ip\":0,"
                + "\"op\":30,\"st\":0,\"sw\":20,\"sh\":20,\"sc\":\"#ff0000\",\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[10,10,0]},\"a\":{\"a\":0,\"k\":[10,10,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}}}]}";
        CustomLottieDrawable drawable = new CustomLottieDrawable();
        // Parsed synchronously so the composition is ready at once; setComposition returns true
        // when it takes the new composition.
        assertTrue(drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(item.json, "item").getValue()));
        drawable.playAnimation();
        assertTrue(drawable.isAnimating());
        // An x offset of 20 moves the 20-wide drawing into the right half of the 40 by 20 bitmap:
        // pixel (10, 10) stays empty and pixel (30, 10) is red.
        drawable.setOffsetX(20);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        assertEquals(0, bitmap.getPixel(10, 10));
        assertEquals(Color.RED, bitmap.getPixel(30, 10));
    }
}
