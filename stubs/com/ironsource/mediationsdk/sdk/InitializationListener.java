package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for ironSource/LevelPlay's init callback type (the ad service is not rebuilt).
 */
public interface InitializationListener {

    void onInitializationComplete();
}
