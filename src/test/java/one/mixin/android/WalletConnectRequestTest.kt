package one.mixin.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.toHex
import com.valtatix.android.internal.common.model.Pairing
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.engine.domain.SignEngine
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import one.mixin.android.stub.relay.RelayServer
import one.mixin.android.tip.wc.WalletConnect
import one.mixin.android.tip.wc.WalletConnectEvent
import one.mixin.android.tip.wc.WalletConnectHolder
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.wc.WalletConnectActivity
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment
import one.mixin.android.ui.url.UrlInterpreterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A dApp's request on its session reaches home, which shows the request sheet; the sheet's answer (cancel, or back) goes back to the dApp over the relay, to each dApp its own (also when two dApps use one id). */
@RunWith(RobolectricTestRunner::class)
class WalletConnectRequestTest : RelayTest() {
    private fun views(sheet: WalletConnectBottomSheetDialogFragment): List<View> =
        generateSequence(listOf(sheet.requireView())) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten().toList()

    private fun nextScreen(home: MainActivity, type: WalletConnect.RequestType, of: (WalletConnectEvent) -> Boolean = { true }): ActivityController<WalletConnectActivity> {
        var opened: Intent? = null
        Screens.waitFor {
            opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { (it.getSerializableExtra("args_wc_event") as? WalletConnectEvent)?.let { e -> e.requestType == type && of(e) } == true }
            opened != null
        }
        return Robolectric.buildActivity(WalletConnectActivity::class.java, opened!!).setup().also { ShadowLooper.idleMainLooper() }
    }

    private fun nextSheet(home: MainActivity, type: WalletConnect.RequestType, of: (WalletConnectEvent) -> Boolean = { true }): WalletConnectBottomSheetDialogFragment =
        nextScreen(home, type, of).get().supportFragmentManager.findFragmentByTag("WalletConnectBottomSheetDialogFragment") as WalletConnectBottomSheetDialogFragment

