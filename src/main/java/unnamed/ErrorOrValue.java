/*
 * Holds a value in one of two modes. Mode 0 is a failure that also carries a prebuilt exception,
 * and mode 1 is a success that carries a fallback. filter turns a success into a failure when the
 * predicate rejects the value, and a failure stays as it is. getOrThrow returns the value on
 * success; on failure it throws, or returns null, depending on kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ErrorOrValue extends CoroutineSupport {

    public final Object cause;
    public final int kind;
    public final Object value;
    /**
     * 0 for the failure built by the message constructor, 1 for the success constructor; filter
     * and getOrThrow branch on it.
     */
    public final int mode;

    public ErrorOrValue(Object value, String message, Fallback fallback, int kind) {
        this.mode = 0;
        // A null value throws NullPointerException here, as does a kind of 0 further down through
        // throw null.
        value.getClass();
        if (kind != 0) {
            this.value = value;
            this.kind = kind;
            // The exception is built now, while the building code is still on the stack, and its
            // message combines the text with the value.
            Throwable error = new IllegalStateWrapper(message + " value: " + value);
            StackTraceElement[] stackTrace = error.getStackTrace();
            stackTrace.getClass();
            // Keeps all but the first two stack frames, presumably this constructor's own frames:
            // 10 frames give 8 kept, indices 2 to 9, while 2 or fewer frames give a count of 0.
            int count = stackTrace.length - 2;
            if (count < 0) {
                count = 0;
            }
            if (count < 0) {
                Logger.invalidArgument(StringConcat.build(count, "Requested element count ", " is less than zero."));
                throw null;
            }
            List frames;
            if (count == 0) {
                frames = tb1.a;
            } else {
                int totalLength = stackTrace.length;
                if (count >= totalLength) {
                    frames = ArrayUtils.toList(stackTrace);
                } else if (count == 1) {
                    frames = ListUtils.ofSingle(stackTrace[totalLength - 1]);
                } else {
                    ArrayList arrayList = new ArrayList(count);
                    for (int index = totalLength - count; index < totalLength; index++) {
                        arrayList.add(stackTrace[index]);
                    }
                    frames = arrayList;
                }
            }
            // The trimmed frames replace the exception's stack trace, so a later throw shows the
            // shortened trace.
            error.setStackTrace((StackTraceElement[]) ((Collection) frames).toArray(new StackTraceElement[0]));
            this.cause = error;
            return;
        }
        throw null;
    }

    public ErrorOrValue(Object value, int kind, Fallback fallback) {
        this.mode = 1;
        value.getClass();
        if (kind != 0) {
            this.value = value;
            this.kind = kind;
            this.cause = fallback;
        } else {
            throw null;
        }
    }

    @Override
    public final CoroutineSupport filter(String message, CallbackFunction predicate) {
        switch (this.mode) {
            case 0:
                return this;
            default:
                Object current = this.value;
                // On rejection, the new failure reuses this success's fallback and kind, with the
                // given message.
                return !(((Boolean) predicate.invoke(current)).booleanValue()) ? new ErrorOrValue(current, message, (Fallback) this.cause, this.kind) : this;
        }
    }

    @Override
    public final Object getOrThrow() {
        switch (this.mode) {
            case 0:
                // Kind is mapped to an ordinal that picks the failure behaviour: 0 throws the
                // stored exception, 1 checks the value for null and returns null, and 2 returns
                // null.
                int ordinal = DimensionType.ordinalOf(this.kind);
                if (ordinal == 0) {
                    throw sneakyThrow((IllegalStateWrapper) this.cause);
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Unreachable.fail();
                    }
                } else {
                    Object current = this.value;
                    current.getClass();
                }
                return null;
            default:
                Object result = this.value;
                return result;
        }
    }

    // Rethrows without declaring the exception type
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
