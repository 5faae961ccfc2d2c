package unnamed;

public final class DpOffset {

    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DpOffset)) {
            return false;
        }
        return this.packedValue == ((DpOffset)other).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return (int)(j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // sentinel packed value of an unspecified offset
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        // x is stored in the high 32 bits, y in the low 32 bits
        return "(" + Dp.floatToDpString(Float.intBitsToFloat((int)(j >> 32))) + ", " + Dp.floatToDpString(Float.intBitsToFloat((int)(4294967295L & j))) + ")";
    }
}
