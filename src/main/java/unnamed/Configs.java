/*
 * One mutable static field, to be assigned before any fetch reads it.
 */
package unnamed;

/** Where the app's remote configuration is fetched from; set at start-up. */
public final class Configs {
    public static String configUrl = "";
}
