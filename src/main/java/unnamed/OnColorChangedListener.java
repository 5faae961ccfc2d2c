package unnamed;

/**
 * Callback that receives a new color, packed as an int, whenever it changes.
 */
public interface OnColorChangedListener {
    void onColorChanged(int i);
}
