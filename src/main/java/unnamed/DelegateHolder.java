// The commented-out pieces need types and screens that this build does not have.
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;

/*
import androidx.compose.runtime.ParcelableSnapshotMutableState;
*/

import com.quadevia.H5game.game.Jumpone;
/*
import com.quadevia.launcher.allapps.AllAppsContainerView;
*/
import com.google.android.material.bottomsheet.BottomSheetBehavior;
/*
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.iconlib.edit.studio.bean.Background;
import com.iconlib.edit.studio.fragment.BackgroundShapeBottomSheetFragment;
import com.iconlib.edit.studio.fragment.LongShadowBottomSheetFragment;
import com.midelor.photoframe.CropPhotoActivity;
*/

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

/**
 * The behaviour depends on type. Each constructor stores a different object in delegate, and each
 * instance method casts delegate to the class it expects. Calling a method on a holder built for
 * another type therefore fails with ClassCastException.
 */
public class DelegateHolder
        /*
        implements
        MenuCallback,
        ImageSelectorCallback,
        AppsChangeListener,
        InsetsListener,
        TypefaceCallback,
        ScrollCallback,
        ValueListener,
        ErrorListener,
        OffsetListener,
        ProviderCallback,
        ImageCallback,
        ConfigListener */ {

    /**
     * Fixed at construction. onValueChanged treats 8 as the background-shape sheet and any other
     * value as the long-shadow sheet.
     */
    public final int type;

    public Object delegate;

    public static final Object LOCK = new Object();

    public static DelegateHolder instance;

    /**
     * Type 29 gets an ObjectArray of ShapeLayer with room for 16 entries, used by the pointer
     * methods. Every other type gets an ArrayHolder for putAll.
     */
    /*
    public DelegateHolder(int type) {
        this.type = type;
        switch (type) {
            case 29:
                this.delegate = new ObjectArray(new ShapeLayer[16]);
                return;
            default:
                this.delegate = ArrayHolder.create();
                return;
        }
    }
    */

    /**
     * Only type is set and delegate stays null, so no delegate-based method can be used on this
     * holder.
     */
    public DelegateHolder(int type, boolean unused) {
        this.type = type;
    }

    /*
    public DelegateHolder(int size, long duration) {
        this.type = 13;
        TimeUnit.MINUTES.getClass();
        TimedCache cache = new TimedCache(Scheduler.INSTANCE, size, duration);
        this.delegate = cache;
    }

    public DelegateHolder(ErrorHolder errorHolder, CacheOptions options) {
        this.type = 0;
        this.delegate = errorHolder;
    }
    */

    public DelegateHolder(Context context) {
        this.type = 1;
        this.delegate = WallpaperManager.getInstance(context.getApplicationContext());
    }

    public DelegateHolder(int type, Object obj) {
        this.type = type;
        this.delegate = obj;
    }

    /**
     * Type 27: the new ShaderSource is linked to the surface view, and buildShader fills in its
     * sources.
     */
    /*
    public DelegateHolder(MagicSurfaceView magicSurfaceView) {
        this.type = 27;
        ShaderSource shaderSource = new ShaderSource();
        this.delegate = shaderSource;
        shaderSource.surfaceView = magicSurfaceView;
    }
    */

    /**
     * Formats with Locale.US so %d always yields ASCII digits. Under some default locales
     * String.format uses other digit characters, which would break the generated GLSL names.
     */
    public static void appendFormat(StringBuilder sb, String format, Object... args) {
        sb.append(String.format(Locale.US, format, args));
    }

    /**
     * Creates one shared holder lazily under LOCK, so concurrent first calls cannot create two.
     * Later calls ignore both the context and the feature flag. Only the application context is
     * kept.
     */
    /*
    public static DelegateHolder getInstance(Context context) {
        DelegateHolder delegateHolder;
        synchronized (LOCK) {
            if (instance == null) {
                if (FeatureFlags.useModernImpl()) {
                    instance = new ModernDelegateHolder(context.getApplicationContext());
                } else {
                    instance = new DelegateHolder(context.getApplicationContext());
                }
            }
            delegateHolder = instance;
        }
        return delegateHolder;
    }
    */

    /**
     * Type 7: builds one row of CurveSegment for each interval between consecutive times. Row i
     * uses values[i] as start points and values[i + 1] as end points, read as (x, y) pairs. So
     * kinds needs times.length - 1 entries and values needs times.length rows. Kind 0 gives mode
     * 3, kinds 4 and 5 give themselves, and any other value keeps the previous mode. For example,
     * kinds {3, 3, 0} give modes 2, 1, 3.
     */
    /*
    public DelegateHolder(int[] kinds, float[] times, float[][] values) {
        this.type = 7;
        // For example, times {0, 0.5, 1} gives two rows.
        int length = times.length - 1;
        CurveSegment[][] segments = new CurveSegment[length][];
        // last mode chosen by kinds 1 to 3; kind 3 alternates it
        int arcMode = 1;
        int mode = 1;
        for (int i = 0; i < length; i++) {
            int kind = kinds[i];
            if (kind == 0) {
                mode = 3;
            } else if (kind == 1) {
                arcMode = 1;
                mode = arcMode;
            } else if (kind == 2) {
                arcMode = 2;
                mode = arcMode;
            } else if (kind == 3) {
                arcMode = arcMode == 1 ? 2 : 1;
                mode = arcMode;
            } else if (kind == 4) {
                mode = 4;
            } else if (kind == 5) {
                mode = 5;
            }
            float[] row = values[i];
            // A row of 4 values makes 2 segments, one for each (x, y) pair.
            CurveSegment[] rowSegments = new CurveSegment[(row.length / 2) + (row.length % 2)];
            for (int j = 0; j < rowSegments.length; j++) {
                int offset = j * 2;
                rowSegments[j] = new CurveSegment(mode, times[i], times[i + 1], values[i][offset], values[i][offset + 1], values[i + 1][offset], values[i + 1][offset + 1]);
            }
            segments[i] = rowSegments;
        }
        this.delegate = segments;
    }

    @Override
    public void onCloseMenu(MenuBase menuBase, boolean allMenusClosing) {
        // A closing submenu also closes its whole root menu before the presenter's callback is
        // told.
        if (menuBase instanceof MenuItemHolder) {
            ((MenuItemHolder) menuBase).parentMenu.getRootMenu().close(false);
        }
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.delegate;
        MenuCallback menuCallback = presenter.e;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuBase, allMenusClosing);
        }
    }

    @Override
    public void onImageSelected(Uri uri) {
        // A null uri is ignored, so the result host only ever receives a non-null uri.
        if (uri != null) {
            PhotoHost photoHost = (PhotoHost) this.delegate;
            photoHost.resultHost.onImageSelectorResultCompat(uri);
        }
    }

    @Override
    public void back(String str) {
        // Every listener must be an AllAppsContainerView, or this cast throws ClassCastException.
        // The string argument is not used.
        Iterator it = ((ArrayList) ((ContextHolder) this.delegate).listeners).iterator();
        while (it.hasNext()) {
            AllAppsContainerView allAppsContainerView = (AllAppsContainerView) ((AppListener) it.next());
            allAppsContainerView.onAppInstallChange();
        }
    }

    @Override
    public void onResult(Object obj) {
        Uri uri = (Uri) obj;
        CropPhotoActivity activity = (CropPhotoActivity) this.delegate;
        // Nothing happens unless a CropHost is registered for this activity and that CropHost has
        // a callback.
        CropHost cropHost = (CropHost) CallbackRegistry.CALLBACKS.get(activity);
        if (cropHost != null) {
            ImageCallback imageCallback = cropHost.callback;
            if (imageCallback != null) {
                imageCallback.onImageSelected(uri);
            }
        }
    }
    */

    /*
    @Override
    */
    @JavascriptInterface
    public void onTriggered() {
        ((Jumpone) this.delegate).restart();
    }

    /*
    @Override
    */
    public void onStateChanged(int state) {
    }

    /*
    @Override
    */
    public void onSelected(int position) {
    }

    /*
    @Override
    */
    public void onProgress(int position, float progress) {
    }

    /** Generates the vertex and fragment shader sources for the current surfaces and lights. */
    /*
    public ShaderSource buildShader() {
        // N in u_surfaceN_, u_sN_shininess, u_lightN_ and the other names is the index in the
        // surfaces or lights list. Values must be bound under these same names.
        StringBuilder vertexSb = new StringBuilder("attribute vec3 a_position;\nattribute vec4 a_color;\nattribute vec3 a_normal;\nattribute vec2 a_tex_coord;\nuniform vec3 u_camera;\nuniform mat4 u_m_matrix;\nuniform mat4 u_mvp_matrix;\nuniform vec4 u_ambient_color;\nvarying vec2 v_tex_coord;\nvarying vec4 v_model_color;\n");
        ShaderSource shaderSource = (ShaderSource) this.delegate;
        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (true) {
            ArrayList surfaceList = shaderSource.surfaces;
            if (index >= surfaceList.size()) {
                break;
            }
            appendFormat(sb, "uniform bool u_surface%d_;\n", Integer.valueOf(index));
            appendFormat(sb, "uniform float u_s%d_shininess;\n", Integer.valueOf(index));
            sb.append("\n");
            index++;
        }
        ArrayList lights = shaderSource.lights;
        int surfaceIndex = 0;
        // lights may be null. Then no light uniforms or varyings are emitted and l_color returns
        // zero, which leaves only the ambient term.
        if (lights != null) {
            for (int light = 0; light < lights.size(); light++) {
                appendFormat(sb, "uniform bool u_light%d_;\n", Integer.valueOf(light));
                appendFormat(sb, "uniform bool u_l%d_is_point_light;\n", Integer.valueOf(light));
                appendFormat(sb, "uniform vec4 u_l%d_color;\n", Integer.valueOf(light));
                appendFormat(sb, "uniform vec3 u_l%d_pos_or_dir;\n", Integer.valueOf(light));
                appendFormat(sb, "varying vec4 v_l%d_diffuse;\n", Integer.valueOf(light));
                appendFormat(sb, "varying vec4 v_l%d_specular;\n", Integer.valueOf(light));
                sb.append("\n");
            }
        }
        vertexSb.append(sb.toString());
        vertexSb.append("void diffuse_color(in vec3 vecNormal, in vec3 vecLight, in vec4 lightColor, inout vec4 diffuse) {\n     float nDotViewPosition = max(0.0, dot(vecNormal, vecLight));\n     diffuse = lightColor * nDotViewPosition;\n}\nvoid specular_color(in vec3 normal, in vec3 vecLight, in vec3 vecEye, in float shininess, in vec4 lightColor, inout vec4 specular) {\n     vec3 vecHalf = normalize(vecLight + vecEye);\n     float nDotViewHalfVector = dot(normal, vecHalf);\n     float powerFactor = max(0.0, pow(nDotViewHalfVector, shininess));\n     specular = lightColor * powerFactor;\n}\nvoid light(in vec3 normal, in bool isPointLight, in vec3 lightLocOrDir, in vec4 lightColor, in float shininess, inout vec4 diffuse, inout vec4 specular) {\n     vec3 newPos = (u_m_matrix * vec4(a_position, 1)).xyz;\n     vec3 normalTarget = a_position + normal;\n     vec3 vecNormal = normalize((u_m_matrix * vec4(normalTarget, 1)).xyz - newPos);\n     vec3 vecEye = normalize(u_camera - newPos);\n     vec3 vecLight = normalize(isPointLight ? (lightLocOrDir - newPos) : lightLocOrDir * vec3(-1, -1, -1));\n     diffuse_color(vecNormal, vecLight, lightColor, diffuse);\n     specular_color(vecNormal, vecLight, vecEye, shininess, lightColor, specular);\n}\nvoid main() {\n     gl_Position = u_mvp_matrix * vec4(a_position, 1);\n     v_tex_coord = a_tex_coord;\n     v_model_color = a_color;\n     vec4 d = vec4(0, 0, 0, 0);\n     vec4 s = vec4(0, 0, 0, 0);\n");
        StringBuilder mainSb = new StringBuilder();
        ArrayList surfaces = shaderSource.surfaces;
        // Surface blocks are chained with else, so only the first surface whose flag is set runs
        // its lights. With two surfaces the output reads "if (u_surface0_) {...} else if
        // (u_surface1_) {...}".
        while (surfaceIndex < surfaces.size()) {
            if (surfaceIndex > 0) {
                mainSb.append("     else \n");
            }
            appendFormat(mainSb, "    if (u_surface%d_) {\n", Integer.valueOf(surfaceIndex));
            if (lights != null) {
                // d and s are shared by all lights and overwritten by each light() call before
                // being copied, so each v_lN_ varying holds only its own light's contribution. A
                // light whose flag is off leaves its varyings unwritten.
                for (int light = 0; light < lights.size(); light++) {
                    StringBuilder lightSb = new StringBuilder();
                    appendFormat(lightSb, "    if (u_light%d_) {\n", Integer.valueOf(light));
                    lightSb.append("         light(normalize(a_normal),\n");
                    appendFormat(lightSb, "        u_l%d_is_point_light,\n", Integer.valueOf(light));
                    appendFormat(lightSb, "        u_l%d_pos_or_dir,\n", Integer.valueOf(light));
                    appendFormat(lightSb, "        u_l%d_color,\n", Integer.valueOf(light));
                    // Shininess comes from the current surface, not from the light.
                    appendFormat(lightSb, "        u_s%d_shininess,d,s);\n", Integer.valueOf(surfaceIndex));
                    appendFormat(lightSb, "        v_l%d_diffuse = d;\n", Integer.valueOf(light));
                    appendFormat(lightSb, "        v_l%d_specular = s;\n", Integer.valueOf(light));
                    lightSb.append("     }\n");
                    mainSb.append(lightSb.toString());
                }
            }
            mainSb.append("     }\n");
            surfaceIndex++;
        }
        vertexSb.append(mainSb.toString());
        vertexSb.append("}\n");
        String vertexShader = vertexSb.toString();
        // The fragment shader repeats the surface and light uniforms and the light varyings. The
        // varying names must match those emitted for the vertex shader above.
        StringBuilder fragmentSb = new StringBuilder("precision mediump float;\nuniform vec4 u_ambient_color;\n");
        StringBuilder uniformSb = new StringBuilder();
        for (int surface = 0; surface < surfaces.size(); surface++) {
            appendFormat(uniformSb, "uniform bool u_surface%d_;\n", Integer.valueOf(surface));
            appendFormat(uniformSb, "uniform sampler2D u_s%d_t_body;\n", Integer.valueOf(surface));
            for (int texture = 0; texture < ((TextureSurface) surfaces.get(surface)).textures.size(); texture++) {
                appendFormat(uniformSb, "uniform sampler2D u_s%d_t%d;\n", Integer.valueOf(surface), Integer.valueOf(texture));
            }
        }
        uniformSb.append("");
        if (lights != null) {
            for (int light = 0; light < lights.size(); light++) {
                appendFormat(uniformSb, "uniform bool u_light%d_;\n", Integer.valueOf(light));
                appendFormat(uniformSb, "varying vec4 v_l%d_diffuse;\n", Integer.valueOf(light));
                appendFormat(uniformSb, "varying vec4 v_l%d_specular;\n", Integer.valueOf(light));
            }
        }
        fragmentSb.append(uniformSb.toString());
        fragmentSb.append("varying vec2 v_tex_coord;\nvarying vec4 v_model_color;\n");
        StringBuilder surfaceColorSb = new StringBuilder();
        StringBuilder colorSb = new StringBuilder();
        // Starts from white, so when no surface flag is set the texture factor leaves
        // v_model_color unchanged.
        colorSb.append("vec4 t_color() {\n     vec4 color = vec4(1.0);\n");
        for (int surface = 0; surface < surfaces.size(); surface++) {
            appendFormat(surfaceColorSb, "vec4 s%d_t_color() {\n", Integer.valueOf(surface));
            appendFormat(surfaceColorSb, "    return texture2D(u_s%d_t_body, v_tex_coord.st);\n", Integer.valueOf(surface));
            surfaceColorSb.append("}\n");
            if (surface > 0) {
                colorSb.append(" else \n");
            }
            appendFormat(colorSb, "    if (u_surface%d_) {\n", Integer.valueOf(surface));
            appendFormat(colorSb, "        color = s%d_t_color();\n", Integer.valueOf(surface));
            colorSb.append("     }\n");
        }
        colorSb.append("     return color;\n");
        colorSb.append("}\n");
        // The sN_t_color functions are moved ahead of t_color because GLSL requires a function to
        // be declared before it is called.
        colorSb.insert(0, surfaceColorSb);
        colorSb.append("vec4 l_color(vec4 color) {\n");
        colorSb.append("     vec4 r = vec4(0.0);\n");
        if (lights != null) {
            for (int light = 0; light < lights.size(); light++) {
                appendFormat(colorSb, "    if (u_light%d_) {\n", Integer.valueOf(light));
                // %1$d reuses the first argument, so both varyings use the same light index.
                appendFormat(colorSb, "        r = r + (color * v_l%d_diffuse + color * v_l%1$d_specular);\n", Integer.valueOf(light));
                colorSb.append("     }\n");
            }
        }
        colorSb.append("     return r;\n");
        colorSb.append("}\n");
        fragmentSb.append(colorSb.toString());
        fragmentSb.append("vec4 frag_color() {\n     vec4 c = t_color() * v_model_color;\n     return c * u_ambient_color + l_color(c);\n}\nvoid main() {\n     vec4 c = frag_color();\n     gl_FragColor = c;\n}\n");
        String fragmentShader = fragmentSb.toString();
        shaderSource.vertexShader = vertexShader;
        shaderSource.fragmentShader = fragmentShader;
        // compiled is reset only after both new sources are stored. The DrawTask is queued with
        // addRunOnDraw rather than run here.
        shaderSource.compiled = false;
        shaderSource.addRunOnDraw(new DrawTask(26, shaderSource));
        return shaderSource;
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        FontHolder fontHolder = (FontHolder) this.delegate;
        if (fontHolder.applyTypeface(typeface)) {
            fontHolder.refresh(false);
        }
    }
    */

    /**
     * Every layer is dispatched even after one reports true, because the call runs before
     * dispatched is tested. The result is true if any layer returned true, and an empty array
     * returns false without any calls.
     */
    /*
    public boolean dispatchChanges(PointerChangeSet changes, NodeCoordinates coordinates, ThemeLatestHolder themeLatestHolder, boolean inBounds) {
        ObjectArray objectArray = (ObjectArray) this.delegate;
        int size = objectArray.size;
        if (size <= 0) {
            return false;
        }
        Object[] content = objectArray.content;
        boolean dispatched = false;
        int index = 0;
        do {
            if (!((ShapeLayer) content[index]).dispatchChanges(changes, coordinates, themeLatestHolder, inBounds) && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
            index++;
        } while (index < size);
        return dispatched;
    }

    public void removeEmptyNodes(ThemeLatestHolder themeLatestHolder) {
        ObjectArray objectArray = (ObjectArray) this.delegate;
        // Walks backwards so that removeAt shifting later entries down never skips a layer not yet
        // visited.
        int index = objectArray.size - 1;
        while (-1 < index) {
            if (((ShapeLayer) objectArray.content[index]).pointerIds.size == 0) {
                objectArray.removeAt(index);
            }
            index--;
        }
    }
    */

    /**
     * A null content type is treated as JSON. ZIP is chosen when the content type contains
     * application/zip or when the URL path, with any query removed, ends in .lottie. For example,
     * "x/anim.lottie?v=2" is read as ZIP.
     */
    /*
    public LoadResult loadFromStream(String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        ErrorHolder errorHolder = (ErrorHolder) this.delegate;
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean contains = contentType.contains("application/zip");
        FileType fileType;
        LoadResult result;
        if (contains || url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.debug();
            fileType = FileType.ZIP;
            // Without a cacheKey the stream is parsed directly and nothing is written to disk.
            // With one, the stream is first copied to a cache file, then parsed from there with
            // url passed to the loader.
            if (cacheKey == null) {
                result = CompositionLoader.fromZipStream(new ZipInputStream(inputStream), null);
            } else {
                File tempFile = errorHolder.writeTempCacheFile(url, inputStream, fileType);
                result = CompositionLoader.fromZipStream(new ZipInputStream(new FileInputStream(tempFile)), url);
            }
        } else {
            DebugLog.debug();
            fileType = FileType.JSON;
            if (cacheKey == null) {
                result = CompositionLoader.fromJsonStream(inputStream, null);
            } else {
                File tempFile = errorHolder.writeTempCacheFile(url, inputStream, fileType);
                result = CompositionLoader.fromJsonStream(new FileInputStream(new File(tempFile.getAbsolutePath())), url);
            }
        }
        // Only a successful parse leads to the rename that strips ".temp" from the cache file's
        // path. A failed rename is only logged, and the parsed result is still returned.
        if (cacheKey != null && result.value != null) {
            String fileName = ErrorHolder.cacheFileName(url, fileType, true);
            File file = new File(errorHolder.getCacheDir(), fileName);
            String replace = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(replace);
            boolean renameTo = file.renameTo(file2);
            DebugLog.debug();
            if (!renameTo) {
                DebugLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public void onValueChanged(String str, float value) {
        switch (this.type) {
            case 8:
                BackgroundShapeBottomSheetFragment backgroundShapeBottomSheetFragment = (BackgroundShapeBottomSheetFragment) this.delegate;
                // A null key throws NullPointerException here, before the switch.
                str.getClass();
                switch (str) {
                    case "horizon_dist":
                        // The value is centred on 50 and divided by 100: 75 gives 0.25 and 0 gives
                        // -0.5.
                        backgroundShapeBottomSheetFragment.getBackground().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                    case "vertical_dist":
                        backgroundShapeBottomSheetFragment.getBackground().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                    case "scale":
                        Background background = backgroundShapeBottomSheetFragment.getBackground();
                        // Size is value / 100 with a floor of 0.1: 40 gives 0.4 and 5 gives 0.1.
                        float size = value / 100.0f;
                        if (size < 0.1f) {
                            size = 0.1f;
                        }
                        background.setSize(size);
                        break;
                    case "angle":
                        // Shifts by 180: 270 gives 90 and 0 gives -180.
                        backgroundShapeBottomSheetFragment.getBackground().setRotation(value - 180.0f);
                        break;
                }
                backgroundShapeBottomSheetFragment.getBackground().toString();
                return;
            default:
                LongShadowBottomSheetFragment longShadowBottomSheetFragment = (LongShadowBottomSheetFragment) this.delegate;
                str.getClass();
                char c = 65535;
                // Matches on hashCode, then uses equals to rule out a hash collision. Unknown keys
                // do nothing.
                switch (str.hashCode()) {
                    case -1267206133:
                        if (str.equals("opacity")) {
                            c = 0;
                        }
                        break;
                    case -938578798:
                        if (str.equals("radius")) {
                            c = 1;
                        }
                        break;
                    case 92960979:
                        if (str.equals("angle")) {
                            c = 2;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        longShadowBottomSheetFragment.getLongShadow().setOpacity(value);
                        return;
                    case 1:
                        longShadowBottomSheetFragment.getLongShadow().setRadius(value);
                        return;
                    case 2:
                        longShadowBottomSheetFragment.getLongShadow().setAngle(value - 180.0f);
                        return;
                    default:
                        return;
                }
        }
    }
    */

    /*
    @Override
    */
    public Object createEngine(String str) {
        // Providers are tried in this order, and names not installed on the device are skipped.
        // The first provider whose create call succeeds wins.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            Provider provider = (Provider) it.next();
            try {
                return ((ProviderFactory) this.delegate).create(str, provider);
            } catch (Exception e) {
                // Only the first failure is kept, as the cause of the final exception.
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when none of the providers is installed or every create call failed.
        throw sneakyThrow(new GeneralSecurityException("No good Provider found.", exc));
    }

    /*
    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        BottomSheetHolder bottomSheetHolder = (BottomSheetHolder) this.delegate;
        InsetsHolder insetsHolder = bottomSheetHolder.insetsCallback;
        // The old callback is removed before it is replaced, so behavior.X never keeps one built
        // for stale insets. The contains check stops the new one from being added twice. The
        // insets are returned unchanged.
        if (insetsHolder != null) {
            bottomSheetHolder.behavior.X.remove(insetsHolder);
        }
        bottomSheetHolder.insetsCallback = new InsetsHolder(bottomSheetHolder.sheetView, insets);
        bottomSheetHolder.insetsCallback.applyToWindow(bottomSheetHolder.getWindow());
        BottomSheetBehavior behavior = bottomSheetHolder.behavior;
        InsetsHolder callback = bottomSheetHolder.insetsCallback;
        ArrayList callbacks = behavior.X;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return insets;
    }

    public MutableValue loadedState() {
        SnapshotManager manager = SnapshotManager.get();
        // Load state 1 returns a fixed true value and registers no callback. Otherwise the state
        // starts false and is handed, with this holder, to a StateObserver registered on the
        // manager.
        if (manager.getLoadState() == 1) {
            return new ConstantValue(true);
        }
        ParcelableSnapshotMutableState state = WidgetStore.createState(Boolean.FALSE, Fallback.DEFAULT);
        manager.registerCallback(new StateObserver(state, this));
        return state;
    }

    @Override
    public boolean onOpenSubMenu(MenuBase menuBase) {
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.delegate;
        // The presenter's own menu c returns false without asking the callback. For any other
        // menu, the item id is stored in presenter.y before the callback is consulted. menuBase
        // must then be a MenuItemHolder.
        if (menuBase == presenter.c) {
            return false;
        }
        presenter.y = ((MenuItemHolder) menuBase).item.itemId;
        MenuCallback menuCallback = presenter.e;
        if (menuCallback != null) {
            return menuCallback.onOpenSubMenu(menuBase);
        }
        return false;
    }

    public void inset(float left, float top, float right, float bottom) {
        ContextHolder contextHolder = (ContextHolder) this.delegate;
        TransformScope transform = contextHolder.getTransform();
        // For example, width 100 with left 10 and right 20 gives 70. The origin then moves by
        // (left, top).
        long size = SizeMath.pack(SizeUtil.width(contextHolder.getSize()) - (right + left), SizeUtil.height(contextHolder.getSize()) - (bottom + top));
        if (SizeUtil.width(size) >= 0.0f && SizeUtil.height(size) >= 0.0f) {
            contextHolder.setSize(size);
            transform.translate(left, top);
            return;
        }
        // If either dimension would go negative, size and transform are left unchanged and only an
        // error is logged.
        Logger.error("Width and height must be greater than or equal to zero");
    }
    */

    /**
     * A null key throws NullPointerException with the values in the message, for example "null key
     * in entry: null=[a, b]". Each value is checked together with the key before it is added.
     */
    /*
    public void putAll(Object key, Object... values) {
        Iterable iterable = (List) Arrays.asList(values);
        ArrayHolder arrayHolder = (ArrayHolder) this.delegate;
        if (key != null) {
            Collection collection = (Collection) arrayHolder.get(key);
            if (collection != null) {
                for (Object value : iterable) {
                    EntryChecks.checkEntryNotNull(key, value);
                    collection.add(value);
                }
                return;
            }
            // For a new key, a list is created only when at least one value is given, so no empty
            // entry is stored.
            Iterator it = iterable.iterator();
            if (it.hasNext()) {
                ArrayListBuilder list = ArrayListBuilder.create();
                while (it.hasNext()) {
                    Object next = it.next();
                    EntryChecks.checkEntryNotNull(key, next);
                    list.add(next);
                }
                arrayHolder.put(key, list);
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder("null key in entry: null=");
        Iterator it2 = iterable.iterator();
        StringBuilder sb2 = new StringBuilder("[");
        boolean first = true;
        while (it2.hasNext()) {
            if (!first) {
                sb2.append(", ");
            }
            sb2.append(it2.next());
            first = false;
        }
        sb2.append(']');
        sb.append(sb2.toString());
        throw new NullPointerException(sb.toString());
    }

    public void removeDetachedNodes() {
        ObjectArray objectArray = (ObjectArray) this.delegate;
        int index = 0;
        while (index < objectArray.size) {
            ShapeLayer layer = (ShapeLayer) objectArray.content[index];
            if (!layer.node.isAttached) {
                layer.dispose();
                objectArray.removeAt(index);
                // The index is not advanced after a removal, because the next layer has shifted
                // into this slot. Detached layers are disposed before removal, and layers that
                // stay have their hits reset.
                continue;
            }
            index++;
            layer.resetHits();
        }
    }
    */

    public void setWallpaperStream(ByteArrayInputStream byteArrayInputStream, int which) throws IOException {
        if (Build.VERSION.SDK_INT >= 24) {
            ((WallpaperManager) this.delegate).setStream(byteArrayInputStream, null, true, which);
        } else {
            ((WallpaperManager) this.delegate).setStream(byteArrayInputStream);
        }
    }

    /*
    public void translate(float dx, float dy) {
        ((ContextHolder) this.delegate).getTransform().translate(dx, dy);
    }

    public void scaleAround(float scaleX, float scaleY, long pivot) {
        TransformScope transform = ((ContextHolder) this.delegate).getTransform();
        // Translates to the pivot, scales, then translates back, so the pivot point keeps its
        // position.
        transform.translate(OffsetUtil.x(pivot), OffsetUtil.y(pivot));
        transform.scale(scaleX, scaleY);
        transform.translate(-OffsetUtil.x(pivot), -OffsetUtil.y(pivot));
    }
    */

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to satisfy the compiler, while the erased cast lets a checked exception
        // pass without a throws clause.
        throw (T) thrown;
    }
}
