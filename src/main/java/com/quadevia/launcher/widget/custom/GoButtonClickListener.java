/*
 * Handles the Go button of the set-default-launcher prompt by closing the dialog and passing the
 * launcher context to HomeReset.resetHome.
 */
package com.quadevia.launcher.widget.custom;

import android.content.Context;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.dialog.SetDefaultLauncherDialog;
import com.quadevia.launcher.setting.SettingsActivity;
import com.midelor.launcherguide.HomeReset;

final class GoButtonClickListener implements SetDefaultLauncherDialog.OnGoButtonOnclickListener {
    final SetDefaultLauncherDialog dialog;
    final Context context;

    GoButtonClickListener(SetDefaultLauncherDialog dialog, Launcher launcher) {
        this.dialog = dialog;
        // The launcher is kept as a plain Context; it is the context given to resetHome.
        context = launcher;
    }

    @Override
    public final void onGoButtonClick() {
        dialog.dismiss();
        Context ctx = context;
        boolean forceCheck = SettingsActivity.sForceCheckIsDefaultLauncher;
        HomeReset.resetHome(ctx);
    }
}
