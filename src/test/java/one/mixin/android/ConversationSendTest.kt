/*
 * Drives the chat screen under Robolectric against the stub backend. Each test signs in a sender
 * whose session is stored in the app and a second account that only listens on its own websocket,
 * then opens ConversationActivity for a fresh conversation id and types and sends through the chat
 * field. What the listener receives is read from the pushed JSON (base64 text in "data", the
 * category and the message id) and compared with what the adapter and the databases hold. Several
 * tests hold the job queue with stop(), wait for its count and then start() it, so the sends are
 * queued first and run together. Backend failures are switched on through StubServer flags or the
 * websocket URL system property, and switched back before delivery is awaited.
 */
package one.mixin.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.di.AppModule
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.job.JobNetworkUtil
import one.mixin.android.job.MixinJobManager
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseJobInjector
import unnamed.ChatWebSocket
import unnamed.FtsHelper

/** The chat screen: a typed text is stored (and indexed for message search), listed, and sent by the job queue to the recipient; texts typed in quick succession, queued together, arrive in the order typed, an image picked between them too; a text sent while the backend is down arrives once it is back. */
@RunWith(RobolectricTestRunner::class)
class ConversationSendTest : BackendPerTest() {
    @Test
    fun aTypedTextIsStoredListedAndDeliveredToTheRecipient() {
        val app = RuntimeEnvironment.getApplication()
        // signInAndStore puts alice's session into the app so the screen sends as her; signIn
        // gives bob a session only, used here to sign his own websocket.
        val alice = BackendTest.signInAndStore(app, "+10000000030")
        val bobSession = BackendTest.signIn("+10000000031")
        val conversationId = UUID.randomUUID().toString()
        Screens.online(app)
        // Counted down by bob's first push; the await below fails the test if nothing arrives
        // within 15 seconds.
        val received = CountDownLatch(1)
        // Written on the socket's callback thread and read after the latch's await, which orders
        // the read after the write.
        var delivered: BlazeMessage? = null
        // The header is a lambda, so the token is built when the socket asks for it rather than
        // once here.
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        // Waiting for the connection first keeps a push sent before bob listens from being missed.
        Screens.waitFor { bob.connected }

        // Bob's id as recipient with a random conversation id opens a 1:1 chat that has no
        // messages yet.
        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId, bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        fragment.binding.chatControl.chatEt.setText("hello bob")
        fragment.binding.chatControl.chatSendIb.performClick()

        assertTrue(received.await(15, TimeUnit.SECONDS))
        // The pushed data is a JSON object whose "data" field holds the text in base64 without
        // line breaks, so decoding with NO_WRAP gives back "hello bob".
        val data = delivered!!.data!!.asJsonObject
        // Sender and category are compared as one pair, so a failure shows both values at once.
        assertEquals(alice.userId to "PLAIN_TEXT", data["user_id"].asString to data["category"].asString)
        assertEquals("hello bob", String(Base64.decode(data["data"].asString, Base64.NO_WRAP)))
        // The item may be listed before the backend answers; waiting until the only item is SENT
        // also checks that nothing else was listed.
        Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "SENT" }
        val stored = fragment.messageAdapter.items.single()
        // Once the backend has it, the stored message is SENT.
        assertEquals(listOf(conversationId, alice.userId, "hello bob", "SENT"), listOf(stored.conversationId, stored.userId, stored.content, stored.status))
        // The id the backend pushed to bob is the stored message's own id.
        assertEquals(data["message_id"].asString, stored.id)
        // It is indexed for message search.
        assertEquals(listOf(stored.id), Executors.newSingleThreadExecutor().submit<List<String>> { FtsHelper.search(FtsDatabase.getDatabase(app), "bob", conversationId, 10) }.get())
        // Closing bob's socket keeps it from outliving the test.
        bob.disconnect()
    }

    @Test
    fun textsTypedInQuickSuccessionReachTheRecipientInTheOrderTyped() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000032")
        val bobSession = BackendTest.signIn("+10000000033")
        Screens.online(app)
        // Synchronized because the socket's callback appends while the test thread reads the size.
        val delivered = Collections.synchronizedList(mutableListOf<String>())
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // Pushes without a "data" field in their data are skipped, so only decoded texts are
        // appended, in arrival order.
        bob.onReceive = { m -> m.data?.asJsonObject?.get("data")?.let { delivered += String(Base64.decode(it.asString, Base64.NO_WRAP)) } }
        bob.connect()
        Screens.waitFor { bob.connected }
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // Typed quickly while the queue is held (e.g. offline): stored and queued in order, then sent together once it runs.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // count() runs on another thread and is awaited with get(), so the test thread never runs
        // the query itself.
        fun queued() = Executors.newSingleThreadExecutor().submit<Int> { jobs.count() }.get()
        // Stopped before typing, so no send runs until all the texts are queued.
        jobs.stop()
        // Eight texts, "text 0" to "text 7".
        val texts = List(8) { "text $it" }
        for (text in texts) {
            fragment.binding.chatControl.chatEt.setText(text)
            fragment.binding.chatControl.chatSendIb.performClick()
        }
        // All eight jobs must be waiting before start(); otherwise early texts could be sent alone
        // and the batch would not be covered.
        Screens.waitFor { queued() == texts.size }
        jobs.start()
        Screens.waitFor { delivered.size == texts.size }
        // Compares as lists, so the order of arrival must match the order typed.
        assertEquals(texts, delivered.toList())
        bob.disconnect()
    }

    @Test
    fun anImagePickedBetweenTextsReachesTheRecipientBetweenThem() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000006001")
        val bobSession = BackendTest.signIn("+10000006002")
        Screens.online(app)
        val delivered = Collections.synchronizedList(mutableListOf<String>())
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // Records the category of every push, in arrival order.
        bob.onReceive = { m -> m.data?.asJsonObject?.get("category")?.let { delivered += it.asString } }
        bob.connect()
        Screens.waitFor { bob.connected }
        val chat = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        fun queued() = Executors.newSingleThreadExecutor().submit<Int> { jobs.count() }.get()
        val picked = File(app.cacheDir, "picked.png")
        // A 40 by 30 ARGB bitmap written as PNG at quality 100 gives the picker a real image file
        // to hand back.
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Queued while the queue is held (e.g. offline): a text, a picked image and a text, sent in that order once it runs.
        jobs.stop()
        // After each step the test waits for the queue count to reach i + 1 (1, then 2, then 3),
        // so the three jobs are queued in the listed order.
        listOf("text", "image", "text").forEachIndexed { i, kind ->
            if (kind == "image") {
                // The image button starts a picker for a result, which Robolectric records instead
                // of running.
                fragment.binding.chatControl.chatImgIv.performClick()
                // Feeds the picker's answer back to the chat: the intent it started for result,
                // RESULT_OK, and a file URI pointing at the PNG.
                shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            } else {
                fragment.binding.chatControl.chatEt.setText("a text")
                fragment.binding.chatControl.chatSendIb.performClick()
            }
            Screens.waitFor { queued() == i + 1 }
        }
        jobs.start()
        Screens.waitFor { delivered.size == 3 }
        // Categories, not contents, are compared: text, image, text.
        assertEquals(listOf("PLAIN_TEXT", "PLAIN_IMAGE", "PLAIN_TEXT"), delivered.toList())
        bob.disconnect()
    }

    @Test
    fun aTextSentWhileTheBackendIsDownIsDeliveredOnceItIsBack() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000034")
        val bobSession = BackendTest.signIn("+10000000035")
        Screens.online(app)
        val received = CountDownLatch(1)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // Only a PLAIN_TEXT push counts the latch down, so other pushes do not end the wait early.
        bob.onReceive = { if (it.data?.asJsonObject?.get("category")?.asString == "PLAIN_TEXT") received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // The backend is down for a while: the send (first the chat's creation) gets no answer and is tried again later.
        StubServer.down = true
        fragment.binding.chatControl.chatEt.setText("are you there")
        fragment.binding.chatControl.chatSendIb.performClick()
        // Three seconds of down time let the first attempt go unanswered before the flag is
        // cleared; the await below then allows 15 seconds for a later try.
        Thread.sleep(3000)
        StubServer.down = false
        assertTrue(received.await(15, TimeUnit.SECONDS))
        // The stored message also has to reach SENT once the retry is answered.
        Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "SENT" }
        bob.disconnect()
    }

    /** A text queued while offline, the process ending before the queue sends it: the next process's queue sends it (the send job was lost with the process). */
    @Test
    fun aTextQueuedAsTheProcessEndsIsDeliveredByTheNextOne() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000006007")
        val bobSession = BackendTest.signIn("+10000006008")
        Screens.online(app)
        val received = CountDownLatch(1)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { if (it.data?.asJsonObject?.get("category")?.asString == "PLAIN_TEXT") received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // The queue is held, so the send job stays queued instead of running.
        jobs.stop()
        fragment.binding.chatControl.chatEt.setText("see you later")
        fragment.binding.chatControl.chatSendIb.performClick()
        // Exactly one job, the text's send, must be queued before the new manager is built.
        Screens.waitFor { Executors.newSingleThreadExecutor().submit<Int> { jobs.count() }.get() == 1 }
        // The next process's queue, made by the app's own provider.
        AppModule.provideJobManager(app, JobNetworkUtil(app))
        assertTrue(received.await(15, TimeUnit.SECONDS))
        bob.disconnect()
    }

    @Test
    fun aFieldOfOnlyAFullWidthSpaceSendsNothing() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000005540")
        val bobSession = BackendTest.signIn("+10000005541")
        Screens.online(app)
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // A CJK keyboard's space key types U+3000: blank, as the ASCII spaces the field already refuses.
        for (text in listOf("\u3000", "hi")) {
            fragment.binding.chatControl.chatEt.setText(text)
            fragment.binding.chatControl.chatSendIb.performClick()
        }
        // Waiting for "hi" gives the earlier click time to have stored anything it was going to
        // store.
        Screens.waitFor { fragment.messageAdapter.items.any { it.content == "hi" } }
        // The whole list must be just "hi": the blank field stored and listed nothing.
        assertEquals(listOf("hi"), fragment.messageAdapter.items.map { it.content })
    }

    @Test
    fun aSendTheWebsocketLeavesUnansweredIsTriedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000036")
        val bobSession = BackendTest.signIn("+10000000037")
        Screens.online(app)
        val received = CountDownLatch(1)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { if (it.data?.asJsonObject?.get("category")?.asString == "PLAIN_TEXT") received.countDown() }
        bob.connect()
        Screens.waitFor { bob.connected }
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // The message websocket can't be reached for a while (the API can): the send gets no answer and is tried again later.
        System.setProperty("mixin.ws.url", "ws://127.0.0.1:1/")
        // Closing alice's connections on the stub makes the app connect again, now to the
        // unreachable URL.
        StubServer.closeConnections(alice.userId)
        fragment.binding.chatControl.chatEt.setText("still there")
        fragment.binding.chatControl.chatSendIb.performClick()
        // Six seconds without a reachable socket, so the first send gets no answer.
        Thread.sleep(6000)
        // The stub's own websocket URL is restored, so the next try can connect.
        System.setProperty("mixin.ws.url", StubServer.webSocketUrl())
        assertTrue(received.await(15, TimeUnit.SECONDS))
        Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "SENT" }
        bob.disconnect()
    }

    @Test
    fun aSendRefusedAsTooManyRequestsIsTriedAgain() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000006005")
        val bobSession = BackendTest.signIn("+10000006006")
        Screens.online(app)
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // The backend limits the account's requests: the send is refused once with 429, to be tried again later.
        StubServer.refuseMessage = 429
        fragment.binding.chatControl.chatEt.setText("slow down")
        fragment.binding.chatControl.chatSendIb.performClick()
        // runCatching swallows a waitFor timeout, so the assertion below reports both the flag and
        // the status instead of a bare timeout.
        runCatching { Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "SENT" } }
        // 0 shows the one refusal was used, and SENT that a later try went through.
        assertEquals(listOf(0, "SENT"), listOf(StubServer.refuseMessage, fragment.messageAdapter.items.single().status))
    }

    @Test
    fun aTextReadBeforeItsLostAnswerIsTriedAgainStaysRead() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000006003")
        val bobSession = BackendTest.signIn("+10000006004")
        Screens.online(app)
        // Message ids of bob's pushes; a second entry for the same text means it was pushed again.
        val pushed = Collections.synchronizedList(mutableListOf<String>())
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // Only PLAIN_TEXT pushes are recorded, by their message_id.
        bob.onReceive = { m -> m.data?.asJsonObject?.takeIf { it["category"]?.asString == "PLAIN_TEXT" }?.let { pushed += it["message_id"].asString } }
        bob.connect()
        Screens.waitFor { bob.connected }
        val activity = Screens.open(ConversationActivity.createIntent(app, UUID.randomUUID().toString(), bobSession.userId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // The backend takes the text but its answer is lost: the send is tried again seconds later.
        StubServer.dropAnswer = true
        fragment.binding.chatControl.chatEt.setText("read soon")
        fragment.binding.chatControl.chatSendIb.performClick()
        // The first push must have arrived before bob can acknowledge it.
        Screens.waitFor { pushed.size == 1 }
        // Meanwhile bob reads it, and the message service, started now, takes the READ from the status list.
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "ACKNOWLEDGE_MESSAGE_RECEIPTS", JsonParser.parseString("""{"messages":[{"message_id":"${pushed[0]}","status":"READ"}]}""")))
        // Started only after the receipt is sent; startCommand(0, 1) runs onStartCommand with
        // flags 0 and start id 1.
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        // The adapter shows READ before the retry's answer has come back.
        Screens.waitFor { fragment.messageAdapter.items.singleOrNull()?.status == "READ" }
        // The retry's answer leaves it READ.
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // Two pushes and an empty queue mean the retry was sent and its answer was handled.
        Screens.waitFor { pushed.size == 2 && Executors.newSingleThreadExecutor().submit<Int> { jobs.count() }.get() == 0 }
        val db = MixinDatabase.getDatabase(app)
        // Read from the database rather than the adapter, on a worker thread, with runBlocking for
        // the suspending DAO call: the retry's answer must not have moved the status off READ.
        assertEquals("READ", Executors.newSingleThreadExecutor().submit<String?> { runBlocking { db.messageDao().findMessageById(pushed[0])?.status } }.get())
        // The service is stopped before bob disconnects, so it does not keep running after the
        // test.
        service.destroy()
        bob.disconnect()
    }
}
