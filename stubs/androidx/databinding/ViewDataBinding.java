package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime), which no
 * reachable registry serves. It keeps the layout's root view, maps the root and the views whose
 * ids the binding lists into slots, and runs the binding's executeBindings once a rebind is
 * requested: at once on the next main-loop turn when the root is attached, else when it attaches.
 */
public abstract class ViewDataBinding {
    public final View mRoot;
    protected boolean mPendingRebind;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (mRoot.isAttachedToWindow()) {
                executePendingBindings();
            } else {
                mRoot.removeOnAttachStateChangeListener(mRebindOnAttach);
                mRoot.addOnAttachStateChangeListener(mRebindOnAttach);
            }
        }
    };

    private final View.OnAttachStateChangeListener mRebindOnAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    /**
     * bindingComponent and localFieldCount are ignored here; androidx keeps the component and
     * sizes its observable-field listeners from the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Runs executeBindings now when something is pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Marks the root as this binding's, so the binding can be found from its view. */
    protected void setRootTag(View view) {
        // Sets the view's plain tag, replacing any tag it had; androidx stores the binding under
        // the keyed tag R.id.dataBinding instead.
        view.setTag(this);
    }

    /** Posts one rebind; further requests before it runs are folded into it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts on a main-looper Handler; androidx uses a Choreographer frame callback on API 16
        // and up.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Returns numBindings slots: slot 0 holds the root, and each view under it whose id
     * viewsWithIds maps to a slot fills that slot. Included layouts are not supported; callers pass
     * null for them.
     */
    protected static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapViews(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
