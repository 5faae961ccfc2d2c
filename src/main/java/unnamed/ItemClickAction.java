/*
 * A click listener that makes the tapped item the activity's selected stroke.
 */
package unnamed;

import android.view.View;

import com.lib.liveeffect.PictureEffectSettingActivity;

/** Kind 2: a tap on a stroke colour makes it the photo effect's stroke. */
public final class ItemClickAction implements View.OnClickListener {
    private final MultiAdapter adapter;
    private final Object item;

    public ItemClickAction(int kind, MultiAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((PictureEffectSettingActivity) adapter.source).selectedStroke = (StrokeShader) item;
        // adapter.source must be a PictureEffectSettingActivity and item a StrokeShader. The full
        // redraw updates both the old and the new selection.
        adapter.notifyDataSetChanged();
    }
}
