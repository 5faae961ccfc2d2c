/*
 * Runs on a worker thread and hands control back to the UI thread when it is done. run first turns
 * pending picker Uris into downscaled source PNGs through copyPendingPictures and decode, then
 * loads each source, shapes it in process and writes the result. The activity's fields carry the
 * state between these steps: pendingPictures, pictureItems, effectParams and the chosen indexes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The picture effect's work off the main thread. Newly picked pictures are first copied into the
 * effect's folder; then each copy gets the chosen shape (or, for picture_disc, the chosen edge) and
 * is written out. Mode 1 writes preview files and refreshes the preview; mode 0 (Done) writes the
 * effect's pictures, saves every setting, makes this effect the home screen's live effect and
 * closes the screen.
 */
public final class PicturePreloadTask implements Runnable {
    private final PictureEffectSettingActivity activity;
    private final AlertDialog dialog;
    private final int mode;

    public PicturePreloadTask(PictureEffectSettingActivity activity, AlertDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        String name = activity.effectName;
        // Without a folder nothing is copied, processed or saved, but the dialog is still
        // dismissed and the screen still finishes or refreshes below.
        if (activity.effectDir != null) {
            // Copying runs first so that pictureItems already holds the new source paths when the
            // loop reads them.
            copyPendingPictures();
            ArrayList<String> results = new ArrayList<>();
            for (int i = 0; i < activity.pictureItems.size(); i++) {
                // decodeFile returns null for a missing or unreadable file, and that item is then
                // skipped.
                Bitmap source = BitmapFactory.decodeFile((String) activity.pictureItems.get(i));
                Bitmap result = source == null ? null : process(source);
                if (result != null) {
                    // The number in the name is the item's index, so with items 0 to 2 and item 1
                    // unreadable the files end in _0 and _2.
                    String path = activity.effectDir + File.separator + (mode == 0 ? "picture_" : "preview_") + i + ".png";
                    PictureEffectSettingActivity.saveBitmap(path, result, Bitmap.CompressFormat.PNG);
                    results.add(path);
                }
            }
            // A run that writes nothing leaves effectParams null instead of an empty array; save
            // then stores an empty path string.
            activity.effectParams = results.isEmpty() ? null : results.toArray(new String[0]);
            if (mode == 0) {
                save(name);
            }
        }
        // Dismissing the dialog and finishing or refreshing the activity touch views, so they are
        // posted to the UI thread.
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mode == 0) {
                activity.finish();
            } else {
                activity.updatePreview();
            }
        });
    }

    /** Copies the picked pictures (shrunk to at most twice the item size) and makes them the sources. */
    private void copyPendingPictures() {
        // Without new picks, the existing pictureItems are left as they are.
        if (activity.pendingPictures.isEmpty()) {
            return;
        }
        ArrayList<String> sources = new ArrayList<>();
        for (int i = 0; i < activity.pendingPictures.size(); i++) {
            Bitmap bitmap = decode((Uri) activity.pendingPictures.get(i));
            if (bitmap != null) {
                String path = activity.effectDir + File.separator + "source_" + i + ".png";
                PictureEffectSettingActivity.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG);
                sources.add(path);
            }
        }
        // Pending Uris are cleared so a later run does not copy them again, and pictureItems is
        // replaced wholesale by the new sources.
        activity.pendingPictures.clear();
        activity.pictureItems.clear();
        activity.pictureItems.addAll(sources);
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass reads only the size. That stream is used up, so a second one is
            // opened for the real decode.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int limit = activity.itemSize > 0 ? activity.itemSize * 2 : 1024;
            options.inSampleSize = 1;
            // The sample size doubles while the next halving would still be at least limit wide,
            // with limit being twice itemSize or 1024. For width 4000 and limit 1000: 4000/2=2000
            // gives 2, 4000/4=1000 gives 4, and 4000/8=500 stops, so the picture is decoded 1000
            // wide.
            while (options.outWidth / (options.inSampleSize * 2) >= limit) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** picture_disc takes the chosen edge; the others are cut to the first chosen shape. */
    private Bitmap process(Bitmap source) {
        if (TextUtils.equals(activity.effectName, "picture_disc")) {
            Bitmap framed = PictureEffectSettingActivity.createEdgeBitmap(activity, source, activity.edgeIndex);
            return framed != null ? framed : source;
        }
        if (activity.shapeIndexes.isEmpty() || activity.shapeItems == null) {
            return source;
        }
        // Only the first chosen shape is used; it becomes a string so it can be compared with each
        // item's value.
        String shape = "" + activity.shapeIndexes.get(0);
        for (Object item : activity.shapeItems) {
            PictureEffectSettingAdapter.Item shapeItem = (PictureEffectSettingAdapter.Item) item;
            if (TextUtils.equals(shape, shapeItem.getValue())) {
                Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), shapeItem.getImageID());
                // A mutable ARGB_8888 copy is handed to cropCenterToMatch. Without a decodable
                // mask, the source is returned as it is.
                return mask == null ? source : PictureEffectSettingActivity.cropCenterToMatch(
                        source.copy(Bitmap.Config.ARGB_8888, true), mask);
            }
        }
        return source;
    }

    private void save(String name) {
        // Shape indexes are joined with semicolons, so 2 and 5 become "2;5".
        StringBuilder shapes = new StringBuilder();
        for (Object shape : activity.shapeIndexes) {
            shapes.append(shapes.length() == 0 ? "" : ";").append(shape);
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("pref_picture_effect_picture_number_" + name, activity.pictureNumber)
                .putInt("pref_picture_effect_edge_" + name, activity.edgeIndex)
                .putInt("pref_picture_effect_size_" + name, activity.sizeIndex)
                .putInt("pref_picture_effect_screen_" + name, activity.screenIndex)
                .putString("pref_picture_effect_shape_" + name, shapes.toString())
                .putString("pref_picture_effect_source_path_" + name, TextUtils.join(";", activity.pictureItems))
                .putString("pref_picture_effect_picture_path_" + name,
                        activity.effectParams == null ? "" : TextUtils.join(";", activity.effectParams));
        // Storing the name under Launcher.PREF_LIVE_EFFECT_NAME makes this the live effect, in the
        // same write as its settings.
        editor.putString(Launcher.PREF_LIVE_EFFECT_NAME, name);
        // commit writes synchronously on this worker thread, so the settings are stored before the
        // UI thread finishes the screen.
        editor.commit();
    }
}
