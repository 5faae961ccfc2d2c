/*
 * One callback class serves two actions chosen by kind. Kind 0 draws an image overlay into a draw
 * target, and any other kind removes a decoration and refreshes the list. The three untyped fields
 * hold the captured values for whichever action runs, and invoke casts them to that action's
 * types, so the constructor arguments must match kind. Both actions return the shared UnitValue
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.fragment.DecorationBottomSheetFragment;

import java.util.ArrayList;

public final class DecorationActionLambda implements CallbackFunction {

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return drawOverlay((DrawTarget) argument,
                        (BitmapImage) this.primary,
                        (Bitmap) this.secondary,
                        (RectF) this.tertiary);
            default:
                return removeDecoration((Integer) argument,
                        (ArrayList) this.primary,
                        (RecyclerView) this.secondary,
                        (DecorationBottomSheetFragment) this.tertiary);
        }
    }

    UnitValue drawOverlay(DrawTarget drawScope,
                          BitmapImage image,
                          Bitmap bitmap,
                          RectF clipRect) {
        // The whole draw area is filled first with the base color at alpha 0.5882353, so the image
        // drawn afterwards sits over a translucent tint.
        long color = ColorValues.withAlpha(ColorValues.baseColor, 0.5882353f);
        drawScope.getClass();
        DimensionType.fillRect(drawScope, color, drawScope.getSize(), 122);

        long size = SizeUtil.intSize(bitmap.getWidth(), bitmap.getHeight());
        long intOffset = MessageUtil.intOffset(ResultUtil.roundToInt(clipRect.left), ResultUtil.roundToInt(clipRect.top));
        // Width and height are rounded from the clip rect and raised to at least 1, so a rect
        // whose rounded width is 0 still gives a 1 px wide destination.
        int width = ResultUtil.roundToInt(clipRect.width());
        if (width < 1) {
            width = 1;
        }
        int height = ResultUtil.roundToInt(clipRect.height());
        if (height < 1) {
            height = 1;
        }
        long intSize = SizeUtil.intSize(width, height);

        DimensionType.drawImage(drawScope, image, size, intOffset, intSize, 0.0F, null, 3, 224);
        return UnitValue.instance;
    }

    UnitValue removeDecoration(Integer index, final ArrayList list, RecyclerView recyclerView, final DecorationBottomSheetFragment decorationBottomSheetFragment) {
        // Calling intValue selects remove(int), which removes by position; passing the Integer
        // itself would select remove(Object) and look for an equal element instead.
        list.remove(index.intValue());

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) throw null;
        DecorationAdapter adapter1 = (DecorationAdapter) adapter;
        // The adapter's list is replaced with the whole caller list so the two match after the
        // removal, and notifyDataSetChanged rebinds every row.
        adapter1.decorations.clear();
        adapter1.decorations.addAll(list);
        adapter1.notifyDataSetChanged();

        Context requireContext = decorationBottomSheetFragment.requireContext();
        if (requireContext == null) throw null;
        ThemeUtils.applyChanges(requireContext);

        return UnitValue.instance;
    }

    /**
     * 0 selects drawOverlay and any other value selects removeDecoration, which decides how
     * primary, secondary and tertiary are cast.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DecorationActionLambda(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
