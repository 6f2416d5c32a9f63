/*
 * Implements a session that does nothing: it reports the zero UUID, never alive, state 1 and no
 * features, ignores listeners and returns a null listener handle. Only the source given to the
 * constructor is kept and returned.
 */
package unnamed;

import java.util.UUID;

public final class NoOpSession implements SessionApi {

    public final SessionSource source;

    public NoOpSession(SessionSource source) {
        this.source = source;
    }

    @Override
    public final UUID getUuid() {
        return UuidConstants.ZERO;
    }

    @Override
    public final boolean isAlive() {
        return false;
    }

    @Override
    public final SessionSource getSource() {
        return source;
    }

    @Override
    public final void addListener(SessionListener listener) {
    }

    @Override
    public final void removeListener(SessionListener listener) {
    }

    @Override
    public final ListenerHandle getListener() {
        return null;
    }

    @Override
    public final boolean hasFeature(String feature) {
        return false;
    }

    @Override
    public final int getState() {
        return 1;
    }
}
