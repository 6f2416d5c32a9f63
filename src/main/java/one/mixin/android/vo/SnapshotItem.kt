package one.mixin.android.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.SafeDeposit
import unnamed.SafeWithdrawal

/**
 * One row of the wallet's snapshot lists: a safe snapshot joined with its token, the opponent user
 * and, for collectibles, the inscription. The order is the column order SafeSnapshotDaoImpl
 * reads; deposit and withdrawal are the JSON columns as their converters decode them.
 */
@Parcelize
data class SnapshotItem(
    val snapshotId: String,
    val type: String,
    val assetId: String,
    val amount: String,
    val createdAt: String,
    val opponentId: String,
    val opponentFullName: String?,
    val transactionHash: String?,
    val memo: String?,
    val assetSymbol: String?,
    val confirmations: Int?,
    val avatarUrl: String?,
    val assetConfirmations: Int,
    val traceId: String?,
    val openingBalance: String?,
    val closingBalance: String?,
    val deposit: SafeDeposit?,
    val withdrawal: SafeWithdrawal?,
    val label: String?,
    val inscriptionHash: String?,
    val collectionHash: String?,
    val name: String?,
    val sequence: Long?,
    val contentType: String?,
    val contentUrl: String?,
    val iconUrl: String?,
) : Parcelable
