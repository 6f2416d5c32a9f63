package one.mixin.android.db

import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChainStore
import unnamed.ItemState
import unnamed.OffsetEntity
import unnamed.Property

@RunWith(RobolectricTestRunner::class)
class AppDatabasesTest {
    /** Room refuses the main thread, as in the app. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun mainDatabaseKeepsTheLatestMessageStatusOffset() {
        val offset = onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").offsetDao()
            dao.insert(arrayOf(OffsetEntity("messages_status_offset", "2026-12-15T00:00:00Z")))
            dao.insert(arrayOf(OffsetEntity("messages_status_offset", "2026-12-16T00:00:00Z")))
            dao.queryMessagesStatusTimestamp()
        }
        assertEquals("2026-12-16T00:00:00Z", offset)
    }

    @Test
    fun walletPropertiesAreReplacedAndDeletedByKey() {
        onWorker {
            val dao = WalletDatabase.getDatabase(RuntimeEnvironment.getApplication(), "wallet").web3PropertyDao()
            runBlocking {
                dao.insert(Property("k", "old", "t0"))
                dao.insert(Property("k", "new", "t1"))
                dao.insert(Property("gone", "x", "t1"))
                dao.deleteByKey("gone")
                assertNull(dao.findValueByKey("gone"))
                assertEquals("new", dao.findValueByKey("k"))
            }
        }
    }

    @Test
    fun chainsAreUpsertedAndMatchedOnEveryField() {
        onWorker {
            val dao: ChainStore = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").chainDao()
            runBlocking {
                dao.upsertChain(ItemState("eth", "Ethereum", "ETH", "old.png", 64, "possible"))
                dao.upsertChain(ItemState("eth", "Ethereum", "ETH", "new.png", 64, "possible"))
                assertEquals("new.png", dao.getIconUrl("eth"))
                assertEquals("eth", dao.existsChain("eth", "Ethereum", "ETH", "new.png", 64))
                assertNull(dao.existsChain("eth", "Ethereum", "ETH", "new.png", 32))
                assertEquals(1, dao.getAllChains().size)
            }
        }
    }
}
