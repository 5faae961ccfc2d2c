/*
 * Adapts ViewDataBinding to the argument order that the bindings here pass, and exposes the rebind
 * members that a runnable needs. A rebind that arrives while the root is detached can hook
 * ROOT_REATTACHED_LISTENER onto the root. On the next attach, the listener runs the pending
 * bindings.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding under the name that the bindings here extend, taking its arguments in their
 * order (local field count, root, component), with the rebind members that RunnableTask kind 11
 * reads.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    /** Binds a root that was detached when its rebind came, once it is attached again. */
    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // The listener removes itself first, so each hook fires on one attach only. The root's
            // tag must hold its ViewDataBinding, or the cast below throws.
            v.removeOnAttachStateChangeListener(this);
            ((ViewDataBinding) v.getTag()).executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected DataBindingBase(int localFieldCount, View root, Object bindingComponent) {
        // The same three values, reordered to ViewDataBinding's (component, root, count).
        super(bindingComponent, root, localFieldCount);
    }

    /** Clears the pending-rebind mark, as the rebind runnable starts. */
    public static void access$202(DataBindingBase binding) {
        binding.mPendingRebind = false;
    }

    /** Drains released observers; this base keeps no weak observers, so there are none. */
    public static void _access$300() {
    }
}
