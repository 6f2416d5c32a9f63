package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException

/**
 * Fetches each collection of the stored inscriptions (`inscription_items.collection_hash`) that
 * is not stored yet, into `inscription_collections` (one the server does not find, 404, is
 * skipped). Run once by home's start-up, right after InscriptionMigrationJob, in its group, so
 * that it reads the items that job has stored.
 */
class InscriptionCollectionMigrationJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().persist().groupBy(InscriptionMigrationJob.GROUP)) {
    override fun onRun() {
        runBlocking { migrate() }
    }

    private suspend fun migrate() {
        val db = database.openHelper.writableDatabase
        val hashes = ArrayList<String>()
        db.query(
            "SELECT DISTINCT collection_hash FROM inscription_items " +
                "WHERE collection_hash NOT IN (SELECT collection_hash FROM inscription_collections)",
        ).use { c -> while (c.moveToNext()) hashes.add(c.getString(0)) }
        for (hash in hashes) {
            val response = assetApi.getInscriptionCollection(hash)
            response.error?.takeIf { it.code != 404 }?.let { throw MixinResponseException(it.code, it.description) }
            val collection = response.data ?: continue
            // In a Room transaction, whose end tells the watchers (an open inscription screen) of the row.
            database.runInTransaction(
                Runnable {
                    db.execSQL(
                        "INSERT OR REPLACE INTO inscription_collections(${COLUMNS.joinToString()}) VALUES (${COLUMNS.joinToString { "?" }})",
                        InscriptionMigrationJob.rowOf(collection, COLUMNS),
                    )
                },
            )
        }
    }

    companion object {
        const val GROUP = "InscriptionCollectionMigrationJob"
        const val PRIORITY_BACKGROUND = 10
        private val COLUMNS = listOf(
            "collection_hash", "supply", "unit", "symbol", "name", "icon_url", "created_at", "updated_at",
            "description", "kernel_asset_id", "treasury",
        )
    }
}
