/*
 * Gson model that reads the JSON field "code" into a String.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class ProvisioningResponseCode(
    @b5h("code") val code: String
)
