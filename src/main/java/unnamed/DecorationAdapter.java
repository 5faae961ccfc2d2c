/*
 * Feeds a RecyclerView with one cell per decoration plus a trailing add cell. Binding looks up
 * each decoration's image first as a drawable through the fragment's iconPackManager, then as a
 * file under the app's external files directory, and greys out disabled entries. selectedPosition
 * decides which cell shows the selection indicator and edit icon. Clicks are handed to separate
 * action objects that receive this adapter and the holder or position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.bean.Decoration;
import com.iconlib.edit.studio.fragment.DecorationBottomSheetFragment;

import java.io.File;
import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class DecorationAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final DecorationBottomSheetFragment fragment;
    public final ArrayList<Decoration> decorations;
    public final DecorationCallback callback;
    public final DecorationActionLambda listener;
    /**
     * Defaults to 0, so the first cell appears selected until this is changed.
     */
    public int selectedPosition;

    public DecorationAdapter(DecorationBottomSheetFragment fragment, Context context, ArrayList<Decoration> arrayList, DecorationCallback decorationCallback,
                             DecorationActionLambda decorationActionLambda) {
        this.fragment = fragment;
        this.context = context;
        this.decorations = arrayList;
        this.callback = decorationCallback;
        this.listener = decorationActionLambda;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        final DecorationHolder decorationHolder = (DecorationHolder)holder;
        DecorationItemBinding itemBinding = decorationHolder.binding;
        // A position equal to the list size is the add cell, which has no decoration and skips the
        // image lookup.
        if (n < this.decorations.size()) {
            Decoration decoration = (Decoration)this.decorations.get(n);
            ActivityStateProvider packManagerUtils = this.fragment.iconPackManager;
            if (packManagerUtils == null) {
                // Binding fails when the fragment's iconPackManager has not been set.
                NullChecks.throwUninitialized("iconPackManager");
                throw null;
            }
            Context mContext = this.context;
            Resources resources = mContext.getResources();
            String packageName = mContext.getPackageName();
            String name = decoration.getName();
            Drawable drawable = packManagerUtils.loadDrawable(resources, packageName, name, null);
            // A missing drawable leaves bitmap null, which triggers the file fallback below.
            Bitmap bitmap = drawable != null ? LiveEffectHelper.toBitmap(drawable) : null;

            if (bitmap == null) {
                String fileName = decoration.getName();
                File externalFilesDir = mContext.getExternalFilesDir(null);
                String path;
                if (externalFilesDir != null) {
                    path = externalFilesDir.getAbsolutePath();
                } else {
                    path = null;
                }
                // Example: a decoration named star.png resolves to the external files directory
                // plus /icon_studio/decoration/star.png; if that file is absent the image is
                // cleared with a null bitmap.
                String filePath = TextConcat.concat(path, "/icon_studio/decoration/", fileName);
                File file = new File(filePath);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } else {
                    bitmap = null;
                }
            }

            ImageView iconImg = itemBinding.decorationImage;
            iconImg.setImageBitmap(bitmap);
            if (decoration.getEnabled()) {
                iconImg.clearColorFilter();
            } else {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 renders the image in greyscale to mark the decoration disabled.
                colorMatrix.setSaturation(0.0f);
                iconImg.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            }
        }
        ImageView selectedIndicator = decorationHolder.binding.selectedIndicator;
        ImageView addIcon = decorationHolder.binding.addIcon;
        ImageView iconImg = decorationHolder.binding.decorationImage;
        ImageView editIcon = decorationHolder.binding.editIcon;
        // 0 and 8 are View.VISIBLE and View.GONE, so only the selected cell shows the indicator
        // and edit icon.
        int visibility = n == this.selectedPosition ? 0 : 8;
        selectedIndicator.setVisibility(visibility);
        editIcon.setVisibility(n == this.selectedPosition ? 0 : 8);
        // The add cell hides the image, edit icon and indicator even when selectedPosition equals
        // the list size.
        if (n == this.decorations.size()) {
            addIcon.setVisibility(View.VISIBLE);
            iconImg.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            decorationHolder.binding.selectedIndicator.setVisibility(View.GONE);
        } else {
            addIcon.setVisibility(View.GONE);
            iconImg.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on every bind so they refer to the current holder and position.
        iconImg.setOnClickListener(new DecorationClickAction(1, this, decorationHolder));
        addIcon.setOnClickListener(new ClickAction(2, this, decorationHolder));
        editIcon.setOnClickListener(new PositionClickAction(n, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        DecorationItemBinding itemBinding = (DecorationItemBinding) BindingUtil.inflate(layoutInflater,
                R.layout.lib_decoration_display_item, viewGroup, false);
        return new DecorationHolder(itemBinding);
    }

    @Override
    public final int getItemCount() {
        // One extra slot is for the add cell, so an empty list still yields a single item.
        return this.decorations.size() + 1;
    }
}
