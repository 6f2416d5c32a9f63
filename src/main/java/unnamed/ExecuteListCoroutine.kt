/*
 * Inserts all held rows through the DAO's insert adapter on the receiving connection.
 */
package unnamed

public class ExecuteListCoroutine(
    public val dao: OutputDaoImpl,
    public val rows: List<Utxo>
) {
    public suspend fun SqlConnection.invoke() {
        OutputDaoImpl.getInsertAdapter(dao).insert(this, rows)
    }
}
