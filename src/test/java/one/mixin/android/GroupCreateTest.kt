/*
 * Tests group creation against the stub server with online backend accounts. openGroupWithPicked
 * queues relationship jobs to befriend the given users and waits until each is stored as FRIEND.
 * It then opens GroupActivity, lays out its contact list and clicks each friend's row. The tests
 * go on through the naming page and check the server's and the stored conversation, guarding
 * against double taps and rotation. Others check the creator's system row, recovery of a job left
 * queued by a stopped job manager, and a refused creation.
 */
package one.mixin.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.UpdateRelationshipJob
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.group.GroupActivity
import one.mixin.android.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.BaseJobInjector
import unnamed.GroupFragment
import unnamed.NewConversationFragment
import unnamed.RelationshipRequest
import kotlinx.coroutines.runBlocking
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.job.ConversationJob
import one.mixin.android.di.AppModule
import one.mixin.android.job.JobNetworkUtil
import unnamed.ConversationRequest
import unnamed.Participant
import unnamed.SystemMessageViewHolder

/** The new-group screen: two friends picked and a name given create the group on the server, the screen rotated while it is created. */
@RunWith(RobolectricTestRunner::class)
class GroupCreateTest : Screens.OnlineBackendTest() {
    /**
     * Read on each use, so it always returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs block against the app database on a new single-thread executor and blocks for its
     * result, keeping database work off the test thread.
     */
    private fun <T> onDb(block: (MixinDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(MixinDatabase.getDatabase(app)) }.get()

    /** Makes the [friends] the account's friends, opens the new-group screen and picks them on it. */
    private fun openGroupWithPicked(vararg friends: String): ActivityController<GroupActivity> {
        // The job manager is taken from the Hilt component, so the relationship jobs run in the
        // app's own queue.
        val jobManager = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        for (friend in friends) jobManager.addJobInBackground(UpdateRelationshipJob(RelationshipRequest(friend, "ADD")))
        Screens.waitFor { friends.all { f -> onDb { it.userDao().findUserById(f) }?.relationship == "FRIEND" } }

        val controller = Robolectric.buildActivity(GroupActivity::class.java).setup()
        val group = controller.get().supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        Screens.waitFor { group.userAdapter.users.map { it.userId }.containsAll(friends.toList()) }
        val list = group.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        // Measured 1080 wide and 100,000 tall so the rows are laid out at once and have view
        // holders for clickRow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        for (id in friends) {
            // Each friend's row is clicked by its adapter position, which is looked up by user id
            // because the list can hold other stored users.
            Screens.clickRow(list, group.userAdapter.users.indexOfFirst { it.userId == id })
        }
        return controller
    }

