/*
 * Runs querySession on a connection from the owner's database through ExtraValidator.perform,
 * returning its result.
 */
package unnamed

suspend fun fetchSession(owner: TokenDaoImpl, name: String, category: String, count: Int): Any? {
    return ExtraValidator.perform(TokenDaoImpl.getDatabase(owner), true, false) { connection ->
        owner.querySession(connection, name, category, count)
    }
}
