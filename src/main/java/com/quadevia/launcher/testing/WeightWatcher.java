/*
 * Debug overlay view that shows this process's memory use as one line of white text. It refreshes
 * that line every 5 seconds while attached to a window. Attach and detach post start and stop
 * messages to RefreshHandler, which drives a self-reposting refresh message. The view also binds
 * to MemoryTracker, but only logs the connection.
 */
package com.quadevia.launcher.testing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeightWatcher extends LinearLayout {
    /**
     * Built with the no-argument Handler constructor during view construction, so its messages run
     * on the looper of the thread that created the view.
     */
    final Handler mHandler = new RefreshHandler(this);

    public WeightWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        TrackerConnection conn = new TrackerConnection();
        Intent service = new Intent(context, MemoryTracker.class);
        context.bindService(service, conn, Context.BIND_AUTO_CREATE);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(-1073741824);
    }

    /** Shows this process's memory: proportional set size and the Java heap in use. */
    void update() {
        // The TextView is created lazily on the first refresh. Later calls reuse child 0, so no
        // other child may be added before it.
        if (getChildCount() == 0) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            addView(text);
        }
        // Debug.getPss reports kilobytes, hence the division by 1024. Heap in use is total minus
        // free bytes; for example, 64 MiB total and 16 MiB free shows heap 48 MB. Both divisions
        // truncate.
        Runtime runtime = Runtime.getRuntime();
        ((TextView) getChildAt(0)).setText("PSS " + Debug.getPss() / 1024 + " MB, heap "
                + (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + " MB");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.mHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mHandler.sendEmptyMessage(2);
    }

    static final class RefreshHandler extends Handler {
        final WeightWatcher watcher;

        public RefreshHandler(WeightWatcher watcher) {
            this.watcher = watcher;
        }

        @Override
        public final void handleMessage(Message msg) {
            Handler handler = this.watcher.mHandler;
            // Message 1 starts the cycle with an immediate refresh, and 2 cancels any pending
            // refresh. Message 3 refreshes, then schedules the next 3 after 5000 ms, so the chain
            // continues until a 2 arrives.
            switch (msg.what) {
                case 1:
                    handler.sendEmptyMessage(3);
                    return;
                case 2:
                    handler.removeMessages(3);
                    return;
                case 3:
                    this.watcher.update();
                    handler.sendEmptyMessageDelayed(3, 5000);
                    return;
                default:
                    return;
            }
        }
    }

    static final class TrackerConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            MemoryTracker$MemoryTrackerInterface tracker = (MemoryTracker$MemoryTrackerInterface) service;
            // The binder is only cast and logged; the service is not used any further here.
            Log.v("WeightWatcher", "memory tracker connected: " + tracker.getService());
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
        }

        public TrackerConnection() {
        }
    }
}
