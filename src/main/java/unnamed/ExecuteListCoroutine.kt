package unnamed

public class ExecuteListCoroutine(
    public val dao: OutputDao,
    public val rows: List<OutputRow>
) {
    public suspend fun SqlConnection.invoke() {
        // All rows are inserted through the DAO's insert adapter on this connection.
        OutputDao.getInsertAdapter(dao).insert(this, rows)
    }
}
