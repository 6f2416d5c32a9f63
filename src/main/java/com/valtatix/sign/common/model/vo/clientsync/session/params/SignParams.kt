package com.valtatix.sign.common.model.vo.clientsync.session.params

/** Parameters of the sign protocol's session JSON-RPC requests. */
sealed class SignParams {
    /** A session proposal: who proposes (its public key) and what it asks for, as JSON. */
    data class SessionProposeParams(
        val proposerPublicKey: String,
        val requiredNamespaces: String,
        val expiryTimestamp: Long?,
    ) : SignParams()

    /** An authentication request sent to the wallet. */
    data class SessionAuthenticateParams(
        val requesterPublicKey: String,
        val authPayload: String,
        val expiryTimestamp: Long,
    ) : SignParams()

    /** Closes a session with a reason. */
    data class DeleteParams(val code: Int, val message: String) : SignParams()

    /** Moves the session expiry to the given time (seconds). */
    data class ExtendParams(val expiry: Long) : SignParams()

    /** A ping carries no parameters. */
    class PingParams : SignParams() {
        override fun equals(other: Any?): Boolean = other is PingParams
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "PingParams()"
    }
}
