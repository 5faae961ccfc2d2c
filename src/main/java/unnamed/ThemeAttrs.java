/*
 * Exposes a shared two-element int array, set once at class initialization.
 */
package unnamed;

public abstract class ThemeAttrs {

    public static final int[] attrIds;

    static {
        attrIds = new int[]{2130968577, 2130968578};
    }
}
