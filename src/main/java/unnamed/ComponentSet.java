/*
 * Plain holder with public fields that its users assign; none is set at construction, so every
 * field starts null.
 */
package unnamed;

import java.util.List;

/** The registered handlers, mappings and lazily made factories of a component registry. */
public final class ComponentSet {

    public List<Object> handlers;
    public List<Object> mappings;
    public List<Object> keyMappings;
    public LazyValue lazySourceFactories;
    public LazyValue lazyDecoderFactories;
}
