/*
 * Runs a one-argument query on this connection and turns each result row into a CursorRow, reading
 * columns 0 to 17 by position. Columns 0 to 4, 7 and 8 are read as text without a null check, and
 * the others become null when the column is NULL. The statement is closed once reading ends,
 * whether the loop returns or throws.
 */
package unnamed

internal suspend fun SqlConnection.loadCursorRows(
  databaseName: String,
  queryArg: String,
): List<CursorRow> {
  val statement = prepare(databaseName)
  try {
    statement.bindText(1, queryArg)
    val rows = mutableListOf<CursorRow>()
    while (statement.step()) {
      val id = statement.getText(0)
      val name = statement.getText(1)
      val contentUri = statement.getText(2)
      val dataColumn = statement.getText(3)
      val secondaryDataColumn = statement.getText(4)
      val lookupKey = if (statement.isNull(5)) null else statement.getText(5)
      val syncToAccount = if (statement.isNull(6)) null else statement.getText(6)
      val displayName = statement.getText(7)
      val sortKey = statement.getText(8)
      val contactId = if (statement.isNull(9)) null else statement.getText(9)
      val timesContacted = if (statement.isNull(10)) null else statement.getLong(10)
      // starred and differentLocales are read as Long and narrowed with toInt, which keeps only
      // the low 32 bits.
      val starred = if (statement.isNull(11)) null else statement.getLong(11).toInt()
      val differentLocales = if (statement.isNull(12)) null else statement.getLong(12).toInt()
      val photoUri = if (statement.isNull(13)) null else statement.getText(13)
      val separatePickers = if (statement.isNull(14)) null else statement.getText(14)
      val familyName = if (statement.isNull(15)) null else statement.getText(15)
      val primary = if (statement.isNull(16)) null else statement.getText(16)
      val isPrimary = if (statement.isNull(17)) null else statement.getText(17)

      // Arguments are positional and not in column order: primary (column 16) comes before
      // timesContacted (column 10), and every parameter after isPrimary gets null.
      rows += CursorRow(
        id,
        name,
        contentUri,
        dataColumn,
        secondaryDataColumn,
        lookupKey,
        syncToAccount,
        displayName,
        sortKey,
        contactId,
        null,
        null,
        primary,
        timesContacted,
        separatePickers,
        starred,
        differentLocales,
        photoUri,
        familyName,
        isPrimary,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
      )
    }
    return rows
  } finally {
    statement.close()
  }
}
