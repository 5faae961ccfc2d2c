/*
 * Its one method is where the receiver removes the finished ripple; RippleFinishCallback is one
 * implementation.
 */
package com.quadevia.launcher.widget.custom;

/** Told by RippleBGLayout when its ripple has run its course. */
public interface RippleCallback {
    void clearIcon();
}
