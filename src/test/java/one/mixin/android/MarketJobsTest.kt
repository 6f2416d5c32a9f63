/*
 * Checks the market jobs the app runs through its job manager: a refresh job for one asset stores
 * that asset's market and its link to the asset, and the clean-up job deletes markets whose update
 * time is over a week old unless a favourite row exists. Each test signs in a random phone number,
 * seeds StubMarkets with random UUID coins, queues the job in the background, and then polls the
 * database through Screens.waitFor because the job finishes on its own thread.
 */
package one.mixin.android

import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.CleanupMarketJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshMarketJob
import one.mixin.android.stub.server.StubMarkets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BaseJobInjector
import unnamed.MarketFavorite
import unnamed.RouteService

/** The market jobs on the app's queue: an asset's market comes from the backend stand-in into the database; stale markets go (the perps positions' job: PerpsPositionsTest). */
@RunWith(RobolectricTestRunner::class)
class MarketJobsTest : Screens.OnlineBackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app's generated Hilt component, cast to BaseJobInjector, supplies the job manager and
     * route service providers; the getter looks it up again on each use.
     */
    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector

    @Test
    fun anAssetsMarketIsStoredUnderItsAsset() {
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val coinId = UUID.randomUUID().toString()
        val assetId = UUID.randomUUID().toString()
        StubMarkets.put(coinId, "Coin $coinId", "CN", "2.5", "1000", "10")
        StubMarkets.putAssets(coinId, assetId)

        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(RefreshMarketJob(assetId))

        // The join reaches markets only through market_coins, so a row appears only once the job
        // has stored both the market and its link to assetId.
        val query = "SELECT m.coin_id, m.current_price FROM market_coins mc JOIN markets m ON m.coin_id = mc.coin_id WHERE mc.asset_id = ?"
        fun rows() = MixinDatabase.getDatabase(app).openHelper.readableDatabase.query(query, arrayOf(assetId)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "|" + c.getString(1) else null }.toList()
        }
        Screens.waitFor { rows().isNotEmpty() }
        // Waiting for any row and then asserting exactly one catches a duplicated link as well as
        // a wrong price.
        assertEquals(listOf("$coinId|2.5"), rows())
    }

    /** Home's clean-up drops the markets not updated for a week unless favoured; one updated within the week stays. */
    @Test
    fun aWeekOldMarketGoesUnlessFavoured() {
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val coins = List(3) { UUID.randomUUID().toString() }
        coins.forEach { StubMarkets.put(it, "Coin $it", "CN", "1", "1000", "10") }
        val db = MixinDatabase.getDatabase(app)
        // Eight days is past the week and six is within it, so the update time alone decides each
        // unfavoured coin.
        val old = java.time.Instant.now().minus(8, java.time.temporal.ChronoUnit.DAYS).toString()
        val recent = java.time.Instant.now().minus(6, java.time.temporal.ChronoUnit.DAYS).toString()
        runBlocking {
            // Only these three coins are kept, because the route service's market list can also
            // hold coins other tests stubbed.
            val fetched = (component.routeServiceProvider.get() as RouteService).markets().data()!!.filter { it.coinId in coins }
            // coins[0] and coins[1] get the old time and coins[2] the recent one.
            db.marketDao().upsertList(fetched.map { it.copy(updatedAt = if (it.coinId == coins[2]) recent else old) })
            // coins[1] is favoured with an old time as well, so only its favourite row can save
            // it.
            db.marketFavoredDao().insert(MarketFavorite(coins[1], true, old))
        }

        (component.jobManagerProvider.get() as MixinJobManager).addJobInBackground(CleanupMarketJob())

        fun stored() = coins.filter { runBlocking { db.marketDao().findMarketItem(it) } != null }
        // coins[0] disappearing marks the clean-up as done; coins[1] (favoured) and coins[2]
        // (recent) must then remain in that order.
        Screens.waitFor { coins[0] !in stored() }
        assertEquals(coins.drop(1), stored())
    }
}
