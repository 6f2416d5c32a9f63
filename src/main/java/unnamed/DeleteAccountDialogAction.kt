/*
 * Runs one of two account-deletion steps chosen by action. A value of 0 launches
 * launchDeleteAccount in the fragment's lifecycle scope. Any other byte calls h1, then shows a PIN
 * bottom sheet whose verification_id argument is null.
 */
package unnamed

import android.os.Bundle

import kotlinx.coroutines.launch

internal class DeleteAccountDialogAction(
    val fragment: VerificationFragment,
    val action: Byte,
) : (androidx.fragment.app.h) -> Unit {
    override operator fun invoke(it: androidx.fragment.app.h) {
        when (action) {
            0.toByte() -> {
                LifecycleScopes.scopeOf(fragment.z()).launch {
                    fragment.launchDeleteAccount(it)
                }
            }
            else -> {
                it.h1()
                val tempList = DeleteAccountPinBottomSheetDialogFragment()
                val bundle = Bundle()
                bundle.putString("verification_id", null)
                tempList.X0(bundle)
                tempList.w1(fragment.N(), "DeleteAccountPinBottomSheetDialogFragment")
            }
        }
    }
}
