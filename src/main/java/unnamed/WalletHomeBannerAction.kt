/*
 * Gson maps the JSON keys label and action onto these fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class WalletHomeBannerAction(
    @b5h("label")
    val label: String = "",
    @b5h("action")
    val action: String = "",
)
