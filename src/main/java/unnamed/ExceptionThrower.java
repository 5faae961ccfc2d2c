package unnamed;

/**
 * get always throws IllegalStateError with the stored message. Both kinds behave the same, so get
 * never returns a value.
 */
public final class ExceptionThrower implements ThrowingSupplier {
    public final int kind;
    public final String message;

    @Override // unnamed.ThrowingSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateError(this.message);
            default:
                throw new IllegalStateError(this.message);
        }
    }

    public ExceptionThrower(String str, int kind) {
        this.kind = kind;
        this.message = str;
    }
}
