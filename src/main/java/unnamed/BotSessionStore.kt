/*
 * Loads a per-bot preference key once for any number of concurrent callers, returning the stored
 * value when present and otherwise requesting a new one from the local session token and storing
 * it. A mutex guards the single shared pending load and records whether it was forced. Four
 * preconfigured stores are built by Factory, which wires each bot id to its own preference entry
 * and to the current session.
 */
package unnamed

import androidx.core.content.edit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BotSessionStore(
    private val readPreference: () -> String?,
    private val readLocal: suspend () -> String?,
    private val saveSession: suspend (BotSession) -> Unit,
    private val savePreference: (String?) -> Unit,
    private val botId: String = "61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59"
) {
    private val mutex = Mutex()
    /**
     * The shared in-flight load; non-null only while a load runs, and read and written only under
     * mutex.
     */
    private var pending: CompletableDeferred<String?>? = null
    /**
     * Whether the pending load was started with force, so joining forced callers can tell if its
     * result is acceptable.
     */
    private var pendingForce = false

    // Concurrent callers share one in-flight load; a forced call does not accept
    // the result of a load that was started without force and waits for the next one.
    suspend fun fetchPreference(request: suspend (String?) -> String, force: Boolean): String? {
        while (true) {
            currentCoroutineContext().ensureActive()
            var requestFailed = false
            val (deferred, owner, shouldRun) = mutex.withLock {
                val currentPending = pending
                if (currentPending == null) {
                    CompletableDeferred<String?>().also {
                        pending = it
                        pendingForce = force
                    }.let { Triple(it, true, true) }
                } else {
                    // For example, a forced caller joining a non-forced load gets shouldRun false:
                    // it waits, discards that result, and loops to start or join a later load.
                    Triple(currentPending, false, !force || pendingForce)
                }
            }

            if (owner) {
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        // A non-forced load returns the stored preference when it is non-null; a
                        // forced load always requests.
                        if (!force) {
                            readPreference()?.let { return@withContext it }
                        }
                        // The session token is null when the current session belongs to another
                        // bot, and request receives that null.
                        val key = request(readLocal())
                        savePreference(key)
                        key
                    }
                }
                // NonCancellable makes sure waiters are released and pending is cleared even if
                // this owner was cancelled; otherwise later callers would wait forever on a
                // deferred that is never completed.
                withContext(NonCancellable) {
                    mutex.withLock {
                        deferred.completeWith(result)
                        pending = null
                    }
                }
                // Rethrows the owner's failure, including cancellation, which runCatching also
                // captured.
                return result.getOrThrow()
            }

            try {
                val result = deferred.await()
                if (shouldRun) {
                    return result
                }
            } catch (e: CancellationException) {
                requestFailed = true
            }

            if (requestFailed) {
                // A cancelled waiter stops here, while a live one retries with a fresh load.
                currentCoroutineContext().ensureActive()
                continue
            }
        }
    }

    companion object {
        val prefKeysByBotId = mapOf(
            "61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59" to Factory.create(
                botId = "61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59",
                preferenceKey = "pref_route_bot_pk"
            ),
            "b35af74d-cca6-400c-a62b-5a7e659de91e" to Factory.create(
                botId = "b35af74d-cca6-400c-a62b-5a7e659de91e",
                preferenceKey = "pref_referral_bot_pk"
            ),
            "41d16c28-0c3a-493d-a2b4-b57875371abf" to Factory.create(
                botId = "41d16c28-0c3a-493d-a2b4-b57875371abf",
                preferenceKey = "pref_cash_bot_pk"
            ),
            "bdf06719-2c0c-440f-a2cc-2a92de997dfa" to Factory.create(
                botId = "bdf06719-2c0c-440f-a2cc-2a92de997dfa",
                preferenceKey = "pref_earn_bot_pk"
            )
        )
        /**
         * requireNotNull fails class initialisation if the route entry were absent from the map.
         */
        val routeBotStore = requireNotNull(prefKeysByBotId["61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59"])
    }

    object Factory {
        fun create(
            botId: String,
            preferenceKey: String
        ): BotSessionStore {
            return BotSessionStore(
                readPreference = { AppPreferences.prefs.getString(preferenceKey, null) },
                readLocal = {
                    Session.current
                        .takeIf { it.id == botId }
                        ?.token
                },
                saveSession = { Session.save(it) },
                savePreference = { q ->
                    AppPreferences.prefs.edit {
                        // The edit extension applies the change asynchronously by default.
                        putString(preferenceKey, q)
                    }
                },
                botId = botId
            )
        }
    }
}
