package unnamed;

/**
 * Holds one value, which its owner may replace.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }


}
