/*
 * Defines a callback that receives one boolean setting value, plus an abstract ContentObserver
 * that drives it from Settings.Secure. register() stores a fixed key, registers this observer for
 * that key's URI and for any extra keys, then runs onChange once so the subclass gets the current
 * value at once. Every later notification, whichever URI fired it, rereads only the fixed key and
 * passes the result to onSettingChanged. unregister() detaches the observer from all registered
 * URIs.
 */
package com.quadevia.launcher.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

/** Receives the current value of an observed setting. */
public interface SettingsObserver {
    void onSettingChanged(boolean isSettingEnabled);

    /**
     * A utility class to handle changes to {@link android.provider.Settings.Secure} cleanly.
     */
    abstract class Secure extends ContentObserver implements SettingsObserver {

        private final ContentResolver resolver;
        private String keysetting;

        public final void register(String... extras){
            keysetting = "notification_badging";
            Uri UriSet = Settings.Secure.getUriFor(keysetting);
            final ContentResolver resolver = this.resolver;
            resolver.registerContentObserver(UriSet, false, this);
            for (String extra : extras)
                resolver.registerContentObserver(Settings.Secure.getUriFor(extra), false, this);

            // Runs the read once right away so the subclass does not wait for the first change to
            // learn the value.
            onChange(true);
        }

        public Secure(ContentResolver resolver) {
            super(new Handler());
            this.resolver = resolver;
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);

            String key = keysetting;
            // A stored 1, or an absent setting through the default of 1, gives true; any other
            // integer gives false.
            boolean enabled = Settings.Secure.getInt(resolver, key, 1) == 1;
            onSettingChanged(enabled);
        }

        public final void unregister() {
            resolver.unregisterContentObserver(this);
        }
    }
}
