/*
 * Appends value and tail to the caller's builder, then returns its whole text.
 */
package unnamed

/** String building helper. */
object StringUtil {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Float, tail: String): String =
        builder.append(value).append(tail).toString()
}
