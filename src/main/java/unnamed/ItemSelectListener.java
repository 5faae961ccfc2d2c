/*
 * One listener class shared by two rows, told apart by kind.
 */
package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;

/** Kind 0, the style row: its "more" item opens the picture picker. Kind 1, the shape row: the picked shape. */
public final class ItemSelectListener implements PictureEffectSettingAdapter.OnItemClickListener {
    private final PictureEffectSettingActivity activity;
    private final int kind;

    public ItemSelectListener(PictureEffectSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onItemClick(String value) {
        if (kind == 0) {
            // The style row holds only the "more" item: the selection stays on the picture number.
            activity.pickLauncher.launch("image/*");
            return false;
        }
        // Clearing first keeps only one shape: a value of "3" leaves shapeIndexes as [3]. A
        // non-numeric value throws NumberFormatException after the clear.
        activity.shapeIndexes.clear();
        activity.shapeIndexes.add(Integer.parseInt(value));
        activity.reloadPreview();
        // true accepts the pick.
        return true;
    }
}
