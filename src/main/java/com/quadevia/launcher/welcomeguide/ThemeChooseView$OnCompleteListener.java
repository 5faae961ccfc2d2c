/*
 * Callback that a theme choice page fires when it closes.
 */
package com.quadevia.launcher.welcomeguide;

public interface ThemeChooseView$OnCompleteListener {
    void onComplete(boolean apply);
}
