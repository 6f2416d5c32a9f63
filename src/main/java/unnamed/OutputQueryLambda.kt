/*
 * Runs one SQL query on a given SQLite connection and turns at most its first row into a
 * WalletOutput. The three constructor values are bound as statement parameters 1 to 3. Column
 * positions are then looked up by name, and after that a single step decides between a mapped row
 * and null. The statement is closed in a finally block, so it is released whether mapping returns
 * normally or throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

public class OutputQueryLambda(
  public val sql: String,
  public val assetId: String,
  public val outputIndex: Long,
  public val transactionHash: String,
) {
  public suspend operator fun invoke(scope: SQLiteConnection): WalletOutput? {
    val statement = scope.prepare(sql)
    try {
      // Parameter positions start at 1, so sql must have its placeholders in the order asset id,
      // output index, transaction hash.
      statement.bindText(1, assetId)
      statement.bindLong(2, outputIndex)
      statement.bindText(3, transactionHash)
      // Each lookup throws if the result lacks that column name, so a mismatched query fails here,
      // before any row is read.
      val _columnIndexOfOutputId = getColumnIndexOrThrow(statement, "output_id")
      val _columnIndexOfAssetId = getColumnIndexOrThrow(statement, "asset_id")
      val _columnIndexOfTransactionHash = getColumnIndexOrThrow(statement, "transaction_hash")
      val _columnIndexOfOutputIndex = getColumnIndexOrThrow(statement, "output_index")
      val _columnIndexOfAmount = getColumnIndexOrThrow(statement, "amount")
      val _columnIndexOfAddress = getColumnIndexOrThrow(statement, "address")
      val _columnIndexOfPubkeyHex = getColumnIndexOrThrow(statement, "pubkey_hex")
      val _columnIndexOfPubkeyType = getColumnIndexOrThrow(statement, "pubkey_type")
      val _columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "created_at")
      val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(statement, "updated_at")
      val _result: WalletOutput?
      if (statement.step()) {
        val _tmpOutputId: String
        _tmpOutputId = statement.getText(_columnIndexOfOutputId)
        val _tmpAssetId: String
        _tmpAssetId = statement.getText(_columnIndexOfAssetId)
        val _tmpTransactionHash: String
        _tmpTransactionHash = statement.getText(_columnIndexOfTransactionHash)
        val _tmpOutputIndex: Long
        _tmpOutputIndex = statement.getLong(_columnIndexOfOutputIndex)
        val _tmpAmount: String
        _tmpAmount = statement.getText(_columnIndexOfAmount)
        val _tmpAddress: String
        _tmpAddress = statement.getText(_columnIndexOfAddress)
        val _tmpPubkeyHex: String
        _tmpPubkeyHex = statement.getText(_columnIndexOfPubkeyHex)
        val _tmpPubkeyType: String
        _tmpPubkeyType = statement.getText(_columnIndexOfPubkeyType)
        val _tmpStatus: String
        _tmpStatus = statement.getText(_columnIndexOfStatus)
        val _tmpCreatedAt: String
        _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
        // Values are passed by position, so this order must match WalletOutput's constructor
        // parameters.
        _result = WalletOutput(_tmpOutputId,_tmpAssetId,_tmpTransactionHash,_tmpOutputIndex,_tmpAmount,_tmpAddress,_tmpPubkeyHex,_tmpPubkeyType,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing here also runs when binding, column lookup or reading throws.
      statement.close()
    }
  }
}
