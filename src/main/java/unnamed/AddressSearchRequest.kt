/*
 * Gson request body holding a list of address strings under "addresses".
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class AddressSearchRequest(
    @JsonField("addresses")
    private val addresses: List<String>,
)
