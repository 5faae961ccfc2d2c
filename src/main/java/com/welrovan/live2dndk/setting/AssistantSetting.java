/*
 * Writes assistant settings to the default shared preferences with apply, which saves in the
 * background. The download flag has one key per assistant name, so Lotus uses
 * pref_assistant_download_Lotus.
 */
package com.welrovan.live2dndk.setting;

import android.content.Context;
import android.preference.PreferenceManager;

/** The assistant's settings, in the default preferences. */
public class AssistantSetting {
    /** Whether the named assistant's files are downloaded. */
    public static void setPrefAssistantDownload(Context context, String name, boolean downloaded) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_assistant_download_" + name, downloaded).apply();
    }

    /** The assistant in use, as the JSON of AssistantItemHelper.getAssistantItemJsonObject. */
    public static void setPrefAssistantCurrent(Context context, String assistantJson) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_assistant_current", assistantJson).apply();
    }
}
