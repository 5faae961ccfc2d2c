/*
 * Adapts an IconPackAction to IconPackCallbacks: each event tags the log with
 * "IconPackComposeUtils" and records a log event, and only onFinished then invokes the action.
 */
package unnamed;

public final class IconPackCallback implements IconPackCallbacks {
    public final IconPackAction action;

    public IconPackCallback(IconPackAction action) {
        this.action = action;
    }

    @Override
    public final void onFinished() {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        LogEvents.record();
        this.action.invoke();
    }

    @Override
    public final void onStart() {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        LogEvents.record();
    }

    @Override
    public final void onStop() {
        AppLog.INSTANCE.tag("IconPackComposeUtils");
        LogEvents.record();
    }
}
