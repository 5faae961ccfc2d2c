/*
 * Builds and caches the catalogue of live effect entries, grouped into weather, flower, leaves,
 * animal, footprint, neon, edge, live and photo lists. Each getter fills its static list on the
 * first call and returns that same ArrayList on every later call. getItems joins the live, edge
 * and photo lists in that order. The two name lookups search that combined list, or a list the
 * caller passes, by each item's name key. Both fall back to the first entry of getItems, which is
 * the live list's none item.
 */
package com.quadevia.launcher.liveEffect;

import android.text.TextUtils;

import com.quadevia.launcher.liveEffect.bezierclock.BezierClockItem;
import com.quadevia.launcher.liveEffect.blooba.WaterDropItem;
import com.quadevia.launcher.liveEffect.footprint.FootPrintItem;
import com.quadevia.launcher.liveEffect.gif.GifItem;
import com.quadevia.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import com.quadevia.launcher.liveEffect.particle.ParticleItem;
import com.quadevia.launcher.liveEffect.particle.PictureParticleItem;
import com.quadevia.launcher.liveEffect.rgbLight.BreathLightItem;
import com.quadevia.launcher.liveEffect.rgbLight.RGBLightItem;
import com.quadevia.launcher.liveEffect.wave.WaveItem;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/**
 * Has only static members, so the cached lists below are shared by every caller in the process,
 * and nothing in this class resets them once they are filled.
 */
public final class LiveEffectItemHelper {
    /**
     * Each list field stays null until its getter first runs and then keeps that one ArrayList, so
     * later calls skip construction and return the same instance; a change a caller makes to it is
     * seen by every later caller.
     */
    private static ArrayList<LiveEffectItem> sAnimalsItems;
    private static ArrayList<LiveEffectItem> sEdgeItems;
    private static ArrayList<LiveEffectItem> sFlowerItems;
    private static ArrayList<LiveEffectItem> sFootprintItems;
    /**
     * sItems holds the same item objects as the live, edge and photo lists, because addAll copies
     * references, so a setFrame on an entry reached through either list shows through the other.
     */
    private static ArrayList<LiveEffectItem> sItems;
    private static ArrayList<LiveEffectItem> sLeavesItems;
    private static ArrayList<LiveEffectItem> sLiveItems;
    private static ArrayList<LiveEffectItem> sNeonLightItems;
    private static ArrayList<LiveEffectItem> sPhotoItems;
    private static ArrayList<LiveEffectItem> sWeatherItems;

