/*
 * Overrides the three shown EventListener callbacks with empty bodies, so those events are
 * accepted and ignored.
 */
package unnamed;

public final class NoOpSessionListener extends EventListener {
    @Override
    public final void onCleared(int i) {
    }

    @Override
    public final void onDetailsChanged(int i, SessionDetails details) {
    }

    @Override
    public final void onRecordAdded(int i, SessionRecord record) {
    }
}
