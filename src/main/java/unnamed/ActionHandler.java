/*
 * Base for message handlers; dispatch only rejects a null response, since getClass throws
 * NullPointerException on null.
 */
package unnamed;

public abstract class ActionHandler {
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();

    public abstract void handleMessage(Message message);

    public void dispatch(Request request, Response response) {
        response.getClass();
    }
}
