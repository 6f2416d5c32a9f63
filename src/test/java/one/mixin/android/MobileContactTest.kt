package one.mixin.android

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.setting.SettingActivity
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.ContactApi
import unnamed.ContactListFragment
import unnamed.PreferenceStore

/** Settings' Privacy list opens the mobile contacts page; its button links the phone book (uploads its numbers), then unlinks it. */
@RunWith(RobolectricTestRunner::class)
class MobileContactTest : BackendTest() {
    /** The phone book: one contact, Dora, with one number. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                val row = mapOf("contact_id" to 7L, "display_name" to "Dora", "mimetype" to "vnd.android.cursor.item/phone_v2", "data1" to "+1 650 253 0000")
                addRow(projection!!.map { row[it] ?: 0 })
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Home, under the settings screen [openPage] opens. */
    private lateinit var home: MainActivity

    /** Signs in and opens the mobile contacts page from settings' Privacy list; answers its activity's controller and the account's contacts API. */
    private fun openPage(): Pair<ActivityController<SettingActivity>, ContactApi> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val session = BackendTest.signInAndStore(app, "+1556" + (1000000..9999999).random())
        // The phone book's number is an account's, so the backend matches it.
        BackendTest.signIn("+16502530000")
        home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        Screens.openProfile(home).requireView().requireViewById<View>(R.id.profile_settings).performClick()
        val controller = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        for (row in listOf("Account", app.getString(2132017928), app.getString(2132017886))) {
            val found = ArrayList<View>()
            controller.get().window.decorView.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
            ShadowLooper.idleMainLooper()
        }
        return controller to NetworkModule.contactApi(NetworkModule.retrofit(NetworkModule.client { session }))
    }

    @Test
    fun theButtonLinksThenUnlinksThePhoneBook() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, contacts) = openPage()
        val settings = controller.get()
        val status = settings.requireViewById<TextView>(R.id.status_text)
        Screens.waitFor { status.text == app.getString(R.string.Not_Linked) }
        assertEquals("Link / Unlink", settings.requireViewById<TextView>(R.id.action_button).text.toString())

        // A second quick tap on link uploads nothing again.
        StubServer.requests.clear()
        settings.requireViewById<View>(R.id.action_button).performClick()
        settings.requireViewById<View>(R.id.action_button).performClick()
        Screens.waitFor { status.text == app.getString(R.string.Linked) }
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST contacts" })
        assertEquals(listOf("+16502530000"), runBlocking { contacts.getContacts().data!!.map { it.phone } })

        // So does a second quick tap on unlink.
        StubServer.requests.clear()
        settings.requireViewById<View>(R.id.action_button).performClick()
        settings.requireViewById<View>(R.id.action_button).performClick()
        Screens.waitFor { status.text == app.getString(R.string.Not_Linked) }
        Thread.sleep(500)
        assertEquals(1, StubServer.requests.count { it == "POST contacts" })
        assertEquals(emptyList<String>(), runBlocking { contacts.getContacts().data!! })
    }

    /** Once linked, the phone-book contact who has an account is listed on home's contacts page as a friend, under the phone book's name. */
    @Test
    fun aLinkedContactIsListedAmongTheContacts() {
        // A fresh backend: the earlier tests' start-up refreshes, queued offline and run once this one is online, fetch no linked Dora.
        StubServer.stop().also { BackendTest.startBackend() }
        val app = RuntimeEnvironment.getApplication()
        Screens.online(app)
        StubServer.requests.clear()
        val (controller, _) = openPage()
        // Home's start-up refresh of the friends has run (before the link: it finds none).
        Screens.waitFor { "GET friends" in StubServer.requests }
        val status = controller.get().requireViewById<TextView>(R.id.status_text)
        Screens.waitFor { status.text == app.getString(R.string.Not_Linked) }
        controller.get().requireViewById<View>(R.id.action_button).performClick()
        Screens.waitFor { status.text == app.getString(R.string.Linked) }

        controller.get().onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        home.requireViewById<View>(R.id.profile_contacts).performClick()
        home.supportFragmentManager.executePendingTransactions()
        val contacts = home.supportFragmentManager.findFragmentByTag("ContactListFragment") as ContactListFragment
        Screens.waitFor { contacts.adapter.users.any { it.phone == "+16502530000" } }
        assertEquals(listOf("Dora"), contacts.adapter.users.filter { it.phone == "+16502530000" }.map { it.fullName })
    }

    /** A rotation while the link's upload waits on the backend: the restored page's button takes no tap until the link ends, then shows it linked. */
    @Test
    fun aLinkRunningOverARotationStillLinks() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, contacts) = openPage()
        Screens.waitFor { controller.get().requireViewById<TextView>(R.id.status_text).text == app.getString(R.string.Not_Linked) }
        StubServer.held = CountDownLatch(1)
        try {
            controller.get().requireViewById<View>(R.id.action_button).performClick()
            controller.recreate()
            ShadowLooper.idleMainLooper()
            assertEquals(false, controller.get().requireViewById<View>(R.id.action_button).isEnabled)
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        Screens.waitFor { controller.get().requireViewById<TextView>(R.id.status_text).text == app.getString(R.string.Linked) }
        assertEquals(true, controller.get().requireViewById<View>(R.id.action_button).isEnabled)
        assertEquals(listOf("+16502530000"), runBlocking { contacts.getContacts().data!!.map { it.phone } })
    }

    /** Left (back) while its upload is sent, a link (then an unlink) the backend took is still kept as the page's status. */
    @Test
    fun aLinkOrUnlinkLeftWhileItIsSentIsStillKept() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, contacts) = openPage()
        for (link in listOf(true, false)) {
            val status = controller.get().requireViewById<TextView>(R.id.status_text)
            Screens.waitFor { status.text == app.getString(if (link) R.string.Not_Linked else R.string.Linked) }
            StubServer.held = CountDownLatch(1)
            try {
                val button = controller.get().requireViewById<View>(R.id.action_button)
                button.performClick()
                // The link is running once its button is off (the unlink runs at once).
                if (link) Screens.waitFor { !button.isEnabled }
                controller.get().onBackPressedDispatcher.onBackPressed()
                ShadowLooper.idleMainLooper()
            } finally {
                StubServer.held!!.countDown()
                StubServer.held = null
            }
            Screens.waitFor { PreferenceStore.get(app).getBoolean("pref_delete_mobile_contacts", true) != link }
            assertEquals(link, runBlocking { contacts.getContacts().data!!.isNotEmpty() })
            // The page opened again from the Privacy list.
            val found = ArrayList<View>()
            controller.get().window.decorView.findViewsWithText(found, app.getString(2132017886), View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
            ShadowLooper.idleMainLooper()
            Screens.waitFor { controller.get().requireViewById<TextView>(R.id.status_text).text == app.getString(if (link) R.string.Linked else R.string.Not_Linked) }
        }
    }

    /** Left (back) while its link is sent and opened again from the Privacy list: the page takes no second link and shows it linked once it ends. */
    @Test
    fun aPageOpenedAgainWhileItsLinkIsSentShowsItLinkedOnceItEnds() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, _) = openPage()
        Screens.waitFor { controller.get().requireViewById<TextView>(R.id.status_text).text == app.getString(R.string.Not_Linked) }
        StubServer.held = CountDownLatch(1)
        try {
            val button = controller.get().requireViewById<View>(R.id.action_button)
            button.performClick()
            Screens.waitFor { !button.isEnabled }
            controller.get().onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            val found = ArrayList<View>()
            controller.get().window.decorView.findViewsWithText(found, app.getString(2132017886), View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(false, controller.get().requireViewById<View>(R.id.action_button).isEnabled)
        } finally {
            StubServer.held!!.countDown()
            StubServer.held = null
        }
        Screens.waitFor { controller.get().requireViewById<TextView>(R.id.status_text).text == app.getString(R.string.Linked) }
    }

    /** The backend out of reach: a link, then an unlink, leaves the page as it was (the app crashed on it); tapped again once it is back, each goes through. */
    @Test
    fun aLinkOrUnlinkTheBackendCannotBeReachedForIsTappedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val (controller, contacts) = openPage()
        val status = controller.get().requireViewById<TextView>(R.id.status_text)
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            for (shown in listOf(R.string.Not_Linked, R.string.Linked)) {
                Screens.waitFor { status.text == app.getString(shown) }
                StubServer.down = true
                StubServer.requests.clear()
                controller.get().requireViewById<View>(R.id.action_button).performClick()
                Screens.waitFor { "POST contacts" in StubServer.requests }
                Thread.sleep(500)
                ShadowLooper.idleMainLooper()
                StubServer.down = false
                assertEquals(app.getString(shown), status.text)
                controller.get().requireViewById<View>(R.id.action_button).performClick()
                Screens.waitFor { status.text != app.getString(shown) }
            }
        } finally {
            StubServer.down = false
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(emptyList<String>(), runBlocking { contacts.getContacts().data!! })
    }
}
