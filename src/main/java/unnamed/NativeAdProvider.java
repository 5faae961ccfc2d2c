/*
 * Supplies an internal native ad object to its caller.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeAdProvider {
     InternalNativeAd getNativeAd();
}
