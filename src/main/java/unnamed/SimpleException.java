/*
 * Checked exception that carries only its message.
 */
package unnamed;

public final class SimpleException extends Exception {

    public SimpleException(String message) {
        super(message);
    }
}
