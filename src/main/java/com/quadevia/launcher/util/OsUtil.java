package com.quadevia.launcher.util;

import android.content.Context;

import com.quadevia.launcher.billing.PrimeController;

public final class OsUtil {
    /** Prime only after a purchase that the billing flow recorded through PrimeController. */
    public static boolean isPrimeUser(Context context) {
        return PrimeController.isPrime(context);
    }
}
