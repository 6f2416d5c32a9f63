package unnamed

/**
 * A DAO of the Mixin database that the token repository (ChatRepository) is handed (its
 * assetSource). Its queries join here as their callers come into the build; none calls one yet.
 */
interface AssetSource : Listener
