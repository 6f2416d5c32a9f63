/*
 * Robolectric tests that open the app's Room databases by name through MixinDatabase,
 * WalletDatabase and PerpsDatabase. Each test writes a few hand-built rows through a DAO and
 * checks what its queries give back: replace on conflict, lookups, counts, deletes, joins and
 * paging. All database work runs inside onWorker, a single-thread executor whose result the test
 * blocks on. Suspend DAO calls are wrapped in runBlocking on that worker thread, and non-suspend
 * ones are called directly. Several tests key their rows by a random UUID, so their queries see
 * only their own rows even when another test opens the same database name, such as "account" or
 * "people".
 */
package one.mixin.android.db

import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import one.mixin.android.vo.MembershipInfo
import one.mixin.android.vo.Plan
import one.mixin.android.vo.User
import unnamed.ChainStore
import unnamed.ConversationSource
import unnamed.PerpsOrder
import androidx.paging.PagingSource
import unnamed.Job
import unnamed.ParticipantEntry
import one.mixin.android.vo.App
import unnamed.DepositAddressProvider
import unnamed.ExtraPayload
import unnamed.FloodMessage
import unnamed.MediaCallback
import unnamed.SafeWallet
import unnamed.WalletEntity
import unnamed.ItemState
import unnamed.OffsetEntity
import unnamed.ParticipantSessionEntity
import unnamed.ParticipantSessionSentState
import unnamed.PinMessageEntity
import unnamed.Property
import unnamed.Address
import unnamed.AddressQueries
import unnamed.MarketAlert
import unnamed.MarketAlertOperations
import unnamed.Order
import unnamed.RemoteMessageStatus
import unnamed.RemoteMessageStatusDao
import unnamed.Utxo
import unnamed.TokenEntity
import unnamed.SafeSnapshot
import unnamed.SafeWithdrawal
import unnamed.InscriptionItem
import unnamed.WalletOutput
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Robolectric supplies the Application from RuntimeEnvironment.getApplication(), which every
 * getDatabase call needs as its Context.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabasesTest {
    /** Room refuses the main thread, as in the app. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun mainDatabaseKeepsTheLatestMessageStatusOffset() {
        // The block's value comes back through Future.get(), so the query runs on the worker and
        // the assertion runs on the test thread. In the other tests the assertions sit inside
        // onWorker, and a failure there reaches JUnit wrapped in an ExecutionException from get().
        val offset = onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").offsetDao()
            dao.insert(arrayOf(OffsetEntity("messages_status_offset", "2026-12-15T00:00:00Z")))
            // This uses the same key as the line before, so the expected result depends on this
            // insert replacing the first row. If the conflict were ignored instead, the earlier
            // timestamp would come back.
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
                // This is a second write to key "k". The later value "new" must win, which the
                // last assertion checks.
                dao.insert(Property("k", "new", "t1"))
                dao.insert(Property("gone", "x", "t1"))
                dao.deleteByKey("gone")
                // A key with no row gives null.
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
                // The chain id is the same and only the icon changed, so the upsert must update
                // the existing row. The icon becomes "new.png", and the count below still finds
                // exactly one "eth" row.
                dao.upsertChain(ItemState("eth", "Ethereum", "ETH", "new.png", 64, "possible"))
                assertEquals("new.png", dao.getIconUrl("eth"))
                // existsChain gives back the chain id for an exact match of the stored fields. It
                // gives null when just the last argument differs: 64 is stored and 32 is asked
                // for.
                assertEquals("eth", dao.existsChain("eth", "Ethereum", "ETH", "new.png", 64))
                assertNull(dao.existsChain("eth", "Ethereum", "ETH", "new.png", 32))
                assertEquals(1, dao.getAllChains().count { it.chainId == "eth" })
            }
        }
    }

    @Test
    fun theLatestTraceToADestinationMatchesItsAmountAsANumberAndANullTag() {
        onWorker {
            val dao: MediaCallback = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").traceDao()
            runBlocking {
                // All three traces go to asset "a" and destination "addr" with amount "1.5". The
                // first two have a null tag, and the third has tag "memo" and the latest time.
                dao.insertTraces(
                    ExtraPayload("t1", "a", "1.5", null, "addr", null, null, "2026-12-15T00:00:00Z"),
                    ExtraPayload("t2", "a", "1.5", null, "addr", null, null, "2026-12-16T00:00:00Z"),
                    ExtraPayload("t3", "a", "1.5", null, "addr", "memo", null, "2026-12-17T00:00:00Z"),
                )
                // The newest row, t3, carries a tag, so the latest null-tag match is t2. The query
                // passes "1.50" and still matches the stored "1.5", so amounts are compared as
                // numbers, not as text.
                assertEquals("t2", dao.findLatestTrace(null, "addr", null, "1.50", "a")!!.traceId)
                assertNull(dao.findLatestTrace(null, "addr", null, "2", "a"))
            }
        }
    }

    @Test
    fun aChainsDepositEntriesAreReplacedAndThePrimaryOneKeepsItsMembers() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").depositDao()
            // Every entry for chain "btc" carries the same two members. The check below therefore
            // shows that the list survives storage, as well as which entry is primary.
            fun entry(id: String, primary: Boolean) =
                DepositAddressProvider(id, "btc", "dest-$id", listOf("m1", "m2"), null, "sig", 1, primary, "0.1", "10")
            runBlocking {
                dao.updateChainEntries("btc", listOf(entry("e1", true)))
                // This replaces the chain's entries: the earlier primary e1 gives way to e2 and
                // the new primary e3, so getPrimaryEntry must return e3.
                dao.updateChainEntries("btc", listOf(entry("e2", false), entry("e3", true)))
                val primary = dao.getPrimaryEntry("btc")!!
                assertEquals("e3" to listOf("m1", "m2"), primary.entryId to primary.members)
            }
        }
    }

    @Test
    fun floodMessagesAreFoundByIdAndDeleted() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").floodMessageDao()
            // insertMessages and getLatestCreatedAt are called outside runBlocking, so they are
            // plain blocking DAO calls. getMessageIdsIn and deleteMessage are suspend functions.
            dao.insertMessages(FloodMessage("m1", "{}", "2026-12-15T00:00:00Z"), FloodMessage("m2", "{}", "2026-12-16T00:00:00Z"))
            runBlocking {
                // Only ids that have a row come back; m9 was never inserted.
                assertEquals(listOf("m2"), dao.getMessageIdsIn(listOf("m2", "m9")))
                dao.deleteMessage("m2")
            }
            // m2 was the newer message and has been deleted, so the latest creation time left is
            // m1's earlier one.
            assertEquals("2026-12-15T00:00:00Z", dao.getLatestCreatedAt())
        }
    }

    @Test
    fun classicAndSafeWalletsAreListedTogether() {
        onWorker {
            val db = WalletDatabase.getDatabase(RuntimeEnvironment.getApplication(), "wallet")
            runBlocking {
                db.web3WalletDao().insert(WalletEntity("w1", "classic", "Main", "t0", "t0"))
                // SafeWallet is given no category. The "mixin_safe" expected below therefore comes
                // from getAllWallets, which must list the safe wallet from its own table beside
                // the classic one.
                db.safeWalletsDao().insert(SafeWallet("s1", "Vault", "t0", "t0", "owner", "eth", "0xabc", "https://safe"))
                val wallets = db.web3WalletDao().getAllWallets().associate { it.id to it.category }
                assertEquals(mapOf("w1" to "classic", "s1" to "mixin_safe"), wallets)
            }
        }
    }

    @Test
    fun aConversationsSentStatesAreReplacedAndSessionsKeepTheirKeys() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").participantSessionDao()
            runBlocking {
                dao.upsertList(listOf(ParticipantSessionEntity("c", "u1", "s1", 1, "t1", "pk1"), ParticipantSessionEntity("c", "u2", "s2", 1, "t2", null)))
                // This re-upserts u1's session s1 with the newer key pk2 in place of pk1.
                dao.upsertArray(ParticipantSessionEntity("c", "u1", "s1", 1, "t3", "pk2"))
                assertEquals("pk2", dao.getLatestPublicKey("c", "u1"))
            }
            // This replaces the conversation's sent states with a list that names only u1's
            // session s1.
            dao.updateSentStatesForConversation("c", arrayListOf(ParticipantSessionSentState("c", "u1", "s1", 1)))
            // The sent-state update sets s1's sentToServer to 1 and leaves the key pk2 that the
            // upsert stored.
            assertEquals(1 to "pk2", dao.getSession("c", "u1", "s1")!!.let { it.sentToServer to it.publicKey })
            // s1 is the session passed in to be excluded. s2 was left out of the replacement list,
            // so it is the one unsent session that remains.
            assertEquals(listOf("s2"), dao.getUnsentOtherSessions("c", "s1").map { it.sessionId })
            // u2's session keeps its null key. The results are compared as a set, so the query's
            // row order is not part of the check.
            assertEquals(setOf("s1" to "pk2", "s2" to null), dao.getSessionsForConversation("c").map { it.sessionId to it.publicKey }.toSet())
        }
    }

    @Test
    fun pinnedMessagesAreCountedPerConversationAndUnpinnedById() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").pinMessageDao()
            dao.insert(arrayOf(PinMessageEntity("m1", "c", "2026-01-01"), PinMessageEntity("m2", "c", "2026-01-02"), PinMessageEntity("m3", "d", "2026-01-03")))
            // Once m1 is removed, conversation c holds m2 only and d holds m3. That gives one pin
            // in c and two in all.
            dao.deleteByIds(listOf("m1"))
            assertEquals(1L to 2L, dao.countPinMessagesInConversations(listOf("c")) to dao.countPinMessages())
        }
    }

    @Test
    fun aContactConversationsOwnerIsTheSavedFriendAndItsLastMessageOnlyMovesForward() {
        onWorker {
            val db = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "people")
            val users = db.userDao()
            val conversations = db.conversationDao()
            fun user(id: String, relationship: String, name: String) =
                User(id, "7000$id", relationship, "", name, null, null, true, null, null, null, null, null, null, MembershipInfo(Plan.ADVANCE, "2027-01-01"))
            runBlocking { users.insertUsers(user("u1", "FRIEND", "Ann"), user("u2", "STRANGER", "Bob")) }
            // This saves u1 again under the name "Anna", and the owner query below must return
            // this later row.
            users.saveUser(user("u1", "FRIEND", "Anna"))
            conversations.updateConversation(ConversationSource("c", "u1", "CONTACT", null, null, null, null, null, "2026-01-01", null, null, null, 0, 2, null, null, null, null))
            conversations.updateLastMessage("m2", "2026-01-02", "c")
            // m1 has an earlier time than m2, so this update must not move the last message back;
            // the conversation keeps m2.
            conversations.updateLastMessage("m1", "2026-01-01", "c")
            val owner = users.findConversationOwner("c")!!
            assertEquals("Anna" to Plan.ADVANCE, owner.fullName to owner.membership?.plan)
            assertEquals("m2", conversations.getConversation("c")!!.lastMessageId)
            // Only u1 has the relationship FRIEND; u2 is a STRANGER.
            runBlocking { assertEquals(listOf("u1"), users.findFriends().map { it.userId }) }
        }
    }

    @Test
    fun aGroupsMembersAreReplacedAnAppKeepsItsCapabilitiesAndQueuedJobsAreKeptOnceOldestFirst() {
        onWorker {
            val db = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "people")
            db.conversationDao().updateConversation(ConversationSource("g", "u1", "GROUP", "G", null, null, null, null, "2026-01-01", null, null, null, 0, 2, null, null, null, null))
            val participants = db.participantDao()
            participants.insertAll(listOf(ParticipantEntry("g", "u1", "OWNER", "t1"), ParticipantEntry("g", "u2", "", "t2")))
            // This replaces all of g's participants: u2 is dropped, u1 is kept and u3 is added.
            // The list comparison below also fixes the order as u1, then u3.
            participants.replaceAll("g", listOf(ParticipantEntry("g", "u1", "OWNER", "t1"), ParticipantEntry("g", "u3", "ADMIN", "t3")))
            assertEquals(listOf("u1", "u3"), participants.getParticipants("g").map { it.userId })
            db.appDao().insert(App("a1", "7000", "https://home", "https://redirect", "Bot", "icon", null, "", "", listOf("ENCRYPTED"), "u1", null, null))
            // The one-element capabilities list comes back unchanged from findAppById.
            assertEquals(listOf("ENCRYPTED"), runBlocking { db.appDao().findAppById("a1")?.capabilities })
            val jobs = db.jobDao()
            // j2 goes in first, but j1 has the earlier created time (t1 against t2). The query
            // below expects j1 first, so jobs are ordered by time rather than by insertion.
            jobs.insertList(listOf(Job("j2", "ACK", "t2", null, 5, null, "{}", null, null, 0), Job("j1", "ACK", "t1", null, 5, null, "{}", null, null, 0)))
            // j1 already exists, so this non-replacing insert is ignored. Its run count of 3 and
            // time t9 never reach the row, which still reports 0 runs.
            jobs.insertNoReplace(Job("j1", "ACK", "t9", null, 5, null, "{}", null, null, 3))
            assertEquals(listOf("j1" to 0, "j2" to 0), jobs.findJobsByAction("ACK", 10).map { it.jobId to it.runCount })
        }
    }

    @Test
    fun openPerpsOrdersArePagedNewestFirst() {
        onWorker {
            val dao = PerpsDatabase.getDatabase(RuntimeEnvironment.getApplication(), "perps").perpsOrderDao
            fun order(id: String, type: String, at: String) =
                PerpsOrder(id, "p", "m", "long", type, "filled", 2, "1", "10", "10", "0", "100", "", "0", "0", "0", "0", "0", null, null, at, at)
            runBlocking {
                // Three orders are of type "open" and one is "liquidation". The liquidation order,
                // c1, is the newest at t4, and apart from its type it differs from the others only
                // in id and time.
                dao.upsertAll(listOf(order("o1", "open", "t1"), order("o2", "open", "t2"), order("o3", "open", "t3"), order("c1", "liquidation", "t4")))
                // A refresh with no key and a load size of 2 reads the first page straight from
                // the PagingSource, with no Pager involved.
                val first = dao.observeOpenOrders().load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
                // The first page holds the two newest open orders, o3 then o2, and leaves out c1
                // even though it is newer. The next page's key is 2, the number of rows already
                // read.
                assertEquals(listOf("o3", "o2") to 2, first.data.map { it.order.orderId } to first.nextKey)
            }
        }
    }

    @Test
    fun addressBookLabelsAreFoundByDestinationTagAndChainAndDeletedById() {
        onWorker {
            val dao: AddressQueries = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").addressDao()
            // A random id makes the destination "bc1-<id>" unique, so the label lookup can only
            // match this test's row.
            val id = UUID.randomUUID().toString()
            dao.insert(Address(id, "address", "btc-asset", "btc", "bc1-$id", "Cold", "t1", "memo", "0.0001"))
            // This writes the same id with label "Savings" and updatedAt t2, replacing the "Cold"
            // row stored just before.
            dao.insertList(listOf(Address(id, "address", "btc-asset", "btc", "bc1-$id", "Savings", "t2", "memo", "0.0001")))
            assertEquals("Savings", dao.findLabelForChain("bc1-$id", "memo", "btc"))
            assertNull(dao.findLabelForChain("bc1-$id", "memo", "eth"))
            runBlocking {
                // An updatedAt of t2 shows that the row found is the replacement.
                assertEquals("t2", dao.findByIds(id, "btc")?.updatedAt)
                dao.deleteById(id)
                assertNull(dao.findByIds(id, "btc"))
            }
        }
    }

    @Test
    fun marketAlertsAreCountedPerCoinAndDeletedById() {
        onWorker {
            val dao: MarketAlertOperations = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "markets").marketAlertDao()
            val coin = UUID.randomUUID().toString()
            // Every alert shares the random coin id, so the count and list below see only this
            // test's alerts.
            fun alert(id: String, value: String) = MarketAlert(id, coin, "price_reached", "once", "running", value, "2026-12-16T00:00:00Z")
            dao.upsertAll(alert("$coin-a", "100"), alert("$coin-b", "200"))
            // Upserting alert a again with "150" replaces its value instead of adding a row. Once
            // b is deleted, the coin has one alert left.
            dao.upsertAll(alert("$coin-a", "150"))
            dao.deleteByAlertId("$coin-b")
            assertEquals(1, dao.countByCoinId(coin))
            // getAlertsByCoinId returns a Flow, and first() takes its first emission, which is the
            // current rows.
            assertEquals(listOf("150"), runBlocking { dao.getAlertsByCoinId(coin).first() }.map { it.value })
        }
    }

    @Test
    fun deliveredMessagesCountAsUnseenUntilTheConversationIsMarkedRead() {
        onWorker {
            val db = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "people")
            val c = UUID.randomUUID().toString()
            db.conversationDao().updateConversation(ConversationSource(c, "u1", "CONTACT", null, null, null, null, null, "2026-01-01", null, null, null, 0, 2, null, null, null, null))
            // The returned DAO is cast to RemoteMessageStatusDao to reach the methods used here.
            val statuses = db.remoteMessageStatusDao() as RemoteMessageStatusDao
            statuses.replaceStatusForConversation(c, listOf(RemoteMessageStatus("$c-1", c, "DELIVERED"), RemoteMessageStatus("$c-2", c, "DELIVERED")))
            // The conversation row's unseen count is expected to follow the stored statuses, so
            // two DELIVERED statuses give 2.
            assertEquals(2, db.conversationDao().getConversation(c)!!.unseenMessageCount)
            // markAllReadForConversation returns the number of statuses it changed, 2 here.
            // Afterwards both the unseen count and the delivered count for the two ids are 0.
            assertEquals(2, statuses.markAllReadForConversation(c))
            assertEquals(0 to 0, db.conversationDao().getConversation(c)!!.unseenMessageCount to statuses.countDeliveredMessages(arrayListOf("$c-1", "$c-2")))
        }
    }

    @Test
    fun outputsAreKeptPerAssetAndAWalletsActiveOrdersAreCounted() {
        onWorker {
            val outputs = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").outputDao()
            val asset = UUID.randomUUID().toString()
            fun utxo(id: String, sequence: Long) =
                Utxo(id, "hash", 0, asset, sequence, "1", "mask", listOf("k"), listOf("r"), "rh", 1, "", "unspent", "t", "t", "", "", "", null)
            outputs.insertList(listOf(utxo("$asset-1", 7), utxo("$asset-2", 9)))
            val orders = WalletDatabase.getDatabase(RuntimeEnvironment.getApplication(), "wallet").orderDao()
            val wallet = UUID.randomUUID().toString()
            fun order(id: String, state: String) =
                Order(id, wallet, "u", "pay", "receive", "1", null, null, null, state, "t", "limit", null, null, null, null, null, null)
            runBlocking {
                // lastSequence gives the highest sequence of the asset, 9 from the stored 7 and 9.
                // An asset with no outputs gives null.
                assertEquals(9L to null, outputs.lastSequence(asset) to outputs.lastSequence("none"))
                orders.insert(order("$wallet-1", "pending"), order("$wallet-2", "created"), order("$wallet-3", "success"))
                // "pending" and "created" count as active limit orders and "success" does not, so
                // the count is 2. countActiveOrders returns a Flow, read once with first().
                assertEquals(2, orders.countActiveOrders(wallet, "limit").first())
                // Only the order whose state is exactly "pending" is listed, not the "created"
                // one.
                assertEquals(listOf("$wallet-1"), orders.getPendingOrdersByWallet(wallet).map { it.orderId })
                val web3Outputs = WalletDatabase.getDatabase(RuntimeEnvironment.getApplication(), "wallet").walletOutputDao()
                fun output(id: String, status: String) = WalletOutput(id, asset, "tx-$asset", 0, "1", "addr", "pk", "p2wpkh", status, id, "t")
                web3Outputs.saveOutputs(listOf(output("$asset-b", "unspent"), output("$asset-a", "pending"), output("$asset-c", "signed")))
                web3Outputs.markOutputsSigned(listOf("$asset-a"))
                // Once a is marked signed, two outputs of the transaction are signed (a and c).
                // Only the unspent b counts as spendable.
                assertEquals(listOf("$asset-b") to 2L, web3Outputs.getSpendableOutputs("addr", asset).map { it.outputId } to web3Outputs.countSignedOutputs("tx-$asset", asset))
            }
        }
    }

    @Test
    fun aTokensDetailCarriesItsChainAndAZeroBalanceWithoutExtras() {
        onWorker {
            val db = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account")
            val id = UUID.randomUUID().toString()
            runBlocking {
                // The chain row is stored first, so the token detail can carry the chain's name
                // and memo possibility.
                db.chainDao().upsertChain(ItemState("chain-$id", "Chain", "CH", "chain.png", 12, "POSSIBLE"))
                db.tokenDao().insertTokens(listOf(TokenEntity(id, "k-$id", "TK", "Token", "icon", "0.1", "10", "chain-$id", "0", "0", 12, "key-$id", "0.0001", null, 8, null)))
                // No extra balance row is written for this token, yet the detail is still expected
                // to show a balance of "0".
                val item = db.tokenDao().findAssetDetailById(id)!!
                // withdrawalMemoPossibility comes back as an enum whose name is the chain's stored
                // "POSSIBLE".
                assertEquals(listOf("0", "Chain", "POSSIBLE"), listOf(item.balance, item.chainName, item.withdrawalMemoPossibility?.name))
                // The key was stored as "key-<id>" and is looked up as "KEY-<id>", so the test
                // expects the match to ignore case.
                assertEquals(id, db.tokenDao().findAssetIdByAssetKey("KEY-$id"))
            }
        }
    }

    @Test
    fun pendingSafeSnapshotsAreReplacedAndASnapshotIsFoundByItsWithdrawal() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").safeSnapshotDao()
            val a = UUID.randomUUID().toString()
            fun snapshot(id: String, type: String, withdrawal: SafeWithdrawal?) =
                SafeSnapshot(id, type, a, "-1", "u", "o", "", "hash", "2026-12-16T00:00:00Z", null, null, null, null, null, withdrawal, null)
            runBlocking {
                dao.insertList(listOf(snapshot("$a-p", "pending", null)))
                // The snapshot-type row shares asset a with the pending one written before. After
                // processItems the pending row is expected to be gone, and the new row carries the
                // withdrawal hash and receiver.
                dao.processItems(listOf(snapshot("$a-1", "snapshot", SafeWithdrawal("wh-$a", "dest"))))
                assertNull(dao.findSnapshotById("$a-p"))
                assertEquals("dest", dao.findSnapshotByWithdrawal("wh-$a")?.withdrawal?.receiver)
                // The item view keeps the stored type and the amount string "-1" unchanged.
                assertEquals("snapshot" to "-1", dao.findSnapshotItemById("$a-1")!!.let { it.type to it.amount })
            }
        }
    }

    @Test
    fun storedInscriptionsAreFoundByHashWithoutAStoredCollection() {
        onWorker {
            val dao = MixinDatabase.getDatabase(RuntimeEnvironment.getApplication(), "account").inscriptionDao()
            val h = UUID.randomUUID().toString()
            // Only the inscription row is stored. It names collection "col-<h>", which has no row
            // of its own.
            dao.insert(InscriptionItem(h, "col-$h", 7, "image/png", "https://content", null, null, "t", "t", null, null))
            assertEquals(7L, dao.getByHash(h)?.sequence)
            // With no collection row, the collection lookup through the inscription gives null.
            assertNull(dao.getCollectionByInscriptionHash(h))
            // findExistingHashes keeps only the stored hashes and drops "other".
            // findCollectionHashes still returns "col-<h>" from the inscription row, even without
            // a collection row.
            assertEquals(listOf(h) to listOf("col-$h"), runBlocking { dao.findExistingHashes(listOf(h, "other")) to dao.findCollectionHashes(listOf(h)) })
        }
    }
}
