/*
 * Runs the settings screen for a picture-based live effect, where the user picks pictures, a
 * target screen, a size, an edge frame, a shape and, for cube_photo, a stroke. The start method
 * launches it with the effect name, screen count and home page index as extras. onCreate reads
 * those extras and the stored choices from default SharedPreferences and helper loaders, builds
 * the option lists and their adapters, and starts a background load behind a loading dialog. The
 * click listeners are built with this activity, and updatePreview turns the public fields into a
 * fresh effect item shown by both preview surfaces. The done button and reloadPreview each run a
 * PicturePreloadTask, with modes 0 and 1, while the static bitmap helpers use no instance state.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.quadevia.launcher.liveEffect.LiveEffectGLSurfaceView;
import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.liveEffect.LiveEffectItemHelper;
import com.quadevia.launcher.liveEffect.LiveEffectSurfaceView;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter;
import com.quadevia.launcher.liveEffect.PictureEffectSettingAdapter.Item;
import com.quadevia.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import com.quadevia.launcher.liveEffect.particle.PictureParticleItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newer.galaxy.note.launcher.R;
import unnamed.AppLog;
import unnamed.BitmapBlur;
import unnamed.CoroutineSupport;
import unnamed.EdgeSelectCallback;
import unnamed.EdgeToEdgeHelper;
/*
import unnamed.EmojiParams;
*/
import unnamed.IndexedRunnable;
import unnamed.ItemSelectListener;
import unnamed.MultiAdapter;
import unnamed.PickImageContract;
import unnamed.PickResultCallback;
import unnamed.PicturePreloadTask;
import unnamed.ScreenSelectListener;
import unnamed.SizeSelectCallback;
import unnamed.SpacingDecoration;
import unnamed.StatusBarHelper;
import unnamed.StrokeShader;
import unnamed.TaskRunner;
import unnamed.TextHelper;

/**
 * Implements OnClickListener for the done and cancel buttons. Fields are public, and the listener,
 * adapter and task objects created in onCreate receive a reference to this activity.
 */
