/*
 * Implements boolean, float and double access to memory at an offset by reusing the int and long
 * primitives of a sun.misc.Unsafe-based accessor. A boolean is read and written as one byte of the
 * aligned 32-bit word containing the offset. Floats and doubles go through their raw int or long
 * bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends ads_mobile_sdk.hh3 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    // Booleans are stored as one byte inside an aligned 32-bit word.
    @Override
    public final void a(Object target, long offset, boolean value) {
        if (ads_mobile_sdk.ih3.e) {
            // Clearing the low two bits finds the containing word, e.g. offset 13 gives word 12
            // and byte index 1.
            long wordOffset = ~3L & offset;
            ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
            int word = accessor.d(target, wordOffset);
            // With ih3.e set, the byte index is inverted, so offset 13 gives shift (~13 & 3) * 8 =
            // 16. The other branch gives (13 & 3) * 8 = 8.
            int shift = (~(int) offset & 3) << 3;
            // Masks out the target byte of the word and ORs in 1 or 0 at the shift, leaving the
            // other three bytes unchanged.
            accessor.a(((byte) (value ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, target);
        } else {
            long wordOffset = ~3L & offset;
            ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
            int word = accessor.d(target, wordOffset);
            int shift = ((int) offset & 3) << 3;
            accessor.a(((byte) (value ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, target);
        }
    }

    @Override
    public final void a(Object target, long offset, float value) {
        // Stores the float's raw int bits through the int overload, which takes the value first.
        this.a(Float.floatToIntBits(value), offset, target);
    }

    @Override
    public final void a(Object target, long offset, double value) {
        this.a(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final boolean a(Object target, long offset) {
        if (ads_mobile_sdk.ih3.e) {
            // Extracts the same byte the write path uses, and any nonzero byte reads as true.
            return (byte) (ads_mobile_sdk.ih3.c.d(target, ~3L & offset) >>> (int) ((~offset & 3L) << 3) & 0xff) != 0;
        } else {
            return (byte) (ads_mobile_sdk.ih3.c.d(target, ~3L & offset) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
        }
    }

    @Override
    public final double b(Object target, long offset) {
        return Double.longBitsToDouble(this.e(target, offset));
    }

    @Override
    public final float c(Object target, long offset) {
        return Float.intBitsToFloat(d(target, offset));
    }

}
