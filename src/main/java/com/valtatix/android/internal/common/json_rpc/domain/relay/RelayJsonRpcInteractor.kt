package com.valtatix.android.internal.common.json_rpc.domain.relay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.crypto.codec.ChaChaPolyCodec
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.android.internal.common.model.WCResponse
import com.valtatix.android.relay.RelayClient
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * JSON-RPC over the relay: requests and responses are sealed with their topic's key and published;
 * what the relay pushes is opened and handed on as a peer's request ([clientSyncJsonRpc]) or as a
 * peer's answer ([peerResponse]). A request id seen before on a topic is not handed on twice.
 */
class RelayJsonRpcInteractor(
    private val relay: RelayClient,
    private val codec: ChaChaPolyCodec,
    private val scope: CoroutineScope,
) {
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        Moshi.Builder().add(Any::class.java, JsonValueAdapter).build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val subscriptions = ConcurrentHashMap<String, String>()
    private val history: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    private val _clientSyncJsonRpc = MutableSharedFlow<WCRequest>(extraBufferCapacity = 64)
    private val _peerResponse = MutableSharedFlow<WCResponse>(extraBufferCapacity = 64)
    private val _internalErrors = MutableSharedFlow<Throwable>(extraBufferCapacity = 16)

    val clientSyncJsonRpc: SharedFlow<WCRequest> get() = _clientSyncJsonRpc
    val peerResponse: SharedFlow<WCResponse> get() = _peerResponse
    val internalErrors: SharedFlow<Throwable> get() = _internalErrors

    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { relay.subscriptionEvents.collect { event -> runCatching { manageSubscription(event) }.onFailure { _internalErrors.tryEmit(it) } } }
        // The relay forgets a socket's subscriptions when it drops it: a socket opened again subscribes to the topics again
        // (a socket dropping while they are subscribed anew stops them, and the next one subscribes them all).
        scope.launch { relay.connectionState.collectLatest { open -> if (open) subscriptions.keys.forEach { topic -> runCatching { subscriptions[topic] = relay.subscribe(topic) }.onFailure { currentCoroutineContext().ensureActive(); _internalErrors.tryEmit(it) } } } }
    }

    suspend fun subscribe(topic: Topic) {
        if (subscriptions.containsKey(topic.value)) return
        subscriptions[topic.value] = relay.subscribe(topic.value)
    }

    suspend fun unsubscribe(topic: Topic) {
        val id = subscriptions.remove(topic.value) ?: return
        relay.unsubscribe(topic.value, id)
    }

    /** Publishes a request on [topic]; returns its id. */
    suspend fun publishJsonRpcRequest(topic: Topic, method: String, params: Map<String, Any?>, tag: Int, ttl: Long = DEFAULT_TTL, id: Long = RelayDTO.generateId()): Long {
        val json = mapAdapter.toJson(mapOf("id" to id, "jsonrpc" to RelayDTO.JSONRPC_VERSION, "method" to method, "params" to params))
        history.add("${topic.value}:$id")
        publish(topic, json, ttl, tag)
        return id
    }

    /** With [senderPublicKey] the answer goes in a type-1 envelope that names it (the peer has no key of [topic] yet). */
    suspend fun publishJsonRpcResponse(topic: Topic, response: JsonRpcResponse, tag: Int, ttl: Long = DEFAULT_TTL, senderPublicKey: String? = null) {
        val body: Map<String, Any?> = when (response) {
            is JsonRpcResponse.JsonRpcResult -> mapOf("id" to response.id, "jsonrpc" to response.jsonrpc, "result" to response.result)
            is JsonRpcResponse.JsonRpcError ->
                mapOf("id" to response.id, "jsonrpc" to response.jsonrpc, "error" to mapOf("code" to response.error.code, "message" to response.error.message))
        }
        publish(topic, mapAdapter.toJson(body), ttl, tag, senderPublicKey)
    }

    suspend fun respondWithParams(request: WCRequest, result: Any?, tag: Int) =
        publishJsonRpcResponse(request.topic, JsonRpcResponse.JsonRpcResult(request.id, result), tag)

    suspend fun respondWithError(request: WCRequest, error: JsonRpcResponse.Error, tag: Int) =
        publishJsonRpcResponse(request.topic, JsonRpcResponse.JsonRpcError(request.id, error), tag)

    private suspend fun publish(topic: Topic, json: String, ttl: Long, tag: Int, senderPublicKey: String? = null) {
        if (!relay.publish(topic.value, codec.encrypt(topic, json, senderPublicKey), ttl, tag)) throw IllegalStateException("Relay refused the message on ${topic.value}")
    }

    private fun manageSubscription(event: RelayClient.SubscriptionEvent) {
        val json = mapAdapter.fromJson(codec.decrypt(event.topic, event.message)) ?: return
        val id = (json["id"] as Number).toLong()
        val method = json["method"] as String?
        if (method != null) {
            if (!history.add("${event.topic.value}:$id")) return
            @Suppress("UNCHECKED_CAST")
            _clientSyncJsonRpc.tryEmit(WCRequest(event.topic, id, method, json["params"] as Map<String, Any?>? ?: emptyMap(), event.message, event.publishedAt))
        } else {
            @Suppress("UNCHECKED_CAST")
            _peerResponse.tryEmit(WCResponse(event.topic, id, json["result"], json["error"] as Map<String, Any?>?))
        }
    }

    /** Opens a message sealed on [topic] that came by push: its JSON-RPC body. */
    fun decryptJsonRpc(topic: Topic, message: String): Map<String, Any?> =
        mapAdapter.fromJson(codec.decrypt(topic, message)) ?: throw IllegalArgumentException("Empty message on ${topic.value}")

    /** An envelope that came by link instead of the relay is handed on as if the relay had pushed it. */
    fun dispatchEnvelope(topic: Topic, message: String) = manageSubscription(RelayClient.SubscriptionEvent(topic, message, System.currentTimeMillis() / 1000, 0))

    /** JSON text of any params value, for handing a request's params on as they came. */
    fun toJson(value: Any?): String = JsonValueAdapter.serializeNulls().toJson(value)

    /** A JSON value as [toJson] writes it back as it came. */
    fun fromJson(json: String): Any? = JsonValueAdapter.fromJson(json)

    /** Reads JSON values keeping a whole number whole (a Long): as a Double it would be written back as 1.0 or 2.1E7. */
    private object JsonValueAdapter : JsonAdapter<Any>() {
        private val plain = Moshi.Builder().build().adapter(Any::class.java)

        override fun fromJson(reader: JsonReader): Any? = when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().also { reader.beginObject(); while (reader.hasNext()) it[reader.nextName()] = fromJson(reader); reader.endObject() }
            JsonReader.Token.BEGIN_ARRAY -> ArrayList<Any?>().also { reader.beginArray(); while (reader.hasNext()) it.add(fromJson(reader)); reader.endArray() }
            JsonReader.Token.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
            else -> reader.readJsonValue()
        }

        override fun toJson(writer: JsonWriter, value: Any?) = plain.toJson(writer, value)
    }

    companion object {
        const val DEFAULT_TTL = 300L
    }
}
