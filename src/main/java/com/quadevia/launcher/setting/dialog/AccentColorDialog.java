/*
 * Grid dialog for choosing an accent color from three parallel arrays, where the name, value and
 * color at one index describe one choice. mValue holds the current selection. A cell click changes
 * it and redraws the grid, and the OK button reports it to the listener and closes the dialog. The
 * static getters let the adapter read these private fields.
 */
package com.quadevia.launcher.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import newer.galaxy.note.launcher.R;

public final class AccentColorDialog extends Dialog implements View.OnClickListener {
    private final AccentColorDialog$Adapter mAdapter;
    private final String[] mDisplayNames;
    private final int[] mColors;
    private final String[] mValues;
    private String mValue;
    private RecyclerView recyclerView;
    private View tvOk;
    private AccentColorDialog$OnItemClickListener listener;

    public AccentColorDialog(Context context, String[] displayNames, String[] values, int[] colors) {
        super(context, R.style.quick_option_dialog);
        mDisplayNames = displayNames;
        mValues = values;
        mColors = colors;
        mAdapter = new AccentColorDialog$Adapter(this);
    }

    public static int[] getColors(AccentColorDialog dialog) {
        return dialog.mColors;
    }

    public static String[] getDisplayNames(AccentColorDialog dialog) {
        return dialog.mDisplayNames;
    }

    public static String getValue(AccentColorDialog dialog) {
        return dialog.mValue;
    }

    public static String[] getValues(AccentColorDialog dialog) {
        return dialog.mValues;
    }

    /**
     * Handles both the grid cells, which are tagged with their Integer position, and the OK
     * button. On OK, the listener gets the first index whose value equals mValue, or 0 when none
     * matches, for example after setValue was given a value not in the array.
     */
    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            mValue = mValues[((Integer) tag).intValue()];
            mAdapter.notifyDataSetChanged();
        }
        if (view.getId() == R.id.tv_ok) {
            if (listener != null) {
                int position = 0;
                for (int i = 0; i < mValues.length; i++) {
                    if (TextUtils.equals(mValue, mValues[i])) {
                        position = i;
                        break;
                    }
                }
                listener.onItemClick(position, mValue);
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accent_color_dialog);
        recyclerView = findViewById(R.id.recycler_view);
        tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mAdapter);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The window takes five sixths of the screen width and four fifths of its height; on a
        // 1080 by 2400 display that is 900 by 1920 pixels.
        attributes.width = (metrics.widthPixels * 5) / 6;
        attributes.height = (metrics.heightPixels * 4) / 5;
        getWindow().setAttributes(attributes);
    }

    public final void setOnItemClickListener(AccentColorDialog$OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public final void setValue(String value) {
        mValue = value;
    }

    /**
     * Rebinds after showing so the mask reflects a value passed to setValue before show.
     */
    @Override
    public final void show() {
        super.show();
        mAdapter.notifyDataSetChanged();
    }
}
