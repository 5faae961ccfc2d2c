/*
 * Builds the system picker request and turns its reply into a list of at most max content Uris.
 * createIntent asks for any openable document of the given MIME type and allows multi-select only
 * when max is above 1. parseResult reads the selection back, preferring the ClipData that a
 * multi-select reply carries over the single data Uri, and returns an empty list when the pick is
 * cancelled or has no data.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/** Asks the system picker for up to max pictures of the given MIME type. */
public final class PickImageContract extends ActivityResultContract<String, List<Uri>> {
    private final int max;

    public PickImageContract(int max) {
        this.max = max;
    }

    @Override
    public Intent createIntent(Context context, String type) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return uris;
        }
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            // The loop stops at max, so with max 3 and five items picked only the first three are
            // returned.
            for (int i = 0; i < clipData.getItemCount() && uris.size() < max; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
