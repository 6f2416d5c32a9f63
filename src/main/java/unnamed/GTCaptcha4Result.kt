/*
 * Holds the four nullable string fields of a captcha result, each bound by Gson to its snake_case
 * JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GTCaptcha4Result(
    @SerializedName("lot_number")
    val lotNumber: String?,
    @SerializedName("captcha_output")
    val captchaOutput: String?,
    @SerializedName("pass_token")
    val passToken: String?,
    @SerializedName("gen_time")
    val genTime: String?
)
