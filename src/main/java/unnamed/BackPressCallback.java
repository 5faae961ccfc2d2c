/*
 * Back-press handler whose action depends on kind: kind 0 treats the target as a game browser,
 * every other kind as a one-argument function that receives this callback.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.quadevia.H5game.H5GameBrowser;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressCallback(int kind, Object target) {
        // Passing true makes the callback enabled as soon as it is registered.
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                H5GameBrowser originalTarget = (H5GameBrowser) target;
                // The web view is paused before the exit dialog appears.
                originalTarget.webView.onPause();
                H5GameBrowser.showExitDialog(originalTarget);
                return;
            default:
                ((Function1) target).invoke(this);
        }
    }

}
