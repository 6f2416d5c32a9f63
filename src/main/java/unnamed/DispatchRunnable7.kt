/*
 * Bundles many unrelated deferred actions into one Runnable: the byte type picks a branch in run,
 * and target is cast to the object that branch works on. Callers choose the code when constructing
 * it and post the runnable wherever it should run, such as a Handler or a Choreographer frame. The
 * runnable holds no state beyond these two fields, so any state it changes lives in the target.
 * The two secondary constructors fix codes 27 and 16. Codes with no explicit branch fall through
 * to the capture-started handling at the end.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.util.JsonReader
import android.view.Choreographer
import android.widget.TextView
import android.widget.Toast
import com.bugsnag.android.AnrPlugin
import com.google.android.material.slider.Slider
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.common.biometric.BiometricSheet
import one.mixin.android.ui.oldwallet.biometric.BiometricFragment
import one.mixin.android.widget.CaptchaException
import one.mixin.android.widget.CaptchaView
import one.mixin.android.widget.Keyboard

/**
 * type selects the branch in run and target is the object that branch casts and acts on; the two
 * must be paired correctly or run throws ClassCastException.
 */
class DispatchRunnable7(val type: Byte, val target: Any?) : Runnable {

    /**
     * Builds a type-27 runnable whose target is the set; the owner argument is not kept.
     */
    constructor(owner: SetProvider, set: Set<*>) : this(27, set)

    /**
     * Builds a type-16 runnable whose target is typeInfo; the flag argument is not kept.
     */
    constructor(typeInfo: TypeInfo2, flag: Boolean) : this(16, typeInfo)

