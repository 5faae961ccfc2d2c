/*
 * Hosts the OpenGL ES 2 surface on which a LiveEffectRender draws particle and wave live effects.
 * setLiveEffectItems turns category items into concrete ones from saved preferences and keeps only
 * the kinds this surface renders. It passes them to the renderer and shows or hides the view.
 * setVisibility in turn resumes or pauses the GL thread, while mNeedDraw and mStart stop resume
 * from running when there is nothing to draw or rendering has already started. Clicks and touches
 * are forwarded together with the view's current screen position.
 */
package com.quadevia.launcher.liveEffect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.liveEffect.particle.ParticleItem;
import com.quadevia.launcher.liveEffect.particle.PictureParticleItem;
import com.quadevia.launcher.liveEffect.wave.WaveItem;

import java.util.ArrayList;

public class LiveEffectGLSurfaceView extends GLSurfaceView implements Insettable {
    private LiveEffectRender mLiveEffectRender;
    private int[] mLocationOnScreen = new int[2];
    private boolean mStart;
    private boolean mNeedDraw;

    /**
     * Asks for an RGBA 8888 config with a 16-bit depth buffer and no stencil. The holder gets a
     * translucent format so undrawn pixels are see-through.
     */
    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(false);
        // Media-overlay Z order puts this surface above regular surfaces in the window but still
        // behind the window's own views.
        setZOrderMediaOverlay(true);
        // Asks GLSurfaceView to keep the EGL context across pauses, so the effects' GL resources
        // may survive onPause.
        setPreserveEGLContextOnPause(true);
        mLiveEffectRender = new LiveEffectRender(context);
        setRenderer(mLiveEffectRender);
    }

    public final void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems) {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        if (liveEffectItems != null) {
            for (LiveEffectItem i : liveEffectItems) {
                // A category item stands for a family and is swapped for the member named in its
                // preference; the weather item, for example, becomes the item named by
                // pref_weather_live_effect_name, or "rain" when that is unset.
                if (i instanceof WeatherItem) {
                    ArrayList<LiveEffectItem> weatherItems = LiveEffectItemHelper.getWeatherItems();
                    String name = PreferenceManager.getDefaultSharedPreferences
                            (getContext()).getString("pref_weather_live_effect_name",
                            "rain");
                    LiveEffectItem liveEffectItem = LiveEffectItemHelper.getItemByName(name, weatherItems);
                    i = liveEffectItem;
                } else if (i instanceof FlowerItem) {
                    ArrayList<LiveEffectItem> flowerItems = LiveEffectItemHelper.getFlowerItems();
                    String name = PreferenceManager.getDefaultSharedPreferences
                            (getContext()).getString("pref_flower_live_effect_name",
                            "rose");
                    i = LiveEffectItemHelper.getItemByName(name, flowerItems);
                } else if (i instanceof LeavesItem) {
                    ArrayList<LiveEffectItem> leavesItems = LiveEffectItemHelper.getLeavesItems();
                    String name = PreferenceManager.getDefaultSharedPreferences
                            (getContext()).getString("pref_leaves_live_effect_name",
                            "leaves0");
                    LiveEffectItem item = LiveEffectItemHelper.getItemByName(name, leavesItems);
                    i = item;
                } else if (i instanceof AnimalsItem) {
                    ArrayList<LiveEffectItem> animalsItems = LiveEffectItemHelper.getsAnimalsItems();
                    String name = PreferenceManager.getDefaultSharedPreferences
                            (getContext()).getString("pref_animals_live_effect_name",
                            "firefly");
                    LiveEffectItem item = LiveEffectItemHelper.getItemByName(name, animalsItems);
                    i = item;
                }
                // Only particle, wave and picture-particle items reach the renderer. Other kinds
                // are dropped, and so is a null lookup result, because instanceof is false for it.
                if (i instanceof ParticleItem || i instanceof WaveItem || i instanceof PictureParticleItem) {
                    items.add(i);
                }
            }
        }
        if (mLiveEffectRender != null) {
            mLiveEffectRender.setLiveEffectItems(items);
        }
        // mNeedDraw is set before setVisibility because setVisibility calls onResume, which checks
        // it.
        if (items.size() > 0) {
            mNeedDraw = true;
            setVisibility(VISIBLE);
        } else {
            mNeedDraw = false;
            setVisibility(GONE);
        }
    }

    public final void destroy() {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.destroy();
            mLiveEffectRender = null;
        }
    }

    /**
     * The screen location is read again on each event, so the renderer always gets the view's
     * current position.
     */
    public final void handleClick(float x, float y) {
        if (mLiveEffectRender != null) {
            getLocationOnScreen(mLocationOnScreen);
            mLiveEffectRender.handleClick(x, y, mLocationOnScreen);
        }
    }

    public final void handleTouchEvent(MotionEvent event) {
        if (mLiveEffectRender != null) {
            getLocationOnScreen(mLocationOnScreen);
            mLiveEffectRender.handleTouchEvent(event, mLocationOnScreen);
        }
    }

    public final void onPageChange(int screenId, int pageIndex, int visibleCellCount) {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPageChange(screenId, pageIndex, visibleCellCount);
        }
    }

    @Override
    public final void onPause() {
        // The renderer is paused before the GL thread, and mStart is cleared so the next onResume
        // can start both again.
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPause();
        }
        super.onPause();
        mStart = false;
    }

    @Override
    public final void onResume() {
        // Returns early when there is nothing to draw or rendering has already started, so
        // repeated VISIBLE calls resume only once.
        if (!mNeedDraw || mStart) {
            return;
        }
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onResume();
        }
        super.onResume();
        mStart = true;
    }

    @Override
    public final void onScreenStateChanged(int viewState) {
        super.onScreenStateChanged(viewState);
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onScreenStateChanged(viewState);
        }
    }

    public final void onWallpaperChange() {
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onWallpaperChange();
        }
    }

    @Override
    public final void setInsets(Rect insets) {

    }

    /**
     * A null item becomes a null list, which produces an empty item set and hides the view.
     */
    public final void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        ArrayList<LiveEffectItem> effectItems = null;
        if (liveEffectItem != null) {
            effectItems = new ArrayList<>();
            effectItems.add(liveEffectItem);
        }
        setLiveEffectItems(effectItems);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE changes nothing here; only VISIBLE and GONE drive resume and pause.
        if (visibility == View.VISIBLE) {
            onResume();
        } else if (visibility == View.GONE) {
            onPause();
        }
    }
}
