/*
 * Static graphics helpers. trimPath cuts a Path down to an offset, fractional window of its own
 * length, using a PathMeasure and two scratch Paths cast from the static BufferConfig fields,
 * which every caller of the class shares. The other helpers close a Closeable, read the system
 * display density and resize a bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class GraphicsUtils2
{
    public static final Matrix tempMatrix;
    public static final BufferConfig measureCache;
    public static final BufferConfig pathCache;
    public static final BufferConfig tempPath;
    public static final BufferConfig bitmapCache;
    public static final float SQRT_HALF = 0.70710677F;

    static
    {
        tempMatrix = new Matrix();
        measureCache = new BufferConfig((byte) 17);
        pathCache = new BufferConfig((byte) 18);
        tempPath = new BufferConfig((byte) 19);
        bitmapCache = new BufferConfig((byte) 20);
    }
    /**
     * startValue and endValue are fractions of the path length, and offset shifts both ends by a
     * fraction of it. The path is left untouched when start is 1 and end is 0, when the path is
     * shorter than 1 unit, or when end minus start is within 0.01 of 1.
     */
    public static void trimPath(Path originalPath, float startValue, float endValue, float offset)
    {
        PathMeasure pathMeasure = (PathMeasure)measureCache.get();
        Path trimmedPath = (Path)pathCache.get();
        Path tempSegment = (Path)tempPath.get();
        pathMeasure.setPath(originalPath, false);
        float length = pathMeasure.getLength();
        if (((startValue != 1.0F) || (endValue != 0.0F)) && ((length >= 1.0F) && (Math.abs(endValue - startValue - 1.0F) >= 0.01D)))
        {
            float start = startValue * length;
            float endLength = endValue * length;
            // Ordering the two ends lets callers pass them reversed. With length 100, start 0.2,
            // end 0.6 and offset 0.5, the ends become 70 and 110.
            float leftStart = Math.min(start, endLength);
            float rightStart = Math.max(start, endLength);
            float leftOffset = offset * length;
            start = leftStart + leftOffset;
            endLength = rightStart + leftOffset;
            // Only when both ends have passed the length are both wrapped with
            // MathHelper.floorMod. A negative end is wrapped on its own below.
            if ((start >= length) && (endLength >= length))
            {
                start = MathHelper.floorMod(start, length);
                endLength = MathHelper.floorMod(endLength, length);
            }
            if (start < 0.0F) {
                start = MathHelper.floorMod(start, length);
            }
            if (endLength < 0.0F) {
                endLength = MathHelper.floorMod(endLength, length);
            }
            // Equal ends leave nothing to draw, so the path is emptied.
            if (start == endLength)
            {
                originalPath.reset();
            } else {

                // A window that runs past the path's start is expressed as a negative start and is
                // drawn as two pieces below.
                if (start >= endLength)
                    start -= length;

                trimmedPath.reset();
                pathMeasure.getSegment(start, endLength, trimmedPath, true);
                // In the example above, getSegment(70, 110) covers the part up to 100, and this
                // branch appends 0 to 10, so the window wraps around the path end.
                if (endLength > length)
                {
                    tempSegment.reset();
                    pathMeasure.getSegment(0.0F, endLength % length, tempSegment, true);
                    trimmedPath.addPath(tempSegment);
                }
                else if (start < 0.0F)
                {
                    tempSegment.reset();
                    pathMeasure.getSegment(start + length, length, tempSegment, true);
                    trimmedPath.addPath(tempSegment);
                }
                // Only here is the caller's path replaced, so every skipped case returns it
                // unchanged.
                originalPath.set(trimmedPath);
            }
        }
    }

    /**
     * Checked exceptions from close are swallowed. Runtime exceptions propagate, including the
     * NullPointerException from a null argument.
     */
    public static void closeQuietly(Closeable closeable)
    {
        try{
            closeable.close();
        } catch (RuntimeException e){
            throw e;
        } catch (Exception ignored){
        }
    }

    public static float getDensity()
    {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * When the size already matches, the same object is returned. Otherwise the original is
     * recycled, so callers must use only the returned bitmap afterwards.
     */
    public static Bitmap scaleBitmap(int targetWidth, int targetHeight, Bitmap originalBitmap)
    {
        if ((originalBitmap.getWidth() == targetWidth) && (originalBitmap.getHeight() == targetHeight)) {
            return originalBitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
        originalBitmap.recycle();
        return scaledBitmap;
    }
}
