package unnamed

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The device's TIP ephemeral seed (32 bytes): kept in the app's preferences; on a device that has none,
 * the one this device id stored with the TIP service (tip/ephemerals) is read back, else a new one is
 * made and uploaded (UpdateEphemeralSeedCoroutine).
 */
class EphemeralSeedStore(val tipService: TipService) {
    suspend fun getEphemeralSeed(context: Context, deviceId: String): ByteArray {
        val prefs = PreferenceStore.defaultSharedPreferences(context)
        prefs.getString(PREF_EPHEMERAL_SEED, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val stored = tipService.fetchEphemerals().data?.firstOrNull { it.deviceId == deviceId }?.seedBase64
        val seed = if (stored != null) {
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            ByteArray(32).also { SecureRandom().nextBytes(it) }
                .also { UpdateEphemeralSeedCoroutine(this, deviceId, Base64.encodeToString(it, Base64.NO_WRAP)) }
        }
        prefs.edit().putString(PREF_EPHEMERAL_SEED, Base64.encodeToString(seed, Base64.NO_WRAP)).apply()
        return seed
    }

    private companion object {
        const val PREF_EPHEMERAL_SEED = "tip_ephemeral_seed"
    }
}
