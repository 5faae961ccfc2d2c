/*
 * Loads text from a source and returns the first regex capture group, or null.
 */
package unnamed

object StringSuspendHelper {
  const val INITIAL_VALUE = 0

  @JvmStatic
  suspend fun resolveString(source: StringSource): String? {
    val text = source.load() as String?

    if (text != null) {
      return StringPatterns.regex.find(text)?.groupValues?.get(1)
    }
    return null
  }
}
