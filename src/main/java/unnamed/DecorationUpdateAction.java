/*
 * Callback for DecorationBottomSheetFragment whose behaviour depends on kind. Kind 0 receives a
 * list and resubmits the decoration adapter's items. Any other kind receives a DecorationItem,
 * copies its name onto the item being edited, saves studio state and redraws the item list.
 */
package unnamed;

import android.content.Context;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.fragment.DecorationBottomSheetFragment;


import java.util.ArrayList;
import java.util.List;

public final class DecorationUpdateAction implements CallbackFunction {
    public final int kind;
    public final DecorationBottomSheetFragment fragment;

    public DecorationUpdateAction(DecorationBottomSheetFragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }




    @Override
    public final Object invoke(Object value) {


        switch (kind) {
            case 0 -> {
                List current = (List) value;
                DecorationListAdapter adapter = fragment.decorationAdapter;
                // If invoked before decorationAdapter is assigned, this branch ends in
                // throwUninitializedProperty naming the property, and submitItems is never called
                // on null.
                if (adapter == null) {
                    NullChecks.throwUninitializedProperty("decorationAdapter");
                    throw null;
                }
                ArrayList defaults = fragment.defaultItems;
                // CollectionUtils.plus receives the fragment's defaultItems first and the received
                // list second.
                adapter.submitItems(CollectionUtils.plus(defaults, (Iterable) current));
                return UnitValue.instance;
            }

            default -> {

                DecorationItem decoration = (DecorationItem) value;
                fragment.getEditingItem().setName(decoration.name);
                int initState = MainActivity.sInitState;
                Context context = fragment.requireContext();
                // State is saved before notifyDataSetChanged, so the list redraws only after the
                // rename has been stored.
                StudioStorage.saveState(context);
                fragment.getItemAdapter().notifyDataSetChanged();
                return UnitValue.instance;
            }
        }
    }
}
