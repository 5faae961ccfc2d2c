/*
 * Applies a picker result to the picture effect's screen: the picked Uris replace the activity's
 * pending pictures, the picture count follows them, and the preview is reloaded.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.util.List;

/** Takes the picked pictures (at most max) and rebuilds the preview from them. */
public final class PickResultCallback implements ActivityResultCallback<List<Uri>> {
    private final PictureEffectSettingActivity activity;
    private final int max;

    public PickResultCallback(PictureEffectSettingActivity activity, int max) {
        this.activity = activity;
        this.max = max;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        // A cancelled or empty pick returns here, so the earlier pending pictures stay.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        activity.pendingPictures.clear();
        // With max 4 and six Uris, the first four are kept; addAll copies them out of the subList
        // view.
        activity.pendingPictures.addAll(uris.subList(0, Math.min(max, uris.size())));
        activity.pictureNumber = activity.pendingPictures.size();
        activity.reloadPreview();
    }
}
