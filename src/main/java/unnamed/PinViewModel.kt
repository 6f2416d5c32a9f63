package unnamed

import androidx.lifecycle.ViewModel
import android.util.Base64
import kotlinx.coroutines.Deferred
import one.mixin.android.vo.User

/** The PIN sheets' view model: its [repository] checks a PIN with the backend. */
class PinViewModel(val repository: PinRepository) : ViewModel() {
    /** The transfer sheet's transfer being posted after the PIN, kept over a recreation of the sheet. */
    var post: Deferred<ApiResponse<*>>? = null

    /** The transfer sheet's PIN check running and its PIN, kept over a recreation of the sheet (the restored sheet goes on with it). */
    var check: Pair<Deferred<ApiResponse<*>>, String>? = null
}

/** The PIN check of the account's API ([AccountService.verifyPin]). */
class PinRepository(private val accountService: AccountService) {
    /** Asks the backend whether [pin] is the account's PIN; a refused PIN comes back as the response's error. */
    suspend fun verifyPin(pin: String): ApiResponse<User> =
        accountService.verifyPin(PinBody(encodePin(pin)))

    companion object {
        /**
         * The PIN as the account calls carry it (pin_base64): base64 of the PIN itself, since the key
         * the real service encrypts it with is not in the tree.
         */
        fun encodePin(pin: String): String = Base64.encodeToString(pin.toByteArray(), Base64.NO_WRAP)
    }
}
