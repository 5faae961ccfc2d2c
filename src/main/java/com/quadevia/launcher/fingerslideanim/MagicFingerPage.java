/*
 * A GridLayout whose size is set by two separate calls. A page built from XML keeps its XML counts
 * until setColumns and setRows are called.
 */
package com.quadevia.launcher.fingerslideanim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** One page of the trail picker: a grid of 5 columns and 2 rows. */
public class MagicFingerPage extends GridLayout {
    public MagicFingerPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumns() {
        setColumnCount(5);
    }

    public void setRows() {
        setRowCount(2);
    }
}
