package unnamed;

import android.graphics.Bitmap;

public final class BitmapSource implements ImageDecoder3 {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object fetch(FetchOptions options) {
        return new SuccessfulFetch(new BitmapImage(this.bitmap), false, DataSource.MEMORY);
    }
}
