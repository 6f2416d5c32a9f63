/*
 * Performs one of many small tasks, chosen by the type byte, on a target that is cast to the class
 * that branch expects; a type paired with a target of another class fails with a
 * ClassCastException. The runnable holds no state of its own, so every branch reads and writes
 * fields of its target. Several branches schedule themselves again by posting this same instance
 * (types 5, 6, 11, 14, 15 and 25). That keeps a repeating loop alive for as long as the target's
 * state allows it. A few branches take the target's locks around the reads that another thread may
 * race with.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.b0
import androidx.fragment.app.h
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import com.warkiz.widget.IndicatorSeekBar

import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import one.mixin.android.widget.CameraOpView
import one.mixin.android.widget.lottie.RLottieDrawable
import one.mixin.android.widget.viewpager2.Banner

/**
 * Runnable whose work is selected by [type] and applied to [target].
 */
class MultiTaskRunnable2(val type: Byte, val target: Any) : Runnable {
    override fun run() {
        when (type) {
            // Pending data is taken and reset to NOT_SET in one locked step, so a value recorded
            // after this point starts a new pending slot instead of being lost. setValue then runs
            // outside the lock.
            0.toByte() -> {
                val ripple = target as RippleContainer2
                val key = synchronized(ripple.mDataLock) {
                    val out = ripple.mPendingData
                    ripple.mPendingData = RippleContainer2.NOT_SET
                    out
                }
                ripple.setValue(key)
            }

            1.toByte() -> {
                val historyAndKey = target as AccessorGap2
                // Blocks on the reference queue and removes the map entry of each collected key as
                // it arrives. An interrupt is re-asserted on the thread and the loop goes on, so
                // this branch keeps running without end.
                while (true) {
                    try {
                        val ref = (historyAndKey.referenceQueue as ReferenceQueue<*>).remove() as KeyWeakReference
                        historyAndKey.removeStaleEntry(ref)
                    } catch (interruptedException: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            2.toByte() -> {
                val androidViewsHost = target as MinimalAndroidViewsHost2
                // Removes any earlier post of this runnable first, so at most one replay is
                // pending at a time.
                androidViewsHost.removeCallbacks(this)
                val lastMotionEvent = androidViewsHost.lastMotionEvent

                if (lastMotionEvent != null) {
                    val actionMasked = lastMotionEvent.actionMasked
                    // Nothing is replayed once the pointer has left or lifted. For example, a
                    // stored ACTION_SCROLL is replayed as ACTION_HOVER_ENTER, a stored
                    // ACTION_HOVER_ENTER as ACTION_HOVER_MOVE, and a stored ACTION_DOWN as
                    // ACTION_MOVE, all at lastPointerPosition.
                    if (actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP) {
                        // Replays the last event with an action derived from the original one
                        val eventAction = when (actionMasked) {
                            MotionEvent.ACTION_HOVER_MOVE -> MotionEvent.ACTION_HOVER_MOVE
                            MotionEvent.ACTION_SCROLL -> MotionEvent.ACTION_HOVER_ENTER
                            MotionEvent.ACTION_HOVER_ENTER -> MotionEvent.ACTION_HOVER_MOVE
                            else -> MotionEvent.ACTION_MOVE
                        }
                        androidViewsHost.sendMotionEvent(
                            lastMotionEvent, eventAction, androidViewsHost.lastPointerPosition, false
                        )
                    }
                }
            }

            3.toByte() -> {
                val perfTrace = target as AppStartTrace
                // A new TimingSnapshot is stored in X only while C is still null.
                if (perfTrace.C == null) {
                    perfTrace.X = TimingSnapshot()
                }
            }

            4.toByte() -> {
                target as TextView
                // Assigning the text its own current value makes the view lay out and draw that
                // text again.
                target.setText(target.getText())
            }

            5.toByte() -> {
                val autoScroller = target as ListAutoScroller
                val targetView = autoScroller.targetView
                val scroller = autoScroller.scroller

                if (autoScroller.animating) {
                    // On the first tick after a reset, the ramp restarts at the current animation
                    // time. A stopTime of -1 marks it as not stopping, and deltaTime starts equal
                    // to startTime, so the first delta is measured from now.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val scrollAnimationTimeMs = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = scrollAnimationTimeMs
                        scroller.stopTime = -1L
                        scroller.deltaTime = scroller.startTime
                        scroller.stopValue = 0.5f
                    }

                    var isTerminated = false
                    // Scrolling counts as finished only after a stop was recorded and the
                    // ramp-down period after it has also passed.
                    if (scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDown) {
                        isTerminated = true
                    }
                    if (isTerminated || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                    } else {
                        // A synthetic ACTION_CANCEL is sent to the target view once, so it drops
                        // the touch gesture it was tracking before the list starts moving under
                        // it. The event is recycled right after delivery.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val dismissCommand =
                                MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            targetView.onTouchEvent(dismissCommand)
                            dismissCommand.recycle()
                        }

                        // A deltaTime of zero means start was never called, so there is no
                        // reference time to measure elapsed time from.
                        if (scroller.deltaTime != 0L) {
                            val now = AnimationUtils.currentAnimationTimeMillis()
                            val value = scroller.valueAt(now)
                            val elapsed = now - scroller.deltaTime
                            scroller.deltaTime = now
                            // Scales the elapsed time by the ramp curve 4v - 4v^2 and the velocity
                            val interpolation =
                                (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()
                            // For example, a ramp value of 0.5 gives 4·0.5 − 4·0.25 = 1; with 16
                            // ms elapsed and velocity 0.5 the list scrolls by 8 pixels. The result
                            // is truncated toward zero by toInt.
                            autoScroller.listView.scrollListBy(
                                interpolation
                            )
                            // Posting on the next animation frame repeats the tick until the
                            // animation ends or shouldAnimate turns false.
                            targetView.postOnAnimation(this)
                        } else {
                            Errors.throwRuntime("Cannot compute scroll delta before calling start()")
                        }
                    }
                }
            }

            6.toByte() -> {
                target as Banner
                if (target.isAutoPlay()) {
                    // When the page index reaches one past the last real page (realCount +
                    // pageOffset + 1, for example 5 with 3 real pages and offset 1), smooth
                    // scrolling is turned off and pageOffset is handed to the pager's f. The
                    // runnable is then posted again at once instead of after the interval.
                    target.currentPage++
                    if (target.currentPage == Banner.getRealCount(target) + target.pageOffset + 1) {
                        target.smoothScrolling = false
                        target.getViewPager2().f(target.pageOffset, false)
                        target.post(this)
                    } else {
                        target.smoothScrolling = true
                        target.getViewPager2().setCurrentItem(target.currentPage)
                        target.postDelayed(this, target.interval)
                    }
                }
            }

            7.toByte() -> {
                target as ThreadWatcher

                // Dead threads are dropped from the shared registry. Checking stops when none
                // remain; otherwise the target's checkTask, not this runnable, is posted again
                // after 5 seconds on the RLottieDrawable UI handler.
                for (entry in ThreadWatcher.threads.keys) {
                    val thread = entry as Thread
                    if ( ! thread.isAlive) {
                        ThreadWatcher.threads.remove(thread)
                    }
                }
                if (ThreadWatcher.threads.isEmpty()) {
                    ThreadWatcher.isChecking = false
                } else {
                    RLottieDrawable.uiHandler.postDelayed(target.checkTask, 5000L)
                }
            }

            8.toByte() -> {
                target as BottomSheet
                // Only the runnable currently stored as showRunnable may open the sheet, so a post
                // that has since been replaced or cleared does nothing.
                if (target.showRunnable != this) {
                    return
                }
                val isClosed = target.dismissed
                if (!isClosed) {
                    target.showRunnable = null
                    val drawable: ColorDrawable = target.backDrawable
                    if (!isClosed) {
                        target.containerView().visibility = View.VISIBLE
                        target.isCenterStyle()
                        target.containerView().alpha = 1.0f
                        target.containerView().scaleX = 1.0f
                        target.containerView().scaleY = 1.0f
                        target.contentLayout().setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // A bottom-style sheet starts one full measured height below its resting
                        // place and slides up to 0. A center-style sheet stays in place and fades
                        // in while scaling from 0.92 to 1.
                        target.containerView()
                            .translationY = (if (target.isCenterStyle()) 0f else target.containerView().measuredHeight.toFloat())
                        val animatorSet = AnimatorSet()
                        if (target.isCenterStyle()) {
                            animatorSet.playTogether(
                                ObjectAnimator.ofFloat(target.containerView(), "alpha", 0.0f, 1.0f),
                                ObjectAnimator.ofFloat(target.containerView(), "scaleX", 0.92f, 1.0f),
                                ObjectAnimator.ofFloat(target.containerView(), "scaleY", 0.92f, 1.0f),
                                ObjectAnimator.ofInt(drawable, "alpha", 153)
                            )
                        } else {
                            animatorSet.playTogether(
                                ObjectAnimator.ofFloat(
                                    target.containerView(),
                                    "translationY",
                                    0.0f
                                ),
                                ObjectAnimator.ofInt(
                                    drawable,
                                    "alpha",
                                    153
                                )
                            )
                        }

                        // The backdrop alpha animates to 153 together with the container. The set
                        // runs for 200 ms after a 20 ms delay and is stored as currentAnimation,
                        // so the sheet keeps a handle on the running animation.
                        animatorSet.setDuration(200L)
                        animatorSet.startDelay = 20
                        animatorSet.interpolator = DecelerateInterpolator()
                        animatorSet.addListener(MultiAnimatorListener(3.toByte(), target))
                        animatorSet.start()
                        target.currentAnimation = animatorSet
                    }
                }
            }

            9.toByte() -> {
                target as BottomSheetHelper
                // Clearing posted first lets the helper be posted again.
                target.posted = false
                val behavior: BottomSheetBehavior<*> =
                    target.behavior as BottomSheetBehavior<*>
                val viewDragHelper = behavior.Q
                // While the drag helper still reports that it is settling, settling continues
                // toward targetState; otherwise, when P equals 2, targetState is passed to Q.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    target.continueSettlingToState(target.targetState)
                } else if (behavior.P == 2) {
                    behavior.Q(target.targetState)
                }
            }

            10.toByte() -> {
                ((target as ComponentContainer).executor as TaskQueue).enqueue(DisposeAction2(this, 0.toByte()))
            }

            11.toByte() -> {
                target as CameraOpView
                val timerHandler: Handler = target.progressHandler
                // Sends message 1 and reposts itself every 100 ms, so the handler receives message
                // 1 repeatedly for as long as this runnable stays posted.
                timerHandler.sendEmptyMessage(1)
                timerHandler.postDelayed(this, 100)
            }

            12.toByte() -> {
                target as UpdateChecker
                val shouldCheckUpdate: Boolean
                // canConnect is read and inProgress is set under the target's monitor, so two
                // concurrent runs cannot both pass the check; the inner synchronized block
                // re-enters the same monitor.
                synchronized(target) {
                    shouldCheckUpdate = target.canConnect()
                    if (shouldCheckUpdate) {
                        synchronized(target) { target.inProgress = true }
                    }
                }
                if (shouldCheckUpdate) {
                    val timeCache = target.metadata.getBackoff()
                    // The fetch goes ahead only when the current time is not before the backoff
                    // end time; while backoff is still active, retryLater is called instead.
                    if ( ! Date(System.currentTimeMillis()).before(timeCache.endTime)) {
                        val provider = target.provider as InstallationProvider
                        val idTask = provider.getId()
                        val tokenTask = provider.getToken()
                        // Waits for both the installation id and the token tasks. It then runs
                        // TaggedDispatcher of type 0 on the target's executor, and attaches
                        // CallbackDispatcher3 of type 7 to the outcome of that continuation.
                        val servicesNotAvailable = TaskUtils.whenAll(
                            idTask,
                            tokenTask
                        ).f(
                            target.executor,
                            TaggedDispatcher(target, idTask, tokenTask, 0.toByte())
                        )
                        TaskUtils.whenAll(servicesNotAvailable).e(
                            target.executor,
                            CallbackDispatcher3(target, servicesNotAvailable, 7.toByte())
                        )
                    } else {
                        target.retryLater()
                    }
                }
            }

            13.toByte() -> {
                val fragment = target as h
                h.f1(fragment).onDismiss(h.e1(fragment))
            }

            14.toByte() -> {
                val looperPool = target as LooperPool
                if ( ! looperPool.holders.isEmpty()) {
                    val currentMillis = SystemClock.elapsedRealtime()
                    var index = 0
                    var count = looperPool.holders.size
                    // After a removal, index and count both step back so the element that shifted
                    // into the freed slot is checked next. For example, with holders [A, B] and A
                    // idle, A is removed at index 0 and B is checked at index 0.
                    while (index < count) {
                        val item: HandlerThreadHolder =
                            looperPool.holders[index] as HandlerThreadHolder
                        // Quits threads that have been idle for more than 30 seconds
                        if (item.lastUsed < (currentMillis - 30000L)) {
                            item.thread.looper.quit()
                            looperPool.holders.removeAt(index)
                            looperPool.count--
                            index--
                            count--
                        }
                        index++
                    }
                }
                // Cleanup keeps rescheduling itself every 30 seconds while any holder or pending
                // request remains. cleanupScheduled records whether such a post is outstanding.
                if (looperPool.holders.isEmpty() && looperPool.pending.isEmpty()) {
                    looperPool.cleanupScheduled = false
                } else {
                    HandlerUtils.postDelayed(this, 30000L)
                    looperPool.cleanupScheduled = true
                }
            }

            15.toByte() -> {
                val looperPool = target as LooperPoolHolder
                if ( ! looperPool.holders.isEmpty()) {
                    val currentMillis = SystemClock.elapsedRealtime()
                    var index = 0
                    // The loop compares against the live list size, so only index needs to step
                    // back after a removal. The idle rule is the same as in type 14: more than 30
                    // seconds since lastUsed.
                    while (index < looperPool.holders.size) {
                        val item: HandlerThreadHolder = looperPool.holders[index] as HandlerThreadHolder
                        if (item.lastUsed < (currentMillis - 30000L)) {
                            item.thread.looper.quit()
                            looperPool.holders.removeAt(index)
                            looperPool.count--
                            index--
                        }
                        index++
                    }
                }
                if (looperPool.holders.isEmpty() && looperPool.pending.isEmpty()) {
                    looperPool.cleanupScheduled = false
                } else {
                    // This branch reschedules through HandlerScheduler.instance instead of
                    // HandlerUtils but otherwise keeps the same 30-second rule.
                    HandlerScheduler.instance.postDelayed(this, 30000L)
                    looperPool.cleanupScheduled = true
                }
            }

            16.toByte() -> {
                (target as ScrollableView).apply {
                    // hoverRunnable is cleared before the drawable state refresh, so the refresh
                    // sees no pending hover callback.
                    this.hoverRunnable = null
                    this.drawableStateChanged()
                }
            }

            17.toByte() -> {
                val fadeAnimator = target as FadeAnimator

                val animator: ValueAnimator = fadeAnimator.animator
                // State 1 cancels the running animation before the fade-out starts. State 2
                // continues straight to the fade-out, and any other state leaves the animator
                // untouched.
                when (fadeAnimator.animationState) {
                    1.toByte() -> animator.cancel()
                    2.toByte() -> {}
                    else -> return
                }
                // Fades out from the current value
                fadeAnimator.animationState = 3
                // The fade-out runs over 500 ms from whatever value the animator currently shows
                // down to 0.
                animator.setFloatValues(animator.getAnimatedValue() as Float, 0f)
                animator.setDuration(500)
                animator.start()
            }

            18.toByte() -> {
                (target as FingerprintFragment).apply {
                    val context: Context? = H()
                    // Without a context the help string cannot be loaded, so the reset is skipped
                    // and only a warning is logged.
                    if (context == null) {
                        Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                    } else {
                        viewModel.setDialogState(1)
                        val model = viewModel
                        val string = context.getString(2132019125)
                        var helpMessage = model.helpMessage
                        // The help-message holder is created lazily on first use and kept on the
                        // view model, so later updates reuse the same holder.
                        if (helpMessage == null) {
                            helpMessage = MutableValueHolder()
                            model.helpMessage = helpMessage
                        }
                        AuthViewModel.updateValue(helpMessage, string)
                    }
                }
            }

            19.toByte() -> {
                target as b0
                target.C(true)
            }

            20.toByte() -> {
                target as Presenter
                // updatePosted is cleared before refresh runs.
                target.updatePosted = false
                target.refresh()
            }

            21.toByte() -> {
                target as MultiRoleHolder

                val ivBackUp = target.flag as AtomicBoolean
                try {
                    (target.action as Runnable).run()
                } finally {
                    // The flag is cleared in finally, so it goes back to false even when the
                    // wrapped action throws.
                    ivBackUp.set(false)
                }
            }

            22.toByte() -> {
                val removeHolder = target as HandlerCallbackHolder

                val removePendingAction = removeHolder.callback as DelayedCallback
                // getAndSet(null) clears the pending reference atomically, so only the one caller
                // that still finds it set removes the handler callbacks.
                if (removePendingAction.pending.getAndSet(null) != null) {
                    (removeHolder.handler as Handler).removeCallbacks(removePendingAction)
                }
            }

            23.toByte() -> {
                target as ViewHolder3
                // Invalidating the content view schedules a redraw of it.
                target.contentView.invalidate()
            }

            24.toByte() -> {
                target as IndicatorSeekBar
                // Asks the seek bar to measure and lay out again.
                target.requestLayout()
            }

            25.toByte() -> {
                target as AutoScroller

                val scrollInterpolator = target.callback
                val placeholderTip = target.selected
                if (placeholderTip == null) {
                    return
                }

                val delta = System.currentTimeMillis()
                var deltaT = 0L
                val deltaR: Int
                val deltaC: Int

                // deltaT is the time since drag scrolling began; it stays 0 on the first tick,
                // when no start time has been recorded yet.
                if (target.dragScrollStartTime != Long.MIN_VALUE) {
                    deltaT = delta - target.dragScrollStartTime
                }

                val proxy = target.recyclerView.layoutManager
                var tmpRect = target.tmpRect
                if (tmpRect == null) {
                    tmpRect = Rect()
                    target.tmpRect = tmpRect
                }
                val itemView = placeholderTip.itemView
                val attachedView: RecyclerView? = proxy.b
                // The item's decoration insets come from the attached RecyclerView; with no view
                // attached, the insets are taken as zero.
                if (attachedView == null) {
                    tmpRect.set(0, 0, 0, 0)
                } else {
                    tmpRect.set(attachedView.O(itemView))
                }

                // Distance by which the dragged item passes the padded horizontal edges
                deltaC = if (proxy.d()) {
                    val xv = (target.selectedStartX + target.dx).toInt()
                    val itemWidth = xv + itemView.width + tmpRect.right
                    val paddedWidth = target.recyclerView.width - target.recyclerView.paddingRight
                    when {
                        // For example, dragging left with xv = 10, a left inset of 0 and left
                        // padding of 16 gives −6, a scroll of 6 pixels to the left. Dragging right
                        // gives how far the item's right edge plus its inset passes the width
                        // minus the right padding.
                        target.dx < 0 && xv - tmpRect.left - target.recyclerView.paddingLeft < 0 ->
                            xv - tmpRect.left - target.recyclerView.paddingLeft
                        target.dx > 0 && itemWidth - paddedWidth > 0 -> itemWidth - paddedWidth
                        else -> 0
                    }
                } else {
                    0
                }

                deltaR = if (proxy.e()) {
                    val yv = (target.selectedStartY + target.dy).toInt()
                    val itemHeight = yv + itemView.height + tmpRect.bottom
                    val paddedHeight = target.recyclerView.height - target.recyclerView.paddingBottom
                    when {
                        target.dy < 0 && yv - tmpRect.top - target.recyclerView.paddingTop < 0 ->
                            yv - tmpRect.top - target.recyclerView.paddingTop
                        target.dy > 0 && itemHeight - paddedHeight > 0 -> itemHeight - paddedHeight
                        else -> 0
                    }
                } else {
                    0
                }

                // An axis with no overshoot skips the interpolator and contributes 0.
                val offsetX =
                    if (deltaC == 0) 0 else
                        scrollInterpolator.interpolateScroll(
                            target.recyclerView,
                            itemView.width,
                            deltaC,
                            deltaT
                        )
                val offsetY =
                    if (deltaR == 0) 0 else
                        scrollInterpolator.interpolateScroll(
                            target.recyclerView,
                            itemView.height,
                            deltaR,
                            deltaT
                        )
                if (offsetX == 0 && offsetY == 0) {
                    // When neither axis moves, the start time is reset to Long.MIN_VALUE, so the
                    // next drag scroll measures its time from a fresh start.
                    target.dragScrollStartTime = Long.MIN_VALUE
                } else {
                    if (target.dragScrollStartTime == Long.MIN_VALUE) target.dragScrollStartTime = delta
                    target.recyclerView.scrollBy(offsetX, offsetY)
                    val selected = target.selected
                    if (selected != null) {
                        target.moveIfNecessary(selected)
                    }
                    // Any pending scrollRunnable is removed before this runnable is posted for the
                    // next frame, so only one scroll tick is queued.
                    target.recyclerView.removeCallbacks(target.scrollRunnable)
                    target.recyclerView.postOnAnimation(this)
                }
            }

            26.toByte() -> {
                val verifyTask = target as CombinedFuture
                // Drops both references once the combined result is no longer needed.
                verifyTask.secondary = null
                verifyTask.primary = null
            }

            27.toByte() -> {
                target as Player
                target.update()
            }

            28.toByte() -> {
                target as Executor2
                target.drain()
            }

            else -> {
                val memoryCache = target as CacheParams
                while (true) {
                    // Each key is taken from the shared iterator under the lock, so concurrent
                    // runs never receive the same key. The loop ends when the iterator is
                    // exhausted or the key −1 comes up.
                    val initialKey = synchronized(memoryCache.lock as Lock2) {
                        val keyIterator = memoryCache.keyIterator as KeyIterator
                        if (keyIterator.hasNext()) {
                            keyIterator.next() as Long
                        } else null
                    }
                    val key = initialKey ?: break
                    // Keys that are already cached are skipped
                    if ((memoryCache.cache as DrawableCache2).get(key) != null) {
                        continue
                    }
                    if (key == -1L) {
                        break
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sources = memoryCache.sources as ArrayList<DrawableSource>
                    for (source in sources) {
                        try {
                            // A weakly referenced source is passed over when its referent is an
                            // Extractor2 whose option flags have bit 2 set.
                            if (source is DrawableRef) {
                                val coroutine = (source.ref.get()
                                    as Target2?)
                                if (coroutine is Extractor2 &&
                                    (coroutine.options.flags and 2) != 0) {
                                    continue
                                }
                            }

                            // Sources are tried in list order. The first non-null drawable is
                            // stored under the bar cache's lock and ends the search for that key.
                            val placeholderTip: Drawable? = source.loader().load(key)
                            if (placeholderTip != null) {
                                val drawableCache = memoryCache.cache as DrawableCache2
                                synchronized(drawableCache.barCache) {
                                    drawableCache.barCache[key] = placeholderTip
                                }
                                break
                            }
                        } catch (ex: DecodeException) {
                            // A source that fails to decode is skipped
                        }
                    }
                }
            }
        }
    }
}
