/*
 * Packs many unrelated one-argument callbacks into one Function1 class that picks its behavior by
 * a byte flag. Each branch casts the captured target and the argument to the types it expects,
 * then runs its step, such as a UI update, a queue append, a deferred completion, a database bind
 * or a predicate. A flag and target that do not match make the cast throw ClassCastException. Any
 * flag above 28 falls to the value-holder lookup.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import androidx.sqlite.SQLiteStatement as SqliteStatement

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CaptureResult
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.valtatix.android.sdk.storage.data.dao.PushMessageQueries
import com.valtatix.sign.engine.use_case.calls.ReconcileOrphanSubscriptionsUseCase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

import one.mixin.android.job.RefreshCircleJob
import one.mixin.android.job.RefreshConversationJob
import one.mixin.android.ui.common.profile.ReferralBindPreviewBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.widget.PinMessageLayout
import one.mixin.android.widget.PlayButton
import one.mixin.android.widget.ProgressTextView

/**
 * The flag picks the branch, and target is the object that branch acts on.
 */
public class LambdaDispatch(
    private val flag: Byte,
    private val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Each branch returns its own result, often Unit, so callers get Any?.
     */
    override fun invoke(p: Any?): Any? = when (flag.toInt()) {
        0 -> {
            target as LiveDataExtensions
            p as Int
            PerpetualGuideDialogFragment().apply {
                arguments = Bundle().apply { putInt("args_initial_tab", p) }
            }.show(target.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment")
        }
        // Passes the result to the optional onResult callback before dismissing the sheet.
        1 -> { target as PerpsTpSlBottomSheetDialogFragment; p as String? ; target.onResult?.invoke(p); target.dismissSheet() }
        // A null value leaves the rows untouched. Otherwise only the check matching EVERYBODY,
        // CONTACTS or NOBODY shows, all icons hide, and each row gets a listener carrying the
        // current value and its row index 0 to 2.
        2 -> { target as WalletStore; p as String?; if (p != null) { val vs = target.binding()
            vs.everybodyCheck.isVisible = p == "EVERYBODY"; vs.contactsCheck.isVisible = p == "CONTACTS"; vs.nobodyCheck.isVisible = p == "NOBODY"
            vs.everybodyIcon.isVisible = false; vs.contactsIcon.isVisible = false; vs.nobodyIcon.isVisible = false
            vs.everybodyRow.setOnClickListener(WalletStore.VisibilityClickListener(target, p, 0))
            vs.contactsRow.setOnClickListener(WalletStore.VisibilityClickListener(target, p, 1))
            vs.nobodyRow.setOnClickListener(WalletStore.VisibilityClickListener(target, p, 2)) }; Unit }
        3 -> { target as PinMessageLayout; p as PinEvent
            // Acts only for events about this layout's own conversation. It stores a
            // per-conversation flag under the key "Pin_" plus the id.
            if (p.conversationId == target.conversationId) { val preferences = target.context.getSharedPreferences("preferences_conversation", Context.MODE_PRIVATE)
                preferences.edit().putBoolean("Pin_" + target.conversationId, true).apply()
                val v: View = target.revealView
                // Reveals only a hidden view. The circle is centered at the right edge at
                // mid-height and grows from radius 0 to the full width.
                if (!v.isVisible) {
                val anim = ViewAnimationUtils.createCircularReveal(v, v.width, v.height / 2, 0F, v.width.toFloat())
                v.isVisible = true; anim.start() } }; Unit }
        4 -> { target as PlayButton; p as ProgressEvent
            // Status is 1 only when the event id matches playId and the event status is 4. Any
            // other event, such as a matching id with status 3, resets the button to 0.
            target.setStatus(if (p.id == target.playId && p.status == 4) 1 else 0) }
        // Builds text such as "name: serialName" for the element at index p.
        5 -> { target as TypeDescriptor; p as Int; "${target.getElementName(p)}: ${target.getElementDescriptor(p).serialName}" }
        6 -> { target as ActionHolder; p as MotionEvent; (target.target as AndroidViewAction)(p); Unit }
        // Stores the rect, then sets the timeline's top margin to the rect's bottom, or 0 when the
        // rect is null. Layout params are reassigned only when the margin changes, which avoids an
        // extra layout pass.
        7 -> { target as TimelineFragment; p as Rect?; target.lastRect = p
            target.binding().timeline.run { val params = layoutParams as FrameLayout.LayoutParams; val bottom = p?.bottom ?: 0
                if (params.topMargin != bottom) { params.topMargin = bottom; layoutParams = params } }; target.updateLayout() }
        // A null list leaves the count text unchanged.
        8 -> { target as CountView; p as List<*>?
            p?.let { target.countText.setText(it.size.toString()) }; Unit }
        9 -> { target as CacheParams; (target.store as ArrayDeque<Any?>).addLast(p) }
        10 -> ProgressTextView.updateState(target as ProgressTextView, p as ProgressState)
        11 -> (target as CompletableDeferred<Unit>).complete(Unit).let { Unit }
        12 -> { target as CompletionHolder; target.completion.complete(Unit).let { Unit } }
        13 -> { target as ChannelHolder; p as ActiveCamera; target.presenter.channel.trySend(ActiveCameraAction(p)); Unit }
        14 -> { target as PresenterTarget; (target.queue as ArrayDeque<Any?>).addLast(p) }
        15 -> PushMessageQueries.g(target as ComposeFunction3, p as ComposeContinuation)
        // Drains the cursor while hasNext().value is true, mapping each step with the target's
        // mapper, and wraps the collected list in Value2.
        16 -> { target as FunctionTransformFlow; p as ComposeContinuation; val cursor = p as FlowIterator; val list = mutableListOf<Any?>(); while (cursor.hasNext().value as Boolean) list.add(target.mapper(cursor)); Value2(list) }
        17 -> { (target as Disposable2).accept(p); Unit }
        // Runs under the target's lock. With an effect job, it marks the state ShuttingDown,
        // cancels the job with a CancellationException caused by p, clears pendingJob and
        // registers a completion callback. Without one, it records the exception as closeCause and
        // marks the state ShutDown.
        18 -> { target as RecomposerState; p as Throwable?; val e = CancellationException("Recomposer effect job completed", p); synchronized(target.lock) { target.effectJob?.let { target._state.value = ServiceState.ShuttingDown; it.cancel(e); target.pendingJob = null; it.invokeOnCompletion(CollectCallback(target, p, 27)) } ?: run { target.closeCause = e; target._state.value = ServiceState.ShutDown; Unit } }; Unit }
        19 -> ReconcileOrphanSubscriptionsUseCase.a(target as ReconcileOrphanSubscriptionsUseCase, p as Throwable?)
        20 -> { (target as EditHandler).handle(p as EditCommand).let { Unit } }
        21 -> { target as ReferralBindPreviewBottomSheetDialogFragment; p as String?; target.context?.let { ActivityNavigator.show(it, target.getString(2132019802)); Unit }; Unit }
        // Enqueues a refresh job for the conversation only when the local database has no
        // conversation with that id.
        22 -> { target as RefreshCircleJob; p as JobEvent; val conversation = target.database().getConversation(p.conversationId())
            conversation?.let { Unit } ?: target.jobManager().addJob(RefreshConversationJob(p.conversationId(), true)); Unit }
        // True only when, for every key, the frame's value for that key is in that key's allowed
        // list. An empty map gives true.
        23 -> { target as Map<CaptureResult.Key<*>, List<Any?>>; p as FrameMetadata; target.all { (key, value) -> value.contains(p.captureResult[key]) } }
        // runBlocking holds the calling thread until the receive finishes.
        24 -> { target as DatabaseHolder; (p as SqlConnection); runBlocking { ReceiveStringsAction(target, p as SqlConnection, 19).receiveStrings() }; Unit }
        25 -> { target as CacheParams; target.store = p as SqlDatabaseConnection; Unit }
        26 -> { target as Array<Any?>; p as SqliteStatement
            // SQLite parameters start at 1, so array index 0 binds to parameter 1.
            for (index in target.indices) FileOverridesHelper.bindArgument(p as SqliteStatement, index + 1, target[index]); Unit }
        27 -> { target as BoundSqlQuery; BoundSqlQuery.bindAllTo(target, p as SqliteStatement) }
        28 -> { target as HolderSource; p as Event3; Holder3(15, target) }
        else -> (target as ValueHolder).store?.containsValue(p) ?: true
    }
}
