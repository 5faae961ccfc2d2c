/*
 * Runnable that PrimeActivity posts to the UI thread for one product detail. It writes that
 * product's formatted price into the matching button and stores it under the preference key that
 * PrimeActivity.onCreate reads back on a later visit. Other product ids, and products without
 * price info, are ignored.
 */
package com.quadevia.launcher.prime;

import android.text.TextUtils;

import unnamed.AppLogger;
import unnamed.ArgChecks;
import unnamed.ProductDetail;
import unnamed.SharedPrefs;

public final class PriceUpdater implements Runnable {
    public final PrimeActivity activity;
    public final ProductDetail product;

    public PriceUpdater(PrimeActivity activity, ProductDetail product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        // note_prime_all fills buyBt and the one_time_price key, and note_ad_free fills noAdBt and
        // remove_ad_price. The yearly subscription id matches neither branch, so its price is
        // never shown.
        if (TextUtils.equals("note_prime_all", product.productId)) {
            if (product.getPriceInfo() != null) {
                String price = product.getPriceInfo().formattedPrice;
                AppLogger.LOG.tag("PrimeActivity");
                ArgChecks.i(price);
                activity.binding.buyBt.setText(price);
                SharedPrefs.get(activity).putString(SharedPrefs.getName(activity), "one_time_price", price);
            }
        } else if (TextUtils.equals("note_ad_free", product.productId)) {
            if (product.getPriceInfo() != null) {
                String price = product.getPriceInfo().formattedPrice;
                activity.binding.noAdBt.setText(price);
                AppLogger.LOG.tag("PrimeActivity");
                ArgChecks.i(price);
                SharedPrefs.get(activity).putString(SharedPrefs.getName(activity), "remove_ad_price", price);
            }
        }
    }
}
