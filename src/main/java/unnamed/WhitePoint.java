/*
 * Immutable chromaticity pair with value equality and a matching hash, which toXyz converts to XYZ
 * with Y fixed at 1.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        // X = x/y and Z = (1 - x - y)/y; x = 0.3127, y = 0.3290 gives about {0.9505, 1, 1.0891}. A
        // y of 0 yields infinite or NaN entries rather than an exception.
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhitePoint)) {
            return false;
        }
        WhitePoint wp = (WhitePoint) object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits values hashCode uses.
        return Float.compare(x, wp.x) == 0 && Float.compare(y, wp.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(y) + (Float.floatToIntBits(x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(x);
        sb.append("");
        sb.append(y);
        sb.append(')');
        return sb.toString();
    }
}
