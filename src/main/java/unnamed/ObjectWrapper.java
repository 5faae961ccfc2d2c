/*
 * Passes the WrappedValue to the WrapperBase constructor and adds nothing else.
 */
package unnamed;

public final class ObjectWrapper extends WrapperBase {
	public ObjectWrapper(WrappedValue object) {
		super(object);
	}
}
