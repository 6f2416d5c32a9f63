/*
 * Runs the given SQL with one text argument and maps the first result row to a Hyperlink, or
 * returns null when no row comes back. Column positions are looked up by name before stepping, and
 * the statement is closed in every case.
 */
package unnamed

class SiteMetaLoader(
    private val sql: String,
    private val argument: String
)
{

    suspend fun load(connection: SqlConnection): Hyperlink?
    {
        val _stmt: androidx.sqlite.SQLiteStatement = connection.prepare(sql)
        try
        {
            var _argIndex = 1
            // SQLite parameters are 1-based, so the single argument binds to the first
            // placeholder.
            _stmt.bindText(_argIndex, argument)
            // Throws if the query yields no column with this name, before any row is read.
            val _columnIndexOfHyperlink: Int =
                StatementColumns.getColumnIndexOrThrow(_stmt, "hyperlink")
            val _columnIndexOfSiteName: Int =
                StatementColumns.getColumnIndexOrThrow(_stmt, "site_name")
            val _columnIndexOfSiteTitle: Int =
                StatementColumns.getColumnIndexOrThrow(_stmt, "site_title")
            val _columnIndexOfSiteDescription: Int =
                StatementColumns.getColumnIndexOrThrow(_stmt, "site_description")
            val _columnIndexOfSiteImage: Int =
                StatementColumns.getColumnIndexOrThrow(_stmt, "site_image")
            // step is called once, so any rows after the first are ignored.
            val _result: Hyperlink?
            if (_stmt.step())
            {
                val _tmpHyperlink: String
                // The three leading columns are read as non-null text, with no isNull check.
                _tmpHyperlink = _stmt.getText(_columnIndexOfHyperlink)
                val _tmpSiteName: String
                _tmpSiteName = _stmt.getText(_columnIndexOfSiteName)
                val _tmpSiteTitle: String
                _tmpSiteTitle = _stmt.getText(_columnIndexOfSiteTitle)
                // Description and image may be SQL NULL, and they become Kotlin null.
                val _tmpSiteDescription: String?
                if (_stmt.isNull(_columnIndexOfSiteDescription))
                {
                    _tmpSiteDescription = null
                }
                else
                {
                    _tmpSiteDescription = _stmt.getText(_columnIndexOfSiteDescription)
                }
                val _tmpSiteImage: String?
                if (_stmt.isNull(_columnIndexOfSiteImage))
                {
                    _tmpSiteImage = null
                }
                else
                {
                    _tmpSiteImage = _stmt.getText(_columnIndexOfSiteImage)
                }
                _result =
                    Hyperlink(_tmpHyperlink, _tmpSiteName, _tmpSiteTitle, _tmpSiteDescription, _tmpSiteImage)
            }
            else
            {
                _result = null
            }
            return _result
        }
        finally
        {
            // Closes the statement whether mapping succeeded or threw.
            _stmt.close()
        }
    }

}