public class PictureEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static edge list built once by loadEdgeItems and then reused by every instance. Its titles
     * are resolved at build time, so they keep the language of the first load.
     */
    public static ArrayList sEdgeItems;
    /**
     * Read from the pref "pref_picture_effect_picture_number_" plus the effect name, default 0,
     * and used for the style adapter's key. updatePreview applies the edge type to picture
     * particles only when this is -1.
     */
    public int pictureNumber;
    /**
     * Loaded through CoroutineSupport and used for the screen adapter's key. Screen item values
     * are "-2" for all screens and "-1" for the home page.
     */
    public int screenIndex;
    /**
     * Size option value: 0 small, 1 medium, 2 large. updatePreview maps it to scales 0.8, 1.0 and
     * 1.2.
     */
    public int sizeIndex;
    /**
     * Integer shape values parsed from a semicolon list in preferences. Only the first entry seeds
     * the shape adapter's key.
     */
    public ArrayList shapeIndexes;
    /**
     * Edge code from preferences, default 0. createEdgeBitmap treats 0 as a plain copy, 1 as a
     * blur, and 2 to 13 as frames from sEdgeItems.
     */
    public int edgeIndex;
    public PictureEffectSettingAdapter styleAdapter;
    public PictureEffectSettingAdapter edgeAdapter;
    public PictureEffectSettingAdapter screenAdapter;
    public PictureEffectSettingAdapter sizeAdapter;
    public PictureEffectSettingAdapter shapeAdapter;
    /**
     * Picture size in pixels as a fraction of screenWidth, set per effect name in onCreate. It
     * stays 0 for names not listed there.
     */
    public int itemSize;
    /**
     * Stored picture paths for this effect, loaded in onCreate and passed to the preview items
     * through setPicturePaths.
     */
    public String[] effectParams;
    /**
     * Created empty in onCreate, cleared, and handed to the IndexedRunnable that loads the stored
     * previews.
     */
    public ArrayList pictureItems;
    public ArrayList pendingPictures;
    public ArrayList savedPictures;
    public LiveEffectItem effectItem;
    public ActivityResultLauncher pickLauncher;
    public String effectDir;
    /**
     * Set to 2 in onCreate.
     */
    public int selectMode;
    public int screenCount;
    public int homePageIndex;
    public int screenWidth;
    public String effectName;
    public View sizeContainer;
    public View edgeContainer;
    public View shapeContainer;
    public View shapeStrokeContainer;
    public LiveEffectSurfaceView surfaceView;
    public LiveEffectGLSurfaceView glSurfaceView;
    public RecyclerView styleRecyclerView;
    public RecyclerView screenRecyclerView;
    public RecyclerView edgeRecyclerView;
    public RecyclerView sizeRecyclerView;
    public RecyclerView shapeRecyclerView;
    public RecyclerView strokeRecyclerView;
    public View doneButton;
    public View cancelButton;
    public ArrayList styleItems;
    public ArrayList sizeItems;
    public ArrayList screenItems;
    public ArrayList shapeItems;
    /**
     * Final list, so every reference to it stays the same instance for the activity's life.
     */
    public final ArrayList pictureBitmaps = new ArrayList();
    /**
     * Filled in onCreate with 28 shaders, but only for cube_photo. For other effects it stays
     * empty.
     */
    public final ArrayList strokeShaders = new ArrayList();
    /**
     * Starts null, meaning no stroke is chosen.
     */
    public StrokeShader selectedStroke = null;

    /**
     * Builds the edge list on first call and returns the cached list afterwards. Each item's value
     * string is the edge code that createEdgeBitmap matches against, and the list order is the
     * display order.
     */
    public static ArrayList loadEdgeItems(Context context) {
        ArrayList cached = sEdgeItems;
        if (cached != null) {
            return cached;
        }
        sEdgeItems = new ArrayList();
        Resources resources = context.getResources();
        // Codes "0" and "1" also have icons, but createEdgeBitmap handles them without decoding a
        // frame drawable.
        sEdgeItems.add(new Item(R.drawable.ic_edge_default, resources.getString(R.string.picture_effect_edge_default), "0"));
        sEdgeItems.add(new Item(R.drawable.ic_edge_blurry, resources.getString(R.string.picture_effect_edge_blurry), "1"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge1, resources.getString(R.string.picture_effect_edge1), "2"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge2, resources.getString(R.string.picture_effect_edge2), "3"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge_dolphin, resources.getString(R.string.picture_effect_edge_dolphin), "4"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge_ink_lotus, resources.getString(R.string.picture_effect_edge_ink_lotus), "5"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge_old_manor, resources.getString(R.string.picture_effect_edge_old_manor), "6"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge_charming, resources.getString(R.string.picture_effect_edge_charming), "7"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge7, resources.getString(R.string.picture_effect_edge_7), "8"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge8, resources.getString(R.string.picture_effect_edge_8), "9"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge9, resources.getString(R.string.picture_effect_edge_9), "10"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge10, resources.getString(R.string.picture_effect_edge_10), "11"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge11, resources.getString(R.string.picture_effect_edge_11), "12"));
        sEdgeItems.add(new Item(R.drawable.ic_picture_edge12, resources.getString(R.string.picture_effect_edge_12), "13"));
        return sEdgeItems;
    }

    // Crops the center of the picture to the mask's aspect ratio and keeps only the masked area.
    public static Bitmap cropCenterToMatch(Bitmap bitmap, Bitmap mask) {
        // Scales the mask to the picture's height. Example: a 1200x900 picture and a 300x450 mask
        // give scale 2, a 600x900 result, and a crop starting at x = 300.
        float scale = (float) bitmap.getHeight() / mask.getHeight();
        int width = (int) (mask.getWidth() * scale);
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Rect rect = new Rect();
        Rect destRect = new Rect();
        int cropLeft = (bitmap.getWidth() - width) / 2;
        rect.set(cropLeft, 0, cropLeft + width, bitmap.getHeight());
        destRect.set(0, 0, width, height);
        canvas.drawBitmap(bitmap, rect, destRect, (Paint) null);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. DST_IN keeps the already drawn picture only where the
        // mask has alpha, scaled by that alpha, so areas outside the shape become transparent.
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        rect.set(0, 0, mask.getWidth(), mask.getHeight());
        destRect.set(0, 0, width, height);
        canvas.drawBitmap(mask, rect, destRect, paint);
        // Detaches the canvas from the result before returning it.
        canvas.setBitmap(null);
        return result;
    }

    // Enlarges the canvas by the given extra ratio, draws the shrunk picture centered and the frame over it.
    public static Bitmap applyEdgeFrame(Bitmap bitmap, Bitmap frame, float grow, float shrink) {
        // grow is the extra canvas size, clamped to at least 0. shrink is how much the picture shrinks,
        // clamped to 0..0.5. Example: a 1000x800 picture with 0.04 and 0.04 gives a 1040x832
        // canvas, with the picture drawn at 960x768 at offset (40, 32).
        float canvasScale = Math.max(0.0f, grow) + 1.0f;
        int width = (int) (bitmap.getWidth() * canvasScale);
        int height = (int) (bitmap.getHeight() * canvasScale);
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        float pictureScale = 1.0f - Math.min(Math.max(0.0f, shrink), 0.5f);
        int pictureWidth = (int) (bitmap.getWidth() * pictureScale);
        int pictureHeight = (int) (bitmap.getHeight() * pictureScale);
        // Centers the shrunk picture. The frame is then stretched over the whole enlarged canvas
        // and drawn second, so it covers the picture's border and leaves the picture visible
        // through its transparent middle.
        int left = (width - pictureWidth) / 2;
        int top = (height - pictureHeight) / 2;
        Rect rect = new Rect();
        Rect destRect = new Rect();
        rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        destRect.set(left, top, pictureWidth + left, pictureHeight + top);
        canvas.drawBitmap(bitmap, rect, destRect, (Paint) null);
        rect.set(0, 0, frame.getWidth(), frame.getHeight());
        destRect.set(0, 0, width, height);
        canvas.drawBitmap(frame, rect, destRect, (Paint) null);
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Returns a new bitmap for edge code 0, 1 or any code found in sEdgeItems, and null for any
     * other code. Example for code 9 and a 1000x800 picture: the canvas is 1100x880 and the
     * picture is drawn at 940x752 at offset (80, 64).
     */
    public static Bitmap createEdgeBitmap(Context context, Bitmap bitmap, int edge) {
        if (edge == 0) {
            // A mutable ARGB_8888 copy, so the caller's bitmap is left unchanged.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (edge == 1) {
            return BitmapBlur.blur(bitmap, true);
        }
        // Finds the frame by comparing the code's decimal string with each item's value, building
        // the list first if needed.
        ArrayList edgeItems = loadEdgeItems(context);
        String key = "" + edge;
        Item edgeItem = null;
        for (Object item : edgeItems) {
            Item candidate = (Item) item;
            if (TextUtils.equals(key, candidate.getValue())) {
                edgeItem = candidate;
                break;
            }
        }
        if (edgeItem != null) {
            // Decodes the frame drawable and converts it to a mutable ARGB_8888 copy before it is
            // drawn.
            Bitmap frame = BitmapFactory.decodeResource(context.getResources(), edgeItem.getImageID())
                    .copy(Bitmap.Config.ARGB_8888, true);
            if (edge == 2) {
                return applyEdgeFrame(bitmap, frame, 0.04f, 0.04f);
            }
            if (edge == 6) {
                return applyEdgeFrame(bitmap, frame, 0.05f, 0.04f);
            }
            if (edge == 9) {
                return applyEdgeFrame(bitmap, frame, 0.1f, 0.06f);
            }
            // Codes 11 and 12 use 0.02/0.01 and code 13 uses 0.04/0.01. The remaining codes 3, 4,
            // 5, 7, 8 and 10 use a 1 percent larger canvas with the picture unshrunk.
            if (edge != 11 && edge != 12) {
                if (edge == 13) {
                    return applyEdgeFrame(bitmap, frame, 0.04f, 0.01f);
                }
                return applyEdgeFrame(bitmap, frame, 0.01f, 0.0f);
            }
            return applyEdgeFrame(bitmap, frame, 0.02f, 0.01f);
        }
        // Reached for a code such as 14 or -1 that has no edge item.
        return null;
    }

    /**
     * Replaces any existing file at path, creating missing parent folders, and writes the bitmap
     * at quality 100, a value that PNG ignores. Failures are printed, not thrown, so the method
     * returns normally in every case.
     */
    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        if (file.exists()) {
            String tag = AppLog.TAG;
            try {
                file.delete();
            } catch (Throwable e) {
            }
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OutputStream stream = null;
        try {
            // The buffered stream is closed in the finally block, which also flushes its buffer to
            // the file.
            stream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(format, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The extra keys must match the ones onCreate reads. There, a missing screen count defaults to
     * 1 and a missing home index defaults to 0.
     */
    public static void start(int screenCount, int homePageIndex, Context context, String effectName) {
        Intent intent = new Intent(context, PictureEffectSettingActivity.class);
        intent.putExtra("extra_picture_effect_name", effectName);
        intent.putExtra("extra_screen_number", screenCount);
        intent.putExtra("extra_home_page_index", homePageIndex);
        context.startActivity(intent);
    }

    /**
     * The dialog is null when the activity is finishing or destroyed, and the task receives it as
     * is.
     */
    public final void reloadPreview() {
        AlertDialog loadingDialog = showLoadingDialog();
        TaskRunner.execute(new PicturePreloadTask(this, loadingDialog, 1));
    }

    /**
     * Builds a new effect item on each call instead of changing effectItem, and gives that same
     * instance to both preview views. For item types other than these two, the previews keep the
     * item set in onCreate.
     */
    public final void updatePreview() {
        LiveEffectItem item = this.effectItem;
        if (item instanceof PictureParticleItem) {
            String name = item.getName();
            int count = ((PictureParticleItem) item).getCount();
            // The particle count is copied from the current item, so only paths, scale and edge
            // come from the user's choices.
            PictureParticleItem pictureParams = new PictureParticleItem(0, 0, count, true, name);
            pictureParams.setPicturePaths(this.effectParams);
            int size = this.sizeIndex;
            // The condition reduces to: 0 gives 0.8, 2 gives 1.2, and 1 or any other value gives
            // 1.0.
            pictureParams.setScale(size == 0 ? 0.8f : (size == 1 || size != 2) ? 1.0f : 1.2f);
            // The preview gets the edge frame only when pictureNumber is -1. Otherwise the new
            // params keep their own edge type.
            if (this.pictureNumber == -1) {
                pictureParams.setEdgeType(this.edgeIndex);
            }
            this.surfaceView.setLiveEffectItem(pictureParams);
            this.glSurfaceView.setLiveEffectItem(pictureParams);
        } else if (item instanceof NewtonCradleItem) {
            // The Newton cradle preview gets paths and scale but no edge type.
            NewtonCradleItem newtonCradleParams = new NewtonCradleItem(true, item.getName(), 0, 0);
            newtonCradleParams.setPicturePaths(this.effectParams);
            int size = this.sizeIndex;
            newtonCradleParams.setScale(size == 0 ? 0.8f : (size == 1 || size != 2) ? 1.0f : 1.2f);
            this.surfaceView.setLiveEffectItem(newtonCradleParams);
            this.glSurfaceView.setLiveEffectItem(newtonCradleParams);
/* this engine has no emoji effect:
        } else if (item instanceof EmojiParams) {
            EmojiParams emojiParams = new EmojiParams(R.drawable.ic_wave);
            emojiParams.enabled = true;
            String[] strArr = this.effectParams;
            // With no stored parameters, the emoji params keep their own items. A stored array
            // replaces them completely, and itemsChanged marks the change.
            if (strArr != null) {
                List list = Arrays.asList(strArr);
                ArrayList items = emojiParams.items;
                items.clear();
                items.addAll(list);
                emojiParams.itemsChanged = true;
            }
            // f starts at 1.2 and is kept only for index 2, so this gives the same 0.8, 1.0 and
            // 1.2 mapping as the other branches.
            int i4 = this.sizeIndex;
            if (i4 == 0) {
                f = 0.8f;
            } else if (i4 == 1 || i4 != 2) {
                f = 1.0f;
            }
            emojiParams.scale = f;
            this.surfaceView.setLiveEffectItem(emojiParams);
            this.glSurfaceView.setLiveEffectItem(emojiParams);
*/
        }
    }

    /**
     * Returns null without showing anything when the activity is finishing or destroyed. Otherwise
     * it returns the dialog, even if showing it threw.
     */
    public final AlertDialog showLoadingDialog() {
        AlertDialog loadingDialog = null;
        if (!isFinishing() && !isDestroyed()) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.LiveEffectLoadingDialog);
            alertDialogBuilder.setView(R.layout.live_loading_layout);
            // Back presses and outside taps do not dismiss the dialog.
            alertDialogBuilder.setCancelable(false);
            AlertDialog dialog = alertDialogBuilder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Width is half the shorter screen side, for example 540 px on a 1080x2400 screen.
                attributes.width = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.5d);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            // Exceptions from show() are ignored, so a failed show still returns the dialog to the
            // caller.
            try {
                dialog.show();
            } catch (Exception unused) {
            }
            // The corner radius is set on the builder's background after the dialog is shown.
            if (alertDialogBuilder.getBackground() instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable background = (MaterialShapeDrawable) alertDialogBuilder.getBackground();
                background.setCornerSize(getResources().getDimension(R.dimen.card_round_corner));
            }
            loadingDialog = dialog;
        }
        return loadingDialog;
    }

    /**
     * The back press is consumed and the activity does not finish. The cancel button's finish()
     * call closes the screen instead.
     */
    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onBackPressed() {
    }

    /**
     * Done shows the loading dialog and runs the preload task in mode 0. Cancel finishes the
     * activity without writing anything in this method.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.done) {
            AlertDialog loadingDialog = showLoadingDialog();
            TaskRunner.execute(new PicturePreloadTask(this, loadingDialog, 0));
            return;
        }
        if (id == R.id.cancel) {
            finish();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(R.layout.activity_picture_effect_setting);
        StatusBarHelper.setLightStatusBar(getWindow().getDecorView(), true);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.effectName = getIntent().getStringExtra("extra_picture_effect_name");
        // Fixed at 2 on every creation, with no value read from the intent.
        this.selectMode = 2;
        this.screenCount = getIntent().getIntExtra("extra_screen_number", 1);
        this.homePageIndex = getIntent().getIntExtra("extra_home_page_index", 0);
        // The effect item is looked up by the name from the intent. onCreate then gives it to both
        // previews before updatePreview runs.
        this.effectItem = LiveEffectItemHelper.getItemByName(this.effectName);
        File externalFilesDir = getExternalFilesDir(null);
        // Without external storage, every load and adapter setup below is skipped. The views are
        // still found later, and the style and screen grids then receive null adapters.
        if (externalFilesDir == null) {
            Toast.makeText(this, "SD card not ready", Toast.LENGTH_SHORT).show();
        } else {
            // Pictures for each effect live in their own folder named after the effect inside the
            // app's external files folder.
            this.effectDir = externalFilesDir.getPath() + File.separator + this.effectName;
            File file = new File(this.effectDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            this.pictureNumber = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_picture_number_" + this.effectName, 0);
            this.screenIndex = CoroutineSupport.loadScreenIndex(this, this.effectName);
            this.edgeIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_edge_" + this.effectName, 0);
            this.sizeIndex = CoroutineSupport.loadSizeIndex(this, this.effectName);
            ArrayList shapes = new ArrayList();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                // The default is "11;0;1" for cube_photo and "0" otherwise. Parts that do not
                // parse are skipped, so "3;x;5" gives [3, 5].
                String stored = defaultSharedPreferences.getString("pref_picture_effect_shape_" + this.effectName, TextUtils.equals(this.effectName, "cube_photo") ? "11;0;1" : "0");
                String[] parts = stored.split(";");
                for (int i = 0; i < parts.length; i++) {
                    try {
                        shapes.add(Integer.valueOf(Integer.parseInt(parts[i])));
                    } catch (Exception unused) {
                    }
                }
            } catch (Exception wrongType) {
                try {
                    shapes.add(Integer.valueOf(defaultSharedPreferences.getInt("pref_picture_effect_shape_" + this.effectName, 0)));
                } catch (Exception ignored) {
                    shapes.add(0);
                }
            }
            this.shapeIndexes = shapes;
            // Example on a 1080 px wide screen: disc 540, paper and bubbles 270, pendulums 216,
            // and cube_photo 712, since 712.8 is truncated.
            if (TextUtils.equals(this.effectName, "picture_disc")) {
                this.itemSize = (int) (this.screenWidth * 0.5f);
            } else if (TextUtils.equals(this.effectName, "picture_paper")) {
                this.itemSize = (int) (this.screenWidth * 0.25f);
            } else if (TextUtils.equals(this.effectName, "picture_bubbles")) {
                this.itemSize = (int) (this.screenWidth * 0.25f);
            } else if (TextUtils.equals(this.effectName, "pendulums")) {
                this.itemSize = (int) (this.screenWidth * 0.2f);
            } else if (TextUtils.equals(this.effectName, "cube_photo")) {
                this.itemSize = (int) (this.screenWidth * 0.66f);
                // An empty stored string parses to nothing, so cube_photo falls back to shape 11,
                // the square added only for it below.
                if (this.shapeIndexes.isEmpty()) {
                    this.shapeIndexes.add(11);
                }
            }
            this.styleItems = new ArrayList();
            // The picture limit is 12 for cube_photo, 5 for pendulums and 3 otherwise. It is used
            // as the style item's value, in the pick contract and in its result callback.
            int maxPictures = TextUtils.equals(this.effectName, "cube_photo") ? 12 : 3;
            if (TextUtils.equals(this.effectName, "pendulums")) {
                maxPictures = 5;
            }
            this.styleItems.add(new Item(R.drawable.ic_picture_cube_select, getResources().getString(R.string.more_string), "" + maxPictures));
            // registerForActivityResult has to be called during creation, before the activity is
            // started, which is why it runs here.
            this.pickLauncher = registerForActivityResult(new PickImageContract(maxPictures), new PickResultCallback(this, maxPictures));
            this.screenItems = new ArrayList();
            // Example with 3 screens and home index 1: the items are all screens, screen 1, home,
            // and screen 3. Non-home screens use a three-string constructor built from the title,
            // the zero-based index and the one-based number.
            this.screenItems.add(new Item(R.drawable.ic_screen_all, getResources().getString(R.string.picture_effect_all_screen), "-2"));
            for (int screen = 0; screen < this.screenCount; screen++) {
                Item screenItem;
                if (screen == this.homePageIndex) {
                    screenItem = new Item(R.drawable.ic_screen_home, getResources().getString(R.string.picture_effect_home_screen), "-1");
                } else {
                    int number = screen + 1;
                    String title = getResources().getString(R.string.picture_effect_screen, Integer.valueOf(number));
                    screenItem = new Item(title, "" + screen, "" + number);
                }
                this.screenItems.add(screenItem);
            }
            this.sizeItems = new ArrayList();
            this.sizeItems.add(new Item(R.drawable.ic_size_small, getResources().getString(R.string.picture_effect_size_small), "0"));
            this.sizeItems.add(new Item(R.drawable.ic_size_medium, getResources().getString(R.string.picture_effect_size_medium), "1"));
            this.sizeItems.add(new Item(R.drawable.ic_size_large, getResources().getString(R.string.picture_effect_size_large), "2"));
            // Ensures sEdgeItems exists before the edge adapter is built from it.
            loadEdgeItems(this);
            this.shapeItems = new ArrayList();
            // Square, value "11", exists only for cube_photo and comes first, so that row has 12
            // shapes instead of 11.
            if (TextUtils.equals(this.effectName, "cube_photo")) {
                this.shapeItems.add(new Item(R.drawable.ic_picture_mask_square, getResources().getString(R.string.picture_effect_shape_square), "11"));
            }
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_round, getResources().getString(R.string.picture_effect_shape_round), "0"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_heart, getResources().getString(R.string.picture_effect_shape_heart), "1"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_star, getResources().getString(R.string.picture_effect_shape_star), "2"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_quadrilateral, getResources().getString(R.string.picture_effect_shape_quadrilateral), "3"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_egg, getResources().getString(R.string.picture_effect_shape_egg), "4"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_apple, getResources().getString(R.string.picture_effect_shape_apple), "5"));
            // Shapes 6 to 10 have empty titles.
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_6, "", "6"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_7, "", "7"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_8, "", "8"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_9, "", "9"));
            this.shapeItems.add(new Item(R.drawable.ic_picture_mask_10, "", "10"));
            String styleKey = TextHelper.appendToString(new StringBuilder(), this.pictureNumber, "");
            // Each option adapter gets a key derived from the loaded index together with its item
            // list. Its listener object holds this activity.
            PictureEffectSettingAdapter styleSelectAdapter = new PictureEffectSettingAdapter(styleKey, this.styleItems);
            this.styleAdapter = styleSelectAdapter;
            styleSelectAdapter.setOnItemClickListener(new ItemSelectListener(this, 0));
            String screenKey = TextHelper.appendToString(new StringBuilder(), this.screenIndex, "");
            PictureEffectSettingAdapter screenSelectAdapter = new PictureEffectSettingAdapter(screenKey, this.screenItems);
            this.screenAdapter = screenSelectAdapter;
            screenSelectAdapter.setOnItemClickListener(new ScreenSelectListener(this));
            PictureEffectSettingAdapter edgeSelectAdapter = new PictureEffectSettingAdapter(TextHelper.appendToString(new StringBuilder(), this.edgeIndex, ""), sEdgeItems);
            this.edgeAdapter = edgeSelectAdapter;
            edgeSelectAdapter.setOnItemClickListener(new EdgeSelectCallback(2, this));
            PictureEffectSettingAdapter sizeSelectAdapter = new PictureEffectSettingAdapter(TextHelper.appendToString(new StringBuilder(), this.sizeIndex, ""), this.sizeItems);
            this.sizeAdapter = sizeSelectAdapter;
            sizeSelectAdapter.setOnItemClickListener(new SizeSelectCallback(4, this));
            // The shape row marks the first stored shape; a pick replaces shapeIndexes' content.
            PictureEffectSettingAdapter shapeSelectAdapter = new PictureEffectSettingAdapter(
                    "" + (this.shapeIndexes.isEmpty() ? 0 : this.shapeIndexes.get(0)), this.shapeItems);
            this.shapeAdapter = shapeSelectAdapter;
            shapeSelectAdapter.setOnItemClickListener(new ItemSelectListener(this, 1));
            this.pictureItems = new ArrayList();
            this.pendingPictures = new ArrayList();
            String[] previewPaths = CoroutineSupport.loadPreviewPaths(this, this.effectName);
            ArrayList previewItems = this.pictureItems;
            // This list is the one just created, so the clear branch always runs. The same
            // instance is passed to the background loader.
            if (previewItems == null) {
                previewItems = new ArrayList();
            } else {
                previewItems.clear();
            }
            this.savedPictures = new ArrayList();
            // The dialog is shown first, then the task that receives it starts. effectParams is
            // read next on this thread, before updatePreview uses it.
            AlertDialog loadingDialog = showLoadingDialog();
            TaskRunner.execute(new IndexedRunnable(3, this, previewPaths, loadingDialog, previewItems));
            this.effectParams = CoroutineSupport.loadEffectParams(this, this.effectName);
        }
        // Runs whether or not external storage was available, so the previews always get the
        // original item first.
        this.glSurfaceView = (LiveEffectGLSurfaceView) findViewById(R.id.glsurface_view);
        this.surfaceView = (LiveEffectSurfaceView) findViewById(R.id.surface_view);
        this.glSurfaceView.setLiveEffectItem(this.effectItem);
        this.surfaceView.setLiveEffectItem(this.effectItem);
        // Replaces the original item with a customized copy for picture particle and Newton cradle
        // effects.
        updatePreview();
        this.sizeContainer = findViewById(R.id.size_container);
        this.edgeContainer = findViewById(R.id.edge_container);
        this.shapeContainer = findViewById(R.id.shape_container);
        this.shapeStrokeContainer = findViewById(R.id.display_shape_stroke);
        this.styleRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_style);
        this.screenRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_screen);
        this.edgeRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_edge);
        this.sizeRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_size);
        this.shapeRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_shape);
        this.strokeRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_shape_stroke);
        this.styleRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.styleRecyclerView.setAdapter(this.styleAdapter);
        this.screenRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.screenRecyclerView.setAdapter(this.screenAdapter);
        // picture_disc shows only the edge grid among the extra options. Paper, bubbles, pendulums
        // and cube_photo hide the edge grid and show size and shape. Any other name configures
        // only the style and screen grids.
        if (TextUtils.equals(this.effectName, "picture_disc")) {
            this.sizeContainer.setVisibility(View.GONE);
            this.shapeContainer.setVisibility(View.GONE);
            this.edgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            this.edgeRecyclerView.setAdapter(this.edgeAdapter);
        } else if (TextUtils.equals(this.effectName, "picture_paper") || TextUtils.equals(this.effectName, "picture_bubbles") || TextUtils.equals(this.effectName, "pendulums") || TextUtils.equals(this.effectName, "cube_photo")) {
            this.edgeContainer.setVisibility(View.GONE);
            this.sizeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            this.sizeRecyclerView.setAdapter(this.sizeAdapter);
            this.shapeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            this.shapeRecyclerView.setAdapter(this.shapeAdapter);
            // Moves the shape and stroke containers to child positions 3 and 4 of their shared
            // parent, so the stroke row sits directly after the shape row. The parent needs at
            // least three other children for these indexes.
            if (TextUtils.equals(this.effectName, "cube_photo")) {
                this.shapeStrokeContainer.setVisibility(View.VISIBLE);
                ViewGroup viewGroup = (ViewGroup) this.shapeStrokeContainer.getParent();
                viewGroup.removeView(this.shapeContainer);
                viewGroup.removeView(this.shapeStrokeContainer);
                viewGroup.addView(this.shapeContainer, 3);
                viewGroup.addView(this.shapeStrokeContainer, 4);
                // Two constructor forms are used: an int first argument with one color, and stops
                // 0 and 1 with two colors. The entries are added in display order.
                ArrayList strokes = this.strokeShaders;
                strokes.add(new StrokeShader(0, new int[]{-16777216}));
                strokes.add(new StrokeShader(0, new int[]{-35139}));
                strokes.add(new StrokeShader(0, new int[]{-12301855}));
                strokes.add(new StrokeShader(0, new int[]{-9209601}));
                strokes.add(new StrokeShader(0, new int[]{-9510588}));
                strokes.add(new StrokeShader(0, new int[]{-9192961}));
                strokes.add(new StrokeShader(0, new int[]{-596166}));
                strokes.add(new StrokeShader(0, new int[]{-37009}));
                strokes.add(new StrokeShader(0, new int[]{-2014397}));
                strokes.add(new StrokeShader(0, new int[]{-9959231}));
                strokes.add(new StrokeShader(0, new int[]{-16722204}));
                strokes.add(new StrokeShader(0, new int[]{-3815995}));
                strokes.add(new StrokeShader(0, new int[]{-2105089}));
                strokes.add(new StrokeShader(3, new int[]{-2105089}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-40338, -16783}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-1128029, -1088865}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-4500111, -997707}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-4418106, -8534836}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-5064258, -13680558}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-10383128, -5783576}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-11689272, -9981329}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-2507082, -16609631}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-9963052, -27308}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-15872604, -3998508}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-15182758, -920907}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-457985, -16720930}));
                strokes.add(new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{-25954, -596155}));
                strokes.add(new StrokeShader(4, new int[]{-2105089}));
                // 28 stroke entries in 7 columns make 4 full rows.
                this.strokeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
                // The adapter receives this activity rather than the shader list.
                this.strokeRecyclerView.setAdapter(new MultiAdapter(2, this));
                this.strokeRecyclerView.addItemDecoration(new SpacingDecoration(this, 0));
            }
        }
        // Buttons are wired last, after the preview and option grids are set up.
        this.doneButton = findViewById(R.id.done);
        this.cancelButton = findViewById(R.id.cancel);
        this.doneButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onDestroy() {
        // Both previews are released after super.onDestroy(), each only when not null.
        super.onDestroy();
        LiveEffectSurfaceView liveEffectSurfaceView = this.surfaceView;
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.destroy();
        }
        LiveEffectGLSurfaceView liveEffectGLSurfaceView = this.glSurfaceView;
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.destroy();
        }
    }

    @Override // android.app.Activity
    public final void onPause() {
        // Unlike onDestroy, these calls have no null checks, so they rely on onCreate having found
        // both views.
        this.surfaceView.onPause();
        this.glSurfaceView.onPause();
        super.onPause();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onResume() {
        // The previews resume after the superclass, mirroring onPause, which pauses them before
        // calling super.
        super.onResume();
        this.surfaceView.onResume();
        this.glSurfaceView.onResume();
    }
}
