/*
 * Shows a full-screen preview of one 3D parallax wallpaper passed in the launching intent, lets
 * the user tune its X and Y sensitivity with two seek bars, and offers an Apply button. onCreate
 * picks one of two loading paths by the wallpaper's id. Id 1001 saves the bean's image URLs as the
 * "picPreURL" preference list and shows the GL view. Any other id downloads the wallpaper file
 * into the app's external files directory behind a cancellable loading dialog. Whether the
 * wallpaper counts as applied is judged by isSetByThisApp plus the stored "WALLPAPER_SET_TYPE",
 * which onResume records after a pending set succeeds.
 */
package com.evmeria.store;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.PreviewGLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import newer.galaxy.note.launcher.R;

import unnamed.ClickHandler;
import unnamed.Constants;
import unnamed.DialogHolder;
import unnamed.CancelListener;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.DownloadTask;
import unnamed.HostRef;
import unnamed.LoadingDialog;
import unnamed.RunnableTask;
import unnamed.SensitivityXListener;
import unnamed.SensitivityYListener;
import unnamed.ThemeHelper;
import unnamed.WidgetGroup;
import unnamed.WallpaperBean;
import unnamed.WallpaperStore;

public class Wallpaper3dPreview extends AppCompatActivity {
    public TextView applyButton;
    public SharedPreferences prefs;
    public WallpaperBean wallpaperBean;
    /**
     * True while a set attempt awaits its result; onResume clears it and checks the outcome for
     * non-internal wallpapers, and onDestroy leaves "picPreURL" untouched while it is true.
     */
    public boolean pendingSet;
    /**
     * Copied from the store screen's static flag and forced true for two fixed package names; when
     * true, the "picPreURL" list present at start is kept in previewUrls and written back on exit.
     */
    public boolean internalWallpaper;
    public PreviewGLSurfaceView glView;
    public ImageView backgroundImage;
    /**
     * Parallax sensitivity read from preferences with a default of 0.5; the seek bars show it on a
     * 0 to 20 scale.
     */
    public float sensitivityX;
    public float sensitivityY;
    public SeekBar sensitivityXBar;
    public SeekBar sensitivityYBar;
    public WallpaperManager wallpaperManager;
    /**
     * The bean's id, stored as "WALLPAPER_TYPE" at start and compared with "WALLPAPER_SET_TYPE" to
     * decide whether this wallpaper is already applied.
     */
    public int wallpaperType;
    public Context appContext;
    /**
     * Scratch copy of the bean's image URLs for id 1001, written out as "picPreURL".
     */
    public ArrayList wallpaperList;
    /** The downloaded wallpaper archive; Apply hands it to setWallpaper. */
    public File wallpaperFile;

    /**
     * Snapshot of "picPreURL" taken in onCreate before a 1001 preview overwrites it; filled only
     * for internal wallpapers.
     */
    public final ArrayList previewUrls;
    /**
     * Used as a Handler: onCreate posts the delayed preview task on it and passes it to the
     * download task.
     */
    public final WallpaperStore handler;
    public DialogHolder loadingDialog;
    /**
     * The running download, kept so onDestroy can cancel it.
     */
    public DownloadTask loadTask;

    public Wallpaper3dPreview() {
        wallpaperList = new ArrayList();
        pendingSet = false;
        wallpaperBean = null;
        handler = new WallpaperStore(this, 2);
        previewUrls = new ArrayList();
    }

    /**
     * With AppFlags.liveCheck the service's static running flag decides; otherwise the system's
     * current live wallpaper must belong to this package.
     */
    public static boolean isSetByThisApp(Context context, WallpaperManager manager) {
        if (AppFlags.liveCheck) {
            return LiveWallpaperService.isRunning;
        } else {
            // getWallpaperInfo returns null while a static image wallpaper is set, which yields
            // false here.
            WallpaperInfo info = manager.getWallpaperInfo();
            return info != null && info.getPackageName().equals(context.getPackageName());
        }
    }

    /**
     * Only the running LiveWallpaperService can take a new wallpaper without the system picker: it
     * reloads the "picURL" layers on the "setWallpaper" broadcast that follows. Otherwise, or with no
     * downloaded file, false sends the caller to the picker.
     */
    public static boolean setWallpaper(Context context, File file) {
        // The checks short-circuit left to right, so a null or missing file returns false before
        // the WallpaperManager is consulted.
        return file != null && file.exists() && isSetByThisApp(context, WallpaperManager.getInstance(context));
    }

