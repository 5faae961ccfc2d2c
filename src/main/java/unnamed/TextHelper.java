/*
 * Appends an int and a suffix to the caller's builder and returns the builder's full text.
 */
package unnamed;

/** String building shortcuts. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String appendToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
