/*
 * Shows the purchase screen for the prime and ad-free products and drives a BillingManager for
 * them. onCreate builds the views, shows prices cached on an earlier visit and registers a
 * receiver for purchase-failure broadcasts. When the billing client is ready, product details are
 * queried, and each price is handed to PriceUpdater on the UI thread. A button click starts a
 * purchase flow and sets a click flag, which the failure receiver reads to decide whether to show
 * a toast. onPurchasesUpdated turns returned purchases into prime and ad-free state.
 */
package com.quadevia.launcher.prime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.quadevia.launcher.billing.BillingManager;
import com.quadevia.launcher.billing.PrimeController;
import com.quadevia.launcher.databinding.ActivityPrimeNewBindingImpl;
import com.quadevia.launcher.setting.ToolBarActivity;
import com.quadevia.launcher.util.OsUtil;

import java.util.ArrayList;
import java.util.List;

import newer.galaxy.note.launcher.R;

import unnamed.AppLogger;
import unnamed.ArgChecks;
import unnamed.BillingStatus;
import unnamed.BindingUtil;
import unnamed.ProductDetail;
import unnamed.ProductDetailsListener;
import unnamed.ProductQueryResult;
import unnamed.PurchaseRecord;
import unnamed.ResultUtil;
import unnamed.WidgetGroup;
import unnamed.WindowFlags;

public class PrimeActivity extends ToolBarActivity implements BillingManager.BillingUpdatesListener, ProductDetailsListener, View.OnClickListener {

    /**
     * Package-private so PriceUpdater can set button text through it; it is assigned in onCreate
     * before the BillingManager is created.
     */
    ActivityPrimeNewBindingImpl binding;

    BillingManager mBillingManager;

    /**
     * Set when a purchase flow starts from the matching button and cleared only by the failure
     * receiver; it decides whether a failure broadcast shows a toast.
     */
    private boolean noAdBtClick = false;
    private boolean primeBtClick = false;

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, and any failure to start is
     * swallowed, so this call never throws.
     */
    public static void start(Context context) {
        Intent startIntent = new Intent(context, PrimeActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(startIntent);
        } catch (Exception e) {
        }
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPrimeNewBindingImpl) BindingUtil.inflate(this, R.layout.activity_prime_new);
        mBillingManager = new BillingManager(this, this);
        WindowFlags.applyFlags(getWindow());
        WindowFlags.clearFlags(getWindow());
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        binding.noAdBt.setOnClickListener(this);
        binding.buyBt.setOnClickListener(this);
        binding.watchBt.setOnClickListener(this);

        // Prices saved by PriceUpdater on an earlier visit are shown at once. The empty default
        // means none was stored, so the layout text stays until the product query answers.
        String removeAdPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("remove_ad_price", "");
        if (!TextUtils.isEmpty(removeAdPrice)) {
            binding.noAdBt.setText(removeAdPrice);
        }

