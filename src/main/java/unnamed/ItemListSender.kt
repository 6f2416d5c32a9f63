package unnamed

class ItemListSender(
    private val repository: TokenDaoImpl,
    private val items: List<TokenEntity>
)
{

    suspend fun send(connection: DatabaseConnection)
    {
        // All items go through one call to the insert adapter on this connection.
        repository.getInsertAdapter().insert(connection, items)
    }

}
