/*
 * Concrete SourceWrapperBase that only passes its WrappedSource to the base constructor.
 */
package unnamed;

public final class SourceWrapper extends SourceWrapperBase {
    public SourceWrapper(WrappedSource source) {
        super(source);
    }
}
