/*
 * Keeps recent text chunks in a newest-first singly linked list of StateNodes, with head as the
 * newest node and each node's first field pointing to the next older one. append skips a repeat of
 * the head chunk, and a chunk with the same text replaces the head's chunk in place. Any other
 * chunk is pushed on top and its text length is added to a running total, and past 100000
 * characters the oldest node is cut off.
 */
package unnamed;

public final class ChunkBuffer {
    public StateNode head;
    /**
     * Sum of the text lengths of chunks pushed as new nodes; in-place replacements don't change
     * it.
     */
    public int length;
    public Long timestamp;
    public boolean dirty;
    public StateNode tail;

    public final void append(TextChunk chunk) {
        TextContent content = chunk.content;
        this.dirty = false;
        // A chunk equal to the current head chunk changes nothing, but dirty is still reset to
        // false.
        if (!chunk.equals(this.head != null ? (TextChunk) this.head.second : null)) {
            boolean sameText = MessageUtil.equalsNullable(content.text, this.head != null ? ((TextChunk) this.head.second).content.text : null);
            StateNode head = this.head;
            if (sameText) {
                if (head != null) {
                    // Same text as the head keeps the node and length, and only swaps in the new
                    // chunk object.
                    head.second = chunk;
                }
            } else {
                // The new node links to the previous head as its older neighbour; the tail
                // reference is dropped.
                this.head = new StateNode(20, head, chunk, false);
                this.tail = null;
                this.length += content.text.length();
                // Example: a total of 99,990 plus a 20-character chunk gives 100,010, which is
                // over the limit, so one node is trimmed.
                if (this.length > 100000) {
                    StateNode newest = this.head;
                    // Trimming needs at least two nodes; a lone head node is never removed.
                    if ((newest != null ? (StateNode) newest.first : null) != null) {
                        // Walk to the second-to-last node and cut off the oldest one
                        StateNode node = newest;
                        while (true) {
                            StateNode next;
                            StateNode afterNext;
                            if (node != null && (next = (StateNode) node.first) != null) {
                                afterNext = (StateNode) next.first;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                if (node == null) {
                                    return;
                                }
                                node.first = null;
                                return;
                            }
                            node = (StateNode) node.first;
                        }
                    }
                }
            }
        }
    }
}
