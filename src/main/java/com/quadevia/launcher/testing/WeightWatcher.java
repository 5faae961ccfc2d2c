package com.quadevia.launcher.testing;

import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeightWatcher extends LinearLayout {
    /**
     * Handler that drives the view's refresh cycle with message codes 1, 2 and 3.
     */
    final Handler mHandler = new WeightWatcher$1(this);

    public WeightWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        WeightWatcher$2 conn = new WeightWatcher$2();
        Intent service = new Intent(context, MemoryTracker.class);
        // Each constructed view starts its own binding, and BIND_AUTO_CREATE creates the service
        // if it is not running.
        context.bindService(service, conn, Context.BIND_AUTO_CREATE);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(-1073741824);
    }

    /** Shows this process's memory: proportional set size and the Java heap in use. */
    void update() {
        if (getChildCount() == 0) {
            TextView text = new TextView(getContext());
            text.setTextColor(-1);
            addView(text);
        }
        Runtime runtime = Runtime.getRuntime();
        ((TextView) getChildAt(0)).setText("PSS " + Debug.getPss() / 1024 + " MB, heap "
                + (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + " MB");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Message 1 starts the refresh cycle whenever the view is attached.
        this.mHandler.sendEmptyMessage(1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Message 2 cancels any queued refresh once the view leaves the window.
        this.mHandler.sendEmptyMessage(2);
    }
}
