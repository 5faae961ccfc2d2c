/*
 * Stores the clicked size value in the activity's sizeIndex and redraws the preview right away.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;

/** The size row: small (0), medium (1) or large (2); the preview shows it at once. */
public final class SizeSelectCallback implements PictureEffectSettingAdapter.OnItemClickListener {
    private final PictureEffectSettingActivity activity;

    public SizeSelectCallback(int kind, PictureEffectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(String value) {
        // A non-numeric value throws NumberFormatException. The index is saved with the other
        // settings on Done.
        activity.sizeIndex = Integer.parseInt(value);
        activity.updatePreview();
        return true;
    }
}
