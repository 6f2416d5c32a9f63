/*
 * Runs a caller-supplied SQL query on a SQLite connection with one text argument and turns each
 * result row into a Web3Wallet, returned in row order. The statement is prepared, bound, stepped
 * to the end and closed in a finally block, so it is released even when binding or mapping throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.collections.ArrayList
import one.mixin.android.db.web3.vo.Web3Wallet

@Suppress("UNCHECKED_CAST")
public suspend fun SQLiteConnection.safeWalletsQuery(sql: String, symbol: String):
    ArrayList<Web3Wallet> {
  val _stmt: SQLiteStatement = prepare(sql)
  try {
    var _argIndex: Int = 1
    // Only index 1 is bound, so the first placeholder in sql receives symbol.
    _stmt.bindText(_argIndex, symbol)
    // Indices are resolved by name once, before stepping; a result lacking any of these nine
    // columns throws here, while extra columns are ignored.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(
        _stmt, "id")
    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(
        _stmt, "category")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(
        _stmt, "name")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(
        _stmt, "createdAt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(
        _stmt, "updatedAt")
    val _columnIndexOfSafeRole: Int = getColumnIndexOrThrow(
        _stmt, "safeRole")
    val _columnIndexOfSafeChainId: Int = getColumnIndexOrThrow(
        _stmt, "safeChainId")
    val _columnIndexOfSafeAddress: Int = getColumnIndexOrThrow(
        _stmt, "safeAddress")
    val _columnIndexOfSafeUrl: Int = getColumnIndexOrThrow(
        _stmt, "safeUrl") 
    val _result: ArrayList<Web3Wallet> = ArrayList<Web3Wallet>()
    // The loop ends when step() returns false; a query with no rows yields an empty list.
    while (_stmt.step()) {
      val _item: Web3Wallet
      val _tmpId: String
      // These five columns are read without a null check because Web3Wallet takes them as non-null
      // values.
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpCategory: String
      _tmpCategory = _stmt.getText(_columnIndexOfCategory)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpCreatedAt: String
      _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
      val _tmpUpdatedAt: String
      _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
      val _tmpSafeRole: String?
      if (_stmt.isNull(_columnIndexOfSafeRole)) {
        _tmpSafeRole = null
      } else {
        _tmpSafeRole = _stmt.getText(_columnIndexOfSafeRole)
      }
      val _tmpSafeChainId: String?
      if (_stmt.isNull(_columnIndexOfSafeChainId)) {
        _tmpSafeChainId = null
      } else {
        _tmpSafeChainId = _stmt.getText(_columnIndexOfSafeChainId)
      }
      val _tmpSafeAddress: String?
      if (_stmt.isNull(_columnIndexOfSafeAddress)) {
        _tmpSafeAddress = null
      } else {
        _tmpSafeAddress = _stmt.getText(_columnIndexOfSafeAddress)
      }
      val _tmpSafeUrl: String?
      if (_stmt.isNull(_columnIndexOfSafeUrl)) {
        _tmpSafeUrl = null
      } else {
        _tmpSafeUrl = _stmt.getText(_columnIndexOfSafeUrl)
      }
      _item =
          Web3Wallet(_tmpId,_tmpCategory,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpSafeRole,_tmpSafeChainId,_tmpSafeAddress,_tmpSafeUrl)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
