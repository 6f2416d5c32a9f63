/*
 * Runs a SQL query that takes one text argument on a Database and turns each row into an
 * InscriptionItem, returning the collected list. The statement is prepared, bound, stepped and
 * then closed in a finally block, so it is released even when binding or reading throws.
 */
package unnamed

public suspend fun InscriptionsQuery(connection: Any?, sql: Any?, argument: Any?): Any? {
    val query = sql as String
    val statement = (connection as Database).prepare(query)
    val results = mutableListOf<InscriptionItem>()
    
    try {
        // The argument must be a String and is bound to placeholder 1 only, so any further
        // placeholders in the query stay unbound.
        val arg = argument as String
        statement.bindText(1, arg)
        
        // Cache column indices
        val colHash = CursorUtil.getColumnIndex(statement, "inscription_hash")
        val colColHash = CursorUtil.getColumnIndex(statement, "collection_hash")
        val colSequence = CursorUtil.getColumnIndex(statement, "sequence")
        val colContentType = CursorUtil.getColumnIndex(statement, "content_type")
        val colContentUrl = CursorUtil.getColumnIndex(statement, "content_url")
        val colOccupiedBy = CursorUtil.getColumnIndex(statement, "occupied_by")
        val colOccupiedAt = CursorUtil.getColumnIndex(statement, "occupied_at")
        val colCreatedAt = CursorUtil.getColumnIndex(statement, "created_at")
        val colUpdatedAt = CursorUtil.getColumnIndex(statement, "updated_at")
        val colOwner = CursorUtil.getColumnIndex(statement, "owner")
        val colTraits = CursorUtil.getColumnIndex(statement, "traits")

        // Each step moves to the next row, and the loop ends when it returns false, so a query
        // with no matches returns an empty list.
        while (statement.step()) {
            // Only the occupied_by, occupied_at, owner and traits columns are checked with isNull;
            // every other column is read directly as text or long.
            results.add(
                InscriptionItem(
                    inscriptionHash = statement.getText(colHash),
                    collectionHash = statement.getText(colColHash),
                    sequence = statement.getLong(colSequence),
                    contentType = statement.getText(colContentType),
                    contentUrl = statement.getText(colContentUrl),
                    occupiedBy = if (statement.isNull(colOccupiedBy)) null else statement.getText(colOccupiedBy),
                    occupiedAt = if (statement.isNull(colOccupiedAt)) null else statement.getText(colOccupiedAt),
                    createdAt = statement.getText(colCreatedAt),
                    updatedAt = statement.getText(colUpdatedAt),
                    owner = if (statement.isNull(colOwner)) null else statement.getText(colOwner),
                    traits = if (statement.isNull(colTraits)) null else statement.getText(colTraits)
                )
            )
        }
    } finally {
        // Runs on both success and failure; if reading throws, the exception propagates and the
        // rows gathered so far are dropped.
        statement.close()
    }
    
    return results
}
