package com.quadevia.launcher.liveEffect;

/** Marks the host (the Launcher) that LiveEffectSurfaceView asks for the workspace state. */
public interface WorkspaceSateListener {
}
