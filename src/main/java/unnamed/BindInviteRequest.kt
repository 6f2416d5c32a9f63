package unnamed

/**
 * The private code is still part of the generated toString, equals and hashCode.
 */
data class BindInviteRequest(@b5h(value = "code") private val code: String)
