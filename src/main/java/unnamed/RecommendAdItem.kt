/*
 * An ad item that counts as loaded only once apps holds at least one entry; maxCount is held
 * alongside it.
 */
package unnamed

/**
 * A house ad ("zmob"): up to [maxCount] of the maker's own apps, shown in AppRecommendActivity.
 * Their list comes from the ad server, which is not rebuilt, so it stays empty.
 */
class RecommendAdItem : AdBase() {

    @JvmField
    var maxCount: Int = 0

    @JvmField
    var apps: ArrayList<Any?> = ArrayList()

    override fun isLoaded(): Boolean = apps.size > 0
}
