/*
 * Tests the group members page (ParticipantsFragment), opened from a group chat's title in
 * ConversationActivity, and the add page (ConversationUsersFragment) it opens. Each test signs
 * users in against the online backend and creates a group, either through ConversationJob or
 * through the conversation service followed by RefreshConversationJob. It then waits until the
 * local participant table holds the expected members and drives the UI through openMembers and
 * memberActions. Assertions check up to three sources: the local database through members, the
 * server's copy fetched with alice's client, and the request log in StubServer. The screen field
 * is set by openMembers, or directly by a test, and later steps such as recreate, tapInWindow and
 * nextStartedActivity read it, so it must be set before they run.
 */
package one.mixin.android

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.ConversationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshConversationJob
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.vo.User
import one.mixin.android.widget.TitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.BaseJobInjector
import unnamed.ConversationRequest
import unnamed.ConversationUsersFragment
import unnamed.Participant
import unnamed.ParticipantsFragment

/** A group's members page, hosted on the group's conversation screen (its title opens it there), and its add step (its picks stay over a rotation). */
@RunWith(RobolectricTestRunner::class)
class GroupMembersTest : Screens.OnlineBackendTest() {
    /**
     * A getter, so each use reads the current application from RuntimeEnvironment instead of
     * keeping one captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the block on a new single-thread executor and blocks on get(), so database work happens
     * off the calling thread while the test still reads the result in order; an exception thrown
     * in the block comes back from get() wrapped in an ExecutionException.
     */
    private fun <T> onDb(block: (MixinDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(MixinDatabase.getDatabase(app)) }.get()

    /**
     * Maps userId to role. The tests expect "OWNER" for the creator and an empty string for a
     * plain member, so for example a three-person group made by alice reads {alice: OWNER, bob:
     * "", carol: ""}.
     */
    private fun members(groupId: String) = onDb { it.participantDao().getParticipants(groupId) }.associate { it.userId to it.role }

    @Test
    fun theOwnerRemovesAMemberFromTheMembersPage() {
        // Only alice is signed in and stored on the device, so she is the local user and, through
        // ConversationJob, the group's owner; bob and carol exist only on the backend.
        val alice = BackendTest.signInAndStore(app, "+10000001401")
        val bob = BackendTest.signIn("+10000001402")
        val carol = BackendTest.signIn("+10000001403")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId), Participant(carol.userId)))),
        )
        // Three rows: alice plus the two requested participants.
        Screens.waitFor { members(groupId).size == 3 }

        val page = openMembers(groupId)
        val actions = memberActions(page, bob.userId)
        // Calls the popup's click listener directly through its shadow, picking the remove item by
        // its id rather than by its position in the menu.
        shadowOf(actions).onMenuItemClickListener.onMenuItemClick(actions.menu.findItem(ParticipantsFragment.MENU_REMOVE))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The question names the member and the group.
        val bobName = page.adapter.items.single { it.getUser().userId == bob.userId }.getFullName()
        assertEquals("string_7f1407e8 $bobName Hikers", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A second quick tap on the confirm removes no second time.
        StubServer.requests.clear()
        // Both clicks run before any looper idling, so the second one arrives while the first
        // removal is still pending.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.waitFor { page.adapter.items.size == 2 }

        // The local table keeps alice as owner and carol as a plain member, with bob gone.
        assertEquals(mapOf(alice.userId to "OWNER", carol.userId to ""), members(groupId))
        assertEquals(listOf(alice.userId, carol.userId), page.adapter.items.map { it.getUser().userId })
        // The group is fetched from the backend with alice's credentials, so the check confirms
        // the removal reached the server and not just the local table.
        val onServer = NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { alice }))
            .fetchConversation(groupId).execute().body()!!.data!!
        assertEquals(setOf(alice.userId, carol.userId), onServer.participants.map { it.userId }.toSet())
        // Gives a late duplicate request time to reach the stub server before the count; without
        // the pause a second POST could arrive after the assertion and go unseen.
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST conversations/$groupId/participants/REMOVE" })
    }

    @Test
    fun theOwnerMakesAMemberAdminAndDismissesThem() {
        val alice = BackendTest.signInAndStore(app, "+10000001412")
        val bob = BackendTest.signIn("+10000001413")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        // Two rows: alice and bob.
        val page = openMembers(groupId, 2)
        // A lambda, so each call fetches bob's role from the server again instead of reusing an
        // earlier answer.
        val onServer = { NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { alice })).fetchConversation(groupId).execute().body()!!.data!!.participants.single { it.userId == bob.userId }.role }
        // The same MENU_ADMIN item is tapped on both passes: the first pass expects it to make bob
        // an admin and the second expects it to turn him back into a plain member.
        for (role in listOf("ADMIN", "")) {
            val actions = memberActions(page, bob.userId)
            shadowOf(actions).onMenuItemClickListener.onMenuItemClick(actions.menu.findItem(ParticipantsFragment.MENU_ADMIN))
            // Waits for the page's row to show the new role before comparing the local database
            // and the server, which must both agree with it.
            Screens.waitFor { page.adapter.items.single { it.getUser().userId == bob.userId }.role == role }
            assertEquals(listOf(role, role), listOf(members(groupId)[bob.userId], onServer()))
        }
    }

    @Test
    fun aMemberWithNoFullNameIsOfferedAndRemovedUnderTheIdentityNumberNotNull() {
        BackendTest.signInAndStore(app, "+10000001414")
        val bob = BackendTest.signIn("+10000001415")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        // Bob's user row only appears once it has been fetched after the group is created, so the
        // test waits for it before editing it.
        Screens.waitFor { onDb { it.userDao().findUserById(bob.userId) } != null }
        // Stores bob with no full name; the value kept is the row as read, whose identity number
        // the update leaves unchanged.
        val stored = onDb { it.userDao().findUserById(bob.userId)!!.also { u -> it.userDao().updateUsers(u.copy(fullName = null)) } }

        val page = openMembers(groupId, 2)
        val actions = memberActions(page, bob.userId)
        // With no full name, the view action is expected to be titled with the identity number.
        assertEquals(stored.identityNumber, actions.menu.findItem(ParticipantsFragment.MENU_VIEW).title.toString())
        // The remove question names them the same way.
        shadowOf(actions).onMenuItemClickListener.onMenuItemClick(actions.menu.findItem(ParticipantsFragment.MENU_REMOVE))
        // The remove question is expected to use the identity number in the same spot where the
        // name went in the first test.
        assertEquals("string_7f1407e8 ${stored.identityNumber} Hikers", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aPlainMemberIsOfferedNoRoleOrRemoveActionOnAnotherMember() {
        val alice = BackendTest.signInAndStore(app, "+10000001404")
        val bob = BackendTest.signIn("+10000001405")
        val carol = BackendTest.signIn("+10000001406")
        val groupId = UUID.randomUUID().toString()
        // Bob creates the group with his own client, so bob is the owner and the local user alice
        // is a plain member.
        NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bob })).create(
            ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(alice.userId), Participant(carol.userId))),
        ).execute()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(RefreshConversationJob(groupId))
        Screens.waitFor { members(groupId).size == 3 }

        val page = openMembers(groupId)
        val actions = memberActions(page, carol.userId).menu
        // Only view and chat, in that order; the role and remove items must be absent for a plain
        // member looking at another member.
        assertEquals(listOf(ParticipantsFragment.MENU_VIEW, ParticipantsFragment.MENU_CHAT), (0 until actions.size()).map { actions.getItem(it).itemId })
    }

    /** An admin is offered the remove of a plain member, not of the owner; a member's send message opens the chat with them. */
    @Test
    fun anAdminMayRemoveAPlainMemberNotTheOwner() {
        val alice = BackendTest.signInAndStore(app, "+10000001419")
        val bob = BackendTest.signIn("+10000001420")
        val carol = BackendTest.signIn("+10000001421")
        val groupId = UUID.randomUUID().toString()
        val bobConversations = NetworkModule.conversationService(NetworkModule.retrofit(NetworkModule.client { bob }))
        bobConversations.create(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(alice.userId), Participant(carol.userId)))).execute()
        // Bob, as owner, makes alice an admin on the server before the device refreshes.
        bobConversations.participants(groupId, "ROLE", listOf(Participant(alice.userId, "ADMIN"))).execute()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(RefreshConversationJob(groupId))
        // Both the member count and alice's admin role are awaited, so the menus below are built
        // with her final role.
        Screens.waitFor { members(groupId).size == 3 && members(groupId)[alice.userId] == "ADMIN" }

        val page = openMembers(groupId)
        val offered = { userId: String -> memberActions(page, userId).menu.let { m -> (0 until m.size()).map { m.getItem(it).itemId } } }
        // Bob is the owner, so the admin is not offered remove on his row.
        assertEquals(listOf(ParticipantsFragment.MENU_VIEW, ParticipantsFragment.MENU_CHAT), offered(bob.userId))
        assertEquals(listOf(ParticipantsFragment.MENU_VIEW, ParticipantsFragment.MENU_CHAT, ParticipantsFragment.MENU_REMOVE), offered(carol.userId))
        // The latest popup is carol's, since offered(carol) was the last menu opened.
        val actions = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(actions).onMenuItemClickListener.onMenuItemClick(actions.menu.findItem(ParticipantsFragment.MENU_CHAT))
        // Choosing chat is expected to start an activity whose "recipient_id" extra is carol's id.
        assertEquals(carol.userId, shadowOf(screen.get()).nextStartedActivity.getStringExtra("recipient_id"))
    }

    @Test
    fun aFriendUncheckedAfterTheirRowWasRefreshedIsNotAdded() {
        val alice = BackendTest.signInAndStore(app, "+10000001407")
        // Numbers 8 to 11 are padded to two digits, so for example 8 gives "+10000001408" and 11
        // gives "+10000001411".
        val (bob, carol, dave, erin) = (8..11).map { BackendTest.signIn("+100000014" + it.toString().padStart(2, '0')) }
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId), Participant(carol.userId)))),
        )
        Screens.waitFor { members(groupId).size == 3 }
        // Writes a FRIEND row for the user; the test calls it a second time for erin and expects
        // the new name to show in the add list.
        fun friend(userId: String, name: String) = onDb { runBlocking { it.userDao().insertUsers(User(userId, userId.take(6), "FRIEND", "", name, null, null, false, null, null, null, null, null, null, null)) } }
        friend(dave.userId, "Dave")
        friend(erin.userId, "Erin")

        val page = openMembers(groupId)
        // The title's right text opens the add page; idling the main looper then lets that
        // fragment transaction commit so the tag lookup finds it.
        page.requireView().requireViewById<TitleView>(R.id.title_view).rightTv.performClick()
        ShadowLooper.idleMainLooper()
        val add = page.parentFragmentManager.findFragmentByTag(ConversationUsersFragment.TAG) as ConversationUsersFragment
        // The add list loads asynchronously, so taps wait until both new friends are in it.
        Screens.waitFor { add.userAdapter.users.map { it.userId }.containsAll(listOf(dave.userId, erin.userId)) }
        val list = add.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        fun tap(userId: String) {
            // Measured with a very tall height so every row is laid out and clickRow can reach a
            // view holder at any index.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 100_000)
            Screens.clickRow(list, add.userAdapter.users.indexOfFirst { it.userId == userId })
        }
        tap(dave.userId)
        tap(erin.userId)
        // Erin's stored row changes (e.g. refreshed from the server) while she is checked; then she is unchecked.
        friend(erin.userId, "Erin E.")
        Screens.waitFor { add.userAdapter.users.any { it.fullName == "Erin E." } }
        tap(erin.userId)
        // Recreating the activity stands in for a rotation; dave's check must survive it and
        // erin's uncheck must stay in effect.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        // The add page is looked up again in the new activity, because the earlier fragment
        // instance belongs to the destroyed one.
        val restored = screen.get().supportFragmentManager.findFragmentByTag(ConversationUsersFragment.TAG) as ConversationUsersFragment
        StubServer.requests.clear()
        // Two taps on the done action before idling, to check that only one ADD request goes out.
        restored.requireView().requireViewById<TextView>(R.id.right_tv).performClick()
        restored.requireView().requireViewById<TextView>(R.id.right_tv).performClick()

        // Only waits for the count to rise past three; the exact membership is checked at the end.
        Screens.waitFor { members(groupId).size > 3 }
        // The second quick tap adds no one again.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, StubServer.requests.count { it == "POST conversations/$groupId/participants/ADD" })
        // Only dave is added: erin, unchecked after her row changed, must not be sent.
        assertEquals(setOf(alice.userId, bob.userId, carol.userId, dave.userId), members(groupId).keys)
    }

    /** The add page left open drops a friend who became a member meanwhile (added from elsewhere, stored by ConversationJob). */
    @Test
    fun theAddPageDropsAFriendWhoBecameAMemberMeanwhile() {
        BackendTest.signInAndStore(app, "+10000001425")
        // The range gives the numbers "+10000001426" and "+10000001427".
        val (bob, dave) = (26..27).map { BackendTest.signIn("+100000014$it") }
        val groupId = UUID.randomUUID().toString()
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        jobs.addJobInBackground(ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))))
        Screens.waitFor { members(groupId).size == 2 }
        onDb { runBlocking { it.userDao().insertUsers(User(dave.userId, "dave", "FRIEND", "", "Dave", null, null, false, null, null, null, null, null, null, null)) } }
        val page = openMembers(groupId, 2)
        page.requireView().requireViewById<TitleView>(R.id.title_view).rightTv.performClick()
        ShadowLooper.idleMainLooper()
        val add = page.parentFragmentManager.findFragmentByTag(ConversationUsersFragment.TAG) as ConversationUsersFragment
        Screens.waitFor { add.userAdapter.users.any { it.userId == dave.userId } }
        // Dave is added by a job outside the add page, as a change stored from elsewhere would be.
        jobs.addJobInBackground(ConversationJob(groupId, "ADD", listOf(Participant(dave.userId))))
        Screens.waitFor { members(groupId).size == 3 }
        // The still-open add page must drop dave from its list once he is a member.
        Screens.waitFor { add.userAdapter.users.none { it.userId == dave.userId } }
    }

    /** In night mode the members page's rows are readable (they were white on its white page). */
    @Test
    @Config(qualifiers = "+night")
    fun theMembersPageIsReadableInNightMode() {
        BackendTest.signInAndStore(app, "+10000001416")
        val bob = BackendTest.signIn("+10000001417")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        // The page is opened under the night-mode qualifier, and the list is laid out so the first
        // row's view holder exists.
        val list = openMembers(groupId, 2).requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        Screens.layOut(list)
        // 4.5 to 1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(Screens.contrast(list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById(R.id.name_tv)) >= 4.5)
    }

    /** A group of one member counts it in the singular under its name ("1 member", not "1 members"). */
    @Test
    fun aGroupOfOneMemberIsCountedInTheSingular() {
        BackendTest.signInAndStore(app, "+10000001418")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = emptyList())))
        Screens.waitFor { members(groupId).size == 1 }
        val page = openMembers(groupId, 1)
        // The subtitle is built from the group's row, so the test waits for chatInfo before
        // reading it.
        Screens.waitFor { page.chatInfo != null }
        assertEquals("1 member", page.requireView().requireViewById<TitleView>(R.id.title_view).subTitleTv.text.toString())
    }

    /** The page's title follows the group's stored name, changed while it is open (as a refresh from the server stores it). */
    @Test
    fun theMembersPageShowsTheGroupsNameAsItIsStoredNow() {
        BackendTest.signInAndStore(app, "+10000001419")
        val bob = BackendTest.signIn("+10000001420")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        val page = openMembers(groupId, 2)
        // Rewrites the stored conversation with every field copied from the current row except the
        // name, which becomes "Climbers".
        onDb { db -> db.conversationDao().getConversation(groupId)!!.let { db.conversationDao().updateConversation(groupId, it.ownerId, it.category, "Climbers", it.iconUrl, it.announcement, it.muteUntil, it.createdAt, it.expireIn, it.status) } }
        val title = page.requireView().requireViewById<TitleView>(R.id.title_view).titleTv
        Screens.waitFor { title.text.toString() == "Climbers" }
    }

    /** A member's identity number pasted into the members search with a space after it finds the member. */
    @Test
    fun anIdentityNumberPastedWithASpaceFindsTheMember() {
        BackendTest.signInAndStore(app, "+10000001421")
        val bob = BackendTest.signIn("+10000001422")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        val page = openMembers(groupId, 2)
        val number = page.adapter.items.single { it.getUser().userId == bob.userId }.getUser().identityNumber
        // The filter is asserted right after setText with no wait, so the test expects it to apply
        // within the text change, with the trailing space ignored.
        page.requireView().requireViewById<EditText>(R.id.search_view).setText("$number ")
        assertEquals(listOf(bob.userId), page.adapter.items.map { it.getUser().userId })
    }

    /** A quick second tap on the group's title, then on the members page's add, opens no second page (back would find the same page again). */
    @Test
    fun aSecondQuickTapOpensNoSecondMembersOrAddPage() {
        BackendTest.signInAndStore(app, "+10000001423")
        val bob = BackendTest.signIn("+10000001424")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        // The screen is built here rather than through openMembers, because openMembers taps the
        // title only once.
        screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, groupId)).setup()
        val fragments = screen.get().supportFragmentManager
        val title = (fragments.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.titleTv
        Screens.waitFor { title.text.toString() == "Hikers" }
        // Both taps happen before the looper is idled, so both could queue a transaction to add
        // the members page.
        title.performClick()
        title.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, fragments.fragments.count { it is ParticipantsFragment })

        val page = fragments.findFragmentByTag(ParticipantsFragment.TAG) as ParticipantsFragment
        val add = page.requireView().requireViewById<TitleView>(R.id.title_view).rightTv
        // The add action becomes visible only after the page knows the group, so the test waits
        // before tapping it.
        Screens.waitFor { add.visibility == View.VISIBLE }
        add.performClick()
        add.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, fragments.fragments.count { it is ConversationUsersFragment })
    }

    /** The add page, added over the members page, takes a tap on its blank top left: the members page's back button under it is not pressed. */
    @Test
    fun aTapOnTheAddPageDoesNotReachTheMembersPageUnderIt() {
        BackendTest.signInAndStore(app, "+10000001425")
        val bob = BackendTest.signIn("+10000001426")
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Hikers", participants = listOf(Participant(bob.userId)))),
        )
        Screens.waitFor { members(groupId).size == 2 }
        val page = openMembers(groupId, 2)
        // The back button is taken before the add page covers it, so its size and place can be
        // used for the tap below.
        val back = page.requireView().requireViewById<TitleView>(R.id.title_view).leftIb
        page.requireView().requireViewById<TitleView>(R.id.title_view).rightTv.performClick()
        ShadowLooper.idleMainLooper()
        val add = page.parentFragmentManager.findFragmentByTag(ConversationUsersFragment.TAG)!!
        // A positive width means the add page has been laid out over the members page and can
        // receive touches.
        Screens.waitFor { add.requireView().width > 0 }

        // Taps at the centre of the back button in window coordinates, so the touch goes to
        // whichever view lies on top at that point.
        Screens.tapInWindow(screen.get(), back, back.width / 2f, back.height / 2f)

        // The add page must still be attached: the tap did not reach the back button under it.
        assertTrue(add.isAdded)
    }

    /**
     * Set by openMembers or by a test directly; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<ConversationActivity>

    /** Opens the group's chat, then its members page from the title, once its [count] rows are there. */
    private fun openMembers(groupId: String, count: Int = 3): ParticipantsFragment {
        screen = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.createIntent(app, groupId)).setup()
        val activity = screen.get()
        val title = (activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment).binding.actionBar.titleTv
        // The expected title is fixed, so this helper works only for groups named "Hikers", which
        // is the name every caller creates.
        Screens.waitFor { title.text.toString() == "Hikers" }
        title.performClick()
        ShadowLooper.idleMainLooper()
        // Found by tag after the main looper is idled, which commits the transaction started by
        // the title tap.
        val page = activity.supportFragmentManager.findFragmentByTag(ParticipantsFragment.TAG) as ParticipantsFragment
        // The rows join the stored users, fetched after the group (RefreshUserJob); the group's row is read apart.
        Screens.waitFor { page.adapter.items.size == count && page.chatInfo != null }
        return page
    }

    /** Taps the member's row; the actions it offers. */
    private fun memberActions(page: ParticipantsFragment, userId: String): android.widget.PopupMenu {
        val list = page.requireView().requireViewById<RecyclerView>(R.id.contact_rv)
        // Same tall measure and layout as in the add test, so the clicked row exists at any index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        Screens.clickRow(list, page.adapter.items.indexOfFirst { it.getUser().userId == userId })
        // Relies on the row click showing its popup menu within clickRow, so the latest popup is
        // this member's.
        return ShadowPopupMenu.getLatestPopupMenu()
    }
}
