/*
 * Shows one grid cell per accent choice of its AccentColorDialog and reads the dialog's parallel
 * arrays through its static getters. The count comes from the display names, so the colors and
 * values arrays must be at least as long. Each cell shows its color and name, and shows its mask
 * only when its value equals the dialog's current value. Clicks go back to the dialog, with the
 * position as the view tag.
 */
package com.quadevia.launcher.setting.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import newer.galaxy.note.launcher.R;

final class AccentColorDialog$Adapter extends RecyclerView.Adapter {
    final AccentColorDialog dialog;

    public AccentColorDialog$Adapter(AccentColorDialog accentColorDialog) {
        dialog = accentColorDialog;
    }

    @Override
    public final int getItemCount() {
        return AccentColorDialog.getDisplayNames(dialog).length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AccentColorDialog$ViewHolder viewHolder = (AccentColorDialog$ViewHolder) holder;
        View colorView = viewHolder.colorView;
        View itemView = viewHolder.itemView;
        AccentColorDialog dialog = this.dialog;
        colorView.setBackgroundColor(AccentColorDialog.getColors(dialog)[i]);
        viewHolder.tv.setText(AccentColorDialog.getDisplayNames(dialog)[i]);
        viewHolder.mask.setVisibility(TextUtils.equals(AccentColorDialog.getValues(dialog)[i], AccentColorDialog.getValue(dialog)) ? View.VISIBLE : View.GONE);
        itemView.setTag(Integer.valueOf(i));
        itemView.setOnClickListener(dialog);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are dropped when it is
        // inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accent_color_item, null, false);
        AccentColorDialog$ViewHolder viewHolder = new AccentColorDialog$ViewHolder(view);
        viewHolder.colorView = view.findViewById(R.id.color_view);
        viewHolder.tv = view.findViewById(R.id.tv);
        viewHolder.mask = view.findViewById(R.id.mask);
        return viewHolder;
    }
}
