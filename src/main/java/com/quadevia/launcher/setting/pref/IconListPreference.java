/*
 * Adds nothing to the library list entry; its two-argument constructor is the one that preference
 * XML inflation calls.
 */
package com.quadevia.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/** The settings screens' single-choice list entry. */
public class IconListPreference extends ListPreference {
    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
