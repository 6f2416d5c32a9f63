/*
 * Reacts to lifecycle events in one of two ways, chosen by the constructor that built the
 * observer. Each constructor stores its objects in the same untyped fields, which onStateChanged
 * casts back according to mode. In the fragment-result mode, ON_START hands the result stored
 * under the key to the listener and removes it. ON_DESTROY in that mode calls the handler's onExit
 * and drops the key from the manager's n. In the composition mode, create launches a block
 * undispatched, start opens the clock's latch and unpauses the controller, stop pauses it, and
 * destroy cancels it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.util.Log
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Mode 0 delivers a stored fragment result once the owner starts; mode 1 drives a
 * [CompositionController] (and an optional [PausableClock]) from lifecycle events.
 */
class FragmentLifecycleObserver : LifecycleStateObserver {

    /**
     * Selects the branch in onStateChanged: 0 is set by the fragment-result constructor and 1 by
     * the coroutine one.
     */
    val mode: Byte
    /**
     * key, target, handle and holder change meaning with mode (key is a String in mode 0, a
     * CoroutineScope in mode 1), so every read must cast to the type that mode stored.
     */
    val key: Any?
    val target: Any?
    val handle: Any?
    val holder: Any?

    constructor(fragmentManager: FragmentManager, key: String, listener: ResultListener, handle: ActionHandler2) {
        this.mode = 0
        this.holder = fragmentManager
        this.key = key
        this.target = listener
        this.handle = handle
    }

    constructor(scope: CoroutineScope, target: PausableClock?, handle: CompositionController, unit: CacheEntry) {
        this.mode = 1
        this.key = scope
        this.target = target
        this.handle = handle
        this.holder = unit
    }

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        // Any nonzero mode takes the composition path; only 0 takes the fragment-result path.
        if (mode.toInt() != 0) {
            when (event) {
                LifecycleEvent.ON_CREATE -> {
                    (key as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = ObserverBlock(holder as CacheEntry, handle as CompositionController, source, this@FragmentLifecycleObserver, null, 11)
                    )
                }
                LifecycleEvent.ON_START -> {
                    val clock = target as PausableClock?
                    if (clock != null) {
                        val latch = clock.latch
                        synchronized(latch.lock) {
                            // The inner synchronized on the same lock re-enters the monitor this
                            // thread already holds, so it does not block.
                            val opened = synchronized(latch.lock) { latch.opened }
                            if (!opened) {
                                // Swaps the awaiter list with the spare one, so the drained list
                                // is cleared below and kept as the spare.
                                val awaiters = latch.awaiters as ArrayList<CoroutineContinuation2>
                                latch.awaiters = latch.spareAwaiters
                                latch.spareAwaiters = awaiters
                                // Because opened is set under the lock, a later ON_START finds the
                                // latch open and resumes nothing again.
                                latch.opened = true
                                val size = awaiters.size
                                for (index in 0..<size) {
                                    val continuation = awaiters[index]
                                    val resultCompanion = AsyncResult.Companion
                                    continuation.resumeWith(Unit)
                                }
                                awaiters.clear()
                            }
                        }
                    }
                    val controller = handle as CompositionController
                    // The pending continuation is fetched only if the controller was paused, and
                    // it is resumed after stateLock is released.
                    val pending = synchronized(controller.stateLock) {
                        if (controller.frameClockPaused) {
                            controller.frameClockPaused = false
                            controller.pendingContinuationLocked()
                        } else null
                    }
                    if (pending != null) {
                        val resultCompanion = AsyncResult.Companion
                        pending.resumeWith(Unit)
                    }
                }
                LifecycleEvent.ON_STOP -> {
                    val controller = handle as CompositionController
                    synchronized(controller.stateLock) {
                        // Stopping only sets the flag; the next ON_START clears it and resumes
                        // whatever pendingContinuationLocked returns.
                        controller.frameClockPaused = true
                    }
                }
                LifecycleEvent.ON_DESTROY -> {
                    (handle as CompositionController).cancel()
                }
                LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_RESUME, LifecycleEvent.ON_ANY -> {
                }
                else -> UnreachableCheck.fail()
            }
        } else {
            val fragmentManager = holder as FragmentManager
            val results = fragmentManager.m
            val requestKey = key as String
            if (event == LifecycleEvent.ON_START) {
                // A result stored before the owner starts is delivered at the next ON_START and
                // then removed, so the listener receives it once.
                val bundle = results[requestKey]
                if (bundle != null) {
                    (target as ResultListener).onFragmentResult(requestKey, bundle)
                    results.remove(requestKey)
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "Clearing fragment result with key $requestKey")
                    }
                }
            }
            if (event == LifecycleEvent.ON_DESTROY) {
                (handle as ActionHandler2).onExit(this)
                // The key is dropped from n only after the handler's onExit has received this
                // observer.
                fragmentManager.n.remove(requestKey)
            }
        }
    }
}
