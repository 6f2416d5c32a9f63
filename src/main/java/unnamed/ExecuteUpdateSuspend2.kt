package unnamed

private suspend fun SqlConnection.executeUpdate(query: String, arg: String) {
    // Closed in finally, so a failing bind or step still releases it.
    val statement = prepare(query)
    try {
        statement.bindText(1, arg)
        statement.step()
    } finally {
        statement.close()
    }
}
