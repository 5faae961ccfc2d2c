/*
 * Wraps a billing client for one activity and runs purchase and product-detail queries and
 * purchase launches through it. The constructor builds the client, passes itself to the builder as
 * its listener, and starts a connection. On success it tells the BillingUpdatesListener that setup
 * finished and calls queryPurchases. Each public operation puts its work in a Runnable, which runs
 * at once while mIsServiceConnected is set and otherwise after a fresh connection attempt
 * succeeds. Detail queries fill the in-app and subscription lists that PurchaseFlowRunnable reads
 * through the static accessors. Purchase results pass through onPurchasesUpdated, which verifies
 * and acknowledges them before handing the accumulated list to the listener.
 */
package com.quadevia.launcher.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevia.launcher.prime.PrimeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.bs0;
import unnamed.e3;
import unnamed.fp6;
import unnamed.fs6;
import unnamed.fy5;
import unnamed.gp6;
import unnamed.gs6;
import unnamed.gy;
import unnamed.hy;
import unnamed.is6;
import unnamed.iy;
import unnamed.jp6;
import unnamed.js6;
import unnamed.kx3;
import unnamed.ls6;
import unnamed.lx3;
import unnamed.nc1;
import unnamed.ny;
import unnamed.os6;
import unnamed.pp6;
import unnamed.PurchaseRecord;
import unnamed.qc;
import unnamed.qn6;
import unnamed.r3;
import unnamed.rh3;
import unnamed.rn3;
import unnamed.rv3;
import unnamed.tf3;
import unnamed.v9;
import unnamed.vw2;
import unnamed.wq6;
import unnamed.xn6;
import unnamed.ys6;

public final class BillingManager {
    /**
     * Replaced wholesale, under a lock on the list itself, by in-app detail responses;
     * PurchaseFlowRunnable searches it for the requested id, and an empty list together with an
     * empty mProductDetailSub makes it query details first.
     */
    private final ArrayList mProductDetailsInApp;
    private final ArrayList mProductDetailSub;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final AppCompatActivity mActivity;
    /**
     * Grows with each signature-verified purchase passed to onPurchasesUpdated; the shown code
     * only appends to it, and the whole list goes to the listener on every call.
     */
    private final ArrayList mPurchases;
    /**
     * Not final because destroy sets it to null; handleQueryPurchasesResponse, onPurchasesUpdated
     * and queryPurchases check for null before using it.
     */
    private hy mBillingClient;
    /**
     * Written only through setServiceConnected from connection callbacks; when false, each
     * operation starts a new connection instead of running its work directly.
     */
    private boolean mIsServiceConnected;

