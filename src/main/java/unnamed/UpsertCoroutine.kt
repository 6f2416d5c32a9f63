/*
 * Sets the hidden flag for an asset's TokenExtra, updating the existing row or inserting a new one
 * with a derived id, "0" and the current time.
 */
package unnamed

suspend fun AccountApi.upsertToken(assetId: String, hidden: Boolean) {
    val currentData = tokenExtraDao.getByAssetId(assetId)
    if (currentData != null) {
        tokenExtraDao.updateHidden(assetId, hidden)
    } else {
        tokenExtraDao.insert(
            TokenExtra(
                assetId,
                AssetIds.derive(assetId),
                hidden,
                "0",
                TimeUtil.now(),
            ),
        )
    }
}
