package unnamed

/** A row of the main database's `outputs` table: one of the account's transaction outputs (UTXOs). */
data class Utxo(
    val outputId: String,
    val transactionHash: String,
    val outputIndex: Int,
    val asset: String,
    val sequence: Long,
    val amount: String,
    val mask: String,
    val keys: List<String>?,
    val receivers: List<String>?,
    val receiversHash: String,
    val receiversThreshold: Int,
    val extra: String,
    val state: String,
    val createdAt: String,
    val updatedAt: String,
    val signedBy: String,
    val signedAt: String,
    val spentAt: String,
    val inscriptionHash: String?,
)
