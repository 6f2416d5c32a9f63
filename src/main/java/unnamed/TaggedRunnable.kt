/*
 * A single Runnable class dispatches on a numeric tag to one of many small actions, casting the
 * stored target to the type that tag expects. Two constructors fix the tag from the argument kind:
 * 3 for an engine analytics event and 4 for delivering a player message. Other tags come through
 * the primary constructor. Each case acts only on its own target, so a tag paired with the wrong
 * target fails with a ClassCastException when run is called. Several cases guard shared state by
 * synchronizing on a lock object held by the target.
 */
package unnamed

import android.os.Looper
import android.os.Trace
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialCalendarGridView
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.widget.MentionEditText
import kotlinx.coroutines.Job
import org.chromium.net.UrlRequest
import org.webrtc.EglBase
import org.webrtc.VideoFrame

/**
 * The tag selects the branch of run, and the target is the object that branch casts and acts on,
 * so the two must be chosen together.
 */
public class TaggedRunnable(public val tag: Byte, public val target: Any?) : Runnable {
    /**
     * The Int argument is ignored. The engine becomes the target of tag 3, which sends its
     * analytics event.
     */
    public constructor(e: PlayerEngine, i: Int) : this(3, e)

    /**
     * Only the message is stored as target; the engine argument is not kept.
     */
    public constructor(e: PlayerEngine, c: PlayerMessage) : this(4, c)

    /**
     * Fetches a font, builds emoji metadata from it and reports success or failure to the loader's
     * callback, calling cleanup on the loader in both outcomes.
     */
    private fun loadFont() {
        val loader = target as FontLoader
        // Checking the callback under the lock lets a loader whose callback is already null skip
        // the fetch entirely.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFonts()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero result code aborts here; the throw is caught below and reported through
            // onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The outer trace section is closed in finally, so begin and end stay balanced even
            // when the block throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(font)
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    Typefaces.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file is memory-mapped from the font's uri; both the buffer and the
                // typeface are required to create the metadata.
                val buffer = FontFiles.mmap(loader.context, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                EmojiMetadata.create(typeface, buffer)
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, since fetching and building ran without
            // holding it.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanup()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanup()
        }
    }

    /**
     * Notifies the holder's callback under its lock; a null callback means nothing happens.
     */
    private fun notifyCallback() {
        val holder = target as CallbackHolder
        synchronized(holder.lock) {
            holder.callback?.notifyComplete()
        }
    }

