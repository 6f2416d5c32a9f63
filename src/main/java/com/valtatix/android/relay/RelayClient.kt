package com.valtatix.android.relay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The SDK's connection to the relay: one websocket speaking JSON-RPC. It subscribes to topics,
 * publishes sealed messages on them (RelayDTO.Publish.Request through its generated adapter), acknowledges
 * each message the relay pushes to a subscription and hands it on as [subscriptionEvents].
 */
class RelayClient(private val okHttpClient: OkHttpClient = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()) {
    /** A message the relay pushed on a subscribed topic. */
    data class SubscriptionEvent(val topic: Topic, val message: String, val publishedAt: Long, val tag: Int)

    private val moshi: Moshi = Moshi.Builder().add(RelayDTO.Publish.Request.Params::class.java, PublishParamsAdapter).build()
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val publishAdapter: JsonAdapter<RelayDTO.Publish.Request> = moshi.adapter(RelayDTO.Publish.Request::class.java)
    private val pending = ConcurrentHashMap<Long, CompletableDeferred<Any?>>()
    private var socket: WebSocket? = null
    private val _connectionState = MutableStateFlow(false)
    private val _subscriptionEvents = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = 256)
    private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 16)

    val connectionState: StateFlow<Boolean> get() = _connectionState
    val subscriptionEvents: SharedFlow<SubscriptionEvent> get() = _subscriptionEvents
    val errors: SharedFlow<Throwable> get() = _errors

    fun connect(serverUrl: String) {
        socket = okHttpClient.newWebSocket(Request.Builder().url(serverUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                _connectionState.value = true
            }

            override fun onMessage(webSocket: WebSocket, text: String) = handle(webSocket, text)

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                _connectionState.value = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                _connectionState.value = false
                pending.values.forEach { it.completeExceptionally(t) }
                pending.clear()
                _errors.tryEmit(t)
            }
        })
    }

    fun disconnect() {
        socket?.close(1000, null)
        socket = null
    }

    /** Subscribes to [topic]; returns the relay's subscription id. */
    suspend fun subscribe(topic: String): String =
        request(SUBSCRIBE, mapOf("topic" to topic)) as String

    suspend fun unsubscribe(topic: String, subscriptionId: String) {
        request(UNSUBSCRIBE, mapOf("topic" to topic, "id" to subscriptionId))
    }

    /** Publishes a sealed [message] on [topic], kept by the relay for [ttl] seconds. */
    suspend fun publish(topic: String, message: String, ttl: Long, tag: Int): Boolean {
        val request = RelayDTO.Publish.Request(params = RelayDTO.Publish.Request.Params(Topic(topic), message, ttl, tag))
        return send(request.id, publishAdapter.toJson(request)) == true
    }

    private suspend fun request(method: String, params: Map<String, Any?>): Any? {
        val id = RelayDTO.generateId()
        val json = mapAdapter.toJson(mapOf("id" to id, "jsonrpc" to RelayDTO.JSONRPC_VERSION, "method" to method, "params" to params))
        return send(id, json)
    }

    private suspend fun send(id: Long, json: String): Any? {
        val socket = socket ?: throw IllegalStateException("Relay not connected")
        val answer = CompletableDeferred<Any?>()
        pending[id] = answer
        if (!socket.send(json)) {
            pending.remove(id)
            throw IllegalStateException("Relay connection closed")
        }
        return withTimeout(REQUEST_TIMEOUT_MS) { answer.await() }
    }

    private fun handle(webSocket: WebSocket, text: String) {
        val json = mapAdapter.fromJson(text) ?: return
        val id = (json["id"] as Number).toLong()
        if (json["method"] == SUBSCRIPTION) {
            @Suppress("UNCHECKED_CAST")
            val data = (json["params"] as Map<String, Any?>)["data"] as Map<String, Any?>
            webSocket.send(mapAdapter.toJson(mapOf("id" to id, "jsonrpc" to RelayDTO.JSONRPC_VERSION, "result" to true)))
            _subscriptionEvents.tryEmit(
                SubscriptionEvent(Topic(data["topic"] as String), data["message"] as String, (data["publishedAt"] as Number).toLong(), (data["tag"] as Number).toInt()),
            )
            return
        }
        val answer = pending.remove(id) ?: return
        val error = json["error"]
        if (error != null) {
            @Suppress("UNCHECKED_CAST")
            answer.completeExceptionally(IllegalStateException((error as Map<String, Any?>)["message"].toString()))
        } else {
            answer.complete(json["result"])
        }
    }

    /** RelayDTO.Publish.Request.Params as the relay reads it: the topic as a plain string. */
    private object PublishParamsAdapter : JsonAdapter<RelayDTO.Publish.Request.Params>() {
        override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request.Params {
            var topic = ""
            var message = ""
            var ttl = 0L
            var tag = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "topic" -> topic = reader.nextString()
                    "message" -> message = reader.nextString()
                    "ttl" -> ttl = reader.nextLong()
                    "tag" -> tag = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return RelayDTO.Publish.Request.Params(Topic(topic), message, ttl, tag)
        }

        override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Request.Params?) {
            value!!
            writer.beginObject()
            writer.name("topic").value(value.topic.value)
            writer.name("message").value(value.message)
            writer.name("ttl").value(value.ttl)
            writer.name("tag").value(value.tag.toLong())
            writer.endObject()
        }
    }

    companion object {
        const val SUBSCRIBE = "subscribe"
        const val UNSUBSCRIBE = "unsubscribe"
        const val SUBSCRIPTION = "subscription"
        const val REQUEST_TIMEOUT_MS = 15_000L
    }
}
