package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for the Play Billing client (BillingClientImpl, minified hy). There is no billing service
 * in this build, so it answers unpaid: it connects, supports no subscriptions, gives the details of
 * the products asked for with no price, finds no purchases but those a test recorded with
 * recordPurchase, and ends every purchase flow at once with BILLING_UNAVAILABLE and no purchase.
 * Callbacks come on the main thread, as the real client's do.
 */
public class hy extends bs0 {
    private static final String TAG = "BillingClient";
    /** Purchases that a test recorded, by application and then product type; nothing else adds any. */
    private static final Map<Context, Map<String, List<kx3>>> RECORDED = new WeakHashMap<>();

    private final Context context;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private boolean ready;
    /** Whether subscriptions are supported; there are none to sell. */
    public boolean y;
    /** Whether a connection was started and not ended. */
    public boolean N;

    /**
     * The listener and builder are ignored, so no purchases-updated listener is ever called,
     * unlike the real client, which keeps it and calls it after each purchase flow.
     */
    public hy(nc1 pendingPurchases, Context context, Object purchasesUpdatedListener, gy builder) {
        this.context = context.getApplicationContext();
    }

    public hy(nc1 pendingPurchases, Context context, gy builder) {
        this(pendingPurchases, context, null, builder);
    }

    /** Records a purchase of the given product type ("inapp" or "subs"), for a test to make. */
    public static void recordPurchase(Context context, String productType, kx3 purchase) {
        synchronized (RECORDED) {
            Map<String, List<kx3>> byType = RECORDED.get(context.getApplicationContext());
            if (byType == null) {
                byType = new HashMap<>();
                RECORDED.put(context.getApplicationContext(), byType);
            }
            List<kx3> purchases = byType.get(productType);
            if (purchases == null) {
                purchases = new ArrayList<>();
                byType.put(productType, purchases);
            }
            purchases.add(purchase);
        }
    }

    /** The recorded purchases of a product type. */
    List<kx3> purchases(String productType) {
        synchronized (RECORDED) {
            Map<String, List<kx3>> byType = RECORDED.get(context);
            List<kx3> purchases = byType == null ? null : byType.get(productType);
            return purchases == null ? new ArrayList<kx3>() : new ArrayList<>(purchases);
        }
    }

    /** Starts the connection; the listener hears on the main thread that it is set up. */
    public void a0(final iy listener) {
        N = true;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(jp6.i);
            }
        });
    }

    /** Ends the connection. */
    public void Z() {
        ready = false;
        N = false;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Whether the client is connected. */
    public boolean E0() {
        return ready;
    }

    /** Whether a request for the feature can be made now: only while connected. */
    public boolean C0(String feature) {
        return ready;
    }

    @Override
    public void N(rn3 params, final rv3 listener) {
        final ny result;
        final List details = new ArrayList();
        if (ready) {
            result = jp6.i;
            // Every product asked for gets details, with no price and no offers, whether or not it
            // exists; the real client returns only products the store knows.
            for (fy5 product : params.products) {
                details.add(new qv3(product.b, product.c, null));
            }
        } else {
            result = jp6.j;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, new rh3(details));
            }
        });
    }

    @Override
    public ny F(Activity activity, ly params) {
        if (!ready) {
            return jp6.j;
        }
        Log.w(TAG, "No billing service: the purchase flow ends unpaid.");
        return jp6.m;
    }

    /** Acknowledges a purchase; with no billing service there is no one to tell. */
    public void Y(v9 params, e3 listener) {
        // The listener is never called, unlike the real client, which always reports the
        // acknowledgement's result to it.
        Log.i(TAG, "Acknowledged purchase " + params.b);
    }

    /** Logs a failed operation. */
    public void q0(int reason, int operation, ny result) {
        Log.d(TAG, "operation " + operation + " failed (" + reason + "): " + result.a + " " + result.c);
    }

    public void v0(gs6 record) {
        Log.d(TAG, String.valueOf(record));
    }

    public void w0(is6 record) {
        Log.d(TAG, String.valueOf(record));
    }

    /** The handler that callbacks are delivered on. */
    public Handler d0() {
        return uiHandler;
    }

    /** The executor that requests run on; its threads end when idle. */
    public ExecutorService b0() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /** The result of a request that could not start. */
    public ny g0() {
        return ready ? jp6.n : jp6.j;
    }

    /**
     * Runs task on executor and, if it is not done within timeoutMillis, cancels it and runs
     * onTimeout on handler. Returns null when the task could not start.
     */
    public static Future c0(Callable task, long timeoutMillis, final Runnable onTimeout, Handler handler, ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }
}
