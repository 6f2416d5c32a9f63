/*
 * Tests, run under Robolectric with native graphics, that home's chat rows and a chat's message
 * rows show either the right picture or the right fallback text. Each test first writes users and
 * conversations, or a raw message row, into the app database on a separate executor and blocks
 * until the write is done. It then opens the screen, waits for the adapter to list the written
 * ids, lays out the list and inspects one bound row. A picture is checked by the colour of the
 * loaded bitmap's pixel (0, 0) against a one-colour PNG it wrote. Recycling is checked by binding
 * an already bound holder again to a different item.
 */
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
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import one.mixin.android.api.BackendPerTest
import one.mixin.android.api.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.ConversationListAdapter
import unnamed.ConversationListFragment
import unnamed.ConversationSource
import unnamed.MessageAdapter2

/** List rows draw their pictures through the image loader: home's chat avatars, a chat's image messages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RowPicturesTest : BackendPerTest() {
    /**
     * The contact row's avatar comes over HTTP from a local server and the group row's icon from a
     * local file, so both load paths are covered. In each row the avatar container's child 0 is
     * the picture.
     */
    @Test
    fun aContactsRowShowsTheOwnersAvatarAndAGroupsRowItsIcon() {
        val app = RuntimeEnvironment.getApplication()
        // The account user owns neither chat; the friend is the owner of both the contact chat and
        // the group.
        val (me, friend, chat, group) = List(4) { UUID.randomUUID().toString() }
        // Marks the signed-in account's user id in the session preferences. commit writes it
        // synchronously, so it is in place before home opens.
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val images = Screens.imageServer(24, 16, Color.RED)
        val icon = png(File(app.filesDir, "group_icons/$group.png"), Color.BLUE)
        // Database calls run off the main thread. get() blocks until the writes finish and
        // rethrows any failure they hit.
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(friend, "7001", "FRIEND", "", "Ann", "http://127.0.0.1:${images.address.port}/a.png", null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(chat, friend, "CONTACT", null, null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            // The group's icon is given as a file URI to the blue PNG, and the contact chat's row
            // takes its picture from the friend's avatar URL.
            db.conversationDao().updateConversation(ConversationSource(group, friend, "GROUP", "Team", Uri.fromFile(icon).toString(), null, null, null, "2026-01-02T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()

        val fragment = homeChats(chat, group)
        val pictures = listOf(chat, group).map { id ->
            val picture = rowOf(fragment, id).avatarView.getChildAt(0) as ImageView
            // Image loading is asynchronous, so each row waits for a bitmap before its visibility
            // and corner pixel are captured.
            Screens.waitFor { picture.drawable is BitmapDrawable }
            picture.visibility to (picture.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        }
        // Stopped once both pixels are read, since the rows need no more loads from it.
        images.stop(0)
        assertEquals(listOf(View.VISIBLE to Color.RED, View.VISIBLE to Color.BLUE), pictures)
    }

    /** A chat row reused for a contact with no picture shows that contact's letter, not the earlier contact's picture. */
    @Test
    fun aReusedRowShowsTheNextContactsLetterNotTheEarlierPicture() {
        // The first contact has a file avatar and the second has none, so rebinding the row moves
        // it from a loaded picture to a letter.
        val app = RuntimeEnvironment.getApplication()
        val (me, ann, bea, annChat, beaChat) = List(5) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val avatar = png(File(app.filesDir, "$ann.png"), Color.RED)
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(ann, "7002", "FRIEND", "", "Ann", Uri.fromFile(avatar).toString(), null, false, null, null, null, null, null, null, null)) }
            runBlocking { db.userDao().insertUsers(User(bea, "7003", "FRIEND", "", "Bea", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(annChat, ann, "CONTACT", null, null, null, null, null, "2026-01-04T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.conversationDao().updateConversation(ConversationSource(beaChat, bea, "CONTACT", null, null, null, null, null, "2026-01-05T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()

        val fragment = homeChats(annChat, beaChat)
        val row = rowOf(fragment, annChat)
        val picture = row.avatarView.getChildAt(0) as ImageView
        // The first contact's picture must be fully loaded before the rebind, or the check could
        // pass only because the load never finished.
        Screens.waitFor { picture.drawable is BitmapDrawable }
        // Binds the same holder again to the second contact's item, as recycling would, without a
        // new layout.
        fragment.adapter.onBindViewHolder(row, fragment.adapter.items.indexOfFirst { it.conversationId == beaChat })
        val letter = row.avatarView.getChildAt(1) as TextView
        // The picture part passes if the image view (or an ancestor) is hidden, or if its drawable
        // was cleared. The letter (child 1) must be visible and show the second contact's initial.
        assertEquals(listOf(false, View.VISIBLE, "B"), listOf(picture.isShown && picture.drawable != null, letter.visibility, letter.text.toString()))
    }

    /** A contact's letter row reused for a group shows the group's icon, the letter hidden. */
    @Test
    fun aReusedLetterRowShowsTheGroupsIconNotTheLetter() {
        val app = RuntimeEnvironment.getApplication()
        val (me, bea, beaChat, group) = List(4) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        val icon = png(File(app.filesDir, "group_icons/$group.png"), Color.BLUE)
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            runBlocking { db.userDao().insertUsers(User(bea, "7006", "FRIEND", "", "Bea", null, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(beaChat, bea, "CONTACT", null, null, null, null, null, "2026-01-06T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
            db.conversationDao().updateConversation(ConversationSource(group, bea, "GROUP", "Team", Uri.fromFile(icon).toString(), null, null, null, "2026-01-07T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()

        // Here the row is first bound to the contact without a picture, so it starts out showing
        // the letter and then moves to the group.
        val fragment = homeChats(beaChat, group)
        val row = rowOf(fragment, beaChat)
        // Rebound before the wait, so the bitmap checked can only come from the group icon load.
        fragment.adapter.onBindViewHolder(row, fragment.adapter.items.indexOfFirst { it.conversationId == group })
        val picture = row.avatarView.getChildAt(0) as ImageView
        Screens.waitFor { picture.drawable is BitmapDrawable }
        assertEquals(listOf(View.GONE, View.VISIBLE, Color.BLUE), listOf(row.avatarView.getChildAt(1).visibility, picture.visibility, (picture.drawable as BitmapDrawable).bitmap.getPixel(0, 0)))
    }

    /** A contact with no picture shows the name's whole first character as its letter: a whole flag (it showed the flag's first half, a lone regional indicator), and the first letter after a full-width space (U+3000, a CJK keyboard's space; it showed the blank space) or a right-to-left mark (U+200F, before an Arabic name; it showed the invisible mark). */
    @Test
    fun aRowWithoutAPictureShowsTheNamesWholeFirstCharacter() {
        // The first expected letter is two surrogate pairs, four chars in all. The second shows
        // that a lowercase first letter is shown in upper case.
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", letterOf("\uD83C\uDDE9\uD83C\uDDEA Team"))
        assertEquals("A", letterOf("\u3000ann"))
        assertEquals("\u0639", letterOf("\u200F\u0639\u0644\u064A"))
    }

    /** A contact whose picture fails to load (its file gone) shows the name's letter, not a blank circle. */
    @Test
    fun aRowWhosePictureFailsToLoadShowsTheNamesLetter() {
        // The file is never written, so the load fails and the row must fall back to the letter.
        assertEquals("A", letterOf("Ann", Uri.fromFile(File(RuntimeEnvironment.getApplication().filesDir, "gone.png")).toString()))
    }

    /** The placeholder letter home's chat row shows for a contact named [name] with no picture (or one at [url]). */
    private fun letterOf(name: String, url: String? = null): String {
        val app = RuntimeEnvironment.getApplication()
        val (me, friend, chat) = List(3) { UUID.randomUUID().toString() }
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"$me\"}").commit()
        Executors.newSingleThreadExecutor().submit {
            val db = MixinDatabase.getDatabase(app)
            // url is null unless the caller passes one, which gives a contact with no picture at
            // all.
            runBlocking { db.userDao().insertUsers(User(friend, "7005", "FRIEND", "", name, url, null, false, null, null, null, null, null, null, null)) }
            db.conversationDao().updateConversation(ConversationSource(chat, friend, "CONTACT", null, null, null, null, null, "2026-01-03T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()

        val letter = rowOf(homeChats(chat), chat).avatarView.getChildAt(1) as TextView
        // Waits for visibility, because with a failing URL the letter may appear only after the
        // load fails.
        Screens.waitFor { letter.visibility == View.VISIBLE }
        return letter.text.toString()
    }

    /** Home's chat list, opened and waited for until it lists [chats]. */
    private fun homeChats(vararg chats: String): ConversationListFragment {
        // Screens.open returns the started activity, and home's chat list is found by its fragment
        // tag.
        val home = Screens.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        // containsAll lets the list hold other chats too. The wait is needed because the adapter
        // fills asynchronously.
        Screens.waitFor { fragment.adapter.items.map { it.conversationId }.containsAll(chats.toList()) }
        return fragment
    }

    /** The laid-out row of [chat] in home's chat list. */
    private fun rowOf(fragment: ConversationListFragment, chat: String): ConversationListAdapter.ConversationHolder {
        // A holder exists only for a laid-out position, so the list scrolls to the chat and is
        // laid out before the lookup. Otherwise the cast of a null holder would throw.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        val position = fragment.adapter.items.indexOfFirst { it.conversationId == chat }
        list.scrollToPosition(position)
        Screens.layOut(list)
        return list.findViewHolderForAdapterPosition(position) as ConversationListAdapter.ConversationHolder
    }

    @Test
    fun aChatsImageRowShowsItsPicture() {
        // A green PNG is written to the message's media file.
        val row = imageRow { png(it, Color.GREEN) }.itemView
        val picture = row.findViewById<ImageView>(R.id.chat_image)!!
        Screens.waitFor { picture.drawable is BitmapDrawable }
        // When the picture loads, the image view is visible and the text view is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(picture.visibility, row.findViewById<TextView>(R.id.chat_tv)!!.visibility))
        assertEquals(Color.GREEN, (picture.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    /** An image whose file was removed shows its name (the row showed an empty picture and no name). */
    @Test
    fun aChatsImageRowWhoseFileIsGoneShowsItsName() {
        // The writer does nothing, so only the media file is missing; its Media directory still
        // exists.
        val row = imageRow { }.itemView
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(row.findViewById<ImageView>(R.id.chat_image)!!.visibility, row.findViewById<TextView>(R.id.chat_tv)!!.visibility))
    }

    /** A chat's image row reused for a text message shows the text, not the earlier picture. */
    @Test
    fun aReusedImageRowShowsTheNextMessagesTextNotThePicture() {
        // The adapter's items are mutable. The first is replaced with a text message under a new
        // id and no media URL, and the same holder is bound again at position 0.
        val row = imageRow { png(it, Color.GREEN) }
        val picture = row.itemView.findViewById<ImageView>(R.id.chat_image)!!
        Screens.waitFor { picture.drawable is BitmapDrawable }
        val adapter = row.bindingAdapter as MessageAdapter2
        adapter.items[0] = adapter.items[0].copy(id = UUID.randomUUID().toString(), category = "PLAIN_TEXT", content = "Hi", mediaUrl = null)
        adapter.onBindViewHolder(row, 0)
        val text = row.itemView.findViewById<TextView>(R.id.chat_tv)!!
        assertEquals(listOf(View.GONE, View.VISIBLE, "Hi"), listOf(picture.visibility, text.visibility, text.text.toString()))
    }

    /** [file], written as an 8x8 PNG of [color]. */
    private fun png(file: File, color: Int): File = file.apply {
        // Needed for paths in subdirectories such as group_icons.
        parentFile!!.mkdirs()
        // eraseColor fills every pixel, so pixel (0, 0) is the colour. PNG is lossless, so the
        // quality argument has no effect and the decoded colour matches.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The first row of a chat holding one received image stored at a Media file, written by [write] (or not). */
    private fun imageRow(write: (File) -> Unit): RecyclerView.ViewHolder {
        val app = RuntimeEnvironment.getApplication()
        // Each call signs in with a number given a random seven-digit suffix, so repeated calls
        // don't reuse an account.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, bob, image) = List(3) { UUID.randomUUID().toString() }
        // Parent directories are created before write runs, so a writer that does nothing leaves
        // out only the file.
        val file = File(app.filesDir, "Media/$image.png").apply { parentFile!!.mkdirs() }
        write(file)
        Executors.newSingleThreadExecutor().submit {
            // A raw insert sets just the listed columns; media_url holds the file's absolute path.
            MixinDatabase.getDatabase(app).openHelper.writableDatabase.execSQL(
                "INSERT INTO messages (id, conversation_id, user_id, category, media_url, status, created_at) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(image, conversationId, bob, "SIGNAL_IMAGE", file.absolutePath, "READ", "2026-12-16T00:00:00Z"),
            )
        }.get()
        val chat = Screens.open(ConversationActivity.createIntent(app, conversationId, bob)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        // Waits until the single message is in the adapter before the layout.
        Screens.waitFor { fragment.messageAdapter.itemCount == 1 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is laid out until its first row exists. The holder at position 0 must then be
        // there, or !! throws.
        Screens.layOutUntilFirstRow(list)
        return list.findViewHolderForAdapterPosition(0)!!
    }
}
