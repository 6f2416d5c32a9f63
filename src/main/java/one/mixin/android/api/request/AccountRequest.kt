package one.mixin.android.api.request

import com.google.gson.annotations.SerializedName

/**
 * The body that completes a verification: the code the phone received, and the public key
 * (Base64) of the session's Ed25519 key, with which the backend checks the session's tokens.
 */
data class AccountRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("session_secret")
    val sessionSecret: String? = null,
)
