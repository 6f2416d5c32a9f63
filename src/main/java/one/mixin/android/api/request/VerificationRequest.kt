package one.mixin.android.api.request

import com.google.gson.annotations.SerializedName

/** The body of a verification request: the phone number (with its dial code) to send a code to. */
data class VerificationRequest(
    @SerializedName("phone")
    val phone: String,
)
