/*
 * SVG stop element with an optional offset; it never has children and ignores nodes passed to
 * accept.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopNode extends SvgElement implements SvgContainer {

    /**
     * Null when no offset is set.
     */
    public Float offset;

    @Override
    public final void accept(SvgNode svgNode) {
    }

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final String getTagName() {
        return "stop";
    }
}
