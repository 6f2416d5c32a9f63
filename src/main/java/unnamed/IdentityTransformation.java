/*
 * Glide transformation that leaves images unchanged: transform returns the original resource and
 * adds nothing to the disk cache key, so the stateless INSTANCE can be shared.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements com.bumptech.glide.load.Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource original, int outWidth, int outHeight) {
        return original;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