    /**
     * Any tag not listed, including negative values, falls to the else branch, which expects a
     * request tracker as target.
     */
    public override fun run(): Unit {
        when (tag.toInt()) {
            0 -> (target as EglBase.EglConnection).release()
            1 -> (target as PendingTask).execute()
            2 -> {
                val player = target as AudioPlayerImpl
                val sessionState = player.audioSessionState
                val context = player.context
                var generateAudioSessionId = AudioManagers.get(context).generateAudioSessionId()
                // A result of -1 is replaced by 0 before it is compared with the stored id.
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0
                }
                // The stored id is read from the copy that belongs to the calling thread: the
                // worker state on the worker looper, otherwise the app state, and checkState fails
                // when the caller is on neither looper.
                val looper = Looper.myLooper()
                val current: Any?
                if (looper == (sessionState.workerHandler as HandlerWrapper).handler.looper) {
                    current = sessionState.workerState
                } else {
                    Checks.checkState(looper == (sessionState.appHandler as HandlerWrapper).handler.looper)
                    current = sessionState.appState
                }
                // Nothing is sent when the id is unchanged; for example, a stored 5 and a
                // generated 5 skip the whole update.
                if ((current as Int) != generateAudioSessionId) {
                    sessionState.appState = generateAudioSessionId
                    val update = StateUpdateTask(sessionState, generateAudioSessionId, 0.toByte())
                    val worker = sessionState.workerHandler as HandlerWrapper
                    // Posting is skipped once the worker thread has ended, yet the app state is
                    // already updated and the internal player is still told.
                    if (worker.handler.looper.thread.isAlive) {
                        worker.post(update)
                    }
                    val internalHandler = player.internalPlayer.handler
                    val wrapped = internalHandler.obtainMessage(40, generateAudioSessionId, 0)
                    // Sending at the front of the queue makes this message run before messages
                    // already queued; recycle is called only after the raw message has been handed
                    // over.
                    internalHandler.handler.sendMessageAtFrontOfQueue(wrapped.message)
                    wrapped.recycle()
                }
            }
            3 -> {
                val analytics = (target as PlayerEngine).analyticsCollector
                analytics.sendEvent(analytics.currentEventTime(), 1034, AnalyticsEvent(27.toByte()))
            }
            4 -> {
                val message = target as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        // markAsProcessed runs in finally, so the message is marked even if
                        // handleMessage throws. Only PlaybackException is caught and logged; other
                        // exceptions propagate.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    Logger.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    ErrorHandler.handle(e)
                }
            }
            // Hands the consumer a result built around Defaults.EMPTY.
            5 -> (target as ResultConsumer).accept(ResultHolder(Defaults.EMPTY))
            6 -> {
                // Submits an OwnerTask for this owner to the owner's executor, passing true as the
                // second argument.
                val owner = target as TaskOwner
                (owner.executor as TaskExecutor).execute(OwnerTask(owner, 0.toByte()), true)
            }
            7 -> loadFont()
            8 -> {
                // The operations are only walked through; nothing is done with them.
                for (operation in (target as androidx.fragment.app.b0).o as ArrayList<FragmentOperation>) {
                }
            }
            9 -> {
                val view = (target as InputFragment).inputBinding().inputView
                view.setFocusableInTouchMode(true)
                view.setFocusable(true)
            }
            10 -> (target as Refresher).refresh()
            11 -> {
                val queue = target as DeliveryQueue
                // Clearing scheduled and taking pending under one lock means each pending item is
                // delivered once; a null pending only clears the schedule.
                synchronized(queue.lock) {
                    queue.scheduled = null
                    val pending = queue.pending
                    if (pending != null) {
                        queue.pending = null
                        queue.deliver(pending)
                    }
                }
            }
            12 -> (target as VideoFrame.I420Buffer).release()
            13 -> {
                val fragment = target as SheetFragment
                // Caps the content height at a third of the screen height; for example, a height
                // of 2400 gives 800, with integer division dropping any remainder.
                fragment.sheetBinding().content.setMaxHeight(Screens.height(fragment.hostContext()) / 3)
            }
            14 -> (target as MentionEditText).requestFocus()
            15 -> (target as DelayedAction).perform()
            16 -> {
                val session = target as SyncSession
                // Without a connection, nothing is flushed or notified.
                if (session.connection != null) {
                    session.flush()
                    val registry = session.registry as Registry
                    val keys = session.keys as HashSet<EntryKey>
                    synchronized(registry.lock) {
                        // Only keys present in itemsByKey are notified; other keys are skipped.
                        for (key in keys) {
                            if (registry.itemsByKey.containsKey(key)) {
                                registry.notifyEntry(registry.itemsByKey.get(key) as RegistryEntry)
                            }
                        }
                    }
                }
            }
            // A null target is allowed here and does nothing.
            17 -> (target as Job?)?.cancel()
            18 -> {
                val session = target as FrameSession
                val semaphore = session.semaphore
                val consumer = session.consumer
                // With no consumer, the semaphore is not touched.
                if (consumer != null) {
                    try {
                        semaphore.acquire()
                        // The current frame from the source is passed to the consumer.
                        consumer.consume(session.source.current())
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
            19 -> (target as FrameProcessor).process()
            20 -> {
                val activity = target as MainActivity
                // Dismisses any open dialog and drops the reference to it.
                activity.dialog?.dismiss()
                activity.dialog = null
            }
            21 -> {
                val registration = target as Registration
                // The registration removes itself through its own owner.
                registration.owner.unregister(registration)
            }
            22 -> (target as MaterialButton).r()
            23 -> (target as MaterialCalendarGridView).d()
            24 -> (target as MediaLoader).load()
            // 8 is View.GONE, so the label is hidden and takes no layout space.
            25 -> {
                ((target as MediaPagerActivity).binding.label as TextView).setVisibility(8)
            }
            26 -> synchronized((target as EventQueue).lock) {}
            27 -> notifyCallback()
            28 -> (target as PanelController).update()
            else -> {
                // Removing through the iterator lets canceled calls be dropped from the map during
                // the walk, and each removed call's request is then cancelled.
                val iterator = (target as CronetCallTracker).requests.entries.iterator()
                while (iterator.hasNext()) {
                    // A RuntimeException on one entry is logged, and the loop moves on to the next
                    // entry.
                    try {
                        val entry = iterator.next()
                        if ((entry.key as CronetCall).canceled) {
                            iterator.remove()
                            (entry.value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                        val tree = Logging.tree
                        tree.tag("CronetInterceptor")
                        tree.w(e, "Unable to propagate cancellation status")
                    }
                }
            }
        }
    }
}
