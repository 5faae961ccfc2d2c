/*
 * Adapts an ObjectArray to java.util.List by forwarding most calls to the wrapped array. Indexed
 * reads and writes, lastIndexOf and retainAll work directly on its content and size fields.
 * Iterators and sublists are built over this view, so they share the same backing array, and any
 * change made through them changes that array.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ArrayListView implements List, MutableListView {

    /**
     * Backing store: content holds the elements and size counts the live slots, so any content
     * slot at or past size is never read here.
     */
    public final ObjectArray array;

    public ArrayListView(ObjectArray array) {
        this.array = array;
    }

    public final void add(int i, Object obj) {
        this.array.add(i, obj);
    }

    public final boolean add(Object obj) {
        this.array.add(obj);
        return true;
    }

    public final boolean addAll(int i, Collection collection) {
        return this.array.addAll(i, collection);
    }

    /**
     * Inserts at the current size, which appends the collection's elements at the end in its
     * iteration order.
     */
    public final boolean addAll(Collection collection) {
        ObjectArray array = this.array;
        return array.addAll(array.size, collection);
    }

    public final void clear() {
        this.array.clear();
    }

    public final boolean contains(Object obj) {
        return this.array.contains(obj);
    }

    /**
     * An empty collection yields true; each element costs one linear contains scan of the array.
     */
    public final boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!this.array.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int i) {
        // The index is checked against this view's size before content is read, because content
        // can be longer than size.
        IndexChecks.checkIndex(i, this);
        return this.array.content[i];
    }

    public final int indexOf(Object obj) {
        return this.array.indexOf(obj);
    }

    public final boolean isEmpty() {
        return this.array.isEmpty();
    }

    public final Iterator iterator() {
        return new ArrayListIterator(this, 0);
    }

    /**
     * Scans from size - 1 down to 0 with MessageUtil.areEqual; for [a, b, a] and a, index 2
     * matches first and 2 is returned, and an empty array gives -1.
     */
    public final int lastIndexOf(Object obj) {
        ObjectArray array = this.array;
        int i = array.size;
        if (i <= 0) {
            return -1;
        }
        int i2 = i - 1;
        Object[] objArr = array.content;
        while (!MessageUtil.areEqual(obj, objArr[i2])) {
            i2--;
            if (i2 < 0) {
                return -1;
            }
        }
        return i2;
    }

    public final ListIterator listIterator() {
        return new ArrayListIterator(this, 0);
    }

    public final ListIterator listIterator(int i) {
        return new ArrayListIterator(this, i);
    }

    public final Object remove(int i) {
        IndexChecks.checkIndex(i, this);
        return this.array.removeAt(i);
    }

    public final boolean remove(Object obj) {
        return this.array.remove(obj);
    }

    /**
     * The result comes from comparing the size before and after, not from each remove call, so it
     * is true if anything at all was removed.
     */
    public final boolean removeAll(Collection collection) {
        boolean z = false;
        if (!collection.isEmpty()) {
            ObjectArray array = this.array;
            int i = array.size;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                array.remove(it.next());
            }
            if (i != array.size) {
                z = true;
            }
        }
        return z;
    }

    public final boolean retainAll(Collection collection) {
        ObjectArray array = this.array;
        int i = array.size;
        // Walking backward keeps the indexes still to be visited valid, since removeAt shifts only
        // the later elements down.
        for (int i2 = i - 1; -1 < i2; i2--) {
            if (!collection.contains(array.content[i2])) {
                array.removeAt(i2);
            }
        }
        return i != array.size;
    }

    /**
     * Replaces the element in place, leaving size unchanged, and returns the previous element.
     */
    public final Object set(int i, Object obj) {
        IndexChecks.checkIndex(i, this);
        Object[] objArr = this.array.content;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    public final int size() {
        return this.array.size;
    }

    public final List subList(int i, int i2) {
        IndexChecks.checkSubListRange(this, i, i2);
        return new ArrayListSubList(this, i, i2);
    }

    public final Object[] toArray() {
        return AppUtils.collectionToArray(this);
    }

    public final Object[] toArray(Object[] objArr) {
        return AppUtils.collectionToArray(this, objArr);
    }
}
