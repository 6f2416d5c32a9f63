/*
 * Creates an AssetLoader over the stored AssetManager on each create call and passes itself as
 * that loader's factory. The RecordingSession argument is not read.
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements LoaderFactory {
    public final byte mode;
    public final AssetManager assets;

    public AssetLoaderFactory(AssetManager assetManager, byte mode) {
        this.mode = mode;
        this.assets = assetManager;
    }

    @Override
    public final ResourceLoader create(RecordingSession record) {
        switch (mode) {
            case 0:
                return new AssetLoader(assets, this, (byte) 0);
            default:
                return new AssetLoader(assets, this, (byte) 0);
        }
    }
}
