package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Returns its input unchanged at any requested size.
 */
public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final DecodedResource transform(Context context, DecodedResource original, int outWidth, int outHeight) {
        return original;
    }

    /**
     * Writes nothing into the digest, so applying this transform leaves the cache key unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
