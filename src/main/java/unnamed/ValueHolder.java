package unnamed;

/**
 * Holds one supplier; the field is final, so it never changes.
 */
public final class ValueHolder {
    public final ValueSupplier value;

    public ValueHolder(ValueSupplier value) {
        this.value = value;
    }


}
