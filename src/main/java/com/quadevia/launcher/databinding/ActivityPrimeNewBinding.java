/*
 * Data-binding base class holding the views of the prime screen: buy and watch text buttons, a
 * close image, a no-ad Button, and the root ConstraintLayout. Each one is stored in a final field
 * by the constructor.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyBt;
    @NonNull
    public final ImageView close;
    @NonNull
    public final Button noAdBt;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView watchBt;

    /**
     * buyBt and watchBt are both TextViews, so passing them in the wrong order compiles but swaps
     * the two actions.
     */
    public ActivityPrimeNewBinding(Object obj, View view, TextView buyBt, ImageView close, Button noAdBt, ConstraintLayout rootView, TextView watchBt) {
        super(obj, view, 0);
        this.buyBt = buyBt;
        this.close = close;
        this.noAdBt = noAdBt;
        this.rootView = rootView;
        this.watchBt = watchBt;
    }
}
