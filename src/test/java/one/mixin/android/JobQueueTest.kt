package one.mixin.android

import com.google.gson.JsonParser
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.job.MyJobService
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.websocket.BlazeMessage
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWebSocket

/** The job queue the application starts: a job added to it is injected and runs once online. */
@RunWith(RobolectricTestRunner::class)
class JobQueueTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendTest.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

    @Test
    fun aMessageJobAddedToTheAppsQueueIsSentThroughItsInjectedSocket() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000020")
        Screens.online(app)
        val received = CountDownLatch(1)
        val bobSession = BackendTest.signIn("+10000000021")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { if (it.data?.asJsonObject?.get("message_id")?.asString == "m1") received.countDown() }
        bob.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))

        // The queue as the system's job scheduler service is handed it by the application.
        val jobManager = Robolectric.buildService(MyJobService::class.java).create().get().jobManager
        val params = JsonParser.parseString(
            """{"conversation_id":"c1","recipient_id":"${bobSession.userId}","message_id":"m1","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        jobManager.addJobInBackground(SendPlaintextJob(BlazeMessage("r1", "CREATE_MESSAGE", params), 20))

        assertTrue(received.await(10, TimeUnit.SECONDS))
        bob.disconnect()
    }
}
