/*
 * Wraps a TriggerTracker that turns table changes into Flows, optionally merged with invalidation
 * events from an attached observer holder. observe counts the active collectors. triggerRefresh
 * starts a background refresh only when it can flip the tracker's refreshing flag. dispatchIntent
 * refreshes the tables, then forwards the pending intent under a lock.
 */
package unnamed

import android.content.Intent
import androidx.sqlite.SQLiteConnection
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TableInvalidationTracker(
  val database: TrackedDatabase,
  map: LinkedHashMap<String, Set<String>>,
  tableTriggers: LinkedHashMap<String, Set<String>>,
  vararg val tableNames: String,
) {
  var pendingIntent: Intent? = null
  var observer: ServiceControllerHolder? = null
  val tracker: TriggerTracker =
      TriggerTracker(database, map, tableTriggers, tableNames, database.useTempTable)
  /**
   * Incremented when a returned Flow starts collecting, and decremented when it completes or is
   * cancelled.
   */
  val observerCount = AtomicInteger(0)
  val onRefreshScheduled = TrackerCallback(this, 0)
  val onRefreshCompleted = TrackerCallback(this, 1)
  val lock = Any()

  init {
    tracker.onAllowRefresh = TrackerCallback(this, 2)
  }

  fun observe(observed: Array<String>, refreshIntent: Boolean): Flow<Any?> {
    ensureDatabaseUsable(database)
    // mapTableIds returns the resolved names and their ids as a pair; the names feed both flows,
    // and the ids feed only the tracker flow.
    val ids = tracker.mapTableIds(observed)
    val resolvedNames = ids.first
    val tableIds = ids.second
    val flow = tracker.createFlow(resolvedNames, tableIds, refreshIntent)
    val observerFlow = observer?.let { SharedTableFlow(it.invalidationEvents, resolvedNames, 1) }
    // Without an observer holder, only the trigger-based flow is returned.
    val service = if (observerFlow != null) merge(flow, observerFlow) else flow
    return service
      .onStart { observerCount.incrementAndGet() }
      .onCompletion { observerCount.decrementAndGet() }
  }

  suspend fun dispatchIntent(connection: SQLiteConnection) {
    tracker.refreshTables(connection)
    synchronized(lock) {
      // With no observer, the argument is never evaluated, so nothing throws. With an observer,
      // pendingIntent must already be set, or error throws IllegalStateException.
      observer?.dispatch(
        pendingIntent
          ?: error("Required value was null.")
      )
    }
  }

  fun triggerRefresh() {
    // Once the database is closed, no refresh is scheduled.
    if (database.closeState.isClosed.get()) {
      return
    }
    // Only the caller that flips refreshing from false to true schedules and launches a refresh;
    // concurrent callers return without work.
    if (tracker.refreshing.compareAndSet(false, true)) {
      onRefreshScheduled.invoke()
      tracker.database.coroutineScope.launch(CoroutineName("Room Invalidation Tracker Refresh")) {
        tracker.refreshInvalidation(onRefreshCompleted)
      }
    }
  }

  suspend fun refreshNow() {
    ensureDatabaseUsable(database)
    tracker.refreshNow()
  }
}
