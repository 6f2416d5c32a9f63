package one.mixin.android.api

import android.content.Context
import com.google.gson.JsonObject
import ed25519.Ed25519
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.bitcoinj.base.Base58
import one.mixin.android.api.request.AccountRequest
import one.mixin.android.api.request.VerificationRequest
import one.mixin.android.stub.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import unnamed.ContactRequest
import unnamed.TipRequest
import unnamed.TipSecretReadRequest
import unnamed.TipSecretUpdateRequest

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

        /** Signs a phone in through the app's AccountService, opening a session with a fresh key; [answered] gets the account the server answered. */
        fun signIn(phone: String, answered: (JsonObject) -> Unit = {}): SessionKey = runBlocking {
            val accounts = NetworkModule.accountService(NetworkModule.retrofit())
            val verification = accounts.verification(VerificationRequest(phone)).data!!
            val key = Ed25519.generateKey()
            val secret = Base64.getEncoder().encodeToString(key.copyOfRange(32, 64))
            val account = accounts.create(verification.id, AccountRequest(StubServer.verificationCode(phone), secret)).data!!.also(answered)
            SessionKey(account["user_id"].asString, account["session_id"].asString, key)
        }

        /** Signs [phone] in and stores its session as the app's account: [signIn], then [storeSession]. */
        fun signInAndStore(context: Context, phone: String): SessionKey = signIn(phone).also { storeSession(context, it) }

        /** Stores [session] (with [account], the account's JSON) where the app's sign-in keeps it, so the app acts as that account. */
        fun storeSession(context: Context, session: SessionKey, account: String = """{"user_id":"${session.userId}","session_id":"${session.sessionId}"}""") {
            context.getSharedPreferences(SessionKey.PREF_SESSION, 0).edit()
                .putString(SessionKey.PREF_ACCOUNT, account)
                .putString(SessionKey.PREF_PRIVATE_KEY, Base58.encode(session.privateKey)).commit()
            // The device id the sign-in keeps (VerificationFragment).
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("device_id", unnamed.ContextUtil.deviceId(context.contentResolver)).commit()
        }
    }

    @Test
    fun uploadedContactsComeBackAsUsers() = runBlocking {
        val api = NetworkModule.contactApi(NetworkModule.retrofit(signedAs(signIn("+10000000010"))))
        assertNull(api.uploadContacts(listOf(ContactRequest("+10000000001", "Alice"))).error)

        val contacts = api.getContacts()
        assertEquals(listOf("Alice"), contacts.data!!.map { it.fullName })
    }

    @Test
    fun theSigningAccountIsMeAndOtherAccountsAreUsers() = runBlocking {
        val carol = signIn("+10000000013")
        val dave = signIn("+10000000014")
        val retrofit = NetworkModule.retrofit(signedAs(carol))

        val me = NetworkModule.accountService(retrofit).fetch().data!!
        assertEquals(carol.userId to "ME", me.userId to me.relationship)
        val users = NetworkModule.userApi(retrofit)
        assertEquals(dave.userId, users.fetchUser(dave.userId).execute().body()!!.data!!.userId)
        assertEquals(404, users.fetchUser("nobody").execute().body()!!.error!!.code)
        val forged = SessionKey(carol.userId, carol.sessionId, Ed25519.generateKey())
        assertEquals(401, NetworkModule.userApi(NetworkModule.retrofit(signedAs(forged))).fetchUser(dave.userId).execute().code())
    }

    @Test
    fun theTipServiceKeepsEachAccountsEphemeralsAndSecret() = runBlocking {
        val tip = NetworkModule.tipService(NetworkModule.retrofit(signedAs(signIn("+10000000015"))))
        tip.uploadEphemerals(TipRequest("device-1", "c2VlZA=="))
        tip.uploadSecret(TipSecretUpdateRequest("c2VjcmV0", "c2ln", 1L))

        assertEquals(listOf("device-1" to "c2VlZA=="), tip.fetchEphemerals().data!!.map { it.deviceId to it.seedBase64 })
        assertEquals("c2VjcmV0", tip.fetchSecret(TipSecretReadRequest("c2ln", 2L)).data!!.seedBase64)
        assertEquals(tip.fetchIdentity().data, tip.fetchIdentity().data)
        val other = NetworkModule.tipService(NetworkModule.retrofit(signedAs(signIn("+10000000016"))))
        assertNull(other.fetchSecret(TipSecretReadRequest("c2ln", 3L)).data!!.seedBase64)
    }

    private fun signedAs(session: SessionKey) = NetworkModule.client { session }
}
