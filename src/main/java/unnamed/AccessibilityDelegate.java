/*
 * Holds the accessibility manager and the list of services it reported enabled, in public fields
 * that other code writes directly.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

/** Keeps the list of enabled accessibility services up to date for TouchExplorationListener. */
public class AccessibilityDelegate {
    public AccessibilityManager accessibilityManager;
    public List<AccessibilityServiceInfo> enabledServices;
}
