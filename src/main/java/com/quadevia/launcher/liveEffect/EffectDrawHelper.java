/*
 * Wraps one effect Program, picked by a numeric type, and forwards the renderer's lifecycle,
 * drawing, touch and page events to it. Every forward is guarded, so a null program turns the call
 * into a no-op. The constructor picks the program, passes most programs the LiveEffectItem, and
 * sets a priority that mEffectComparator uses to order helpers. onSurfaceChanged is what sets
 * isInit. disposed and release both drop the program, after which every forwarding call does
 * nothing.
 */
package com.quadevia.launcher.liveEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.liveEffect.bezierclock.BezierClock;
import com.quadevia.launcher.liveEffect.blooba.Blooba;
import com.quadevia.launcher.liveEffect.footprint.FootPrint;
import com.quadevia.launcher.liveEffect.gif.GifDrawHelper;
import com.quadevia.launcher.liveEffect.newtoncradle.NewtonCradle;
import com.quadevia.launcher.liveEffect.particle.ParticleProgram;
import com.quadevia.launcher.liveEffect.rgbLight.BreathLight;
import com.quadevia.launcher.liveEffect.rgbLight.RGBLight;
import com.quadevia.launcher.liveEffect.wave.Wave;
import com.umeng.analytics.MobclickAgent;

import java.util.Comparator;

public final class EffectDrawHelper {

    /**
     * Sorts by descending priority: Wave (10) comes first, then Blooba and FootPrint (2), then the
     * priority-1 effects, and priority 0 last. Equal priorities compare as equal.
     */
    public static final Comparator<EffectDrawHelper> mEffectComparator = new Comparator<EffectDrawHelper>() {
        @Override
        public final int compare(EffectDrawHelper one, EffectDrawHelper other) {
            return (one.getPriority() > other.getPriority()) ?
                    -1 : (one.getPriority() < other.getPriority()) ? 1 : 0;
        }
    };
    private Program program;
    private boolean isInit = false;
    private int priority = 0;
    /**
     * Copied from the item at construction and only read back through getFrame.
     */
    private int frame;

    public EffectDrawHelper(Context context, int type, LiveEffectItem liveEffectItem) {
        // Types 1 and 5 never receive the item, and types 7 and 8 keep the default priority 0. An
        // unknown type leaves program null, so the helper draws nothing and isGif returns false.
        frame = liveEffectItem.getFrame();
        switch (type) {
            case 0: {
                program = new ParticleProgram(context);
                program.setLiveEffectItem(liveEffectItem);
                priority = 0;
                break;
            }
            case 1: {
                program = new Wave(context);
                priority = 10;
                break;
            }
            case 2: {
                program = new RGBLight(context);
                program.setLiveEffectItem(liveEffectItem);
                priority = 1;
                break;
            }
            case 4: {
                program = new Blooba(context);
                program.setLiveEffectItem(liveEffectItem);
                priority = 2;
                break;
            }
            case 5: {
                program = new BezierClock(context);
                priority = 1;
                break;
            }
            case 6: {
                program = new FootPrint(context);
                program.setLiveEffectItem(liveEffectItem);
                priority = 2;
                break;
            }
            case 8: {
                program = new GifDrawHelper(context);
                program.setLiveEffectItem(liveEffectItem);
                break;
            }
            case 7: {
                program = new NewtonCradle(context);
                program.setLiveEffectItem(liveEffectItem);
                break;
            }
            case 3: {
                program = new BreathLight(context);
                program.setLiveEffectItem(liveEffectItem);
                priority = 1;
                break;
            }
            default: {

            }
        }
    }

    public final boolean isInit() {
        return isInit;
    }

    public final void onSurfaceCreated() {
        if (program != null) {
            program.onSurfaceCreated();
        }
    }

    public final void onSurfaceChanged(int width, int height) {
        if (program != null) {
            program.onSurfaceChanged(width, height);
        }
        // Set even when program is null, so isInit only means that a surface size has arrived.
        isInit = true;
    }

    public final void draw() {
        if (program != null) {
            // A failing effect is reported through MobclickAgent and swallowed, so the exception
            // never reaches the caller of draw.
            try {
                program.draw();
            } catch (Exception e) {
                MobclickAgent.reportError(LauncherApplication.getContext(), e);
            }
        }
    }

    public final void draw(Canvas canvas) {
        if (program != null) {
            try {
                program.draw(canvas);
            } catch (Exception e) {
                MobclickAgent.reportError(LauncherApplication.getContext(), e);
            }
        }
    }

    /**
     * Each typed getter returns the program only when it is of that class, and null otherwise,
     * including after release or disposed.
     */
    public final GifDrawHelper getGifDrawHelper() {
        return program instanceof GifDrawHelper ? (GifDrawHelper) program : null;
    }

    public final RGBLight getRgbLight() {
        return program instanceof RGBLight ? (RGBLight) program : null;
    }

    public final BreathLight getBreathLight() {
        return program instanceof BreathLight ? (BreathLight) program : null;
    }

    /**
     * Calls the program's disposed hook, whereas release calls its release hook; both then clear
     * program so later calls do nothing.
     */
    public final void disposed() {
        if (program != null) {
            program.disposed();
            program = null;
        }
    }

    public final int getFrame() {
        return frame;
    }

    public final int getPriority() {
        return priority;
    }

    public final BezierClock getBezierClock() {
        return program instanceof BezierClock ? (BezierClock) program : null;
    }

    public final void handleClick(float x, float y, int[] locationOnScreen) {
        if (program != null) {
            program.handleClick(x, y, locationOnScreen);
        }
    }

    public final void handleTouchEvent(MotionEvent event, int[] locationOnScreen) {
        if (program != null) {
            program.handleTouchEvent(event, locationOnScreen);
        }
    }

    public final void onResume() {
        if (program != null) {
            program.onResume();
        }
    }

    public final void onPause() {
        if (program != null) {
            program.onPause();
        }
    }

    public final void release() {
        if (program != null) {
            program.release();
            program = null;
        }
    }

    /**
     * Writes the program's deltaTime field directly; the value is dropped when no program is left.
     */
    public final void setDeltaTime(float deltaTime) {
        if (program != null) {
            program.deltaTime = deltaTime;
        }
    }

    public final void onStart() {
        if (program != null) {
            program.onStart();
        }
    }

    public final void onStop() {
        if (program != null) {
            program.onStop();
        }
    }

    public final boolean isGif() {
        if (program instanceof GifDrawHelper) {
            return true;
        }
        return false;
    }

    public final void onWallpaperChange() {
        if (program != null) {
            program.onWallpaperChange();
        }
    }

    public final void onScreenStateChanged(int state) {
        if (program != null) {
            program.onScreenStateChanged(state);
        }
    }

    /**
     * screenId is not passed on; the program sees only the page index and the visible cell count.
     */
    public final void onPageChange(int screenId, int pageIndex, int visibleCellCount) {
        if (program != null) {
            program.onPageChange(pageIndex, visibleCellCount);
        }
    }
}
