/*
 * Dispatches on a byte code to one of nineteen numbered actions, or to a fallback for any other
 * code, and applies that action to the single target stored with it. Each branch casts the target
 * to the type it expects, so pairing a code with the wrong kind of target throws
 * ClassCastException when the runnable runs, not when it is built. The actions include releasing a
 * latch, shutting down an executor, completing tasks, UI work on views, the input method and a
 * RecyclerView, and flushing marked values into a key-value store. Both fields are fixed at
 * construction, so running an instance again repeats the action against whatever the target holds
 * at that moment.
 */
package unnamed

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.ui.wallet.AssetDetailHost

import org.webrtc.VideoFileRenderer

/**
 * type picks the branch in run, and target must be an instance of the type that branch casts to.
 */
class ActionRunnable(val type: Byte, val target: Any) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes are compared as Int, so a negative byte or any value above 18 falls through to the
        // else branch.
        when (type.toInt()) {
            0 -> {
                // Code 0 releases one count of the latch, and waiters wake once the count reaches
                // zero.
                this.target as CountDownLatch
                this.target.countDown()
            }
            
            1 -> {
                this.target as EntryOwner
                
                // When the map is null nothing runs; otherwise every value is cast to MapEntryTask
                // and executed in turn.
                val entries = this.target.entries as EntryMap<*, *>?
                if (entries != null) {
                    for (entry in entries.values) {
                        (entry as MapEntryTask).execute()
                    }
                }
            }
            
            2 -> {
                this.target as CallStateHolder
                this.target.update()
            }
            
            3 -> {
                this.target as ScrollListFragment
                
                // Calls r0 on the list first. When the layout manager is a LinearLayoutManager,
                // i1(0, 0) is called on it; any other manager, or none, gets i0(0) on the list
                // itself.
                this.target.requireBinding().recyclerView.r0()
                val layoutManager = this.target.requireBinding().recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.i1(0, 0)
                } else {
                    this.target.requireBinding().recyclerView.i0(0)
                }
            }
            
            4 -> {
                this.target as SessionState
                
                val view = this.target.view
                val parent = view.parent
                // The view is removed only when its parent is a ViewGroup; a view with no parent
                // is left alone.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            
            5 -> {
                this.target as TextInputLayout
                
                this.target.v.requestLayout()
            }
            
            6 -> {
                this.target as InputSession
                
                val controller = this.target.imeController
                // frameCallback is reset before any early return, so it is cleared even when the
                // queue is dropped.
                this.target.frameCallback = null
                val list = this.target.commandQueue
                val view2 = this.target.view
                // Another text editor holds the focus, so the queued commands are dropped
                if (!view2.isFocused) {
                    val focus = view2.rootView.findFocus()
                    if (focus != null && focus.onCheckIsTextEditor()) {
                        list.clear()
                        return
                    }
                }
                // ref: whether input is (re)started, ref2: whether the keyboard is shown
                val ref = CacheEntry(0)
                val ref2 = CacheEntry(0)
                val content = list.content
                val size = list.size
                // The queue is folded in order, so later commands override earlier ones: ordinal 0
                // sets both flags true, ordinal 1 sets both false, and ordinal 2 or 3 sets ref2 to
                // whether it is ShowKeyboard unless ref is already false. Example: ordinal 1
                // followed by ShowKeyboard leaves both flags false, so the keyboard is hidden and
                // input restarted.
                for (i in 0 until size) {
                    val action = content[i] as InputMethodAction
                    when (action.ordinal) {
                        0 -> {
                            ref.value = true
                            ref2.value = true
                        }
                        1 -> {
                            ref.value = false
                            ref2.value = false
                        }
                        2, 3 -> {
                            if (ref.value != false) {
                                ref2.value = action == InputMethodAction.ShowKeyboard
                            }
                        }
                        else -> {
                            // An ordinal outside 0 to 3 ends the flush before the queue is cleared
                            // and before the input method is touched.
                            UnreachableCheck.fail()
                            return
                        }
                    }
                }
                list.clear()
                // When input is started, restartInput runs before the keyboard is shown or hidden.
                if (ref.value == true) {
                    ((controller.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
                // When ref2 holds null, neither show nor hide is called.
                val shouldShowIme = ref2.value as Boolean?
                if (shouldShowIme != null) {
                    if (shouldShowIme) {
                        ((controller.keyboardHost as KeyboardHost).controller as KeyboardController).show()
                    } else {
                        ((controller.keyboardHost as KeyboardHost).controller as KeyboardController).hide()
                    }
                }
                // When input is stopped, restartInput runs only after the keyboard has been
                // hidden; since ref cannot be both true and false, at most one restart happens per
                // flush.
                if (ref.value == false) {
                    ((controller.inputMethodManager as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
            }
            
            7 -> {
                this.target as ExecutorService
                // Interrupts the running tasks, then blocks the calling thread for up to one
                // second. The termination result is ignored, so tasks still running after that are
                // not waited for.
                this.target.shutdownNow()
                this.target.awaitTermination(1L, TimeUnit.SECONDS)
            }
            
            8 -> {
                this.target as AssetDetailHost
                this.target.requireViewBinding().recyclerView.i0(0)
            }
            
            9 -> {
                this.target as TranscriptMediaPagerActivity
                
                (this.target.binding.captionView as TextView).visibility = View.GONE
            }
            
            10 -> {
                this.target as DocumentState
                
                val pending = this.target.pendingValue as AtomicMarkableReference<String?>
                var flag = false
                var inputId: String? = null
                // The value is read and the mark cleared under the same lock, so a marked value is
                // sent only once even when several runs race. A run that finds no mark sends
                // nothing.
                synchronized(pending) {
                    if (pending.isMarked) {
                        inputId = pending.reference
                        pending.set(inputId, false)
                        flag = true
                    }
                }
                // The send happens after the lock is released, using the value captured inside it.
                if (flag) {
                    (this.target.store as KeyValueStore).send(this.target.identifier as String, inputId)
                }
            }
            
            11 -> {
                this.target as MapStateHolder
                
                (this.target.pendingTask as AtomicReference<Any?>).set(null)
                var inputMap: Map<*, *>? = null
                synchronized(this.target) {
                    val snapshotRef = this.target.snapshotRef as AtomicMarkableReference<MapSnapshot?>
                    if (snapshotRef.isMarked) {
                        val snapshot = snapshotRef.reference as MapSnapshot
                        synchronized(snapshot) {
                            // The data is copied into a new HashMap while the snapshot's lock is
                            // held and then wrapped as unmodifiable, so later changes to
                            // snapshot.data do not alter the map being sent.
                            inputMap = Collections.unmodifiableMap(HashMap(snapshot.data))
                        }
                        // Clearing the mark keeps the same snapshot reference, so an unchanged
                        // snapshot is not sent twice.
                        snapshotRef.set(snapshotRef.reference, false)
                    }
                }
                // The send runs after both locks are released, and only when the snapshot was
                // marked.
                if (inputMap != null) {
                    val owner = this.target.owner as DocumentState
                    (owner.store as KeyValueStore).sendMap(owner.identifier as String, inputMap, this.target.flag)
                }
            }
            
            12 -> {
                this.target as DeferredAction
                this.target.perform()
            }
            
            13 -> {
                this.target as QueryHolder
                (this.target.completer as FutureCompleter).set(null)
            }
            
            14 -> {
                this.target as VideoFileRenderer
                VideoFileRenderer.d(this.target)
            }
            
            15 -> {
                this.target as DisplayVsyncCallback
                this.target.requestFrame()
            }
            
            16 -> {
                this.target as MuxerHolder
                
                val session = this.target.session as SessionState2
                val timeoutMs = session.timeoutMs
                val events = TraceLog.events
                synchronized(TraceLog::class.java) {}
                val locale = Locale.US
                val message = TextUtil.concat(
                    timeoutMs,
                    "Abort: no output sample written in the last ",
                    " milliseconds. DebugTrace: \"Tracing disabled\""
                )
                val cause = IllegalStateException(message)
                val failure = MuxerFailure("Muxer error", cause, 7002, 0)
                val holder = session.listenerHolder
                // The failure goes to the holder's listener when a holder exists, and otherwise to
                // the fallback listener together with a freshly built state.
                if (holder != null) {
                    val listener = holder.listener
                    listener.onFailure(failure)
                } else {
                    session.fallbackListener.onError(StateBuilder().build(), failure)
                }
            }
            
            17 -> {
                this.target as RecyclerView
                
                // Code 17 does nothing unless F1 is true.
                if (this.target.F1) {
                    var layoutManager: Parcelable? = null
                    val layoutManager2 = this.target.layoutManager
                    // The Parcelable from the layout manager's k0 is captured before the adapter
                    // is set again, and it is later passed to the current layout manager's j0. It
                    // is null when no layout manager was present.
                    layoutManager = layoutManager2?.k0()
                    val adapter = this.target.adapter
                    this.target.setLayoutFrozen(false)
                    this.target.j0(adapter, true)
                    this.target.Z(true)
                    this.target.requestLayout()
                    this.target.recycledViewPool.a()
                    val layoutManager3 = this.target.layoutManager
                    if (layoutManager3 != null) {
                        layoutManager3.j0(layoutManager)
                    }
                }
            }
            
            18 -> {
                this.target as IntentWork
                
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + this.target.intent.action + " finishing.")
                // Completing the task with null after the warning lets whatever waits on it
                // proceed even though processing overran.
                this.target.taskSource.setResult(null)
            }
            
            else -> {
                // Any other code does not act directly; it posts a new MerkleAction with code 8,
                // wrapping the same target, onto the target's TaskQueue.
                this.target as MerkleContext
                (this.target.queue as TaskQueue).post(MerkleAction(8.toByte(), this.target))
            }
        }
    }
}
