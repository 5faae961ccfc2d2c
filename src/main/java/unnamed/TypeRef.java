/*
 * Wraps one Class in a public final field.
 */
package unnamed;

/** The class a registry entry serves. */
public final class TypeRef {

    public final Class<?> type;

    public TypeRef(Class<?> type) {
        this.type = type;
    }
}
