package com.quadevia.launcher.testing;

import android.os.Bundle;

import com.quadevia.launcher.Launcher;

/**
 * {@link Launcher} extension that installs test callbacks
 * to allow setting up tests
 */
public class LauncherExtension extends Launcher {

    /**
     * The test callbacks are set before super.onCreate, so they are already in place when the base
     * launcher setup runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setLauncherCallbacks(new LauncherExtension$LauncherExtensionCallbacks(this));
        super.onCreate(savedInstanceState);
    }

}
