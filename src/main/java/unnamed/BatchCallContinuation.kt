package unnamed

/** Inserts [list] on this connection through the DAO's insert adapter. */
suspend fun SqlConnection.batchCall(__dao: SafeSnapshotDaoImpl, list: Array<SafeSnapshot>) {
  val _connection: SqlConnection = this@batchCall
  // The whole array goes through one adapter call on this connection.
  SafeSnapshotDaoImpl.getInsertAdapter(__dao).insert(_connection, list)
}
