package one.mixin.android.tip

import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubTip
import one.mixin.android.tip.exception.TipCounterNotSyncedException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseJobInjector
import unnamed.FailedSignersInfo
import unnamed.RxBus
import unnamed.TipHelper
import unnamed.TipSigner

/**
 * The TIP helper the application's graph hands the jobs checks the signer nodes of its configuration
 * (ValueFactory2's) for the account's watcher (from its TIP identity) against its TIP counter,
 * through the signer nodes of the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TipCounterTest : BackendTest() {
    @Test
    fun theSignersBehindTheAccountsCounterArePublishedAndTheCheckFails() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val tip = component.tipHelperProvider.get() as TipHelper
        val signers = tip.tipConfig.signers.map { it as TipSigner }
        BackendTest.signInAndStore(app, "+10000000091")
        // The account's watcher, from its TIP identity (tip/identity).
        val watcher = tip.watcher()
        // Every node signed once, all but the last twice.
        signers.forEach { StubTip.recordSign(it.api.substringAfterLast('/'), watcher) }
        signers.dropLast(1).forEach { StubTip.recordSign(it.api.substringAfterLast('/'), watcher) }
        val published = RxBus.listen(FailedSignersInfo::class.java).test()

        assertThrows(TipCounterNotSyncedException::class.java) { runBlocking { tip.checkCounter(2) } }
        published.assertValue(FailedSignersInfo(2, listOf(signers.last())))
    }
}
