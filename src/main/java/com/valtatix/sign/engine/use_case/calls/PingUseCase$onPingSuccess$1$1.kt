package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.model.WCResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The answer handler of PingUseCase's sent ping: the peer's result hands the topic on, an error
 * answer or no answer in time hands on the failure.
 */
object `PingUseCase$onPingSuccess$1$1` {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onResult(scope: CoroutineScope, useCase: PingUseCase, onSuccess: Function1<*, *>, topic: String, onFailure: Function1<*, *>, result: Any): Any {
        val answer = result as Result<WCResponse>
        val error = answer.exceptionOrNull() ?: answer.getOrThrow().error?.let { IllegalStateException("Ping of $topic answered with ${it["message"]}") }
        if (error == null) (onSuccess as (String) -> Unit)(topic) else (onFailure as (Throwable) -> Unit)(error)
        return Unit
    }
}