    /**
     * Callbacks to the host: one when the first connection succeeds, and one with the full
     * accumulated purchase list after each successful update.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();
        void onPurchasesUpdated(ArrayList<PurchaseRecord> purchases);
    }

    /**
     * The builder must hold both a listener and a pending-purchases object before a client is
     * built; both are assigned just above the checks, so neither check fails here.
     */
    public BillingManager(AppCompatActivity appCompatActivity, BillingUpdatesListener billingUpdatesListener) {
        mPurchases = new ArrayList();
        mProductDetailsInApp = new ArrayList();
        mProductDetailSub = new ArrayList();
        mActivity = appCompatActivity;
        mBillingUpdatesListener = billingUpdatesListener;
        gy builder = new gy(appCompatActivity);
        builder.a = new nc1(18);
        builder.d = true;
        builder.c = this;
        if (builder.c == null) {
            qc.s("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if (builder.a == null) {
            qc.s("Pending purchases for one-time products must be supported.");
            throw null;
        }
        nc1 pendingPurchases = builder.a;
        hy billingClient;
        // builder.c was set to this a few lines up, so the first branch is the one taken;
        // builder.a() then picks which of two client types receives the same pending-purchases
        // object, activity and listener.
        if (builder.c != null) {
            if (builder.a()) {
                billingClient = new fp6(pendingPurchases, appCompatActivity, builder.c, builder);
            } else {
                billingClient = new hy(pendingPurchases, appCompatActivity, builder.c, builder);
            }
        } else if (builder.a()) {
            billingClient = new fp6(pendingPurchases, appCompatActivity, builder);
        } else {
            billingClient = new hy(pendingPurchases, appCompatActivity, builder);
        }
        mBillingClient = billingClient;
        // Runs only after the first successful connection: the listener hears that setup finished,
        // and then the purchase query starts, in that order.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                getBillingUpdatesListener(BillingManager.this).onBillingClientSetupFinished();
                queryPurchases();
            }
        };
        // A non-zero setup result leaves mIsServiceConnected false, so every later operation tries
        // to connect again before it does its work.
        billingClient.a0(new iy() {
            @Override
            public final void onBillingServiceDisconnected() {
                setServiceConnected(BillingManager.this, false);
            }

            @Override
            public final void onBillingSetupFinished(ny billingResult) {
                // A result code of 0 is handled as success throughout this class; anything else
                // counts as failure.
                if (billingResult.a == 0) {
                    setServiceConnected(BillingManager.this, true);
                    runnable.run();
                } else if (runnable instanceof PurchaseFlowRunnable && getActivity(BillingManager.this) != null) {
                    getActivity(BillingManager.this).sendBroadcast(new Intent(mActivity.getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));
                }
            }
        });
    }
    /**
     * Static accessors let the anonymous callbacks and PurchaseFlowRunnable, which is in the same
     * package, reach private state; getBillingClient returns null after destroy.
     */
    static Activity getActivity(BillingManager billingManager) {
        return billingManager.mActivity;
    }
    static BillingUpdatesListener getBillingUpdatesListener(BillingManager billingManager) {
        return billingManager.mBillingUpdatesListener;
    }
    static bs0 getBillingClient(BillingManager billingManager) {
        return billingManager.mBillingClient;
    }
    static ArrayList getProductDetailsInApp(BillingManager billingManager) {
        return billingManager.mProductDetailsInApp;
    }
    static ArrayList getProductDetailSub(BillingManager billingManager) {
        return billingManager.mProductDetailSub;
    }
    static void setServiceConnected(BillingManager billingManager, boolean b) {
        billingManager.mIsServiceConnected = b;
    }
    /**
     * Works out a fixed result from the client's state, sends a success or failure log record to
     * the client, and returns true only when that result's code is 0. It is called again by
     * queryProductDetailsAsync and queryPurchases, so each of those calls also adds a log record.
     */
    public final boolean areSubscriptionsSupported() {
        hy billingClient = mBillingClient;
        ny result;
        // When C0 rejects pp6.a, the fixed result jp6.j is used, logged through q0 if its code is
        // non-zero or through w0 otherwise.
        if (!billingClient.C0(pp6.a)) {
            result = jp6.j;
            if (result.a != 0) {
                billingClient.q0(2, 5, result);
            } else {
                try {
                    billingClient.w0(gp6.c(5, os6.BROADCAST_ACTION_UNSPECIFIED));
                } catch (Throwable e) {
                    qn6.h("BillingClient");
                }
            }
        } else {
            // When C0 accepts pp6.a, the client's y flag chooses between two fixed results: jp6.i
            // when set, jp6.l when not.
            if (billingClient.y) {
                result = jp6.i;
            } else {
                result = jp6.l;
            }
            if (result.a != 0) {
                // The failure record carries the result's code and debug message; if building it
                // throws, the exception is reported through qn6.h and the record handed to v0
                // stays null.
                gs6 failureLog = null;
                try {
                    fs6 logBuilder = gs6.s();
                    js6 resultBuilder = ls6.q();
                    resultBuilder.d(result.a);
                    String debugMessage = result.c;
                    resultBuilder.b();
                    ls6.s((ls6) resultBuilder.b, debugMessage);
                    resultBuilder.c(9);
                    logBuilder.c(resultBuilder);
                    logBuilder.e(5);
                    wq6 detailsBuilder = ys6.p();
                    detailsBuilder.b();
                    ys6.q((ys6) detailsBuilder.b, 2);
                    ys6 details = (ys6) detailsBuilder.a();
                    logBuilder.b();
                    gs6.x((gs6) logBuilder.b, details);
                    failureLog = (gs6) logBuilder.a();
                } catch (Exception e) {
                    qn6.h("BillingLogger");
                }
                billingClient.v0(failureLog);
            } else {
                // If building the success record throws, successLog stays null and null is what w0
                // receives.
                is6 successLog = null;
                try {
                    wq6 logBuilder = is6.q();
                    logBuilder.b();
                    is6.p((is6) logBuilder.b, 5);
                    wq6 detailsBuilder = ys6.p();
                    detailsBuilder.b();
                    ys6.q((ys6) detailsBuilder.b, 2);
                    ys6 details = (ys6) detailsBuilder.a();
                    logBuilder.b();
                    is6.t((is6) logBuilder.b, details);
                    successLog = (is6) logBuilder.a();
                } catch (Exception e) {
                    qn6.h("BillingLogger");
                }
                billingClient.w0(successLog);
            }
        }
        return result.a == 0;
    }
    /**
     * The client is ended and released only when N is set or E0() returns true; otherwise it is
     * kept. Once it is null, a second call does nothing.
     */
    public final void destroy() {
        hy billingClient = mBillingClient;
        if (billingClient != null && (billingClient.N || billingClient.E0())) {
            mBillingClient.Z();
            mBillingClient = null;
        }
    }
    public final Activity getContext() {
        return mActivity;
    }
    /**
     * Drops results after destroy or when the code is non-zero, so only successful query results
     * reach onPurchasesUpdated.
     */
    private static void handleQueryPurchasesResponse(BillingManager billingManager, ny billingResult, List list) {
        if (billingManager.getBillingClient(billingManager) != null) {
            if (billingResult.a == 0) {
                billingManager.onPurchasesUpdated(billingResult, list);
            }
        }
    }
    /**
     * The PurchaseFlowRunnable is built up front. It runs at once if connected, or after a
     * reconnect succeeds; because it is a PurchaseFlowRunnable, a failed reconnect sends the
     * purchase-fail broadcast when an activity is present.
     */
    public final void initiatePurchaseFlow(String sku) {
        PurchaseFlowRunnable purchaseFlowRunnable = new PurchaseFlowRunnable(this, sku);
        if (mIsServiceConnected) {
            purchaseFlowRunnable.run();
        } else {
            mBillingClient.a0(new iy() {
                @Override
                public final void onBillingServiceDisconnected() {
                    setServiceConnected(BillingManager.this, false);
                }

                @Override
                public final void onBillingSetupFinished(ny result) {
                    if (result.a == 0) {
                        setServiceConnected(BillingManager.this, true);
                        purchaseFlowRunnable.run();
                    } else if (purchaseFlowRunnable instanceof PurchaseFlowRunnable && getActivity(BillingManager.this) != null) {
                        getActivity(BillingManager.this).sendBroadcast(new Intent(mActivity.getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));
                    }
                }
            });
        }
    }
    /**
     * A non-zero code returns without notifying the listener. A null list still notifies it, with
     * whatever mPurchases already holds.
     */
    public final void onPurchasesUpdated(ny br, List<kx3> purchases) {
        if (br.a != 0) {
            return;
        }
        if (purchases != null) {
            final Iterator iter = purchases.iterator();
            while (iter.hasNext()) {
                kx3 purchase = (kx3)iter.next();
                String originalJson = purchase.a;
                String signature = purchase.b;
                JSONObject jsonObject = purchase.c;
                boolean verifyValidSignature = false;
                try {
                    // A failed check or an IOException leaves verifyValidSignature false, and that
                    // purchase is neither acknowledged nor stored.
                    verifyValidSignature = Security.verifyPurchase(originalJson, signature);
                } catch (IOException ex) {
                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + ex);
                }
                if (verifyValidSignature == true) {
                    boolean purchased = false;
                    // Any purchaseState other than 4 counts as purchased, including a missing key:
                    // optInt then yields the default 1, and 1 != 4.
                    if (jsonObject.optInt("purchaseState", 1) != 4) {
                        purchased = true;
                    }
                    // A missing acknowledged key defaults to true, so no acknowledgement is sent
                    // for it. An explicit false on a purchased entry sends one.
                    if (purchased == true && !jsonObject.optBoolean("acknowledged", true)) {
                        // The token key is preferred; if it is absent, purchaseToken is used
                        // instead.
                        String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            qc.s("Purchase token must be set");
                            return;
                        }
                        // The acknowledgement request carries the token. It is sent only while the
                        // client exists, and its empty callback ignores the outcome.
                        v9 params = new v9(5);
                        params.b = purchaseToken;
                        if (this.mBillingClient != null) {
                            this.mBillingClient.Y(params, new e3() {

                            });
                        }
                    }
                    // Stored whether or not an acknowledgement was sent, so verified entries in
                    // state 4 are kept too.
                    mPurchases.add(purchase);
                }
            }
        }
        // Receives the whole accumulated list, not just this batch.
        mBillingUpdatesListener.onPurchasesUpdated(mPurchases);
    }
    /**
     * Sends up to two independent detail requests, one for in-app ids and one for subscription
     * ids. Each callback forwards its response to primeActivity, so it may be called twice, in
     * either order. An empty id list skips its request.
     */
    public final void queryProductDetailsAsync(ArrayList inAppLst, ArrayList subsLst, PrimeActivity primeActivity) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (!inAppLst.isEmpty()) {
                    ArrayList queryProductDetailsParamsList = new ArrayList();
                    // Each id becomes one product entry tagged "inapp"; for example, ids ["a","b"]
                    // make a single request with two entries.
                    for (int i = 0; i < inAppLst.size(); i++) {
                        fy5 billingProduct = new fy5(2);
                        billingProduct.c = "inapp";
                        billingProduct.b = (String)inAppLst.get(i);
                        queryProductDetailsParamsList.add(billingProduct.a());
                    }
                    tf3 allProductDetailsParams = new tf3(5, false);
                    allProductDetailsParams.r(queryProductDetailsParamsList);
                    rn3 queryProd = allProductDetailsParams.b();
                    getBillingClient(BillingManager.this).N(queryProd, new rv3() {
                        @Override
                        public final void onProductDetailsResponse(ny billingResult, rh3 productDetailsResult) {
                            List productDetailsList = (List)productDetailsResult.a;
                            int responseCode = billingResult.a;
                            // A null list keeps the previous cached contents, but the response is
                            // still forwarded to primeActivity.
                            if (productDetailsList != null) {
                                synchronized (getProductDetailsInApp(BillingManager.this)) {
                                    getProductDetailsInApp(BillingManager.this).clear();
                                    getProductDetailsInApp(BillingManager.this).addAll(productDetailsList);
                                }
                            }
                            primeActivity.onProductDetailsResponse(billingResult, productDetailsResult);
                        }
                    });
                }
                if (!subsLst.isEmpty()) {
                    // Subscription ids are queried only when areSubscriptionsSupported reports a 0
                    // code; otherwise primeActivity gets no subscription response at all.
                    boolean areSubscriptionsSupported = areSubscriptionsSupported();
                    if (areSubscriptionsSupported) {
                        ArrayList queryProductDetailsParamsList = new ArrayList();
                        for (int i = 0; i < subsLst.size(); i++) {
                            fy5 billingProduct = new fy5(2);
                            billingProduct.c = "subs";
                            billingProduct.b = (String)subsLst.get(i);
                            queryProductDetailsParamsList.add(billingProduct.a());
                        }
                        tf3 allProductDetailsParams = new tf3(5, false);
                        allProductDetailsParams.r(queryProductDetailsParamsList);
                        rn3 queryProd = allProductDetailsParams.b();
                        getBillingClient(BillingManager.this).N(queryProd, new rv3() {
                            @Override
                            public final void onProductDetailsResponse(ny billingResult, rh3 productDetailsResult) {
                                List productDetailsList = (List)productDetailsResult.a;
                                int responseCode = billingResult.a;
                                if (productDetailsList != null) {
                                    synchronized (getProductDetailSub(BillingManager.this)) {
                                        getProductDetailSub(BillingManager.this).clear();
                                        getProductDetailSub(BillingManager.this).addAll(productDetailsList);
                                    }
                                }
                                primeActivity.onProductDetailsResponse(billingResult, productDetailsResult);
                            }
                        });
                    }
                }
            }
        };

        // Same connect-then-run pattern as initiatePurchaseFlow; this runnable is not a
        // PurchaseFlowRunnable, so a failed setup sends no broadcast.
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            mBillingClient.a0(new iy() {
                @Override
                public final void onBillingServiceDisconnected() {
                    setServiceConnected(BillingManager.this, false);
                }

                @Override
                public final void onBillingSetupFinished(ny result) {
                    if (result.a == 0) {
                        setServiceConnected(BillingManager.this, true);
                        runnable.run();
                    } else if (runnable instanceof PurchaseFlowRunnable && getActivity(BillingManager.this) != null) {
                        getActivity(BillingManager.this).sendBroadcast(new Intent(mActivity.getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));
                    }
                }
            });
        }
    }
    /**
     * Requests owned in-app purchases and then, if supported, subscription purchases; both
     * responses go through handleQueryPurchasesResponse into onPurchasesUpdated, so the listener
     * can be notified twice.
     */
    public final void queryPurchases() {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (getBillingClient(BillingManager.this) != null) {
                    bs0 billingClient = getBillingClient(BillingManager.this);
                    final lx3 response = new lx3() {
                        @Override
                        public final void onQueryPurchasesResponse(ny billingResult, List<kx3> purchasesList) {
                            handleQueryPurchasesResponse(BillingManager.this, billingResult, purchasesList);
                        }
                    };
                    hy client = (hy)billingClient;
                    // A null return from c0 takes the error path: the client's g0 result is logged
                    // through q0 and delivered to the same callback with xn6.e as the list, so the
                    // callback runs on this path too.
                    if (hy.c0(new vw2(client, response, "inapp"), 30000L, new r3(17, client, response, false), client.d0(), client.b0()) == null) {
                        ny requestErr = client.g0();
                        client.q0(25, 9, requestErr);
                        response.onQueryPurchasesResponse(requestErr, xn6.e);
                    }
                    // Checking support here also sends another support log record through the
                    // client.
                    if (areSubscriptionsSupported()) {
                        bs0 billingClient2 = getBillingClient(BillingManager.this);
                        final lx3 response2 = new lx3() {
                            @Override
                            public final void onQueryPurchasesResponse(ny billingResult, List<kx3> purchasesList) {
                                handleQueryPurchasesResponse(BillingManager.this, billingResult, purchasesList);
                            }
                        };
                        client = (hy)billingClient2;
                        if (hy.c0(new vw2(client, response2, "subs"), 30000L, new r3(17, client, response2, false), client.d0(), client.b0()) == null) {
                            ny requestErr = client.g0();
                            client.q0(25, 9, requestErr);
                            response2.onQueryPurchasesResponse(requestErr, xn6.e);
                        }
                    }
                }
            }
        };

        // Skipped entirely while disconnected until a new connection attempt succeeds; a failed
        // attempt leaves the query undone.
        if (mIsServiceConnected) {
            runnable.run();
        }else {
            mBillingClient.a0(new iy() {
                @Override
                public final void onBillingServiceDisconnected() {
                    setServiceConnected(BillingManager.this, false);
                }

                @Override
                public final void onBillingSetupFinished(ny result) {
                    if (result.a == 0) {
                        setServiceConnected(BillingManager.this, true);
                        runnable.run();
                    } else if (runnable instanceof PurchaseFlowRunnable && getActivity(BillingManager.this) != null) {
                        getActivity(BillingManager.this).sendBroadcast(new Intent(mActivity.getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));
                    }
                }
            });
        }

    }
}
