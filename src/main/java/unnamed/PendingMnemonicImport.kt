package unnamed

import android.content.Context
import java.util.Arrays

/**
 * Holds a mnemonic waiting to be imported in memory, together with a flag in
 * SharedPreferences that marks the import as pending.
 *
 * The bytes are zeroed with [Arrays.fill] when the import is cleared.
 */
object PendingMnemonicImport {

    private const val PREF_PENDING_IMPORT = "pref_pending_mnemonic_import"

    private var mnemonicBytes: ByteArray? = null
    private val lock = Any()

    /** Returns a defensive copy of the mnemonic, or null if none was set. */
    fun getPendingMnemonic(): ByteArray? = synchronized(lock) {
        mnemonicBytes?.let { Arrays.copyOf(it, it.size) }
    }

    fun hasPendingImport(context: Context): Boolean {
        return context.defaultSharedPreferences.getBoolean(
            PREF_PENDING_IMPORT,
            false,
        ) == true
    }

    /**
     * Zeroes the in-memory bytes, removes the stored entry and clears the
     * SharedPreferences flag.
     */
    fun clearPendingImport(context: Context) {
        synchronized(lock) {
            // Zeroed before the reference is dropped, because once it is null the array can't be
            // wiped.
            if (mnemonicBytes != null) {
                val bytes = mnemonicBytes!!
                Arrays.fill(bytes, 0, bytes.size, 0.toByte())
            }
            mnemonicBytes = null
        }
        // Storage and preferences are updated outside the lock. commit() writes synchronously, so
        // the flag is gone when this returns.
        StorageUtils.remove(context, "pending_import_mnemonic")
        context.defaultSharedPreferences.edit().remove(PREF_PENDING_IMPORT).commit()
    }

    /**
     * Removes the stored entry and sets the SharedPreferences flag that marks
     * the import as pending.
     */
    fun markPendingImport(context: Context) {
        // The stored entry is removed before the flag is set.
        StorageUtils.remove(context, "pending_import_mnemonic")
        context.defaultSharedPreferences.edit().putBoolean(PREF_PENDING_IMPORT, true).commit()
    }
}
