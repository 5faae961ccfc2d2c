/*
 * Holds a scope from IndexChecks shared by all callers, and requireOwner, which returns a
 * LayoutTreeNode's owner or calls StateChecks.fail when it has none.
 */
package unnamed;

public abstract class LayoutNodeUtils {
    public static final ScopeHandle sharedScope = IndexChecks.newScope();

    public static final NodeOwner requireOwner(final LayoutTreeNode node) {
        NodeOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        StateChecks.fail("LayoutNode should be attached to an owner");
        throw null;
    }
}
