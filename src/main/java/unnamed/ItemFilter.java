/*
 * A predicate that decides whether a given SvgElement is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accepts(SvgElement svgElement);
}
