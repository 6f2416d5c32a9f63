package one.mixin.android.api.request

import com.google.gson.annotations.SerializedName

/** The body that completes a verification: the code the phone received. */
data class AccountRequest(
    @SerializedName("code")
    val code: String,
)
