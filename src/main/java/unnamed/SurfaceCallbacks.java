/*
 * Ties a host's surface state to SurfaceHolder callbacks. Each callback first checks that the
 * holder is the host's current one, so events from other holders are dropped. Creation stores the
 * surface and reports it with its frame size, resize reports the new size, and destruction clears
 * it to null with zero size. The texture listener methods do no work.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * Forwards {@link SurfaceHolder} callbacks to the host's surface hooks.
 * The {@link TextureView.SurfaceTextureListener} callbacks do nothing.
 */
public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

	public final SurfaceViewHost host;

	public SurfaceCallbacks(SurfaceViewHost host) {
		this.host = host;
	}

	// --- SurfaceHolder.Callback ---

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		if (host.surfaceHolder != holder) {
			return;
		}
		host.surface = holder.getSurface();
		Rect rect = holder.getSurfaceFrame();
		// The surface is reported first, then the size, so size handlers can rely on the surface
		// being set.
		host.onSurfaceReady(host.surface, rect.width(), rect.height());
		host.onSurfaceSizeChanged(rect.width(), rect.height());
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Resizes are also ignored while the host reports its surface as not valid.
		if (host.surfaceHolder != holder || !host.isSurfaceValid()) {
			return;
		}
		// At API level 8 or higher, a SurfaceSizeTask is also posted to the host; the direct size
		// callback runs in both cases.
		if (host.getApiLevel() >= 8) {
			host.post(new SurfaceSizeTask(w, h, this));
		}
		host.onSurfaceSizeChanged(w, h);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		if (host.surfaceHolder != holder) {
			return;
		}
		host.surface = null;
		// Clearing the surface before the zero size tells listeners it is gone before they see the
		// size change.
		host.onSurfaceReady(null, 0, 0);
		host.onSurfaceSizeChanged(0, 0);
	}

	// --- TextureView.SurfaceTextureListener ---

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true lets TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
