/*
 * Implementers receive the insets as one Rect through setInsets.
 */
package com.quadevia.launcher;

import android.graphics.Rect;

/** A view that lays itself out inside the window insets that its parent hands on. */
public interface Insettable {
    void setInsets(Rect insets);
}
