package one.mixin.android.api

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jwt.Jwt
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.bitcoinj.base.Base58
import java.security.MessageDigest
import java.util.UUID

/**
 * The session a sign-in made: the account's user id, the session id the backend gave it, and the
 * session's Ed25519 key in the Go binding's form (seed + public key, 64 bytes). The account JSON is
 * kept under "pref_name_account" and the key, Base58, under "pref_ed25519_private_key" in the
 * "pref_session" preferences (where JsSignCoroutine reads it).
 */
class SessionKey(val userId: String, val sessionId: String, val privateKey: ByteArray) {
    /**
     * The token of one request: an EdDSA JWT made by the Go `jwt` binding (iss the user, sub the
     * session), whose sig claim is the SHA-256 (hex) of method, URI (path and query) and body.
     */
    fun token(method: String, uri: String, body: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest((method + uri + body).toByteArray())
        val claims = JsonObject().apply {
            addProperty("sig", digest.joinToString("") { "%02x".format(it) })
            addProperty("jti", UUID.randomUUID().toString())
        }
        return Jwt.signToken(userId, sessionId, "", claims.toString(), privateKey)
    }

    companion object {
        const val PREF_SESSION = "pref_session"
        const val PREF_ACCOUNT = "pref_name_account"
        const val PREF_PRIVATE_KEY = "pref_ed25519_private_key"

        /** The session stored by the last sign-in, or null when none is (or it has no session). */
        fun stored(context: Context): SessionKey? {
            val prefs = context.getSharedPreferences(PREF_SESSION, 0)
            val account = prefs.getString(PREF_ACCOUNT, null)?.takeIf { it.isNotBlank() } ?: return null
            val key = prefs.getString(PREF_PRIVATE_KEY, null) ?: return null
            val json = JsonParser.parseString(account).asJsonObject
            val userId = json.get("user_id")?.takeUnless { it.isJsonNull }?.asString ?: return null
            val sessionId = json.get("session_id")?.takeUnless { it.isJsonNull }?.asString ?: return null
            return SessionKey(userId, sessionId, Base58.decode(key))
        }
    }
}

/** Signs each request with the current session's token (Authorization: Bearer); none without a session. */
class AuthInterceptor(private val session: () -> SessionKey?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = session() ?: return chain.proceed(request)
        val body = request.body?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() } ?: ""
        val uri = request.url.encodedPath + (request.url.encodedQuery?.let { "?$it" } ?: "")
        val token = key.token(request.method, uri, body)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
