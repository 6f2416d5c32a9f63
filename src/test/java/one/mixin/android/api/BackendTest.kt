package one.mixin.android.api

import android.content.Context
import com.google.gson.JsonObject
import ed25519.Ed25519
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.bitcoinj.base.Base58
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import one.mixin.android.api.request.AccountRequest
import one.mixin.android.api.request.VerificationRequest
import one.mixin.android.stub.server.StubServer

/**
 * The backend stand-in on this machine for the tests, and signing accounts in through the app's AccountService.
 * A test class extending it has the stand-in started before its tests and stopped after them.
 */
open class BackendTest {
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
}

/** A test class extending it has the backend stand-in started afresh before each of its tests and stopped after it. */
open class BackendPerTest {
    @Before
    fun startBackend() = BackendTest.startBackend()

    @After
    fun stopBackend() = StubServer.stop()
}
