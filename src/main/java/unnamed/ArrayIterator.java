/*
 * Read-only iterator over one of six sources picked by kind: an IndexedList (0), an Object array
 * (1), an ElementList walked by a countdown (2), or byte, long and short arrays (3, 4, other)
 * whose items come back boxed as ByteValue, LongValue and ShortValue. hasNext and next both switch
 * on kind and cast source, so kind and source must match or a ClassCastException follows. remove
 * throws for every kind.
 */
package unnamed;

import java.util.Iterator;

public class ArrayIterator implements Iterator, ObjectIterable {

    public final int kind;
    /**
     * For every kind but 2 this is the next index, counting up from 0; for kind 2 it is how many
     * elements are left, counting down.
     */
    public int position;
    public final Object source;

    /**
     * Position starts at count, and next reads index count minus position before decrementing:
     * with count 3 it reads elements[0], then elements[1], then elements[2], after which hasNext
     * is false.
     */
    public ArrayIterator(ElementList elementList) {
        this.kind = 2;
        this.source = elementList;
        this.position = elementList.count;
    }

    public ArrayIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    public ArrayIterator(Object[] objArr) {
        this.kind = 1;
        // Rejects a null array here with NullPointerException rather than on the first hasNext.
        objArr.getClass();
        this.source = objArr;
    }

    public final boolean hasNext() {
        int i;
        switch (this.kind) {
            case 0:
                IndexedList list = (IndexedList) this.source;
                if (this.position < list.count()) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
            case 1:
                Object[] objArr = (Object[]) this.source;
                if (this.position < objArr.length) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
            case 2:
                if (this.position > 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
            case 3:
                byte[] bArr = (byte[]) this.source;
                if (this.position < bArr.length) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
            case 4:
                long[] array = (long[]) this.source;
                if (this.position < array.length) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
            // Covers kind 5 and any other value, all treated as a short array.
            default:
                short[] array2 = (short[]) this.source;
                if (this.position < array2.length) {
                    i = 1;
                } else {
                    i = 0;
                }
                return i != 0;
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                IndexedList list = (IndexedList) this.source;
                if (hasNext()) {
                    return list.get(this.position++);
                }
                // At the end, noNextElement is called and null is returned if that call comes
                // back.
                LogUtil.noNextElement();
                return null;
            case 1:
                Object[] objArr = (Object[]) this.source;
                try {
                    return objArr[this.position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The post-increment has already run when the access fails, so this puts
                    // position back to the array length and hasNext stays false.
                    this.position--;
                    LogUtil.missingElement(e.getMessage());
                    return null;
                }
            case 2:
                ElementList elementList = (ElementList) this.source;
                // No bounds check here; once position reaches 0 the index equals count, so callers
                // must check hasNext first.
                int i = elementList.count - this.position--;
                return elementList.elements[i];
            case 3:
                // Position is read once and advanced only when the index is in range; otherwise
                // missingElement gets the index and null is returned.
                int i2 = this.position;
                byte[] bArr = (byte[]) this.source;
                if (i2 < bArr.length) {
                    this.position = i2 + 1;
                    return new ByteValue(bArr[i2]);
                }
                LogUtil.missingElement(String.valueOf(i2));
                return null;
            case 4:
                int i3 = this.position;
                long[] array = (long[]) this.source;
                if (i3 < array.length) {
                    this.position = i3 + 1;
                    return new LongValue(array[i3]);
                }
                LogUtil.missingElement(String.valueOf(i3));
                return null;
            default:
                int i4 = this.position;
                short[] array2 = (short[]) this.source;
                if (i4 < array2.length) {
                    this.position = i4 + 1;
                    return new ShortValue(array2[i4]);
                }
                LogUtil.missingElement(String.valueOf(i4));
                return null;
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
