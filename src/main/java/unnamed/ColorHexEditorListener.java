/*
 * Handles the editor action on a hex colour field. On the done action it hides the keyboard,
 * parses the field text as a colour and pushes it to both the fragment and the picker view. If
 * parsing fails, the text is shown in red.
 */
package unnamed;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerView;
import com.iconlib.edit.studio.fragment.ColorSelectFragment;

public final class ColorHexEditorListener implements TextView.OnEditorActionListener {

    public final ColorSelectFragment fragment;
    public final ColorPickerView picker;

    public ColorHexEditorListener(ColorSelectFragment colorSelectFragment, ColorPickerView colorPickerView) {
        this.fragment = colorSelectFragment;
        this.picker = colorPickerView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        textView.getClass();
        // Action id 6 is EditorInfo.IME_ACTION_DONE; any other action returns false so the default
        // handling still runs.
        if (actionId != 6) {
            return false;
        }
        // "input_method" is the Context.INPUT_METHOD_SERVICE name; getClass fails fast if the
        // service is missing.
        Object systemService = textView.getContext().getSystemService("input_method");
        systemService.getClass();
        ((InputMethodManager) systemService).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        ColorSelectFragment colorSelectFragment = this.fragment;
        String text = colorSelectFragment.getHexInput().getText().toString();
        if (text.length() > 5 || text.length() < 10) {
            try {
                // parseColor signals bad text with IllegalArgumentException, which is caught below
                // and turns the text red instead of crashing.
                int color = ColorPickerPreference.parseColor(text.toString());
                // The fragment is told about the new colour before the picker is moved to it; the
                // action is consumed in every branch past this point.
                colorSelectFragment.onColorChanged(color);
                this.picker.setColor(color, true);
                return true;
            } catch (IllegalArgumentException ignored) {
                colorSelectFragment.getHexInput().setTextColor(Color.RED);
                return true;
            }
        }
        colorSelectFragment.getHexInput().setTextColor(Color.RED);
        return true;
    }
}
