package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to a verification request: the verification's id (the code is checked against it)
 * and whether the phone number already belongs to an account (sign-in rather than sign-up).
 */
data class VerificationResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_active")
    val isActive: Boolean,
)
