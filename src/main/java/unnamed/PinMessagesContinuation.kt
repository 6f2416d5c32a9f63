/*
 * Runs as a coroutine body that applies a pin or unpin to the local pin table and then sends a pin
 * message for the same items. invoke builds a fresh copy through create and runs invokeSuspend at
 * once, so each run keeps its own captured fields. Each item supplies the message id, conversation
 * id, category and content used for the database rows and the outgoing rows.
 */
package unnamed

import java.util.ArrayList
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.vo.User
import one.mixin.android.websocket.PinAction

class PinMessagesContinuation(
    val action: PinAction,
    val pinHolder: ChatProcessor,
    val items: ArrayList<PinItem>,
    val conversationId: String,
    val user: User,
    t: CoroutineContinuation2<*>?
) : SuspendLambda(
    2,
    t
), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(
        result: Any?
    ): Any? {
        val suspendResult = result
        val repository = pinHolder.repository
        // Rethrows any failure carried by the resumed result before any database work starts.
        CoroutineResults.throwOnFailure(suspendResult)
        // Any action other than PIN or UNPIN leaves the table unchanged but still sends the
        // message below.
        if (action == PinAction.PIN) {
            val items = items
            val pinMessages = ArrayList<PinMessageEntity>(
                IterableUtils.sizeOrDefault(
                    items,
                    10
                )
            )
            // Each entity takes its own TimeUtil.now() reading, so timestamps within one batch can
            // differ.
            for (msg in items) {
                pinMessages.add(
                    PinMessageEntity(
                        msg.messageId(),
                        msg.conversationId(),
                        TimeUtil.now()
                    )
                )
            }
            // Rows are inserted one insert call at a time, each in its own one-element array.
            for (pin in pinMessages) {
                val array = arrayOf(pin)
                repository.pinMessageDao().insert(array)
            }
        } else if (action == PinAction.UNPIN) {
            val items = items
            val messageIds = ArrayList<String>(
                IterableUtils.sizeOrDefault(
                    items,
                    10
                )
            )
            for (msg in items) {
                messageIds.add(msg.messageId())
            }
            // Unpinning deletes all collected ids in a single call.
            repository.pinMessageDao().deleteByIds(messageIds)
        }
        // The rows are built for every action, so the sent message always lists all items with id,
        // category and content.
        val pinItems = this.items
        val dataList = ArrayList<PinItemRow>(
            IterableUtils.sizeOrDefault(
                pinItems,
                10
            )
        )
        for (item in pinItems) {
            dataList.add(
                PinItemRow(
                    item.messageId(),
                    item.category(),
                    item.content()
                )
            )
        }
        pinHolder.pinSender.sendPinMessage(
            conversationId,
            user,
            action,
            dataList
        )
        return Unit
    }

    /**
     * Copies the captured fields with the new completion; the value argument is not used.
     */
    override fun create(
        value: Any?,
        completion: CoroutineContinuation2<*>
    ): CoroutineContinuation2<*> {
        return PinMessagesContinuation(
            action,
            pinHolder,
            items,
            conversationId,
            user,
            completion
        )
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (
            create(
                p1 as CoroutineScope?,
                p2 as CoroutineContinuation2<*>
            ) as PinMessagesContinuation
        ).invokeSuspend(Unit)
    }
}
