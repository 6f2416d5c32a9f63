/*
 * Base for bitmap transforms whose identity is the cache key alone: equality, hash code and the
 * fixed toString all come from getCacheKey, so equal keys mean equal transforms.
 */
package unnamed

import android.graphics.Bitmap

abstract class BitmapTransformation {

    abstract fun transform(bitmap: Bitmap): Bitmap?

    abstract fun getCacheKey(): String

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BitmapTransformation) return false
        return (getCacheKey() == o.getCacheKey())
    }

    override fun hashCode(): Int {
        return getCacheKey().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName.toString() + "(cacheKey=${getCacheKey()})"
    }
}
