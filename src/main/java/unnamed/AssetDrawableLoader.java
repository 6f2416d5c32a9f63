/*
 * Loads one tile image as a Drawable from the app's bundled assets. loadTile asks the provider's
 * current tile source for the asset path of the tile index, opens that asset and has the source
 * decode the stream.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class AssetDrawableLoader extends TileLoader
{
    public final AssetTileProvider provider;
    public final AssetManager assets;
    
    public AssetDrawableLoader(final AssetTileProvider provider, final AssetManager assets) {
        super(provider);
        this.provider = provider;
        this.assets = assets;
    }
    
    @Override
    public final Drawable loadTile(final long n) throws DecodeException {
        final Target2 target2 = (Target2)this.provider.tileSource.get();
        if (target2 == null) {
            return null;
        }
        try {
            // The tile source must also be an Extractor2, or this cast throws ClassCastException.
            final Extractor2 extractor = (Extractor2)target2;
            return extractor.getDrawable(this.assets.open(extractor.getTileRelativePath(n)));
        }
        catch (IOException ex) {
            return null;
        }
        catch (TileDecodeException failure) {
            throw new DecodeException(failure);
        }
    }
}
