package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Adds seeking to an ordered data stream by marking its start with an effectively unlimited read
 * limit. seekTo can then reset to offset 0 and skip forward. The source must support mark and
 * reset, or construction fails.
 */
public final class SeekableDataInputStream extends OrderedDataInputStream {
    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            Logger.error("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        dataInput.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInputStream(byte[] bytes) {
        super(bytes);
        dataInput.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long j) throws IOException {
        // Example: at position 100, seeking to 40 resets and skips 40, while seeking to 150 skips
        // only 50. Targets above Integer.MAX_VALUE do not fit the int cast.
        int i = this.position;
        if (((long) i) > j) {
            this.position = 0;
            dataInput.reset();
        } else {
            j -= (long) i;
        }
        skipFully((int) j);
    }
}
