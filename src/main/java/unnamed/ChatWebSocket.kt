package unnamed

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import one.mixin.android.websocket.BlazeMessage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The message websocket session: blaze messages as gzip-compressed JSON frames. [sendMessage]
 * sends a request and waits for the answer carrying its id (the (BlazeMessage) -> BlazeMessage?
 * channel BlazeSessionHandler takes); every other frame (a push from the backend) goes to
 * [onReceive]. The URL is a setting: the system property mixin.ws.url, read when a connection
 * opens (unless a URL is given).
 */
class ChatWebSocket(
    private val client: OkHttpClient,
    private val gson: Gson = Gson(),
    private val url: String? = null,
    private val authorization: () -> String? = { null },
) {
    @Volatile
    var onReceive: ((BlazeMessage) -> Unit)? = null

    @Volatile
    private var webSocket: WebSocket? = null
    private val waiting = ConcurrentHashMap<String, Pair<CountDownLatch, Array<BlazeMessage?>>>()
    private var opened = CountDownLatch(1)

    val connected: Boolean
        get() = webSocket != null && opened.count == 0L

    /** How many connections have opened so far (a new one has not listed the pending messages yet). */
    @Volatile
    var opens = 0
        private set

    @Synchronized
    fun connect() {
        if (webSocket != null) return
        opened = CountDownLatch(1)
        val request = Request.Builder().url(url ?: System.getProperty(URL_PROPERTY, DEFAULT_URL)).apply {
            authorization()?.let { header("Authorization", it) }
        }.build()
        webSocket = client.newWebSocket(request, listener)
    }

    @Synchronized
    fun disconnect() {
        webSocket?.close(1000, "disconnect")
        webSocket = null
        failWaiting()
    }

    /** Sends a request and returns its answer, or null when the socket closes or no answer comes in time. */
    fun sendMessage(message: BlazeMessage, timeoutSeconds: Long = 5): BlazeMessage? {
        connect()
        if (!opened.await(timeoutSeconds, TimeUnit.SECONDS)) return null
        val latch = CountDownLatch(1)
        val slot = arrayOfNulls<BlazeMessage>(1)
        waiting[message.id] = latch to slot
        val sent = webSocket?.send(gzip(gson.toJson(message).toByteArray()).toByteString()) ?: false
        if (!sent || !latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
            waiting.remove(message.id)
            return null
        }
        return slot[0]
    }

    private fun deliver(text: String) {
        val message = gson.fromJson(text, BlazeMessage::class.java)
        val pending = waiting.remove(message.id)
        if (pending != null) {
            pending.second[0] = message
            pending.first.countDown()
        } else {
            onReceive?.invoke(message)
        }
    }

    private fun failWaiting() {
        waiting.values.forEach { it.first.countDown() }
        waiting.clear()
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            opens++
            opened.countDown()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            deliver(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            deliver(String(gunzip(bytes.toByteArray())))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // The backend closes: answering its close ends the connection (onClosed, or onFailure).
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            closed(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            closed(webSocket)
        }
    }

    @Synchronized
    private fun closed(socket: WebSocket) {
        // A socket already replaced (disconnect) had its requests failed then; the current one's stay.
        if (webSocket !== socket) return
        webSocket = null
        failWaiting()
    }

    companion object {
        const val URL_PROPERTY = "mixin.ws.url"
        private const val DEFAULT_URL = "wss://blaze.service.example/"

        private fun gzip(raw: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            GZIPOutputStream(out).use { it.write(raw) }
            return out.toByteArray()
        }

        private fun gunzip(raw: ByteArray): ByteArray =
            if (raw.size >= 2 && raw[0] == 0x1f.toByte() && raw[1] == 0x8b.toByte()) {
                GZIPInputStream(raw.inputStream()).use { it.readBytes() }
            } else {
                raw
            }
    }
}
