/*
 * Carries a method name and a parameter list, which Gson writes under the keys method and params.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class RpcRequest(
    @field:JsonKey("method") private val method: String,
    @field:JsonKey("params") private val params: List<Any>,
)
