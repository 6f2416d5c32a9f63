package one.mixin.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.ConversationListAdapter
import unnamed.ConversationListFragment
import unnamed.ConversationSource

/** Home's chat rows draw a contact's avatar picture and a group's icon file through the image loader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatListAvatarTest {
    @Test
    fun aContactsRowShowsTheOwnersAvatarAndAGroupsRowItsIcon() {
        val app = RuntimeEnvironment.getApplication()
        val (me, friend, chat, group) = List(4) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val images = Screens.imageServer(24, 16, Color.RED)
        val icon = File(app.filesDir, "group_icons/$group.png").apply { parentFile!!.mkdirs() }
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(friend, "7001", "FRIEND", "", "Ann", "http://127.0.0.1:${images.address.port}/a.png", null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(chat, friend, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.conversationDao().updateConversation(ConversationSource(group, friend, "GROUP", "Team", Uri.fromFile(icon).toString(), null, null, null, "2026-01-02T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        Screens.waitFor { fragment.adapter.items.map { it.conversationId }.containsAll(listOf(chat, group)) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        Screens.layOut(list)
        val pictures = listOf(chat, group).map { id ->
            val row = list.findViewHolderForAdapterPosition(fragment.adapter.items.indexOfFirst { it.conversationId == id }) as ConversationListAdapter.ConversationHolder
            row.avatarView.getChildAt(0) as android.widget.ImageView
        }
        Screens.waitFor { pictures.all { it.drawable is BitmapDrawable } }
        images.stop(0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), pictures.map { it.visibility })
        assertEquals(listOf(Color.RED, Color.BLUE), pictures.map { (it.drawable as BitmapDrawable).bitmap.getPixel(0, 0) })
    }
}
