package unnamed

/** A step run on a new database connection (SqlitePragmaSetup). */
abstract class ConnectionSetup {
    abstract suspend fun setUp(connection: SqlConnection)
}
