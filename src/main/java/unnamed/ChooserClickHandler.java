/*
 * Handles clicks, long clicks, list item clicks and popup dismissal for an activity chooser view,
 * acting on that view's fields. Views are told apart by identity against the chooser's f and d,
 * and any other view throws IllegalArgumentException. On dismissal the registered dismiss listener
 * is notified first, then the provider's submenu callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserClickHandler implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView chooserView;

    public ChooserClickHandler(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onClick(View  view) {
        ActivityChooserView chooser = this.chooserView;
        ChooserAdapter adapter = chooser.a;
        if (view == chooser.f) {
            chooser.a();
            adapter.getClass();
            throw null;
        } else if (view == chooser.d) {
            adapter.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onLongClick(View  view) {
        ActivityChooserView chooser = this.chooserView;
        if (view == chooser.f) {
            chooser.a.getClass();
            throw null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onItemClick(AdapterView  adapterView, View  view, int position, long id) {
        ((ChooserAdapter) adapterView.getAdapter()).getClass();
        ActivityChooserView chooser = this.chooserView;
        chooser.a();
        chooser.a.getClass();
        throw null;
    }

    @Override
    public void onDismiss() {
        ActivityChooserView chooser = this.chooserView;
        // Each link in the chain is null-checked, so a dismissal with no listener or provider does
        // nothing more.
        PopupWindow.OnDismissListener listener = chooser.j;
        if (listener != null) {
            listener.onDismiss();
        }

        ChooserActionProvider provider = chooser.g;
        if (provider != null) {
            androidx.appcompat.widget.b presenter = provider.menuPresenter;
            if (presenter != null) {
                SubMenuListener callback = presenter.c;
                if (callback != null) {
                    // Passes false as the new visibility, since the popup has closed.
                    callback.onVisibilityChanged(false);
                }
            }
        }

    }
}
