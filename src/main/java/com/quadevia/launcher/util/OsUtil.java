package com.quadevia.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.quadevia.launcher.billing.PrimeController;
import com.quadevia.launcher.prime.PrimeActivity;

public final class OsUtil {
    /** Prime only after a purchase that the billing flow recorded through PrimeController. */
    public static boolean isPrimeUser(Context context) {
        return PrimeController.isPrime(context);
    }

    /** Makes path the rounded rectangle rectF with corners of the given radius. */
    public static void setRoundPath(Path path, RectF rectF, int radius) {
        path.reset();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

    /** Offers Prime over the given screen: opens the Prime purchase screen. */
    public static void showPremiumDialog(Activity activity, ViewGroup parent) {
        PrimeActivity.start(activity);
    }
}
