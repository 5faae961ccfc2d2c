package unnamed;

/**
 * Reports zero duration and ignores every start, update and end event it is given.
 */
public final class NoOpRenderer extends IndexChecks {
    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final void onEventStart(StartEvent event) {
    }

    @Override
    public final void onEventUpdate(long j, UpdateEvent event, UpdateInfo info) {
    }

    @Override
    public final void onEventEnd(long j, EndEvent event) {
    }
}
