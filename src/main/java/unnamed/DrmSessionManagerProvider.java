package unnamed;

import android.os.Looper;

public final class DrmSessionManagerProvider implements DrmSessionSource {
    /**
     * Returns 1 exactly when drmData is present, the same test acquireSession uses to decide
     * whether to return a session.
     */
    @Override
    public final int getCryptoType(BitmapSize bitmapSize) {
        if (bitmapSize.drmData != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void setPlayer(Looper looper, PlayerIdentity playerIdentity) {
    }

    // Content carrying DRM data gets a session in an error state.
    @Override
    public final DrmSessionHandle acquireSession(DrmEventDispatcher eventDispatcher, BitmapSize bitmapSize) {
        if (bitmapSize.drmData == null) {
            return null;
        }
        return new ErrorStateSession(new DrmSessionError(6001, new ProcessingException()));
    }
}
