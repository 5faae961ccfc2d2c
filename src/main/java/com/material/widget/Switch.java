/*
 * SwitchCompat subclass with no added behaviour. It provides both the code constructor and the XML
 * inflation constructor, so it can be created either way.
 */
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The material switch that the settings bindings hold.
 */
public class Switch extends SwitchCompat {
    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
