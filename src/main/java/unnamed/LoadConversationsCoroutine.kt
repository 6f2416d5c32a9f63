/*
 * Runs one prepared query with the user id bound to its first parameter and turns each result row
 * into a MessageItem. Nullable columns are read only when they hold a value, and every remaining
 * field stays null.
 */
package unnamed

private suspend fun Database.loadConversationsCoroutine(
    sql: String,
    userId: String,
): List<MessageItem> =

    with(prepare(sql)) {
        // use closes the statement once the rows are read, even if stepping throws.
        use { statement ->
            bindText(1, userId)

            val list = mutableListOf<MessageItem>()
            while (statement.step()) {
                // The columns are not taken in order. Column 12 fills the slot before column 11,
                // column 13 is read as a long, and column 10 lands in a later slot.
                list.add(
                    MessageItem(
                        getText(0),
                        getText(1),
                        getText(2),
                        getText(3),
                        getText(4),
                        if (isNull(5)) null else getText(5),
                        if (isNull(6)) null else getText(6),
                        getText(7),
                        getText(8),
                        if (isNull(9)) null else getText(9),
                        null,
                        if (isNull(12)) null else getText(12),
                        if (isNull(11)) null else getText(11),
                        if (isNull(13)) null else getLong(13),
                        null,
                        null,
                        null,
                        null,
                        if (isNull(10)) null else getText(10),
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                    ),
                )
            }
            // A query with no matching rows gives an empty list, not null.
            return@with list
        }
    }
