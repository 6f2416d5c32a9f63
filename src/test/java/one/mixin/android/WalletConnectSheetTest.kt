package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.toHex
import com.valtatix.android.internal.common.model.Pairing
import com.valtatix.sign.engine.domain.SignEngine
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.engine.use_case.calls.ProposeSessionUseCase
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import one.mixin.android.stub.relay.RelayServer
import one.mixin.android.tip.wc.WalletConnectHolder
import one.mixin.android.tip.wc.WalletConnectEvent
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.wc.WalletConnectActivity
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment
import one.mixin.android.ui.url.UrlInterpreterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A `wc:` link opened from outside is paired by home (the application initializes WalletKit on the relay setting); the dApp's proposal shows the connect sheet, whose reject answers the dApp. */
@RunWith(RobolectricTestRunner::class)
class WalletConnectSheetTest : RelayTest() {
    /** The dApp of [url] proposes on a fresh pairing, as WalletKitPairingTest's engine dApp does; home, opened with its link, opens the connect screen for the proposal (its intent). */
    private suspend fun propose(
        name: String,
        url: String,
        events: Channel<EngineDO> = Channel(Channel.UNLIMITED),
        required: Map<String, Any?> = mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>())),
        optional: Map<String, Any?> = emptyMap(),
    ): Triple<CoreProtocol, Pairing, Intent> {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData(name, "", url, emptyList()), RelayServer.url()) {}
        val engine = SignEngine(dapp.jsonRpcInteractor, dapp.keyManagementRepository, SessionStorageRepository(), dapp.selfMetaData, dapp.scope).apply { setup() }
        dapp.scope.launch(start = CoroutineStart.UNDISPATCHED) { engine.engineEvent.collect { events.send(it) } }
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        val pairing = Pairing.fromUri("wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")
        dapp.jsonRpcInteractor.subscribe(pairing.topic)
        val proposed = CompletableDeferred<Unit>()
        engine.proposeSessionUseCase.proposeSession(required, optional, pairing, { proposed.complete(Unit) }) { throw it }
        withTimeout(15_000) { proposed.await() }

        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit()
        val link = Robolectric.buildActivity(UrlInterpreterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(pairing.uri))).setup().get()
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        var opened: Intent? = null
        // The wallet engines of earlier tests' applications (WalletKit is static) hand each proposal on too: this dApp's screen is taken.
        Screens.waitFor {
            opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { (it.getSerializableExtra("args_wc_event") as? WalletConnectEvent)?.topic?.let { t -> WalletConnectHolder.getSessionProposal(t)?.url } == url }
            opened != null
        }
        return Triple(dapp, pairing, opened!!)
    }

    @Test
    fun aPairedDappsProposalShowsTheSheetAndItsRejectReachesTheDapp() = runBlocking {
        val events = Channel<EngineDO>(Channel.UNLIMITED)
        val (dapp, pairing, opened) = propose("Sheet dApp", "https://sheet.example", events)
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment") as WalletConnectBottomSheetDialogFragment
        val views = viewsOf(sheet.requireView())
        assertTrue(views.filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("Sheet dApp", "https://sheet.example", "eip155:1")))

        views.filterIsInstance<Button>().single().performClick()
        val rejected = withTimeout(15_000) { var event = events.receive(); while (event !is EngineDO.SessionRejected) event = events.receive(); event }
        assertEquals(pairing.topic.value, rejected.pairingTopic)
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
        dapp.relayClient.disconnect()
    }

    /** The connect screen is see-through: the sheet opens over home, as its openers' still transition expects (it stood over a blank window). */
    @Test
    fun theSheetOpensOverHome() = runBlocking {
        val (dapp, _, opened) = propose("Over dApp", "https://over.example")
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup().get()
        assertTrue(screen.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false))
        dapp.relayClient.disconnect()
    }

    /** A namespace keyed by its chain (CAIP-2 'eip155:137', no "chains" list, as the standard allows) asks for that chain: the sheet lists it beside the others. */
    @Test
    fun aChainKeyedNamespaceShowsItsChain() = runBlocking {
        val required = mapOf(
            "eip155:137" to mapOf("methods" to listOf("personal_sign"), "events" to emptyList<String>()),
            "eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>()),
        )
        val (dapp, _, opened) = propose("Keyed dApp", "https://keyed.example", required = required)
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment") as WalletConnectBottomSheetDialogFragment
        val texts = viewsOf(sheet.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "eip155:137, eip155:1" in texts)
        dapp.relayClient.disconnect()
    }

    /** A dApp asking for its chains as optional only (no required namespace, as current dApp kits propose) asks for them still: the sheet lists them (its chains line was blank). */
    @Test
    fun aProposalsOptionalChainsAreShown() = runBlocking {
        val optional = mapOf("eip155" to mapOf("chains" to listOf("eip155:1", "eip155:10"), "methods" to listOf("personal_sign"), "events" to emptyList<String>()))
        val (dapp, _, opened) = propose("Optional dApp", "https://optional.example", required = emptyMap(), optional = optional)
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment") as WalletConnectBottomSheetDialogFragment
        val texts = viewsOf(sheet.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "eip155:1, eip155:10" in texts)
        dapp.relayClient.disconnect()
    }

    @Test
    fun aRotatedScreenStillClosesWithItsLastSheet() = runBlocking {
        val (dapp, _, opened) = propose("Rotated dApp", "https://rotated.example")
        val controller = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup()
        ShadowLooper.idleMainLooper()
        val rotated = controller.get()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertFalse(rotated.isFinishing) // its finish() would end the recreated screen on a device
        (controller.get().supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment") as WalletConnectBottomSheetDialogFragment).dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().isFinishing)
        dapp.relayClient.disconnect()
    }

    /** A sheet rebuilt after the app was killed in the background closes with its screen: the new process holds no proposal for it (it showed blank before). */
    @Test
    fun aSheetRebuiltInANewProcessClosesWithItsScreen() = runBlocking {
        val (dapp, _, opened) = propose("Restored dApp", "https://restored.example")
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup()
        ShadowLooper.idleMainLooper()

        val restored = Screens.restoreInNewProcess(screen)
        assertTrue(restored.get().isFinishing)
        assertEquals(null, restored.get().supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment"))
        dapp.relayClient.disconnect()
    }

    /** The [root] and every view under it. */
    private fun viewsOf(root: View): List<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().toList()

    /** The dApp's next proposal on its pairing, as home opens the connect screen for it (its intent). */
    private suspend fun proposeAgain(dapp: CoreProtocol, pairing: Pairing, shown: Intent): Intent {
        val required = mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>()))
        ProposeSessionUseCase(dapp.jsonRpcInteractor, dapp.keyManagementRepository, dapp.selfMetaData).proposeSession(required, emptyMap(), pairing, {}) { throw it }
        val first = (shown.getSerializableExtra("args_wc_event") as WalletConnectEvent).topic
        var opened: Intent? = null
        Screens.waitFor {
            opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { (it.getSerializableExtra("args_wc_event") as? WalletConnectEvent)?.topic?.let { t -> t != first && WalletConnectHolder.getSessionProposal(t)?.url == dapp.selfMetaData.url } == true }
            opened != null
        }
        return opened!!
    }

    /** A proposal that comes while the connect sheet is open (the dApp proposes again on its pairing) goes to the open screen, as home starts it single-top: it shows its own sheet, and the screen closes with the last sheet only. */
    @Test
    fun aProposalComingWhileTheSheetIsOpenShowsItsOwnSheetOnTheOpenScreen() = runBlocking {
        val (dapp, pairing, opened) = propose("Again dApp", "https://again.example")
        val screen = Robolectric.buildActivity(WalletConnectActivity::class.java, opened).setup()
        ShadowLooper.idleMainLooper()
        screen.newIntent(proposeAgain(dapp, pairing, opened))
        ShadowLooper.idleMainLooper()
        val sheets = screen.get().supportFragmentManager.fragments.filterIsInstance<WalletConnectBottomSheetDialogFragment>()
        assertEquals(2, sheets.map { it.requireArguments().getString("args_topic") }.distinct().size)
        for ((i, sheet) in sheets.withIndex()) {
            viewsOf(sheet.requireView()).filterIsInstance<Button>().single().performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(i == sheets.lastIndex, screen.get().isFinishing)
        }
        dapp.relayClient.disconnect()
    }

    /** A message on the paired topic that the app can't open (not sealed with the pairing's key) is told to the app's delegate, which logs it, and the dApp's next proposal is still shown. */
    @Test
    fun anUnreadableMessageOnThePairingIsLoggedAndTheNextProposalStillShown() = runBlocking {
        val (dapp, pairing, opened) = propose("Unreadable dApp", "https://unreadable.example")
        assertTrue(dapp.relayClient.publish(pairing.topic.value, "bm90IGEgc2VhbGVkIG1lc3NhZ2U=", 300, 1000))
        Screens.waitFor { ShadowLog.getLogsForTag("WalletConnect").any { "WalletConnectV2 onError" in it.msg } }
        proposeAgain(dapp, pairing, opened)
        dapp.relayClient.disconnect()
    }
}
