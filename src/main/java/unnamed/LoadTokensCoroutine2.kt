/*
 * Runs a prepared query with an asset id and an integer bound as its two parameters and maps every
 * result row to a TokenItem. Columns 0 to 9 are read as required text, 10 becomes a nullable
 * Boolean, 11 and 19 are required integers, and the rest are nullable text, with column 17 parsed
 * into a WithdrawalMemoPossibility. The statement is closed in finally whether mapping finishes or
 * throws.
 */
package unnamed

import one.mixin.android.vo.WithdrawalMemoPossibility
import one.mixin.android.vo.safe.TokenItem

suspend fun SqlConnection.loadTokens(
  query: String,
  assetId: String,
  holder: Int,
  owner: TokenDaoImpl
): List<TokenItem> {
  val _stmt = this.prepare(query)
  try {
    // Parameters bind from index 1, while the column reads below start at 0.
    _stmt.bindText(1, assetId)
    _stmt.bindLong(2, holder.toLong())
    val _result = mutableListOf<TokenItem>()
    // An empty result leaves the loop at once and returns an empty list.
    while (_stmt.step()) {
      val _item: TokenItem
      val _tmpAssetId: String
      _tmpAssetId = _stmt.getText(0)
      val _tmpName: String
      _tmpName = _stmt.getText(1)
      val _tmpSymbol: String
      _tmpSymbol = _stmt.getText(2)
      val _tmpIconUrl: String
      _tmpIconUrl = _stmt.getText(3)
      val _tmpBalance: String
      _tmpBalance = _stmt.getText(4)
      val _tmpPriceBtc: String
      _tmpPriceBtc = _stmt.getText(5)
      val _tmpPriceUsd: String
      _tmpPriceUsd = _stmt.getText(6)
      val _tmpChainId: String
      _tmpChainId = _stmt.getText(7)
      val _tmpChangeUsd: String
      _tmpChangeUsd = _stmt.getText(8)
      val _tmpChangeBtc: String
      _tmpChangeBtc = _stmt.getText(9)
      // isNull is checked first so that a SQL NULL stays null rather than being read as a number.
      val _tmpConfirmations: Int?
      if (_stmt.isNull(10)) {
        _tmpConfirmations = null
      } else {
        _tmpConfirmations = _stmt.getLong(10).toInt()
      }
      val _tmpConfirmationsCondition: Boolean?
      val _tmpConfirmations_1: Int? = _tmpConfirmations
      // Non-zero maps to true and zero to false, so 3 gives true; null stays null.
      _tmpConfirmationsCondition = _tmpConfirmations_1?.let { it != 0 }
      val _tmpAssetKey: Int
      // There is no null check here, and the Long is narrowed to Int.
      _tmpAssetKey = _stmt.getLong(11).toInt()
      val _tmpAssetScheme: String?
      if (_stmt.isNull(12)) {
        _tmpAssetScheme = null
      } else {
        _tmpAssetScheme = _stmt.getText(12)
      }
      val _tmpCanonicalPrice: String?
      if (_stmt.isNull(13)) {
        _tmpCanonicalPrice = null
      } else {
        _tmpCanonicalPrice = _stmt.getText(13)
      }
      val _tmpAmount: String?
      if (_stmt.isNull(14)) {
        _tmpAmount = null
      } else {
        _tmpAmount = _stmt.getText(14)
      }
      val _tmpMixAddress: String?
      if (_stmt.isNull(15)) {
        _tmpMixAddress = null
      } else {
        _tmpMixAddress = _stmt.getText(15)
      }
      val _tmpCollectionHash: String?
      if (_stmt.isNull(16)) {
        _tmpCollectionHash = null
      } else {
        _tmpCollectionHash = _stmt.getText(16)
      }
      val _tmpWithdrawalMemoPossibilityValue: String?
      if (_stmt.isNull(17)) {
        _tmpWithdrawalMemoPossibilityValue = null
      } else {
        _tmpWithdrawalMemoPossibilityValue = _stmt.getText(17)
      }
      val _tmpWithdrawalMemoPossibility: WithdrawalMemoPossibility?
      // The stored name is read back with valueOf as TokenDaoImpl does; a null column stays null.
      _tmpWithdrawalMemoPossibility = _tmpWithdrawalMemoPossibilityValue?.let { WithdrawalMemoPossibility.valueOf(it) }
      val _tmpKernelAssetId: String?
      if (_stmt.isNull(18)) {
        _tmpKernelAssetId = null
      } else {
        _tmpKernelAssetId = _stmt.getText(18)
      }
      val _tmpHidden: Int
      _tmpHidden = _stmt.getLong(19).toInt()
      val _tmpWithdrawalAddress: String?
      if (_stmt.isNull(20)) {
        _tmpWithdrawalAddress = null
      } else {
        _tmpWithdrawalAddress = _stmt.getText(20)
      }
      // No column feeds this value; the pending withdrawal amount is always null.
      val _tmpPendingWithdrawalAmount: String? = null
      // Constructor order differs from column order: the pending amount is passed before hidden
      // and the withdrawal address.
      _item =
          TokenItem(_tmpAssetId,_tmpName,_tmpSymbol,_tmpIconUrl,_tmpBalance,_tmpPriceBtc,_tmpPriceUsd,_tmpChainId,_tmpChangeUsd,_tmpChangeBtc,_tmpConfirmationsCondition,_tmpAssetKey,_tmpAssetScheme,_tmpCanonicalPrice,_tmpAmount,_tmpMixAddress,_tmpCollectionHash,_tmpWithdrawalMemoPossibility,_tmpKernelAssetId,_tmpPendingWithdrawalAmount,_tmpHidden,_tmpWithdrawalAddress)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
