/*
 * Declares one hook, populateCustomContentContainer, for a Launcher subclass to implement.
 */
package com.quadevia.launcher;

/** Hooks that a Launcher subclass installs before the Launcher sets itself up. */
public interface LauncherCallbacks {
    void populateCustomContentContainer();
}
