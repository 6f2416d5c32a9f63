package unnamed

public fun bbg.executeDeleteStatement(
  sql: String,
  conversationId: String
): Unit {
  // The statement is closed in the finally block even if binding throws.
  val statement = N0(sql)
  try {
    statement.z(1, conversationId)
    statement.I0()
  } finally {
    statement.close()
  }
}
