package com.quadevia.launcher.testing;

import com.quadevia.launcher.Launcher$CustomContentCallbacks;

/**
 * Custom-content callbacks with no behavior of their own; they are passed along with the test
 * custom screen.
 */
final class LauncherExtension$LauncherExtensionCallbacks$1 implements Launcher$CustomContentCallbacks {
    public LauncherExtension$LauncherExtensionCallbacks$1() {
    }
}
