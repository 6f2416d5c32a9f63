package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.App

/** An app's authorization of the account as the authorizations API returns it: its id, the app and the granted scopes. */
@Parcelize
data class Authorization(
    @SerializedName("authorization_id") val authorizationId: String,
    @SerializedName("app") val app: App,
    @SerializedName("scopes") val scopes: List<String>,
) : Parcelable
