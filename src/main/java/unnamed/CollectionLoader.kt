/*
 * Runs a prepared single-parameter query for one collection hash and turns the first result row,
 * if any, into a CollectionDetails. Every column position is looked up by name before stepping, so
 * a result set lacking any of the eleven named columns throws instead of returning partial data.
 * Three columns may be NULL and are read as nullable, and the treasury text is passed through
 * OwnerEntityConverter to build the owner field. The statement is closed in the finally block
 * whether the read returns a value, returns null or throws.
 */
package unnamed

suspend fun collectionLoader(
    `$conn`: SqlConnection,
    `$query`: String,
    collectionHash: String,
    repository: CollectionRepository,
): CollectionDetails? {
    val _stmt: SqlStatement = `$conn`.prepare(`$query`)
    try {
        var _argIndex: Int = 1
        // Binds the hash to parameter index 1, the only parameter this loader sets.
        _stmt.bindText(_argIndex, collectionHash)
        // Resolving all indexes up front makes a schema mismatch fail here, before any row is
        // read.
        val _columnIndexOfCollectionHash: Int = getColumnIndexOrThrow(_stmt, "collection_hash")
        val _columnIndexOfSupply: Int = getColumnIndexOrThrow(_stmt, "supply")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfKernelAssetId: Int = getColumnIndexOrThrow(_stmt, "kernel_asset_id")
        val _columnIndexOfTreasury: Int = getColumnIndexOrThrow(_stmt, "treasury")
        // Only the first row is read and any further rows are ignored. When there is no row at
        // all, the function returns null.
        if (_stmt.step()) {
            val _result: CollectionDetails
            val _tmpCollectionHash: String
            // These eight columns are read with no null check, so they are treated as non-null
            // text.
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
            // The result of this call is discarded. The conversion below goes through
            // OwnerEntityConverter directly.
            CollectionRepository.converters(repository)
            val _converterOwnerEntity: OwnerEntity
            val _tmp: String?
            _tmp = _tmpTreasury
            // A null treasury is still handed to the converter, which has to return a non-null
            // OwnerEntity for it.
            _converterOwnerEntity = OwnerEntityConverter.toOwnerEntity(_tmp)
            _result =
                CollectionDetails(_tmpCollectionHash, _tmpSupply, _tmpUnit, _tmpSymbol, _tmpName, _tmpIconUrl, _tmpCreatedAt, _tmpUpdatedAt, _tmpDescription, _tmpKernelAssetId, _converterOwnerEntity)
            return _result
        } else {
            return null
        }
    } finally {
        _stmt.close()
    }
}
