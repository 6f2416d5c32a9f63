/*
 * Packs many small, unrelated tasks into one Runnable type. A kind byte fixed at construction
 * picks the branch in run(), and each branch casts target to the type it expects. A target that
 * does not match its kind fails with ClassCastException when run. The branches cover player
 * audio-session and message delivery, emoji font loading, frame hand-off, cache eviction, request
 * cancellation and small view adjustments.
 */
package unnamed

import android.os.Looper
import android.os.Trace
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialCalendarGridView

import kotlinx.coroutines.Job

import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.landing.LandingInputFragment
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.widget.MentionEditText

import org.chromium.net.UrlRequest
import org.webrtc.VideoFrame

/**
 * Kind and target must be paired as run() expects. Kinds not listed in run() fall into its final
 * else branch.
 */
class DispatchRunnable6(@JvmField val kind: Byte, @JvmField val target: Any?) : Runnable {

    /**
     * Stores the player as target with kind 1. The Int argument is ignored.
     */
    constructor(player: MediaPlayerImpl, unused: Int) : this(1.toByte(), player)

    /**
     * Uses kind 2 and stores only the message as target. The player is not kept.
     */
    constructor(player: MediaPlayerImpl, message: QueuedMessage) : this(2.toByte(), message)

    /**
     * Returns early if no callback is registered. Any failure, including a non-zero fetch result
     * or a missing typeface or buffer, ends in the catch and is reported through onFailed.
     * cleanUp() runs on both the success and the failure path.
     */
    private fun loadEmojiTypeface() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.retrieveFontInfo()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero code, including 2, is thrown here, so the catch below reports it to the
            // callback.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                // Two trace sections are opened. The inner one closes right after
                // createFromFontInfo and the outer one in the outer finally, so they stay nested
                // even when an exception is thrown.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceCompatHelper.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FontFiles.mmap(loader.context, fontInfo.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                EmojiMetadata.create(typeface, buffer)
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                // The callback is read again under the lock because it may have been cleared while
                // the font was loading. If it is gone, the metadata is dropped.
                val callback = loader.callback
                if (callback != null) {
                    callback.onLoaded(metadata)
                }
            }
            loader.cleanUp()
        } catch (th: Throwable) {
            synchronized(loader.lock) {
                val callback = loader.callback
                if (callback != null) {
                    callback.onFailed(th)
                }
            }
            loader.cleanUp()
        }
    }

    /**
     * The pending listener is invoked while the registry lock is held, and the field is left as it
     * is.
     */
    private fun flushPending() {
        val registry = target as ListenerRegistry
        synchronized(registry.lock) {
            val listener = registry.pendingListener
            if (listener != null) {
                listener.onEvent()
            }
        }
    }

    override fun run() {
        when (kind.toInt()) {
            0 -> {
                val player = target as PlayerEngine
                val state = player.audioSessionState
                val context = player.context
                // A result of -1 is stored as 0.
                var generateAudioSessionId = AudioManagers.get(context).generateAudioSessionId()
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0
                }
                // The current value is read from whichever handler's thread this runs on.
                // checkState fails when that is neither the background looper nor the foreground
                // looper.
                val myLooper = Looper.myLooper()
                val current: Any?
                if (myLooper == (state.backgroundHandler as HandlerWrapper).handler.looper) {
                    current = state.backgroundState
                } else {
                    Checks.checkState(myLooper == (state.foregroundHandler as HandlerWrapper).handler.looper)
                    current = state.foregroundState
                }
                // All work happens only when the id changed. The foreground state is updated, an
                // update is posted to the background handler if its thread is alive, and message
                // code 40 carrying the id is placed at the front of the internal player's queue.
                if ((current as Int) != generateAudioSessionId) {
                    state.foregroundState = generateAudioSessionId
                    val update = StateUpdate(state, generateAudioSessionId, 0.toByte())
                    val backgroundHandler = state.backgroundHandler as HandlerWrapper
                    if (backgroundHandler.handler.looper.thread.isAlive) {
                        backgroundHandler.post(update)
                    }
                    val playerHandler = player.internalPlayer.handler
                    val message = playerHandler.obtainMessage(40, generateAudioSessionId, 0)
                    val handler = playerHandler.handler
                    handler.sendMessageAtFrontOfQueue(message.message)
                    // The wrapper is recycled after its inner message has been handed to the
                    // handler.
                    message.recycle()
                }
            }
            1 -> {
                val collector = (target as MediaPlayerImpl).analyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1034, AnalyticsEvent(26.toByte()))
            }
            2 -> {
                val queuedMessage = target as QueuedMessage
                try {
                    synchronized(queuedMessage) {}
                    try {
                        // markAsProcessed(true) runs in finally, so the message is marked even
                        // when handleMessage throws. A PlayerException is logged and then passed
                        // to Errors.propagate.
                        queuedMessage.target.handleMessage(queuedMessage.messageType, queuedMessage.payload)
                    } finally {
                        queuedMessage.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    Errors.propagate(e)
                }
            }
            // Delivers a result that wraps an empty list.
            3 -> (target as ResultConsumer).accept(ListResult(emptyList<Any>()))
            4 -> {
                val relay = target as TaskRelay
                (relay.executor as SerialExecutor).execute(RelayTask(relay, 0.toByte()), true)
            }
            5 -> loadEmojiTypeface()
            6 -> {
                for (listener in (target as androidx.fragment.app.b0).o as ArrayList<*>) {
                    listener!!
                }
            }
            7 -> {
                val fragment = target as EditorFragment
                val editor = fragment.binding.editor
                // The editor is made focusable in touch mode first, then focusable.
                editor.setFocusableInTouchMode(true)
                editor.setFocusable(true)
            }
            8 -> (target as ViewBinder).rebuildBindings()
            9 -> {
                val dispatcher = target as FrameDispatcher
                // The pending task is cleared, and the pending frame is taken, cleared and
                // delivered within one hold of the lock. deliver() therefore runs while the lock
                // is held.
                synchronized(dispatcher.lock) {
                    dispatcher.pendingTask = null
                    val frame = dispatcher.pendingFrame
                    if (frame != null) {
                        dispatcher.pendingFrame = null
                        dispatcher.deliver(frame)
                    }
                }
            }
            10 -> (target as VideoFrame.I420Buffer).release()
            11 -> {
                val fragment = target as PanelFragment
                // Integer division, so a screen height of 2400 px gives a maximum of 800 px.
                fragment.binding.content.setMaxHeight(DisplayMetricsUtil.screenHeight(fragment.U0()) / 3)
            }
            12 -> (target as MentionEditText).requestFocus()
            13 -> (target as Updater).update()
            14 -> {
                val tracker = target as RequestTracker
                // Runs only while a current request exists. After detaching, every tracked key
                // still present in the cache is evicted under the cache lock, and keys already
                // absent are skipped.
                if (tracker.currentRequest != null) {
                    tracker.detach()
                    val cache = tracker.cache as ResourceCache
                    @Suppress("UNCHECKED_CAST")
                    val trackedKeys = tracker.trackedKeys as HashSet<CacheKey>
                    synchronized(cache.lock) {
                        for (key in trackedKeys) {
                            if (cache.resources.containsKey(key)) {
                                cache.evict(cache.resources.get(key) as CacheEntry)
                            }
                        }
                    }
                }
            }
            15 -> {
                // A null target does nothing.
                val job = target as Job?
                if (job != null) {
                    job.cancel()
                }
            }
            16 -> {
                val submitter = target as FrameSubmitter
                val semaphore = submitter.semaphore
                val output = submitter.output
                // With no output nothing is submitted. Otherwise the source's current value is
                // submitted between acquiring and releasing the semaphore, and an
                // InterruptedException is swallowed so run() returns normally.
                if (output != null) {
                    try {
                        semaphore.acquire()
                        output.submit(submitter.source.current())
                    } catch (unused: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
            17 -> (target as RecorderTask).stop()
            18 -> {
                val mainActivity = target as MainActivity
                val dialog = mainActivity.loadingDialog
                // The dialog is dismissed if present, and the field is cleared in either case.
                if (dialog != null) {
                    dialog.dismiss()
                }
                mainActivity.loadingDialog = null
            }
            19 -> {
                val subscription = target as Subscription
                // The subscription removes itself from its owner.
                subscription.owner.remove(subscription)
            }
            20 -> (target as MaterialButton).r()
            21 -> (target as MaterialCalendarGridView).d()
            22 -> (target as PendingAction).perform()
            23 -> {
                val binding = (target as MediaPagerActivity).binding
                (binding.label as TextView).setVisibility(8)
            }
            24 -> synchronized((target as DecoderHolder).lock) {}
            25 -> flushPending()
            26 -> (target as RefreshableView).refresh()
            27 -> {
                // Cancelled calls are removed through the iterator, which lets the map shrink
                // during the loop, and then their UrlRequest is cancelled. A RuntimeException for
                // one entry is logged, and the loop moves on to the next entry.
                val iterator = (target as CronetCallTracker).activeRequests.entries.iterator()
                while (iterator.hasNext()) {
                    try {
                        val entry = iterator.next()
                        if ((entry.key as HttpCallImpl).canceled) {
                            iterator.remove()
                            (entry.value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                        val logger = LogTree.instance
                        logger.tag("CronetInterceptor")
                        logger.warn(e, "Unable to propagate cancellation status")
                    }
                }
            }
            28 -> {
                val fragment = target as LandingInputFragment
                // If T() throws IllegalStateException, run() returns without showing the keyboard.
                try {
                    fragment.T()
                } catch (unused: IllegalStateException) {
                    return
                }
                KeyboardHelper.show(fragment.binding.input)
            }
            else -> (target as ScrollableListFragment).binding.recyclerView.i0(0)
        }
    }
}
