package one.mixin.android.job

import android.util.Base64
import androidx.preference.PreferenceManager
import com.birbit.android.jobqueue.Params
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import unnamed.PreKey

/**
 * Keeps the server stocked with the account's one-time prekeys: when it holds fewer than
 * [PREKEY_MINI_NUM], a batch of [PREKEY_BATCH] new Curve25519 key pairs is made, stored in the
 * Signal store's `prekeys` (each record: the public key, then the private key) and their public
 * keys handed to the server. The next key id is kept in the default preferences. Queued at each
 * start of home.
 */
class RefreshOneTimePreKeysJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val count = keyApi.getSignalKeyCount()
        count.error?.let { throw MixinResponseException(it.code, it.description) }
        if ((count.data?.get("one_time_pre_keys_count")?.asInt ?: 0) >= PREKEY_MINI_NUM) return
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val random = SecureRandom()
        val start = prefs.getInt(PREF_NEXT_PREKEY_ID, random.nextInt(MEDIUM_MAX_VALUE - 1) + 1)
        val generator = X25519KeyPairGenerator().apply { init(X25519KeyGenerationParameters(random)) }
        val records = ArrayList<PreKey>()
        val keys = JsonArray()
        for (i in 0 until PREKEY_BATCH) {
            val id = (start + i - 1) % (MEDIUM_MAX_VALUE - 1) + 1
            val pair = generator.generateKeyPair()
            val public = (pair.public as X25519PublicKeyParameters).encoded
            val private = (pair.private as X25519PrivateKeyParameters).encoded
            records.add(PreKey(id, public + private))
            keys.add(JsonObject().apply {
                addProperty("key_id", id)
                addProperty("pub_key", Base64.encodeToString(public, Base64.NO_WRAP))
            })
        }
        signalProtocol.signalDatabase.preKeyDao().insertList(records)
        prefs.edit().putInt(PREF_NEXT_PREKEY_ID, (start + PREKEY_BATCH - 1) % (MEDIUM_MAX_VALUE - 1) + 1).apply()
        val pushed = keyApi.pushSignalKeys(JsonObject().apply { add("one_time_pre_keys", keys) })
        pushed.error?.let { throw MixinResponseException(it.code, it.description) }
    }

    companion object {
        const val GROUP = "RefreshOneTimePreKeysJob"
        const val PRIORITY_BACKGROUND = 10
        const val PREKEY_MINI_NUM = 500
        const val PREKEY_BATCH = 700
        private const val MEDIUM_MAX_VALUE = 0xFFFFFF
        private const val PREF_NEXT_PREKEY_ID = "pref_next_prekey_id"
    }
}
