/*
 * Holds only the session identifier, with value equality from the data class.
 */
package unnamed

public data class SessionDetails(
    val sessionId: String
)
