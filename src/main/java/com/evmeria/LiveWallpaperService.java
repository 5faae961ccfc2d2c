/*
 * Wallpaper engine that paints image files from a path list kept in the default SharedPreferences.
 * The engine loads the list when it is created and again on each broadcast, and redraws right
 * after a reload. It also redraws whenever it becomes visible or its surface changes. Each redraw
 * locks the surface canvas, fills it with black, then decodes, scales, draws and frees every
 * readable file in list order. The static isRunning flag is raised in the engine's onCreate and
 * lowered in its onDestroy.
 */
package com.evmeria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ResultUtil;

/**
 * The 3D live wallpaper: shows the layers listed under "picURL" and reloads them on the "setWallpaper"
 * broadcast that Apply sends. Its GL renderer is not rebuilt: the layers are drawn flat, back to
 * front, each scaled to cover the screen (see drawLayers).
 */
public class LiveWallpaperService extends WallpaperService {
    /** True while an engine of this service exists. */
    public static volatile boolean isRunning;

    @Override
    public Engine onCreateEngine() {
        // Every call makes a new engine, and the platform can keep more than one alive at a time.
        // Each engine loads its own list and registers its own receiver.
        return new LayerEngine();
    }

    /** Draws each readable image file of paths over the whole canvas, scaled and centred to cover it. */
    public static void drawLayers(Canvas canvas, ArrayList paths) {
        // Black first, so areas no layer covers, and a list with no readable file at all, show
        // black rather than the previous frame.
        canvas.drawColor(Color.BLACK);
        Rect dst = new Rect();
        for (Object path : paths) {
            Bitmap layer = null;
            // Every entry is cast to String. An entry of another type throws ClassCastException,
            // which is not caught here.
            try (FileInputStream in = new FileInputStream((String) path)) {
                layer = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // a missing layer is left out
            }
            // layer stays null when the file could not be opened, and decodeStream also returns
            // null for data it cannot decode as an image. Both cases skip the entry.
            if (layer == null) {
                continue;
            }
            // Cover scaling: the larger ratio makes the bitmap fill both dimensions and crops the
            // overflow evenly. Example: a 1080x1920 canvas and a 1000x1000 image give ratios 1.08
            // and 1.92, so the scale is 1.92. That yields a 1920x1920 rectangle from (-420, 0) to
            // (1500, 1920).
            float scale = Math.max(canvas.getWidth() / (float) layer.getWidth(), canvas.getHeight() / (float) layer.getHeight());
            int w = Math.round(layer.getWidth() * scale);
            int h = Math.round(layer.getHeight() * scale);
            dst.set((canvas.getWidth() - w) / 2, (canvas.getHeight() - h) / 2, (canvas.getWidth() + w) / 2, (canvas.getHeight() + h) / 2);
            canvas.drawBitmap(layer, null, dst, null);
            // Each file is decoded again on every draw and recycled right after, so no layer
            // bitmap is held between frames.
            layer.recycle();
        }
    }

    /**
     * Engine that keeps the current path list and repaints on reload, on becoming visible and on
     * surface changes.
     */
    private final class LayerEngine extends unnamed.EffectEngine {
        /**
         * Raw list handed to AppUtils.loadList with the "picURL" key. drawLayers reads each
         * element as a String path.
         */
        private final ArrayList layers = new ArrayList();

        LayerEngine() {
            super(LiveWallpaperService.this);
        }
        private final BroadcastReceiver reload = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload comes before draw, so the frame shows the paths just read.
                load();
                draw();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            isRunning = true;
            load();
            IntentFilter filter = new IntentFilter("setWallpaper");
            // RECEIVER_NOT_EXPORTED asks that only broadcasts from this app reach the receiver. It
            // is registered on the service context, the same one onDestroy unregisters from.
            ResultUtil.registerReceiver(LiveWallpaperService.this, reload, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onDestroy() {
            // unregisterReceiver here resolves to the enclosing service, matching the context used
            // for registration in onCreate.
            unregisterReceiver(reload);
            isRunning = false;
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // Only a visible wallpaper is repainted, and nothing is drawn while it is hidden.
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // A new size needs a new frame, because drawLayers scales every layer to the canvas
            // size.
            draw();
        }

        private void load() {
            AppUtils.loadList(layers, PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this), "picURL");
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while no surface is ready, and that frame is then skipped.
            if (canvas != null) {
                try {
                    drawLayers(canvas, layers);
                } finally {
                    // Posting in finally means the canvas is unlocked and the surface not left
                    // locked even when drawing throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
