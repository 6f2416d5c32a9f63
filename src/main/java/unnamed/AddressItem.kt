package unnamed

/** An address book entry as listed: its token's icon (or its chain's) and its chain's icon. */
data class AddressItem(
    val addressId: String,
    val chainId: String,
    val iconUrl: String?,
    val chainIconUrl: String?,
    val label: String,
    val destination: String,
    val tag: String?,
)
