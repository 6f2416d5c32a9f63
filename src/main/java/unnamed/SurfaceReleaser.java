/*
 * Consumer that tears down a SurfaceTexture and its Surface once accepted, then updates the owning
 * object. It first clears the payload's pending references under the payload's lock, then releases
 * the native objects, and finally decrements the owner's pending count and notifies it. The
 * accepted argument is only cast to FrameInfo.
 */
package unnamed;

import androidx.core.util.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements Consumer {
    public final SurfaceOwner owner;
    public final EventPayload payload;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(SurfaceOwner surfaceOwner, EventPayload eventPayload, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = surfaceOwner;
        this.payload = eventPayload;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceOwner surfaceOwner = this.owner;
        EventPayload eventPayload = this.payload;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        FrameInfo frameInfo = (FrameInfo) obj;
        // Both references are cleared inside a single synchronized block, so any code that locks
        // on the payload sees them cleared together.
        synchronized (eventPayload.lock) {
            eventPayload.pendingTexture = null;
            eventPayload.pendingSurface = null;
        }
        // The frame listener is detached before release, so the released texture cannot call it
        // back.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count drops only after both objects are released, and onReleased runs last, so it
        // observes the decremented value.
        surfaceOwner.pendingCount--;
        surfaceOwner.onReleased();
    }
}
