/*
 * TextView subclass with only the XML inflation constructor, so it can be inflated from layouts
 * but not built in code from a Context alone.
 */
package com.quadevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** An icon with its title on the home screen. */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
