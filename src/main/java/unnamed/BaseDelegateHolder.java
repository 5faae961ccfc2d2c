/*
 * Abstract SvgElement base that carries an SvgBox delegate, null until assigned.
 */
package unnamed;

public abstract class BaseDelegateHolder extends SvgElement {
    public SvgBox delegate = null;
}
