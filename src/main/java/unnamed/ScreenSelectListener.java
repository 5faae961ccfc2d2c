/*
 * Click handler for the screen row. It stores the clicked value in the activity's screenIndex,
 * which PicturePreloadTask saves on Done.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;

/** The screen row: the effect shows on all screens (-2), the home page (-1) or one page. */
public final class ScreenSelectListener implements PictureEffectSettingAdapter.OnItemClickListener {
    private final PictureEffectSettingActivity activity;

    public ScreenSelectListener(PictureEffectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(String value) {
        // The value must be an integer string, such as "-1" for the home page; anything
        // non-numeric throws NumberFormatException.
        activity.screenIndex = Integer.parseInt(value);
        return true;
    }
}
