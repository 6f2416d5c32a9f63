/*
 * Runs a SQL query and maps each row to an AssetItem by column position: id, nullable name, icon
 * URL, price. The statement is closed even when reading fails.
 */
package unnamed

fun SqlConnection.readAssets(sql: String): List<AssetItem> {
    val statement = prepare(sql)
    try {
        val items = mutableListOf<AssetItem>()
        while (statement.step()) {
            val assetId = statement.getText(0)
            val name = if (statement.isNull(1)) null else statement.getText(1)
            val iconUrl = statement.getText(2)
            val priceUsd = statement.getText(3)
            items.add(AssetItem(assetId, name, iconUrl, priceUsd))
        }
        return items
    } finally {
        statement.close()
    }
}