    @Test
    fun aGroupOfTwoFriendsIsCreatedOnTheServerAndStoredWithItsMembers() {
        val alice = BackendTest.signInAndStore(app, "+10000000390")
        val bob = BackendTest.signIn("+10000000391")
        val carol = BackendTest.signIn("+10000000092")
        val controller = openGroupWithPicked(bob.userId, carol.userId)
        val activity = controller.get()
        val group = activity.supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        // A second quick tap opens no second naming page.
        group.requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        group.requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        ShadowLooper.idleMainLooper()
        // Counted after idling the looper, so that the transactions of both taps have run.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NewConversationFragment })

        val naming = activity.supportFragmentManager.findFragmentByTag("NewConversationFragment") as NewConversationFragment
        val name = "Hikers " + UUID.randomUUID()
        naming.requireView().requireViewById<EditText>(R.id.name_input).setText(name)
        // A second quick tap creates no second group.
        StubServer.requests.clear()
        naming.requireView().requireViewById<TextView>(R.id.create_tv).performClick()
        naming.requireView().requireViewById<TextView>(R.id.create_tv).performClick()
        // The dialog is taken before recreate so the old instance's dialog can still be checked
        // afterwards.
        val progress = naming.progressDialog!!
        controller.recreate()
        // The rotated page's progress dialog went with the screen it was shown on (no window left on it).
        assertFalse(progress.isShowing)
        // The recreated activity finishes once the group is created and the chat has been started.
        Screens.waitFor { controller.get().isFinishing }

        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        // The new group's id is read from the extra of the intent that started the chat.
        val groupId = opened.getStringExtra(ConversationFragment.CONVERSATION_ID)!!
        // Fetched with a picked member's own client, so the server is asked as a participant of
        // the group.
        val onServer = NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bob }))
            .fetchConversation(groupId).execute().body()!!.data!!
        assertEquals(name, onServer.name)
        val stored = onDb { it.conversationDao().getConversation(groupId) }!!
        assertEquals(listOf("GROUP", name, 2), listOf(stored.category, stored.name, stored.status))
        val members = onDb { it.participantDao().getParticipants(groupId) }.associate { it.userId to it.role }
        // The creator is stored as OWNER, and the picked members with an empty role.
        assertEquals(mapOf(alice.userId to "OWNER", bob.userId to "", carol.userId to ""), members)
        // A single POST despite the two taps.
        assertEquals(1, StubServer.requests.count { it == "POST conversations" })
    }

    /** The creator's own device is told of the new group too: its chat shows the creation as a system row. */
    @Test
    fun theCreatorsChatShowsTheGroupsCreation() {
        BackendTest.signInAndStore(app, "+10000000395")
        val bob = BackendTest.signIn("+10000000396")
        // The message service is created and started so that messages coming back from the backend
        // can be stored; it is destroyed at the end.
        val service = Robolectric.buildService(BlazeMessageService::class.java).create().startCommand(0, 1)
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        // Waits until the group has any stored message, since the chat's first row is read from
        // stored messages.
        Screens.waitFor { onDb { db -> runBlocking { db.messageDao().findMessages(groupId) } }.isNotEmpty() }

        val activity = Screens.open(ConversationActivity.createIntent(app, groupId)) as ConversationActivity
        val rows = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.recyclerView
        // Lays the list out until a first row exists, and that row is then read at position 0.
        Screens.layOutUntilFirstRow(rows)
        val text = (rows.findViewHolderForAdapterPosition(0) as SystemMessageViewHolder).binding.messageTv.text.toString()
        // The expected text is the create-group string formatted with the You string, because this
        // account is the creator.
        assertEquals(app.getString(R.string.chat_create_group, app.getString(R.string.You)), text)
        service.destroy()
    }

    /** A group being created when the process ends (the backend took it, its answer lost with the process): the next process's queue creates it again and stores the group the backend made (SUCCESS, as home lists it). */
    @Test
    fun aGroupWhoseCreationTheProcessEndCutIsCreatedByTheNextOne() {
        val alice = BackendTest.signInAndStore(app, "+1572" + (1000000..9999999).random())
        val bob = BackendTest.signIn("+1572" + (1000000..9999999).random())
        val request = ConversationRequest(UUID.randomUUID().toString(), "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        // Stopped first, so the job added next is stored in the queue but not run.
        jobs.stop()
        jobs.addJobInBackground(ConversationJob(request))
        // The same request is sent to the backend directly, so the queued job later finds the
        // group already created there.
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { alice })).create(request).execute()
        // The job count is read on the executor, and a count of one means the job is stored in the
        // queue.
        Screens.waitFor { onDb { jobs.count() } == 1 }

        // The next process's queue, made by the app's own provider.
        AppModule.provideJobManager(app, JobNetworkUtil(app))
        // The wait ends only when the stored row reaches status 2, and its category, name and
        // owner are then checked.
        Screens.waitFor { onDb { it.conversationDao().getConversation(request.conversationId) }?.status == 2 }
        val stored = onDb { it.conversationDao().getConversation(request.conversationId) }!!
        assertEquals(listOf("GROUP", "Hikers", alice.userId), listOf(stored.category, stored.name, stored.ownerId))
    }

    /** A group the backend refuses to create: the naming page's progress goes and home is opened; the refused creation is not asked for again. */
    @Test
    fun aGroupTheBackendRefusesLeadsHome() {
        BackendTest.signInAndStore(app, "+10000000397")
        val bob = BackendTest.signIn("+10000000398")
        val activity = openGroupWithPicked(bob.userId).get()
        val group = activity.supportFragmentManager.findFragmentByTag("GroupFragment") as GroupFragment
        group.requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        ShadowLooper.idleMainLooper()
        val naming = activity.supportFragmentManager.findFragmentByTag("NewConversationFragment") as NewConversationFragment
        naming.requireView().requireViewById<EditText>(R.id.name_input).setText("Hikers")
        // The stub server answers this request with 403. The finally block clears the rule so that
        // later tests are not refused.
        StubServer.refused["POST conversations"] = 403
        try {
            StubServer.requests.clear()
            naming.requireView().requireViewById<TextView>(R.id.create_tv).performClick()
            val progress = naming.progressDialog!!
            // peekNextStartedActivity reads the start without removing it, so the next line can
            // still take it with nextStartedActivity.
            Screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(listOf(MainActivity::class.java.name, false), listOf(shadowOf(activity).nextStartedActivity.component!!.className, progress.isShowing))
            // Leaves half a second for any repeated request to arrive before counting, and only
            // one POST may be seen.
            Thread.sleep(500)
            assertEquals(1, StubServer.requests.count { it == "POST conversations" })
        } finally {
            StubServer.refused.clear()
        }
    }
}
