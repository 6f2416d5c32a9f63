/*
 * Holds login, user and error state for a login flow; submitLogin resets them, sets a preference
 * flag and launches submitLoginFlow from y4l.a(this).
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch

class TipFlowViewModel(
    val tipFlowInteractor: TipFlowInteractor,
) : v4l() {
    val loginState: ykc<LoginState> = ykc(LoginState.Initial)
    val userState: ykc<UserState> = ykc(TipSource)
    val errorMessage: ykc<String> = ykc("")

    fun submitLogin(context: Context, mnemonics: String, reset: Boolean) {
        loginState.p(LoginState.Initial)
        // A previous ConnectedUser is kept only when reset is true; every other case starts from
        // TipSource.
        val source: UserState = if (reset) {
            val previousState = userState.e()
            if (previousState is ConnectedUser) previousState else TipSource
        } else {
            TipSource
        }
        userState.p(source)

        PreferenceStore.getPreferences(context).edit().putBoolean("pref_login_or_sign_up", true).apply()
        errorMessage.p("")

        y4l.a(this).launch {
            submitLoginFlow(context, source, mnemonics, this@TipFlowViewModel)
        }
    }

}
