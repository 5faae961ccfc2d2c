/*
 * Dialog with a go-to-rate button and a feedback button, each of which only forwards its tap to a
 * callback set by the caller. The buttons are wired in onCreate, but each click reads the listener
 * at tap time. So the setters work before or after the dialog is shown, and a tap with no listener
 * does nothing. Neither button closes the dialog itself.
 */
package com.quadevia.launcher.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

public final class LikeRateDialog extends Dialog {
    private TextView mFeedbackButton;
    private LikeRateDialog$OnFeedbackButtonOnclickListener onFeedbackButtonOnclickListener;
    private LikeRateDialog$OnGoButtonOnclickListener onGoButtonOnclickListener;
    private TextView goButton;

    /**
     * Static access used by the click handlers below; it may return null.
     */
    public static LikeRateDialog$OnFeedbackButtonOnclickListener getOnFeedbackButtonOnclickListener(LikeRateDialog dialog) {
        return dialog.onFeedbackButtonOnclickListener;
    }

    public static LikeRateDialog$OnGoButtonOnclickListener getOnGoButtonOnclickListener(LikeRateDialog dialog) {
        return dialog.onGoButtonOnclickListener;
    }

    public LikeRateDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The buttons are looked up only after setContentView. The layout must contain
        // like_go_to_rate and feedback, or setOnClickListener fails on null.
        setContentView(R.layout.like_rate_emoji_dialog);
        goButton = findViewById(R.id.like_go_to_rate);
        mFeedbackButton = findViewById(R.id.feedback);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LikeRateDialog dialog = LikeRateDialog.this;
                if (getOnGoButtonOnclickListener(dialog) != null) {
                    getOnGoButtonOnclickListener(dialog).onGoButtonClick();
                }
            }
        });
        mFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LikeRateDialog dialog = LikeRateDialog.this;
                if (getOnFeedbackButtonOnclickListener(dialog) != null) {
                    getOnFeedbackButtonOnclickListener(dialog).onFeedbackButtonClick();
                }
            }
        });
    }

    public final void setFeedbackButtonOnclickListener(LikeRateDialog$OnFeedbackButtonOnclickListener listener) {
        onFeedbackButtonOnclickListener = listener;
    }

    public final void setGoButtonOnclickListener(LikeRateDialog$OnGoButtonOnclickListener listener) {
        onGoButtonOnclickListener = listener;
    }
}
