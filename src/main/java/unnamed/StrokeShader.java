/*
 * An immutable grid entry; the arrays are kept as given rather than copied.
 */
package unnamed;

/**
 * One entry of the photo effect's stroke-colour grid: type 0 a solid colour, 1 a gradient through
 * colors at positions, 3 and 4 the "more" entries that add a solid colour or a gradient.
 */
public final class StrokeShader {
    public final int type;
    public final int[] colors;
    public final float[] positions;

    public StrokeShader(int type, int[] colors) {
        this.type = type;
        this.colors = colors;
        this.positions = null;
    }

    /**
     * This form always sets type 1, the only type built here with positions; the other constructor
     * leaves positions null.
     */
    public StrokeShader(float[] positions, int[] colors) {
        this.type = 1;
        this.colors = colors;
        this.positions = positions;
    }
}
