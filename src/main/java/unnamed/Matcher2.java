/*
 * Two-argument predicate: matches reports whether a pair of objects satisfies some test.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(final Object o, final Object o2);
}
