package one.mixin.android

import android.content.Intent
import android.view.View
import java.util.UUID
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppFragment
import unnamed.AppState
import unnamed.UserBottomSheet

/** A group member's user sheet, opened while the group's chat is on screen: send message opens the chat with the member. */
@RunWith(RobolectricTestRunner::class)
class UserSheetSendTest {
    @Test
    fun sendMessageFromAGroupMembersSheetOpensTheirChat() {
        val app = RuntimeEnvironment.getApplication()
        val (me, member, group) = List(3) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        UserBottomSheet.show(home.supportFragmentManager, User(member, "7003", "FRIEND", "", "Member", null, null, false, null, null, null, null, null, null, null), group)
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag(UserBottomSheet.TAG) as AppFragment
        while (shadowOf(home).nextStartedActivity != null) Unit
        AppState.currentConversationId = group
        try {
            sheet.dialog!!.findViewById<View>(R.id.send_fl)!!.performClick()
        } finally {
            AppState.currentConversationId = null
        }
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        assertEquals(member, opened.getStringExtra(ConversationFragment.RECIPIENT_ID))
    }

    /**
     * A bot's user sheet over home: send message opens the bot's chat on home, so back from the chat
     * goes to the chat list (the chat cleared the whole task, home with it, and back left the app).
     */
    @Test
    fun sendMessageOnABotsSheetOpensItsChatOverHome() {
        val app = RuntimeEnvironment.getApplication()
        val (me, bot, appId) = List(3) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        UserBottomSheet.show(home.supportFragmentManager, User(bot, "7000005", "FRIEND", "", "Bot", null, null, false, null, null, null, appId, null, null, null), null)
        ShadowLooper.idleMainLooper()
        val sheet = home.supportFragmentManager.findFragmentByTag(UserBottomSheet.TAG) as AppFragment
        while (shadowOf(home).nextStartedActivity != null) Unit

        sheet.dialog!!.findViewById<View>(R.id.send_fl)!!.performClick()
        // In the order started (the shadow hands the last started first).
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList().reversed()
        val chat = started.last()
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertEquals(bot, chat.getStringExtra(ConversationFragment.RECIPIENT_ID))
        // The chat clears no task; home is brought back under it (the screens over home are cleared).
        assertEquals(0, chat.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals(listOf(MainActivity::class.java.name, ConversationActivity::class.java.name), started.map { it.component!!.className })
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.first().flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
