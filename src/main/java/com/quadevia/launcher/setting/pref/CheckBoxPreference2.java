/*
 * Adds nothing to the library check box; its two-argument constructor is the one that preference
 * XML inflation calls.
 */
package com.quadevia.launcher.setting.pref;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

/** The settings screens' check box entry. */
public class CheckBoxPreference2 extends CheckBoxPreference {
    public CheckBoxPreference2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
