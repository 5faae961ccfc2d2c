package com.quadevia.launcher.testing;

import android.os.Handler;
import android.os.Message;

final class WeightWatcher$1 extends Handler {
    final WeightWatcher this$0;

    public WeightWatcher$1(WeightWatcher watcher) {
        this.this$0 = watcher;
    }

    @Override
    public final void handleMessage(Message msg) {
        Handler handler = this.this$0.mHandler;
        // Code 1 starts the cycle by queuing 3, code 2 removes any queued 3 so nothing runs after
        // detach, and other codes are ignored.
        switch (msg.what) {
            case 1:
                handler.sendEmptyMessage(3);
                return;
            case 2:
                handler.removeMessages(3);
                return;
            case 3:
                this.this$0.update();
                handler.sendEmptyMessageDelayed(3, 5000);
                return;
            default:
                return;
        }
    }
}
