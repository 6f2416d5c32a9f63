/*
 * Immutable UI model of a connection; both icon fields default to null.
 */
package unnamed

data class ConnectionUI(
    val index: Int,
    val data: String,
    val name: String,
    val uri: String,
    val internalIcon: Int? = null,
    val icon: String? = null,
)
