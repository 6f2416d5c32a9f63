package unnamed

import com.google.gson.annotations.SerializedName

/** The signed-in account, as sign-in stores it (JSON under "pref_name_account" in "pref_session"). */
data class Account(
    @SerializedName("user_id") val userId: String,
    @SerializedName("has_pin") val hasPin: Boolean? = null,
    /** The account's own code link, which its QR code holds (the profile page's QR sheet). */
    @SerializedName("code_url") val codeUrl: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("identity_number") val identityNumber: String? = null,
) {
    /** Whether the account has its wallet: a PIN (TIP) set up; home sends accounts without one to create it. */
    fun hasWallet(): Boolean = hasPin == true
}
