/*
 * A BaseNode whose ValueSource value is always the shared SIZE_LIMIT, a Limit built with 15.
 */
package unnamed;

public final class ResultHolder extends BaseNode implements ValueSource {
    public static final Limit SIZE_LIMIT = new Limit(15);
    public boolean dirty;

    public ResultHolder() {
    }

    @Override
    public final Object getValue() {
        return SIZE_LIMIT;
    }
}
