/*
 * Receives the confirmed accent choice as its index and its value.
 */
package com.quadevia.launcher.setting.dialog;

public interface AccentColorDialog$OnItemClickListener {
    void onItemClick(int position, String value);
}
