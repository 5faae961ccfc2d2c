/*
 * Turns a tapped edge value into the activity's edgeIndex and redraws the preview.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;

/** The edge row: the pictures are framed again with the picked edge. */
public final class EdgeSelectCallback implements PictureEffectSettingAdapter.OnItemClickListener {
    private final PictureEffectSettingActivity activity;

    public EdgeSelectCallback(int kind, PictureEffectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(String value) {
        // value must be a decimal integer; anything else throws NumberFormatException before the
        // index changes.
        activity.edgeIndex = Integer.parseInt(value);
        activity.reloadPreview();
        // Returns true to accept the pick, unlike the style row's "more" item.
        return true;
    }
}
