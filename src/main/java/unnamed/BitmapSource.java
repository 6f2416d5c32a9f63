/*
 * Serves one already-decoded bitmap to Coil as a fetch result. The bitmap is wrapped as an image,
 * marked not sampled and sourced from memory, and returned without any I/O or suspension.
 */
package unnamed;

import android.graphics.Bitmap;

import coil3.decode.DataSource;
import coil3.fetch.Fetcher;
import coil3.fetch.ImageFetchResult;
import kotlin.coroutines.Continuation;

public final class BitmapSource implements Fetcher {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object fetch(Continuation options) {
        return new ImageFetchResult(new BitmapImage(this.bitmap), false, DataSource.MEMORY);
    }
}
