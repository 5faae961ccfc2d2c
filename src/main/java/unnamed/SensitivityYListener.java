/*
 * Each bar movement turns progress into a 0 to 1 sensitivity, keeps it on the preview and passes
 * it to the GL view at once. The value is written to preferences only when the finger lifts.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.evmeria.store.Wallpaper3dPreview;

/** Kind 5: the preview's y-sensitivity bar (0..20 is 0..1) moves the layers and is kept for the wallpaper. */
public final class SensitivityYListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Wallpaper3dPreview preview;

    public SensitivityYListener(int kind, Wallpaper3dPreview preview) {
        this.kind = kind;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 5 gives 0.25 and 20 gives 1.0.
        preview.sensitivityY = progress / 20.0f;
        preview.glView.setSensitivityY(preview.sensitivityY);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // apply writes in the background, and only here, so dragging does no disk writes.
        PreferenceManager.getDefaultSharedPreferences(preview).edit()
                .putFloat("parallax_wallpaper_sensitivity_y", preview.sensitivityY).apply();
    }
}
