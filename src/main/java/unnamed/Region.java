/*
 * Immutable value of four float edges whose equality, hash and text form each use all four fields.
 */
package unnamed;

public final class Region {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Region(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region)) {
            return false;
        }
        Region that = (Region) other;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f differ from -0.0f, which
        // keeps equals consistent with hashCode's floatToIntBits.
        if (Float.compare(this.left, that.left) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        return Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes ((left*31 + top)*31 + right)*31 + bottom on raw float bits with wrapping int
        // overflow; all-zero edges give 0.
        int hash = Float.floatToIntBits(this.left) * 31;
        int withTop = (hash + Float.floatToIntBits(this.top)) * 31;
        int withRight = (withTop + Float.floatToIntBits(this.right)) * 31;
        return Float.floatToIntBits(this.bottom) + withRight;
    }

    @Override
    public final String toString() {
        return "Region(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
