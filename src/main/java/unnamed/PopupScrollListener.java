/*
 * Scroll listener for a ListPopupWindow that acts only when the user starts a touch scroll. The
 * PopupWindow held in z must not be in INPUT_METHOD_NOT_NEEDED mode and must have a content view.
 * Then any pending post of the runnable r on v is removed and r runs at once. Other scroll states
 * and onScroll do nothing.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final ListPopupWindow popup;

    public PopupScrollListener(ListPopupWindow listPopupWindow) {
        this.popup = listPopupWindow;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        final ListPopupWindow listPopupWindow = this.popup;
        PopupRunnable runnable = listPopupWindow.r;
        PopupWindow popupW = listPopupWindow.z;
        // INPUT_METHOD_NOT_NEEDED skips this.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (popupW.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
                return;
            }
            if (popupW.getContentView() != null) {
                // Removing the queued callbacks first keeps an earlier post of r from running it a
                // second time.
                listPopupWindow.v.removeCallbacks(runnable);
                runnable.run();
            }
        }
    }
}
