/*
 * Runs SurfaceTexture frame updates on a chosen handler's thread. When a new frame is reported,
 * the updater posts itself to that handler. Its run method then latches the frame with
 * updateTexImage if a texture is set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureFrameUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable
{
    public static final int[] EMPTY;
    public final Handler handler;
    public final int[] textureIds;
    public EGLContext context;
    public EGLDisplay display;
    public EGLSurface surface;
    public SurfaceTexture surfaceTexture;

    public TextureFrameUpdater( final Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    @Override
    public void onFrameAvailable( final SurfaceTexture surfaceTexture) {
        // The callback may arrive on another thread, so the update is posted to the handler
        // instead of running here.
        this.handler.post( this);
    }

    @Override
    public void run() {
        final SurfaceTexture surfaceTexture = this.surfaceTexture;
        if ( surfaceTexture != null) {
            // A RuntimeException from updateTexImage is caught and dropped, so that frame is
            // skipped instead of ending the handler thread.
            try {
                surfaceTexture.updateTexImage();
            }
            catch ( RuntimeException ignored) {
            }
        }
    }

    static {
        // A single empty array shared by all instances.
        EMPTY = new int[0];
    }
}
