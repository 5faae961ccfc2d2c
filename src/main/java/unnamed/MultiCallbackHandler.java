/*
 * Implements many one-method callback interfaces in one class. Each instance carries a kind number
 * and a target object, and every interface method casts target to the type it needs, usually
 * delegating to a static helper or a method of that object. Methods shared by several targets
 * switch on kind to pick the cast and helper, so an instance only works through the interface
 * matching its target. The transport path runs sendTransportRequest into postRequest, which posts
 * a gzip-compressed JSON batch and maps connection, encoding and HTTP outcomes to a
 * TransportResponse.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.Preference;
import androidx.work.impl.WorkDatabase;

import com.diywallpaper.DIYWallpaperCropperActivity;
import com.diywallpaper.DiyWallpaperEdit;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherModel;
import com.quadevia.launcher.setting.fragment.DesktopPreFragment;
import com.quadevia.launcher.setting.fragment.LauncherSettingFragment;
import com.quadevia.launcher.welcomeguide.LauncherLoadingTermsView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchView;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.fragment.TextureBottomSheetFragment;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.fragment.MineTabFragment;
import com.welrovan.theme.store.fragment.ThemeTabFragment;
import com.welrovan.theme.store.fragment.WallpaperTabFragment;
import com.midelor.ToolbarActivity;
import com.weather.widget.LiuDigtalClock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiCallbackHandler implements LauncherModel.CallbackTask, ActivityResultHandler, DragHandleAction, DoubleTransform, ThrowingSupplier, ObjectFactory, PreferenceClickListener, UploadTask, LauncherLoadingTermsView.OnCompleteListener, ImagePathCallback, PreferenceChangeListener, OpenHelperFactory, InsetsListener, PaddingInsetsListener, SliderValueListener, TouchExplorationListener, ContentCommitListener, com.ironsource.c0, IoRunnable {

    /**
     * Selects the branch in methods shared by several targets, for example 26 in a and 4, 7 and 9
     * in handleActivityResult. Methods without a switch ignore it.
     */
    public final int kind;
    /**
     * The object every method acts on. Its runtime type must match the method that is called,
     * otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public MultiCallbackHandler(int kind, Object target) {this.kind = kind; this.target = target; }

    @Override
    public com.ironsource.z a(com.ironsource.a0 request, com.ironsource.g0 complete) {
        // Kind 26 delegates to ho.m and any other kind to l6.m, each receiving target, request and
        // complete.
        switch (kind) {
        case 26:
            return com.ironsource.ho.m((com.ironsource.ho) target, request, complete);
        default:
            return com.ironsource.l6.m((com.ironsource.l6) target, request, complete);
        }
    }

    @Override
    public final boolean isHandleEnabled(View target) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        int initState = BottomSheetDragHandleView.j;
        // The view passed in is not consulted; the answer comes solely from the handle stored in
        // target.
        return handleView.c();
    }

    @Override
    public void back(String imgpath) {
        // Hands the picked image path to LiuDigtalClock.applyImagePath, with target as the clock.
        LiuDigtalClock.applyImagePath((LiuDigtalClock) target, imgpath);
    }

    @Override
    public final void handleActivityResult(Object uri) {

        // Kinds 4 and 9 expect an ActivityResult, while kind 7 and the default expect a Uri that
        // may be null.
        switch (kind) {
        case 4 -> ComposeWidgetView.handleActivityResult((ComposeWidgetView) target, (ActivityResult) uri);
        case 7 -> {
            DiyWallpaperEdit activity = (DiyWallpaperEdit) target;
            Uri selectedImage = (Uri) uri;
            int initState = DiyWallpaperEdit.sInitState;
            // A null Uri leaves the activity untouched and starts nothing.
            if (selectedImage != null) {
                Intent intent = new Intent(activity, DIYWallpaperCropperActivity.class);
                intent.setData(selectedImage);
                try {
                    // Request code 301 is what the activity receives back with the cropper's
                    // result.
                    activity.startActivityForResult(intent, 301);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(activity, "No Gallery app found", Toast.LENGTH_SHORT);
                    // The toast goes through UnlockKeys.patchToast only on API levels 24 and 25;
                    // other levels show it as built.
                    if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                        UnlockKeys.patchToast(toast);
                    }
                    toast.show();
                }
            }
        }
        case 9 -> EditInfoActivity.handleActivityResult((EditInfoActivity) target, (ActivityResult) uri);
        default -> {
            MainActivity activity = (MainActivity) target;
            Uri uri0 = (Uri) uri;
            int initState = MainActivity.sInitState;

            if (uri0 != null) {
                // Read and write grants are persisted before the Uri is saved, so a
                // SecurityException from takePersistableUriPermission leaves the preference
                // unchanged.
                int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                activity.getContentResolver().takePersistableUriPermission(uri0, flags);
                SharedPreferences prefs = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                prefs.edit().putString("icon_studio_dir_uri", uri0.toString()).apply();
            }
            break;
        }
        }
    }

    @Override
    public DatabaseOpenHelper createWorkerConfig(OpenHelperConfig executor) {
        return ((WorkDatabase.Companion) null).a((Context) this.target, executor);
    }

    public TransportResponse sendTransportRequest(TransportRequest request) throws IOException {
        // Uses target as the backend. IOExceptions from opening the connection or reading the
        // response code propagate to the caller.
        return postRequest((TransportBackend) target, request);
    }

    @Override
    public Object execute() {
        LocalEventStore store = (LocalEventStore) target;
        int initState = MetricsReport.sInitState;
        // The builder starts with no window, an empty log-source list, no global metrics and an
        // empty namespace, and is handed to the cursor reader together with map.
        MetricsBuilder builder = new MetricsBuilder(4, false);
        builder.window = null;
        builder.logSourceMetrics = new ArrayList<>();
        builder.globalMetrics = null;
        builder.appNamespace = "";
        HashMap map = new HashMap<>();
        SQLiteDatabase database = store.getDatabase();
        // The query runs inside a transaction that is marked successful only after the reader
        // returns. endTransaction in finally still closes it when reading throws, without marking
        // it successful.
        database.beginTransaction();
        MetricsReport report;
        try {
            report = (MetricsReport) LocalEventStore.tryWithCursor(
                    database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                    new DroppedEventsReader(store, map, builder));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return report;
    }

    @Override
    public final void execute(LauncherModel.Callbacks launcher) {
        // target must be an ArrayList and launcher must be a Launcher, or the casts throw.
        ArrayList widgets = (ArrayList) target;
        ((Launcher) launcher).bindAllWidgets(widgets);
    }

    @Override
    public WindowInsetsWrapper applyPaddingInsets(View v, WindowInsetsWrapper insets, PaddingState padding) {
        View paddedView = ((SearchView) target).g;
        // In a right-to-left layout start and end swap. With start 16 and end 8 under RTL, 8 is
        // added to the left inset and 16 to the right.
        boolean isRtl = ViewHelpers.isLayoutRtl(paddedView);
        int startPadding = isRtl ? padding.end : padding.start;
        int endPadding = isRtl ? padding.start : padding.end;
        // Only the horizontal system-window insets are added; top and bottom come from the saved
        // padding alone.
        paddedView.setPadding(insets.getSystemWindowInsetLeft() + startPadding, padding.top,
                insets.getSystemWindowInsetRight() + endPadding, padding.bottom);
        // The same insets are returned, so nothing is consumed here.
        return insets;
    }

    @Override
    public double computeScaledValue(double z) {
        // Kind 3 applies the ColorSpace transfer. Other kinds clamp the RgbSpace transfer result
        // to its range, so 1.2 with range 0 to 1 becomes 1.0.
        switch (kind) {
        case 3:
            ColorSpace colorSpace = (ColorSpace) target;
            return ColorSpaceHelper.applyTransfer(colorSpace, z);
        default:
            RgbSpace rgbSpace = (RgbSpace) target;
            return MathHelpers.coerceIn(rgbSpace.transferFunction.computeScaledValue(z), rgbSpace.minValue, rgbSpace.maxValue);
        }
    }

    @Override
    public Object newInstanceOrNull() {
        Constructor constructor = (Constructor) target;
        try {
            // A null varargs array calls the constructor with no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            ExceptionHelper.raise("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e.getCause());
            return null;
        } catch (IllegalAccessException e) {
            AccessHelper accessHelper = ReflectionUtils.accessHelper;
            ExceptionHelper.raise("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
            return null;
        }
    }

    public boolean commitContent(BlurScript inputContentInfoCompat, int flags, Bundle opts) {
        // Grant read access to the committed content first when requested
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoWrapper) inputContentInfoCompat.impl).requestPermission();
            } catch (Exception e) {
                // A failed permission request returns false before anything is built or committed.
                return false;
            }
            Parcelable inputContentInfo =
                    (Parcelable) ((ContentInfoWrapper) inputContentInfoCompat.impl).unwrap();
            // Copying keeps the caller's Bundle unmodified, and a null Bundle gets a fresh one to
            // hold the content info.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        // Below API 25, or when the low flag bit is clear, opts reaches setExtras exactly as
        // passed, possibly null.
        ClipData clip =
                new ClipData(
                        ((ContentInfoWrapper) inputContentInfoCompat.impl).getDescription(),
                        new ClipData.Item(((ContentInfoWrapper) inputContentInfoCompat.impl).getContentUri()));
        ContentPayloadBuilder payload = null;

            // API 31 and above build through PlatformContentPayloadBuilder; older levels fill
            // CompatContentPayloadBuilder's fields directly. Both use source 2.
            if (Build.VERSION.SDK_INT >= 31) {
                payload = new PlatformContentPayloadBuilder(clip, 2);
            } else {
                CompatContentPayloadBuilder compatBuilder = new CompatContentPayloadBuilder(0);
                compatBuilder.clip = clip;
                compatBuilder.source = 2;
                payload = compatBuilder;
            }
        payload.setLinkUri(((ContentInfoWrapper) inputContentInfoCompat.impl).getLinkUri());
        payload.setExtras(opts);

        // The method returns true only when performReceiveContent returns null for the built
        // payload.
        return ViewCompatHelper.performReceiveContent((AppCompatEditText) target, payload.build()) == null;
    }

    @Override
    public final void applyEditorSlider(String editorType, float value) {
        TextureBottomSheetFragment fragment = (TextureBottomSheetFragment) this.target;
        // Slider values are offset to centre on zero. Angle 270 gives rotation 90, and scale 75
        // gives (75 - 50) / 100 = 0.25. Opacity passes through unchanged, and unknown editor types
        // do nothing.
        switch (editorType) {
        case "angle":
            float rotation = value - 180.0f;
            fragment.getEditingItem().setRotation(rotation);
            return;
        case "opacity":
            fragment.getEditingItem().getFill().setOpacity(value);
            return;
        case "scale":
            float scaleOffset = value - 50.0f;
            fragment.getEditingItem().setScale(scaleOffset / 100.0f);
            return;
        default:
            return;
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        ToolbarActivity.applyWindowInsets((ToolbarActivity) target, v, insets);
        // The helper's result is not used; the incoming insets are returned unchanged.
        return insets;
    }

    @Override
    public void onComplete() {

        // Kind 17 reloads MineTabFragment, 21 reloads ThemeTabFragment and any other kind reloads
        // WallpaperTabFragment, each from page 0.
        switch (kind) {
        case 17 -> {
            ((MineTabFragment) target).loadPage(0);
        }

        case 21 -> {
            ((ThemeTabFragment) target).loadPage(0);
        }

        default -> {
            ((WallpaperTabFragment) target).loadPage(0);
        }
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        rounded.corners.roundcorner.MainActivity activity = (rounded.corners.roundcorner.MainActivity) target;
        int initState = rounded.corners.roundcorner.MainActivity.sInitState;
        int colorInt = CornerSettings.getCornerColor(activity.getApplicationContext());
        Integer num = (Integer) obj;
        int argbInt = num.intValue();

        // An unchanged colour returns early without writing or refreshing the corners.
        if (colorInt == argbInt) return true;
        Context context = activity.getApplicationContext();
        // commit() writes synchronously, so the new colour is stored before the corner controller
        // update runs.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("pref_corner_color", argbInt)
                .commit();
        activity.cornerController.update(false, false, true);
        // Returning true accepts the change whether or not a write happened.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {


        // Kind 6 goes to DesktopPreFragment and any other kind to LauncherSettingFragment, whose
        // boolean becomes the result.
        switch (kind) {
            case 6 -> {
                return DesktopPreFragment.handlePreferenceClick((DesktopPreFragment) target, preference);
            }

            default -> {
                return LauncherSettingFragment.handlePreferenceClick((LauncherSettingFragment) target, preference);
            }
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        PopupWindowHolder holder = (PopupWindowHolder) this.target;
        TextView textView = holder.inputTextView;
        // Only an existing text view with input type 0 leads to a change; any other input type
        // returns early.
        if (textView != null) {
            if (textView.getInputType() != 0) return;
            View divider = holder.endIconView;
            // Enabled touch exploration hides endIconView from accessibility; disabled sets 1,
            // IMPORTANT_FOR_ACCESSIBILITY_YES.
            int mode = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : 1;
            WeakHashMap weakHashMap = ViewCompatHelper.sViewMap;
            divider.setImportantForAccessibility(mode);
        }
    }

    @Override
    public void run() throws IOException {
        ((CloseableResource) target).close();
    }

    private TransportResponse postRequest(TransportBackend backend, TransportRequest request) throws IOException {
        URL url = (URL) request.url;
        if (Log.isLoggable(SharedUtils.logTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }

        HttpURLConnection connection0 = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection0.setConnectTimeout(30000);
        connection0.setReadTimeout(backend.readTimeout);
        connection0.setDoOutput(true);
        // Redirects are not followed automatically; the 301, 302 and 307 branch below hands the
        // Location back instead.
        connection0.setInstanceFollowRedirects(false);
        connection0.setRequestMethod("POST");
        connection0.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection0.setRequestProperty("Content-Encoding", "gzip");
        connection0.setRequestProperty("Content-Type", "application/json");
        connection0.setRequestProperty("Accept-Encoding", "gzip");
        String key = (String) request.apiKey;
        // The API key header is sent only when a key is present.
        if (key != null) {
            connection0.setRequestProperty("X-Goog-Api-Key", key);
        }
        // Closing the gzip stream at the end of this block finishes the compressed body. The JSON
        // writer must be flushed before that, or buffered text would be lost.
        try (OutputStream output = connection0.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(output)) {
            EncoderHolder encoderHolder = backend.encoder;
            LogBatch payload = (LogBatch) request.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoderHolder.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
            encoderContext.encode(payload);
            encoderContext.finish();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            SharedUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (DataEncodingException | IOException e) {
            SharedUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // An IOException from reading the status is not caught here and propagates.
        int responseCode = connection0.getResponseCode();
        if (Log.isLoggable(SharedUtils.logTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        SharedUtils.logDebug("CctTransportBackend", "Content-Type: %s", connection0.getHeaderField("Content-Type"));
        SharedUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", connection0.getHeaderField("Content-Encoding"));
        // Codes other than 200 and the three redirects return with no URL and zero wait, so 503
        // yields (503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L);
            }

            try (InputStream inputStream = connection0.getInputStream()) {
                // The body is decompressed only when the server labels it gzip, and the parsed
                // nextRequestWaitMillis becomes the response's wait.
                try (InputStream inputStream2 = "gzip".equals(connection0.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextLong = ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
                    return new TransportResponse(responseCode, null, nextLong);
                }
            }
        } else {
            // Redirects hand the new location back to the caller
            String string = connection0.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(string), 0L);
        }
    }

}
