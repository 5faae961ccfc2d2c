package unnamed;

public final class OnceLatch extends FutureBase {
    // the argument is ignored; the empty value is always stored
    public final boolean tryClaim(Object obj) {
        boolean claimed = FutureBase.atomics.casValue(this, null, FutureBase.EMPTY_VALUE);
        if (claimed) {
            FutureBase.complete(this);
        }
        return claimed;
    }
}
