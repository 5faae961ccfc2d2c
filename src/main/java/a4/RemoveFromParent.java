/*
 * Runnable that hides one view and then detaches it from the parent given at construction. kind is
 * only stored for callers to read, and run never uses it.
 */
package a4;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runnable the common-apps guide page posts on its parent (kind 16, the only kind posted in this
 * tree): hides the page and takes it off its parent.
 */
public final class RemoveFromParent implements Runnable {
    public final int kind;
    private final View view;
    private final ViewGroup parent;

    public RemoveFromParent(int kind, View view, ViewGroup parent) {
        this.kind = kind;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void run() {
        // GONE comes first, so the view takes no space and draws nothing even if its removal below
        // does not happen at once.
        view.setVisibility(View.GONE);
        parent.removeView(view);
    }
}
