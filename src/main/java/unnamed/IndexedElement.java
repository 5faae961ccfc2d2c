/*
 * Presents either the key array (kind 0) or the value array (any other kind) of an ArrayHolder
 * through an indexed adapter.
 */
package unnamed;

public final class IndexedElement extends IndexedAdapter {
    public final int kind;
    public final ArrayHolder source;

    public IndexedElement(ArrayHolder arrayHolder, int kind) {
        super(arrayHolder);
        this.kind = kind;
        this.source = arrayHolder;
    }

    @Override
    public final Object getItem(int index) {
        int kind = this.kind;
        ArrayHolder arrayHolder = this.source;
        switch (kind) {
            case 0:
                // The index is not checked here; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return arrayHolder.keyArray()[index];
            default:
                return arrayHolder.valueArray()[index];
        }
    }
}
