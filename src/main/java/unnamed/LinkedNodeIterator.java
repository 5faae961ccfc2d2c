/*
 * Walks a NodeList from head along next links, returning the nodes themselves, and stays usable
 * when nodes are removed mid-walk. first means iteration hasn't started yet, so the next step
 * reads the list's head. onNodeRemoved moves current back to the removed node's predecessor, so
 * the following next() goes on from there. If that predecessor is null, first is set again and the
 * walk restarts from the head.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeListBase implements Iterator {
    public ListNode current;
    public final NodeList list;
    public boolean first;

    public LinkedNodeIterator(NodeList linkedList) {
        this.list = linkedList;
        this.first = true;
    }

    @Override
    public final void onNodeRemoved(ListNode entry) {
        ListNode listNode = this.current;
        if (entry == listNode) {
            this.current = listNode.previous;
            // Removing the head while on it resets the iterator to its starting state.
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        ListNode listNode;
        if (this.first) {
            listNode = this.list.head;
            if (listNode == null) {
                return false;
            }
        } else {
            ListNode currentNode = this.current;
            if (currentNode != null) {
                listNode = currentNode.next;
                if (listNode == null) {
                    return false;
                }
            } else {
                // A null current after starting means the walk already ran past the end.
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            ListNode listNode = this.current;
            // Calling next past the end returns null instead of throwing NoSuchElementException.
            this.current = listNode != null ? listNode.next : null;
        }
        return this.current;
    }
}
