package com.quadevia.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.quadevia.launcher.billing.PrimeController;
import com.quadevia.launcher.prime.PrimeActivity;

public final class OsUtil {
    /** Prime only after a purchase that the billing flow recorded through PrimeController. */
    public static boolean isPrimeUser(Context context) {
        return PrimeController.isPrime(context);
    }

    /** Offers Prime over the given screen: opens the Prime purchase screen. */
    public static void showPremiumDialog(Activity activity, ViewGroup parent) {
        PrimeActivity.start(activity);
    }
}