    /** Setting failed: tells the user to pick this wallpaper, then runs the task that opens the picker. */
    public static void handleSetFailure(Wallpaper3dPreview preview, Runnable openPicker) {
        WidgetGroup.makeText(preview.appContext, preview.getString(R.string.wallpaper3d_choose_in_picker), Toast.LENGTH_LONG).show();
        openPicker.run();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_preview_view);
        prefs = PreferenceManager.getDefaultSharedPreferences((Context) this);
        appContext = getApplicationContext();
        wallpaperManager = WallpaperManager.getInstance(appContext);
        glView = findViewById(R.id.glsurface_view);
        // Only a WallpaperBean extra is accepted; any other value leaves wallpaperBean null.
        Object wallpaperBeanObj = getIntent().getExtras().get("WallpaperBean");
        if (wallpaperBeanObj instanceof WallpaperBean) {
            wallpaperBean = (WallpaperBean) wallpaperBeanObj;
        }
        wallpaperType = wallpaperBean.id;
        // commit writes the type synchronously rather than in the background as apply would.
        prefs.edit().putInt("WALLPAPER_TYPE", wallpaperType).commit();
        sensitivityX = PreferenceManager.getDefaultSharedPreferences((Context) this).getFloat(
                "parallax_wallpaper_sensitivity_x", 0.5f);
        sensitivityY = PreferenceManager.getDefaultSharedPreferences((Context) this).getFloat(
                "parallax_wallpaper_sensitivity_y", 0.5f);
        sensitivityXBar = findViewById(R.id.sensitivityX);
        sensitivityYBar = findViewById(R.id.sensitivityY);
        sensitivityXBar.setMax(20);
        // The stored 0..1 value maps onto 20 steps and truncates: 0.5 gives progress 10, 0.37
        // gives 7, while the GL view gets the exact float.
        sensitivityXBar.setProgress((int) (sensitivityX * 20.0f));
        glView.setSensitivityX(sensitivityX);
        sensitivityXBar.setOnSeekBarChangeListener(new SensitivityXListener(5, this));
        sensitivityYBar.setMax(20);
        sensitivityYBar.setProgress((int) (sensitivityY * 20.0f));
        glView.setSensitivityY(sensitivityY);
        sensitivityYBar.setOnSeekBarChangeListener(new SensitivityYListener(5, this));
        View saveButton = findViewById(R.id.save);

