/*
 * Builds derivation path strings; the first three put the index in the last unhardened segment.
 */
package unnamed

object DerivationPaths {
    @JvmStatic
    fun NATIVE_SEGWIT(index: Int): String = "m/84'/0'/0'/0/$index"

    @JvmStatic
    fun LITECOIN(index: Int): String = "m/84'/2'/0'/0/$index"

    @JvmStatic
    fun TAPROOT(index: Int): String = "m/86'/808276'/0'/0/$index"

    /**
     * Here the argument fills a hardened account segment, and the path ends hardened.
     */
    @JvmStatic
    fun SOLANA(account: Int): String = "m/44'/501'/$account'/0'"
}
