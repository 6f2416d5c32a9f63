/*
 * Integration tests that drive the wallet client singleton, WalletKit, against a local relay
 * server, with each dApp played by its own CoreProtocol core, a SignEngine or the SignProtocol
 * client. startWallet runs once before any test: it starts the relay, initializes the shared
 * wallet core and WalletKit, and installs one delegate that forwards every wallet callback into a
 * shared unbounded channel. Each test makes the dApp side publish or answer JSON-RPC messages,
 * then receives the wallet's reaction from those channels or the dApp's flows, always within a
 * timeout. Collectors are started UNDISPATCHED before the step that triggers the awaited message.
 * RelayServer.aheadMs is set only inside try blocks whose finally resets it to 0.
 */
package com.valtatix.walletkit

import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.hexToBytes
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.toHex
import com.valtatix.android.internal.common.model.Pairing
import com.valtatix.android.relay.RelayClient
import com.valtatix.android.verify.model.Validation
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.sign.client.Sign
import com.valtatix.sign.client.SignInterface
import com.valtatix.sign.client.SignProtocol
import com.valtatix.sign.engine.domain.SignEngine
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import one.mixin.android.stub.relay.RelayServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The wallet client pairs with a dApp through a `wc:` URI over the relay stand-in, gets its proposal,
 * approves or rejects it, answers a sign request, opens a pushed or linked request and ends the session;
 * it pings a dApp, extends and updates its session, answers its ping and drops a session the dApp ends, and answers a sign-in (each of two on one pairing), whose session is no longer listed once expired (nor taken back by the dApp's extension); a dApp on the sign client (SignProtocol) connects, gets its request answered, pings and disconnects; an answer on a topic with no session is refused; a pairing made while the relay is down goes out once it is back; a subscribed topic gets its messages though the socket drops again while it is subscribed anew; a socket reopened after a drop whose open Scarlet missed is connected anew; a request the engine cannot read does not stop the ones after it. The dApp side is a second core client.
 */
class WalletKitPairingTest {
    /**
     * Shared by every test, because the wallet delegate is process-wide. An event a test triggers
     * but does not receive stays queued for the next test that reads that channel. UNLIMITED
     * capacity means trySend in the delegate never fails while the channel is open.
     */
    companion object {
        private val proposals = Channel<Wallet.Model.SessionProposal>(Channel.UNLIMITED)
        private val requests = Channel<Wallet.Model.SessionRequest>(Channel.UNLIMITED)
        /**
         * A test that approves a session also receives from this channel, even when it does not
         * assert on the value, so no stale settle response is left for a later test.
         */
        private val settled = Channel<Wallet.Model.SettledSessionResponse>(Channel.UNLIMITED)
        private val signIns = Channel<Wallet.Model.SessionAuthenticate>(Channel.UNLIMITED)
        private val deletes = Channel<Wallet.Model.SessionDelete>(Channel.UNLIMITED)

        @BeforeClass
        @JvmStatic
        fun startWallet() {
            org.conscrypt.OpenSSLProvider() // first, as a Robolectric test's start does: else kotlin.random (the relay's ids) reads android.os.Build first and leaves it broken for Robolectric tests run after
            // Starts the relay. Every client here connects to the address from RelayServer.url(),
            // and the test that stops the relay restarts it on the port parsed from that address.
            RelayServer.start(0)
            // The wallet's metadata name "Wallet" is what the dApp-side tests assert as the peer's
            // name. The error callback here is empty, so core init errors are ignored.
            CoreProtocol.instance.initialize(Core.Model.AppMetaData("Wallet", "", "https://wallet.example", emptyList()), RelayServer.url()) {}
            // Any WalletKit init error is rethrown from its callback, so a failed setup does not
            // go unnoticed.
            WalletKit.initialize(Wallet.Params.Init(CoreProtocol.instance)) { throw it.throwable }
            // Each wallet event is only queued here. The tests decide the order in which they read
            // each channel.
            WalletKit.setWalletDelegate(object : WalletKit.WalletDelegate {
                override fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal) { proposals.trySend(sessionProposal) }
                override fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest) { requests.trySend(sessionRequest) }
                override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) { settled.trySend(settleSessionResponse) }
                override fun onSessionAuthenticate(sessionAuthenticate: Wallet.Model.SessionAuthenticate) { signIns.trySend(sessionAuthenticate) }
                override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) { deletes.trySend(sessionDelete) }
                override fun onError(error: Wallet.Model.Error) { throw error.throwable }
            })
        }

        /**
         * Stops the relay after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopRelay() = RelayServer.stopServer()
    }

    /** The dApp: a pairing URI, and its proposal published on the pairing before the wallet pairs. */
    private suspend fun propose(dapp: CoreProtocol): Triple<Long, String, String> {
        // The dApp core joins the same relay as the wallet, under its own metadata.
        dapp.initialize(Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList()), RelayServer.url()) {}
        // The symmetric key and the topic derived with it become the pairing: both go into the
        // returned URI, from which the wallet derives the same topic and key.
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        // Subscribing lets the dApp receive the wallet's response to the proposal on the pairing
        // topic.
        dapp.jsonRpcInteractor.subscribe(pairingTopic)
        // This key is the proposer's key. The caller later combines it with the wallet's responder
        // key to find the session topic.
        val dappKey = dapp.keyManagementRepository.generateAndStoreX25519KeyPair()
        // Only the fields the wallet reads from a proposal: relay protocol, proposer key and
        // metadata, and one required eip155 namespace.
        val params = mapOf(
            "relays" to listOf(mapOf("protocol" to "irn")),
            "proposer" to mapOf("publicKey" to dappKey, "metadata" to mapOf("name" to "Test dApp", "url" to "https://dapp.example")),
            "requiredNamespaces" to mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>())),
        )
        // Published before the wallet has paired or subscribed, so the wallet can only see it once
        // it pairs and the relay delivers the stored message. The returned id is the one the
        // wallet's answer carries.
        val id = dapp.jsonRpcInteractor.publishJsonRpcRequest(pairingTopic, "wc_sessionPropose", params, 1100)
        // URI layout: topic, version 2, relay protocol and the symmetric key in hex.
        return Triple(id, dappKey, "wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")
    }

    @Test
    fun aDappPairsGetsItsSessionApprovedAndASignRequestAnswered() = runBlocking {
        val dapp = CoreProtocol()
        val (proposalId, dappKey, uri) = propose(dapp)
        // UNDISPATCHED begins collecting peerResponse right here, before pair runs, so the
        // wallet's answer to the proposal is awaited from before it can be sent.
        val approval = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == proposalId } }
        WalletKit.pair(Wallet.Params.Pair(uri)) { throw it.throwable }
        // The channel is shared, so this expects the only queued proposal to be this dApp's.
        val proposal = withTimeout(15_000) { proposals.receive() }
        assertEquals("Test dApp", proposal.name)

        // Positional order: chains, accounts, methods, events. The account is the chain id
        // followed by an address.
        val eip155 = Wallet.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb"), listOf("personal_sign"), emptyList())
        WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, mapOf("eip155" to eip155))) { throw it.throwable }
        // The proposal's response carries the wallet's public key. The unchecked casts fail the
        // test if the result has a different shape.
        val responderKey = (withTimeout(15_000) { approval.await() }.result as Map<*, *>)["responderPublicKey"] as String
        // The dApp derives the session topic from its own key and the wallet's. The settle
        // response asserted below must match it, which shows both sides reached the same topic.
        val sessionTopic = dapp.keyManagementRepository.generateTopicFromKeyAgreement(dappKey, responderKey)
        // Listening starts before the subscribe so the wallet's settle request cannot be missed.
        val settle = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.clientSyncJsonRpc.first { it.method == "wc_sessionSettle" } }
        dapp.jsonRpcInteractor.subscribe(sessionTopic)
        // Answering true to the settle request is what makes the wallet call
        // onSessionSettleResponse.
        dapp.jsonRpcInteractor.respondWithParams(withTimeout(15_000) { settle.await() }, true, 1103)
        assertEquals(Wallet.Model.SettledSessionResponse.Result(sessionTopic.value), withTimeout(15_000) { settled.receive() })

        // substringAfterLast(':') drops the chain prefix, leaving only the address:
        // "eip155:1:0xab…" becomes "0xab…".
        val signRequest = mapOf("request" to mapOf("method" to "personal_sign", "params" to listOf("0x68656c6c6f", eip155.accounts[0].substringAfterLast(':'))), "chainId" to "eip155:1")
        // Publishing before collecting the answer is fine here: the wallet answers only when
        // respondSessionRequest is called, after the collector is running.
        val requestId = dapp.jsonRpcInteractor.publishJsonRpcRequest(sessionTopic, "wc_sessionRequest", signRequest, 1108)
        val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == requestId } }
        val request = withTimeout(15_000) { requests.receive() }
        assertEquals("personal_sign" to "eip155:1", request.request.method to request.chainId)
        // The response is matched by the request's own topic and id, as the wallet received them.
        WalletKit.respondSessionRequest(Wallet.Params.SessionRequestResponse(request.topic, request.request.id, "0x5ig")) { throw it.throwable }
        assertEquals("0x5ig", withTimeout(15_000) { answer.await() }.result)
        // Exactly one active session is expected. A session left active by another test would fail
        // this.
        assertEquals(listOf(sessionTopic.value), WalletKit.getListOfActiveSessions().map { it.topic })

        // A push carries the dApp's next request sealed on the session; a link carries it as an envelope.
        val push = dapp.codec.encrypt(sessionTopic, """{"id":42,"jsonrpc":"2.0","method":"wc_sessionRequest","params":{"request":{"method":"eth_sendTransaction","params":[]},"chainId":"eip155:1"}}""")
        val pushed = CompletableDeferred<Wallet.Model.Message>()
        // decryptMessage hands the result to its success callback and does not go through the
        // delegate, which is why no channel is read here.
        WalletKit.decryptMessage(Wallet.Params.DecryptMessage(sessionTopic.value, push), { pushed.complete(it) }) { throw it.throwable }
        // The params come back as the raw JSON text "[]". The peer metadata is the one the first
        // request carried.
        assertEquals(Wallet.Model.Message.SessionRequest(sessionTopic.value, "eip155:1", request.peerMetaData, Wallet.Model.SessionRequest.JSONRPCRequest(42, "eth_sendTransaction", "[]")), withTimeout(15_000) { pushed.await() })
        // The sealed push is standard Base64. Decoding and re-encoding it as URL-safe Base64
        // without padding lets it travel in a query parameter.
        val envelope = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Base64.getDecoder().decode(push))
        // The wc_ev and topic query parameters carry the envelope. The request is delivered
        // through the delegate, so requests.receive sees it.
        WalletKit.dispatchEnvelope("https://wallet.example/wc?wc_ev=$envelope&topic=${sessionTopic.value}") { throw it.throwable }
        assertEquals("eth_sendTransaction", withTimeout(15_000) { requests.receive() }.request.method)

        // The dApp is away (its page closed) when the wallet ends the session, and back ten minutes later: it still learns of the end.
        dapp.relayClient.disconnect()
        val disconnected = CompletableDeferred<Unit>()
        WalletKit.disconnectSession(Wallet.Params.SessionDisconnect(sessionTopic.value), { disconnected.complete(Unit) }) { throw it.throwable }
        withTimeout(15_000) { disconnected.await() }
        // Disconnecting drops the session from the wallet's own list at once, without waiting for
        // the dApp.
        assertEquals(emptyList<Wallet.Model.Session>(), WalletKit.getListOfActiveSessions())
        // Collection starts before the reconnect, because the delete can arrive as soon as the
        // socket opens.
        val delete = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.clientSyncJsonRpc.first { it.method == "wc_sessionDelete" } }
        // Set to 600_000 ms for the dApp's return only. The finally resets it so no later test
        // runs with it.
        RelayServer.aheadMs = 10 * 60_000L
        try {
            dapp.relayClient.connect(RelayServer.url())
            // The code is read as Number and converted, because a decoded JSON number need not be
            // an Int.
            assertEquals(6000, (withTimeout(15_000) { delete.await() }.params["code"] as Number).toInt())
        } finally {
            RelayServer.aheadMs = 0
        }
        // Leaves no dApp socket behind for later tests.
        dapp.relayClient.disconnect()
    }

    @Test
    fun aRejectedProposalReachesTheDappWithTheReason() = runBlocking {
        val dapp = CoreProtocol()
        val (proposalId, _, uri) = propose(dapp)
        val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == proposalId } }
        WalletKit.pair(Wallet.Params.Pair(uri)) { throw it.throwable }
        val proposal = withTimeout(15_000) { proposals.receive() }
        // Rejection is keyed by the proposer's public key, the same key approval uses.
        WalletKit.rejectSession(Wallet.Params.SessionReject(proposal.proposerPublicKey, "Not now")) { throw it.throwable }
        // The !! makes a successful result fail the test rather than compare null.
        assertEquals("Not now", withTimeout(15_000) { answer.await() }.error!!["message"])

        // The wallet answers each request on the pairing with that request's response tag: a pairing ping 1003, an extend (no session there) 1107.
        for ((method, tag) in listOf("wc_pairingPing" to 1003, "wc_sessionExtend" to 1107)) {
            // The raw relay event is watched instead of peerResponse, because the tag is checked
            // and the tag lives on the relay message.
            val pushed = async(start = CoroutineStart.UNDISPATCHED) { dapp.relayClient.subscriptionEvents.first { it.topic == Pairing.fromUri(uri).topic } }
            // Each request is sent with tag - 1: 1002 for the ping, expecting 1003, and 1106 for
            // the extend, expecting 1107.
            dapp.jsonRpcInteractor.publishJsonRpcRequest(Pairing.fromUri(uri).topic, method, mapOf("expiry" to 0), tag - 1)
            // Pairing the method with the tag makes a failing assertion name the method it failed
            // on.
            assertEquals(method to tag, method to withTimeout(15_000) { pushed.await() }.tag)
        }
        dapp.relayClient.disconnect()
    }

    @Test
    fun aDappEngineProposesGetsTheSessionSettledAndTheWalletsEvent() = runBlocking {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Engine dApp", "", "https://dapp.example", emptyList()), RelayServer.url()) {}
        // setup() runs before anything uses the engine. The engine gets its own session storage,
        // which is read back near the end of the test.
        val engine = SignEngine(dapp.jsonRpcInteractor, dapp.keyManagementRepository, SessionStorageRepository(), dapp.selfMetaData, dapp.scope).apply { setup() }
        val events = Channel<EngineDO>(Channel.UNLIMITED)
        // Engine events are copied into a channel, so each step can receive the next one in order
        // with a timeout.
        dapp.scope.launch(start = CoroutineStart.UNDISPATCHED) { engine.engineEvent.collect { events.send(it) } }
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        // Parsing the built URI gives the Pairing object, with topic and key, that proposeSession
        // needs.
        val pairing = Pairing.fromUri("wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")
        dapp.jsonRpcInteractor.subscribe(pairing.topic)
        val required = mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to listOf("accountsChanged")))
        val proposed = CompletableDeferred<Unit>()
        // Arguments: required namespaces, empty optional namespaces, the pairing, a success
        // callback and a failure callback that rethrows.
        engine.proposeSessionUseCase.proposeSession(required, emptyMap(), pairing, { proposed.complete(Unit) }) { throw it }
        withTimeout(15_000) { proposed.await() }

        WalletKit.pair(Wallet.Params.Pair(pairing.uri)) { throw it.throwable }
        val proposal = withTimeout(15_000) { proposals.receive() }
        // The wallet must see the engine's required namespaces exactly as proposed, in the same
        // map shape.
        assertEquals("Engine dApp" to required, proposal.name to proposal.requiredNamespaces)
        val eip155 = Wallet.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb"), listOf("personal_sign"), listOf("accountsChanged"))
        WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, mapOf("eip155" to eip155))) { throw it.throwable }
        // The cast fails the test if the first engine event is anything other than the approval.
        val approved = withTimeout(15_000) { events.receive() } as EngineDO.SessionApproved
        assertEquals("Wallet", approved.peerMetaData.name)
        assertEquals(Wallet.Model.SettledSessionResponse.Result(approved.topic.value), withTimeout(15_000) { settled.receive() })

        // The event name must be among the approved namespace's events, and its data is the
        // account.
        val event = Wallet.Model.SessionEvent("accountsChanged", eip155.accounts[0])
        WalletKit.emitSessionEvent(Wallet.Params.SessionEmit(approved.topic.value, "eip155:1", event)) { throw it.throwable }
        // The engine reports the event with the session topic, the chain and the event's name and
        // data unchanged.
        assertEquals(EngineDO.SessionEvent(approved.topic, "eip155:1", event.name, event.data), withTimeout(15_000) { events.receive() })

        val pinged = CompletableDeferred<String>()
        // WalletKit's ping takes the Sign listener type. Either outcome completes the deferred, so
        // an error surfaces at await.
        WalletKit.ping(approved.topic.value, object : Sign.Listeners.SessionPing {
            override fun onSuccess(topic: String) { pinged.complete(topic) }
            override fun onError(error: Throwable) { pinged.completeExceptionally(error) }
        })
        assertEquals(approved.topic.value, withTimeout(15_000) { pinged.await() })

        // The wallet, the session's controller, extends it and updates its namespaces: the dApp keeps both.
        val expiry = System.currentTimeMillis() / 1000 + 3600
        // The update adds eip155:10 and keeps the approved accounts, methods and events.
        val updated = mapOf("eip155" to mapOf("chains" to listOf("eip155:1", "eip155:10"), "accounts" to eip155.accounts, "methods" to eip155.methods, "events" to eip155.events))
        // Sent through the wallet core's interactor directly, not through a WalletKit call, with
        // an explicit request tag.
        CoreProtocol.instance.jsonRpcInteractor.publishJsonRpcRequest(approved.topic, "wc_sessionExtend", mapOf("expiry" to expiry), 1106)
        assertEquals(EngineDO.SessionExtend(approved.topic, expiry), withTimeout(15_000) { events.receive() })
        CoreProtocol.instance.jsonRpcInteractor.publishJsonRpcRequest(approved.topic, "wc_sessionUpdate", mapOf("namespaces" to updated), 1104)
        assertEquals(EngineDO.SessionUpdateNamespaces(approved.topic, updated), withTimeout(15_000) { events.receive() })
        // Stored state must hold both changes, not only the emitted events.
        assertEquals(expiry to updated, engine.storage.getSessionWithoutMetadataByTopic(approved.topic)!!.let { it.expiry to it.namespaces })

        // The dApp pings the session, then ends it: the wallet answers both, drops the session, tells its delegate and leaves the topic.
        suspend fun ask(method: String, params: Map<String, Any?>, tag: Int): Any? {
            val id = RelayDTO.generateId()
            val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == id } }
            dapp.jsonRpcInteractor.publishJsonRpcRequest(approved.topic, method, params, tag, id = id)
            return withTimeoutOrNull(if (method == "wc_sessionRequest") 2_000 else 15_000) { answer.await() }.also { answer.cancel() }?.result
        }
        // listOf evaluates its arguments in order, so the ping is answered before the delete is
        // sent.
        assertEquals(listOf(true, true), listOf(ask("wc_sessionPing", emptyMap(), 1114), ask("wc_sessionDelete", mapOf("code" to 6000, "message" to "Bye"), 1112)))
        assertEquals(Wallet.Model.SessionDelete(approved.topic.value, "Bye"), withTimeout(15_000) { deletes.receive() })
        assertTrue(WalletKit.getListOfActiveSessions().none { it.topic == approved.topic.value })
        // null means the wallet sent no answer within 2 s on the dropped session's topic.
        assertEquals(null, ask("wc_sessionRequest", mapOf("request" to mapOf("method" to "personal_sign", "params" to emptyList<String>()), "chainId" to "eip155:1"), 1108))
        dapp.relayClient.disconnect()
    }

    @Test
    fun aDappOnTheSignClientConnectsGetsItsRequestAnsweredPingsAndDisconnects() = runBlocking {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Client dApp", "", "https://client.example", emptyList()), RelayServer.url()) {}
        val told = Channel<Any>(Channel.UNLIMITED)
        SignProtocol.initialize(Sign.Params.Init(dapp)) { throw it.throwable }
        SignProtocol.setDappDelegate(object : SignInterface.DappDelegate {
            override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) { told.trySend(approvedSession) }
            override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) { told.trySend(rejectedSession) }
            override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) { told.trySend(response) }
            override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) { told.trySend(deletedSession) }
            override fun onError(error: Sign.Model.Error) { throw error.throwable }
        })
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        val uri = "wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}"
        val required = mapOf("eip155" to mapOf("chains" to listOf("eip155:1"), "methods" to listOf("personal_sign"), "events" to emptyList<String>()))
        val connected = CompletableDeferred<Sign.Params.Connect>()
        // Success hands back the Connect params. Only its arrival is awaited, so the proposal is
        // on the pairing before the wallet pairs.
        SignProtocol.connect(Sign.Params.Connect(required, emptyMap(), uri), { connected.complete(it) }) { throw it.throwable }
        withTimeout(15_000) { connected.await() }

        WalletKit.pair(Wallet.Params.Pair(uri)) { throw it.throwable }
        val proposal = withTimeout(15_000) { proposals.receive() }
        assertEquals("Client dApp", proposal.name)
        val eip155 = Wallet.Model.Namespace.Session(listOf("eip155:1"), listOf("eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb"), listOf("personal_sign"), emptyList())
        WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, mapOf("eip155" to eip155))) { throw it.throwable }
        // The cast fails if the first delegate event is a rejection or anything else.
        val approved = withTimeout(15_000) { told.receive() } as Sign.Model.ApprovedSession
        // The approved namespace arrives as a map, whose accounts list must equal the wallet's.
        assertEquals("Wallet" to eip155.accounts, approved.metaData.name to ((approved.namespaces["eip155"] as Map<*, *>)["accounts"]))
        // Drains the wallet's settle response so a later test cannot read it.
        withTimeout(15_000) { settled.receive() }

        // The dApp's request reaches the wallet with its params as sent (a whole number stays one), whose answer reaches the dApp's delegate; the dApp pings the session and ends it.
        val sent = CompletableDeferred<Sign.Model.SentRequest>()
        // The params include an integer (chainId 1). The wallet must receive them as the same
        // text, with 1 kept as a whole number.
        SignProtocol.request(Sign.Params.Request(approved.topic, "personal_sign", "[\"0x68656c6c6f\",{\"chainId\":1}]", "eip155:1"), { sent.complete(it) }) { throw it.throwable }
        val request = withTimeout(15_000) { requests.receive() }
        // The ids match only if the wallet's request id is the one SignProtocol reported as sent.
        assertEquals(listOf(withTimeout(15_000) { sent.await() }.requestId, "personal_sign", "[\"0x68656c6c6f\",{\"chainId\":1}]"), listOf(request.request.id, request.request.method, request.request.params))
        WalletKit.respondSessionRequest(Wallet.Params.SessionRequestResponse(request.topic, request.request.id, "0x5ig")) { throw it.throwable }
        // The result reaches the dApp as JSON text, so the string arrives with its quotes. The
        // last two fields are null.
        assertEquals(Sign.Model.SessionRequestResponse(approved.topic, "eip155:1", "personal_sign", request.request.id, "\"0x5ig\"", null, null), withTimeout(15_000) { told.receive() })
        val pinged = CompletableDeferred<String>()
        SignProtocol.ping(Sign.Params.Ping(approved.topic), object : Sign.Listeners.SessionPing {
            override fun onSuccess(topic: String) { pinged.complete(topic) }
            override fun onError(error: Throwable) { pinged.completeExceptionally(error) }
        })
        assertEquals(approved.topic, withTimeout(15_000) { pinged.await() })
        SignProtocol.disconnect(Sign.Params.Disconnect(approved.topic)) { throw it.throwable }
        // The wallet's delete callback must name the topic the dApp disconnected.
        assertEquals(approved.topic, withTimeout(15_000) { deletes.receive() }.topic)
        dapp.relayClient.disconnect()
    }

    @Test
    fun aDappsSignInRequestReachesTheWalletWithItsUnverifiedOrigin() = runBlocking {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Sign-in dApp", "", "https://signin.example", emptyList()), RelayServer.url()) {}
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        dapp.jsonRpcInteractor.subscribe(pairingTopic)
        val requesterKey = dapp.keyManagementRepository.generateAndStoreX25519KeyPair()
        // expiryTimestamp is in seconds, 300 s from now.
        val params = mapOf(
            "requester" to mapOf("publicKey" to requesterKey, "metadata" to mapOf("name" to "Sign-in dApp", "url" to "https://signin.example")),
            "authPayload" to mapOf("domain" to "signin.example", "chains" to listOf("eip155:1"), "nonce" to "1234"),
            "expiryTimestamp" to System.currentTimeMillis() / 1000 + 300,
        )
        // Published before pairing, as with proposals. The returned id is the one the wallet's
        // signIn carries.
        val id = dapp.jsonRpcInteractor.publishJsonRpcRequest(pairingTopic, "wc_sessionAuthenticate", params, 1116)
        WalletKit.pair(Wallet.Params.Pair("wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")) { throw it.throwable }
        val signIn = withTimeout(15_000) { signIns.receive() }
        // The origin is the URL from the requester's metadata.
        assertEquals(listOf(id, "Sign-in dApp", "https://signin.example", Validation.UNKNOWN), listOf(signIn.id, signIn.participant.name, signIn.verifyContext.origin, signIn.verifyContext.validation))
        // payloadParams is JSON text, so a substring check finds the nonce without decoding.
        assertTrue(signIn.payloadParams.contains("\"nonce\":\"1234\""))

        // The wallet answers with its signed cacao on the response topic; the dApp opens the type-1 envelope, its page back
        // ten minutes later (the user was in the wallet meanwhile), within the sign-in's hour.
        val responseTopic = KeyManagementRepository.topicOf(requesterKey.hexToBytes())
        // Linking the requester key to the response topic lets the dApp open the envelope the
        // wallet sends there.
        dapp.keyManagementRepository.setSelfPublicKey(responseTopic, requesterKey)
        val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == id } }
        val cacao = mapOf("h" to mapOf("t" to "caip122"), "p" to mapOf("iss" to "did:pkh:eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb", "domain" to "signin.example", "nonce" to "1234"), "s" to mapOf("t" to "eip191", "s" to "0x5ig"))
        val approved = CompletableDeferred<Unit>()
        WalletKit.approveSessionAuthenticate(Wallet.Params.ApproveSessionAuthenticate(id, listOf(cacao)), { approved.complete(Unit) }) { throw it.throwable }
        withTimeout(15_000) { approved.await() }
        RelayServer.aheadMs = 10 * 60_000L
        val result = try {
            // The dApp subscribes only after the wallet has answered, so the relay must keep the
            // answer and hand it over while aheadMs is 600_000.
            dapp.jsonRpcInteractor.subscribe(responseTopic)
            withTimeout(15_000) { answer.await() }.result as Map<*, *>
        } finally {
            RelayServer.aheadMs = 0
        }
        assertEquals(listOf(cacao), result["cacaos"])
        // The session topic comes from the requester key and the responder key in the answer,
        // which must match a session the wallet lists.
        val sessionTopic = dapp.keyManagementRepository.generateTopicFromKeyAgreement(requesterKey, (result["responder"] as Map<*, *>)["publicKey"] as String)
        assertTrue(WalletKit.getListOfActiveSessions().any { it.topic == sessionTopic.value })
        // The session expires (the dApp's extension names a past time, as a week gone by would): it is no longer listed as active.
        val extended = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.topic == sessionTopic } }
        dapp.jsonRpcInteractor.subscribe(sessionTopic)
        // An expiry one second in the past. The wallet still answers true.
        dapp.jsonRpcInteractor.publishJsonRpcRequest(sessionTopic, "wc_sessionExtend", mapOf("expiry" to System.currentTimeMillis() / 1000 - 1), 1106)
        assertEquals(true, withTimeout(15_000) { extended.await() }.result)
        assertTrue(WalletKit.getListOfActiveSessions().none { it.topic == sessionTopic.value })
        // The dApp cannot bring the expired session back: its extension is refused and the session stays unlisted.
        val revived = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.topic == sessionTopic } }
        dapp.jsonRpcInteractor.publishJsonRpcRequest(sessionTopic, "wc_sessionExtend", mapOf("expiry" to System.currentTimeMillis() / 1000 + 3600), 1106)
        // The refusal must carry error code 3001. A success leaves the code null, which fails the
        // comparison.
        assertEquals(3001, (withTimeout(15_000) { revived.await() }.error?.get("code") as Number?)?.toInt())
        assertTrue(WalletKit.getListOfActiveSessions().none { it.topic == sessionTopic.value })
        val disconnected = CompletableDeferred<Unit>()
        // Ends the expired session so it is not left behind for later tests.
        WalletKit.disconnectSession(Wallet.Params.SessionDisconnect(sessionTopic.value), { disconnected.complete(Unit) }) { throw it.throwable }
        withTimeout(15_000) { disconnected.await() }
        dapp.relayClient.disconnect()
    }

    @Test
    fun twoSignInsOnOnePairingAreEachAnswered() = runBlocking {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Sign-in dApp", "", "https://signin.example", emptyList()), RelayServer.url()) {}
        // The dApp does not subscribe here, because the test checks only the wallet's callbacks.
        val (pairingTopic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        // Each request has its own requester key, and nonces "0" and "1". The list keeps the ids
        // the publish calls returned.
        val ids = List(2) {
            val requester = mapOf("publicKey" to dapp.keyManagementRepository.generateAndStoreX25519KeyPair(), "metadata" to mapOf("name" to "Sign-in dApp"))
            dapp.jsonRpcInteractor.publishJsonRpcRequest(pairingTopic, "wc_sessionAuthenticate", mapOf("requester" to requester, "authPayload" to mapOf("nonce" to "$it"), "expiryTimestamp" to System.currentTimeMillis() / 1000 + 300), 1116)
        }
        WalletKit.pair(Wallet.Params.Pair("wc:${pairingTopic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")) { throw it.throwable }
        // Compared as sets, because the wallet may deliver the two in either order.
        assertEquals(ids.toSet(), List(2) { withTimeout(15_000) { signIns.receive() }.id }.toSet())
        // Answering the first leaves the second pending: it is answered too (before, it had gone with the first: CannotFindSequenceForTopic).
        val cacao = mapOf("h" to mapOf("t" to "caip122"), "p" to mapOf("iss" to "did:pkh:eip155:1:0xab16a96d359ec26a11e2c2b3d8f8b8942d5bfcdb"), "s" to mapOf("t" to "eip191", "s" to "0x5ig"))
        for (id in ids) {
            val answered = CompletableDeferred<Unit>()
            // A failure completes the deferred exceptionally, so await rethrows it and names the
            // failing id's cause.
            WalletKit.approveSessionAuthenticate(Wallet.Params.ApproveSessionAuthenticate(id, listOf(cacao)), { answered.complete(Unit) }) { answered.completeExceptionally(it.throwable) }
            withTimeout(15_000) { answered.await() }
        }
        dapp.relayClient.disconnect()
    }

    @Test
    fun aDisconnectedClientNoLongerCountsAsOpen() = runBlocking {
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList()), RelayServer.url()) {}
        // Waiting for the first true keeps the check meaningful: without it the state could be
        // false simply because the socket never opened.
        withTimeout(15_000) { dapp.relayClient.connectionState.first { it } }
        dapp.relayClient.disconnect()
        assertFalse(dapp.relayClient.connectionState.value)
    }

    @Test
    fun aSubscribedTopicStillGetsItsMessagesAfterTheRelayDropsTheSocket() = runBlocking {
        val meta = Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList())
        val (wallet, dapp) = CoreProtocol() to CoreProtocol()
        wallet.initialize(meta, RelayServer.url()) {}
        dapp.initialize(meta, RelayServer.url()) {}
        val (topic, _) = wallet.keyManagementRepository.generateAndStoreSymmetricKey()
        wallet.jsonRpcInteractor.subscribe(topic)
        // The relay drops its sockets, forgetting their subscriptions; the clients connect again.
        RelayServer.start(0).connections.forEach { it.close() }
        // Waiting for false and then true makes sure the publish below happens on the new socket.
        withTimeout(15_000) { wallet.relayClient.connectionState.first { !it } }
        withTimeout(15_000) { wallet.relayClient.connectionState.first { it } }
        val pushed = async(start = CoroutineStart.UNDISPATCHED) { wallet.relayClient.subscriptionEvents.first { it.topic == topic } }
        // The payload is never decrypted. The test checks only that an event for the topic
        // arrives.
        dapp.relayClient.publish(topic.value, "sealed", 300, 1)
        withTimeout(15_000) { pushed.await() }
        wallet.relayClient.disconnect()
        dapp.relayClient.disconnect()
    }

    @Test
    fun aTopicStillGetsItsMessagesWhenTheSocketDropsAgainWhileItIsSubscribedAnew() = runBlocking {
        val meta = Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList())
        val (wallet, dapp) = CoreProtocol() to CoreProtocol()
        wallet.initialize(meta, RelayServer.url()) {}
        dapp.initialize(meta, RelayServer.url()) {}
        val (topic, _) = wallet.keyManagementRepository.generateAndStoreSymmetricKey()
        wallet.jsonRpcInteractor.subscribe(topic)
        // The network goes and comes back unsteadily: the socket drops, and the one opened next drops too as the topic is subscribed on it.
        RelayServer.dropOnSubscribe.add(topic.value)
        RelayServer.start(0).connections.forEach { it.close() }
        // Polls every 20 ms until the set is empty, which the test takes as the drop having
        // happened, then waits for the following connection.
        withTimeout(15_000) { while (RelayServer.dropOnSubscribe.isNotEmpty()) delay(20) }
        withTimeout(15_000) { wallet.relayClient.connectionState.first { it } }
        val pushed = async(start = CoroutineStart.UNDISPATCHED) { wallet.relayClient.subscriptionEvents.first { it.topic == topic } }
        dapp.relayClient.publish(topic.value, "sealed", 300, 1)
        withTimeout(15_000) { pushed.await() }
        wallet.relayClient.disconnect()
        dapp.relayClient.disconnect()
    }

    @Test
    fun aSocketOpenedAgainBeforeScarletListensForItStillCountsAsOpen() = runBlocking {
        // Scarlet's thread is held past the moment its reconnect's socket opens (as a loaded machine may hold it), so the open event is lost.
        val held = object : ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue()) {
            private var calls = 0
            // The second submitted task, after the first socket's, is followed by a 300 ms sleep
            // in the submitting thread. Every other submission returns at once.
            override fun execute(command: Runnable) { super.execute(command); if (++calls == 2) Thread.sleep(300) }
        }
        val client = RelayClient(CoroutineScope(Dispatchers.IO), OkHttpClient.Builder().dispatcher(Dispatcher(held)).build())
        // A snapshot of sockets open before this client connects, so only this client's socket is
        // closed later.
        val others = RelayServer.start(0).connections.toSet()
        client.connect(RelayServer.url())
        withTimeout(15_000) { client.connectionState.first { it } }
        // The relay lists a socket only after it has queued its handshake answer, so the client may count it open first.
        fun ours() = RelayServer.start(0).connections.filter { it !in others }
        // Polls every 20 ms until this client's socket appears in the relay's list.
        withTimeout(15_000) { while (ours().isEmpty()) delay(20) }
        ours().forEach { it.close() }
        // The client must first see the drop and then count the reconnected socket as open.
        withTimeout(15_000) { client.connectionState.first { !it } }
        withTimeout(15_000) { client.connectionState.first { it } }
        client.disconnect()
    }

    @Test
    fun aPairingMadeWhileTheRelayIsDownIsSubscribedOnceItIsBack() = runBlocking {
        // The relay is away longer than a socket is given to open, so the client connects anew; the pairing's subscribe goes out on the new socket.
        val url = RelayServer.url()
        RelayServer.stopServer()
        val dapp = CoreProtocol()
        dapp.initialize(Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList()), url) {}
        val (topic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        val paired = CompletableDeferred<Unit>()
        dapp.pair(Core.Params.Pair("wc:${topic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}"), { paired.complete(Unit) }) { paired.completeExceptionally(it.throwable) }
        // OPEN_TIMEOUT_MS plus 1 s outlasts the first socket's open window, so success depends on
        // a later connection.
        delay(RelayClient.OPEN_TIMEOUT_MS + 1_000)
        // Restarting on the same port lets the clients' stored URL reach it again.
        RelayServer.start(java.net.URI(url).port)
        withTimeout(15_000) { paired.await() }
        CoreProtocol.instance.relayClient.connect(url) // the wallet the other tests share, back without waiting out the socket's retry delay
        // The shared wallet must be connected again before the tests after this one use it.
        withTimeout(15_000) { CoreProtocol.instance.relayClient.connectionState.first { it } }
        dapp.relayClient.disconnect()
    }

    @Test
    fun anEngineStillTakesRequestsAfterOneItCouldNotRead() = runBlocking {
        val meta = Core.Model.AppMetaData("Test dApp", "", "https://dapp.example", emptyList())
        val (wallet, dapp) = CoreProtocol() to CoreProtocol()
        wallet.initialize(meta, RelayServer.url()) {}
        dapp.initialize(meta, RelayServer.url()) {}
        // The engine runs over a fresh wallet core, not the shared one, with its own session
        // storage.
        val engine = SignEngine(wallet.jsonRpcInteractor, wallet.keyManagementRepository, SessionStorageRepository(), wallet.selfMetaData, wallet.scope).apply { setup() }
        val events = Channel<EngineDO>(Channel.UNLIMITED)
        wallet.scope.launch(start = CoroutineStart.UNDISPATCHED) { engine.engineEvent.collect { events.send(it) } }
        val (topic, symKey) = dapp.keyManagementRepository.generateAndStoreSymmetricKey()
        // Pairs through the pairing engine directly. That call is not awaited, so both requests
        // below may be published before the wallet subscribes.
        wallet.pairingEngine.pair("wc:${topic.value}@2?relay-protocol=irn&symKey=${symKey.toHex()}")
        // A proposal without its proposer: the ping after it is still answered, and the failure told.
        dapp.jsonRpcInteractor.publishJsonRpcRequest(topic, "wc_sessionPropose", emptyMap(), 1100)
        val id = dapp.jsonRpcInteractor.publishJsonRpcRequest(topic, "wc_pairingPing", emptyMap(), 1002)
        // Collecting after the publish is fine: the answer goes to the pairing topic, which the
        // dApp subscribes to only on the next line.
        val answer = async(start = CoroutineStart.UNDISPATCHED) { dapp.jsonRpcInteractor.peerResponse.first { it.id == id } }
        dapp.jsonRpcInteractor.subscribe(topic)
        assertEquals(true, withTimeout(15_000) { answer.await() }.result)
        // The unreadable proposal is reported as an EngineDO.Error, received after the ping's
        // answer.
        assertTrue(withTimeout(15_000) { events.receive() } is EngineDO.Error)
        wallet.relayClient.disconnect()
        dapp.relayClient.disconnect()
    }

    @Test
    fun anAnswerOnATopicWithoutASessionIsRefused() = runBlocking {
        val failed = CompletableDeferred<Throwable>()
        // 64 hex characters ("ab" repeated 32 times) form a topic no session uses. Success
        // completes the deferred with an AssertionError, so an accepted answer fails the test.
        WalletKit.respondSessionRequest(Wallet.Params.SessionRequestResponse("ab".repeat(32), 7L, "0x5ig"), { failed.completeExceptionally(AssertionError("answered")) }) { failed.complete(it.throwable) }
        assertTrue(withTimeout(15_000) { failed.await() } is CannotFindSequenceForTopic)
    }
}
