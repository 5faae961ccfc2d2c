/*
 * Test-only launcher callbacks that fill the custom content container with a plain gray
 * FrameLayout page on the workspace. The page is registered with NoCustomContentCallbacks, which
 * defines no behavior of its own.
 */
package com.quadevia.launcher.testing;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherCallbacks;
import com.quadevia.launcher.Launcher$CustomContentCallbacks;

/** Custom callbacks to define behavior that is only used during tests. */
public final class LauncherExtension$LauncherExtensionCallbacks implements LauncherCallbacks {
    final LauncherExtension this$0;
    final Launcher$CustomContentCallbacks mCustomContentCallbacks;

    public LauncherExtension$LauncherExtensionCallbacks(LauncherExtension launcherExtension) {
        this.this$0 = launcherExtension;
        this.mCustomContentCallbacks = new NoCustomContentCallbacks();
    }

    public final void populateCustomContentContainer() {
        // this$0 is the owning LauncherExtension, which is itself a Launcher, so it serves as both
        // the launcher whose workspace gets the page and the context for the new view.
        Launcher launcher = this.this$0;
        FrameLayout customScreen = new FrameLayout(this.this$0);
        customScreen.setBackgroundColor(Color.GRAY);
        launcher.mWorkspace.addToCustomContentPage(customScreen, this.mCustomContentCallbacks);
    }

    static final class NoCustomContentCallbacks implements Launcher$CustomContentCallbacks {
        public NoCustomContentCallbacks() {
        }
    }
}
