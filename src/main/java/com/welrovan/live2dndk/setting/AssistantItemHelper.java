/*
 * Keeps the shipped assistants in two parallel arrays, names and preview drawables, matched by
 * index. It builds the AssistantItem list from them with titles from resources, and turns any item
 * into a JSONObject for saving.
 */
package com.welrovan.live2dndk.setting;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/** The assistants that ship with the app, and the JSON form in which the current one is saved. */
public final class AssistantItemHelper {
    private static final String[] LOCAL_NAMES = {"Lotus", "Iris"};
    /**
     * Same order and length as LOCAL_NAMES: entry i here is the preview of name i there.
     */
    private static final int[] LOCAL_PREVIEWS = {R.drawable.assistant_preview_lotus, R.drawable.assistant_preview_iris};

    public static ArrayList<AssistantItem> getLocalAssistantItems(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.guide_local_assistant_titles);
        ArrayList<AssistantItem> items = new ArrayList<>();
        // The titles array must hold at least as many entries as LOCAL_NAMES, or titles[i] throws
        // ArrayIndexOutOfBoundsException; extra titles are ignored.
        for (int i = 0; i < LOCAL_NAMES.length; i++) items.add(new AssistantItem(LOCAL_NAMES[i], titles[i]));
        return items;
    }

    /** The preview picture of a shipped assistant; throws for any other name. */
    public static int getLocalAssistantPreviewID(String name) {
        for (int i = 0; i < LOCAL_NAMES.length; i++) {
            if (LOCAL_NAMES[i].equals(name)) return LOCAL_PREVIEWS[i];
        }
        throw new IllegalArgumentException("no local assistant " + name);
    }

    public static JSONObject getAssistantItemJsonObject(AssistantItem item) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", item.getName());
            object.put("name2", item.getName2());
            // JSONObject.put with a null value removes the key, so an item with no head picture is
            // saved without headUrl.
            object.put("headUrl", item.getHeadUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
