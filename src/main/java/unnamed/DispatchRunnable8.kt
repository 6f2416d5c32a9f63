/*
 * Runs one of many small posted tasks, chosen by the kind byte and fed by the two untyped values
 * first and second. run() casts first and second to the types that branch expects and does one
 * short action: a UI update, releasing a request, counting down a latch, notifying listeners or
 * persisting data. Branches share no state with each other. Kinds 28 and 29 work together: 28
 * starts a thread running a new instance with kind 29. Every kind not matched earlier, including
 * 29, lands in the else branch, which releases the wake lock.
 */
package unnamed

import unnamed.AppContextProvider as AppContexts
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast

import java.io.File
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.ui.wallet.TransactionsFragment
import one.mixin.android.webrtc.VoiceCallService

import org.webrtc.IceCandidate
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

class DispatchRunnable8(val first: Any?, val second: Any?, val kind: Byte) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch starts with unchecked casts, so a kind paired with the wrong argument types
        // throws ClassCastException before any side effect; the suppression above covers generic
        // casts such as ArrayList<Any?> and Array<View>.
        when (kind) {
            0.toByte() -> {
                val target = first as CallbackOwner
                val value = second as CallbackResult
                // When the owner has no callback, the result is dropped and only an error line is
                // logged.
                val callback = target.callback
                if (callback != null) {
                    callback.showErrorToast(value)
                } else {
                    Logger2.error("One and only one callback is allowed.")
                }
            }
            1.toByte() -> {
                val fragment = first as CallbackOwner
                val info = second as NodeSlots
                // Unlike branch 0, this asserts the callback is non-null and that its delegate is
                // an EditFragment; either failing throws.
                val callback = fragment.callback!!
                val fr = callback.delegate as EditFragment
                // Nothing is launched when there is no edited file; otherwise the launcher gets
                // the file's Uri paired with a string resource.
                fr.editedFile?.let {
                    fr.getEditResult.launch(Uri.fromFile(it) to fr.getString(2132018089), null)
                }
            }
            2.toByte() -> {
                val holder = first as PlayerHolder
                val info = second as EventPayload?
                if (holder.activePayload != null && holder.activePayload === info) {
                    holder.activePayload = null
                    holder.activeTarget = null
                }
                holder.pendingRequest?.let {
                    it.releaseCurrentRequest()
                    holder.pendingRequest = null
                }
            }
            3.toByte() -> {
                val leftDrawer = first as DragState
                val rightDrawer = second as DragState
                (leftDrawer.delegate as CoroutineScope).cancel()
                (rightDrawer.delegate as CoroutineScope).cancel()
            }
            4.toByte() -> {
                val inner = first as DispatchRunnable6
                val latch = second as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the inner runnable throws.
                try {
                    inner.run()
                } finally {
                    latch.countDown()
                }
            }
            5.toByte() -> {
                val owner = first as EventRouter
                val item = second as EventItem
                (owner.dispatcher as EventDispatcher).dispatch(item, 3)
            }
            6.toByte() -> {
                val wrapper = first as Runnable
                val body = second as Releasable
                // The release runs in finally, so the body is released whether or not the wrapped
                // runnable throws.
                try {
                    wrapper.run()
                } finally {
                    body.release()
                }
            }
            7.toByte() -> {
                val fragment = first as TransactionsFragment
                val view = second as View
                // Resizes only while the fragment still shows the view this task was posted with;
                // a recreated view is left alone.
                if (fragment.view === view) {
                    // The unread bar adds its height plus 12dp only while visible; otherwise it
                    // adds 0.
                    val unReadBarHeight = fragment.binding.unreadBar.takeIf { it.visibility == View.VISIBLE }?.run {
                        height + 12.dp
                    } ?: 0
                    // Example at density 3: a 2000px screen minus 80 status, 120 navigation, 150
                    // title, 600 top, 100 filter, 0 unread and 70dp (210px) leaves 740px for the
                    // list.
                    val heightOfTransactionsView = fragment.requireContext().screenHeight() -
                        fragment.requireContext().systemDimension("status_bar_height") -
                        fragment.requireContext().systemDimension("navigation_bar_height") -
                        fragment.binding.titleView.height -
                        fragment.binding.topLayout.height -
                        fragment.binding.filterLayout.height -
                        unReadBarHeight - 70.dp
                    fragment.binding.transactionsView.layoutParams =
                        (fragment.binding.transactionsView.layoutParams as ViewGroup.LayoutParams).apply {
                            // A negative result on short screens is clamped to 0, so the layout
                            // height is never negative.
                            height = if (heightOfTransactionsView < 0) 0 else heightOfTransactionsView
                        }
                }
            }
            8.toByte() -> {
                val holder = first as ScrollHolder
                val fragment = second as TransactionsFragment
                // The saved offset is applied before the view becomes visible, so the scroll
                // happens while it is still hidden.
                holder.scrollView.scrollTo(0, fragment.savedScrollY)
                holder.scrollView.visibility = View.VISIBLE
            }
            9.toByte() -> {
                val owner = first as TranscriptMediaPagerActivity
                val file = second as File
                val message = owner.getString(
                    2132018057,
                    file.absolutePath,
                )
                val duration = ToastDuration.Long
                // From API 30 the styled toast helper is used; below that the toast's message
                // TextView is found and centred before showing.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastSupport.showStyledToast(duration, AppContexts.appContext(), message)
                } else {
                    val toast = Toast.makeText(AppContexts.appContext(), message, duration.value())
                    (ToastSupport.findToastView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                    toast.show()
                }
            }
            10.toByte() -> {
                val holder = first as BatchHolder
                val request = second as ObjectArrayWriter
                val sessionRef = holder.sessionRef
                val result = request.result()
                val jobInfo = holder.jobInfo
                val jobId = jobInfo.jobId as String
                val token = jobInfo.token as String
                val session = sessionRef.session as Session
                val builder = session.builder
                // The builder gets the result and job identifiers before build(), so the snapshot
                // carries them.
                BuilderUpdates.update(builder, result, jobId, token)
                val publisher = session.publisher
                val snapshot = builder.build()
                val state = publisher.state as PublisherState
                // begin() runs before listeners get the snapshot under event code -1; the sink
                // receives it only while the state is active, and pending is cleared in both
                // cases.
                state.begin()
                state.listeners.sendEvent(-1, NotifyRunnable(publisher, snapshot, 4.toByte()))
                if (state.isActive()) {
                    state.sink!!.accept(snapshot)
                }
                state.pending = null
            }
            11.toByte() -> {
                val router = first as EventResolver
                val data = second as ValueHolderPair
                router.resolve(data.first, data.second)
            }
            12.toByte() -> {
                val scope = first as ExecutorScopes
                val task = second as Runnable
                val running = scope.running
                // The running marker is set only for the task's duration and removed in finally,
                // even if the task throws.
                running.set(true)
                try {
                    task.run()
                } finally {
                    running.remove()
                }
            }
            13.toByte() -> {
                val queue = first as DocumentState
                val batch = second as List<*>
                (queue.target as BatchReceiver).submit(queue.key as String, batch)
            }
            14.toByte() -> {
                val owner = first as UserInfoPersister
                val snapshot = second as UserInfo
                // A failed save is logged and swallowed, so the error does not propagate to the
                // thread running this task.
                try {
                    owner.store.save(snapshot)
                } catch (e: Exception) {
                    owner.environment.logger
                        .error("Failed to persist user info", e)
                }
            }
            15.toByte() -> {
                val holder = first as BindingHolder
                val future = second as PendingFuture
                // The future is cancelled without interrupting, and only when the holder's state
                // is a CachedException.
                if (holder.state is CachedException) {
                    future.cancel(false)
                }
            }
            16.toByte() -> {
                val owner = first as CallStateHolder
                // Reset happens only if the passed request is the same instance as the current
                // one; a null request matches only when current is also null.
                if ((second as TrackedRequest?) === owner.current) {
                    owner.reset()
                }
            }
            17.toByte() -> {
                val listener = first as ListenerItem2
                val session = second as CaptureSessionBuilder
                (session.config.listeners as ArrayList<Any?>).remove(listener)
                session.activeListeners.remove(listener)
            }
            18.toByte() -> {
                val renderer = first as VideoFileRenderer
                val frame = second as VideoFrame
                VideoFileRenderer.a(renderer, frame)
            }
            19.toByte() -> {
                val renderer = first as VideoFileRenderer
                val latch = second as CountDownLatch
                VideoFileRenderer.c(renderer, latch)
            }
            20.toByte() -> {
                val owner = first as ErrorHandlerHolder
                val task = second as ErrorProneTask
                // Exceptions from the task go to the owner's handler instead of propagating;
                // Errors are not caught here.
                try {
                    task.run()
                } catch (e: Exception) {
                    owner.handleError(e)
                }
            }
            21.toByte() -> {
                val owner = first as PlayerListenerHolder
                val state = second as ConnectionStatus
                val player = owner.host.player
                // The status is stored on the player before listeners receive event 25, so a
                // listener reading it sees the new value.
                player.connectionStatus = state
                player.listeners.sendEvent(25, ConnectionStatusEvent(state))
            }
            22.toByte() -> {
                val owner = first as PlayerListenerHolder
                val event = second as LockObject
                // Empty block only synchronizes with writers of the event
                synchronized(event) {}
                val collector = owner.host.player.eventCollector
                // The event time is built for the period currently being read and sent under event
                // code 1020 with the stats payload.
                val eventTime = collector.createEventTime(collector.periodQueue.readingPeriod as PeriodId)
                collector.sendEvent(eventTime, 1020, StatsEvent(eventTime, event))
            }
            23.toByte() -> {
                val owner = first as PlayerListenerHolder
                val update = second as StateUpdate
                owner.host.player.stateObserver.onStateUpdate(update)
            }
            24.toByte() -> {
                val source = first as VideoSource
                val frame = second as VideoFrame
                VideoSource.e(source, frame)
            }
            25.toByte() -> {
                val strip = first as HorizontalScrollView
                val target = second as View
                val groupRoot = strip.getChildAt(0)
                if (groupRoot != null) {
                    // Centres the target in the strip. Example: target left 300, width 100, strip
                    // width 400 gives 350 - 200 = 150.
                    val offset = (target.left + target.width / 2) - strip.width / 2
                    // The offset is clamped to 0..(content width - strip width). With content
                    // width 1000 and strip width 400, 150 stays 150, a left edge target giving
                    // -150 becomes 0, and content narrower than the strip pins the offset to 0.
                    strip.smoothScrollTo(offset.coerceIn(0, max(0, groupRoot.width - strip.width)), 0)
                }
            }
            26.toByte() -> {
                val holder = first as TagHolder
                val views = second as Array<View>
                // A key of -1 skips that pass; when both keys are set, each view gets a nanoTime
                // timestamp and then has the second tag cleared.
                if (holder.timestampTagKey != -1) {
                    for (view in views) {
                        view.setTag(holder.timestampTagKey, System.nanoTime())
                    }
                }
                if (holder.clearTagKey != -1) {
                    for (view in views) {
                        view.setTag(holder.clearTagKey, null)
                    }
                }
            }
            27.toByte() -> {
                val svc = first as VoiceCallService
                val candidate = second as IceCandidate
                // A candidate is sent only while the call is connected and is otherwise dropped;
                // it is wrapped in a one-element list before serializing.
                if (svc.callState().isConnected()) {
                    val candidates = arrayListOf(candidate)
                    svc.sendCallMessage("WEBRTC_ICE_CANDIDATE", svc.serializer().toJson(candidates))
                }
            }
            28.toByte() -> {
                val owner = first as TypeAttributes
                val flag = second as AtomicBoolean
                val wakeLockManager = owner.manager as DocumentFileHelper
                // When the flag is set, a new thread runs this class with kind 29, which falls to
                // the else branch and releases the wake lock off the calling thread.
                if (flag.get()) {
                    val thread = Thread(
                        DispatchRunnable8(wakeLockManager, flag, 29.toByte()),
                        "ExoPlayer:WakeLockManager",
                    )
                    thread.start()
                }
            }
            else -> {
                val manager = first as DocumentFileHelper
                val flag = second as AtomicBoolean
                // The flag is read again under the manager's monitor, so a flag cleared after the
                // thread started prevents the release.
                synchronized(manager) {
                    if (flag.get()) {
                        (manager.wakeLock as PowerManager.WakeLock?)?.release()
                    }
                }
            }
        }
    }
}
