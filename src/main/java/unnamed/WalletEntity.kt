package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A row of the `wallets` table; the write adapters bind its fields in column order. */
@Parcelize
data class WalletEntity(
    val walletId: String,  // wallet_id
    val category: String,  // category
    val name: String,  // name
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
) : Parcelable
