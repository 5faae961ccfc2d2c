/*
 * Data-binding base class for the drawer search layout. It holds the search bar pieces: an
 * alpha-optimized EditText, a circular-reveal background, search, clear and market icons, and the
 * bar's layout. It also holds the content area, a WipeRevealFrameLayout parent and its
 * LinearLayout. The constructor stores each view in a final field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quadevia.launcher.views.AlphaOptimizedEditText;
import com.quadevia.launcher.views.AlphaOptimizedImageView;
import com.quadevia.launcher.views.WipeRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public abstract class DrawerSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WipeRevealFrameLayout contentScrollviewParent;

    @NonNull
    public final LinearLayout linearlayout;
    @NonNull
    public final AlphaOptimizedEditText searchbar;
    /**
     * A CircularRevealFrameLayout from the Material Components library, so the search bar
     * background can use a circular reveal.
     */
    @NonNull
    public final CircularRevealFrameLayout searchbarBackground;
    @NonNull
    public final AlphaOptimizedImageView searchbarIcon;
    @NonNull
    public final AlphaOptimizedImageView searchbarIconClear;
    @NonNull
    public final AlphaOptimizedImageView searchbarIconMarket;
    @NonNull
    public final LinearLayout searchbarLayout;

    /**
     * Parameters follow lexical field order. The three AlphaOptimizedImageView icons come in a
     * row, and swapping any two of them compiles but wires the wrong icon.
     */
    public DrawerSearchLayoutBinding(Object obj, View view, LinearLayout contentLayout, WipeRevealFrameLayout contentScrollviewParent, LinearLayout linearlayout, AlphaOptimizedEditText searchbar, CircularRevealFrameLayout searchbarBackground, AlphaOptimizedImageView searchbarIcon, AlphaOptimizedImageView searchbarIconClear, AlphaOptimizedImageView searchbarIconMarket, LinearLayout searchbarLayout) {
        super(obj, view, 0);
        this.contentLayout = contentLayout;
        this.contentScrollviewParent = contentScrollviewParent;
        this.linearlayout = linearlayout;
        this.searchbar = searchbar;
        this.searchbarBackground = searchbarBackground;
        this.searchbarIcon = searchbarIcon;
        this.searchbarIconClear = searchbarIconClear;
        this.searchbarIconMarket = searchbarIconMarket;
        this.searchbarLayout = searchbarLayout;
    }
}
