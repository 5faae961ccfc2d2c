/*
 * Builds one visual effect chosen by an integer type code and stores it in effect, configuring it
 * from the given params and from the default shared preferences. Each case constructs a concrete
 * effect, fills its fields, assigns it to effect, and where needed casts the params to the class
 * that case expects, so a params object of another class throws ClassCastException. Several cases
 * decode bitmaps from resources or files inside the constructor, so construction can do disk I/O.
 * Codes outside 0 to 11 leave effect null, and ready is not changed here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import newer.galaxy.note.launcher.R;

public final class EffectFactory {

    /**
     * Holds the built effect; it stays null when the type code has no case.
     */
    public AppUtils effect;
    public boolean  ready = false;

    public EffectFactory(final Context context, final int effectType, final EffectParams effectParams) {
        ArgChecks.checkArgs(new Object[]{effectType});
        switch (effectType) {
            case 0: {
                final SolidEffect solid = new SolidEffect(context);
                this.effect = solid;
                solid.params = effectParams;
                return;
            }
            case 1: {
                final RippleEffect ripple = new RippleEffect();
                // Each location array holds two ints, and hsv holds three floats in the hue,
                // saturation, value layout used by android.graphics.Color.
                ripple.startLocation = new int[2];
                ripple.endLocation = new int[2];
                ripple.currentLocation = new int[2];
                ripple.hsv = new float[3];
                ripple.running = false;
                ripple.progress = 0.0f;
                ripple.startTime = 0L;
                ripple.paused = false;
                ripple.enabled = true;
                ripple.context = context;
                ripple.color = -1;
                this.effect = ripple;
                ripple.params = effectParams;
                return;
            }
            case 2: {
                final MarqueeEffect marquee = new MarqueeEffect(context);
                this.effect = marquee;
                // The marquee case needs a MarqueeParams instance; other params classes fail this
                // cast.
                marquee.params = (MarqueeParams) effectParams;
                marquee.setColors(CoroutineSupport.getMarqueeColors(marquee.context));
                // Each setting falls back to its default when no value is stored, so a fresh
                // install gets a border width of 10 and a cycle time of 2500.
                final int borderWidth = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_border_width", 10);
                marquee.setBorder(borderWidth, PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_border_type", 0));
                marquee.setCycleTime(PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_cycle_time", 2500));
                marquee.topRadius = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_top_radius", 30);
                marquee.bottomRadius = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_bottom_radius", 30);
                final boolean notchEnabled = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getBoolean("pref_marquee_notch_enable", false);
                // Each notch field is written only when the stored value differs; the result is
                // the same as assigning it every time.
                if (marquee.notchEnabled != notchEnabled) {
                    marquee.notchEnabled = notchEnabled;
                }
                final int notchTopWidth = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_notch_top_width", 300);
                if (marquee.notchTopWidth != notchTopWidth) {
                    marquee.notchTopWidth = notchTopWidth;
                }
                final int notchBottomWidth = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_notch_bottom_width", 300);
                if (marquee.notchBottomWidth != notchBottomWidth) {
                    marquee.notchBottomWidth = notchBottomWidth;
                }
                final int notchHeight = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_notch_height", 100);
                if (marquee.notchHeight != notchHeight) {
                    marquee.notchHeight = notchHeight;
                }
                final int notchTopRadius = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_notch_top_radius", 50);
                if (marquee.notchTopRadius != notchTopRadius) {
                    marquee.notchTopRadius = notchTopRadius;
                }
                final int notchBottomRadius = PreferenceManager.getDefaultSharedPreferences(marquee.context)
                        .getInt("pref_marquee_notch_bottom_radius", 50);
                if (marquee.notchBottomRadius != notchBottomRadius) {
                    marquee.notchBottomRadius = notchBottomRadius;
                }
                // The path is rebuilt once, after all radius and notch fields hold their final
                // values, so it reflects every preference read above.
                marquee.rebuildPath();
                return;
            }
            case 3: {
                final BreathLightEffect breath = new BreathLightEffect();
                breath.cycleDuration = 10000;
                breath.lightWidth = 32;
                breath.lightLength = 0.8f;
                breath.context = context;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; the blur mask filter softens everything drawn
                // with this paint.
                final Paint paint = breath.paint = new Paint(1);
                paint.setMaskFilter(new BlurMaskFilter(65.0f, BlurMaskFilter.Blur.NORMAL));
                breath.path = new Path();
                final int[][] colorSets = new int[4][];
                breath.colorSets = colorSets;
                colorSets[0] = new int[]{-1859932, -833961};
                colorSets[1] = new int[]{-7764505, -10133506};
                colorSets[2] = new int[]{-4726470, -6900170};
                colorSets[3] = new int[]{-4077871, -7431773};
                breath.curve = new BreathCurve(0.5f, 0.6f);
                this.effect = breath;
                breath.params = (BreathLightParams) effectParams;
                // Gradient colors are set after the built-in color sets, using colors looked up
                // through the context.
                breath.setGradientColors(CoroutineSupport.getBreathLightColors(breath.context));
                // From here the cycle is 4000 ms. startTime is moved back by phase times the
                // cycle, so the animation starts partway in; a phase of 0.25 puts startTime 1000
                // ms in the past.
                breath.cycleDuration = 4000;
                breath.startTime = System.currentTimeMillis() - (long) (breath.phase * breath.cycleDuration);
                breath.lightWidth = PreferenceManager.getDefaultSharedPreferences(breath.context)
                        .getInt("pref_breath_light_width", 32);
                // The stored length is clamped to the range 0.1 to 1.0, so a stored 1.5 becomes
                // 1.0 and 0.05 becomes 0.1.
                breath.lightLength = Math.max(0.1f, Math.min(1.0f,
                        PreferenceManager.getDefaultSharedPreferences(breath.context)
                                .getFloat("pref_breath_light_length", 0.8f)));
                return;
            }
            case 4: {
                final BlurEffect blur = new BlurEffect(context);
                this.effect = blur;
                blur.params = (BlurParams) effectParams;
                // BitmapFactory.decodeResource returns null when the resource cannot be decoded,
                // and that null is kept in the holder.
                final Bitmap bitmap = BitmapFactory.decodeResource(blur.context.getResources(), blur.params.drawableRes);
                final ValueHolder holder = new ValueHolder(23, false);
                holder.value = bitmap;
                blur.bitmapHolder = holder;
                // All four per-bar arrays are sized by params.count, so they stay the same length.
                // A negative count throws NegativeArraySizeException. resetState runs only after
                // the arrays exist.
                final int count = blur.params.count;
                blur.barCount = count;
                blur.scale = 0.9f;
                blur.spacing = 4;
                blur.heights = new double[count];
                blur.targetHeights = new double[count];
                blur.velocities = new double[count];
                blur.peaks = new double[count];
                blur.resetState();
                return;
            }
            case 5:
                this.effect = new DefaultEffect(context);
                return;
            case 6: {
                final ConfettiEffect confetti = new ConfettiEffect();
                confetti.startPoint = new PointF();
                confetti.endPoint = new PointF();
                confetti.context = context;
                confetti.random = new Random();
                confetti.paint = new Paint();
                confetti.matrix = new Matrix();
                confetti.emitters = new ArrayList<>();
                confetti.emitters.add(new ConfettiEmitter(confetti, 15, 10000));
                confetti.emitters.add(new ConfettiEmitter(confetti, 10, 6000));
                this.effect = confetti;
                // With one drawable id, both bitmap fields share one decoded bitmap. With two ids,
                // each gets its own. Any other length leaves both fields unset.
                final int[] drawableIds = ((ConfettiParams) effectParams).drawableIds;
                if (drawableIds.length == 1) {
                    confetti.secondaryBitmap = confetti.primaryBitmap =
                            BitmapFactory.decodeResource(confetti.context.getResources(), drawableIds[0]);
                } else if (drawableIds.length == 2) {
                    confetti.primaryBitmap = BitmapFactory.decodeResource(confetti.context.getResources(), drawableIds[0]);
                    confetti.secondaryBitmap = BitmapFactory.decodeResource(confetti.context.getResources(), drawableIds[1]);
                }
                return;
            }
            case 7: {
                final EffectBitmapHolder holder = new EffectBitmapHolder(context);
                this.effect = holder;
                final NewtonCradleParams params = (NewtonCradleParams) effectParams;
                final String key = params.key;
                holder.params = params;
                final boolean custom = params.custom;
                final String[] paths;
                // Custom params supply their own paths; otherwise paths are looked up by key and
                // may come back null.
                if (custom) {
                    paths = params.imagePaths;
                } else {
                    paths = CoroutineSupport.getImagePaths(holder.context, key);
                }
                holder.bitmaps.clear();
                if (paths != null) {
                    // Paths whose file does not exist are skipped, so bitmaps may hold fewer
                    // frames than paths has entries.
                    for (int i = 0; i < paths.length; i++) {
                        if (new File(paths[i]).exists()) {
                            holder.bitmaps.add(BitmapFactory.decodeFile(paths[i]));
                        }
                    }
                }
                holder.imagesLoaded = true;
                // The cache fallback runs only when no listed file produced a frame.
                if (holder.bitmaps.isEmpty()) {
                    final File externalCacheDir = holder.context.getExternalCacheDir();
                    // found ends as 0 only when there is no cache directory or none of the three
                    // cache files decodes. For example, if only the second file decodes, loaded
                    // becomes 1, the third decode fails, found takes loaded, and the bundled
                    // frames are skipped.
                    int found = 1;
                    if (externalCacheDir != null) {
                        final String[] names = EffectBitmapHolder.CACHE_FILE_NAMES;
                        final Bitmap decodeFile = BitmapFactory.decodeFile(String.valueOf(externalCacheDir) + "/" + names[0]);
                        int loaded;
                        if (decodeFile != null) {
                            holder.bitmaps.add(decodeFile);
                            loaded = 1;
                        } else {
                            loaded = 0;
                        }
                        final Bitmap decodeFile2 = BitmapFactory.decodeFile(externalCacheDir + "/" + names[1]);
                        if (decodeFile2 != null) {
                            holder.bitmaps.add(decodeFile2);
                            loaded = 1;
                        }
                        final Bitmap decodeFile3 = BitmapFactory.decodeFile(externalCacheDir + "/" + names[2]);
                        if (decodeFile3 != null) {
                            holder.bitmaps.add(decodeFile3);
                        }
                        else {
                            found = loaded;
                        }
                    }
                    else {
                        found = 0;
                    }
                    if (found == 0) {
                        // fall back to the bundled frames
                        holder.bitmaps.add(BitmapFactory.decodeResource(holder.context.getResources(), R.drawable.newton_cradle_1));
                        holder.bitmaps.add(BitmapFactory.decodeResource(holder.context.getResources(), R.drawable.newton_cradle_2));
                        holder.bitmaps.add(BitmapFactory.decodeResource(holder.context.getResources(), R.drawable.newton_cradle_3));
                        // imagesLoaded was set true above and is reset only on this path, so it is
                        // false exactly when the bundled frames are in use.
                        holder.imagesLoaded = false;
                        TaskRunner.execute(new ActionTask(0, holder, externalCacheDir));
                    }
                }
                // frameCount is taken after all loading, so it counts the cached or bundled frames
                // as well as the listed ones.
                holder.frameCount = holder.bitmaps.size();
                holder.relayout();
                final int styleIndex = CoroutineSupport.getStyleIndex(holder.context, holder.params.key);
                // The angle is reset only for non-custom params whose style index is neither -1
                // nor -2.
                if (!holder.params.custom && styleIndex != -2 && styleIndex != -1) {
                    holder.angle = 0.0f;
                }
                float scale;
                if (custom) {
                    scale = params.scale;
                }
                else {
                    // sizeLevel 0 gives 0.9, 2 gives 1.5, and any other value gives 1.1.
                    final int sizeLevel = CoroutineSupport.getSizeLevel(holder.context, key);
                    if (sizeLevel == 0) {
                        scale = 0.9f;
                    }
                    else if (sizeLevel == 2) {
                        scale = 1.5f;
                    }
                    else {
                        scale = 1.1f;
                    }
                }
                // Layout runs a second time only when the scale actually changed, so the positions
                // match the new scale.
                if (holder.scale != scale) {
                    holder.scale = scale;
                    holder.relayout();
                }
                return;
            }
            case 8: {
                final GifEffect gif = new GifEffect();
                gif.context = context;
                gif.frames = new ArrayList<>();
                gif.bounds = new RectF();
                gif.srcRect = new Rect();
                gif.positions = new ArrayList<>();
                this.effect = gif;
                final ViewItemSpec spec = (ViewItemSpec) effectParams;
                gif.spec = spec;
                if (spec.animatedGif) {
                    final int gifResId = spec.gifResId;
                    gif.frames.clear();
                    try {
                        final Resources resources = gif.context.getResources();
                        final pl.droidsonroids.gif.c gifDrawable = new pl.droidsonroids.gif.c(resources, gifResId);
                        final int frameCount = gifDrawable.b();
                        gif.totalDuration = gifDrawable.getDuration();
                        // frameStartTimes has one more entry than there are frames: entry m + 1 is
                        // entry m plus frame m's duration. For frame durations 100 and 150 it
                        // becomes [0, 100, 250].
                        gif.frameStartTimes = new int[frameCount + 1];
                        for (int m = 0; m < frameCount; m++) {
                            if (m == 0) {
                                gif.frameStartTimes[m] = 0;
                            }
                            final int[] starts = gif.frameStartTimes;
                            starts[m + 1] = starts[m] + gifDrawable.a(m);
                            gif.frames.add(gifDrawable.c(m));
                        }
                        gifDrawable.d();
                        gifDrawable.f_2.recycle();
                    }
                    catch (IOException ex) {
                        // An exception in the middle of the loop leaves frames and frameStartTimes
                        // holding only what was filled before it.
                        ex.printStackTrace();
                    }
                    catch (Error error) {
                        // decoding errors leave the effect without frames
                    }
                }
                else {
                    // frameDurations must be at least as long as frameResIds, or the loop indexes
                    // past its end.
                    final int[] frameResIds = spec.frameResIds;
                    final int[] frameDurations = spec.frameDurations;
                    gif.frames.clear();
                    final int length = frameResIds.length;
                    gif.frameStartTimes = new int[length + 1];
                    for (int k = 0; k < length; ++k) {
                        if (k == 0) {
                            gif.frameStartTimes[k] = 0;
                        }
                        final int[] starts = gif.frameStartTimes;
                        starts[k + 1] = starts[k] + frameDurations[k];
                        // Each decoded frame is copied into a mutable ARGB_8888 bitmap before it
                        // is stored.
                        final Bitmap copy = BitmapFactory.decodeResource(gif.context.getResources(), frameResIds[k])
                                .copy(Bitmap.Config.ARGB_8888, true);
                        gif.frames.add(copy);
                    }
                    // The total is the last running sum; three frames of 80 ms give 240.
                    gif.totalDuration = gif.frameStartTimes[length];
                }
                // The position list is rebuilt with one fresh point per particle, so a count of 0
                // leaves it empty.
                final int particleCount = gif.spec.particleCount;
                gif.positions.clear();
                for (int l = 0; l < particleCount; ++l) {
                    gif.positions.add(new PointF());
                }
                final ViewItemSpec current = gif.spec;
                gif.speed = current.speed;
                gif.scale = current.scale;
                return;
            }
            case 9:
                this.effect = new DefaultEffect2(context);
                return;
            case 10: {
                final EmojiEffect emoji = new EmojiEffect(context);
                this.effect = emoji;
                // Params of any other class are ignored, and the emoji effect keeps its unset
                // params field.
                if (effectParams instanceof EmojiParams) {
                    final EmojiParams params = (EmojiParams) effectParams;
                    final String key = params.key;
                    emoji.params = params;
                    if (!params.custom) {
                        final Context emojiContext = emoji.context;
                        final String[] paths = CoroutineSupport.getImagePaths(emojiContext, key);
                        final int sizeLevel = CoroutineSupport.getSizeLevel(emojiContext, key);
                        float scale = 1.0f;
                        // sizeLevel 0 gives 0.8, 2 gives 1.2, and any other value gives 1.0. The
                        // result is written into the shared params object, not the effect.
                        if (sizeLevel != 0) {
                            if (sizeLevel == 2) {
                                scale = 1.2f;
                            }
                        }
                        else {
                            scale = 0.8f;
                        }
                        params.scale = scale;
                        // The stored paths replace imagePaths only when the lookup finds some;
                        // otherwise the previous paths and hasImages stay as they were.
                        if (paths != null) {
                            final List<String> list = Arrays.asList(paths);
                            params.imagePaths.clear();
                            params.imagePaths.addAll(list);
                            params.hasImages = true;
                        }
                        final int styleIndex = CoroutineSupport.getStyleIndex(emojiContext, key);
                        if (styleIndex != -2 && styleIndex != -1) {
                            emoji.angle = 0.0f;
                        }
                    }
                }
                return;
            }
            case 11: {
                final EmojiGravityEffect gravity = new EmojiGravityEffect(context);
                this.effect = gravity;
                AppLogger.INSTANCE.tag("EmojiGravity");
                ArgChecks.checkArgs(effectParams);
                // The gravity effect takes the params only when they are EmojiGravityParams.
                if (effectParams instanceof EmojiGravityParams) {
                    gravity.params = (EmojiGravityParams) effectParams;
                }
                return;
            }
            // Unknown type codes leave effect null, so callers must check it before use.
            default:
                return;
        }
    }
}
