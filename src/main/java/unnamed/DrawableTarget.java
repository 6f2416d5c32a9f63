/*
 * Adapts image-loading callbacks to one of two receivers, chosen by the constructor: a drawable
 * request tracked by a loader, or a bitmap handed to a cache. Each callback switches on the kind
 * byte. For kind 0, result, placeholder and error drawables get their intrinsic size as bounds
 * when they have none, then are applied to the pending drawable. Kind 1 reacts only to results and
 * clearing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

public final class DrawableTarget extends Target3 {
    // 0: drawable request of a DrawableRequestLoader, 1: bitmap delivered to a BitmapCache2
    public final byte getKind;
    /**
     * A DrawableRequestLoader for kind 0 and a BitmapCache2 for kind 1.
     */
    public final Object target;
    /**
     * A PendingDrawable for kind 0 and a CanvasStateHelper for kind 1.
     */
    public final Object payload;

    @Override
    public final void onResult(Object obj) {
        switch (this.getKind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                HashMap requests = ((DrawableRequestLoader) this.target).requests;
                PendingDrawable pendingDrawable = (PendingDrawable) this.payload;
                // The request is removed from the map first, so a result for a request no longer
                // in the map is ignored; a pending drawable without a callback is skipped too.
                if (requests.remove(pendingDrawable) != null && pendingDrawable.getCallback() != null) {
                    // A drawable with empty bounds would draw nothing, so a 48x32 drawable gets
                    // bounds 0,0,48,32.
                    if (drawable.getBounds().isEmpty()) {
                        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                    }
                    pendingDrawable.applyResult(drawable);
                }
                break;
            default:
                Bitmap bitmap = (Bitmap) obj;
                BitmapCache2 cache = (BitmapCache2) this.target;
                CanvasStateHelper callback = (CanvasStateHelper) this.payload;
                // The cache is updated before completion is signalled, so whoever waits on
                // completion sees the loaded bitmap.
                cache.onBitmapLoaded(callback, bitmap);
                callback.completion.notifyDone();
                break;
        }
    }

    @Override
    public final void showPlaceholder(Drawable drawable) {
        switch (this.getKind) {
            case 0:
                PendingDrawable pendingDrawable = (PendingDrawable) this.payload;
                // A placeholder leaves the requests map untouched, so the request stays pending
                // for the later result or error.
                if (drawable != null && pendingDrawable.getCallback() != null) {
                    if (drawable.getBounds().isEmpty()) {
                        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                    }
                    pendingDrawable.applyResult(drawable);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void clearTarget(Drawable drawable) {
        switch (this.getKind) {
            case 0:
                PendingDrawable pendingDrawable = (PendingDrawable) this.payload;
                if (pendingDrawable.getCallback() != null) {
                    // Clearing detaches the earlier result from its callback and zeroes the
                    // pending drawable's bounds, so the old image is no longer shown.
                    Drawable delegate = pendingDrawable.result;
                    if (delegate != null) {
                        delegate.setCallback(null);
                        pendingDrawable.result = null;
                        pendingDrawable.setBounds(0, 0, 0, 0);
                    }
                }
                break;
            default:
                ((BitmapCache2) this.target).currentTarget = null;
                break;
        }
    }

    @Override
    public final void showError(Drawable drawable) {
        switch (this.getKind) {
            case 0:
                HashMap requests = ((DrawableRequestLoader) this.target).requests;
                PendingDrawable pendingDrawable = (PendingDrawable) this.payload;
                // As in onResult, the error drawable is applied only while the request was still
                // pending; a null error drawable just ends the request.
                if (requests.remove(pendingDrawable) != null) {
                    if (drawable != null && pendingDrawable.getCallback() != null) {
                        if (drawable.getBounds().isEmpty()) {
                            drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                        }
                        pendingDrawable.applyResult(drawable);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kind 1: deliveries go to the bitmap cache with the canvas helper as the callback.
     */
    public DrawableTarget(BitmapCache2 bitmapCache2, CanvasStateHelper canvasStateHelper) {
        this.getKind = 1;
        this.target = bitmapCache2;
        this.payload = canvasStateHelper;
    }

    /**
     * Kind 0: results are applied to the pending drawable that is registered in the loader's
     * requests.
     */
    public DrawableTarget(DrawableRequestLoader loader, PendingDrawable pendingDrawable) {
        this.getKind = 0;
        this.target = loader;
        this.payload = pendingDrawable;
    }
}
