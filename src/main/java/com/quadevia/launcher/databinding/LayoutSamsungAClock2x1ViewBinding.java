/*
 * Abstract clock binding that passes zero local fields and the given component to DataBindingBase,
 * then keeps the TextClock that the subclass supplies as a public final field.
 */
package com.quadevia.launcher.databinding;

import android.view.View;
import android.widget.TextClock;

import unnamed.BindingComponent;
import unnamed.DataBindingBase;

public abstract class LayoutSamsungAClock2x1ViewBinding extends DataBindingBase {
    public final TextClock textClock;
    public LayoutSamsungAClock2x1ViewBinding(BindingComponent bindingComponent, View view, TextClock textClock) {
        super(0, view, bindingComponent);
        this.textClock = textClock;
    }
}
