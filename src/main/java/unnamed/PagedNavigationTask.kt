/*
 * Moves a pager by one page or runs a generic scroll, depending on the mode byte.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class PagedNavigationTask(
    private val pager: SliderState,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Mode 0 goes back a page only if the page exists, so page 0 stays put. Mode 1 on page 4
        // of 5 does nothing. Any other mode runs the scroll.
        when (mode.toInt()) {
            0 -> { // Decrease
                if (pager.currentPage() - 1 >= 0) PagerScrolling.scrollToPage(pager, pager.currentPage() - 1)
            }

            1 -> { // Increase
                if (pager.currentPage() + 1 < pager.pageCount()) PagerScrolling.scrollToPage(pager, pager.currentPage() + 1)
            }

            else -> {
                PagerScrolling.scroll(pager, ScrollPriority.Default, ScrollBlock(2, null, 2.toByte()))
            }
        }
    }
}