        internalWallpaper = wallpaper3dStoreMain.internalWallpaper;
        if (TextUtils.equals(
                (CharSequence) getPackageName(), (CharSequence) "launcher.d3d.launcher") ||
                TextUtils.equals(
                        (CharSequence) getPackageName(), (CharSequence) "launcher.d3d.effect.launcher")) {
            internalWallpaper = true;
        }
        if (internalWallpaper) {
            // Keeps what "picPreURL" holds now, so onDestroy can put it back after a 1001 preview
            // below replaces it.
            AppUtils.loadList(previewUrls, prefs, "picPreURL");
        }
        if (wallpaperBean != null) {
            int type = wallpaperBean.id;
            final Handler handler = this.handler;
            // Id 1001 needs no download: the bean's URLs are saved as "picPreURL" before the GL
            // view is shown and the 500 ms delayed task is posted.
            if (type == 1001) {
                // Clearing first leaves only this bean's URLs in the list that gets saved.
                wallpaperList.clear();
                wallpaperList.addAll(wallpaperBean.imageUrls);
                AppUtils.saveList(wallpaperList, prefs, "picPreURL");
                glView.setVisibility(View.VISIBLE);
                handler.postDelayed(new RunnableTask(15, this), 500L);
            } else {
                // getExternalFilesDir returns null when shared storage is unavailable, which ends
                // in the toast instead of a download.
                File externalDir = getExternalFilesDir((String) null);
                if (externalDir != null) {
                    this.loadingDialog = new DialogHolder(this);
                    {
                        final DialogHolder dialog = this.loadingDialog;
                        String titleText = "Loading";
                        TextView titleView = dialog.titleView;
                        if (titleView != null) {
                            titleView.setText(titleText);
                        }
                        // A failure to show the dialog is ignored so the download still starts.
                        try {
                            dialog.dialog.show();
                        } catch (Exception ignored) {
                            // ignored exception
                        }
                        DialogHolder dialogHolder = this.loadingDialog;
                        CancelListener cancelListener = new CancelListener(this);
                        LoadingDialog loadingDialog = dialogHolder.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.setOnCancelListener(cancelListener);
                        }
                    }
                    String downloadUrl = wallpaperBean.url;
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(externalDir.getPath());
                    pathBuilder.append(File.separator);
                    String fileName = Constants.FILE_NAME;
                    pathBuilder.append(fileName);
                    // The target path is the same for every wallpaper: the external files
                    // directory joined with Constants.FILE_NAME.
                    String localPath = pathBuilder.toString();
                    String wallpaperName = wallpaperBean.name;
                    DialogHolder dialog = this.loadingDialog;
                    // The task gets the URL, target path, display name, this activity's handler
                    // and the dialog holder; loadTask keeps a reference for cancellation in
                    // onDestroy.
                    DownloadTask downloadTask = new DownloadTask(0);
                    ArrayList itemList = new ArrayList();
                    downloadTask.items = itemList;
                    downloadTask.url = downloadUrl;
                    downloadTask.savePath = localPath;
                    downloadTask.fileName = wallpaperName;
                    downloadTask.handler = handler;
                    downloadTask.holder = dialog;
                    loadTask = downloadTask;
                    downloadTask.execute(new Void[0]);
                } else {
                    WidgetGroup.makeText(appContext, "SD Card not ready", Toast.LENGTH_SHORT).show();
                }
            }
            backgroundImage = findViewById(R.id.background_image);
            WallpaperBean wallpaperBean = this.wallpaperBean;
            // A bundled drawable named by drawableName is used only for id 1001 without a preview
            // URL; every other case loads previewUrl through Glide.
            if (TextUtils.isEmpty(wallpaperBean.previewUrl) && wallpaperBean.id == 1001) {
                String imageName = wallpaperBean.drawableName;
                int resId = appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName());
                // getIdentifier returns 0 when no drawable has that name; the image view is still
                // made visible, just without a new image.
                if (resId != 0) {
                    backgroundImage.setImageResource(resId);
                }
                backgroundImage.setVisibility(View.VISIBLE);
            } else {
                Glide.with(appContext).load(wallpaperBean.previewUrl).into(backgroundImage);
            }
            applyButton = findViewById(R.id.set_button);
            applyButton.setText("Apply");
            applyButton.setOnClickListener(new ClickHandler(26, this));
            // Applied means this app's live wallpaper is active and the last type recorded as set
            // equals this one; the -1 default applies when nothing has been recorded yet.
            if (isSetByThisApp(appContext, wallpaperManager)) {
                int storedType = prefs.getInt("WALLPAPER_SET_TYPE", -1);
                if (wallpaperType == storedType) {
                    showApplied();
                }
            }
        }
        View rootView = getWindow().getDecorView();
        HostRef hostRef = new HostRef((Object) this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, hostRef);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The GL view is released and a download still running is cancelled with interruption.
        glView.release();
        AsyncTask task = loadTask;
        if (task != null && !task.isCancelled()) {
            loadTask.cancel(true);
        }
        // Restores the list captured in onCreate unless a set is pending; with an empty snapshot
        // AppUtils.clearAll runs instead.
        if (internalWallpaper) {
            if (!pendingSet) {
                if (previewUrls.size() > 0) {
                    AppUtils.saveList(previewUrls, prefs, "picPreURL");
                } else {
                    AppUtils.clearAll(this);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        glView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        glView.onResume();
        super.onResume();
        // A pending set for a non-internal wallpaper is checked once here: pendingSet is cleared
        // first so later resumes skip the check, and only a confirmed set records
        // "WALLPAPER_SET_TYPE", which onCreate compares on the next visit.
        if (!internalWallpaper && pendingSet) {
            pendingSet = false;
            if (isSetByThisApp(this, wallpaperManager)) {
                WidgetGroup.makeText(this, "set wallpaper successfully", Toast.LENGTH_SHORT).show();
                prefs.edit().putInt("WALLPAPER_SET_TYPE", wallpaperBean.id).commit();
                showApplied();
            }
        }
    }

    public final void showApplied() {
        // The lock-screen clear exists only from API 24; an IOException is just logged and the
        // button still switches to Applied.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // 2 is the lock screen flag
                wallpaperManager.clear(2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        View viewButton = applyButton;
        // applyButton is assigned only when a bean was present, hence the null check; removing the
        // listener keeps Apply from running again.
        if (viewButton != null) {
            viewButton.setBackground(getResources().getDrawable(R.drawable.applied_corner_view));
            applyButton.setText("Applied");
            applyButton.setOnClickListener(null);
        }
    }
}
