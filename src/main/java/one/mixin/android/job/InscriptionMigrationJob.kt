package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException

/**
 * Fetches each inscription that the account's outputs carry (`outputs.inscription_hash`) and that
 * is not stored yet, into `inscription_items` (one the server does not find, 404, is skipped). Run once
 * by home's start-up.
 */
class InscriptionMigrationJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().persist().groupBy(GROUP)) {
    override fun onRun() {
        runBlocking { migrate() }
    }

    private suspend fun migrate() {
        val db = database.openHelper.writableDatabase
        val hashes = ArrayList<String>()
        db.query(
            "SELECT DISTINCT inscription_hash FROM outputs WHERE inscription_hash IS NOT NULL " +
                "AND inscription_hash NOT IN (SELECT inscription_hash FROM inscription_items)",
        ).use { c -> while (c.moveToNext()) hashes.add(c.getString(0)) }
        for (hash in hashes) {
            val response = assetApi.getInscriptionItem(hash)
            response.error?.takeIf { it.code != 404 }?.let { throw MixinResponseException(it.code, it.description) }
            val item = response.data ?: continue
            // In a Room transaction, whose end tells the watchers (an open inscription screen) of the row.
            database.runInTransaction(Runnable { db.execSQL("INSERT OR REPLACE INTO inscription_items(${COLUMNS.joinToString()}) VALUES (${COLUMNS.joinToString { "?" }})", rowOf(item, COLUMNS)) })
        }
    }

    companion object {
        const val GROUP = "InscriptionMigrationJob"
        const val PRIORITY_BACKGROUND = 10
        private val COLUMNS = listOf(
            "inscription_hash", "collection_hash", "sequence", "content_type", "content_url", "occupied_by",
            "occupied_at", "created_at", "updated_at", "owner", "traits",
        )

        /** The values of a row answered as JSON under its column names, in [columns]' order (JSON null or absent: NULL). */
        internal fun rowOf(json: com.google.gson.JsonObject, columns: List<String>): Array<Any?> =
            columns.map { name -> json.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } }.toTypedArray()
    }
}
