/*
 * Collection backed by a LinkedHashSet, so iteration follows insertion order and duplicates are
 * dropped. Most methods forward to the set, yet addAll and removeIf throw
 * UnsupportedOperationException even though add, remove and clear change it. forEach, stream,
 * parallelStream, spliterator and toArray(IntFunction) use the j$ desugared defaults, which work
 * through this collection; the _2 methods return j$ types that the standard-named methods turn
 * into java.util types with the Wrapper classes.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

public final class OrderedSetCollection implements Collection, ObjectIterable, j$.util.Collection {
    /**
     * Public, so code holding the set can change this collection's content directly.
     */
    public final LinkedHashSet set = new LinkedHashSet();

    @Override
    public final boolean add(Object obj) {
        // Returns false for an element already present, and its place in the order stays the same.
        return this.set.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Throws on every call, even for an empty argument.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        this.set.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.set.containsAll(collection);
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.set.iterator();
    }

    @Override
    public Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object obj) {
        return this.set.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.set.removeAll(collection);
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        // Throws even when no element would match.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.set.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.set.size();
    }

    @Override
    public Spliterator spliterator_2() {
        return Collection$_CC.$default$spliterator(this);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.stream.Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        return AppUtils.toObjectArray(this);
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return AppUtils.toTypedArray(this, objArr);
    }
}
