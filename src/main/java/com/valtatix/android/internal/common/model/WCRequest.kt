package com.valtatix.android.internal.common.model

import com.valtatix.foundation.common.model.Topic

/** A JSON-RPC request a peer sent on [topic], decrypted: its id, method and params. */
data class WCRequest(
    val topic: Topic,
    val id: Long,
    val method: String,
    val params: Map<String, Any?>,
    val message: String = "",
    val publishedAt: Long = 0,
)

/** A peer's answer, on [topic], to the request [id] this client sent: a result or an error. */
data class WCResponse(
    val topic: Topic,
    val id: Long,
    val result: Any?,
    val error: Map<String, Any?>?,
)
