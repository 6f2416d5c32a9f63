package unnamed

/** A row of the `chains` table; the write adapters bind its fields in column order. */
data class ItemState(
    val chainId: String,  // chain_id
    val name: String,  // name
    val symbol: String,  // symbol
    val iconUrl: String,  // icon_url
    val threshold: Int,  // threshold
    val withdrawalMemoPossibility: String,  // withdrawal_memo_possibility
)
