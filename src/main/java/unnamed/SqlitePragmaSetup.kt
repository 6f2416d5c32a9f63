/*
 * Sets SQLite synchronous mode to NORMAL on the given connection during setup.
 */
package unnamed

public class SqlitePragmaSetup : ConnectionSetup() {
    override suspend fun setUp(connection: SqlConnection) {
        AppDirs.execSql(connection, "PRAGMA synchronous = NORMAL")
    }
}
