/*
 * Each request class fixes its method by default to one of the companion's names and types its
 * params to the matching SignParams subclass, so a caller usually passes only params. A new id
 * comes from RelayDTO.generateId for every instance unless one is given.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.squareup.moshi.JsonClass
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams

/** Session requests of the sign protocol, as JSON-RPC objects; id, version and method default. */
sealed class SignRpc {
    /**
     * Data-class equality includes id, so two requests built with equal params but default ids
     * compare unequal; copy() keeps the id.
     */
    abstract val id: Long
    abstract val jsonrpc: String
    abstract val method: String
    abstract val params: SignParams

    /**
     * Moshi's codegen builds this class's JSON adapter; the defaults apply when a field is left
     * out at construction.
     */
    @JsonClass(generateAdapter = true)
    data class SessionAuthenticate(
        override val id: Long = RelayDTO.generateId(),
        override val jsonrpc: String = RelayDTO.JSONRPC_VERSION,
        override val method: String = SESSION_AUTHENTICATE,
        override val params: SignParams.SessionAuthenticateParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    data class SessionDelete(
        override val id: Long = RelayDTO.generateId(),
        override val jsonrpc: String = RelayDTO.JSONRPC_VERSION,
        override val method: String = SESSION_DELETE,
        override val params: SignParams.DeleteParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    data class SessionExtend(
        override val id: Long = RelayDTO.generateId(),
        override val jsonrpc: String = RelayDTO.JSONRPC_VERSION,
        override val method: String = SESSION_EXTEND,
        override val params: SignParams.ExtendParams,
    ) : SignRpc()

    /**
     * PingParams instances all compare equal, so two pings differ only by id, jsonrpc or method.
     */
    @JsonClass(generateAdapter = true)
    data class SessionPing(
        override val id: Long = RelayDTO.generateId(),
        override val jsonrpc: String = RelayDTO.JSONRPC_VERSION,
        override val method: String = SESSION_PING,
        override val params: SignParams.PingParams,
    ) : SignRpc()

    /**
     * These are the strings the default method fields carry.
     */
    companion object {
        const val SESSION_AUTHENTICATE = "sessionAuthenticate"
        const val SESSION_DELETE = "sessionDelete"
        const val SESSION_EXTEND = "sessionExtend"
        const val SESSION_PING = "sessionPing"
    }
}
