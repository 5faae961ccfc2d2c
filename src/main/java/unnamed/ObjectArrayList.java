/*
 * Array-backed list that keeps its elements in indices 0 to size-1 of elements, with spare
 * capacity after them. Inserts shift the tail right, or copy into a larger array from
 * ArrayCapacity.grow when the array is full. Removes shift the tail left. Every mutator first
 * calls ensureMutable and increments modCount after the change, and indexed reads go through
 * rangeCheck.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList
        extends MutableListBase implements RandomAccess {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * An empty list instance.
     */
    public static final ObjectArrayList EMPTY_LIST =
            new ObjectArrayList(EMPTY_ARRAY, 0/* size */,  false/* isMutable */);

    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // i may equal size, which appends. The increment below makes i one past the insertion
        // slot, so the slot is i-1.
        if (i >= 0 && i <= size) {
            i++;
            Object[] array = elements;
            int length = array.length;
            if (size < length) {
                // The array has room, so the size-i+1 tail elements move one place right. For size
                // 3 and insertion index 1, i becomes 2 and elements 1 and 2 move to 2 and 3.
                System.arraycopy(array, i-1, array, i, size -i+1);
            } else {
                // The array is full, so the head before the slot and the tail after it are copied
                // into a new array, leaving slot i-1 free.
                int capacity = ArrayCapacity.grow(length, 3, 2, 1, 10);
                Object[] grown = new Object[capacity];
                System.arraycopy(elements, 0, grown, 0, i-1);
                System.arraycopy(elements, i-1, grown, i, size -i+1);
                elements = grown;
            }
            elements[i-1] = obj;
            size++;
            modCount++;
            return;
        }
        // Reached only for an index below 0 or above size.
        Errors.indexOutOfBounds(Messages.indexMessage("Index:", i, size, ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int size = this.size;
        int length = elements.length;
        // The array grows only when every slot is in use.
        if (size == length) {
            int capacity = ArrayCapacity.grow(length, 3, 2, 1, 10);
            elements = Arrays.copyOf(elements, capacity);
        }
        Object[] array = elements;
        int i = this.size;
        this.size = i + 1;
        array[i] = obj;
        modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof List) {
            return obj instanceof RandomAccess
                    ? equalsArrayList(obj)
                    : super.equals(obj);
        }
        return false;
    }

    @Override
    public final ObjectList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold all current elements. A capacity of 0 is possible only when
        // size is 0, and then the copy shares EMPTY_ARRAY.
        if(capacity>= size) {
            Object[] array = capacity!=0
                    ? Arrays.copyOf(elements, capacity)
                    :  EMPTY_ARRAY;
            return new ObjectArrayList(array, size, true);
        }
        LogUtil.invalidArgument();
        return null;
    }

    @Override
    public final Object get(int i) {
        rangeCheck(i);
        return elements[i];
    }

    @Override
    public final int hashCode() {
        // Folds r = 31*r + hash over the first size elements, starting from 1. For elements with
        // hashes 2 and 5: r = 31+2 = 33, then 33*31+5 = 1028.
        int r = 1;
        int i = 0;
        for (int n = size; i < n ; i++) {
            r = elements[i].hashCode() + r * 31;
        }
        return r;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        rangeCheck(i);
        Object[] array = elements;
        Object obj = array[i];
        // Removing the last element needs no shift. Otherwise the size-i-1 later elements each
        // move left by one.
        if (i < size -1)
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        rangeCheck(i);
        Object[] array = elements;
        Object previous = array[i];
        array[i] = obj;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    private boolean equalsArrayList(Object obj) {
        int size = this.size;
        if (size != ((List) obj).size())
            return false;

        // For another ObjectArrayList, the loop reads its array directly instead of calling get.
        // Both paths call equals on this list's element, so that element must be non-null.
        if ((obj instanceof ObjectArrayList)) {
            ObjectArrayList other = (ObjectArrayList) obj;
            for(int i = 0; i < size; i++) {
                if (!elements[i].equals(other.elements[i])) {
                    return false;
                }
            }
        } else {
            List other = (List) obj;
            for(int i = 0; i < size; i++) {
                if (!elements[i].equals(other.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void rangeCheck(int index) {
        // Valid indices are 0 to size-1; add(int, Object) checks its own range, which also allows
        // size.
        if(index<0 || index>= this.size) {
            Errors.indexOutOfBounds(Messages.indexMessage("Index:",
                    index,
                    this.size,
                    ", Size:"));
        }
    }
}
