package unnamed

/** A row of the `deposit_entries` table; the write adapters bind its fields in column order. */
data class DepositAddressProvider(
    val entryId: String,  // entry_id
    val chainId: String,  // chain_id
    val destination: String,  // destination
    val members: List<String>,  // members (stored as JSON by JsonList)
    val tag: String?,  // tag
    val signature: String,  // signature
    val threshold: Int,  // threshold
    val primary: Boolean,  // is_primary
    val minimum: String,  // minimum
    val maximum: String,  // maximum
) {
    /** The deposit address that the entry's signature covers. */
    fun address(): String = destination

    fun tag(): String? = tag

    fun isPrimary(): Boolean = primary

    fun signature(): String = signature

    fun minimumAmount(): String = minimum

    fun maximumAmount(): String = maximum
}
