/*
 * Gson-mapped holder for the JSON "state" string, printed as Tx(state=...).
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TxState(
    @SerializedName("state")
    private val state: String,
) {
    override fun toString(): String = "Tx(state=$state)"
}
