package one.mixin.android.vo

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A row of the `users` table (columns in the order the DAO code binds them) and the user handed
 * between screens as a Parcelable; the API sends it as JSON under the same names.
 */
@Parcelize
@Entity(tableName = "users")
data class User(
    @PrimaryKey @SerializedName("user_id") @ColumnInfo(name = "user_id") val userId: String,
    @SerializedName("identity_number") @ColumnInfo(name = "identity_number") val identityNumber: String,
    @SerializedName("relationship") @ColumnInfo(name = "relationship") val relationship: String,
    @SerializedName("biography") @ColumnInfo(name = "biography") val biography: String,
    @SerializedName("full_name") @ColumnInfo(name = "full_name") val fullName: String?,
    @SerializedName("avatar_url") @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @SerializedName("phone") @ColumnInfo(name = "phone") val phone: String?,
    @SerializedName("is_verified") @ColumnInfo(name = "is_verified") val isVerified: Boolean?,
    @SerializedName("created_at") @ColumnInfo(name = "created_at") val createdAt: String?,
    @SerializedName("mute_until") @ColumnInfo(name = "mute_until") val muteUntil: String?,
    @SerializedName("has_pin") @ColumnInfo(name = "has_pin") val hasPin: Boolean?,
    @SerializedName("app_id") @ColumnInfo(name = "app_id") val appId: String?,
    @SerializedName("is_scam") @ColumnInfo(name = "is_scam") val isScam: Boolean?,
    @SerializedName("is_deactivated") @ColumnInfo(name = "is_deactivated") val isDeactivated: Boolean?,
    @SerializedName("membership") @ColumnInfo(name = "membership") val membership: MembershipInfo?,
) : Parcelable {
    /** A user backed by an app (a bot) carries its app id. */
    val isApp: Boolean
        get() = appId != null

    fun isBot(): Boolean = appId != null

    /** When the user's membership expires, or null without one. */
    fun expireAt(): String? = membership?.expiredAt
}
