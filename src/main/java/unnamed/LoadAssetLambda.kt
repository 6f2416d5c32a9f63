/*
 * Reads at most one row for a single text argument and maps it to an InscriptionCollection,
 * returning null when the query yields no row. Column positions are looked up by name before
 * stepping, so the caller's SQL must select every listed column. The eight leading columns are
 * read as non-null text, while description, kernel_asset_id and treasury become null when the
 * column holds SQL NULL. The treasury text goes through dao.entityConverters.deserialize before
 * construction, and the statement is closed in finally whether reading succeeds or throws.
 */
package unnamed

internal suspend fun loadAsset(
	connection: SqlConnection,
	sql: String,
	value: String,
	dao: InscriptionItemDaoImpl,
): InscriptionCollection? {
	val _stmt: SqlPreparedStatement = connection.prepare(sql)
	val _argIndex: Int = 1
	try {
		_stmt.bindText(_argIndex, value)
		val _columnIndexOfCollectionHash: Int = getColumnIndex(_stmt, "collection_hash")
		val _columnIndexOfSupply: Int = getColumnIndex(_stmt, "supply")
		val _columnIndexOfUnit: Int = getColumnIndex(_stmt, "unit")
		val _columnIndexOfSymbol: Int = getColumnIndex(_stmt, "symbol")
		val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
		val _columnIndexOfIconUrl: Int = getColumnIndex(_stmt, "icon_url")
		val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
		val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
		val _columnIndexOfDescription: Int = getColumnIndex(_stmt, "description")
		val _columnIndexOfKernelAssetId: Int = getColumnIndex(_stmt, "kernel_asset_id")
		val _columnIndexOfTreasury: Int = getColumnIndex(_stmt, "treasury")
		val _result: InscriptionCollection?
		if (_stmt.step()) {
			val _tmpCollectionHash: String
			_tmpCollectionHash = _stmt.getText(_columnIndexOfCollectionHash)
			val _tmpSupply: String
			_tmpSupply = _stmt.getText(_columnIndexOfSupply)
			val _tmpUnit: String
			_tmpUnit = _stmt.getText(_columnIndexOfUnit)
			val _tmpSymbol: String
			_tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
			val _tmpName: String
			_tmpName = _stmt.getText(_columnIndexOfName)
			val _tmpIconUrl: String
			_tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
			val _tmpCreatedAt: String
			_tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
			val _tmpUpdatedAt: String
			_tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
			val _tmpDescription: String?
			if (_stmt.isNull(_columnIndexOfDescription)) {
				_tmpDescription = null
			} else {
				_tmpDescription = _stmt.getText(_columnIndexOfDescription)
			}
			val _tmpKernelAssetId: String?
			if (_stmt.isNull(_columnIndexOfKernelAssetId)) {
				_tmpKernelAssetId = null
			} else {
				_tmpKernelAssetId = _stmt.getText(_columnIndexOfKernelAssetId)
			}
			val _tmpTreasury: String?
			if (_stmt.isNull(_columnIndexOfTreasury)) {
				_tmpTreasury = null
			} else {
				_tmpTreasury = _stmt.getText(_columnIndexOfTreasury)
			}
			// Argument order must match the InscriptionCollection constructor, and treasury is
			// passed to deserialize even when it is null.
			_result = InscriptionCollection(_tmpCollectionHash,_tmpSupply,_tmpUnit,_tmpSymbol,_tmpName,_tmpIconUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpDescription,_tmpKernelAssetId,dao.entityConverters.deserialize(_tmpTreasury))
		} else {
			_result = null
		}
		return _result
	} finally {
		_stmt.close()
	}
}
