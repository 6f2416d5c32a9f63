package unnamed

/**
 * A user with its app's capabilities (`users` LEFT JOIN `apps`): what picks whether a
 * conversation with that user is end-to-end encrypted. capabilities is null when the user has no
 * app.
 */
data class CategoryInput(
    val userId: String,
    val appId: String?,
    val capabilities: List<String>?,
)
