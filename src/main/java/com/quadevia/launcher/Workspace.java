package com.quadevia.launcher;

import android.content.Context;
import android.util.AttributeSet;

/** The home screen's pages. */
public class Workspace extends PagedView {
    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