    /**
     * Each branch reads only target and global helpers, so the same runnable can be posted
     * repeatedly and repeats the same action each time.
     */
    override fun run() {
        when (type.toInt()) {
            0 -> (target as TaskRunner).execute()
            1 -> {
                // A finishing activity is left alone, so no recreate is requested while it is
                // being torn down.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val handler = RecreateHelper.handler
                    val method = RecreateHelper.method
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 28 and later need none of the reflective handles and recreate directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26/27 the relaunch is requested from the activity thread by reflection.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null) &&
                            (RecreateHelper.stopActivityMethod != null || RecreateHelper.legacyStopActivityMethod != null)
                        ) {
                            // If the reflective path is taken and succeeds it returns early; a
                            // missing token, a missing activity thread or any Throwable falls
                            // through to the plain recreate below.
                            try {
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The lifecycle callbacks are registered before the
                                        // relaunch and given to the posted DispatchRunnable2 with
                                        // the token, so they are in place for the activity's
                                        // restart.
                                        val callbacks = UserCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(DispatchRunnable2(callbacks, token, 1))
                                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                                        try {
                                            if (needsRelaunch) {
                                                // On API 26/27 the relaunch method is invoked on the
                                                // activity thread with the token and fixed default
                                                // arguments instead of calling recreate.
                                                method.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally so the RecreateCallback for these
                                            // callbacks is queued even when the relaunch or
                                            // recreate throws.
                                            handler.post(RecreateCallback(application, callbacks, 1))
                                        }
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Fallback for every case that did not return early, including any
                        // swallowed Throwable from the reflective path.
                        activity.recreate()
                    }
                }
            }
            2 -> (target as Action0).invoke()
            3 -> {
                // Each step runs in its own trace section, closed in finally so a throw still
                // balances begin and end.
                val host = target as SemanticsHost
                Trace.beginSection("Compose:semantics:measureAndLayout")
                try {
                    host.owner.setDirty(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
                try {
                    host.checkForChanges()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both sections finish; an exception in either one leaves
                // needsUpdate set.
                host.needsUpdate = false
            }
            4 -> {
                val manager = target as ContentCaptureManager
                // When content capture is disabled nothing happens at all, not even the dirty
                // mark.
                val enabled = manager.isEnabled()
                val view = manager.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.setDirty(true)
                        val previousIds = manager.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // metadata carries one trailing word beyond the slot groups, so size minus
                        // 2 is the last group that can hold elements; a negative value means there
                        // is no group to scan.
                        val lastIndex = metadata.size - 2
                        // Walks the hash set's metadata words; a byte below 0x80 marks an occupied slot.
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Groups that fail this mask test are skipped without reading any
                                // of their slots.
                                if ((((word.inv()) shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // Slot count per group: every group before the last gives 8,
                                    // and the last gives 7. For example, with lastIndex 2, group 0
                                    // gives 8 - (1 ushr 31) = 8, while group 2 gives 8 - (-1 ushr
                                    // 31) = 7.
                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // Tests the lowest byte, then shifts right by 8, so slot k
                                        // of the group is tested on the k-th pass.
                                        if ((word and 0xffL) < 128L) {
                                            // Element index is group * 8 + slot, such as group 1
                                            // slot 3 giving element 11.
                                            val id = elements[(group shl 3) + slot]
                                            // An id present in the previous pass but absent from
                                            // the current nodes has disappeared, so a
                                            // VIEW_DISAPPEAR event is queued for it.
                                            if (!manager.currentNodes().containsKey(id)) {
                                                manager.pendingEvents.add(
                                                    ContentCaptureEvent(id, manager.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                // trySend does not suspend, so the channel is
                                                // signalled from this non-suspending code; a failed
                                                // send is ignored.
                                                manager.eventChannel.trySend(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // Only the final group has fewer than 8 slots, so finishing it
                                    // ends the scan.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events come from comparing the current root with the root
                            // saved by the previous pass.
                            manager.sendAppearEvents(view.semanticsOwner.rootNode(), manager.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The current ids and snapshot are saved only after both event passes, so
                        // the next run compares against this pass.
                        manager.updatePreviousIds(manager.currentNodes())
                        manager.updateSnapshot()
                        manager.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            5 -> (target as ActionModeController).actionMode?.finish()
            6 -> (target as Callback).invoke()
            7 -> (target as Callback).invoke()
            8 -> {
                // The frame is processed on the provider's dispatcher, and its callbacks list is
                // walked by index.
                val dispatcher = (target as FrameCallbackDispatcher).provider.dispatcher as FrameCallbackDispatcher
                val frameTime = SystemClock.uptimeMillis()
                val callbacks = dispatcher.callbacks
                val now = SystemClock.uptimeMillis()
                var index = 0
                while (index < callbacks.size) {
                    // Null entries are slots of animations that already finished; they are skipped
                    // here and compacted after the loop.
                    val animation = callbacks[index] as SpringMotion?
                    index++
                    if (animation != null) {
                        val delayedStartTimes = dispatcher.delayedStartTimes
                        val startTime = delayedStartTimes.get(animation) as Long?
                        if (startTime != null) {
                            // An animation whose delayed start time has not yet passed is skipped
                            // this frame; once it has passed, the entry is removed and the
                            // animation runs from this frame on.
                            if (startTime >= now) {
                                continue
                            }
                            delayedStartTimes.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A lastFrameTime of 0 marks the first frame, which only records the time
                        // and pushes the current value without a physics step.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTime
                            val durationScale = FrameCallbackDispatcher.getInstance().durationScale
                            val deltaTime =
                                if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                            val endRequested = animation.endRequested
                            // Float.MAX_VALUE is the sentinel for no pending final position, and
                            // it is reset to that value once applied.
                            val pendingPosition = animation.pendingFinalPosition
                            val finished: Boolean
                            // An end request snaps straight to the final position, applying any
                            // pending one first, and zeroes velocity.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition.toDouble()
                                    animation.pendingFinalPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                val spring = animation.spring
                                val startValue = animation.value.toDouble()
                                val startVelocity = animation.velocity.toDouble()
                                val newValue: Float
                                if (pendingPosition != Float.MAX_VALUE) {
                                    // With a pending target, the step is split: half the delta
                                    // against the old final position, then the new position is
                                    // applied and the second half runs from the halfway state.
                                    // Delta 17 gives two 8 ms halves because integer division
                                    // drops 1 ms.
                                    val halfDelta = deltaTime / 2L
                                    val halfway = spring.updateValues(startValue, startVelocity, halfDelta)
                                    val updatedSpring = animation.spring
                                    updatedSpring.finalPosition = animation.pendingFinalPosition.toDouble()
                                    animation.pendingFinalPosition = Float.MAX_VALUE
                                    val result = updatedSpring.updateValues(
                                        halfway.value.toDouble(), halfway.velocity.toDouble(), halfDelta
                                    )
                                    newValue = result.value
                                    animation.value = newValue
                                    animation.velocity = result.velocity
                                } else {
                                    val result = spring.updateValues(startValue, startVelocity, deltaTime)
                                    newValue = result.value
                                    animation.value = newValue
                                    animation.velocity = result.velocity
                                }
                                // The stepped value is clamped into minValue..maxValue before the
                                // settle test.
                                animation.value = Math.max(newValue, animation.minValue)
                                animation.value = Math.min(animation.value, animation.maxValue)
                                val clamped = animation.value
                                val velocity = animation.velocity
                                val currentSpring = animation.spring
                                // The spring counts as settled only when both speed and distance
                                // to the final position are under their thresholds; it then snaps
                                // to the final position with zero velocity.
                                if (!(Math.abs(velocity) < currentSpring.velocityThreshold) ||
                                    !(Math.abs(clamped - currentSpring.finalPosition.toFloat()) < currentSpring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // Clamped again so the snapped or end-requested value also stays
                            // within bounds before it is pushed to the property.
                            animation.value = Math.min(animation.value, animation.maxValue)
                            animation.value = Math.max(animation.value, animation.minValue)
                            animation.setPropertyValue(animation.value)
                            if (finished) {
                                val listeners = animation.endListeners
                                animation.running = false
                                val instance = FrameCallbackDispatcher.getInstance()
                                instance.delayedStartTimes.remove(animation)
                                // The finished animation's slot is nulled, not removed, so
                                // index-based walks over the list stay aligned; listDirty tells
                                // the dispatcher to compact it later.
                                val instanceCallbacks = instance.callbacks
                                val position = instanceCallbacks.indexOf(animation)
                                if (position >= 0) {
                                    instanceCallbacks[position] = null
                                    instance.listDirty = true
                                }
                                // lastFrameTime and startValueSet are reset so a later start
                                // begins again with a first-frame pass.
                                animation.lastFrameTime = 0L
                                animation.startValueSet = false
                                var listenerIndex = 0
                                while (listenerIndex < listeners.size) {
                                    if (listeners[listenerIndex] != null) {
                                        val listener = listeners[listenerIndex] as EndListener
                                        val progressBar = listener.progressBar
                                        // Listeners act only when the progress drawable is at full
                                        // level 10000; a null drawable or lower level does
                                        // nothing.
                                        if (progressBar.progressDrawable != null && progressBar.progressDrawable.level == 10000) {
                                            val completeTask = progressBar.completeTask
                                            // A progress bar that is not VISIBLE just drops its
                                            // pending task; a visible one runs completeTask now if
                                            // minDelay has passed, or after the remainder. Started
                                            // 300 ms ago with minDelay 500, it is posted for 200
                                            // ms.
                                            if (progressBar.visibility != 0) {
                                                progressBar.removeCallbacks(progressBar.pendingTask)
                                            } else {
                                                progressBar.removeCallbacks(completeTask)
                                                val elapsed = SystemClock.uptimeMillis() - progressBar.startTime
                                                val minDelay = progressBar.minDelay
                                                if (elapsed >= minDelay) {
                                                    completeTask.run()
                                                } else {
                                                    progressBar.postDelayed(completeTask, minDelay - elapsed)
                                                }
                                            }
                                        }
                                    }
                                    listenerIndex++
                                }
                                // Null listeners are removed from the end backwards so removals do
                                // not shift indices still to be checked.
                                for (removeIndex in listeners.size - 1 downTo 0) {
                                    if (listeners[removeIndex] == null) {
                                        listeners.removeAt(removeIndex)
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs only when a slot was nulled, again from the end so indices of
                // unchecked entries stay valid.
                if (dispatcher.listDirty) {
                    for (removeIndex in callbacks.size - 1 downTo 0) {
                        if (callbacks[removeIndex] == null) {
                            callbacks.removeAt(removeIndex)
                        }
                    }
                    // On API 33 and later the scale listener is unregistered once no callbacks are
                    // left.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        dispatcher.scaleListener.unregister()
                    }
                    dispatcher.listDirty = false
                }
                // Another frame callback is posted only while callbacks remain, so the loop stops
                // by itself once every animation has finished.
                if (callbacks.size > 0) {
                    val holder = dispatcher.choreographerHolder
                    val frameRunnable = dispatcher.frameRunnable
                    (holder.choreographer as Choreographer).postFrameCallback(ChoreographerCallback(0, frameRunnable))
                }
            }
            9 -> AnrPlugin.a(target as AnrPlugin)
            10 -> (target as ActivityHost).requireBinding().list.scrollToItem(0)
            11 -> {
                val counter = target as CounterHolder
                // The decrement, the check and the outcome all happen under the counter lock; a
                // cancelled counter is not touched.
                synchronized(counter.lock) {
                    if (!counter.cancelled) {
                        counter.count -= 1L
                        val remaining = counter.count
                        // Reaching exactly zero calls finish; going below zero stores an
                        // IllegalStateException as error instead. From 1 the count goes to 0 and
                        // finishes; from 0 it goes to -1 and records the error. The inner
                        // synchronized on the same lock re-enters without blocking.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val illegalStateException = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.error = illegalStateException
                                }
                            } else {
                                counter.finish()
                            }
                        }
                    }
                }
            }
            12 -> {
                val holder = target as NotifyHolder
                // The behavior state is updated with 3 only when the flag holder is enabled;
                // otherwise nothing happens.
                if ((holder.state as FlagHolder).enabled) {
                    (holder.owner as ServiceHolder2).behavior.updateState(3, false)
                }
            }
            13 -> (target as Refresher).refresh()
            14 -> (target as ScopeHolder).scope.cancel()
            15 -> {
                val audioSource = target as AudioSourceHolder
                // Ordinal 1 moves the source to state 1 and stops capture; ordinal 2 only logs
                // that stop is a no-op after release; any other ordinal does nothing.
                val state = Enums.ordinal(audioSource.state)
                if (state != 1) {
                    if (state == 2) {
                        CameraLog.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    audioSource.updateState(1)
                    audioSource.stopCapture()
                }
            }
            16 -> target as TypeInfo2
            17 -> {
                val queue = target as ThreadBoundQueue
                // The post happens only when this runs on the queue's own thread; from any other
                // thread the runnable does nothing.
                if (Thread.currentThread() == queue.thread) {
                    queue.post(-1, ConfigurationHelper(17))
                }
            }
            18 -> {
                val wrapper = target as SourceWrapperA
                // The reader holder is fetched once and reused for every file in the directory.
                val readerHolder = wrapper.readerProvider.invoke() as ReaderHolder
                // listFiles returns null for a missing directory or an I/O error, and then nothing
                // is done.
                val listFiles = wrapper.directory.listFiles()
                if (listFiles != null) {
                    for (file in listFiles) {
                        // Files that are not .json, and .static_data.json files, are marked for
                        // deletion without being read. Other .json files are deleted when parse
                        // returns true. A parse that returns false or throws sends the file to
                        // InvalidFileHandler.
                        val shouldDelete = if (file.name.endsWith(".json") && !file.name.endsWith(".static_data.json")) {
                            try {
                                // use closes both readers even when parsing throws.
                                BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 8192).use { reader ->
                                    JsonReader(reader).use { jsonReader ->
                                        readerHolder.parse(jsonReader)
                                    }
                                }
                            } catch (e: Exception) {
                                false
                            }
                        } else {
                            true
                        }
                        if (shouldDelete) {
                            file.delete()
                        } else {
                            InvalidFileHandler.INSTANCE.invoke(file)
                        }
                    }
                }
            }
            19 -> {
                val actionTarget = target as ActionTarget
                // Posting with a 0 ms delay on the main looper queues Runnable1 for a later turn
                // of the main loop, even when this already runs on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(Runnable1(actionTarget), 0L)
            }
            20 -> {
                val fragment = target as BaseFragment
                // The display id is read from the host view's current display before
                // onDisplayChanged runs, so the handler sees the new value.
                fragment.displayId = fragment.requireHostView().display.displayId
                fragment.onDisplayChanged()
            }
            21 -> {
                val slider = target as Slider
                // Index -1 clears the active thumb, and invalidate redraws the slider without it.
                slider.setActiveThumbIndex(-1)
                slider.invalidate()
            }
            22 -> {
                val fragment = target as BiometricFragment
                // The keyboard is obtained through the delegate's value, which may build it on
                // first access, and its height is copied into the biometric layout.
                fragment.biometricLayout().setKeyboardHeight((fragment.keyboardDelegate.value as Keyboard).height)
            }
            23 -> {
                val sheet = target as BiometricSheet
                sheet.biometricLayout().setKeyboardHeight((sheet.keyboardDelegate.value as Keyboard).height)
            }
            24 -> {
                val bitmap = target as Bitmap
                try {
                    // Any exception from recycle is swallowed so this runnable never throws from
                    // here.
                    bitmap.recycle()
                } catch (ignored: Exception) {
                }
            }
            25 -> (target as ChannelHolder).scope.cancel()
            26 -> {
                val holder = target as SuspendHolder
                // runBlocking blocks the thread running this runnable until the NotifyBlock
                // coroutine completes.
                val block = NotifyBlock(holder, null, 2) as suspend CoroutineScope.() -> Any?
                runBlocking(block = block)
            }
            27 -> target as Set<*>
            28 -> {
                val loader = target as CaptchaLoader
                val triedTypes = loader.triedTypes
                val listener = loader.listener
                // Only acts when loading timed out, that is, loaded is still false; a completed
                // load makes this a no-op.
                if (!loader.loaded) {
                    val message = "CaptchaView load " + loader.captchaType + " timeout"
                    AppLogger.log.error(message)
                    AtomicHelper.report(CaptchaException(message))
                    // Without fallback the load is finished with 100 and the listener notified.
                    // With fallback the type rotates G to H to GT to G, and each timed-out type is
                    // recorded. Starting at G: G fails, H loads; H fails, GT loads; GT fails, G
                    // was tried, so loading stops with a toast.
                    if (!loader.useFallback) {
                        loader.finishLoading(100)
                        listener.onFinish()
                    } else {
                        triedTypes.add(loader.captchaType)
                        val captchaType = when (loader.captchaType) {
                            CaptchaView.CaptchaType.GCaptcha -> CaptchaView.CaptchaType.HCaptcha
                            CaptchaView.CaptchaType.HCaptcha -> CaptchaView.CaptchaType.GTCaptcha
                            CaptchaView.CaptchaType.GTCaptcha -> CaptchaView.CaptchaType.GCaptcha
                            else -> {
                                UnreachableCheck.fail()
                                return
                            }
                        }
                        if (!triedTypes.contains(captchaType)) {
                            loader.load(captchaType, false, true)
                        } else {
                            loader.stop()
                            val duration = ToastDuration.Long
                            val text = StringResolver.getString(AppContext.get(), 2132017969)
                            // API 30 and later show the text through ToastUtils. Earlier versions
                            // build the toast directly and set the gravity of its message view
                            // before showing it.
                            if (Build.VERSION.SDK_INT >= 30) {
                                ToastUtils.showText(duration, AppContext.get(), text)
                            } else {
                                val toast = Toast.makeText(AppContext.get(), text, duration.value)
                                (ToastUtils.findChildView(toast, android.R.id.message) as TextView).gravity = 17
                                toast.show()
                            }
                            // The listener is told loading finished even though every captcha type
                            // failed.
                            listener.onFinish()
                        }
                    }
                }
            }
            else -> {
                // Reached for every type code without its own branch; a null current request does
                // nothing.
                val request = ((target as CaptureCallbackHolder).tracker as RequestTracker).current as PendingCaptureRequest?
                if (request != null) {
                    CameraLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId)
                    val mediaCapture = request.mediaCapture
                    // Must run on the main thread, and captureStarted is set only once and never
                    // after an abort.
                    Threads.checkMainThread()
                    if (!mediaCapture.aborted && !mediaCapture.captureStarted) {
                        mediaCapture.captureStarted = true
                    }
                }
            }
        }
    }
}
