/*
 * Serializable so it can go into an Intent extra; it carries only a name.
 */
package unnamed

import java.io.Serializable

/** One app of a house ad, handed to AppRecommendActivity. */
class RecommendApp : Serializable {

    @JvmField
    var name: String? = null
}
