/*
 * Holds the colour as an int in mValue, starting at black, and shows a text dialog to change it.
 * The dialog's OK button parses the text and sends the colour through onColorChanged. That method
 * asks the change listener before keeping and persisting the colour, so a listener that returns
 * false vetoes the change.
 */
package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import unnamed.OnColorChangedListener;

/**
 * A colour entry: its dialog takes the colour as #RRGGBB, or #AARRGGBB when the alpha slider is
 * enabled, and hands the result to the change listener.
 */
public class ColorPickerPreference extends Preference implements OnColorChangedListener {
    public boolean alphaSliderEnabled;
    public boolean lightness;
    private int mValue = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    @Override
    public void onColorChanged(int color) {
        // callChangeListener returns true when no listener is set, so the colour is then always
        // kept.
        if (callChangeListener(color)) {
            mValue = color;
            persistInt(color);
        }
    }

    public void showDialog() {
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // With alpha off, only the RGB part is shown: 0xFF3366CC shows as #3366CC. With alpha on,
        // it shows in full as #FF3366CC.
        input.setText(alphaSliderEnabled ? String.format("#%08X", mValue)
                : String.format("#%06X", mValue & 0xFFFFFF));
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        int color = parseColor(input.getText().toString());
                        // Without the alpha slider, the alpha is forced opaque, so typing
                        // #803366CC still stores 0xFF3366CC.
                        onColorChanged(alphaSliderEnabled ? color : color | 0xFF000000);
                    } catch (IllegalArgumentException ignored) {
                        // an unreadable colour leaves the old one
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static int parseColor(String text) {
        // A missing # is added, so "3366CC" parses the same as "#3366CC"; Color.parseColor throws
        // IllegalArgumentException on text it can't read.
        return Color.parseColor(text.startsWith("#") ? text : "#" + text);
    }
}
