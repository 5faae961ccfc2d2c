/*
 * A base preference fragment that records its hosting activity as mContext when created and adds
 * no preferences of its own.
 */
package com.solririo.preferencelib.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.preference.PreferenceFragmentCompat;

import newer.galaxy.note.launcher.R;

@Keep
public class BasePreferenceFragment extends PreferenceFragmentCompat {

    public Context mContext;

    /**
     * Returns the ":android:show_fragment_title" argument when it is non-empty. A missing argument
     * bundle, a missing key or an empty string all fall back to the launcher_setting string.
     */
    public String getTitle() {
        Bundle arg = getArguments();
        if (arg != null) {
            String title = arg.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return getString(R.string.launcher_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, so mContext is null before then.
        mContext = getActivity();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }
}
