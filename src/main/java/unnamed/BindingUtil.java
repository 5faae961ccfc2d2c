/*
 * Sets a layout as an activity's content and wraps the layout's root view in its binding class.
 * bind maps each layout id to a class.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quadevia.launcher.databinding.ActivityPrimeNewBindingImpl;

import newer.galaxy.note.launcher.R;

/**
 * DataBindingUtil under the name the screens call: sets a layout as an activity's content and
 * returns the binding that the layout has.
 */
public final class BindingUtil {
    private BindingUtil() {
    }

    public static ViewDataBinding inflate(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // The inflated layout is the first child of the content frame, and that child is the root
        // the binding wraps.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    /** The binding class of each layout that has one. */
    static ViewDataBinding bind(View root, int layoutId) {
        if (layoutId == R.layout.activity_prime_new) {
            return new ActivityPrimeNewBindingImpl(root);
        }
        // Any layout other than activity_prime_new throws, so each new bound layout needs its own
        // branch above.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
