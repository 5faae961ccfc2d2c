/*
 * Stores two flags in the default SharedPreferences and reports Prime when either is set. The
 * purchase flag can only be turned on, while the subscription flag follows each call to
 * setSubscribed. Writes use apply(), so they reach disk asynchronously but are readable at once.
 */
package com.quadevia.launcher.billing;

import android.content.Context;
import android.preference.PreferenceManager;

/** Records what the billing flow bought: the one-time Prime purchase and the Prime subscription. */
public final class PrimeController {
    static final String KEY_PURCHASED = "key_prime_purchased";
    static final String KEY_SUBSCRIBED = "key_prime_subscribed";

    public static void setPruchased(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_PURCHASED, true).apply();
    }

    public static void setSubscribed(Context context, boolean subscribed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply();
    }

    public static boolean isPrime(Context context) {
        // Missing keys read as false, so a fresh install is not Prime.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PURCHASED, false)
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SUBSCRIBED, false);
    }
}
