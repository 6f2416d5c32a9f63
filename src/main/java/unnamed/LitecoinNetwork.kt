package unnamed

/**
 * Singleton: one shared instance holds the fixed values for "ltc".
 */
object LitecoinNetwork : Described {
    override val index = 50
    private val networkType = NetworkType.MAINNET
    override val order = 48
    override val label = "org.litecoin.production"
    override val value = "ltc"
}
