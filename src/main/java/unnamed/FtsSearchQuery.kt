/*
 * Pages full-text search results. It maps a snapshot's anchor position to the key of the page that
 * holds it. It loads a page by running FtsPageLoad on the context from mixinDatabase.l(), and
 * turns any failure other than cancellation into an ErrorResult.
 */
package unnamed

import android.os.CancellationSignal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase

class FtsSearchQuery(val ftsDatabase: FtsDatabase, val mixinDatabase: MixinDatabase, val query: String, val ftsTable: String, val cancellationSignal: CancellationSignal) : PagedQuerySource() {
    override fun resolveOffset(snapshot: PagedSnapshot): Int? {
        val offset = snapshot.anchor ?: return null
        val textBlocks = snapshot.pages

        if (textBlocks != null && textBlocks.isNotEmpty() && textBlocks.any { it.items.isNotEmpty() }) {
            // The anchor is shifted past the leading placeholders, then reduced page by page. With
            // 10 placeholders, anchor 25 and pages of 10, remaining goes 15 then 5, which lands in
            // page 1. An anchor past the end stays on the last page.
            var remaining = offset - snapshot.leadingPlaceholders
            var targetBlockIndex = 0
            while (targetBlockIndex < textBlocks.size - 1 &&
                remaining > textBlocks[targetBlockIndex].items.lastIndex
            ) {
                remaining -= textBlocks[targetBlockIndex].items.size
                targetBlockIndex++
            }
            val targetBlock = if (remaining < 0) textBlocks.first() else textBlocks[targetBlockIndex]
            return targetBlock.key ?: 0
        }
        return 0
    }

    override suspend fun queryFts(params: IndexedProvider): PageResult {
        return try {
            withContext(mixinDatabase.l(), FtsPageLoad(params, this))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e(e)
            ErrorResult(e)
        }
    }
}
