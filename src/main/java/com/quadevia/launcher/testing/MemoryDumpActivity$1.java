package com.quadevia.launcher.testing;

/**
 * Follow-up step that closes the dump activity; it is handed to the service connection.
 */
final class MemoryDumpActivity$1 implements Runnable {
    final MemoryDumpActivity this$0;

    public MemoryDumpActivity$1(MemoryDumpActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        this.this$0.finish();
    }
}
