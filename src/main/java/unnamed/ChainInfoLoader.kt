package unnamed

import androidx.room.util.getColumnIndexOrThrow as column
import unnamed.chains.ChainInfo

class ChainInfoLoader(
    private val query: String,
    private val chainId: String,
) {
    // Reads the first row of the query bound to chainId, or null when there is none.
    suspend fun load(database: SqlConnection): ChainInfo? {
        database.prepare(query).let {
            try {
                it.bindText(index = 1, value = chainId)
                // From here chainId names the column index, so the bind above must stay before it
                // to bind the property.
                val chainId = column(it, "chain_id")
                val name = column(it, "name")
                val symbol = column(it, "symbol")
                val iconUrl = column(it, "icon_url")
                val threshold = column(it, "threshold")

                return if (it.step()) {
                    ChainInfo(
                        chainId = it.getText(index = chainId),
                        name = it.getText(index = name),
                        symbol = it.getText(index = symbol),
                        iconUrl = it.getText(index = iconUrl),
                        threshold = it.getLong(index = threshold).toInt(),
                    )
                } else {
                    null
                }
            } finally {
                // Runs on both returns and on any throw, so the statement is always closed.
                it.close()
            }
        }
    }
}
