/*
 * Holds the default image-loading settings: a file store, three coroutine contexts, a size
 * resolver and extras, with one shared DEFAULT instance. equals, hashCode and toString are written
 * out by hand. hashCode and toString also include fixed cache, factory, scale and precision values
 * that are not stored as fields.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Defaults(
    val fileSystem: FileStore,
    val interceptorCoroutineContext: CoroutineContext,
    val fetcherCoroutineContext: CoroutineDispatcher,
    val decoderCoroutineContext: CoroutineDispatcher,
    val sizeResolver: ImageSizeResolver,
    val extras: Extras
) {
    companion object {
        @JvmField
        val DEFAULT = Defaults(
            FileStore.SYSTEM,
            EmptyCoroutineContext,
            Dispatchers.IO,
            Dispatchers.IO,
            ImageSizeResolver.DEFAULT,
            Extras.EMPTY
        )
    }

    /**
     * The six fields are compared in declaration order, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Defaults) return false
        if (fileSystem != other.fileSystem) return false
        if (interceptorCoroutineContext != other.interceptorCoroutineContext) return false
        if (fetcherCoroutineContext != other.fetcherCoroutineContext) return false
        if (decoderCoroutineContext != other.decoderCoroutineContext) return false
        if (sizeResolver != other.sizeResolver) return false
        return extras == other.extras
    }

    /**
     * Each step multiplies the running total by 31 and adds the next hash. The constant terms add
     * the same amount for every instance, so only the fields make two instances' hashes differ.
     */
    override fun hashCode(): Int {
        var result = fileSystem.hashCode()
        result = 31 * result + interceptorCoroutineContext.hashCode()
        result = 31 * result + fetcherCoroutineContext.hashCode()
        result = 31 * result + decoderCoroutineContext.hashCode()
        result = 31 * result + CacheMode.ENABLED.hashCode()
        result = 31 * result + CacheMode.ENABLED.hashCode()
        result = 31 * result + CacheMode.ENABLED.hashCode()
        result = 31 * result + ByteSwitchFunction.NONE.hashCode()
        result = 31 * result + ByteSwitchFunction.NONE.hashCode()
        result = 31 * result + ByteSwitchFunction.NONE.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + ScaleMode.FIT.hashCode()
        result = 31 * result + PrecisionMode.EXACT.hashCode()
        result = 31 * result + extras.values.hashCode()
        return result
    }

    /**
     * The three cache policies, the three factories, scale and precision are printed as fixed
     * constants, not stored values.
     */
    override fun toString(): String {
        return "Defaults(" +
            "fileSystem=$fileSystem, " +
            "interceptorCoroutineContext=$interceptorCoroutineContext, " +
            "fetcherCoroutineContext=$fetcherCoroutineContext, " +
            "decoderCoroutineContext=$decoderCoroutineContext, " +
            "memoryCachePolicy=${CacheMode.ENABLED}, " +
            "diskCachePolicy=${CacheMode.ENABLED}, " +
            "networkCachePolicy=${CacheMode.ENABLED}, " +
            "placeholderFactory=${ByteSwitchFunction.NONE}, " +
            "errorFactory=${ByteSwitchFunction.NONE}, " +
            "fallbackFactory=${ByteSwitchFunction.NONE}, " +
            "sizeResolver=$sizeResolver, " +
            "scale=${ScaleMode.FIT}, " +
            "precision=${PrecisionMode.EXACT}, " +
            "extras=$extras" +
            ")"
    }
}
