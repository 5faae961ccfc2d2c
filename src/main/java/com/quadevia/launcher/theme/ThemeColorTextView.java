/*
 * TextView whose text color is set from hao.getTitleEnableColor() in each constructor. The color
 * is read once per construction and not reapplied afterwards.
 */
package com.quadevia.launcher.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quadevia.launcher.color.hao;

public class ThemeColorTextView extends TextView {

    public ThemeColorTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTextColor(hao.getTitleEnableColor());
    }

    public ThemeColorTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTextColor(hao.getTitleEnableColor());
    }
}
