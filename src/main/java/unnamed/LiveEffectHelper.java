/*
 * Static helpers for live visual effects, plus unrelated utilities: effect catalogs kept in static
 * lists, bitmap shape analysis and compositing, sRGB colour mixing, storage path builders, a
 * reflective system-property probe, emoji font provider lookup, 4x4 matrix multiplication and a
 * Compose lazy-layout body. Each catalog getter fills its static list on the first call and
 * returns that same list afterwards, with no locking between callers. findEffect and findEffectIn
 * search getAllEffects, which joins the basic, marquee and picture lists in that order, so the
 * other catalogs are reached only through their own getters. The class is abstract and declares
 * one abstract method, apply; every other member is static.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import newer.galaxy.note.launcher.R;

public abstract class LiveEffectHelper {
    /**
     * Cached absolute path of the external files directory, set by getCachedStoragePath; it stays
     * null while that directory is unavailable, so the lookup is tried again on the next call.
     */
    public static String storagePath;

    /**
     * getSecurityProvider checks these names in array order, so the first one installed wins; its
     * loop bound of 3 matches this length, so adding a name means changing that bound as well.
     */
    public static final String[] securityProviderNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    /**
     * A single static two-element array, so every caller in the process reads and writes the same
     * pair.
     */
    public static final int[] sharedPair = new int[2];

    /**
     * Static singletons shared by every caller; the three my5 fields differ only in the int passed
     * to the constructor.
     */
    public static final gw4 sharedLock = new gw4();

    public static final my5 firstVariant = new my5(1);

    public static final o36 defaultInstance = new o36();

    public static final my5 fourteenthVariant = new my5(14);

    public static final my5 twentyFirstVariant = new my5(21);

    /**
     * Scans the combined catalog for the first entry whose key equals name; TextUtils.equals lets
     * a null name match only a null key. An unknown name falls back to element 0, the basic "none"
     * entry. The basic, marquee and picture lists each start with a "none" entry, so "none"
     * resolves to the basic one. Keys that exist only in the lamp, meteor, flower, particle,
     * animal or footprint lists, such as "rain", also fall back to "none".
     */
    public static EffectParams findEffect(String name) {
        List<EffectParams> effects = getAllEffects();
        int count = effects.size();
        for (int i = 0; i < count; i++) {
            EffectParams effect = effects.get(i);
            if (TextUtils.equals(effect.key, name)) {
                return effect;
            }
        }
        return effects.get(0);
    }

    /**
     * Uses the same key scan over the caller's list, but the fallback still comes from
     * getAllEffects and not from container, so an empty container yields the basic "none" entry. A
     * null container throws NullPointerException at size().
     */
    public static EffectParams findEffectIn(String name, ArrayList<EffectParams> container) {
        int count = container.size();
        for (int i = 0; i < count; i++) {
            EffectParams effect = container.get(i);
            if (TextUtils.equals(effect.key, name)) {
                return effect;
            }
        }
        return getAllEffects().get(0);
    }

    /**
     * Shared cache for getAllEffects; null until the first call.
     */
    public static ArrayList<EffectParams> allEffects;

    /**
     * Built once by appending the basic, marquee and picture lists in that order, and that order
     * decides which duplicate key findEffect returns. addAll copies references, so the entries
     * here are the same objects as in the sublists. Later calls return the same list, so any
     * change a caller makes is seen by every other caller.
     */
    public static ArrayList<EffectParams> getAllEffects() {
        if (allEffects != null) {
            return allEffects;
        }
        // The list is assigned before the sublists are added, so if one of those getters throws,
        // later calls return this partly filled list.
        allEffects = new ArrayList<EffectParams>();
        allEffects.addAll(getBasicEffects());
        allEffects.addAll(getMarqueeEffects());
        allEffects.addAll(getPictureEffects());
        return allEffects;
    }

    public static ArrayList<EffectParams> basicEffects;

    /**
     * Builds the main catalog once. Each entry pairs an icon resource, a label string resource and
     * a key, and the index comments give each entry's position. Inserting an entry in the middle
     * shifts every later index here and in getAllEffects.
     */
    public static ArrayList<EffectParams> getBasicEffects() {
        if (basicEffects != null) {
            return basicEffects;
        }
        basicEffects = new ArrayList<>();
        // 0: none
        basicEffects.add(new EffectParams(R.drawable.ic_none, R.string.live_effect_none, "none"));
        // 1: weathers
        basicEffects.add(new WeatherEffectParams(R.drawable.ic_snow_flake, R.string.live_effect_weathers, "weathers"));
        // 2: flowers
        basicEffects.add(new FlowerEffectParams(R.drawable.ic_flower,
                R.string.live_effect_flowers, "flower"));
        // 3: leaves
        basicEffects.add(new LeavesEffectParams(R.drawable.ic_leaves,
                R.string.live_effect_leaves, "leaves"));
        // 4: animals
        basicEffects.add(new AnimalEffectParams(R.drawable.ic_firefly,
                R.string.live_effect_animals, "animals"));
        // 5: wave
        basicEffects.add(new WaveEffectParams(R.drawable.ic_wave, R.string.live_effect_wave, "wave"));
        // Six bubble frames for entry 6; particle_bubble is listed twice, so it fills two of the
        // six slots.
        int[] blowBubbles = new int[] {
                R.drawable.particle_bubble,
                R.drawable.particle_bubble,
                R.drawable.particle_bubble2,
                R.drawable.particle_bubble3,
                R.drawable.particle_bubble4,
                R.drawable.particle_bubble5,
        };
        // 6: blow_bubbles
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_blow_bubble,
                R.string.live_effect_blow_bubbles, blowBubbles, "blow bubbles", 10));
        // 7: fly_love
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_fly_love_pre,
                R.string.live_effect_fly_love, new int[] { R.drawable.particle_fly_love }, "fly_love", 10));
        // 8: fly_in_love
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_fly_in_love_pre,
                R.string.live_effect_fly_in_love, new int[] { R.drawable.particle_fly_love_1 }, "fly_in_love", 2));
        // 9: path_love
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_love_fluid_pre,
                R.string.live_effect_fluid_love, new int[] { R.drawable.particle_fluid_love_1, R.drawable.particle_fluid_love_2, R.drawable.particle_fluid_love_3 },
                "path_love", 5));
        // 10: love_signal
        basicEffects.add(new LoveSignalParams(R.drawable.ic_love_signal_pre,
                R.string.live_effect_love_signal, "love_signal"));
        // 11: blooba_bubble
        basicEffects.add(new BlurParams(R.drawable.ic_waterdrop,
                R.string.live_effect_waterdrop, R.drawable.blooba_bubble, 60, "waterdrop"));
        // 12: blooba_laugh
        basicEffects.add(new BlurParams(R.drawable.ic_laugh,
                R.string.live_effect_laugh, R.drawable.blooba_laugh, 10, "blooba_laugh"));
        // 13: blooba_pathetic
        basicEffects.add(new BlurParams(R.drawable.ic_pathetic,
                R.string.live_effect_pathetic, R.drawable.blooba_pathetic, 10, "blooba_pathetic"));
        // 14: blooba_color
        basicEffects.add(new BlurParams(R.drawable.ic_color,
                R.string.live_effect_color, R.drawable.blooba_color, 10, "blooba_color"));
        // 15: blooba_cool
        basicEffects.add(new BlurParams(R.drawable.ic_cool,
                R.string.live_effect_cool, R.drawable.blooba_cool, 10, "blooba_cool"));
        // 16: Clock
        basicEffects.add(new ClockEffectParams(R.drawable.ic_digital_clock,
                R.string.live_effect_clock, "Clock"));
        // 17: emoji gravity
        EmojiGravityParams params = new EmojiGravityParams(R.drawable.ic_waterdrop,
                R.string.live_effect_waterdrop, "emoji_gravity");
        // Five asset paths placed on the emoji gravity entry through its emojiAssets field rather
        // than its constructor, together with count 20.
        String[] emojis = new String[5];
        emojis[0] = "emoji/angry_face_color.svg";
        emojis[1] = "emoji/astonished_face_color.svg";
        emojis[2] = "emoji/heart_color.svg";
        emojis[3] = "emoji/laughing_color.svg";
        emojis[4] = "emoji/star_color.svg";
        params.emojiAssets = emojis;
        params.count = 20;
        basicEffects.add(params);
        // 18: music
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_music,
                R.string.live_effect_music, new int[] { R.drawable.particle_music, R.drawable.particle_music2, R.drawable.particle_music3, R.drawable.particle_music4, R.drawable.particle_music5 },
                "music", 15));
        // 19: footprint
        basicEffects.add(new FootprintEffectParams(R.drawable.ic_foot,
                R.string.live_effect_walk, "footprint"));
        // 20: rock_music
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_rock_music,
                R.string.live_effect_rock_music, new int[] { R.drawable.particle_rock_music1, R.drawable.particle_rock_music2,
                R.drawable.particle_rock_music3, R.drawable.particle_rock_music4, R.drawable.particle_rock_music5,
                R.drawable.particle_rock_music6, R.drawable.particle_rock_music7, R.drawable.particle_rock_music8,  },
                "rock_music", 15));
        {
            // 21: water
            ViewItemSpec item = new ViewItemSpec(R.drawable.ic_spray,
                    R.string.live_effect_spray, "gif_water");
            // The water entry is frame based: useAnimatedDrawable is false and frameRes lists
            // twelve drawables in order.
            item.useAnimatedDrawable = false;
            item.frameRes = new int[] {
                    R.drawable.water1,
                    R.drawable.water2,
                    R.drawable.water3,
                    R.drawable.water4,
                    R.drawable.water5,
                    R.drawable.water6,
                    R.drawable.water7,
                    R.drawable.water8,
                    R.drawable.water9,
                    R.drawable.water10,
                    R.drawable.water11,
                    R.drawable.water12,
            };
            // Twelve durations, one for each frameRes entry in the same order, each set to 66.
            item.frameDurations = new int[] { 66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66, };
            // The kitten entry in getAnimalEffects uses displayMode 1 and startOffset 0 with a
            // single animated drawable; this entry uses displayMode 2 and startOffset 6.
            item.displayMode = 2;
            item.autoPlay = true;
            item.startOffset = 6;
            basicEffects.add(item);
        }
        // 22: feather
        basicEffects.add(new ParticleEffectParams(R.drawable.ic_feather,
                R.string.live_effect_feather, new int[] { R.drawable.feather }, "feather", 1));
        return basicEffects;
    }

    /**
     * @return the number that follows the first character of the MIUI version name;
     *         -1 if not MIUI ROM or the name cannot be parsed
     */
    public static int getMiuiVersionCode() {
        // The outer catch turns any Throwable, errors included, into the -1 result at the end.
        try {
            String versionName = null;
            try {
                // SystemProperties is a hidden platform class, so it is reached through
                // reflection. Any failure here, such as a missing class, denied access or an
                // invoke error, is swallowed and leaves versionName null.
                Method get = Class.forName("android.os.SystemProperties")
                        .getDeclaredMethod("get", String.class);
                String name = (String) get.invoke(null, "ro.miui.ui.version.name");
                // An empty value is treated the same as a missing one.
                if (!TextUtils.isEmpty(name)) {
                    versionName = name;
                }
            } catch (Exception e) {
                // ignore
            }
            if (versionName != null) {
                try {
                    // Drops the first character and parses the rest as a decimal int. For example
                    // "V12" gives 12, while "V12.5" or a one-character name fails to parse, is
                    // logged, and falls through to -1.
                    int ret = Integer.parseInt(versionName.substring(1));
                    return ret;
                } catch (Exception e) {
                    Log.e("MiuiUtil", "get miui version code error, version : " + versionName);
                    Log.e("MiuiUtil", Log.getStackTraceString(e));
                }
            }
        } catch (Throwable t) {
            // do nothing
        }
        return -1;
    }

    public static void showDynamicWallpaperNotice(final Activity activity, final Runnable runnable) {
        // The notice is shown only when three things hold: LauncherFlags.enabled, a positive
        // result from getMiuiVersionCode, and a stored tip flag that is still false (false is also
        // the default when the flag is absent). Otherwise runnable runs at once on the calling
        // thread.
        boolean shouldShowAlert = LauncherFlags.enabled && (getMiuiVersionCode() > 0) &&
                !PrefsHelper.getInstance(activity).getBoolean(PrefsHelper.getPrefsName(activity), "miui_dynamic_wallpaper_notice_tips", false);
        if (shouldShowAlert) {
            // runnable is not run in this branch; the set-button listener is given only the
            // checkbox, the activity and the dialog.
            j13 builder = new j13(activity, R.style.Lib_M3_Light_Dialog);
            View view = LayoutInflater.from(((ta) builder.c).a).inflate(R.layout.miuit_dynamic_wallpaper_notice_layout, null);
            builder.I(view);
            xa dialog = builder.v();
            // The checkbox is looked up by id and may be null; it is passed to the click listener
            // either way.
            CheckBox checkbox = view.findViewById(R.id.checkbox);
            if (null != checkbox) {
                checkbox.setOnCheckedChangeListener(new NoOpCheckedListener());
            }
            view.findViewById(R.id.set).setOnClickListener(new NoticeSetClickListener(checkbox, activity, dialog));
        } else {
            runnable.run();
        }
    }

    public static ArrayList<EffectParams> lampEffects;

    /**
     * Four breathing-light entries. Only the first has several colours (six ARGB ints); the others
     * hold one colour each. The keys are "lamb1" to "lamb4" as written. findEffect cannot find
     * them because this list is not part of getAllEffects.
     */
    public static ArrayList<EffectParams> getLampEffects() {
        if (lampEffects != null) {
            return lampEffects;
        }
        lampEffects = new ArrayList<EffectParams>();
        // 0: lamp 1
        int[] colors1 = new int[] {
                -39579, -255, -16646399, -16646145, -10133506, -65026,
        };
        lampEffects.add(new BreathLightParams(R.drawable.ic_lamp1,
                R.string.live_effect_lamp1, "lamb1", colors1));
        int[] colors2 = new int[] {
                -8553996,
        };
        // 1: lamp 2
        lampEffects.add(new BreathLightParams(R.drawable.ic_lamp2,
                R.string.live_effect_lamp2, "lamb2", colors2));
        int[] colors3 = new int[] {
                -39579,
        };
        // 2: lamp 3
        lampEffects.add(new BreathLightParams(R.drawable.ic_lamp3,
                R.string.live_effect_lamp3, "lamb3", colors3));
        int[] colors4 = new int[] {
                -2037280,
        };
        // 3: lamp 4
        lampEffects.add(new BreathLightParams(R.drawable.ic_lamp4,
                R.string.live_effect_lamp4, "lamb4", colors4));
        return lampEffects;
    }

    /**
     * Returns the serializer itself when its descriptor is already nullable, otherwise wraps it.
     */
    public static final ee2 nullable(ee2 serializer) {
        if (serializer.c().c()) {
            return serializer;
        }
        return new if3(serializer);
    }

    public static ArrayList<EffectParams> pictureEffects;

    /**
     * Picture catalog. Its first entry is a "none" entry, as in the basic and marquee lists, so
     * findEffect returns the basic "none" before it. Entries 1 to 4 pass false as their last
     * constructor argument; entry 5 is built from its icon alone.
     */
    public static ArrayList<EffectParams> getPictureEffects() {
        if (pictureEffects != null) {
            return pictureEffects;
        }
        pictureEffects = new ArrayList<EffectParams>();
        // 0: none
        pictureEffects.add(new EffectParams(R.drawable.ic_none, R.string.live_effect_none, "none"));
        // 1: pictrue paper
        pictureEffects.add(new PictureEffectParams(R.drawable.ic_picture1, R.string.live_effect_picture,
                3, "picture_paper", false));
        // 2: picture disc
        pictureEffects.add(new PictureEffectParams(R.drawable.ic_picture2, R.string.live_effect_picture2,
                1, "picture_disc", false));
        // 3: picture bubbles
        pictureEffects.add(new PictureEffectParams(R.drawable.ic_picture3, R.string.live_effect_picture3,
                3, "picture_bubbles", false));
        // 4: pendulums
        pictureEffects.add(new NewtonCradleParams(R.drawable.ic_pendulums, R.string.live_effect_pendulums,
                "pendulums", false));
        // 5: cube
        pictureEffects.add(new EmojiParams(R.drawable.ic_picture_cube));
        return pictureEffects;
    }

    public static ArrayList<EffectParams> marqueeEffects;
    /**
     * Marquee catalog, added to getAllEffects after the basic list and before the picture list.
     */
    public static ArrayList<EffectParams> getMarqueeEffects() {
        if (marqueeEffects != null) {
            return marqueeEffects;
        }
        marqueeEffects = new ArrayList<EffectParams>();
        // 0: none
        marqueeEffects.add(new EffectParams(R.drawable.ic_none, R.string.live_effect_none, "none"));
        // 1: marquee
        int[] colors = new int[] {
                -196608, -255, -16646399, -16646145, -16711170, -65026, -196608,
        };
        // The seven-entry colour array starts and ends with the same value, -196608.
        marqueeEffects.add(new MarqueeParams(R.drawable.ic_marquee1,
                R.string.live_effect_marquee, "Marquee", colors, 2500, 0, 10));
        // 2: neon_light
        marqueeEffects.add(new NeonLightParams(R.drawable.ic_lamp1,
                R.string.live_effect_neon_light, "neon_light"));
        return marqueeEffects;
    }

    public static ArrayList<EffectParams> meteorEffects;

    /**
     * Meteor, rain, snow and star particle sets, each passing a single int as its last constructor
     * argument. None of these keys can be reached through findEffect, which searches only
     * getAllEffects.
     */
    public static ArrayList<EffectParams> getMeteorEffects() {
        if (meteorEffects != null) {
            return meteorEffects;
        }
        meteorEffects = new ArrayList<>();
        // 0: meteor
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_meteor,
                R.string.live_effect_meteor, new int[] { R.drawable.particle_meteor1, R.drawable.particle_meteor2, R.drawable.particle_meteor3, R.drawable.particle_meteor4, }, "meteor", 16));
        // 1: rain
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_rain,
                R.string.live_effect_rain, new int[] { R.drawable.particle_rain, }, "rain", 30));
        // 2: shower
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_shower,
                R.string.live_effect_shower, new int[] { R.drawable.particle_shower }, "shower", 30));
        // 3: snow1
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_snow1,
                R.string.live_effect_snow, new int[] { R.drawable.particle_snow1, R.drawable.particle_snow3, R.drawable.particle_snow4, R.drawable.particle_snow5, }, "snow", 30));
        // 4: snow2
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_snow_flake,
                R.string.live_effect_snow2, new int[] { R.drawable.particle_snow2_1, R.drawable.particle_snow2_2, R.drawable.particle_snow2_3, R.drawable.particle_snow2_4, R.drawable.particle_snow2_5, R.drawable.particle_snow2_6, }, "snow2", 20));
        // 5: star
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_star,
                R.string.live_effect_star, new int[] { R.drawable.particle_star, }, "star", 30));
        // 6: raindrops
        meteorEffects.add(new ParticleEffectParams(R.drawable.ic_raindrops,
                R.string.live_effect_raindrops, new int[] { R.drawable.raindrops, }, "raindrops", 30));
        return meteorEffects;
    }

    public static ArrayList<EffectParams> flowerEffects;

    /**
     * Entries 8 and 9 use the constructor that takes two int arrays instead of a single int. In
     * both, the two arrays have equal length and every value in the second array is below the
     * number of drawables in that entry: both values are 0 with one drawable in entry 8, and the
     * values run 0 to 4 with five drawables in entry 9.
     */
    public static ArrayList<EffectParams> getFlowerEffects() {
        if (flowerEffects != null) {
            return flowerEffects;
        }
        flowerEffects = new ArrayList<>();
        // 0: cherry tree
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_cherry_tree,
                R.string.live_effect_cherry_tree, new int[] {
                R.drawable.particle_cherrytree1,
                R.drawable.particle_cherrytree2,
                R.drawable.particle_cherrytree3,
                R.drawable.particle_cherrytree4,
                R.drawable.particle_cherrytree5,
                R.drawable.particle_cherrytree6,
                R.drawable.particle_cherrytree7,
                R.drawable.particle_cherrytree8, }, "cherry_tree", 16));
        // 1: peach blossom 1
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_peach1,
                R.string.live_effect_peach1, new int[] {
                R.drawable.particle_peach2_1,
                R.drawable.particle_peach2_2,
                R.drawable.particle_peach2_3,
                R.drawable.particle_peach2_4,
                R.drawable.particle_peach2_5,
                R.drawable.particle_peach2_6, }, "peach_blossom1", 10));
        // 2: peach blossom 2
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_peach2,
                R.string.live_effect_peach2, new int[] {
                R.drawable.particle_peach1_1,
                R.drawable.particle_peach1_2,
                R.drawable.particle_peach1_3,
                R.drawable.particle_peach1_4, }, "peach_blossom2", 6));
        // 3: rose2
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_rose2,
                R.string.live_effect_rose2, new int[] {
                R.drawable.particle_rose2_1,
                R.drawable.particle_rose2_2,
                R.drawable.particle_rose2_3,
                R.drawable.particle_rose2_4,
                R.drawable.particle_rose2_5, }, "rose2", 10));
        // 4: lotus lamp
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_lotus_lamp,
                R.string.live_effect_lotus_lamp, new int[] {
                R.drawable.particle_lotus_1,
                R.drawable.particle_lotus_2,
                R.drawable.particle_lotus_3,
                R.drawable.particle_lotus_4,
                R.drawable.particle_lotus_5,
                R.drawable.particle_lotus_6, }, "lotus_lamp", 5));
        // 5: rose1
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower,
                R.string.live_effect_rose, new int[] {
                R.drawable.partic_rose1,
                R.drawable.partic_rose2,
                R.drawable.partic_rose3, }, "rose", 20));
        // 6: flower1
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower1,
                R.string.live_effect_flower1, new int[] {
                R.drawable.particle_flower1_2,
                R.drawable.particle_flower1_3, }, "flower1", 20));
        // 7: flower2
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower2,
                R.string.live_effect_flower2, new int[] {
                R.drawable.particle_flower2_1,
                R.drawable.particle_flower2_2,
                R.drawable.particle_flower2_3, }, "flower2", 20));
        // 8: flower3
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower3,
                R.string.live_effect_flower3, new int[] {
                R.drawable.particle_sunflower, }, "flower3", new int[] { 8, 1, }, new int[] { 0, 0 }));
        // 9: flower4
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower4,
                R.string.live_effect_flower4, new int[] {
                R.drawable.particle_flower4_1,
                R.drawable.particle_flower4_2,
                R.drawable.particle_flower4_3,
                R.drawable.particle_flower4_4,
                R.drawable.particle_flower4_5, }, "flower4", new int[] { 1, 1, 1, 1, 1, 1, 1 }, new int[] { 0, 1, 2, 3, 4, 2, 3 }));
        // 10: flower5
        flowerEffects.add(new ParticleEffectParams(R.drawable.ic_flower5,
                R.string.live_effect_flower5, new int[] {
                R.drawable.particle_flower5_1,
                R.drawable.particle_flower5_2,
                R.drawable.particle_flower5_3,
                R.drawable.particle_flower5_4,
                R.drawable.particle_flower5_5, }, "flower5", 15));
        return flowerEffects;
    }

    public static ArrayList<EffectParams> particleEffects;

    /**
     * Every entry built with two int arrays keeps the two arrays the same length, and every value
     * in the second array is below the entry's drawable count. For example, leaves0 has three
     * slots over two drawables, with values 1, 1 and 0.
     */
    public static ArrayList<EffectParams> getParticleEffects() {
        if (particleEffects != null) {
            return particleEffects;
        }
        particleEffects = new ArrayList<>();
        // 0: dandelion
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves1,
                R.string.live_effect_dandelion2, new int[] {
                R.drawable.particle_dandelion2, }, "dandelion2", 2));

        // 1: leaves0
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves,
                R.string.live_effect_leaves0, new int[] {
                R.drawable.particle_red_leaves1,
                R.drawable.particle_red_leaves2, }, "leaves0",
                new int[] { 1, 1, 1, }, new int[] { 1, 1, 0 }));
        // 2: green leaves
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_green_leaves,
                R.string.live_effect_green_leaves, new int[] {
                R.drawable.particle_green_leaves_1,
                R.drawable.particle_green_leaves_2,
                R.drawable.particle_green_leaves_3,
                R.drawable.particle_green_leaves_4,
                R.drawable.particle_green_leaves_5, }, "green_leaves", 11));
        // 3: leaves1
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves1,
                R.string.live_effect_leaves1, new int[] {
                R.drawable.particle_dandelion1,
                R.drawable.particle_dandelion2, }, "leaves1",
                new int[] { 4, 1, }, new int[] { 1, 0 }));
        // 4: leaves2
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves2,
                R.string.live_effect_leaves2, new int[] {
                R.drawable.particle_leaves2_1,
                R.drawable.particle_leaves2_2,
                R.drawable.particle_leaves2_3, }, "leaves2", 20));
        // 5: leaves3
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves3,
                R.string.live_effect_leaves3, new int[] {
                R.drawable.particle_leaves3_1,
                R.drawable.particle_leaves3_2,
                R.drawable.particle_leaves3_3, }, "leaves3", 20));
        // 6: leaves4
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves4,
                R.string.live_effect_leaves4, new int[] {
                R.drawable.particle_leaves4_1,
                R.drawable.particle_leaves4_2, }, "leaves4",
                new int[] { 1, 1, 1, 1 }, new int[] { 0, 1, 0, 1 }));
        // 7: leaves5
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves5,
                R.string.live_effect_leaves5, new int[] {
                R.drawable.particle_leaves5_1, }, "leaves5", 1));
        // 8: leaves7
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves7,
                R.string.live_effect_leaves7, new int[] {
                R.drawable.particle_willow1,
                R.drawable.particle_willow2,
                R.drawable.particle_willow3,
                R.drawable.particle_willow4,
                R.drawable.particle_willow5, }, "leaves7",
                new int[] { 1, 1, 1, 0, 0, 1, 1, 0, 0, 1 },
                new int[] { 1, 3, 2, 1, 4, 2, 0, 1, 1, 0 }));
        // 9: leaves8
        particleEffects.add(new ParticleEffectParams(R.drawable.ic_leaves8,
                R.string.live_effect_leaves8, new int[] {
                R.drawable.particle_leaves8_1,
                R.drawable.particle_leaves8_2, }, "leaves8",
                new int[] { 1, 1, 1, 1 }, new int[] { 1, 1, 1, 1 }));
        return particleEffects;
    }

    public static ArrayList<EffectParams> animalEffects;

    /**
     * Entry 0 has no index comment. The kitten entry differs from the water entry in
     * getBasicEffects by using one animated drawable (drawableRes with useAnimatedDrawable true)
     * instead of a frame list.
     */
    public static ArrayList<EffectParams> getAnimalEffects() {
        if (animalEffects != null) {
            return animalEffects;
        }
        animalEffects = new ArrayList<>();
        animalEffects.add(new ParticleEffectParams(R.drawable.ic_firefly,
                R.string.live_effect_firefly, new int[] {
                R.drawable.particle_firefly1,
                R.drawable.particle_firefly2, }, "firefly", 24));
        // 1: Bird
        animalEffects.add(new BlurParams(R.drawable.ic_bird,
                R.string.live_effect_naughty_bird, R.drawable.blooba_bird, 6,
                "blooba_bird"));
        // 2: Kitten
        ViewItemSpec cat = new ViewItemSpec(R.drawable.ic_kitten,
                R.string.live_effect_kitten, "gif_kitten");
        cat.drawableRes = R.drawable.kitten;
        cat.useAnimatedDrawable = true;
        cat.displayMode = 1;
        cat.autoPlay = true;
        cat.startOffset = 0;
        animalEffects.add(cat);
        return animalEffects;
    }

    public static final void invalidateNode(cj2 node) {
        v00.O(node).B();
    }

    public static ArrayList<EffectParams> footprintEffects;

    /**
     * Each ConfettiParams gets either one drawable (the cat entry) or a left and right pair, and
     * every key starts with "footprint_".
     */
    public static ArrayList<EffectParams> getFootprintEffects() {
        if (footprintEffects != null) {
            return footprintEffects;
        }
        footprintEffects = new ArrayList<>();
        // 0: cat footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_cat,
                R.string.live_effect_foot_cat, "footprint_cat", new int[] { R.drawable.foot_cat }));
        // 1: default footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot,
                R.string.live_effect_foot, "footprint_default", new int[] { R.drawable.foot_left, R.drawable.foot_right }));
        // 2: chicken footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_chicken,
                R.string.live_effect_foot_chicken, "footprint_chicken", new int[] { R.drawable.chicken_left, R.drawable.chicken_right }));
        // 3: cow footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_cow,
                R.string.live_effect_foot_cow, "footprint_cow", new int[] { R.drawable.cow_left, R.drawable.cow_right }));
        // 4: dog footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_dog,
                R.string.live_effect_foot_dog, "footprint_dog", new int[] { R.drawable.dog_left, R.drawable.dog_right }));
        // 5: elephant footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_elephant,
                R.string.live_effect_foot_elepahant, "footprint_elephant", new int[] { R.drawable.elephant_left, R.drawable.elephant_right }));
        // 6: goose footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_goose,
                R.string.live_effect_foot_goose, "footprint_goose", new int[] { R.drawable.goose_left, R.drawable.goose_right }));
        // 7: frog footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_frog,
                R.string.live_effect_foot_frog, "footprint_frog", new int[] { R.drawable.frog_left, R.drawable.frog_right }));
        // 8: shoe footprint
        footprintEffects.add(new ConfettiParams(R.drawable.ic_foot_shoe_print,
                R.string.live_effect_foot_shoe, "footprint_shoe", new int[] { R.drawable.shoe_print_left, R.drawable.shoe_print_right }));
        return footprintEffects;
    }

    /**
     * Returns four floats, where "opaque" always means alpha of at least 200. Slot 0 is 1 when the
     * middle row and middle column are about equally filled, else -1. Slot 1 is a scale derived
     * from how opaque those middle lines are. Slot 2 is 1 when the top padding down the centre
     * column matches the padding along the main diagonal, else -1. Slot 3 is a corner colour or
     * -1.
     */
    public static float[] analyzeBitmapSymmetry(Bitmap bitmap) {
        // A recycled bitmap cannot be read, so the fixed result {-1, 1, -1, -1} is returned: no
        // symmetry, scale 1 and no colour.
        if (bitmap.isRecycled()) {
            float[] result = new float[4];
            for (int i = 0; i < 4; i++) {
                result[i] = -1.0f;
            }
            result[1] = 1.0f;
            return result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads every pixel once into a row-major array, where the index is y * width + x; this
        // costs width * height ints of memory.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Counts opaque pixels across the whole middle row, y = height / 2. Because top equals
        // bottom, countOpaquePixels takes its single-row path.
        int horizontalHits = countOpaquePixels(width, height,
                0, width, height / 2, height / 2, pixels);
        // Makes the same count down the middle column, x = width / 2, using the single-column
        // path.
        int verticalHits = countOpaquePixels(width, height,
                width / 2, width / 2, 0, height, pixels);
        // These are the opaque fractions of each line. For example, a 100x100 disc with 80 opaque
        // pixels on both middle lines gives 0.8 and 0.8, so xySymmetry is true; counts of 80 and
        // 60 give 0.8 and 0.6, and it is false.
        float halfWidth = horizontalHits / (float)width;
        float halfHeight = verticalHits / (float)height;
        // if half width is similar to half height - then we have circle symmetry
        boolean xySymmetry = Math.abs(halfWidth - halfHeight) < 0.01f &&
                Math.min(halfWidth, halfHeight) > 0.45f;

        // Walks from the top edge. vertical counts the leading transparent pixels down the centre
        // column. diagonal keeps the last transparent index along the main diagonal times
        // 1/cos(45°), about 1.414, which turns it into a distance along the diagonal. Each walk
        // stops at its first opaque pixel, and only the first width / 2 steps count.
        int limit = Math.min(width, height);
        double vertical = 0;
        double diagonal = 0;
        boolean paddingVertical = true;
        boolean paddingDiagonal = true;
        for (int i = 0; i < limit; i++) {
            if (i < width / 2) {
                int pixel = pixels[i * width + width / 2];
                if (paddingVertical && Color.alpha(pixel) < 200) {
                    vertical++;
                } else {
                    paddingVertical = false;
                }
            }
            // Read for every i below limit but used only while i < width / 2; limit is the smaller
            // side, so i * width + i stays inside the array.
            int pixel = pixels[i * width + i];
            if (i < width / 2) {
                if (paddingDiagonal && Color.alpha(pixel) < 200) {
                    diagonal = i / Math.cos(Math.PI / 4d);
                } else {
                    paddingDiagonal = false;
                }
            }
        }
        // Turns each padding into a distance from the centre. Example for 100x100: the first
        // opaque pixel at y = 20 on the centre column gives vertical = 50 - 20 = 30. A last
        // transparent diagonal index of 34 gives 34 * 1.414 = 48.1 against a centre of 70.7, so
        // diagonal = 22.6. As ints, 30 and 22 differ by 8, so eightXSymmetry is false.
        double center = width / 2.0;
        // center for vertical padding
        vertical = (center - vertical);
        center = width / Math.cos(Math.PI / 4d) / 2.0;
        // center for diagonal padding
        diagonal = (center - diagonal);
        // if padding values are similar - then icon looks like vector with 8x symmetry.
        boolean eightXSymmetry = Math.abs((int)vertical - (int)diagonal) < 4;

        // look for the first inset square whose four corners share the same color; -1 if none
        int pixelColor = -1;
        // Tries squares inset by w + offset from the top and left, and by w + offset + 1 from the
        // right and bottom, where offset is 4 unless right - 1 is smaller. The left edge reuses
        // top as its x coordinate. For example, 100x100 at w = 0 gives offset 4, top 4, right 95
        // and bottom 95, so the corners read are (4,4), (95,4), (4,95) and (95,95).
        int squareSize = Math.min(width, height) / 2;
        for (int w = 0; w < squareSize; w++) {
            int right = width - w;
            int offset = Math.min(4, right - 1);
            if (offset <= 0) {
                continue;
            }
            int top = w + offset;
            right = right - offset - 1;
            int bottom = height - w - offset - 1;
            // check integrity
            if (top < 0 || top >= width) {
                continue;
            }
            if (top < 0 || top >= height) {
                continue;
            }
            if (right < 0 || right >= width) {
                continue;
            }
            if (top < 0 || top >= height) {
                continue;
            }
            if (top < 0 || top >= width) {
                continue;
            }
            if (bottom < 0 || bottom >= height) {
                continue;
            }
            if (right < 0 || right >= width) {
                continue;
            }
            if (bottom < 0 || bottom >= height) {
                continue;
            }

            // An exception while comparing corners is printed and that square is skipped; the loop
            // carries on with the next inset.
            try {
                int topLeft = pixels[top * width + top];
                int topRight = pixels[top * width + right];
                int bottomLeft = pixels[bottom * width + top];
                int bottomRight = pixels[bottom * width + right];
                List<Integer> pixelList = od0.B(new Integer[] {
                        topLeft, topRight,
                        bottomLeft, bottomRight });
                // Splits the four corner pixels into separate red, green and blue lists of four
                // values each.
                ArrayList<Integer> reds = new ArrayList<>(od0.m(10, pixelList));
                for (Integer pixel : pixelList) {
                    reds.add(Color.red(pixel));
                }
                ArrayList<Integer> greens = new ArrayList<>(od0.m(10, pixelList));
                for (Integer pixel : pixelList) {
                    greens.add(Color.green(pixel));
                }
                ArrayList<Integer> blues = new ArrayList<>(od0.m(10, pixelList));
                for (Integer pixel : pixelList) {
                    blues.add(Color.blue(pixel));
                }
                // For each channel, the value nd0.n0 returns is subtracted from the value nd0.m0
                // returns. The square is accepted when all three differences are within 5 in
                // absolute value, and its top-left pixel becomes the result.
                int redDiff = ((Number) nd0.m0(reds)).intValue() -
                        ((Number) nd0.n0(reds)).intValue();
                int greenDiff = ((Number) nd0.m0(greens)).intValue() -
                        ((Number) nd0.n0(greens)).intValue();
                int blueDiff = ((Number) nd0.m0(blues)).intValue() -
                        ((Number) nd0.n0(blues)).intValue();
                if (Math.abs(redDiff) <= 5 && Math.abs(greenDiff) <= 5 && Math.abs(blueDiff) <= 5) {
                    pixelColor = topLeft;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Divides the smaller hit count by height for both lines. For example, 70 hits on a bitmap
        // 100 pixels high gives 0.7, and 1.05 / 0.7 = 1.5, which becomes 1.95 when eightXSymmetry
        // holds. With no opaque pixel on either middle line, the float division is by zero and
        // gives Infinity.
        float emptySpace = Math.min(horizontalHits, verticalHits) / (float)height;
        float emptyPart = (1.05f / emptySpace);
        // pixelColor is stored in a float slot, so callers get the colour back as a float.
        return new float[] {
                xySymmetry ? 1.0f : -1.0f,
                eightXSymmetry ? emptyPart * 1.3f : emptyPart,
                eightXSymmetry ? 1.0f : -1.0f,
                pixelColor
        };
    }

    /**
     * Counts pixels with alpha of at least 200 in one of three shapes: a single row when top
     * equals bottom (columns from left up to but not including right), a single column when left
     * equals right (rows from top up to but not including bottom), or otherwise the rectangle
     * between them. right and bottom are clamped to the bitmap size, and pixels must be row-major
     * with stride width. When both pairs are equal, the row path runs over an empty range and
     * returns 0.
     */
    public static int countOpaquePixels(int width, int height,
            int left, int right, int top, int bottom, int[] pixels) {
        int count = 0;
        if (top == bottom) {
            int topEnd = top;
            int rightEnd = Math.min(right, width);
            for (int i = left; i < rightEnd; i++) {
                // If the row lies outside the bitmap, every pixel is skipped and the count stays
                // 0.
                if (topEnd < 0 || topEnd >= height) {
                    continue;
                }
                int pixel = pixels[topEnd * width + i];
                int alpha = Color.alpha(pixel);
                if (alpha >= 200) {
                    count++;
                }
            }
        } else if (left == right) {
            int leftStart = left;
            int bottomEnd = Math.min(bottom, height);
            for (int i = top; i < bottomEnd; i++) {
                if (leftStart < 0 || leftStart >= width) {
                    continue;
                }
                int pixel = pixels[i * width + leftStart];
                int alpha = Color.alpha(pixel);
                if (alpha >= 200) {
                    count++;
                }
            }
        } else {
            // The rectangle path clamps only the upper ends, so left and top must not be negative.
            int bottomEnd = Math.min(bottom, height);
            for (int i = top; i < bottomEnd; i++) {
                int rightEnd = Math.min(right, width);
                for (int j = left; j < rightEnd; j++) {
                    int pixel = pixels[i * width + j];
                    int alpha = Color.alpha(pixel);
                    if (alpha >= 200) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Builds the emoji config backed by a preloaded system font provider, or returns null if none is found.
     */
    public static il1 buildEmojiConfig(Context context) {
        // Chooses the signature helper by API level: yw0 from API 28 up and yh below, both
        // constructed with 24.
        yh coordinator = Build.VERSION.SDK_INT >= 28 ? new yw0(24)
                : new yh(24);
        gl1 queryForFontProviderInfo = null;
        PackageManager packageManager = context.getPackageManager();
        ds0.h(packageManager,
                "Package manager required to locate emoji font provider");
        // Search for a content provider providing fonts conforming to the Font V2 APIs
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Asks the package manager for every content provider that answers the emoji font action;
        // the results may come from any installed package.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentContentProviders(fontProviderIntent, 0);

        // Look for a preloaded font, if the device offers one
        ProviderInfo preloadedFontProviderInfo = null;
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            ProviderInfo providerInfo = resolveInfo.providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo == null) {
                continue;
            }
            // Only providers from system-image apps qualify; the first match in the returned order
            // is used and the rest are ignored.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                preloadedFontProviderInfo = providerInfo;
                break;
            }
        }

        // If a preloaded font provider was found, then build the FontRequest
        if (preloadedFontProviderInfo != null) {
            try {
                // Every signature coordinator.n returns goes into one inner list, which is wrapped
                // as a one-element list of certificate sets.
                Signature[] signatures = coordinator.n(packageManager,
                        preloadedFontProviderInfo.packageName);

                ArrayList<byte[]> certs = new ArrayList<>();
                for (Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                List<List<byte[]>> fixedCerts = Collections.singletonList(certs);

                queryForFontProviderInfo =
                        new gl1(preloadedFontProviderInfo.authority,
                                preloadedFontProviderInfo.packageName,
                                "emojicompat-emoji-font", fixedCerts);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be found at this point, the error is logged through
                // Log.wtf and the method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (queryForFontProviderInfo != null) {
            return new il1(new hl1(context, queryForFontProviderInfo));
        }
        return null;
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        int unusedFlags = a52.c;
        r42 modes = q34.j;
        // bytes.getClass() makes a null array throw NullPointerException before the file is
        // opened.
        bytes.getClass();
        rc0 closer = new rc0(rc0.d);
        try {
            // The stream appends only when modes contains ug1.APPEND; otherwise FileOutputStream
            // truncates the file first.
            OutputStream stream = new FileOutputStream(file, modes.contains(ug1.APPEND));
            // Registering the stream with the closer lets closer.close() close it on both the
            // success path and the failure path.
            closer.b.addFirst(stream);
            stream.write(bytes);
            stream.flush();
        } catch (Throwable th) {
            try {
                closer.c = th;
                x65.a(th);
                throw new RuntimeException(th);
            } finally {
                closer.close();
            }
        }
        closer.close();
    }

    /**
     * Returns the first installed provider listed in {@link #securityProviderNames}, or null if none is.
     */
    public static Provider getSecurityProvider() {
        // Walks the three names in priority order and returns the first provider that Security
        // knows; the method returns null when none is registered.
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(securityProviderNames[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    /**
     * Every path ends in a throw of am4; the message depends on whether serialName is null.
     */
    public static final void throwSubtypeNotRegistered(qd2 baseClass, String serialName) {
        db0 classImpl = (db0) baseClass;
        String scope = "in the polymorphic scope of '" + classImpl.f() + "'";
        String message;
        // A null serialName produces the missing-discriminator message. Otherwise the message
        // names the subclass and explains how to register its serializer.
        if (serialName == null) {
            message = dk3.m('.', "Class discriminator was missing and no default serializers were registered ", scope);
        } else {
            StringBuilder builder = qz5.q("Serializer for subclass '", serialName, "' is not found ", scope,
                    ".\nCheck if class with serial name '");
            uv3.p(builder, serialName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    serialName, "' has to be '@Serializable', and the base class '");
            message = builder.append(classImpl.f()).append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new am4(message);
    }

    public static final void drawLayoutChildren(h83 textLayoutResult, t60 notificationContext, ky5 selectionBackgroundColor, float cursorX, ym4 selectionPath, l25 selectionLayout, p00 placeholderOptions) {
        // Visits the lines in list order. After each line's g call, m is called on the same
        // context with 0 and that line's b value, so each call sees the context as the earlier
        // lines left it.
        List<fl3> lines = textLayoutResult.h;
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            fl3 line = lines.get(i);
            line.a.g(notificationContext, selectionBackgroundColor, cursorX, selectionPath, selectionLayout, placeholderOptions);
            notificationContext.m(0.0f, line.a.b());
        }
    }

    /**
     * Returns a bitmap at the drawable's intrinsic size. For a BitmapDrawable whose bitmap already
     * has that size, the drawable's own bitmap is returned rather than a copy, so recycling the
     * result affects the drawable. A different size gives a scaled copy, and a null bitmap gives
     * null after logging.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (null == bitmapDrawable.getBitmap()) {
                Logger.log("bitmap is null");
                return null;
            }
            if (w != bitmapDrawable.getBitmap().getWidth() || h != bitmapDrawable.getBitmap().getHeight()) {
                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), w, h, true);
            }
            return bitmapDrawable.getBitmap();
        }
        // Drawable.getBounds returns the drawable's own Rect, which setBounds changes, so the four
        // edges are copied into ints before the temporary resize and restored afterwards.
        Rect backupBounds = drawable.getBounds();
        int leftBackup = backupBounds.left;
        int topBackup = backupBounds.top;
        int rightBackup = backupBounds.right;
        int bottomBackup = backupBounds.bottom;
        // Needs a positive intrinsic size: a drawable that reports -1 (no intrinsic size) makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        drawable.setBounds(leftBackup, topBackup, rightBackup, bottomBackup);
        return bitmap;
    }

    public static void postRunnable(Runnable runnable, cg3 mH2) {
        TaskRunner.execute(new UnregisterCallbackTask(5, runnable, mH2, false));
    }

    /**
     * Composites base on a layer of its own over rect. With flags bit 1 set, base is drawn, kept
     * only where mask is opaque (DST_IN), and then cut where highlight is opaque (DST_OUT), unless
     * bit 0x100 is also set. Without bit 1 but with 0x100 and a highlight, base is kept only where
     * highlight is opaque. Any other flags draw nothing. Bitmaps are drawn at (0,0), not at rect's
     * corner.
     */
    public static void drawMaskedBitmap(Canvas canvas, Rect rect, Bitmap base,
                                        Bitmap highlight, Bitmap mask, int flags, Paint paint) {
        // A null base returns before saveLayer, leaving paint unchanged.
        if (base == null) {
            return;
        }
        // save canvas layer
        canvas.saveLayer(new RectF(rect), paint);
        if ((flags & 1) != 0) {
            canvas.drawBitmap(base, 0, 0, paint);
            if (mask != null) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, 0, 0, paint);
            }
            if ((flags & 0x100) == 0) {
                if (highlight != null) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(highlight, 0, 0, paint);
                }
            }
        } else if ((flags & 0x100) != 0 && highlight != null) {
            canvas.drawBitmap(base, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(highlight, 0, 0, paint);
        }
        // The caller's paint is changed: its shader and xfermode are both cleared after the merge,
        // whatever they held before the call.
        canvas.restore();
        paint.setShader(null);
        paint.setXfermode(null);
    }

    public static final byte[] sigTagBytes1 = {48, 49, 53, 0};

    public static final byte[] sigTagBytes2 = {48, 49, 48, 0};

    public static final byte[] sigTagBytes3 = {48, 48, 57, 0};

    public static final byte[] sigTagBytes4 = {48, 48, 53, 0};

    public static final byte[] sigTagBytes5 = {48, 48, 49, 0};

    public static final byte[] sigTagBytes6 = {48, 48, 49, 0};

    public static final byte[] sigTagBytes7 = {48, 48, 50, 0};

    /**
     * sRGB decoding of an encoded 0..1 value into linear light: a linear segment up to 0.04045 and
     * a 2.4 power curve above it. For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214, and
     * 0.04 gives 0.04 / 12.92 ≈ 0.0031.
     */
    public static final float srgbToLinear(float c) {
        float ret;
        if (c <= 0.04045f) {
            ret = c / 12.92f;
        } else {
            ret = (float)Math.pow((c + 0.055f) / 1.055f, (double) 2.4f);
        }
        return ret;
    }

    /**
     * Inverse of srgbToLinear, where 0.41666666 is 1/2.4. For example, 0.214 gives 1.055 *
     * 0.214^(1/2.4) - 0.055 ≈ 0.500, and 0.003 gives 0.003 * 12.92 ≈ 0.039.
     */
    public static final float linearToSrgb(float c) {
        float ret;
        if (c <= 0.0031308f) {
            ret = c * 12.92f;
        } else {
            ret = (float)((Math.pow(c, (double)0.41666666f) * 1.055f) - 0.055f);
        }
        return ret;
    }

    /**
     * Mixes two ARGB ints. Red, green and blue are unpacked to 0..1, decoded with srgbToLinear,
     * combined with ratio by nk.I, encoded back and repacked. Alpha is combined in its plain 0..1
     * form without decoding. Equal inputs return at once and skip the round trip.
     */
    public static int interpolateColor(float ratio, int a, int b) {
        if (a == b) {
            return a;
        }
        float alpha1 = ((a >> 24) & 0xFF) / 255f;
        float red1 = srgbToLinear(((a >> 16) & 0xFF) / 255f);
        float green1 = srgbToLinear(((a >> 8) & 0xFF) / 255f);
        float blue1 = srgbToLinear((a & 0xFF) / 255f);
        float alpha2 = ((b >> 24) & 0xFF) / 255f;
        float red2 = srgbToLinear(((b >> 16) & 0xFF) / 255f);
        float green2 = srgbToLinear(((b >> 8) & 0xFF) / 255f);
        float blue2 = srgbToLinear((b & 0xFF) / 255f);
        float alpha = nk.I(alpha2, alpha1, ratio, alpha1);
        float red = nk.I(red2, red1, ratio, red1);
        float green = nk.I(green2, green1, ratio, green1);
        float blue = nk.I(blue2, blue1, ratio, blue1);
        // Each channel is rounded back to 0..255 and shifted into its byte. An alpha of 255 sets
        // the sign bit, so opaque results are negative ints, as Android colour ints are.
        int resAlpha = Math.round(alpha * 255) << 24;
        int resRed = Math.round(linearToSrgb(red) * 255) << 16;
        int resGreen = Math.round(linearToSrgb(green) * 255) << 8;
        int resBlue = Math.round(linearToSrgb(blue) * 255);
        return resAlpha | resRed | resGreen | resBlue;
    }

    /**
     * True when both are the same reference (including both null) or when lhs.equals(rhs) holds. A
     * null lhs with a non-null rhs gives false without calling equals.
     */
    public static boolean objectsEqual(Object lhs, Object rhs) {
        return lhs == rhs || (lhs != null && lhs.equals(rhs));
    }

    /**
     * getExternalFilesDir can return null when shared storage is unavailable. In that case nothing
     * is cached, the next call retries, and path.getClass() throws NullPointerException instead of
     * returning null.
     */
    public static String getCachedStoragePath(Context context) {
        if (null == storagePath) {
            File dir = context.getExternalFilesDir(null);
            storagePath = dir != null ? dir.getAbsolutePath() : null;
        }
        String path = storagePath;
        path.getClass();
        return path;
    }

    /**
     * For example, with storage path /x and id 7 the result is /x/icon_studio/iconpack/7; a null
     * id is concatenated as the text "null".
     */
    public static String getIconPackDirectory(Context context, String iconPackId) {
        // return /icon_studio/iconpack/{pid}
        return getCachedStoragePath(context) + "/icon_studio/iconpack/" + iconPackId;
    }

    /**
     * Uses the same root as getIconPackDirectory, with configs in place of iconpack.
     */
    public static String getConfigDirectory(Context context, String iconPackId) {
        // return /icon_studio/configs/{pid}
        return getCachedStoragePath(context) + "/icon_studio/configs/" + iconPackId;
    }

    /**
     * When vx4.e0 returns true for fileName with ".png" and false, the name is used unchanged;
     * otherwise ".png" is appended.
     */
    public static String getConfigIconPath(
            Context context, String iconPackId, String fileName) {
        // return /icon_studio/configs/{pid}/{fileName}.png
        return vx4.e0(fileName, ".png", false) ?
                (getCachedStoragePath(context) + "/icon_studio/configs/" + iconPackId + '/' + fileName) :
                (getCachedStoragePath(context) + "/icon_studio/configs/" + iconPackId + '/' + fileName + ".png");
    }

    /**
     * Multiplies other by target, with other on the left, treating both as 4x4 row-major arrays,
     * and stores the product in target. All sixteen products are computed before any write,
     * because each one reads a full column of target; writing entries as they are computed would
     * feed new values into later ones. For example, when other is the identity, target is left
     * unchanged.
     */
    public static final void timesAssignMatrix(float[] target, float[] other) {
        float m00 = dot(other, 0, target, 0);
        float m01 = dot(other, 0, target, 1);
        float m02 = dot(other, 0, target, 2);
        float m03 = dot(other, 0, target, 3);
        float m10 = dot(other, 1, target, 0);
        float m11 = dot(other, 1, target, 1);
        float m12 = dot(other, 1, target, 2);
        float m13 = dot(other, 1, target, 3);
        float m20 = dot(other, 2, target, 0);
        float m21 = dot(other, 2, target, 1);
        float m22 = dot(other, 2, target, 2);
        float m23 = dot(other, 2, target, 3);
        float m30 = dot(other, 3, target, 0);
        float m31 = dot(other, 3, target, 1);
        float m32 = dot(other, 3, target, 2);
        float m33 = dot(other, 3, target, 3);
        target[0] = m00;
        target[1] = m01;
        target[2] = m02;
        target[3] = m03;
        target[4] = m10;
        target[5] = m11;
        target[6] = m12;
        target[7] = m13;
        target[8] = m20;
        target[9] = m21;
        target[10] = m22;
        target[11] = m23;
        target[12] = m30;
        target[13] = m31;
        target[14] = m32;
        target[15] = m33;
    }

    // dot product of a row of the left 4x4 matrix and a column of the right one
    public static final float dot(float[] left, int row, float[] right, int column) {
        // Reads left[row*4] to left[row*4+3], and right[column], right[4+column], right[8+column]
        // and right[12+column], so row and column 3 reach index 15 in both arrays.
        int offset = row * 4;
        float sum = left[offset] * right[column];
        float sum1 = left[offset + 1] * right[4 + column] + sum;
        float sum2 = left[offset + 2] * right[8 + column] + sum1;
        return left[offset + 3] * right[12 + column] + sum2;
    }

    /**
     * Body of a vertical lazy list written in Compose's changed-flag convention. changed and
     * changed1 carry a three-bit slot per parameter, and flags are worked out here for any slot
     * the caller left at zero. The body is skipped when nothing differs. Otherwise five stored
     * values are built or reused, in a fixed order, before the final layout call.
     */
    public static final void ComposeLazyLayout(g63 modifier, wm2 state, kk3 contentPadding, bx0 flingBehavior,
            boolean reverseLayout, xx alignment, oq arrangement, vp1 content, xj0 composer, int changed, int changed1) {
        dd empty = i91.t;
        ek0 composerImpl = (ek0) composer;
        composerImpl.S(620764179);
        int dirty;
        // The first parameter's slot is read through mask 6. When the caller left it zero, it
        // becomes 4 if f(modifier) returns true and 2 otherwise. Each later slot sits three bits
        // higher: 0x30 for state, 0x180 for contentPadding, and so on.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(contentPadding) ? 256 : 128;
        }
        // Slots 4 and 5 are filled from the constants false and true rather than from arguments.
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(flingBehavior) ? 131072 : 65536;
        }
        // reverseLayout takes slot 0x180000, and 0xc00000 is set outright for the next slot.
        // changed1 gets 0x36 forced the same way, leaving content (0x180) as the only slot that is
        // checked there.
        int dirtyAll = ((changed & 0x180000) == 0 ? dirty | (composerImpl.g(reverseLayout) ? 1048576 : 524288) : dirty) | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyAll |= composerImpl.f(alignment) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composerImpl.f(arrangement) ? 536870912 : 268435456;
        }
        int dirty1Base = changed1 | 0x36;
        int dirty1 = (changed1 & 0x180) == 0 ? dirty1Base | (composerImpl.h(content) ? 256 : 128) : dirty1Base;
        // Skips the body when every slot's tested bit reads 2: 0x12492493 picks bit 0 plus one bit
        // per slot, and 0x12492492 is that pattern with bit 0 clear. changed1 must show the same
        // for its three slots, and x() must return true; in that case L() is called instead.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composerImpl.x()) {
            composerImpl.L();
        } else {
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerBits = stateBits | dirty1 >> 3 & 0x70;
            ba3 latestContent = f56.w0(content, composerImpl);
            // The provider is rebuilt when the state slot holds 4, or when the slot is zero and
            // f(state) returns true, or when G returns the empty marker; otherwise the stored
            // value is reused.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composerImpl.G();
            if (providerChanged != 0 || providerValue == empty) {
                el2 intervals = new el2();
                intervals.a = jt3.n(Integer.MAX_VALUE);
                intervals.b = jt3.n(Integer.MAX_VALUE);
                v4 policy = v4.q;
                mp0 contentState = new mp0(latestContent, 3);
                rp4 unusedPolicy = jt4.a;
                Class<vv4> providerClass = vv4.class;
                iz0 derivedContent = new iz0(contentState, policy);
                wt providerFactory = new wt(derivedContent, state, intervals, 3);
                iz0 derivedProvider = new iz0(providerFactory, policy);
                // The stored provider is an mk2 wrapping derivedProvider, which is built from
                // derivedContent over the latest content together with state and intervals.
                providerValue = new mk2(0, 1, providerClass, derivedProvider, "value", "getValue()Ljava/lang/Object;");
                composerImpl.a0(providerValue);
            }
            be2 itemProvider = (be2) providerValue;
            int semanticBits = stateBits | dirtyAll >> 9 & 0x70;
            int stateChanged = (semanticBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (semanticBits & 6) == 4 ? 1 : 0;
            // The semantic state follows the same rule as the provider, testing the state slot and
            // the slot of the constant true.
            int semanticChanged = ((semanticBits & 0x70 ^ 0x30) > 32 && composerImpl.g(true) || (semanticBits & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticValue = composerImpl.G();
            if (semanticChanged != 0 || semanticValue == empty) {
                semanticValue = new fm2(state);
                composerImpl.a0(semanticValue);
            }
            em2 semanticState = (em2) semanticValue;
            Object scopeValue = composerImpl.G();
            // The coroutine scope holder is built only when G returns the empty marker; no
            // argument change replaces it.
            if (scopeValue == empty) {
                CoroutineScope scope = da1.e(composerImpl);
                tk0 scopeHolder = new tk0(scope);
                composerImpl.a0(scopeHolder);
                scopeValue = scopeHolder;
            }
            CoroutineScope coroutineScope = ((tk0) scopeValue).a;
            ju1 graphicsContext = (ju1) composerImpl.k(sk0.e);
            // inverseLocalFlag is the negation of the Boolean read through sk0.t; together with
            // graphicsContext it is always included in policyChanged through the g and f calls.
            boolean inverseLocalFlag = !(Boolean) composerImpl.k(sk0.t);
            int alignmentBits = dirtyAll & 0x1c00;
            int shiftedDirty = dirtyAll >> 6;
            int shiftedDirty1 = dirty1 << 21;
            // Moves slots from dirtyAll and dirty1 into one int, so the checks below can test each
            // measure-policy input at its own slot.
            int policyBits = dirtyAll & 0xfff0 | shiftedDirty & 0x70000 | shiftedDirty & 0x380000 | shiftedDirty1 & 0x1c00000
                    | shiftedDirty1 & 0xe000000 | dirtyAll & 0x70000000;
            boolean stateDiff = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.f(state) || (policyBits & 0x30) == 32;
            boolean inputsDiff = ((policyBits & 0x380 ^ 0x180) > 256 && composerImpl.f(contentPadding) || (policyBits & 0x180) == 256) | stateDiff
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.g(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composerImpl.g(true) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.f(alignment) || (policyBits & 0x180000) == 1048576);
            boolean policyChanged = ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.f(null)) | inputsDiff
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.f(null))
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.f(arrangement) || (policyBits & 0x30000000) == 536870912)
                    | composerImpl.f(graphicsContext) | composerImpl.g(inverseLocalFlag);
            Object policyValue = composerImpl.G();
            Object measurePolicy;
            // The stored measure policy is reused only when policyChanged is false and G did not
            // return the empty marker. Otherwise a qm2 is built from state, padding, provider,
            // arrangement, flag, scope, graphicsContext and alignment.
            if (!policyChanged && policyValue != empty) {
                measurePolicy = policyValue;
            } else {
                measurePolicy = new qm2(state, contentPadding, itemProvider, arrangement, inverseLocalFlag, coroutineScope,
                        graphicsContext, alignment);
                composerImpl.a0(measurePolicy);
            }
            zp1 layoutPolicy = (zp1) measurePolicy;
            // state.k and state.l are chained onto the caller's modifier before the semantics
            // modifier is built for the Vertical orientation.
            g63 stateModifier = modifier.i(state.k).i(state.l);
            hj3 orientation = hj3.Vertical;
            g63 semanticsModifier = androidx.compose.foundation.lazy.layout.e.a(stateModifier, itemProvider, semanticState,
                    orientation, reverseLayout);
            int scrollBits = stateBits | dirtyAll >> 18 & 0x70;
            // The km2 scroll value is rebuilt under the state rule, when the second slot check
            // passes and d(0) returns true, or when G returns the empty marker.
            int scrollChanged = ((scrollBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (scrollBits & 6) == 4 ? 1 : 0)
                    | ((scrollBits & 0x70 ^ 0x30) <= 32 || !composerImpl.d(0) ? 0 : 1);
            Object scrollValue = composerImpl.G();
            if (scrollChanged != 0 || scrollValue == empty) {
                scrollValue = new km2(state);
                composerImpl.a0(scrollValue);
            }
            od0.b(itemProvider,
                    hr3.t(bd5.Q(semanticsModifier, (km2) scrollValue, state.n, (vi2) composerImpl.k(sk0.l), orientation,
                            reverseLayout, composerImpl, dirtyAll & 0x380000 | (0x200 | alignmentBits))
                            .i(state.m.i), state, orientation, reverseLayout, flingBehavior, state.f, composerImpl),
                    state.o, layoutPolicy, composerImpl, 0);
        }
        // When r() returns a scope, an om2 holding every argument and both changed ints is stored
        // in its d field.
        b04 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new om2(modifier, state, contentPadding, flingBehavior, reverseLayout, alignment, arrangement,
                    content, changed, changed1);
        }
    }

    /**
     * Wraps the theme arguments in an ah, with tb1.a in both of its list positions, and passes it
     * to wg together with previewType, false and remainTheme.
     */
    public static wg createEffectHolder(String themeStyle,
                                              a55 saverTheme,
                                              long remainTheme,
                                              xy0 isLight,
                                              vk1 preview,
                                              int previewType,
                                              int maskColor) {
        tb1 emptyList = tb1.a;
        return new wg(new ah(themeStyle, saverTheme, emptyList, emptyList, preview, isLight), previewType, false, remainTheme);
    }

    /**
     * The high 32 bits hold the float's bits and the low bit holds the boolean; for example,
     * (1.0f, true) gives 0x3F80000000000001. The int 0xFFFFFFFF widens to long -1 in the mask, so
     * the 0 or 1 passes through as it is. floatToIntBits maps every NaN to a single bit pattern.
     */
    public static final long packFloatAndBool(float fVal, boolean bVal) {
        return ((long)Float.floatToIntBits(fVal) << 32) | ((bVal ? 1L : 0L) & 0xFFFFFFFF);
    }

    /**
     * The canonical path is resolved first, so symlinks and ".." segments are settled before the
     * parent is taken, and getCanonicalFile can itself throw IOException. A file with no parent,
     * such as a filesystem root, passes without action. When mkdirs leaves no directory, c81.n is
     * called with the file and the message.
     */
    public static void ensureParentDirectories(File file) throws IOException {
        // file.getClass() makes a null file throw NullPointerException before any path work.
        file.getClass();
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
            if (!parent.isDirectory()) {
                c81.n(file, "Unable to create parent directories of ");
                return;
            }
        }
    }

    public static final Object readCompositionLocal(ok0 ok0Node, zw3 sVal) {
        // Reading is allowed only while a_4.m is true. Otherwise p00.r0 gets the message, and if
        // it returns, throw null raises NullPointerException.
        if (!((f63)ok0Node).a_4.m) {
            p00.r0("Cannot read CompositionLocal because the Modifier node is not currently attached.");
            throw null;
        }
        xn3 consumer = (xn3) v00.O(ok0Node).t;
        consumer.getClass();
        return k20.G(consumer, sVal);
    }

    /**
     * Lower-case digits indexed by value, so hexDigits[11] is 'b'; hexCharToInt accepts these and
     * their upper-case forms.
     */
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Searches the first c items of objectArray, which must be m82 entries in ascending order of
     * field a, for key. It returns the index of an exact match, or a mid whose key is below key
     * while the next item's key is above it, or low once the range closes. An empty array (c = 0)
     * sets high to -1, skips the loop and returns 0.
     */
    public static final int binarySearchKey(int key, fa3 objectArray) {
        int low = 0;
        int high = objectArray.c - 1;
        while (low < high) {
            int mid = tf.C(high, low, 2, low);
            Object[] items = objectArray.a;
            int current = ((m82) items[mid]).a;
            if (current == key) {
                return mid;
            } else {
                // Example with keys 10, 20, 30 and key 25: if tf.C gives mid 1, then 20 is below
                // 25 and the next key, 30, is above it, so 1 is returned.
                if (current >= key) {
                    high = mid - 1;
                } else {
                    int nextIndex = mid + 1;
                    int nextKey = ((m82) items[nextIndex]).a;
                    if (key < nextKey) {
                        return mid;
                    }
                    low = nextIndex;
                }
            }
        }
        return low;
    }

    /**
     * Maps '0'-'9' to 0-9 and 'a'-'f' or 'A'-'F' to 10-15; ':' and 'g' or 'G' are the characters
     * just past each range and serve as exclusive upper bounds. For example, 'B' gives 66 - 65 +
     * 10 = 11. Any other character throws IllegalArgumentException naming it.
     */
    public static final int hexCharToInt(char c) {
        int i = '0';
        if (i <= c && c < ':') {
            return c - i;
        }
        i = 97;
        if (i <= c && c < 'g') {
            return (c - i) + 10;
        }
        i = 65;
        if (i <= c && c < 'G') {
            return (c - i) + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final void checkInfiniteScrollConstraint(long constraints, hj3 xyaxis) {


        String str_col;
        String str_row;
        // For any axis other than Vertical, the value an0.h takes from constraints is checked; for
        // Vertical, it is the value an0.g takes. If that value is Integer.MAX_VALUE, rc.o is
        // called with the matching message; any other value returns with no effect.
        if (xyaxis != hj3.Vertical) {
            if (an0.h(constraints) == Integer.MAX_VALUE) {
                str_row = "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.";
                rc.o(str_row);
            }
        } else if (an0.g(constraints) == Integer.MAX_VALUE) {
            str_col = "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.";
            rc.o(str_col);
        }
    }

    /**
     * The class's only abstract member, which any concrete subclass must implement; every other
     * member is static and can be used without an instance.
     */
    public abstract void apply(yn4 target, float x, float y);

} // end of class
