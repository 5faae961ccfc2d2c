/*
 * A ClickableSpan holding an owner; onClick only calls owner.getClass(), which throws
 * NullPointerException when owner is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class SpanClickHandler extends ClickableSpan {
    public final Object owner;

    public SpanClickHandler(final Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View widget) {
        owner.getClass();
    }
}
