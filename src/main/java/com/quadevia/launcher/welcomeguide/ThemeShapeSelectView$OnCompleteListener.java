/*
 * Callback that the shape selection page fires when it closes.
 */
package com.quadevia.launcher.welcomeguide;

public interface ThemeShapeSelectView$OnCompleteListener {
    void onComplete(boolean select);
}
