/*
 * Walks every tile in a Mercator rectangle at the integer part of a zoom level and hands each one
 * to renderTile. Tile coordinates are wrapped into range on an axis only when wrapping is enabled
 * for it. Subclasses get a hook before the walk and another after it.
 */
package unnamed;

import android.graphics.Rect;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.RectL;
import org.osmdroid.util.TileSystem;

public abstract class TileRenderer {
    public final Rect Rect = new Rect();
    public int zoom;

    public boolean wrapX = false;
    public boolean wrapY = false;

    public abstract void onRenderTilesPrepared();

    public abstract void renderTile(int left, int top, long key);

    public abstract void onRenderStart();

    public final void renderTiles(double zoomlevel, RectL canvasReaderHelper) {
        // The tile size is scaled by 2 to the power of the fractional zoom, so zoom 3.5 uses about
        // 1.414 times the base size at integer zoom 3 when filling Rect with tile indices.
        TileSystem.getTileFromMercator(canvasReaderHelper, TileSystem.getTileSize() * Math.pow(2.0, zoomlevel - MathUtils.floorToInt(zoomlevel)), Rect);
        zoom = MathUtils.floorToInt(zoomlevel);

        onRenderTilesPrepared();

        // Tiles per axis at this zoom; zoom 3 gives 8, with indices 0 to 7.
        int max = 1 << this.zoom;

        int left;
        int top;
        for (left = Rect.left; left <= Rect.right; ++left) {
            for (top = Rect.top; top <= Rect.bottom; ++top) {
                // A column or row outside 0 to max-1 is skipped unless wrapping is on for that
                // axis.
                if ((wrapX || left >= 0 && left < max) && (wrapY || top >= 0 && top < max)) {
                    int x = left;
                    if (left > 0) {
                        // Positive indices wrap by modulo and negative ones by adding max until
                        // they are non-negative; with max 8, left 9 becomes 1 and left -3 becomes
                        // 5.
                        x = left % max;
                    } else {
                        while (x < 0) {
                            x += max;
                        }
                    }

                    int y = top;
                    if (top > 0) {
                        y = top % max;
                    } else {
                        while (y < 0) {
                            y += max;
                        }
                    }

                    // renderTile gets the unwrapped screen position but the key of the wrapped
                    // tile.
                    this.renderTile(left, top, MapTileIndex.getTileIndex(this.zoom, x, y));
                }
            }
        }

        // Called once, after every tile has been handed to renderTile.
        this.onRenderStart();
    }
}
