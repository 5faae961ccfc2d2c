/*
 * Holds bytes in an array whose first size entries are valid, grows the array on demand and copies
 * out exactly those entries.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends BufferBase {
    public byte[] buffer;
    public int size;

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            byte[] oldBuffer = buffer;
            // grow to double the current length, or more if required
            int newCapacity = oldBuffer.length * 2;
            // Example: a length of 8 with 20 required grows to 20, while 10 required grows to 16.
            if (requiredCapacity >= newCapacity) {
                newCapacity = requiredCapacity;
            }
            buffer = Arrays.copyOf(oldBuffer, newCapacity);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
