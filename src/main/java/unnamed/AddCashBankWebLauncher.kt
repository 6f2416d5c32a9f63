/*
 * Builds the add-cash-bank page URL from a looked-up app's home URI and opens it in the in-app web
 * screen, passing that app along.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.fiatmoney.CalculateFragment
import one.mixin.android.ui.web.WebActivity

class AddCashBankWebLauncher(private val fragment: CalculateFragment) {

    suspend fun launch(scope: CoroutineScope) {
        val app = fragment.viewModel.repository.findAppById("00000000-0000-0000-0000-000000000000")
        // A null app or a blank home URI falls back to the fixed host.
        val cashHost = app?.homeUri?.takeIf { it.isNotBlank() } ?: "https://cash.example"
        val url = Uri.parse(cashHost).buildUpon().appendQueryParameter("page", "add-cash-bank").build().toString()
        WebActivity.show(fragment.requireContext(), url, null, app)
    }
}
