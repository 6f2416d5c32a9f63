package unnamed

/**
 * The Mixin database's tokens DAO (its tokenDao; implemented by TokenDaoImpl). Only the members
 * its callers in the build use are declared; the others join as their callers come in.
 */
interface TokenApi : Listener {
    /** Stores the tokens in [items], replacing rows with the same asset id. */
    fun upsertTokens(items: List<*>)

    /** Stores the tokens in [items] (a TokenEntity array), replacing rows with the same asset id. */
    fun upsertTokenArray(items: Array<Any?>)
}
