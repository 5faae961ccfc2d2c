/*
 * Sets a shared flag on AdManager when called; it holds no state itself.
 */
package unnamed

/** Marks the Mobile Ads SDK initialized, so the ad manager starts it once. */
class InitCallback {

    fun onInitializationComplete() {
        AdManager.sdkInitialized = true
    }
}
