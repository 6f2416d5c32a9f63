/*
 * Runs a QueryCoroutine2 with these arguments through x8p.d on this DAO's db.
 */
package unnamed

suspend fun TokenDaoImpl2.listQuery(
        query: String,
        args: List<String>,
        limit: Int,
        s: String
): Any? {
    return x8p.d(this.db, true, false, QueryCoroutine2(query, args, limit, s, null))
}
