/*
 * An ImageOutput whose two callbacks are empty, so image frames handed to it and the disable
 * notice are both dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class EmptyImageOutput implements ImageOutput {
    @Override // androidx.media3.exoplayer.image.ImageOutput
    public final void onImageAvailable(long timeUs, Bitmap bitmap) {
    }

    @Override // androidx.media3.exoplayer.image.ImageOutput
    public final void onDisabled() {
    }
}
