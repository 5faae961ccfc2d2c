/*
 * Builds the trail list on the first getItems call and keeps it in a static field, so every caller
 * shares, and can change, the same list. Name lookups scan that list in order. LOVE is one shared
 * instance, both in the list and from getLoveAnimResource.
 */
package com.quadevia.launcher.fingerslideanim;

import android.text.TextUtils;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/** The built-in finger trails. Index 0 is "none", which turns the trail off. */
public class MagicFingerItemHelper {
    private static final MagicFingerItem LOVE = new MagicFingerItem("love", R.drawable.magic_finger_love,
            new int[]{R.drawable.magic_finger_love}, 1);
    /**
     * Null until the first getItems call, then the same list from then on.
     */
    private static ArrayList<MagicFingerItem> sItems;

    public static ArrayList<MagicFingerItem> getItems() {
        if (sItems == null) {
            sItems = new ArrayList<>();
            sItems.add(new MagicFingerItem("none", R.drawable.magic_finger_none, null, 1));
            sItems.add(LOVE);
            // Each id is used by one single-particle entry, and the whole array is also shared by
            // rainbow.
            int[] ids = {R.drawable.magic_finger_star, R.drawable.magic_finger_bubble, R.drawable.magic_finger_snow,
                    R.drawable.magic_finger_coin, R.drawable.magic_finger_petal, R.drawable.magic_finger_leaf,
                    R.drawable.magic_finger_flower, R.drawable.magic_finger_spark};
            String[] names = {"star", "bubble", "snow", "coin", "petal", "leaf", "flower", "spark"};
            for (int i = 0; i < ids.length; i++) {
                // Style follows position, so star gets 1 and spark gets 8; each entry gets its own
                // one-element particle array.
                sItems.add(new MagicFingerItem(names[i], ids[i], new int[]{ids[i]}, i + 1));
            }
            // Rainbow reuses the ids array itself, so it holds all eight particle images, with
            // style 2.
            sItems.add(new MagicFingerItem("rainbow", R.drawable.magic_finger_spark, ids, 2));
            sItems.add(new MagicFingerItem("hearts", R.drawable.magic_finger_love,
                    new int[]{R.drawable.magic_finger_love, R.drawable.magic_finger_petal}, 4));
        }
        return sItems;
    }

    public static MagicFingerItem getLoveAnimResource() {
        return LOVE;
    }

    /** Returns null for a name that no trail has. */
    public static MagicFingerItem getMagicFingerItemByName(String name) {
        for (MagicFingerItem item : getItems()) {
            // The first match wins. Every entry has a non-null name, so a null name matches
            // nothing and the method returns null.
            if (TextUtils.equals(item.getName(), name)) return item;
        }
        return null;
    }
}
