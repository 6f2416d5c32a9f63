package com.valtatix.android.relay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.data.adapter.FlowStreamAdapter
import com.valtatix.foundation.network.model.RelayDTO
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient

/**
 * The SDK's connection to the relay: one websocket (Scarlet on OkHttp, its streams as flows through
 * FlowStreamAdapter) speaking JSON-RPC. It subscribes to topics,
 * publishes sealed messages on them (RelayDTO.Publish.Request through its generated adapter), acknowledges
 * each message the relay pushes to a subscription and hands it on as [subscriptionEvents].
 */
class RelayClient(
    private val scope: CoroutineScope,
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build(),
) {
    /** The relay socket as Scarlet serves it: frames sent, frames and connection events received. */
    interface RelayService {
        @Send
        fun send(message: String): Boolean

        @Receive
        fun observeText(): Flow<String>

        @Receive
        fun observeWebSocketEvent(): Flow<WebSocket.Event>
    }

    /** A message the relay pushed on a subscribed topic. */
    data class SubscriptionEvent(val topic: Topic, val message: String, val publishedAt: Long, val tag: Int)

    private val moshi: Moshi = Moshi.Builder().add(RelayDTO.Publish.Request.Params::class.java, PublishParamsAdapter).build()
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val publishAdapter: JsonAdapter<RelayDTO.Publish.Request> = moshi.adapter(RelayDTO.Publish.Request::class.java)
    private val pending = ConcurrentHashMap<Long, CompletableDeferred<Any?>>()
    private var service: RelayService? = null
    /** The collectors of the current connection's socket, cancelled with it. */
    private var collectors: Job? = null
    private val _connectionState = MutableStateFlow(false)
    private val _subscriptionEvents = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = 256)
    private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 16)

    val connectionState: StateFlow<Boolean> get() = _connectionState
    val subscriptionEvents: SharedFlow<SubscriptionEvent> get() = _subscriptionEvents
    val errors: SharedFlow<Throwable> get() = _errors

    fun connect(serverUrl: String) {
        // A new connection replaces the last one, whose socket no longer sets the connection state.
        disconnect()
        val lifecycle = LifecycleRegistry(0L)
        val service = Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(serverUrl))
            .addStreamAdapterFactory(FlowStreamAdapter.Factory())
            .lifecycle(lifecycle)
            .build()
            .create(RelayService::class.java)
        this.service = service
        val collectors = Job(scope.coroutineContext[Job]).also { this.collectors = it }
        // The socket is stopped once the collectors have ended their streams' subscriptions: Scarlet queues each event
        // for each stream on the thread it comes on, and a stop on the caller's thread while the socket's thread queues
        // a frame breaks those single-producer queues (a collector's cancel then spins for good clearing one).
        collectors.invokeOnCompletion { lifecycle.onNext(Lifecycle.State.Stopped.AndAborted) }
        scope.launch(collectors, start = CoroutineStart.UNDISPATCHED) {
            service.observeWebSocketEvent().collect { event ->
                if (this@RelayClient.service !== service) return@collect
                when (event) {
                    is WebSocket.Event.OnConnectionOpened<*> -> _connectionState.value = true
                    is WebSocket.Event.OnConnectionClosed -> _connectionState.value = false
                    is WebSocket.Event.OnConnectionFailed -> {
                        _connectionState.value = false
                        _errors.tryEmit(event.throwable)
                    }
                    else -> Unit
                }
            }
        }
        scope.launch(collectors, start = CoroutineStart.UNDISPATCHED) { service.observeText().collect { handle(service, it) } }
        // Scarlet's OkHttp socket connects while it subscribes to the socket's events, so a socket that opens
        // before that subscription ends has its open event lost and never counts as open: connect again. Scarlet's
        // own reconnects after the socket drops open their sockets the same way, so each is watched too.
        scope.launch(collectors) { while (withTimeoutOrNull(OPEN_TIMEOUT_MS) { _connectionState.first { it } } != null) _connectionState.first { !it }; connect(serverUrl) }
        lifecycle.onNext(Lifecycle.State.Started)
    }

    fun disconnect() {
        collectors?.cancel()
        collectors = null
        service = null
        _connectionState.value = false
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
        service ?: throw IllegalStateException("Relay not connected")
        val answer = CompletableDeferred<Any?>()
        pending[id] = answer
        try {
            return withTimeout(REQUEST_TIMEOUT_MS) {
                // Scarlet refuses a frame until its connection is open, which it reports only after
                // the open event: wait for the open socket and try again, on the connection then current (a reconnect replaces it).
                while (this@RelayClient.service?.send(json) != true) {
                    _connectionState.first { it }
                    delay(SEND_RETRY_MS)
                }
                answer.await()
            }
        } finally {
            pending.remove(id)
        }
    }

    private fun handle(service: RelayService, text: String) {
        val json = mapAdapter.fromJson(text) ?: return
        val id = (json["id"] as Number).toLong()
        if (json["method"] == SUBSCRIPTION) {
            @Suppress("UNCHECKED_CAST")
            val data = (json["params"] as Map<String, Any?>)["data"] as Map<String, Any?>
            service.send(mapAdapter.toJson(mapOf("id" to id, "jsonrpc" to RelayDTO.JSONRPC_VERSION, "result" to true)))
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
        const val SEND_RETRY_MS = 20L
        const val OPEN_TIMEOUT_MS = 5_000L
    }
}
