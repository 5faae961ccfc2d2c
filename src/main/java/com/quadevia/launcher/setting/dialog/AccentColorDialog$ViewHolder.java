/*
 * Holds one color cell's views. The adapter fills the three fields after construction, so they are
 * null until then.
 */
package com.quadevia.launcher.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class AccentColorDialog$ViewHolder extends RecyclerView.ViewHolder {
    View colorView;
    View mask;
    TextView tv;

    public AccentColorDialog$ViewHolder(View view) {
        super(view);
    }
}
