/*
 * A thin wrapper over Context.getSharedPreferences in MODE_PRIVATE. Every read or write names its
 * file and opens it, and each write makes a fresh editor that is applied at once. getInstance and
 * its aliases build a new wrapper on each call rather than sharing one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Writes to the app's preference files, each named on the call; the default file is the one PreferenceManager reads. */
public final class SharedPrefs {
    private final Context mContext;

    private SharedPrefs(Context context) {
        // The application context is kept when there is one, so a wrapper built from an Activity
        // does not hold on to that Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context);
    }

    public static SharedPrefs of(Context context) {
        return getInstance(context);
    }

    public static SharedPrefs get(Context context) {
        return getInstance(context);
    }

    /** The default preference file's name. */
    public static String getPrefsName(Context context) {
        // The package name plus "_preferences" is the file that
        // PreferenceManager.getDefaultSharedPreferences uses, so writes to it reach code that
        // reads the default file.
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefName(Context context) {
        return getPrefsName(context);
    }

    public static String getName(Context context) {
        return getPrefsName(context);
    }

    public static String prefsName(Context context) {
        return getPrefsName(context);
    }

    public SharedPreferences.Editor editor(String prefName) {
        return mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
    }

    public String getString(String prefName, String key, String defaultValue) {
        return mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void putString(String prefName, String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background.
        editor(prefName).putString(key, value).apply();
    }

    public void putBoolean(String prefName, String key, boolean value) {
        editor(prefName).putBoolean(key, value).apply();
    }

    /**
     * Here the value comes before the file and key, unlike the other setters.
     */
    public void putInt(int value, String prefName, String key) {
        putIntTo(editor(prefName), value, key);
    }

    public static void putIntTo(SharedPreferences.Editor editor, int value, String key) {
        editor.putInt(key, value).apply();
    }

    public void setTimestamp(long time, String prefName, String key) {
        editor(prefName).putLong(key, time).apply();
    }

    public void remove(String prefName, String key) {
        editor(prefName).remove(key).apply();
    }

    public void commit(String prefName) {
        editor(prefName).commit();
    }
}
