/*
 * Acts as a DRM session manager that accepts no protected media. Formats with drmInitData report
 * crypto type 1 and get an ErrorStateDrmSession that wraps a ProcessingException with code 6001.
 * Formats without it report type 0 and get a null session.
 */
package unnamed;

import android.os.Looper;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import unnamed.drm.ProcessingException;

public final class DrmSessionManagerProvider implements DrmSessionManager {
    @Override
    public final int getCryptoType(Format bitmapSize) {
        if (bitmapSize.drmInitData != null) {
            return 1;
        }
        return 0;
    }

    /**
     * The player and looper are ignored, because the manager keeps no state, so this call and
     * acquireSession may come in any order.
     */
    @Override
    public final void setPlayer(Looper looper, PlayerId playerIdentity) {
    }

    // Content carrying DRM data gets a session in an error state.
    @Override
    public final DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format bitmapSize) {
        if (bitmapSize.drmInitData == null) {
            return null;
        }
        return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new ProcessingException(), 6001));
    }
}