    /**
     * Builds the edge group: a plain none entry, a marquee light, then the neon entry; this none
     * entry is its own object, separate from the none entries in the live and photo lists.
     */
    public static ArrayList<LiveEffectItem> getEdgeItems() {
        if (sEdgeItems == null) {
            // Seven ARGB colors, each with alpha byte 0xff and so fully opaque; the array begins
            // and ends with the same value, 0xfffd0000.
            int[] lightColors = {0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000};
            sEdgeItems = new ArrayList<>();
            sEdgeItems.add(new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none"));
            // RGBLightItem takes icon, label, name, colors and then three ints, unlike
            // ParticleItem, which puts an int before the name.
            sEdgeItems.add(new RGBLightItem(R.drawable.ic_marquee1, R.string.live_effect_marquee, "Marquee",
                    lightColors, 2500, 0, 10));
            // NeonLightItem is built with no arguments, so its icon, label and name are set inside
            // that class rather than here.
            sEdgeItems.add(new NeonLightItem());
        }
        return sEdgeItems;
    }

    /**
     * Builds the flower group from ParticleItem entries in two constructor forms: icon, label, an
     * int, name and one drawable array; or icon, label, a drawable array, name and two int arrays.
     */
    public static ArrayList<LiveEffectItem> getFlowerItems() {
        if (sFlowerItems == null) {
            // One local is reused for every entry; each add stores the reference before the next
            // new replaces it, so the list ends up with eleven distinct objects.
            LiveEffectItem item;
            sFlowerItems = new ArrayList<>();
            item = new ParticleItem(R.drawable.ic_cherry_tree, R.string.live_effect_cherry_tree, 16, "cherry_tree",
                    new int[]{R.drawable.particle_cherrytree1,
                                    R.drawable.particle_cherrytree2, R.drawable.particle_cherrytree3, R.drawable.particle_cherrytree4,
                                    R.drawable.particle_cherrytree5, R.drawable.particle_cherrytree6, R.drawable.particle_cherrytree7,
                                    R.drawable.particle_cherrytree8});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_peach1, R.string.live_effect_peach1, 10, "peach_blossom1",
                    new int[]{R.drawable.particle_peach2_1,
                                    R.drawable.particle_peach2_2, R.drawable.particle_peach2_3, R.drawable.particle_peach2_4,
                                    R.drawable.particle_peach2_5, R.drawable.particle_peach2_6});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_peach2, R.string.live_effect_peach2, 6, "peach_blossom2",
                    new int[]{R.drawable.particle_peach1_1, R.drawable.particle_peach1_2, R.drawable.particle_peach1_3,
                                    R.drawable.particle_peach1_4});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_rose2, R.string.live_effect_rose2, 10, "rose2", new int[]{
                    R.drawable.particle_rose2_1, R.drawable.particle_rose2_2, R.drawable.particle_rose2_3,
                    R.drawable.particle_rose2_4, R.drawable.particle_rose2_5});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_lotus_lamp, R.string.live_effect_lotus_lamp, 6, "lotus_lamp",
                    new int[]{R.drawable.particle_lotus_1,
                                    R.drawable.particle_lotus_2, R.drawable.particle_lotus_3, R.drawable.particle_lotus_4,
                                    R.drawable.particle_lotus_5, R.drawable.particle_lotus_6});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_flower, R.string.live_effect_rose, 20, "rose", new int[]{
                    R.drawable.partic_rose1, R.drawable.partic_rose2, R.drawable.partic_rose3});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_flower1, R.string.live_effect_flower1, 20, "flower1", new int[]{
                    R.drawable.particle_flower1_2, R.drawable.particle_flower1_3});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_flower2, R.string.live_effect_flower2, 20, "flower2", new int[]{
                    R.drawable.particle_flower2_1, R.drawable.particle_flower2_2, R.drawable.particle_flower2_3});
            sFlowerItems.add(item);

            // As in every six-argument ParticleItem call in this class, the two trailing int
            // arrays have equal length (2 here), and each value in the last one is below the
            // drawable count (1 here).
            int[] blockImages1 = {R.drawable.particle_sunflower};
            int[] animProperties1 = {8, 1};
            item = new ParticleItem(R.drawable.ic_flower3, R.string.live_effect_flower3, blockImages1, "flower3",
                    animProperties1, new int[]{0, 0});
            sFlowerItems.add(item);

            // Three drawables paired with two seven-entry arrays; the last array's values 0, 1 and
            // 2 each stay below 3, the drawable count.
            int[] imageResources = {
                    R.drawable.particle_flower4_1, R.drawable.particle_flower4_2, R.drawable.particle_flower4_3};
            int[] animTypes = {1, 1, 1, 1, 1, 1, 1};
            item = new ParticleItem(R.drawable.ic_flower4, R.string.live_effect_flower4, imageResources, "flower4",
                    animTypes, new int[]{0, 1, 2, 2, 2, 2, 2});
            sFlowerItems.add(item);

            item = new ParticleItem(R.drawable.ic_flower5, R.string.live_effect_flower5, 15, "flower5", new int[]{
                    R.drawable.particle_flower5_1, R.drawable.particle_flower5_2, R.drawable.particle_flower5_3,
                    R.drawable.particle_flower5_4, R.drawable.particle_flower5_5});
            sFlowerItems.add(item);
        }
        return sFlowerItems;
    }

    /**
     * Builds the footprint group; FootPrintItem takes the drawable array first, then icon, label
     * and name, and the cat entry passes one drawable while the other eight pass a left and right
     * pair.
     */
    public static ArrayList<LiveEffectItem> getFootPrintItems() {
        if (sFootprintItems == null) {
            LiveEffectItem item;
            sFootprintItems = new ArrayList<>();

            int[] resourceImage1 = {R.drawable.foot_cat};
            item = new FootPrintItem(resourceImage1, R.drawable.ic_foot_cat, R.string.live_effect_foot_cat,
                    "footprint_cat");
            sFootprintItems.add(item);

            int[] resourceImage2 = {R.drawable.foot_left, R.drawable.foot_right};
            item = new FootPrintItem(resourceImage2, R.drawable.ic_foot, R.string.live_effect_foot,
                    "footprint_default");
            sFootprintItems.add(item);

            int[] resourceImage3 = {R.drawable.chicken_left, R.drawable.chicken_right};
            item = new FootPrintItem(resourceImage3, R.drawable.ic_foot_chicken, R.string.live_effect_foot_chicken,
                    "footprint_chicken");
            sFootprintItems.add(item);

            int[] resourceImage4 = {R.drawable.cow_left, R.drawable.cow_right};
            item = new FootPrintItem(resourceImage4, R.drawable.ic_foot_cow, R.string.live_effect_foot_cow,
                    "footprint_cow");
            sFootprintItems.add(item);

            int[] resourceImage5 = {R.drawable.dog_left, R.drawable.dog_right};
            item = new FootPrintItem(resourceImage5, R.drawable.ic_foot_dog, R.string.live_effect_foot_dog,
                    "footprint_dog");
            sFootprintItems.add(item);

            int[] resourceImage6 = {R.drawable.elephant_left, R.drawable.elephant_right};
            item = new FootPrintItem(resourceImage6, R.drawable.ic_foot_elephant, R.string.live_effect_foot_elepahant,
                    "footprint_elephant");
            sFootprintItems.add(item);

            int[] resourceImage7 = {R.drawable.goose_left, R.drawable.goose_right};
            item = new FootPrintItem(resourceImage7, R.drawable.ic_foot_goose, R.string.live_effect_foot_goose,
                    "footprint_goose");
            sFootprintItems.add(item);

            int[] resourceImage8 = {R.drawable.frog_left, R.drawable.frog_right};
            item = new FootPrintItem(resourceImage8, R.drawable.ic_foot_frog, R.string.live_effect_foot_frog,
                    "footprint_frog");
            sFootprintItems.add(item);

            int[] resourceImage9 = {R.drawable.shoe_print_left, R.drawable.shoe_print_right};
            item = new FootPrintItem(resourceImage9, R.drawable.ic_foot_shoe_print, R.string.live_effect_foot_shoe,
                    "footprint_shoe");
            sFootprintItems.add(item);
        }
        return sFootprintItems;
    }

    /**
     * Linear search of getItems for the first entry whose name equals effect, compared with
     * TextUtils.equals, so a null effect matches only a null name. Three lists each add a none
     * entry, so "none" resolves to the live list's one at index 0. Names held only in the weather,
     * flower, leaves, animal, footprint or neon lists are not in getItems and fall through to the
     * fallback.
     */
    public static LiveEffectItem getItemByName(String effect) {
        LiveEffectItem item;
        ArrayList<LiveEffectItem> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (TextUtils.equals(item.getName(), effect)) {
                return item;
            }
        }
        // Unknown names return index 0, the live none entry; getItems is never empty because
        // getLiveItems always adds that entry first, so this get cannot throw.
        return items.get(0);
    }

    /**
     * Same search over a caller-supplied raw list. Each element is cast to LiveEffectItem, so any
     * other element type throws ClassCastException, and a null list throws on size(). An empty
     * list skips the loop and goes straight to the fallback.
     */
    public static LiveEffectItem getItemByName(String effect, ArrayList list) {
        LiveEffectItem item;
        for (int i = 0; i < list.size(); i++) {
            item = (LiveEffectItem) list.get(i);
            if (TextUtils.equals(item.getName(), effect)) {
                return item;
            }
        }
        // Not found in the given list: fall back to the first of all items
        return getItems().get(0);
    }

    /**
     * Concatenates live, then edge, then photo entries, building any part list not yet built. With
     * 18 live, 3 edge and 5 photo items, the result has 26 entries, with the edge none at index 18
     * and the photo none at 21. sItems is a separate list filled once, so later changes to the
     * part lists do not show here.
     */
    public static ArrayList<LiveEffectItem> getItems() {
        if (sItems == null) {
            sItems = new ArrayList<>();
            sItems.addAll(getLiveItems());
            sItems.addAll(getEdgeItems());
            sItems.addAll(getPhotoItems());
        }
        return sItems;
    }

    /**
     * Builds the leaves group, mixing both ParticleItem forms; the five-argument entries here pass
     * a single drawable with the int argument 2 or 1.
     */
    public static ArrayList<LiveEffectItem> getLeavesItems() {
        if (sLeavesItems == null) {
            LiveEffectItem item;
            sLeavesItems = new ArrayList<>();
            // This drawable is also the second one of leaves1 below, and dandelion2 shares the
            // ic_leaves1 icon with leaves1.
            int[] frameResources = {R.drawable.particle_dandelion2};
            item = new ParticleItem(R.drawable.ic_leaves1, R.string.live_effect_dandelion2, 2, "dandelion2", frameResources);
            sLeavesItems.add(item);

            int[] blockImages1 = {R.drawable.particle_red_leaves1, R.drawable.particle_red_leaves2};
            int[] animProperties1 = {1, 1, 1};
            int[] keyPoints1 = {1, 1, 0};
            item = new ParticleItem(R.drawable.ic_leaves, R.string.live_effect_leaves0, blockImages1, "leaves0",
                    animProperties1, keyPoints1);
            sLeavesItems.add(item);

            int[] blockImages2 = {R.drawable.particle_dandelion1, R.drawable.particle_dandelion2};
            int[] animProperties2 = {4, 1};
            int[] keyPoints2 = {1, 0};
            item = new ParticleItem(R.drawable.ic_leaves1, R.string.live_effect_leaves1, blockImages2, "leaves1",
                    animProperties2, keyPoints2);
            sLeavesItems.add(item);

            item = new ParticleItem(R.drawable.ic_leaves2, R.string.live_effect_leaves2, 20, "leaves2",
                    new int[]{R.drawable.particle_leaves2_1, R.drawable.particle_leaves2_2, R.drawable.particle_leaves2_3});
            sLeavesItems.add(item);

            item = new ParticleItem(R.drawable.ic_leaves3, R.string.live_effect_leaves3, 20, "leaves3",
                    new int[]{R.drawable.particle_leaves3_1, R.drawable.particle_leaves3_2, R.drawable.particle_leaves3_3});
            sLeavesItems.add(item);

            int[] blockImages3 = {R.drawable.particle_leaves4_1, R.drawable.particle_leaves4_2};
            int[] animProperties3 = {1, 1, 1, 1};
            int[] keyPoints3 = {0, 1, 0, 1};
            item = new ParticleItem(R.drawable.ic_leaves4, R.string.live_effect_leaves4, blockImages3, "leaves4",
                    animProperties3, keyPoints3);
            sLeavesItems.add(item);

            int[] frameResources2 = {R.drawable.particle_leaves5_1};
            item = new ParticleItem(R.drawable.ic_leaves5, R.string.live_effect_leaves5, 1, "leaves5", frameResources2);
            sLeavesItems.add(item);

            // Five willow drawables with two ten-entry arrays; the last array's values run from 0
            // to 4, each below the drawable count of 5.
            int[] blockImages4 = {R.drawable.particle_willow1, R.drawable.particle_willow2, R.drawable.particle_willow3,
                    R.drawable.particle_willow4, R.drawable.particle_willow5};
            int[] animProperties4 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
            int[] keyPoints4 = {1, 3, 2, 1, 4, 2, 0, 1, 1, 0};
            item = new ParticleItem(R.drawable.ic_leaves7, R.string.live_effect_leaves7, blockImages4, "leaves7",
                    animProperties4, keyPoints4);
            sLeavesItems.add(item);

            int[] blockImages5 = {R.drawable.particle_leaves8_1, R.drawable.particle_leaves8_2};
            int[] animProperties5 = {1, 1, 1, 1};
            int[] keyPoints5 = {0, 0, 0, 0};
            item = new ParticleItem(R.drawable.ic_leaves8, R.string.live_effect_leaves8, blockImages5, "leaves8",
                    animProperties5, keyPoints5);
            sLeavesItems.add(item);
        }
        return sLeavesItems;
    }

    /**
     * Builds the main live group. Its first entry must stay the none item, because getItems and
     * both getItemByName methods fall back to index 0. WeatherItem, FlowerItem, LeavesItem,
     * AnimalsItem, WaveItem, BezierClockItem and FootItem use no-argument constructors, so their
     * resources and names are set inside those classes.
     */
    public static ArrayList<LiveEffectItem> getLiveItems() {
        if (sLiveItems == null) {
            int[] frameImages;
            LiveEffectItem item;
            sLiveItems = new ArrayList<>();

            item = new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none");
            sLiveItems.add(item);

            item = new WeatherItem();
            sLiveItems.add(item);

            item = new FlowerItem();
            sLiveItems.add(item);

            item = new LeavesItem();
            sLiveItems.add(item);

            item = new AnimalsItem();
            sLiveItems.add(item);

            item = new WaveItem();
            sLiveItems.add(item);

            item = new ParticleItem(R.drawable.ic_blow_bubble, R.string.live_effect_blow_bubbles, 10, "blow bubbles",
                    new int[]{R.drawable.particle_bubble, R.drawable.particle_bubble,
                                    R.drawable.particle_bubble2, R.drawable.particle_bubble3, R.drawable.particle_bubble4,
                                    R.drawable.particle_bubble5});
            sLiveItems.add(item);

            // WaterDropItem puts the name first, then icon, label, a drawable and an int: 60 here,
            // and 10 for the other four below and for blooba_bird in the animal list.
            item = new WaterDropItem("waterdrop", R.drawable.ic_waterdrop, R.string.live_effect_waterdrop,
                    R.drawable.blooba_bubble, 60);
            sLiveItems.add(item);

            item = new WaterDropItem("blooba_laugh", R.drawable.ic_laugh, R.string.live_effect_laugh,
                    R.drawable.blooba_laugh, 10);
            sLiveItems.add(item);

            item = new WaterDropItem("blooba_pathetic", R.drawable.ic_pathetic, R.string.live_effect_pathetic,
                    R.drawable.blooba_pathetic, 10);
            sLiveItems.add(item);

            item = new WaterDropItem("blooba_color", R.drawable.ic_color, R.string.live_effect_color,
                    R.drawable.blooba_color, 10);
            sLiveItems.add(item);

            item = new WaterDropItem("blooba_cool", R.drawable.ic_cool, R.string.live_effect_cool,
                    R.drawable.blooba_cool, 10);
            sLiveItems.add(item);

            item = new BezierClockItem();
            sLiveItems.add(item);

            item = new ParticleItem(R.drawable.ic_music, R.string.live_effect_music, 15, "music",
                    new int[]{R.drawable.particle_music, R.drawable.particle_music2,
                                    R.drawable.particle_music3, R.drawable.particle_music4, R.drawable.particle_music5});
            sLiveItems.add(item);

            item = new FootItem();
            sLiveItems.add(item);

            item = new ParticleItem(R.drawable.ic_rock_music, R.string.live_effect_rock_music, 8, "rock_music",
                    new int[]{R.drawable.particle_rock_music1,
                                    R.drawable.particle_rock_music2, R.drawable.particle_rock_music3, R.drawable.particle_rock_music4,
                                    R.drawable.particle_rock_music5, R.drawable.particle_rock_music6, R.drawable.particle_rock_music7,
                                    R.drawable.particle_rock_music8, R.drawable.particle_rock_music9, R.drawable.particle_rock_music10,
                                    R.drawable.particle_rock_music11});
            sLiveItems.add(item);

            // Twelve frame drawables, matched one to one by the twelve-entry int array of 66s
            // passed next.
            frameImages = new int[]{
                    R.drawable.water1, R.drawable.water2, R.drawable.water3, R.drawable.water4, R.drawable.water5, R.drawable.water6,
                    R.drawable.water7, R.drawable.water8, R.drawable.water9, R.drawable.water10, R.drawable.water11,
                    R.drawable.water12};
            // This GifItem gets no icon, label or name argument, so those come from GifItem
            // itself.
            item = new GifItem(frameImages,
                    new int[]{66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66, 66});
            sLiveItems.add(item);

            int[] blockImages = {R.drawable.feather};
            item = new ParticleItem(R.drawable.ic_feather, R.string.live_effect_feather, 1, "feather", blockImages);
            sLiveItems.add(item);
        }
        return sLiveItems;
    }

    /**
     * Builds four BreathLightItem entries (icon, label, name, colors); the first gets six ARGB
     * colors and each of the others gets one, all with alpha 0xff. The names lamb1 to lamb4 are
     * the lookup keys, so getItemByName(String, list) must be given them exactly; this list is not
     * part of getItems.
     */
    public static ArrayList<LiveEffectItem> getNeonLightItems() {
        if (sNeonLightItems == null) {
            int[] colorArray;
            LiveEffectItem item;
            sNeonLightItems = new ArrayList<>();
            item = new BreathLightItem(R.drawable.ic_lamp1, R.string.live_effect_lamp1, "lamb1",
                    new int[]{0xffff6565, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff655ffe, 0xffff01fe});
            sNeonLightItems.add(item);

            // colorArray is pointed at a new array for each entry rather than refilled, so entries
            // built earlier keep their own arrays.
            colorArray = new int[]{0xff7d79f4};
            item = new BreathLightItem(R.drawable.ic_lamp2, R.string.live_effect_lamp2, "lamb2", colorArray);
            sNeonLightItems.add(item);

            colorArray = new int[]{0xffff6565};
            item = new BreathLightItem(R.drawable.ic_lamp3, R.string.live_effect_lamp3, "lamb3", colorArray);
            sNeonLightItems.add(item);

            colorArray = new int[]{0xffe0e9e0};
            item = new BreathLightItem(R.drawable.ic_lamp4, R.string.live_effect_lamp4, "lamb4", colorArray);
            sNeonLightItems.add(item);
        }
        return sNeonLightItems;
    }

    /**
     * Builds the photo group: a none entry, three PictureParticleItem entries (icon, label, an int
     * of 3 or 1, false, name) and a NewtonCradleItem, whose constructor takes the boolean and name
     * before icon and label.
     */
    public static ArrayList<LiveEffectItem> getPhotoItems() {
        if (sPhotoItems == null) {
            LiveEffectItem item;
            sPhotoItems = new ArrayList<>();

            item = new LiveEffectItem(R.drawable.ic_none, R.string.live_effect_none, "none");
            sPhotoItems.add(item);

            item = new PictureParticleItem(R.drawable.ic_picture1, R.string.live_effect_picture, 3, false,
                    "picture_paper");
            sPhotoItems.add(item);

            item = new PictureParticleItem(R.drawable.ic_picture2, R.string.live_effect_picture2, 1, false,
                    "picture_disc");
            sPhotoItems.add(item);

            item = new PictureParticleItem(R.drawable.ic_picture3, R.string.live_effect_picture3, 3, false,
                    "picture_bubbles");
            sPhotoItems.add(item);

            item = new NewtonCradleItem(false, "pendulums", R.drawable.ic_pendulums, R.string.live_effect_pendulums);
            // Raises this entry's frame from the default 40 to 60; setFrame is final, so the
            // LiveEffectItem version runs and accepts 60 because it is positive. This happens only
            // during the first build, and later calls return the same item still set to 60.
            item.setFrame(60);
            sPhotoItems.add(item);
        }
        return sPhotoItems;
    }

    /**
     * Builds the weather group entirely from five-argument ParticleItem entries, nine in all.
     */
    public static ArrayList<LiveEffectItem> getWeatherItems() {
        if (sWeatherItems == null) {
            LiveEffectItem item;
            sWeatherItems = new ArrayList<>();

            item = new ParticleItem(R.drawable.ic_meteor, R.string.live_effect_meteor, 16, "meteor",
                    new int[]{R.drawable.particle_meteor1,
                                    R.drawable.particle_meteor2, R.drawable.particle_meteor3, R.drawable.particle_meteor4});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_rain, R.string.live_effect_rain, 30, "rain",
                    new int[]{R.drawable.particle_rain});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_shower, R.string.live_effect_shower, 30, "shower",
                    new int[]{R.drawable.particle_shower});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_snow1, R.string.live_effect_snow, 30, "snow",
                    new int[]{R.drawable.particle_snow1,
                                    R.drawable.particle_snow3, R.drawable.particle_snow4, R.drawable.particle_snow5});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_snow_flake, R.string.live_effect_snow2, 20, "snow2", new int[]{
                    R.drawable.particle_snow2_1, R.drawable.particle_snow2_2, R.drawable.particle_snow2_3,
                    R.drawable.particle_snow2_4, R.drawable.particle_snow2_5, R.drawable.particle_snow2_6});
            sWeatherItems.add(item);

            // This entry and the next reuse the ic_snow_flake icon and the same six drawables as
            // snow2, differing in label, name and the int argument (30 here against 20 for snow2).
            item = new ParticleItem(R.drawable.ic_snow_flake, R.string.live_effect_snow3, 30, "snow4", new int[]{
                    R.drawable.particle_snow2_1, R.drawable.particle_snow2_2, R.drawable.particle_snow2_3,
                    R.drawable.particle_snow2_4, R.drawable.particle_snow2_5, R.drawable.particle_snow2_6});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_snow_flake, R.string.live_effect_snow4, 30, "snow3", new int[]{
                    R.drawable.particle_snow2_1, R.drawable.particle_snow2_2, R.drawable.particle_snow2_3,
                    R.drawable.particle_snow2_4, R.drawable.particle_snow2_5, R.drawable.particle_snow2_6});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_star, R.string.live_effect_star, 30, "star",
                    new int[]{R.drawable.particle_star});
            sWeatherItems.add(item);

            item = new ParticleItem(R.drawable.ic_raindrops, R.string.live_effect_raindrops, 30, "raindrops",
                    new int[]{R.drawable.raindrops});
            sWeatherItems.add(item);
        }
        return sWeatherItems;
    }

    /**
     * Builds the animal group: a firefly ParticleItem, a WaterDropItem using the name-first
     * argument order, and a GifItem from its no-argument constructor, a separate object from the
     * twelve-frame GifItem in the live list.
     */
    public static ArrayList<LiveEffectItem> getsAnimalsItems() {
        if (sAnimalsItems == null) {
            LiveEffectItem item;
            sAnimalsItems = new ArrayList<>();
            item = new ParticleItem(R.drawable.ic_firefly, R.string.live_effect_firefly, 24, "firefly",
                    new int[]{R.drawable.particle_firefly1, R.drawable.particle_firefly2});
            sAnimalsItems.add(item);

            item = new WaterDropItem("blooba_bird", R.drawable.ic_bird, R.string.live_effect_naughty_bird,
                    R.drawable.blooba_bird, 10);
            sAnimalsItems.add(item);

            item = new GifItem();
            sAnimalsItems.add(item);
        }
        return sAnimalsItems;
    }
}
