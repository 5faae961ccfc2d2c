/*
 * Shows the activity's categories in a RecyclerView. items is the list that updateCategories hands
 * to its LauncherDbTask on the main thread. Each bind looks up the row's views by id, sets the
 * icon through activity.icons by index, and attaches edit and delete click listeners built for
 * that row's CateInfo.
 */
package com.quadevia.launcher.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/** The category list: icon, title, and edit and delete buttons per row. */
public final class DrawerCategorySettingActivity$CateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DrawerCategorySettingActivity activity;
    public final ArrayList<DrawerCategorySettingActivity$CateInfo> items = new ArrayList<>();

    public DrawerCategorySettingActivity$CateListAdapter(DrawerCategorySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.drawer_category_item, parent, false);
        // The holder is an empty anonymous subclass, so it caches no views. Views are found by id
        // at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerCategorySettingActivity$CateInfo info = items.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.cate_icon)).setImageResource(activity.icons.drawables[info.icon]);
        ((TextView) view.findViewById(R.id.cate_title)).setText(info.title);
        // New listeners on every bind mean a recycled row acts on the category it now shows, not
        // the one it showed before.
        view.findViewById(R.id.cate_edit).setOnClickListener(new EditCategoryClickListener(this, info));
        view.findViewById(R.id.cate_delete).setOnClickListener(new DeleteCategoryClickListener(this, info));
    }
}
