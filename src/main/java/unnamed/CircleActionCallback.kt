package unnamed

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase

/** The circles page's order callback (kind 2): stores the circles' order after editing, as their ordered_at times (outside the page's scope: closing the page ends the edit and removes it at once). */
class CircleActionCallback(private val fragment: ConversationCircleFragment, private val kind: Byte) : (List<ConversationCircleItem>) -> Unit {
    override fun invoke(circles: List<ConversationCircleItem>) {
        val dao = MixinDatabase.getDatabase(fragment.requireContext().applicationContext).circleDao()
        val now = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            circles.forEachIndexed { index, circle -> dao.updateOrderedAt(circle.circleId, ORDER_FORMAT.format(Instant.ofEpochMilli(now + index))) }
        }
    }

    private companion object {
        /** Always three fraction digits: Instant.toString drops a zero fraction ("…:53Z" sorts after "…:53.001Z" as text). */
        val ORDER_FORMAT: DateTimeFormatter = DateTimeFormatterBuilder().appendInstant(3).toFormatter()
    }
}
