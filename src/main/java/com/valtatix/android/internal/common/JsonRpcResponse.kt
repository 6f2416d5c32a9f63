package com.valtatix.android.internal.common

/** An answer to a JSON-RPC request: its result, or its error. */
sealed class JsonRpcResponse {
    abstract val id: Long
    val jsonrpc: String = "2.0"

    data class JsonRpcResult(override val id: Long, val result: Any?) : JsonRpcResponse()

    data class JsonRpcError(override val id: Long, val error: Error) : JsonRpcResponse()

    data class Error(val code: Int, val message: String)
}
