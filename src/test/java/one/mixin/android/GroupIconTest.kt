package one.mixin.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.ConversationJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshConversationJob
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.vo.User
import one.mixin.android.widget.AvatarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.BaseJobInjector
import unnamed.ConversationListAdapter
import unnamed.ConversationListFragment
import unnamed.ConversationRequest
import unnamed.Participant

/** A new group's icon is drawn from its members by the avatar workers and stored on the conversation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupIconTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> onDb(block: (MixinDatabase) -> T): T = Executors.newSingleThreadExecutor().submit<T> { block(MixinDatabase.getDatabase(app)) }.get()

    @Test
    fun aNewGroupGetsAnIconDrawnFromItsMembers() {
        val alice = BackendTest.signInAndStore(app, "+10000000361")
        val bob = BackendTest.signIn("+10000000362")
        val groupId = UUID.randomUUID().toString()

        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Climbers", participants = listOf(Participant(bob.userId)))),
        )

        var iconUrl: String? = null
        Screens.waitFor { iconUrl = onDb { it.conversationDao().getIconUrl(groupId) }; iconUrl != null }
        assertNotNull(iconUrl)
        val file = File(Uri.parse(iconUrl).path!!)
        // (WorkManager keeps the application context it first started with, maybe an earlier test's.)
        assertEquals(listOf(true, "group_icons"), listOf(file.exists(), file.parentFile!!.name))
        // The members stored for the icon are the group's two; each half is its member's placeholder colour.
        assertEquals(2, onDb { it.participantDao().getParticipantsAvatar(groupId) }.size)
        val icon = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(256, 256), listOf(icon.width, icon.height))
        val colours = listOf(alice.userId, bob.userId).map { AvatarView.placeholderColor(app, it) }
        assertEquals(colours.toSet(), setOf(icon.getPixel(4, 4), icon.getPixel(252, 252)))
    }

    /** A member with an avatar URL: the image there is downloaded and fills the member's half of the icon. */
    @Test
    fun aMembersAvatarImageFillsItsPartOfTheIcon() {
        BackendTest.signInAndStore(app, "+10000000363")
        val bob = BackendTest.signIn("+10000000364")
        val images = Screens.imageServer(40, 40, Color.RED)
        val url = "http://127.0.0.1:${images.address.port}/bob.png"
        onDb { it.userDao().saveUser(User(bob.userId, "7000364", "FRIEND", "", "Bob", url, null, null, null, null, null, null, null, null, null)) }
        val groupId = UUID.randomUUID().toString()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(
            ConversationJob(ConversationRequest(groupId, "GROUP", "Divers", participants = listOf(Participant(bob.userId)))),
        )

        var iconUrl: String? = null
        Screens.waitFor { iconUrl = onDb { it.conversationDao().getIconUrl(groupId) }; iconUrl != null }
        images.stop(0)
        val icon = File(Uri.parse(iconUrl).path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The owner (no avatar) keeps the left half's placeholder; bob's half is his picture.
        assertEquals(Color.RED, icon.getPixel(252, 128))
        assertNotEquals(Color.RED, icon.getPixel(4, 128))
    }

    /** A member's camera photo its EXIF turns a quarter (stored 40x20, red left, blue right: red on top as it shows) fills their half as it shows: it was drawn sideways. */
    @Test
    fun aMembersAvatarTurnedByItsExifFillsItsPartAsItShows() {
        BackendTest.signInAndStore(app, "+10000000367")
        val bob = BackendTest.signIn("+10000000368")
        val photo = File(app.cacheDir, "bob.jpg")
        val stored = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE); Canvas(this).drawRect(0f, 0f, 20f, 20f, Paint().apply { color = Color.RED }) }
        photo.outputStream().use { stored.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> photo.readBytes().let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.use { out -> out.write(it) } } }
            start()
        }
        onDb { it.userDao().saveUser(User(bob.userId, "7000368", "FRIEND", "", "Bob", "http://127.0.0.1:${images.address.port}/bob.jpg", null, null, null, null, null, null, null, null, null)) }
        val groupId = UUID.randomUUID().toString()
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        jobs.addJobInBackground(ConversationJob(ConversationRequest(groupId, "GROUP", "Cavers", participants = listOf(Participant(bob.userId)))))

        var iconUrl: String? = null
        Screens.waitFor { iconUrl = onDb { it.conversationDao().getIconUrl(groupId) }; iconUrl != null }
        images.stop(0)
        val icon = File(Uri.parse(iconUrl).path!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Bob's half, its four corners' areas: red or blue by the stronger channel.
        val corners = listOf(140 to 64, 250 to 64, 140 to 192, 250 to 192).map { (x, y) -> icon.getPixel(x, y).let { if (Color.red(it) > Color.blue(it)) "red" else "blue" } }
        assertEquals(listOf("red", "red", "blue", "blue"), corners)
    }

    /**
     * A member's avatar that could not be downloaded at first (the image server answered 503) fills their half once the
     * icon is redrawn (a refresh of the group), and home's row shows it: the icon kept its file URI, and the row kept
     * showing the image loader's picture of the old icon.
     */
    @Test
    fun anAvatarDownloadedOnARedrawShowsOnHomesRow() {
        BackendTest.signInAndStore(app, "+10000000365")
        val bob = BackendTest.signIn("+10000000366")
        val up = AtomicBoolean(false)
        val images = Screens.imageServer(40, 40, Color.RED) { up.get() }
        val url = "http://127.0.0.1:${images.address.port}/bob.png"
        onDb { it.userDao().saveUser(User(bob.userId, "7000366", "FRIEND", "", "Bob", url, null, null, null, null, null, null, null, null, null)) }
        val groupId = UUID.randomUUID().toString()
        val jobs = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager
        jobs.addJobInBackground(ConversationJob(ConversationRequest(groupId, "GROUP", "Sailors", participants = listOf(Participant(bob.userId)))))
        Screens.waitFor { onDb { it.conversationDao().getIconUrl(groupId) } != null }

        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("ConversationListFragment") as ConversationListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.conversation_rv)!!
        fun rowsBobHalf(): Int? {
            val position = fragment.adapter.items.indexOfFirst { it.conversationId == groupId }.takeIf { it >= 0 } ?: return null
            list.scrollToPosition(position)
            Screens.layOut(list)
            val picture = (list.findViewHolderForAdapterPosition(position) as ConversationListAdapter.ConversationHolder).avatarView.getChildAt(0) as ImageView
            return (picture.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width - 2, it.height / 2) }
        }
        Screens.waitFor { rowsBobHalf() == AvatarView.placeholderColor(app, bob.userId) }
        up.set(true)
        jobs.addJobInBackground(RefreshConversationJob(groupId))
        Screens.waitFor { rowsBobHalf() == Color.RED }
        images.stop(0)
    }
}
