/*
 * Launches the billing flow for one product id on behalf of a BillingManager. When both cached
 * detail lists are empty, it first requests details for the id as an in-app product and launches
 * from that callback using the first returned entry. Otherwise it searches the cached in-app list
 * for an entry whose id matches and launches with that. A non-zero launch result, or no matching
 * cached entry, produces the purchase-fail broadcast through the manager's activity.
 */
package com.quadevia.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.dd;
import unnamed.fy5;
import unnamed.jy;
import unnamed.ky;
import unnamed.ly;
import unnamed.ny;
import unnamed.ow3;
import unnamed.p23;
import unnamed.pv3;
import unnamed.qc;
import unnamed.qv3;
import unnamed.rh3;
import unnamed.rn3;
import unnamed.rv3;
import unnamed.su5;
import unnamed.tf3;

final class PurchaseFlowRunnable implements Runnable {
    /**
     * The manager supplies the client, the activity and the cached detail lists; the id is matched
     * against each entry's c field.
     */
    final BillingManager manager;
    final String skuId;
    public PurchaseFlowRunnable(BillingManager billingManager, String skuId) {
        manager = billingManager;
        this.skuId = skuId;
    }

    @Override
    public final void run() {
        // Created once and filled by whichever path finds product details; the query path fills it
        // inside the callback.
        jy purchaseParamsProductDetails = new jy();
        purchaseParamsProductDetails.b = new dd(14);
        ny billingResult = null;

        // The query path runs only when both caches are empty. If only the subscription list is
        // filled, the in-app search below finds nothing and the fail broadcast is sent.
        if (BillingManager.getProductDetailsInApp(manager).isEmpty() && BillingManager.getProductDetailSub(manager).isEmpty()) {
            ArrayList queryProductDetailsParamsList = new ArrayList();
            fy5 billingProduct = new fy5(2);
            // The two literals compared are equal, so the requested product type is "inapp".
            billingProduct.c = !TextUtils.equals("inapp", "inapp") ? "subs" : "inapp";
            billingProduct.b = skuId;
            queryProductDetailsParamsList.add(billingProduct.a());
            tf3 allProductDetailsParams = new tf3(5, false);
            allProductDetailsParams.r(queryProductDetailsParamsList);
            rn3 queryProd = allProductDetailsParams.b();
            BillingManager.getBillingClient(manager).N(queryProd, new rv3() {
                @Override
                public final void onProductDetailsResponse(ny billingResult, rh3 productDetailsResult) {
                    List productDetailsList = (List)productDetailsResult.a;
                    int responseCode = billingResult.a;
                    // A null or empty detail list ends the callback with no launch and no
                    // broadcast.
                    if (productDetailsList != null && !productDetailsList.isEmpty()) {
                        qv3 productDetails = (qv3)productDetailsList.get(0);
                        ArrayList productDetailsParamsList = new ArrayList();
                        ow3 productDetailsBuilderParams = new ow3(3, false);
                        productDetailsBuilderParams.m(productDetails);
                        String subscriptionOfferDetails;
                        // For a returned subscription entry, the first offer's token is attached;
                        // an empty token stops the launch after qc.s is called.
                        if (TextUtils.equals("subs", productDetails.d)) {
                            List subscriptionOfferDetailsList = productDetails.h;
                            if (p23.J(subscriptionOfferDetailsList)) {
                                subscriptionOfferDetails = ((pv3)subscriptionOfferDetailsList.get(0)).a;
                                if(TextUtils.isEmpty(subscriptionOfferDetails)){
                                    qc.s("offerToken can not be empty");
                                    return;
                                }
                                productDetailsBuilderParams.c = subscriptionOfferDetails;
                            }
                        }
                        // Launching requires the builder to hold product details after m();
                        // otherwise su5.h is called and nothing launches or broadcasts.
                        if((qv3)productDetailsBuilderParams.b != null){
                            productDetailsParamsList.add(new ky(productDetailsBuilderParams));
                            ArrayList productDetailsParamsList2 = new ArrayList(productDetailsParamsList);
                            jy purchaseParamsProductDetails2 = purchaseParamsProductDetails;
                            purchaseParamsProductDetails2.a = productDetailsParamsList2;
                            // The launch happens inside the callback, so its failure is reported
                            // here with a broadcast rather than by the code after the search.
                            ny billingResult2 = BillingManager.getBillingClient(manager).F(BillingManager.getActivity(manager), purchaseParamsProductDetails2.a());
                            if (billingResult2.a != 0) {
                                BillingManager.getActivity(manager).sendBroadcast(new Intent(manager.getContext().getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));
                            }
                        }else{
                            su5.h("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                    }
                }
            });
        } else {
            // Stays null when no cached entry matches, which makes the check at the end send the
            // fail broadcast.
            ly billingFlowParamsProductDetails = null;
            String subscriptionOfferDetails;
            if (TextUtils.equals("inapp", "inapp")) {
                findInApp: {
                    // The first entry whose id equals skuId is used; the labelled break ends the
                    // search once the flow params are built.
                    for (int i = 0; i < BillingManager.getProductDetailsInApp(manager).size(); i++) {
                        qv3 productDetails = (qv3) BillingManager.getProductDetailsInApp(manager).get(i);
                        if (TextUtils.equals(skuId, productDetails.c)) {
                            ArrayList productDetailsParamsList = new ArrayList();
                            ow3 productDetailsBuilderParams = new ow3(3, false);
                            productDetailsBuilderParams.m(productDetails);
                            productDetails.toString();
                            if ((qv3)productDetailsBuilderParams.b != null) {
                                productDetailsParamsList.add(new ky(productDetailsBuilderParams));
                                purchaseParamsProductDetails.a = new ArrayList(productDetailsParamsList);
                                billingFlowParamsProductDetails = purchaseParamsProductDetails.a();
                                break findInApp;
                            } else {
                                su5.h("ProductDetails is required for constructing ProductDetailsParams.");
                                return;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < BillingManager.getProductDetailSub(manager).size(); i++) {
                    qv3 productDetails = (qv3) BillingManager.getProductDetailSub(manager).get(i);
                    List subscriptionOfferDetailsList = productDetails.h;
                    if (TextUtils.equals(skuId, productDetails.c)) {
                        ArrayList productDetailsParamsList = new ArrayList();
                        ow3 productDetailsBuilderParams = new ow3(3, false);
                        productDetailsBuilderParams.m(productDetails);
                        if (p23.J(subscriptionOfferDetailsList)) {
                            subscriptionOfferDetails = ((pv3) subscriptionOfferDetailsList.get(0)).a;
                            if(TextUtils.isEmpty(subscriptionOfferDetails)){
                                qc.s("offerToken can not be empty");
                                return;
                            }
                            productDetailsBuilderParams.c = subscriptionOfferDetails;
                        }
                        productDetails.toString();
                        if ((qv3)productDetailsBuilderParams.b != null) {
                            productDetailsParamsList.add(new ky(productDetailsBuilderParams));
                            purchaseParamsProductDetails.a = new ArrayList(productDetailsParamsList);
                            billingFlowParamsProductDetails = purchaseParamsProductDetails.a();
                            break;
                        } else {
                            su5.h("ProductDetails is required for constructing ProductDetailsParams.");
                            return;
                        }
                    }
                }
            }
            // The launch is attempted only with built params, so billingResult stays null when
            // nothing matched.
            if (billingFlowParamsProductDetails != null) {
                billingResult = BillingManager.getBillingClient(manager).F(BillingManager.getActivity(manager), billingFlowParamsProductDetails);
            }
            // Only a launch result of 0 avoids the broadcast. For example, an id absent from the
            // cached list leaves billingResult null, and the broadcast is sent.
            if (billingResult != null && billingResult.a == 0)
                return;
            BillingManager.getActivity(manager).sendBroadcast(new Intent(manager.getContext().getClass().getName() + "newer.galaxy.note.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("newer.galaxy.note.launcher"));

        }
    }
}
