package one.mixin.android

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.safe.TokenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.TokenEntity
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * The amount page, hosted on the wallet's activity as its opener (the send destination page, not
 * built yet) hands it a token: it loads the token's stored balance and accepts an amount within it,
 * refusing one above it.
 */
@RunWith(RobolectricTestRunner::class)
class InputAmountTest {
    @Test
    fun theAmountPageAcceptsAnAmountWithinTheStoredBalanceAndRefusesOneAbove() {
        val app = RuntimeEnvironment.getApplication()
        val db = MixinDatabase.getDatabase(app)
        val asset = UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            runBlocking {
                db.tokenDao().insertTokens(listOf(TokenEntity(asset, "k-$asset", "ETH", "Ether", "", "0", "0", "eth", "0", "0", 12, "k", "0", null, 18, null)))
                (db.tokensExtraDao() as TokenExtraDao).insertAll(arrayOf(TokensExtra(asset, "k-$asset", false, "2", "2026-01-01T00:00:00Z")))
            }
        }.get()
        val token = TokenItem(
            asset, "ETH", "Ether", "", "0", "0", "0", "eth", "0", "0", false, 12,
            null, "ETH", "Ethereum", null, null, null, null, null, 18, null,
        )

        val host = Screens.open(Intent(app, WalletActivity::class.java)) as FragmentActivity
        val page = InputFragment().apply { arguments = bundleOf(InputFragment.ARGS_TOKEN to token) }
        host.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        for (i in 0 until 50) {
            if (page.balance() == "2") break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("2", page.balance())

        page.inputView.setText("1.5")
        assertTrue(page.continueButton.isEnabled)
        page.inputView.setText("3")
        assertFalse(page.continueButton.isEnabled)
    }
}
