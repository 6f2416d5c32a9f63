/*
 * An abstract bitmap transformation: subclasses crop a bitmap with a pool and update a
 * MessageDigest.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public abstract class BitmapTransformation2 {
    /**
     * The kind argument is accepted but not stored.
     */
    public BitmapTransformation2(byte kind) {
    }

    public abstract Bitmap cropBitmap(BitmapPool pool, Bitmap toTransform);

    public abstract void updateDigest(MessageDigest messageDigest);
}
