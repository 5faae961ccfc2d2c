package unnamed;

/** A game's dialog listener (H5GameBrowser.dialogListener). */
public interface DialogCallback {
}
