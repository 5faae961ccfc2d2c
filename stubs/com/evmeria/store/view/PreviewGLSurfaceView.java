package com.evmeria.store.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import com.evmeria.LiveWallpaperService;

import java.util.ArrayList;

import unnamed.AppUtils;

/**
 * Stand-in for the 3D wallpaper's GL preview renderer (not rebuilt): a plain view that draws the
 * previewed layers ("picPreURL") flat, back to front, and redraws when that list changes. The
 * sensitivities, which tilt the layers in the real renderer, are only kept.
 */
public class PreviewGLSurfaceView extends View implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ArrayList layers = new ArrayList();
    private final SharedPreferences prefs;
    public float sensitivityX;
    public float sensitivityY;

    public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
        AppUtils.loadList(layers, prefs, "picPreURL");
    }

    public void setSensitivityX(float sensitivity) {
        sensitivityX = sensitivity;
    }

    public void setSensitivityY(float sensitivity) {
        sensitivityY = sensitivity;
    }

    public void onResume() {
        AppUtils.loadList(layers, prefs, "picPreURL");
        invalidate();
    }

    public void onPause() {
    }

    public void release() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("picPreURL".equals(key)) {
            onResume();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LiveWallpaperService.drawLayers(canvas, layers);
    }
}
