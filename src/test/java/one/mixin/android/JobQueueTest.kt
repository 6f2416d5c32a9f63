/*
 * Checks the job queue built by the app's job scheduler service, sending real messages to a second
 * signed-in user. The first two tests queue a SendPlaintextJob while the device is offline or its
 * network is blocked. Each then checks for two seconds that the message does not arrive, triggers
 * the connectivity callbacks Robolectric recorded, and waits up to fifteen seconds for it. The
 * third test adds a job that always throws and polls the shadow log until the queue's logger
 * reports that exact throwable.
 */
package one.mixin.android

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonParser
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import android.net.ConnectivityManager
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.job.MyJobService
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.ChatWebSocket

/** The job queue the application starts: a job added to it offline, or while the app's network is blocked, is injected and runs once online (unblocked). */
@RunWith(RobolectricTestRunner::class)
class JobQueueTest : BackendTest() {
    @Test
    fun aMessageQueuedOfflineIsSentOnceTheNetworkIsBack() {
        val app = RuntimeEnvironment.getApplication()
        // The sender's session is stored on the app, so the queued job sends as this account;
        // bob's session below is only signed in and is used for his own socket.
        BackendTest.signInAndStore(app, "+10000000022")
        val received = CountDownLatch(1)
        val bobSession = BackendTest.signIn("+10000000023")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        // The latch opens only for a message whose data carries message_id m2, so other traffic on
        // bob's socket cannot pass the test.
        bob.onReceive = { if (it.data?.asJsonObject?.get("message_id")?.asString == "m2") received.countDown() }
        bob.sendMessage(BlazeMessage("l2", "LIST_PENDING_MESSAGES"))
        // The queue as the system's job scheduler service is handed it by the application.
        val jobManager = Robolectric.buildService(MyJobService::class.java).create().get().jobManager
        val params = JsonParser.parseString(
            """{"conversation_id":"c2","recipient_id":"${bobSession.userId}","message_id":"m2","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        // addJobInBackground returns at once, so the job is only queued here; nothing yet proves
        // it ran.
        jobManager.addJobInBackground(SendPlaintextJob(BlazeMessage("r2", "CREATE_MESSAGE", params), 20))
        // await returns false when the two seconds run out, which is the expected result while the
        // device is offline.
        assertFalse(received.await(2, TimeUnit.SECONDS))

        // The device goes online: the system tells the callbacks registered on its default network.
        Screens.online(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Every registered callback is told the capabilities changed, with the network's current
        // capabilities; the next assertion passes only if a callback the queue registered reacts
        // to this.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!) }

        // Fifteen seconds is an upper bound; the latch returns as soon as m2 reaches bob.
        assertTrue(received.await(15, TimeUnit.SECONDS))
        bob.disconnect()
    }

    @Test
    fun aMessageQueuedWhileTheAppsNetworkIsBlockedIsSentOnceItIsUnblocked() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000024")
        val received = CountDownLatch(1)
        val bobSession = BackendTest.signIn("+10000000025")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        bob.onReceive = { if (it.data?.asJsonObject?.get("message_id")?.asString == "m3") received.countDown() }
        bob.sendMessage(BlazeMessage("l3", "LIST_PENDING_MESSAGES"))
        // The device is online first, so the only thing keeping the job back is the blocked
        // default network set just below.
        Screens.online(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // The system blocks the app's network (battery saver, doze, background data off): it answers no active network.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        // The job manager is built only after the network is marked inactive, so the queue starts
        // while the network is blocked.
        val jobManager = Robolectric.buildService(MyJobService::class.java).create().get().jobManager
        val params = JsonParser.parseString(
            """{"conversation_id":"c3","recipient_id":"${bobSession.userId}","message_id":"m3","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        // Stored in the queue while blocked (a job added later, once unblocked, would show nothing).
        Executors.newSingleThreadExecutor().submit<Unit> { jobManager.addJob(SendPlaintextJob(BlazeMessage("r3", "CREATE_MESSAGE", params), 20)) }.get()
        // The job was stored while blocked, so m2 must not arrive within these two seconds.
        assertFalse(received.await(2, TimeUnit.SECONDS))

        // Unblocked, the system tells the default network's callbacks so (the network itself never changed).
        shadowOf(connectivity).setDefaultNetworkActive(true)
        // Only the blocked status is reported, for the same network object captured before
        // blocking; no capabilities change is sent.
        shadowOf(connectivity).networkCallbacks.forEach { it.onBlockedStatusChanged(network, false) }

        assertTrue(received.await(15, TimeUnit.SECONDS))
        bob.disconnect()
    }

    @Test
    fun aFailingJobIsReportedThroughTheQueuesLogger() {
        val jobManager = Robolectric.buildService(MyJobService::class.java).create().get().jobManager
        // The exact instance is kept so the log check below can match it by identity.
        val failure = IllegalStateException("job failed")
        jobManager.addJobInBackground(
            object : Job(Params(1)) {
                override fun onAdded() {}
                override fun onRun(): Unit = throw failure
                override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
                // CANCEL means the failing job is not run again, so a single failure is what gets
                // reported.
                override fun shouldReRunOnThrowable(t: Throwable, runCount: Int, maxRunCount: Int) = RetryConstraint.CANCEL
            },
        )
        val deadline = System.currentTimeMillis() + 15_000
        // Polls the ErrorReporter tag every 50 ms until an entry holds this same throwable (===,
        // not equals) or the 15 s deadline passes.
        while (ShadowLog.getLogsForTag("ErrorReporter").none { it.throwable === failure } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Checked again after the loop, because the loop also ends on timeout.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.throwable === failure })
    }
}
