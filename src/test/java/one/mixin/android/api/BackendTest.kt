package one.mixin.android.api

import com.google.gson.JsonParser
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.websocket.BlazeMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import unnamed.ChatWebSocket
import unnamed.ContactRequest

/** The app's API client and message session against the backend stand-in on this machine. */
class BackendTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
            System.setProperty("mixin.ws.url", StubServer.webSocketUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

    @Test
    fun uploadedContactsComeBackAsUsers() = runBlocking {
        val api = NetworkModule.contactApi(NetworkModule.retrofit())
        assertNull(api.uploadContacts(listOf(ContactRequest("+10000000001", "Alice"))).error)

        val contacts = api.getContacts()
        assertEquals(listOf("Alice"), contacts.data!!.map { it.fullName })
    }

    @Test
    fun aMessageSentByOneAccountReachesAnother() {
        val client = OkHttpClient()
        val received = CountDownLatch(1)
        var delivered: BlazeMessage? = null
        val bob = ChatWebSocket(client, authorization = { "Bearer bob" })
        bob.onReceive = { delivered = it; received.countDown() }
        bob.connect()
        val alice = ChatWebSocket(client, authorization = { "Bearer alice" })
        alice.connect()

        val params = JsonParser.parseString(
            """{"conversation_id":"c1","recipient_id":"bob","message_id":"m1","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        SendPlaintextJob(BlazeMessage("r1", "CREATE_MESSAGE", params), 20).apply { chatWebSocket = alice }.onRun()

        assertTrue(received.await(5, TimeUnit.SECONDS))
        assertEquals("CREATE_MESSAGE", delivered!!.action)
        assertEquals("m1", delivered!!.data!!.asJsonObject["message_id"].asString)
        alice.disconnect()
        bob.disconnect()
    }

    @Test
    fun theSigningAccountIsMeAndOtherAccountsAreUsers() = runBlocking {
        val retrofit = NetworkModule.retrofit(signedAs("carol"))
        NetworkModule.accountService(NetworkModule.retrofit(signedAs("dave"))).fetch()

        val me = NetworkModule.accountService(retrofit).fetch().data!!
        assertEquals("carol" to "ME", me.userId to me.relationship)
        val users = NetworkModule.userApi(retrofit)
        assertEquals("dave", users.fetchUser("dave").execute().body()!!.data!!.userId)
        assertEquals(404, users.fetchUser("nobody").execute().body()!!.error!!.code)
    }

    private fun signedAs(account: String) = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $account").build()) }
        .build()
}
