/*
 * Abstract delegate with static, process-wide state: a cached flag read from the LocaleService
 * component's meta-data, locale lists, and a set of live delegates held only weakly and guarded by
 * sActivityDelegatesLock. readAutoStoreLocales reads package meta-data once and caches the answer,
 * and removeDelegate prunes the shared set while holding its lock. Subclasses supply the lifecycle
 * and content-view operations declared abstract here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {
    public static final int MODE_UNSET = -100;
    public static Boolean sAutoStoreLocales;
    public static LocaleListCompat sRequestedLocales;
    public static LocaleListCompat sStoredLocales;
    /**
     * Delegates are held only through WeakReference, so an entry's referent becomes null once its
     * delegate is collected; removeDelegate drops such entries as well.
     */
    public static final WeakReferenceSet sActivityDelegates = new WeakReferenceSet(0);
    public static final Object sActivityDelegatesLock = new Object();
    public static final Object sConfigLock = new Object();
    public static final LocaleFactory sDefaultFactory = new LocaleFactory(new DefaultLocaleFactory());
    public static boolean sAutoStoreChecked = false;

    /**
     * The result is cached in sAutoStoreLocales after the first lookup. A missing LocaleService
     * component, or one without meta-data, caches false.
     */
    public static boolean readAutoStoreLocales(Context context) {
        // The package lookup runs only while nothing is cached; every later call returns the
        // stored Boolean directly.
        if (sAutoStoreLocales == null) {
            try {
                int serviceState = LocaleService.state;
                // Both branches include GET_META_DATA, 640 too. Without it, metaData would be null.
                int flags = Build.VERSION.SDK_INT >= 24 ? PackageFlags.componentFlags() | PackageManager.GET_META_DATA : 640;
                BaseBundle metaData = context.getPackageManager()
                        .getServiceInfo(new ComponentName(context, LocaleService.class), flags).metaData;
                if (metaData != null) {
                    sAutoStoreLocales = metaData.getBoolean("autoStoreLocales");
                } else {
                    sAutoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                sAutoStoreLocales = Boolean.FALSE;
            }
        }
        return sAutoStoreLocales;
    }

    public static void removeDelegate(AppDelegateRef appDelegateRef) {
        synchronized (sActivityDelegatesLock) {
            WeakReferenceSet weakReferenceSet = sActivityDelegates;
            weakReferenceSet.getClass();
            WeakIterator weakIterator = new WeakIterator(weakReferenceSet);
            while (weakIterator.hasNext()) {
                // Each entry is a WeakReference, and get() yields null after its delegate has been
                // collected.
                AppCompatDelegate appCompatDelegate = (AppCompatDelegate) ((WeakReference) weakIterator.next()).get();
                // An entry is removed when it is the given delegate, compared by identity, or when
                // its referent is gone; every other entry is kept. Example: with entries [A,
                // collected, B], removeDelegate(A) drops A and the collected entry and leaves [B].
                if (appCompatDelegate != appDelegateRef && appCompatDelegate != null) {
                    continue;
                }
                weakIterator.remove();
            }
        }
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(View view);

    public abstract void setLocalNightMode(int mode);

    public abstract void setTitle(CharSequence charSequence);
}
