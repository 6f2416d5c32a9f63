/*
 * Robolectric tests that run the app's refresh paths against StubServer. Some tests start
 * BlazeMessageService and let other accounts' actions reach it; others queue a job on the job
 * manager of a MyJobService. Each test stores one signed-in account for the app and signs in
 * helper accounts that act through their own clients, built from NetworkModule with their own
 * sessions. The tests then wait until the Room database shows the expected rows.
 * StubServer.refused maps a request key such as "GET users/<id>" to a status the server answers
 * with, and StubServer.requests collects the keys of requests made; refusals are removed in a
 * finally block so they do not carry over.
 */
package one.mixin.android

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.job.MyJobService
import one.mixin.android.job.RefreshCircleJob
import one.mixin.android.job.RefreshContactJob
import one.mixin.android.job.RefreshStickerAndRelatedAlbumJob
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.Message
import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWebSocket
import unnamed.ContactRequest
import unnamed.ConversationListFragment
import unnamed.ConversationRequest
import unnamed.Participant
import unnamed.PreferenceStore
import unnamed.RelationshipRequest
import unnamed.StickerAddRequest

/** The refresh jobs against the backend stand-in: through the message service's start and processing, or the app's queue. */
@RunWith(RobolectricTestRunner::class)
class RefreshJobsTest : Screens.OnlineBackendTest() {
    /**
     * A getter, so every use reads Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the suspend block with runBlocking on a new worker thread, away from the main thread
     * that Room rejects by default, and returns its result once it completes.
     */
    private fun <T> onDb(block: suspend (MixinDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { runBlocking { block(MixinDatabase.getDatabase(app)) } }.get()

    /**
     * Creates the message service and delivers one start command (flags 0, start id 1), which is
     * how each test brings the app online; each test ends by destroying it.
     */
    private fun startMessageService() = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)

    /**
     * Each call creates a new service instance and returns its job manager.
     */
    private fun jobManager() = Robolectric.buildService(MyJobService::class.java).create().get().jobManager

    /**
     * A Retrofit instance whose client signs requests with the given session, so the test can act
     * as any helper account.
     */
    private fun api(session: SessionKey) = NetworkModule.retrofit(NetworkModule.client { session })

    @Test
    fun aMessageOfAnUnknownGroupHasTheGroupFetched() {
        // Only alice is stored as the app's account; bob and carol exist only on the server.
        val alice = BackendTest.signInAndStore(app, "+10000000060")
        val bob = BackendTest.signIn("+10000000061")
        val carol = BackendTest.signIn("+10000000062")
        val service = startMessageService()
        val groupId = UUID.randomUUID().toString()

        // Bob's new group: alice is told by a SYSTEM_CONVERSATION message, in a conversation she does not know.
        NetworkModule.conversationService(api(bob)).create(
            ConversationRequest(groupId, "GROUP", "Climbers", participants = listOf(Participant(alice.userId), Participant(carol.userId))),
        ).execute()

        // The wait needs the conversation stored with status 2 and a last message, and all three
        // participants stored, before any assertion.
        Screens.waitFor { onDb { it.conversationDao().getConversation(groupId) }?.let { it.status == 2 && it.lastMessageId != null } == true && onDb { it.participantDao().getParticipants(groupId) }.size == 3 }
        // Its last message (the chat list's row) is the stored system message.
        assertEquals(
            listOf("Climbers", bob.userId, "SYSTEM_CONVERSATION"),
            onDb { db -> db.conversationDao().getConversation(groupId)!!.let { listOf(it.name, it.ownerId, db.messageDao().findMessageById(it.lastMessageId!!)?.category) } },
        )
        // Maps each member's user id to their role.
        val members = onDb { it.participantDao().getParticipants(groupId) }.associate { it.userId to it.role }
        // The creator is stored as OWNER, and the two invited members have an empty role.
        assertEquals(mapOf(bob.userId to "OWNER", alice.userId to "", carol.userId to ""), members)
        service.destroy()
    }

    /** A new group's member whose fetch the backend refuses as too many requests (429) is fetched again later: alice's app stores the member. */
    @Test
    fun aMemberFetchRefusedAsTooManyRequestsIsTriedAgain() {
        val alice = BackendTest.signInAndStore(app, "+10000007001")
        val bob = BackendTest.signIn("+10000007002")
        val carol = BackendTest.signIn("+10000007003")
        val service = startMessageService()
        val groupId = UUID.randomUUID().toString()
        // The key under which StubServer refuses the request and records it.
        val refused = "GET users/${carol.userId}"
        StubServer.refused[refused] = 429
        try {
            NetworkModule.conversationService(api(bob)).create(
                ConversationRequest(groupId, "GROUP", "Divers", participants = listOf(Participant(alice.userId), Participant(carol.userId))),
            ).execute()
            // Waits until the refused request has really been made, so the 429 was met before the
            // refusal is lifted.
            Screens.waitFor { refused in StubServer.requests }
        } finally {
            // Removing the refusal lets the later retry succeed, and also keeps the refusal out of
            // other tests.
            StubServer.refused.remove(refused)
        }

        // Carol's user row appears only once the fetch is tried again after the refusal.
        Screens.waitFor { onDb { it.userDao().findUserById(carol.userId) } != null }
        service.destroy()
    }

    /** A sticker's fetch (its detail sheet's refresh) refused as too many requests (429) is tried again later: the sticker is stored. */
    @Test
    fun aStickerFetchRefusedAsTooManyRequestsIsTriedAgain() {
        val alice = BackendTest.signInAndStore(app, "+10000007004")
        // The random bytes appended after the fixed header give each run's upload different
        // content.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + UUID.randomUUID().toString().toByteArray()
        // The sticker is uploaded as base64 with a width of 64 and a height of 48, and the
        // backend's reply supplies the id that the job refreshes.
        val stickerId = runBlocking { NetworkModule.accountService(api(alice)).addSticker(StickerAddRequest(java.util.Base64.getEncoder().encodeToString(png), 64, 48)) }.data!!.stickerId
        val refused = "GET stickers/$stickerId"
        StubServer.refused[refused] = 429
        try {
            jobManager().addJobInBackground(RefreshStickerAndRelatedAlbumJob(stickerId))
            // The refused fetch must have happened before the refusal is removed in finally.
            Screens.waitFor { refused in StubServer.requests }
        } finally {
            StubServer.refused.remove(refused)
        }
        // A raw query counts the sticker's stored rows, and exactly one must exist after the
        // retry.
        Screens.waitFor { onDb { db -> db.openHelper.readableDatabase.query("SELECT 1 FROM stickers WHERE sticker_id = ?", arrayOf(stickerId)).use { it.count } } == 1 }
    }

    @Test
    fun theOwnerRemovingAMemberIsAppliedToTheStoredParticipants() {
        val carol = BackendTest.signInAndStore(app, "+10000001601")
        val bob = BackendTest.signIn("+10000001602")
        val dave = BackendTest.signIn("+10000001603")
        val service = startMessageService()
        val groupId = UUID.randomUUID().toString()
        val bobConversations = NetworkModule.conversationService(api(bob))
        bobConversations.create(
            ConversationRequest(groupId, "GROUP", "Rowers", participants = listOf(Participant(carol.userId), Participant(dave.userId))),
        ).execute()
        // A lambda, so every call reads the participant rows afresh.
        val members = { onDb { it.participantDao().getParticipants(groupId) }.associate { it.userId to it.role } }
        // Waits for all three members first, so the later drop to two comes only from the removal.
        Screens.waitFor { members().size == 3 }

        // Bob, the owner, removes dave: carol's app is told by a SYSTEM_CONVERSATION message (REMOVE).
        bobConversations.participants(groupId, "REMOVE", listOf(Participant(dave.userId))).execute()

        // Waits for the participant count to fall to two.
        Screens.waitFor { members().size == 2 }
        // Only the owner and carol remain, with their roles unchanged.
        assertEquals(mapOf(bob.userId to "OWNER", carol.userId to ""), members())
        service.destroy()
    }

    /** Bob, the owner, adds dave and then makes him an admin: carol's app is told by SYSTEM_CONVERSATION messages (ADD, ROLE) and stores both. */
    @Test
    fun theOwnerAddingAMemberAndMakingThemAdminIsAppliedToTheStoredParticipants() {
        val carol = BackendTest.signInAndStore(app, "+10000001608")
        val bob = BackendTest.signIn("+10000001609")
        val dave = BackendTest.signIn("+10000001610")
        val service = startMessageService()
        val groupId = UUID.randomUUID().toString()
        val bobConversations = NetworkModule.conversationService(api(bob))
        bobConversations.create(ConversationRequest(groupId, "GROUP", "Rowers", participants = listOf(Participant(carol.userId)))).execute()
        val members = { onDb { it.participantDao().getParticipants(groupId) }.associate { it.userId to it.role } }
        Screens.waitFor { members().size == 2 }

        bobConversations.participants(groupId, "ADD", listOf(Participant(dave.userId))).execute()
        // Both dave's participant row and his user row must be stored before the ROLE change is
        // sent.
        Screens.waitFor { members().size == 3 && onDb { it.userDao().findUserById(dave.userId) } != null }
        bobConversations.participants(groupId, "ROLE", listOf(Participant(dave.userId, "ADMIN"))).execute()

        // The ROLE message updates dave's stored role to ADMIN.
        Screens.waitFor { members()[dave.userId] == "ADMIN" }
        assertEquals(mapOf(bob.userId to "OWNER", carol.userId to "", dave.userId to "ADMIN"), members())
        service.destroy()
    }

    @Test
    fun theServiceStartCatchesUpWithTheStatusOfSentMessages() {
        val alice = BackendTest.signInAndStore(app, "+10000000063")
        val bob = BackendTest.signIn("+10000000064")
        val messageId = UUID.randomUUID().toString()
        val conversationId = UUID.randomUUID().toString()
        // The message exists locally as SENT before the service starts, so only the catch-up at
        // start can raise its status.
        onDb {
            it.messageDao().insert(
                Message(
                    messageId, conversationId, alice.userId, "PLAIN_TEXT", "hi bob",
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    "SENT", "2026-01-01T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                ),
            )
        }
        // Alice's own socket, authorised with a token signed for "GET /", sends the message to the
        // server.
        val aliceSocket = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + alice.token("GET", "/", "") })
        val params = JsonParser.parseString(
            """{"conversation_id":"$conversationId","recipient_id":"${bob.userId}","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""",
        )
        aliceSocket.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))
        // Disconnects once the message is sent.
        aliceSocket.disconnect()
        // Bob reads it while alice's app is not running.
        runBlocking { NetworkModule.blazeMessageApi(api(bob)).acknowledgements(listOf(BlazeAckMessage(messageId, "READ"))) }
        // Bob's message to alice and carol, stored and delivered on alice's device; carol reads it, alice has not.
        val carol = BackendTest.signIn("+10000000065")
        // A second message, from bob, stored on alice's device as already DELIVERED.
        val received = UUID.randomUUID().toString()
        onDb {
            it.messageDao().insert(
                Message(
                    received, conversationId, bob.userId, "PLAIN_TEXT", "hi all",
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    "DELIVERED", "2026-01-01T00:00:01Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                ),
            )
        }
        val bobSocket = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bob.token("GET", "/", "") })
        // Bob sends the second message over his own socket.
        bobSocket.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString("""{"conversation_id":"$conversationId","message_id":"$received","category":"PLAIN_TEXT","data":"aGk="}""")))
        bobSocket.disconnect()
        // Alice acknowledges bob's message as DELIVERED.
        runBlocking { NetworkModule.blazeMessageApi(api(alice)).acknowledgements(listOf(BlazeAckMessage(received, "DELIVERED"))) }
        // Carol acknowledges the same message as READ.
        runBlocking { NetworkModule.blazeMessageApi(api(carol)).acknowledgements(listOf(BlazeAckMessage(received, "READ"))) }

        // The service starts only now, after every acknowledgement is on the server.
        val service = startMessageService()

        // Waits until alice's message is READ and a message-status offset has been stored.
        Screens.waitFor { onDb { it.messageDao().findMessageById(messageId) }?.status == "READ" && onDb { it.offsetDao().queryMessagesStatusTimestamp() } != null }
        assertEquals("READ", onDb { it.messageDao().findMessageById(messageId) }!!.status)
        // Carol's reading is not alice's: her copy stays unread.
        assertEquals("DELIVERED", onDb { it.messageDao().findMessageById(received) }!!.status)
        service.destroy()
    }

    /** Alice's text to a group that bob has read stays READ on her device when carol's DELIVERED comes after. */
    @Test
    fun anotherMembersLaterDeliveredLeavesASentMessageRead() {
        val alice = BackendTest.signInAndStore(app, "+10000001605")
        val bob = BackendTest.signIn("+10000001606")
        val carol = BackendTest.signIn("+10000001607")
        val conversationId = UUID.randomUUID().toString()
        // Alice creates a group with bob and carol, so both can acknowledge her message.
        NetworkModule.conversationService(api(alice)).create(ConversationRequest(conversationId, "GROUP", "g", participants = listOf(Participant(bob.userId), Participant(carol.userId)))).execute()
        val messageId = UUID.randomUUID().toString()
        onDb {
            it.messageDao().insert(
                Message(
                    messageId, conversationId, alice.userId, "PLAIN_TEXT", "hi all",
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    "SENT", "2026-01-01T00:00:00Z",
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                ),
            )
        }
        val aliceSocket = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + alice.token("GET", "/", "") })
        aliceSocket.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonParser.parseString("""{"conversation_id":"$conversationId","message_id":"$messageId","category":"PLAIN_TEXT","data":"aGk="}""")))
        aliceSocket.disconnect()
        // Bob's READ is sent first and carol's DELIVERED second; this order is what the test
        // covers.
        runBlocking { NetworkModule.blazeMessageApi(api(bob)).acknowledgements(listOf(BlazeAckMessage(messageId, "READ"))) }
        runBlocking { NetworkModule.blazeMessageApi(api(carol)).acknowledgements(listOf(BlazeAckMessage(messageId, "DELIVERED"))) }

        val service = startMessageService()

        // Waits only until the status leaves SENT, so a status lowered to DELIVERED would also
        // stop the wait and fail the assertion.
        Screens.waitFor { onDb { it.messageDao().findMessageById(messageId) }?.status != "SENT" }
        assertEquals("READ", onDb { it.messageDao().findMessageById(messageId) }!!.status)
        service.destroy()
    }

    @Test
    fun theContactsRefreshStoresTheUploadedContactsAsUsers() {
        val alice = BackendTest.signInAndStore(app, "+10000000067")
        // The last digits of nanoTime give a phone number that changes between runs; the remainder
        // has no leading zeros, so it can be shorter than seven digits.
        val phone = "+1555" + (System.nanoTime() % 10_000_000)
        // Signing the number in gives it an account, so the uploaded contact matches a user.
        BackendTest.signIn(phone)
        val contacts = NetworkModule.contactApi(api(alice))
        // The contacts are uploaded and read back, and the user id of the entry with this phone is
        // taken.
        val userId = runBlocking {
            contacts.uploadContacts(listOf(ContactRequest(phone, "Dora")))
            contacts.getContacts().data!!.single { it.phone == phone }.userId
        }

        // The contacts refresh runs on the job manager's queue.
        jobManager().addJobInBackground(RefreshContactJob())

        val find = { onDb { db -> db.userDao().findUserById(userId) } }
        Screens.waitFor { find() != null }
        // The stored user carries the uploaded name and is a FRIEND.
        assertEquals("Dora" to "FRIEND", find()!!.let { it.fullName to it.relationship })
    }

    /** A phone-book contact the account blocked stays blocked after home's contacts refresh (it came back FRIEND). */
    @Test
    fun theContactsRefreshKeepsABlockedContactBlocked() {
        val alice = BackendTest.signInAndStore(app, "+10000000068")
        val phone = "+1556" + (System.nanoTime() % 10_000_000)
        BackendTest.signIn(phone)
        val userId = runBlocking {
            val contacts = NetworkModule.contactApi(api(alice))
            contacts.uploadContacts(listOf(ContactRequest(phone, "Dora")))
            contacts.getContacts().data!!.single { it.phone == phone }.userId
        }
        val find = { onDb { db -> db.userDao().findUserById(userId) } }
        // Blocking through the relationship job stores the user as BLOCKING.
        jobManager().addJobInBackground(UpdateRelationshipJob(RelationshipRequest(userId, "BLOCK")))
        Screens.waitFor { find()?.relationship == "BLOCKING" }

        // One job manager is kept, so count() below reads the same queue the refresh was added to.
        val jobs = jobManager()
        // Clearing the recorded requests means that a "GET friends" seen later comes from this
        // refresh.
        StubServer.requests.clear()
        jobs.addJobInBackground(RefreshContactJob())

        // The refresh has stored its answer once it has asked and left the queue.
        Screens.waitFor { "GET friends" in StubServer.requests && onDb { jobs.count() } == 0 }
        assertEquals("Dora" to "BLOCKING", find()!!.let { it.fullName to it.relationship })
    }

    /**
     * Circles stored and reordered on the circles page (ordered_at, kept on this device only) before the circles job
     * ends (a retry after the network dropped midway): the job brings their names up to date, keeps their order and stores their conversations.
     */
    @Test
    fun theCirclesRefreshKeepsTheOrderGivenOnTheCirclesPage() {
        val alice = BackendTest.signInAndStore(app, "+10000001604")
        // Two random circle ids, so this run's circles are the only ones matched by the queries
        // below.
        val (a, b) = List(2) { UUID.randomUUID().toString() }
        StubStartup.putCircle(alice.userId, a, "Aunts")
        StubStartup.putCircle(alice.userId, b, "Bikers")
        val conversation = UUID.randomUUID().toString()
        // The conversation belongs to circle a on the server only, so a stored row for it must
        // come from the job.
        StubStartup.putCircleConversation(a, conversation, null)
        // Reads each circle's name and ordered_at into a map keyed by circle id.
        val circles = { onDb { db -> db.openHelper.readableDatabase.query("SELECT circle_id, name, ordered_at FROM circles WHERE circle_id IN (?, ?)", arrayOf(a, b)).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to (c.getString(1) to c.getString(2)) else null }.toMap() } } }
        onDb { db ->
            for ((id, order) in listOf(a to "2026-02-01T00:00:00.001Z", b to "2026-02-01T00:00:00.000Z")) {
                // Both circles are stored under the name "Old" with a local order, standing for
                // rows from before the job ran.
                db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at, ordered_at) VALUES (?, ?, ?, ?)", arrayOf(id, "Old", "2026-01-01T00:00:00Z", order))
            }
        }

        jobManager().addJobInBackground(RefreshCircleJob())

        // Waits until neither circle is still named "Old".
        Screens.waitFor { circles().values.all { it.first != "Old" } }
        // The names come from the server, while each ordered_at keeps its local value.
        assertEquals(mapOf(a to ("Aunts" to "2026-02-01T00:00:00.001Z"), b to ("Bikers" to "2026-02-01T00:00:00.000Z")), circles())
        // Circle a's conversation is stored as its only member.
        assertEquals(listOf(conversation), onDb { db -> db.openHelper.readableDatabase.query("SELECT conversation_id FROM circle_conversations WHERE circle_id = ?", arrayOf(a)).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } })
    }

    /** A chosen circle renamed on another device: the circles refresh shows the new name in home's title. */
    @Test
    fun theCirclesRefreshTakesARenameIntoHomesTitle() {
        val alice = BackendTest.signInAndStore(app, "+10000001606")
        val circleId = UUID.randomUUID().toString()
        StubStartup.putCircle(alice.userId, circleId, "Trail")
        // The circle is stored under its old name, "Hikers".
        onDb { db -> db.openHelper.writableDatabase.execSQL("INSERT INTO circles(circle_id, name, created_at) VALUES (?, ?, ?)", arrayOf(circleId, "Hikers", "2026-01-01T00:00:00Z")) }
        // The preferences choose this circle and hold its old name for home's title.
        PreferenceStore.defaultSharedPreferences(app).edit().putString("circle_id", circleId).putString("circle_name", "Hikers").commit()
        val list = (Screens.open(Intent(app, MainActivity::class.java)) as MainActivity).supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment

        jobManager().addJobInBackground(RefreshCircleJob())

        // The title shows "Trail" only once the refresh has stored the new name and home has
        // applied it.
        Screens.waitFor { list.requireView().requireViewById<TextView>(R.id.title_tv).text == "Trail" }
    }
}
