/*
 * Carries the overlay view, the chosen name and its item. run decides whether the trail is on,
 * loads the item's resources only in that case, and then sets the view's enabled state.
 */
package com.quadevia.launcher.fingerslideanim;

import android.text.TextUtils;

/** Applies a saved trail to the overlay on the UI thread: "none" or an unknown name turns the trail off. */
public class MagicFingerApplyTask implements Runnable {
    private final FingerSlideAnimView view;
    private final String name;
    private final MagicFingerItem item;

    public MagicFingerApplyTask(FingerSlideAnimView view, String name, MagicFingerItem item) {
        this.view = view;
        this.name = name;
        this.item = item;
    }

    @Override
    public void run() {
        // The name is compared with the entry at index 0 of the helper's list, and a null item
        // also turns the trail off.
        boolean enable = item != null && !TextUtils.equals(name, MagicFingerItemHelper.getItems().get(0).getName());
        if (enable) view.setResourceIDsWithAnim(item, false);
        view.setEnabled(enable);
    }
}