    /** The dApp (as WalletConnectSheetTest's) proposes; home (a new one for its link, or [home] pairing it) shows the proposal, approved through WalletKit. */
    private suspend fun connect(name: String, url: String, home: MainActivity?): Triple<CoreProtocol, Topic, MainActivity> {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData(name, "", url, emptyList()), RelayServer.url()) {}
        val engine = SignEngine(dapp.jsonRpcInteractor, dapp.keyManagementRepository, SessionStorageRepository(), dapp.selfMetaData, dapp.scope).apply { setup() }
        val approved = CompletableDeferred<EngineDO.SessionApproved>()
        dapp.scope.launch(start = CoroutineStart.UNDISPATCHED) { engine.engineEvent.collect { if (it is EngineDO.SessionApproved) approved.complete(it) } }
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        val pairing = Pairing.fromUri("wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")
        dapp.jsonRpcInteractor.subscribe(pairing.topic)
        val required = mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>()))
        val proposed = CompletableDeferred<Unit>()
        engine.proposeSessionUseCase.proposeSession(required, emptyMap(), pairing, { proposed.complete(Unit) }) { throw it }
        withTimeout(30_000) { proposed.await() }
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0).edit()
            .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit()
        val shown = home ?: Robolectric.buildActivity(UrlInterpreterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(pairing.uri))).setup().get()
            .let { link -> Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get() }
        if (home != null) WalletConnectHolder.pair(pairing.uri)
        // The wallet engines of earlier tests' applications (WalletKit is static) hand each proposal on too, so home may still hold an earlier dApp's sheet: this dApp's is taken.
        val sheet = nextSheet(shown, WalletConnect.RequestType.SessionProposal) { WalletConnectHolder.getSessionProposal(it.topic!!)?.url == url }
        val proposal = WalletConnectHolder.getSessionProposal(sheet.requireArguments().getString("args_topic")!!)!!
        // The proposal sheet's approve (its PIN step) is not built: the session is approved through WalletKit.
        val eip155 = Wallet.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb"), listOf("personal_sign"), emptyList())
        WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, mapOf("eip155" to eip155))) { throw it.throwable }
        return Triple(dapp, withTimeout(30_000) { approved.await() }.topic, shown)
    }

    @Test
    fun aDappsRequestShowsTheRequestSheetAndItsRejectReachesTheDapp() = runBlocking {
        val (dapp, session, home) = connect("Request dApp", "https://request.example", null)

        // Two requests wait on the session at once: each has its own sheet, and its cancel (the second: back) answers its own, once (the cancel is tapped twice).
        val answered = java.util.concurrent.atomic.AtomicInteger()
        val ids = java.util.Collections.synchronizedList(ArrayList<Long>())
        dapp.scope.launch(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.collect { if (it.id in ids && (it.error?.get("code") as? Number)?.toInt() != 3003) answered.incrementAndGet() } }
        val answers = listOf("0x68656c6c6f", "0x776f726c64").associateWith { message ->
            val sign = mapOf("request" to mapOf("method" to "personal_sign", "params" to listOf(message, "0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb")), "chainId" to "eip155:1")
            val id = dapp.jsonRpcInteractor.publishJsonRpcRequest(session, "wc_sessionRequest", sign, 1108).also { ids += it }
            // The wallet engine of an earlier test's application (WalletKit and its core client are static) answers too, with no session (3003).
            async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == id && (it.error?.get("code") as? Number)?.toInt() != 3003 } }
        }
        val shown = answers.keys.mapIndexed { i, _ ->
            val sheet = nextSheet(home, WalletConnect.RequestType.SessionRequest)
            val texts = views(sheet).filterIsInstance<TextView>().map { it.text.toString() }
            assertTrue(texts.toString(), texts.containsAll(listOf("Request dApp", "https://request.example", "eip155:1", "personal_sign")))
            if (i == 0) views(sheet).filterIsInstance<Button>().first { it.text == sheet.getString(android.R.string.cancel) }.run { performClick(); performClick() }
            else sheet.requireDialog().onBackPressed().also { ShadowLooper.idleMainLooper() }
            answers.keys.single { message -> texts.any { message in it } }.also { message -> assertEquals(5000, (withTimeout(30_000) { answers.getValue(message).await() }.error!!["code"] as Number).toInt()) }
        }
        assertEquals(answers.keys, shown.toSet())
        // A second answer, had one been sent, has reached the dApp by now.
        delay(2000)
        assertEquals(2, answered.get())
        dapp.relayClient.disconnect()
    }

    /** A request screen closed for good with its sheet open (its task cleared: a link opened from outside starts home with NEW_TASK|CLEAR_TASK) answers the request as cancel does; the dApp waited for good before. */
    @Test
    fun aRequestWhoseScreenIsClosedUnansweredIsRejected() = runBlocking {
        val (dapp, session, home) = connect("Cleared dApp", "https://cleared.example", null)
        val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == 11L && (it.error?.get("code") as? Number)?.toInt() != 3003 } }
        dapp.jsonRpcInteractor.publishJsonRpcRequest(session, "wc_sessionRequest", mapOf("request" to mapOf("method" to "personal_sign", "params" to listOf("0x68656c6c6f", "0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb")), "chainId" to "eip155:1"), 1108, id = 11L)
        val screen = nextScreen(home, WalletConnect.RequestType.SessionRequest)
        screen.get().finish()
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(5000, (withTimeout(30_000) { answer.await() }.error!!["code"] as Number).toInt())
        dapp.relayClient.disconnect()
    }

    @Test
    fun twoDappsRequestsWithOneIdEachShowTheirOwnAndAreAnsweredOnTheirOwn() = runBlocking {
        val (first, firstSession, home) = connect("First dApp", "https://first.example", null)
        val (second, secondSession, _) = connect("Second dApp", "https://second.example", home)
        // A request's id is its dApp's own: both send 7, and both wait at once.
        val waiting = listOf(first to firstSession, second to secondSession).map { (dapp, session) ->
            val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == 7L && (it.error?.get("code") as? Number)?.toInt() != 3003 } }
            dapp.jsonRpcInteractor.publishJsonRpcRequest(session, "wc_sessionRequest", mapOf("request" to mapOf("method" to "personal_sign", "params" to listOf(session.value)), "chainId" to "eip155:1"), 1108, id = 7L)
            val sheet = nextSheet(home, WalletConnect.RequestType.SessionRequest)
            assertTrue(views(sheet).filterIsInstance<TextView>().any { session.value in it.text })
            sheet to answer
        }
        for ((sheet, answer) in waiting) {
            views(sheet).filterIsInstance<Button>().single().performClick()
            assertEquals(5000, (withTimeout(30_000) { answer.await() }.error!!["code"] as Number).toInt())
        }
        first.relayClient.disconnect()
        second.relayClient.disconnect()
    }
}
