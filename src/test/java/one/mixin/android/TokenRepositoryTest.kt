package one.mixin.android

import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.stub.server.StubPerps
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.wallet.WalletViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseJobInjector
import unnamed.OpenOrderRequest
import unnamed.PerpsOrder
import unnamed.TokenRepository

/** The singleton component's TokenRepository under WalletViewModel: the account's positions from the market API into the perps database. */
@RunWith(RobolectricTestRunner::class)
class TokenRepositoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StubServer.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubServer.stop()
    }

    @Test
    fun loadWalletStoresAndListsTheOpenPositions() {
        val app = RuntimeEnvironment.getApplication()
        val session = BackendTest.signIn("+1556" + (1000000..9999999).random())
        BackendTest.storeSession(app, session)
        val market = UUID.randomUUID().toString()
        StubPerps.setMarkPrice(market, "100")
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val repository = component.tokenRepositoryProvider.get() as TokenRepository
        val order = runBlocking { repository.marketApi.openPerpsOrder(OpenOrderRequest("usdt", market, "long", "10", 5, session.userId)) }.data() as PerpsOrder

        val open = runBlocking { WalletViewModel(repository).loadWallet() }
        assertEquals(listOf(order.positionId to "0.5"), open.filter { it.marketId == market }.map { it.positionId to it.quantity })
        assertEquals(market, runBlocking { WalletViewModel(repository).loadTransfer(order.positionId) }?.marketId)
    }
}
