/*
 * Models the JSON-RPC messages exchanged with the relay as a sealed tree: each relay method is a
 * sealed subclass holding its Request and, for ProposeSession and ApproveSession, the Result
 * variants that answer it. Requests default their id from generateId and their method to a
 * companion constant, so a caller supplies only params. Classes marked with JsonClass get
 * Moshi-generated adapters; each answer matches its request by id.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonClass
import com.valtatix.foundation.common.model.Topic
import kotlin.random.Random

/**
 * JSON-RPC messages exchanged with the relay. Each request carries a fresh id and the "2.0"
 * version unless given; the generated adapters fill omitted values from these defaults.
 */
sealed class RelayDTO {
    /**
     * Requests draw a fresh id by default, while Result classes take it with no default, so an
     * answer carries the id of the request it replies to.
     */
    abstract val id: Long
    abstract val jsonrpc: String

    /** An error object of a JSON-RPC answer. */
    data class Error(val code: Int, val message: String)

    sealed class Publish : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = generateId(),
            override val jsonrpc: String = JSONRPC_VERSION,
            val method: String = PUBLISH,
            val params: Params,
        ) : Publish() {
            data class Params(val topic: Topic, val message: String, val ttl: Long, val tag: Int)
        }
    }

    sealed class ProposeSession : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = generateId(),
            override val jsonrpc: String = JSONRPC_VERSION,
            val method: String = PROPOSE_SESSION,
            val params: Params,
        ) : ProposeSession() {
            data class Params(val pairingTopic: Topic, val sessionProposal: String, val correlationId: Long)
        }

        /**
         * A proposal's answer is either an Acknowledgement with a boolean result or a JsonRpcError
         * with an Error object; both echo the request's id.
         */
        sealed class Result : ProposeSession() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC_VERSION,
                val result: Boolean,
            ) : Result()

            /**
             * The fields are declared in a different order from Acknowledgement, but JSON objects
             * are matched by field name, so the order does not affect the encoded form.
             */
            @JsonClass(generateAdapter = true)
            data class JsonRpcError(
                override val jsonrpc: String = JSONRPC_VERSION,
                val error: Error,
                override val id: Long,
            ) : Result()
        }
    }

    sealed class ApproveSession : RelayDTO() {
        @JsonClass(generateAdapter = true)
        data class Request(
            override val id: Long = generateId(),
            override val jsonrpc: String = JSONRPC_VERSION,
            val method: String = APPROVE_SESSION,
            val params: Params,
        ) : ApproveSession() {
            /**
             * The approved lists and property maps are nullable, so a request can leave any of
             * them out.
             */
            @JsonClass(generateAdapter = true)
            data class Params(
                val pairingTopic: Topic,
                val sessionTopic: Topic,
                val sessionProposalResponse: String,
                val sessionSettlementRequest: String,
                val approvedChains: List<String>?,
                val approvedMethods: List<String>?,
                val approvedEvents: List<String>?,
                val sessionProperties: Map<String, String>?,
                val scopedProperties: Map<String, String>?,
                val correlationId: Long,
            )
        }

        sealed class Result : ApproveSession() {
            @JsonClass(generateAdapter = true)
            data class Acknowledgement(
                override val id: Long,
                override val jsonrpc: String = JSONRPC_VERSION,
                val result: Boolean,
            ) : Result()
        }
    }

    /**
     * For example, at 5 ms generateId gives 5000 plus a random tail from 0 to 999, so an id from
     * 5000 to 5999; two ids drawn in the same millisecond differ only by that random tail.
     */
    companion object {
        const val JSONRPC_VERSION = "2.0"
        const val PUBLISH = "publish"
        const val PROPOSE_SESSION = "proposeSession"
        const val APPROVE_SESSION = "approveSession"

        /** A request id: the current time in microseconds-like units plus a random tail, so ids rarely collide. */
        @JvmStatic
        fun generateId(): Long = System.currentTimeMillis() * 1000 + Random.nextInt(1000)
    }
}
