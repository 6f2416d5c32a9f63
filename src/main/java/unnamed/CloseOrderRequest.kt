/*
 * Request body whose fields serialize under the names position_id and quantity.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class CloseOrderRequest(
    @b5h("position_id")
    val positionId: String,
    @b5h("quantity")
    val quantity: String,
)
