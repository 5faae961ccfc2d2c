/*
 * Data-binding base class that holds typed references to the views of the icon-shape screen: a
 * root FrameLayout, the enable row, the masking Switch, the preview icon row, and a GridLayout of
 * shape radio buttons. A subclass passes every view to the constructor, which stores each one in a
 * final field. Callers then read the fields directly instead of looking views up.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.material.widget.Switch;

/**
 * shapeGroup is a GridLayout, not a RadioGroup, so nothing in this class makes the shape radio
 * buttons mutually exclusive.
 */
public abstract class ActivityIconshapeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout enableIconShape;
    @NonNull
    public final Switch iconThemeMasking;
    @NonNull
    public final LinearLayout previewIcons;
    @NonNull
    public final RadioButton shape1;
    @NonNull
    public final RadioButton shape10;
    @NonNull
    public final RadioButton shape11;
    @NonNull
    public final RadioButton shape12;
    @NonNull
    public final RadioButton shape13;
    @NonNull
    public final RadioButton shape14;
    @NonNull
    public final RadioButton shape15;
    @NonNull
    public final RadioButton shape2;
    @NonNull
    public final RadioButton shape3;
    @NonNull
    public final RadioButton shape4;
    @NonNull
    public final RadioButton shape5;
    @NonNull
    public final RadioButton shape6;
    @NonNull
    public final RadioButton shape7;
    @NonNull
    public final RadioButton shape8;
    @NonNull
    public final RadioButton shape9;
    @NonNull
    public final RadioButton shapeAmber;
    @NonNull
    public final RadioButton shapeCircle;
    @NonNull
    public final RadioButton shapeDefault;
    @NonNull
    public final GridLayout shapeGroup;
    @NonNull
    public final RadioButton shapeHeart;
    @NonNull
    public final RadioButton shapeHexagon;
    @NonNull
    public final RadioButton shapeHive;
    @NonNull
    public final RadioButton shapeLemon;
    @NonNull
    public final RadioButton shapeOctagon;
    @NonNull
    public final RadioButton shapeRoundPentagon;
    @NonNull
    public final RadioButton shapeRoundRectangle;
    @NonNull
    public final RadioButton shapeRoundedSquare;
    @NonNull
    public final RadioButton shapeSquare;
    @NonNull
    public final RadioButton shapeSquircle;
    @NonNull
    public final RadioButton shapeStamp;
    @NonNull
    public final RadioButton shapeStar;
    @NonNull
    public final RadioButton shapeTeardrop;

    /**
     * Parameters come in lexical field order, so shape10 to shape15 precede shape2. Most of them
     * are RadioButtons, so swapping two of them still compiles but wires the wrong buttons.
     */
    public ActivityIconshapeLayoutBinding(Object obj, View view, FrameLayout frameLayout, LinearLayout enableIconShape, Switch iconThemeMasking, LinearLayout previewIcons, RadioButton shape1, RadioButton shape10, RadioButton shape11, RadioButton shape12, RadioButton shape13, RadioButton shape14, RadioButton shape15, RadioButton shape2, RadioButton shape3, RadioButton shape4, RadioButton shape5, RadioButton shape6, RadioButton shape7, RadioButton shape8, RadioButton shape9, RadioButton shapeAmber, RadioButton shapeCircle, RadioButton shapeDefault, GridLayout shapeGroup, RadioButton shapeHeart, RadioButton shapeHexagon, RadioButton shapeHive, RadioButton shapeLemon, RadioButton shapeOctagon, RadioButton shapeRoundPentagon, RadioButton shapeRoundRectangle, RadioButton shapeRoundedSquare, RadioButton shapeSquare, RadioButton shapeSquircle, RadioButton shapeStamp, RadioButton shapeStar, RadioButton shapeTeardrop) {
        // The count of 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.content = frameLayout;
        this.enableIconShape = enableIconShape;
        this.iconThemeMasking = iconThemeMasking;
        this.previewIcons = previewIcons;
        this.shape1 = shape1;
        this.shape10 = shape10;
        this.shape11 = shape11;
        this.shape12 = shape12;
        this.shape13 = shape13;
        this.shape14 = shape14;
        this.shape15 = shape15;
        this.shape2 = shape2;
        this.shape3 = shape3;
        this.shape4 = shape4;
        this.shape5 = shape5;
        this.shape6 = shape6;
        this.shape7 = shape7;
        this.shape8 = shape8;
        this.shape9 = shape9;
        this.shapeAmber = shapeAmber;
        this.shapeCircle = shapeCircle;
        this.shapeDefault = shapeDefault;
        this.shapeGroup = shapeGroup;
        this.shapeHeart = shapeHeart;
        this.shapeHexagon = shapeHexagon;
        this.shapeHive = shapeHive;
        this.shapeLemon = shapeLemon;
        this.shapeOctagon = shapeOctagon;
        this.shapeRoundPentagon = shapeRoundPentagon;
        this.shapeRoundRectangle = shapeRoundRectangle;
        this.shapeRoundedSquare = shapeRoundedSquare;
        this.shapeSquare = shapeSquare;
        this.shapeSquircle = shapeSquircle;
        this.shapeStamp = shapeStamp;
        this.shapeStar = shapeStar;
        this.shapeTeardrop = shapeTeardrop;
    }
}
