/*
 * root is one shared instance; a tag set through it stays until the next tag call.
 */
package unnamed

/** Picks the tag for the next [AdLog] line. */
class LogTree {

    @JvmField
    var tag: String = "AdBean"

    fun tag(tag: String) {
        this.tag = tag
    }

    companion object {
        @JvmField
        val root = LogTree()
    }
}
