/*
 * Shows a two-button prompt. Tapping Go only calls whatever listener is set at the moment of the
 * tap. Tapping Cancel dismisses the dialog.
 */
package com.quadevia.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import newer.galaxy.note.launcher.R;

/** Asks the user to make this launcher the default home; Go hands on to the listener. */
public class SetDefaultLauncherDialog extends Dialog {
    /**
     * Null until setGoButtonOnclickListener is called. A Go tap with no listener does nothing, and
     * Go never dismisses the dialog itself.
     */
    private OnGoButtonOnclickListener mGoButtonOnclickListener;

    public SetDefaultLauncherDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_default_launcher_dialog);
        findViewById(R.id.set_default_go).setOnClickListener(v -> {
            if (mGoButtonOnclickListener != null) mGoButtonOnclickListener.onGoButtonClick();
        });
        // Cancel closes the dialog without telling the listener.
        findViewById(R.id.set_default_cancel).setOnClickListener(v -> dismiss());
    }

    public void setGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
        mGoButtonOnclickListener = listener;
    }

    public interface OnGoButtonOnclickListener {
        void onGoButtonClick();
    }
}
