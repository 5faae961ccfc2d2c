/*
 * Installs itself through reflection as the Callback of the main thread's message handler, so
 * every message to that handler passes through handleMessage here first. tryHookActityThreadH only
 * logs a reflection failure and then leaves the handler as it was.
 */
package com.quadevia.launcher.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Before Oreo, a message of the main thread's ActivityThread.H that throws (a stale token after the
 * system server restarted) kills the app; this callback runs H's message itself and logs such a
 * failure instead.
 */
public final class ActivityThreadHCallbackProxy implements Handler.Callback {
    private final Handler mH;

    private ActivityThreadHCallbackProxy(Handler h) {
        mH = h;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // Handler.dispatchMessage asks the callback first; running the handler's own
            // handleMessage here and returning true stops dispatchMessage from running it a second
            // time.
            mH.handleMessage(msg);
        } catch (RuntimeException e) {
            Log.w("ActivityThreadH", "message " + msg.what + " failed", e);
        }
        return true;
    }

    public static void tryHookActityThreadH() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field hField = at.getDeclaredField("mH");
            hField.setAccessible(true);
            Handler h = (Handler) hField.get(thread);
            Field callback = Handler.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            // The proxy wraps the same handler it is installed on, so it forwards each message
            // back to that handler's own logic.
            callback.set(h, new ActivityThreadHCallbackProxy(h));
        } catch (Exception e) {
            Log.w("ActivityThreadH", "hook failed", e);
        }
    }
}
