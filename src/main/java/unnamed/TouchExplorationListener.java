package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Each time touch exploration is switched on or off, refreshes the host delegate's cached list of
 * enabled accessibility services.
 */
public interface TouchExplorationListener extends AccessibilityManager.TouchExplorationStateChangeListener {
    AccessibilityDelegate host();

    @Override
    default void onTouchExplorationStateChanged(boolean z) {
        AccessibilityDelegate delegate = this.host();
        // -1 sets every feedback-type bit, so services of any feedback type are included.
        delegate.enabledServices = delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
