/*
 * Performs one of five cleanup actions, chosen by kind at construction, on an untyped target. Kind
 * 0 invokes a stored action, kind 1 dismisses a dialog and then tells its owner, and kind 2
 * releases a resource. Kind 3 clears a subscriber's current reference, and any other kind resets a
 * state holder to null.
 */
package unnamed;

public final class DisposeAction implements Disposable {

    public final Object target;
    public final int kind;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((Invokable) this.target).action.invoke();
                return;
            case 1:
                DialogBase dialogBase = (DialogBase) this.target;
                // The dialog is dismissed before its owner's onDismissed runs, so the owner sees
                // it already closed.
                dialogBase.dismiss();
                dialogBase.owner.onDismissed();
                return;
            case 2:
                ((Closeable2) this.target).release();
                return;
            case 3:
                ((Subscriber) this.target).current = null;
                return;
            default:
                ba3 state = (ba3) this.target;
                // The state is written only when it holds a value, which avoids a redundant set to
                // null.
                if (((StateValue) state.getValue()) != null) {
                    state.setValue(null);
                    return;
                }
                return;
        }
    }
}
