/*
 * Abstract base for effect renderers: subclasses must handle surface creation and size, release
 * and item assignment, while lifecycle, touch, click, page and drawing hooks default to doing
 * nothing.
 */
package com.quadevia.launcher.liveEffect;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Program {
    public abstract void onSurfaceCreated();

    public abstract void onSurfaceChanged(int width, int height);

    public void draw() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onScreenStateChanged(int screenState) {

    }

    protected float deltaTime;

    public void onPageChange(int screenCount, int currentIndex) {

    }

    public void handleTouchEvent(MotionEvent motionEvent, int[] position) {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void handleClick(float x, float y, int[] position) {

    }

    public abstract void release();

    public abstract void setLiveEffectItem(LiveEffectItem item);

    public void disposed() {

    }

    public void onWallpaperChange() {

    }

    /**
     * Canvas-based drawing hook, separate from the parameterless draw above; both do nothing
     * unless overridden.
     */
    public void draw(Canvas canvas) {

    }
}
