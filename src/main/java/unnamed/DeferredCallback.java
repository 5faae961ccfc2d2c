/*
 * Deferred hit-test step that looks for the next node matching the layout's node kind, starting
 * after the stored node. Variant 0 walks the chain one match at a time. When there is no further
 * match it hands off to the host's hitChild. When there is a match it registers that node with the
 * results and passes a new variant-0 callback that resumes the search from that node. Any other
 * variant does a single search and passes its result to hitNode.
 */
package unnamed;

public final class DeferredCallback extends LambdaBase implements Producer {
    /**
     * Only 0 selects the chain-walking branch; every other value takes the default branch.
     */
    public final int variant;
    public final LayoutCoordinator host;
    public final ModifierNode node;
    public final HitSource layout;
    public final long duration;
    public final HitResults callback;
    public final boolean visible;
    public final boolean enabled;
    public final float alpha;

    public DeferredCallback(
        LayoutCoordinator host,
        ModifierNode node,
        HitSource layout,
        long duration,
        HitResults callback,
        boolean visible,
        boolean enabled,
        float alpha,
        int variant
    ) {
        super(0);
        this.variant = variant;
        this.host = host;
        this.node = node;
        this.layout = layout;
        this.duration = duration;
        this.callback = callback;
        this.visible = visible;
        this.enabled = enabled;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The search starts from this.node, so each nested callback continues from the
                // node that created it rather than from the start.
                ModifierNode pressInteraction = NodeSearch.nextMatching(this.node, this.layout.nodeKind());
                LayoutCoordinator gesture = this.host;
                HitSource layout = this.layout;
                long timeout = this.duration;
                HitResults handler = this.callback;
                boolean visible = this.visible;
                boolean enabled = this.enabled;

                if (pressInteraction == null) {
                    // No further match, so the remaining hit testing is handed to the host with
                    // the same timeout, results and flags.
                    gesture.hitChild(layout, timeout, handler, visible, enabled);
                } else {
                    // The new callback is given the found node. Invoking it later repeats this
                    // search one step further along the chain.
                    handler.addHit(
                        pressInteraction,
                        this.alpha,
                        enabled,
                        new DeferredCallback(
                            gesture,
                            pressInteraction,
                            layout,
                            timeout,
                            handler,
                            visible,
                            enabled,
                            this.alpha,
                            0
                        )
                    );
                }
                break;
            }
            default: {
                // The default branch hands the result straight to hitNode, even when no node
                // matched and the result is null.
                ModifierNode pressInteraction = NodeSearch.nextMatching(this.node, this.layout.nodeKind());
                boolean enabled = this.enabled;
                float alpha = this.alpha;
                this.host.hitNode(
                    pressInteraction,
                    this.layout,
                    this.duration,
                    this.callback,
                    this.visible,
                    enabled,
                    alpha
                );
            }
        }

        return UnitValue.instance;
    }
}
