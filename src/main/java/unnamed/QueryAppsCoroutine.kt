/*
 * Runs the given SQL with no bound parameters on a connection and maps each result row to an App,
 * reading each field by column name. It reads all rows into a list, which is empty when the query
 * returns no rows. The statement is closed in the finally block, so it is released even when a
 * lookup or read throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.App
import unnamed.JsonList.parseList

fun queryAppsTask(sql: String): suspend (SQLiteConnection) -> List<App> = { _connection ->
    val _stmt = _connection.prepare(sql)
    try {
        // Column positions are found by name once, before the loop. Any missing column throws, so
        // the query must select every one of these names, in any order.
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfAppNumber: Int = getColumnIndexOrThrow(_stmt, "app_number")
        val _columnIndexOfHomeUri: Int = getColumnIndexOrThrow(_stmt, "home_uri")
        val _columnIndexOfRedirectUri: Int = getColumnIndexOrThrow(_stmt, "redirect_uri")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfAppSecret: Int = getColumnIndexOrThrow(_stmt, "app_secret")
        val _columnIndexOfCapabilities: Int = getColumnIndexOrThrow(_stmt, "capabilities")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creator_id")
        val _columnIndexOfResourcePatterns: Int = getColumnIndexOrThrow(_stmt, "resource_patterns")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: ArrayList<App> = ArrayList<App>()
        // Each call to step moves to the next row, and the loop ends when step returns false.
        while (_stmt.step()) {
            val _item: App
            val _tmpAppId: String
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
            val _tmpAppNumber: String
            _tmpAppNumber = _stmt.getText(_columnIndexOfAppNumber)
            val _tmpHomeUri: String
            _tmpHomeUri = _stmt.getText(_columnIndexOfHomeUri)
            val _tmpRedirectUri: String
            _tmpRedirectUri = _stmt.getText(_columnIndexOfRedirectUri)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
            val _tmpCategory: String?
            if (_stmt.isNull(_columnIndexOfCategory)) {
                _tmpCategory = null
            } else {
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            }
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpAppSecret: String
            _tmpAppSecret = _stmt.getText(_columnIndexOfAppSecret)
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfCapabilities)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfCapabilities)
            }
            // The capabilities text, or null, is passed to parseList, which turns it into the list
            // stored on the App.
            val _tmpCapabilities: List<String>? = parseList(_tmp)
            val _tmpCreatorId: String
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId)
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfResourcePatterns)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.getText(_columnIndexOfResourcePatterns)
            }
            // Resource patterns are parsed in the same way as capabilities.
            val _tmpResourcePatterns: List<String>? = parseList(_tmp_1)
            val _tmpUpdatedAt: String?
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null
            } else {
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            }
            // Arguments are positional, so this order must match App's constructor exactly.
            _item = App(_tmpAppId, _tmpAppNumber, _tmpHomeUri, _tmpRedirectUri, _tmpName, _tmpIconUrl, _tmpCategory, _tmpDescription, _tmpAppSecret, _tmpCapabilities, _tmpCreatorId, _tmpResourcePatterns, _tmpUpdatedAt)
            _result.add(_item)
        }
        _result
    } finally {
        _stmt.close()
    }
}
