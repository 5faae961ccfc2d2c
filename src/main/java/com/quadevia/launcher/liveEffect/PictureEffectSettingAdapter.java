/*
 * RecyclerView adapter for a single-choice list of picture-effect options, each shown with an
 * image, a label and optionally a custom text line. mValue holds the selected option's value and
 * decides on every bind whether a row shows its checkmark. A click reads the row's tag, which is
 * its position, and asks the registered OnItemClickListener; the selection moves only when the
 * listener accepts it.
 */
package com.quadevia.launcher.liveEffect;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class PictureEffectSettingAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private ArrayList<Item> mItems;
    private String mValue;
    private OnItemClickListener mListener;

    /**
     * The list is kept as given; every element must be an Item, since binding and clicks read
     * elements through mItems as Item.
     */
    public PictureEffectSettingAdapter(String value, ArrayList items) {
        mItems = items;
        mValue = value;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        Item item = mItems.get(position);
        viewHolder.ivItem.setImageResource(item.getImageID());
        viewHolder.tvItem.setText(item.getText());
        // TextUtils.equals treats two nulls as equal, so a null mValue marks items whose value is
        // also null.
        if (TextUtils.equals(mValue, item.getValue())) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelect.setVisibility(View.GONE);
        }
        if (item.isShowerCustomText()) {
            viewHolder.tvCustom.setVisibility(View.VISIBLE);
            viewHolder.tvCustom.setText(item.getCustomText());
        } else {
            viewHolder.tvCustom.setVisibility(View.GONE);
        }
        // The position stored as tag is what onClick reads back to find the clicked item.
        viewHolder.item.setTag(position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItem;
        private ImageView ivSelect;
        private TextView tvItem;
        private View item;
        private TextView tvCustom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItem = ((ImageView) itemView.findViewById(R.id.iv_item));
            ivSelect = ((ImageView) itemView.findViewById(R.id.iv_select));
            tvItem = ((TextView) itemView.findViewById(R.id.tv_item));
            item = itemView.findViewById(R.id.fl_item);
            tvCustom = ((TextView) itemView.findViewById(R.id.text_custom));

            // The adapter itself is the one click listener shared by every row.
            item.setOnClickListener(PictureEffectSettingAdapter.this);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_effect_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_item) {
            int index = (int) v.getTag();
            String value = mItems.get(index).getValue();
            if (mListener != null) {
                // Selection changes only when the listener returns true, and with no listener
                // clicks are ignored; rebinding every row removes the old checkmark.
                if (mListener.onItemClick(value)) {
                    mValue = value;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * One option: the text constructor shows custom text with the default image, while the image
     * constructor hides custom text and leaves it empty.
     */
    public static final class Item {
        private String text;
        private String value;
        private String customText = "";
        private int imageID = R.drawable.ic_screen_n;

        private boolean showerCustomText;

        public Item(String text, String value, String customText) {
            this.text = text;
            this.value = value;
            showerCustomText = true;
            this.customText = customText;
        }

        public Item(int imageID, String text, String value) {
            this.imageID = imageID;
            this.text = text;
            this.value = value;
            showerCustomText = false;
        }

        public int getImageID() {
            return imageID;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public String getCustomText() {
            return customText;
        }

        public boolean isShowerCustomText() {
            return showerCustomText;
        }


    }

    public interface OnItemClickListener {
        /**
         * Returns whether the clicked value should become the selection.
         */
        boolean onItemClick(String value);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Skips the full rebind when the value is unchanged.
     */
    public void setValue(String value) {
        if (TextUtils.equals(mValue, value)) {
            return;
        }
        mValue = value;
        notifyDataSetChanged();
    }
}
