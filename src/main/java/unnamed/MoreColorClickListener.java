/*
 * Adds a random colour entry to the activity's shared stroke list, selects it and redraws the
 * grid.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * The "more" entries of the stroke-colour grid: kind 0 adds a new solid colour before its entry,
 * kind 1 a new two-colour gradient, and the new entry becomes the stroke.
 */
public final class MoreColorClickListener implements View.OnClickListener {
    private static final Random RANDOM = new Random();
    private final MultiAdapter adapter;
    private final int kind;

    public MoreColorClickListener(MultiAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    private static int randomColor() {
        // Picks a random hue from 0 to 360, saturation from 0.4 to 1.0 and value from 0.6 to 1.0,
        // so greys and near-blacks are avoided. Draws of 0.5, 0.0 and 0.0 give hue 180, saturation
        // 0.4 and value 0.6.
        return Color.HSVToColor(new float[]{RANDOM.nextFloat() * 360, 0.4f + RANDOM.nextFloat() * 0.6f, 0.6f + RANDOM.nextFloat() * 0.4f});
    }

    @Override
    public void onClick(View v) {
        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) adapter.source;
        ArrayList strokes = activity.strokeShaders;
        StrokeShader added = kind == 0 ? new StrokeShader(0, new int[]{randomColor()})
                : new StrokeShader(new float[]{0.0f, 1.0f}, new int[]{randomColor(), randomColor()});
        // Solid colours go before the type 3 entry, and gradients before the type 4 entry.
        int moreType = kind == 0 ? 3 : 4;
        int index = strokes.size();
        // The first match wins: with [A, B, type 3, type 4] and kind 0, the new entry lands at
        // index 2. If no entry has the type, the new entry is appended.
        for (int i = 0; i < strokes.size(); i++) {
            if (((StrokeShader) strokes.get(i)).type == moreType) {
                index = i;
                break;
            }
        }
        strokes.add(index, added);
        activity.selectedStroke = added;
        adapter.notifyDataSetChanged();
    }
}
