package one.mixin.android.tip.exception

/** The base of the TIP flow's failures (the PIN-derived key through the signer nodes); callers declare it in `@Throws`. */
open class TipException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
