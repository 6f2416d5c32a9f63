/*
 * Gson-serializable request body whose private constructor fields map to JSON keys through the
 * aliased SerializedName annotation; assignee and rotate default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

class SessionRequest(
    @b5h("identity") private val identity: String,
    @b5h("assignee") private val assignee: String? = null,
    @b5h("ephemeral") private val ephemeral: String,
    @b5h("watcher") private val watcher: String,
    @b5h("grace") private val grace: Long,
    @b5h("nonce") private val nonce: Long,
    @b5h("rotate") private val rotate: String? = null,
)
