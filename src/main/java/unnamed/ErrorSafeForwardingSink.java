/*
 * Wraps a byte sink so that the first IOException from a write, flush or close goes to
 * errorHandler instead of being thrown, and failed is set. After that, writes only skip their
 * bytes in the source buffer, and flush and close do nothing.
 */
package unnamed;

import java.io.IOException;

public final class ErrorSafeForwardingSink extends DelegatingSink {
    public final CallbackFunction errorHandler;
    public boolean failed;

    public ErrorSafeForwardingSink(ByteSink delegate, CallbackFunction errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.failed) {
            // Source bytes are still consumed, so the caller's buffer advances as if the write had
            // happened.
            source.skip(byteCount);
        } else {
            try {
                this.delegate.write(source, byteCount);
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }

        }
    }

    @Override
    public final void close() {
        if (!this.failed) {
            try {
                super.close();
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }

        }
    }

    @Override
    public final void flush() {
        if (!this.failed) {
            try {
                super.flush();
            } catch (IOException e) {
                this.failed = true;
                this.errorHandler.invoke(e);
            }

        }
    }
}
