/*
 * Callback for LikeRateDialog's feedback button, called on each tap.
 */
package com.quadevia.launcher.setting.dialog;

public interface LikeRateDialog$OnFeedbackButtonOnclickListener {
    void onFeedbackButtonClick();
}
