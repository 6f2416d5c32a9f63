package one.mixin.android.vo

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A row of the `users` table (columns in the order the DAO code binds them) and the user handed
 * between screens as a Parcelable.
 */
@Parcelize
@Entity(tableName = "users")
data class User(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "identity_number") val identityNumber: String,
    @ColumnInfo(name = "relationship") val relationship: String,
    @ColumnInfo(name = "biography") val biography: String,
    @ColumnInfo(name = "full_name") val fullName: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "phone") val phone: String?,
    @ColumnInfo(name = "is_verified") val isVerified: Boolean?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "mute_until") val muteUntil: String?,
    @ColumnInfo(name = "has_pin") val hasPin: Boolean?,
    @ColumnInfo(name = "app_id") val appId: String?,
    @ColumnInfo(name = "is_scam") val isScam: Boolean?,
    @ColumnInfo(name = "is_deactivated") val isDeactivated: Boolean?,
    @ColumnInfo(name = "membership") val membership: MembershipInfo?,
) : Parcelable {
    /** A user backed by an app (a bot) carries its app id. */
    val isApp: Boolean
        get() = appId != null

    fun isBot(): Boolean = appId != null

    /** When the user's membership expires, or null without one. */
    fun expireAt(): String? = membership?.expiredAt
}
