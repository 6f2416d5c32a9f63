/*
 * Scales a source bitmap to cover a target size and draws it into a bitmap from Glide's pool, so
 * whatever overflows is cropped away. A width or height of 0 means the source's own dimension,
 * resolved on the first cropBitmap call. equals, hashCode and updateDigest all read the same width
 * and height, so the transformation's identity follows the output size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;

public final class CropTransformation extends BitmapTransformation2 {
    public int height;
    public int width;

    /**
     * Width starts at 0, so it takes the source width when cropBitmap runs.
     */
    public CropTransformation(int height) {
        super((byte) 0);
        this.width = 0;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CropTransformation && (((CropTransformation)other).width == this.width) && (((CropTransformation)other).height == this.height);
    }

    @Override  // unnamed.BitmapTransformation2
    public final Bitmap cropBitmap(BitmapPool pool, Bitmap toTransform) {
        Bitmap.Config config;
        int width = this.width;
        if(width == 0) {
            width = toTransform.getWidth();
        }

        // Writing the resolved size back means later calls, equality, hash and digest all use the
        // first source's size rather than 0.
        this.width = width;
        int height = this.height;
        if(height == 0) {
            height = toTransform.getHeight();
        }

        this.height = height;
        if(toTransform.getConfig() != null) {
            config = toTransform.getConfig();
        }
        else {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap result = pool.getBitmap(this.width, this.height, config);
        result.setHasAlpha(true);
        // Taking the larger ratio makes the image cover the whole target. Example: target 100x100,
        // source 200x50: scale = max(0.5, 2) = 2, scaled size 400x100, left = (100 - 400) / 2 =
        // -150, so the overflow is cut evenly from both sides.
        float scale = Math.max(((float)this.width) / toTransform.getWidth(), ((float)this.height) / toTransform.getHeight());
        float scaledWidth = toTransform.getWidth() * scale;
        float scaledHeight = scale * toTransform.getHeight();
        float left = (this.width - scaledWidth) / 2f;
        int cropType = NullChecks.ordinalOf(1);
        float top;
        // The value from ordinalOf picks vertical placement: 1 centres, 2 aligns the bottom,
        // anything else aligns the top.
        if(cropType != 1) {
            if(cropType != 2) {
                top = 0f;
            }
            else {
                top = this.height - scaledHeight;
            }
        }
        else {
            top = (this.height - scaledHeight) / 2f;
        }

        RectF target = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        // Copying the density keeps the result at the same display scale as the source.
        result.setDensity(toTransform.getDensity());
        new Canvas(result).drawBitmap(toTransform, null, target, null);
        return result;
    }

    @Override
    public final int hashCode() {
        int widthPart = this.width * 100000 - 1462327117;
        int heightPart = this.height * 1000 + widthPart;
        return NullChecks.ordinalOf(1) * 10 + heightPart;
    }

    @Override  // unnamed.BitmapTransformation2
    public final void updateDigest(MessageDigest messageDigest) {
        StringBuilder builder = new StringBuilder("jp.wasabeef.glide.transformations.CropTransformation.1");
        builder.append(this.width);
        messageDigest.update(StringBuilderFactory.appendAndToString(this.height, "TOP", builder).getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CropTransformation(width=");
        builder.append(this.width);
        builder.append(", height=");
        return StringBuilderFactory.appendAndToString(this.height, ", cropType=TOP)", builder);
    }
}
