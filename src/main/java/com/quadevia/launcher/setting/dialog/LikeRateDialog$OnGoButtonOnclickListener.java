/*
 * Callback for LikeRateDialog's go-to-rate button, called on each tap.
 */
package com.quadevia.launcher.setting.dialog;

public interface LikeRateDialog$OnGoButtonOnclickListener {
    void onGoButtonClick();
}
