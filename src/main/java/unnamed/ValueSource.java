/*
 * Contract for a source that runs a string with an int argument and a ResultCallback and reports
 * whether it is open.
 */
package unnamed;

public interface ValueSource {
    Object execute(String str, int i, ResultCallback callback);

    boolean isOpen();
}
