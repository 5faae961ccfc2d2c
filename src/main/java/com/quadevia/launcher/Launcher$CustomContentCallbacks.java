package com.quadevia.launcher;

/** Callbacks of the workspace's custom-content page. */
public interface Launcher$CustomContentCallbacks {
}
