package unnamed;

/**
 * get always throws IllegalStateException with the stored message. Both kinds behave the same, so get
 * never returns a value.
 */
public final class ExceptionThrower implements java.util.function.Supplier<Object> {
    public final int kind;
    public final String message;

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException(this.message);
            default:
                throw new IllegalStateException(this.message);
        }
    }

    public ExceptionThrower(String str, int kind) {
        this.kind = kind;
        this.message = str;
    }
}
