package one.mixin.android.tip

import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseJobInjector
import unnamed.SafeImportSource
import unnamed.TipHelper

/**
 * The TIP key the application's graph hands out (SafeImportSource) is made from a PIN through the
 * stand-in's signer nodes: the same PIN gives the same key, each making advances every node's counter
 * for the account's watcher, so the TIP helper's counter check passes at that count; a change from the old PIN
 * keeps the key.
 */
@RunWith(RobolectricTestRunner::class)
class TipKeyTest : BackendTest() {
    @Test
    fun theSamePinMakesTheSameKeyAndAdvancesTheNodesCounters() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val tip = component.safeImportSourceProvider.get() as SafeImportSource
        val helper = component.tipHelperProvider.get() as TipHelper
        BackendTest.signInAndStore(app, "+10000001313")
        val deviceId = UUID.randomUUID().toString()
        suspend fun create(pin: String) = suspendCoroutineUninterceptedOrReturn<Any?> {
            tip.createPriv(app, deviceId, pin, null, null, null, null, false, it)
        } as ByteArray

        val first = create("135790")
        val second = create("135790")
        assertEquals(32, first.size)
        assertArrayEquals(first, second)
        // Every node signed twice for the account's watcher.
        assertEquals(List(helper.tipConfig.signers.size) { 2 }, helper.tipNode.watch(helper.watcher()).map { it.second })
        helper.checkCounter(2)
        val other = create("246801")
        assertFalse(first.contentEquals(other))
        // A change has the old PIN's identity name the new one's: the old PIN's key stays, under the new PIN.
        suspend fun update(old: String, new: String) = suspendCoroutineUninterceptedOrReturn<Any?> {
            tip.updatePriv(app, deviceId, old, new, null, null, null, null, it)
        } as ByteArray
        assertArrayEquals(other, update("246801", "135790"))
    }
}
