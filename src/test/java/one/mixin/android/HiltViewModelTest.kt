package one.mixin.android

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import ed25519.Ed25519
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Token
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.ConversationViewModel
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AccountRepository

/**
 * The chat screen gets its @HiltViewModel through Hilt's default factory: the view-model component
 * under ConversationActivity's components builds it on the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class HiltViewModelTest {
    @Test
    fun theChatScreensViewModelComesInjectedFromHiltsDefaultFactory() {
        val app = RuntimeEnvironment.getApplication()
        val (friend, conversationId, messageId) = List(3) { UUID.randomUUID().toString() }
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).messageDao().insert(Message(messageId, conversationId, friend, "PLAIN_TEXT", "hi there",
                null, null, null, null, null, null, null, null, null, null, null, null, "DELIVERED", "2026-01-02T00:00:00Z",
                null, null, null, null, null, null, null, null, null, null, null, null, null))
        }.get()

        val activity = Screens.open(ConversationActivity.createIntent(app, conversationId)) as AppCompatActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment

        assertTrue(fragment.defaultViewModelProviderFactory is HiltViewModelFactory)
        val viewModel = ViewModelProvider(fragment)[ConversationViewModel::class.java]
        assertSame(fragment.chatViewModel, viewModel)
        assertEquals(listOf("hi there"), runBlocking { viewModel.findMessages(conversationId, null) }.items.map { it.content })
    }

    @Test
    fun theWalletScreensViewModelComesFromTheComponentOnTheAccountsWalletDatabase() {
        val app = RuntimeEnvironment.getApplication()
        val (user, wallet, asset) = List(3) { UUID.randomUUID().toString() }
        BackendTest.storeSession(app, SessionKey(user, UUID.randomUUID().toString(), Ed25519.generateKey()))
        Executors.newSingleThreadExecutor().submit {
            WalletDatabase.getDatabase(app).web3TokenDao().insert(Web3Token(wallet, asset, "eth", "Ether", "k", "ETH", "icon", 18, "k", "2", "1", "0", 10))
        }.get()

        val activity = Screens.open(Intent(app, WalletActivity::class.java)) as AppCompatActivity
        val viewModel = ViewModelProvider(activity)[AccountRepository::class.java]
        assertEquals("Ether", runBlocking { viewModel.findToken(wallet, asset) }?.name)
    }
}
