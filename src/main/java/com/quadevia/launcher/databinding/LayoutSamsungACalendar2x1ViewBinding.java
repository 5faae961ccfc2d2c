/*
 * Abstract calendar binding that adds nothing of its own; its constructor passes the field count,
 * root view and third argument straight to DataBindingBase.
 */
package com.quadevia.launcher.databinding;

import android.view.View;

import unnamed.DataBindingBase;

public abstract class LayoutSamsungACalendar2x1ViewBinding extends DataBindingBase {
    public LayoutSamsungACalendar2x1ViewBinding(int localFieldCount, View view, Object withContextFunction) {
        super(localFieldCount, view, withContextFunction);
    }
}
