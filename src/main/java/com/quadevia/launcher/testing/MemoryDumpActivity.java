package com.quadevia.launcher.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MemoryDumpActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding is attempted on every start. The finish runnable is handed to the connection as its
     * follow-up step, so the activity closes from there rather than here.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MemoryDumpActivity$1 finish = new MemoryDumpActivity$1(this);
        MemoryDumpActivity$2 conn = new MemoryDumpActivity$2(this, finish);
        Log.v("MemoryDumpActivity", "attempting to bind to memory tracker");
        bindService(new Intent(this, MemoryTracker.class), conn, 1);
    }
}
