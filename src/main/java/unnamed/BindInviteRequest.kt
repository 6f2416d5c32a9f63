/*
 * Request body carrying an invite code, which Gson serializes under the key "code".
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class BindInviteRequest(@b5h(value = "code") private val code: String)
