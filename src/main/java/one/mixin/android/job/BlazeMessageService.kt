package one.mixin.android.job

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.CallState
import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessage
import unnamed.AppLogger
import unnamed.BlazeMessageApi
import unnamed.BlazeMessageProcessor
import unnamed.BlazeServiceProvider
import unnamed.ChatWebSocket
import unnamed.CircleService
import unnamed.ConversationService
import unnamed.Session

/**
 * The message service: while an account is signed in it keeps the app's message websocket open and
 * receives what the backend pushes. On start (BlazeServiceProvider kind 4, posted to its handler)
 * it lists the pending messages (LIST_PENDING_MESSAGES), which the backend pushes as CREATE_MESSAGE,
 * and lists them again whenever the socket had to be opened anew, each time after sending the queued receipts. Each CREATE_MESSAGE is handed to
 * the processor (BlazeMessageProcessor, kind 2), which stores or dispatches it and queues its
 * receipt; the service then sends the queued receipts (ACKNOWLEDGE_MESSAGE_RECEIPTS jobs) with
 * [messageService]'s acknowledgements, and catches up with the status changes of the account's
 * messages (RefreshOffsetJob); a start while running (an opened chat's) sends the queued receipts. Stopping (kind 5) closes the socket. Injected
 * (BlazeMessageService_GeneratedInjector) from the application's component.
 */
class BlazeMessageService : Hilt_BlazeMessageService() {
    lateinit var networkUtil: JobNetworkUtil

    lateinit var webSocket: ChatWebSocket

    lateinit var jobManager: MixinJobManager

    lateinit var callState: CallState

    lateinit var messageService: BlazeMessageApi

    lateinit var conversationService: ConversationService

    lateinit var circleService: CircleService

    private val gson = Gson()

    private val processor by lazy { BlazeServiceProvider(this, 2).invoke() as BlazeMessageProcessor }

    private val handler by lazy { BlazeServiceProvider(this, 3).invoke() as Handler }

    private var keepOpen: kotlinx.coroutines.Job? = null

    /** The signed-in account's database. */
    fun database(): MixinDatabase = MixinDatabase.getDatabase(this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val start = BlazeServiceProvider(this, 4)
        handler.post { start() }
        return START_STICKY
    }

    override fun onDestroy() {
        BlazeServiceProvider(this, 5).invoke()
        super.onDestroy()
    }

    fun handleStart() {
        if (Session.getAccountId() == null) {
            stopSelf()
            return
        }
        webSocket.onReceive = { onMessage(it) }
        // Messages and receipts waiting go first: left from an earlier run, or an opened chat's READ receipts.
        processor.process { sendAcknowledgements() }
        if (keepOpen?.isActive == true) return
        // The status changes of the account's messages made while it was away.
        jobManager.addJobInBackground(RefreshOffsetJob())
        keepOpen = lifecycleScope.launch(Dispatchers.IO) {
            // The connection the pending messages were listed on (its ChatWebSocket.opens); one opened
            // since (by a job's send, say) lists them again.
            var listed = -1
            while (isActive) {
                if (listed != webSocket.opens || !webSocket.connected) {
                    // The receipts left unsent while the connection was down go first: the backend pushes again
                    // what it has no receipt of, and a message deleted meanwhile would be stored anew.
                    processor.process { sendAcknowledgements() }.join()
                    // Opens the socket if needed; the backend pushes what this device has not acknowledged (a refusal lists them again later).
                    listed = if (webSocket.sendMessage(BlazeMessage(UUID.randomUUID().toString(), LIST_PENDING_MESSAGES))?.let { it.error == null } == true) webSocket.opens else -1
                }
                delay(KEEP_OPEN_MILLIS)
            }
        }
    }

    fun handleStop() {
        keepOpen?.cancel()
        keepOpen = null
        if (::webSocket.isInitialized) {
            webSocket.onReceive = null
            webSocket.disconnect()
        }
    }

    private fun onMessage(message: BlazeMessage) {
        if (message.action != CREATE_MESSAGE) return
        val data = message.data?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        processor.receive(data)
        processor.process { sendAcknowledgements() }
    }

    /** Sends the queued receipts, oldest first; those not sent stay queued for the next time. */
    private suspend fun sendAcknowledgements() {
        val jobDao = database().jobDao()
        while (true) {
            val jobs = jobDao.findJobsByAction(BlazeMessageProcessor.ACKNOWLEDGE_MESSAGE_RECEIPTS, ACK_LIMIT)
            if (jobs.isEmpty()) return
            // A READ queued by an opened chat while the message was still being processed is older than its
            // DELIVERED: READ goes last, so the message does not end DELIVERED.
            val acks = jobs.map { gson.fromJson(it.blazeMessage, BlazeAckMessage::class.java) }.sortedBy { it.status == "READ" }
            try {
                val response = messageService.acknowledgements(acks)
                if (!response.isSuccess) {
                    AppLogger.w("acknowledgements: %s", response.errorDescription)
                    return
                }
            } catch (e: Exception) {
                // No network or no answer (IOException), or an HTTP error status.
                AppLogger.w(e, "acknowledgements")
                return
            }
            jobDao.deleteJobsByIds(jobs.map { it.jobId })
        }
    }

    companion object {
        const val LIST_PENDING_MESSAGES = "LIST_PENDING_MESSAGES"
        const val CREATE_MESSAGE = "CREATE_MESSAGE"
        private const val KEEP_OPEN_MILLIS = 5000L
        private const val ACK_LIMIT = 100

        /** The service's handler, on its main thread. */
        fun createHandler(service: BlazeMessageService): Handler = Handler(service.mainLooper)

        /** Starts the message service (a signed-in account's start). */
        fun startService(context: Context) {
            context.startService(Intent(context, BlazeMessageService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, BlazeMessageService::class.java))
        }
    }
}
