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
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. Input method mode 2 is
        // PopupWindow.INPUT_METHOD_NOT_NEEDED, which skips this.
        if (i == 1) {
            if (popupW.getInputMethodMode() == 2) {
                return;
            }
            if (popupW.getContentView() != null) {
                // The posted run is cancelled so runnable runs only once, right now.
                listPopupWindow.v.removeCallbacks(runnable);
                runnable.run();
            }
        }
    }
}