        String oneTimePrice = PreferenceManager.getDefaultSharedPreferences(this).getString("one_time_price", "");
        if (!TextUtils.isEmpty(oneTimePrice)) {
            binding.buyBt.setText(oneTimePrice);
        }

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (mBillingManager != null) {
                    // The ad-free flag is checked first, so with both flags set one broadcast
                    // clears only noAdBtClick and shows one toast. With neither flag set, the
                    // broadcast shows nothing.
                    if (isNoAdBtClick()) {
                        clearNoAdBtClick();
                        WidgetGroup.makeText(PrimeActivity.this, R.string.prime_fail_msg, Toast.LENGTH_LONG).show();
                    } else if (isPrimeBtClick()) {
                        clearPrimeBtClick();
                        WidgetGroup.makeText(PrimeActivity.this, R.string.prime_fail_msg, Toast.LENGTH_LONG).show();
                    }
                    intent.getIntExtra("fail_code", -1);
                }
            }
        };
        // The action is this class's name followed by a fixed suffix, so a sender must build
        // exactly the same string for the failure toast to appear.
        ResultUtil.registerReceiverCompat(this, mBroadcastReceiver, new IntentFilter(this.getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT"), 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Exceptions are swallowed so that a failed unregister cannot break teardown.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    private boolean isNoAdBtClick() {
        return noAdBtClick;
    }

    private boolean isPrimeBtClick() {
        return primeBtClick;
    }

    private void clearNoAdBtClick() {
        this.noAdBtClick = false;
    }

    private void clearPrimeBtClick() {
        this.primeBtClick = false;
    }

    @Override
    public final void onBillingClientSetupFinished() {
        // Requests details for the two one-time products and, in a separate list, the yearly id.
        // The answers come back through onProductDetailsResponse because this activity is passed
        // as the listener.
        if (mBillingManager != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("note_prime_all");
            list.add("note_ad_free");

            ArrayList<String> skuYearlyList = new ArrayList<>();
            skuYearlyList.add("pie_launcher_subscription_yearly");

            mBillingManager.queryProductDetailsAsync(list, skuYearlyList, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buyBt) {
            // Prime users get a toast instead of a new purchase. Otherwise the flag is set before
            // the flow starts, so a failure broadcast arriving later is reported.
            if (OsUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
            } else {
                primeBtClick = true;
                mBillingManager.initiatePurchaseFlow("note_prime_all");
            }
        } else if (v == binding.watchBt) {
            // the watch button has no action here
        } else if (v == binding.noAdBt) {
            if (OsUtil.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
            } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_remove_ad", false)) {
                Toast.makeText(PrimeActivity.this, "You had remove AD, Thanks!", Toast.LENGTH_LONG).show();
            } else {
                noAdBtClick = true;
                mBillingManager.initiatePurchaseFlow("note_ad_free");
            }
        }
    }

    @Override
    public void setupWindowInsets(View rootView) {
        // Looks up root_view itself instead of using the argument; if it is absent, no listener is
        // set.
        if ((rootView = findViewById(R.id.root_view)) != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    WindowInsetsCompat holder = insets;
                    holder.getInsets(1);
                    holder.getInsets(128);
                    // only the last requested insets are applied as padding
                    Insets bounds = holder.getInsets(2);
                    // Top padding is always zero, and the insets are returned unchanged.
                    v.setPadding(bounds.left, 0, bounds.right, bounds.bottom);
                    return insets;
                }
            });
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList<PurchaseRecord> purchases) {
        // Each purchase counts once, by the first id it matches in the else-if chain. The yearly
        // id or note_prime_all makes the user prime, while note_ad_free only sets is_remove_ad.
        // setSubscribed runs whenever the list is non-null, so a list holding only an ad-free
        // purchase stores is_remove_ad and passes false. A null list changes nothing and shows no
        // toast.
        boolean purchasePrime = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                PurchaseRecord purchase = purchases.get(i);
                if (purchase.getSkus().contains("pie_launcher_subscription_yearly")) {
                    purchasePrime = true;
                } else if (purchase.getSkus().contains("note_prime_all")) {
                    PrimeController.setPruchased(this);
                    purchasePrime = true;
                } else if (purchase.getSkus().contains("note_ad_free")) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_remove_ad", true).commit();
                }
            }

            PrimeController.setSubscribed(this, purchasePrime);
        }

        if (purchasePrime) {
            Toast.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingStatus result, ProductQueryResult detailsResult) {
        // Unpacks the response code and the details list, casting the list without a check.
        onProductDetailsResponse(result.responseCode, (List<ProductDetail>) detailsResult.productDetailsList);
    }

    private void onProductDetailsResponse(int billingResponseCode, List<ProductDetail> list) {
        AppLogger.LOG.tag("PrimeActivity");
        ArgChecks.i(billingResponseCode);
        // Only code 0 is handled; any other code, a null list or a null entry leaves the buttons
        // unchanged. Each product gets its own PriceUpdater, posted with runOnUiThread because it
        // changes views.
        if (billingResponseCode == 0) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ProductDetail itemInfo = list.get(i);
                    if (itemInfo != null) {
                        runOnUiThread(new PriceUpdater(this, itemInfo));
                    }
                }
            }
        }
    }
}
