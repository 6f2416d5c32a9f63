package unnamed.tokens

import unnamed.SqlUtilFunction

/** The tokens DAO as TokenItemQuery names it: the holder of the memo-possibility converter (the built TokenRepository is the perps repository). */
class TokenRepository {
    companion object {
        @JvmStatic
        fun memoConverter(repository: TokenRepository): SqlUtilFunction = SqlUtilFunction
    }
}
