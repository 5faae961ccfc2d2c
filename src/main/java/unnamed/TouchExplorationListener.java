package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityDelegate host;

    public TouchExplorationListener(AccessibilityDelegate host) {
        this.host = host;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityDelegate delegate = this.host;
        delegate.enabledServices = delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
