package one.mixin.android.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A bot's app (`apps` row): its number, home and redirect URIs, name, icon, capabilities and creator. */
@Parcelize
data class App(
    @SerializedName("app_id") val appId: String,
    @SerializedName("app_number") val appNumber: String,
    @SerializedName("home_uri") val homeUri: String,
    @SerializedName("redirect_uri") val redirectUri: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("category") val category: String?,
    @SerializedName("description") val description: String,
    @SerializedName("app_secret") val appSecret: String,
    @SerializedName("capabilities") val capabilities: List<String>?,
    @SerializedName("creator_id") val creatorId: String,
    @SerializedName("resource_patterns") val resourcePatterns: List<String>?,
    @SerializedName("updated_at") val updatedAt: String?,
) : Parcelable
