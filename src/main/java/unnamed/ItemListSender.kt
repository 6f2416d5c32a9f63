/*
 * Inserts all the token entities in one call, through the repository's insert adapter, on the
 * given connection.
 */
package unnamed

class ItemListSender(
    private val repository: TokenDaoImpl,
    private val items: List<TokenEntity>
)
{

    suspend fun send(connection: SqlConnection)
    {
        TokenDaoImpl.`access$getInsertAdapter$p`(repository).insert(connection, items)
    }

}
