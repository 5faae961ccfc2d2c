/*
 * Drives the PrimeActivity purchase screen in Robolectric. The screen is started through its
 * intent actions, and billing then connects through the main looper. The purchases query finishes
 * on another thread, so the helpers idle the looper and poll. Purchase results and product details
 * are fed straight into onPurchasesUpdated and onProductDetailsResponse. Outcomes are read from
 * the binding's buttons, the toasts and OsUtil.isPrimeUser. Prices delivered once must appear on
 * the next opened screen too, so that state outlives the activity.
 */
package com.quadevia.launcher.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.quadevia.launcher.color.ThemeColorProvider;
import com.quadevia.launcher.util.OsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import newer.galaxy.note.launcher.R;

import unnamed.ProductDetail;
import unnamed.PurchaseRecord;
import unnamed.hy;
import unnamed.kx3;
import unnamed.ny;
import unnamed.qv3;
import unnamed.rh3;

@RunWith(RobolectricTestRunner.class)
public class PrimeScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the screen as the stores do, by its action, and lets billing connect. */
    private PrimeActivity open(String action) {
        // Resolving by action within this package proves the manifest filter routes the action to
        // PrimeActivity before anything is built.
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(PrimeActivity.class.getName(), info.activityInfo.name);
        // setClassName makes the intent explicit, so buildActivity starts the resolved class.
        // setup runs create through resume.
        PrimeActivity activity = Robolectric.buildActivity(PrimeActivity.class, intent.setClassName(app, info.activityInfo.name)).setup().get();
        // Lets the billing connection callbacks posted during setup run before the caller checks
        // anything.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until done holds, while billing's background query finishes. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 rounds of 10 ms, about three seconds, and then fails the assertion
        // instead of hanging.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private String string(int id) {
        return app.getString(id);
    }

    @Test
    public void theScreenOpensByEitherActionWithItsButtonsUnderAThemedToolbar() {
        // The other action also opens the screen. That instance is finished, so only the second
        // one is checked.
        open("com.welrovan.PrimeActivity").finish();
        PrimeActivity activity = open("PrimeActivity");
        assertTrue(activity.binding.buyBt.isShown());
        assertTrue(activity.binding.noAdBt.isShown());
        assertTrue(activity.binding.watchBt.isShown());
        assertSame(activity.findViewById(R.id.root_view), activity.binding.rootView);
        assertEquals(string(R.string.prime_buy), activity.binding.buyBt.getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        // The toolbar starts with the theme colour as its background.
        assertEquals(ThemeColorProvider.getThemeColor(), ((ColorDrawable) toolbar.getBackground()).getColor());
        // Clearing the background to 0 means the next check passes only if the theme-change
        // broadcast re-applies the colour.
        toolbar.setBackgroundColor(0);
        activity.sendBroadcast(new Intent("action_theme_color_change"));
        idle();
        assertEquals(ThemeColorProvider.getThemeColor(), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void buyingFromTheUnpaidStandInFailsAndLeavesTheUserNonPrime() {
        // This screen is built without any action and still handles the clicks.
        PrimeActivity activity = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        // Clicked before billing connected: it connects, fetches the product, and the flow fails.
        activity.binding.buyBt.performClick();
        idle();
        // The first click yields exactly one failure toast.
        assertEquals(string(R.string.prime_fail_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Clicked once connected: the cached details start the flow, which fails the same way.
        activity.binding.noAdBt.performClick();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(string(R.string.prime_fail_msg), ShadowToast.getTextOfLatestToast());
        // Neither failed flow makes the user prime.
        assertFalse(OsUtil.isPrimeUser(activity));
    }

    @Test
    public void aRecordedPurchaseThatCannotBeVerifiedIsNotAccepted() throws Exception {
        // The stored record names note_prime_all with purchaseState 0 and carries a signature
        // string, yet the screen must still refuse prime.
        hy.recordPurchase(app, "inapp", new kx3("{\"productId\":\"note_prime_all\",\"purchaseState\":0}", "c2lnbmF0dXJl"));
        PrimeActivity activity = open("PrimeActivity");
        // The purchases query reports back (as not subscribed) once it has run.
        idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("key_prime_subscribed"));
        // Checked only after the query has stored its answer, so the result is not just the state
        // before the query ran.
        assertFalse(OsUtil.isPrimeUser(activity));
    }

    @Test
    public void aPurchaseMakesTheUserPrimeAndTheButtonsSaySo() throws Exception {
        PrimeActivity activity = open("PrimeActivity");
        // An ad-free purchase with an empty signature, passed straight to onPurchasesUpdated,
        // removes ads but does not grant prime. The no-ads button then reports that ads are
        // already removed.
        PurchaseRecord adFree = new kx3("{\"productId\":\"note_ad_free\"}", "");
        activity.onPurchasesUpdated(new ArrayList<>(Arrays.asList(adFree)));
        assertFalse(OsUtil.isPrimeUser(activity));
        activity.binding.noAdBt.performClick();
        assertEquals("You had remove AD, Thanks!", ShadowToast.getTextOfLatestToast());

        // Here the product arrives in a productIds array instead of a single productId.
        // note_prime_all in that list is enough to make the user prime.
        PurchaseRecord prime = new kx3("{\"productIds\":[\"note_prime_all\"]}", "");
        activity.onPurchasesUpdated(new ArrayList<>(Arrays.asList(prime)));
        assertTrue(OsUtil.isPrimeUser(activity));
        // Counting from here shows that each later click adds exactly one toast, the prime-user
        // message.
        int shown = ShadowToast.shownToastCount();
        activity.binding.buyBt.performClick();
        idle();
        assertEquals(string(R.string.prime_user), ShadowToast.getTextOfLatestToast());
        activity.binding.noAdBt.performClick();
        idle();
        assertEquals(string(R.string.prime_user), ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void pricesFromProductDetailsReachTheButtonsAndTheNextVisit() {
        PrimeActivity activity = open("PrimeActivity");
        // Response code 0 with both products sets each button's text to its price string.
        activity.onProductDetailsResponse(new ny(0, ""), new rh3(Arrays.asList(
                new qv3("note_prime_all", "inapp", new ProductDetail.PriceInfo("$4.99")),
                new qv3("note_ad_free", "inapp", new ProductDetail.PriceInfo("$1.99")))));
        idle();
        assertEquals("$4.99", activity.binding.buyBt.getText().toString());
        assertEquals("$1.99", activity.binding.noAdBt.getText().toString());
        // A response with code 3 is not applied, so the buy button keeps $4.99.
        activity.onProductDetailsResponse(new ny(3, ""), new rh3(Arrays.asList(
                new qv3("note_prime_all", "inapp", new ProductDetail.PriceInfo("$9.99")))));
        idle();
        assertEquals("$4.99", activity.binding.buyBt.getText().toString());

        // A newly opened screen shows the same prices, so they are kept beyond the first activity.
        PrimeActivity next = open("PrimeActivity");
        assertEquals("$4.99", next.binding.buyBt.getText().toString());
        assertEquals("$1.99", next.binding.noAdBt.getText().toString());
    }

    @Test
    public void theToolbarBackAndTheCloseButtonCloseTheScreen() {
        PrimeActivity activity = open("PrimeActivity");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View back = null;
        // The navigation button is the toolbar's ImageButton child. The loop keeps the last one it
        // finds.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        back.performClick();
        assertTrue(activity.isFinishing());

        PrimeActivity other = open("PrimeActivity");
        // The layout's own close button finishes the screen in the same way as the toolbar back
        // button.
        other.binding.close.performClick();
        assertTrue(other.isFinishing());
    }
}
