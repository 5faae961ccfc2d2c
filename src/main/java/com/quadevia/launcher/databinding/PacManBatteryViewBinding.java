/*
 * Abstract battery binding that takes seven views from its subclass and stores each in a public
 * final field after passing the root and component to DataBindingBase. The argument order is level
 * text, progress image, status text, then the four pac-man images, so a subclass must pass them in
 * that order.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BindingComponent;
import unnamed.DataBindingBase;

public abstract class PacManBatteryViewBinding extends DataBindingBase {

    /**
     * Parameter order matters: swapping two arguments of the same type, such as two ImageViews,
     * compiles without error but fills the wrong fields.
     */
    public PacManBatteryViewBinding(BindingComponent bindingComponent, View view,
            TextView batteryLevelTv, ImageView batteryProgressIv, TextView batteryStatus, ImageView pacMan1,
            ImageView pacMan2, ImageView pacMan3, ImageView pacMan4) {
        super(0, view, bindingComponent);
        this.batteryLevelTv = batteryLevelTv;
        this.batteryProgressIv = batteryProgressIv;
        this.batteryStatus = batteryStatus;
        this.pacMan1 = pacMan1;
        this.pacMan2 = pacMan2;
        this.pacMan3 = pacMan3;
        this.pacMan4 = pacMan4;
    }

    public final TextView batteryLevelTv;
    public final ImageView batteryProgressIv;
    public final TextView batteryStatus;
    public static final int defaultState = 0;
    public final ImageView pacMan1;
    public final ImageView pacMan2;
    public final ImageView pacMan3;
    public final ImageView pacMan4;
}
