package unnamed

import androidx.lifecycle.ViewModel
import android.util.Base64
import one.mixin.android.vo.User

/** The PIN sheets' view model: its [repository] checks a PIN with the backend. */
class PinViewModel(val repository: PinRepository) : ViewModel()

/** The PIN check of the account's API ([AccountService.verifyPin]). */
class PinRepository(private val accountService: AccountService) {
    /** Asks the backend whether [pin] is the account's PIN; a refused PIN comes back as the response's error. */
    suspend fun verifyPin(pin: String): ApiResponse<User> =
        accountService.verifyPin(PinBody(Base64.encodeToString(pin.toByteArray(), Base64.NO_WRAP)))
}
