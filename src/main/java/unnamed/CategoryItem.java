/*
 * The arrays are parallel: label i goes with drawable resource i, so both need the same length.
 */
package unnamed;

/** One of a drawer category's choice lists (icons or actions): labels with their images. */
public final class CategoryItem {
    public final CharSequence[] labels;
    public final int[] drawables;

    public CategoryItem(CharSequence[] labels, int[] drawables) {
        this.labels = labels;
        this.drawables = drawables;
    }
}
