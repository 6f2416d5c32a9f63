/*
 * Packs many small deferred actions into one Runnable: kind picks the action and target is the
 * only captured value, cast to the type that action needs. run does nothing but this dispatch, so
 * a target of the wrong type throws ClassCastException when the runnable executes, not when it is
 * built. Several actions change state on the target in a set order, such as clearing a pending
 * task after running it, or setting a flag before a restart or cleanup call. Kinds outside 0 to 28
 * fall back to PendingAction.perform.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.ui.DefaultTimeBar
import com.google.android.material.carousel.CarouselLayoutManager
import java.util.AbstractMap
import one.mixin.android.ui.wallet.DepositShareActivity
import org.webrtc.EglBase
import org.webrtc.EglBase10Impl
import org.webrtc.EglBase14Impl
import org.webrtc.EglRenderer

class RunnableDispatcher2(val kind: Byte, val target: Any?) : Runnable {

    /**
     * Builds the connection-manager unbind action with the manager as target.
     */
    constructor(e: ConnectionManager, listener: ConnectionListener) : this(KIND_OAUTH_MANAGER_UNBIND, e)

    companion object {
        const val KIND_LAYOUT_MANAGER: Byte = 0
        const val KIND_VIEWPORT_HINT_LISTENER: Byte = 1
        const val KIND_MATH_FRAME_SYNC: Byte = 2
        const val KIND_RETRY_TASK: Byte = 3
        const val KIND_LIFECYCLE_ACTION: Byte = 4
        const val KIND_WARNING_FRAGMENT: Byte = 5
        const val KIND_LIFECYCLE_OBSERVER_NOTIFY: Byte = 6
        const val KIND_RESUME_GUARD: Byte = 7
        const val KIND_TIMELINE_COMMIT: Byte = 8
        const val KIND_LOADING_HANDLE: Byte = 9
        const val KIND_LOADING_ASSET_CLOSE: Byte = 10
        const val KIND_IMAGE_LOADER_TEARDOWN: Byte = 11
        const val KIND_SNAPSHOT_ERROR: Byte = 12
        const val KIND_PROGRESS_UPDATER_SETUP: Byte = 13
        const val KIND_TIME_BAR_INVALIDATE: Byte = 14
        const val KIND_SCAN_HEIGHT_REFRESH: Byte = 15
        const val KIND_OAUTH_MANAGER_UNBIND: Byte = 16
        const val KIND_STUB_ROOT: Byte = 17
        const val KIND_WARMUP_CHECK: Byte = 18
        const val KIND_DEPOSIT_POLL: Byte = 19
        const val KIND_ORDER_SYNC_TOGGLE: Byte = 20
        const val KIND_ORDER_SYNC_TAKE_OVER: Byte = 21
        const val KIND_BACKUP_HASH_LOG: Byte = 22
        const val KIND_PROFILE_UPGRADE_TOGGLE: Byte = 23
        const val KIND_INSCRIPTION_SCROLL_BOTTOM: Byte = 24
        const val KIND_WEBRTC_SURFACE_RELEASE_ALT: Byte = 25
        const val KIND_WEBRTC_SURFACE_RELEASE_ALT2: Byte = 26
        const val KIND_WEBRTC_RENDERER_RELEASE: Byte = 27
        const val KIND_WEBRTC_SURFACE_RELEASE: Byte = 28
    }

    override fun run() {
        when (kind) {
            KIND_LAYOUT_MANAGER -> (target as CarouselLayoutManager).t0()
            KIND_VIEWPORT_HINT_LISTENER -> (target as ViewportHintListener).update(true)
            KIND_MATH_FRAME_SYNC -> {
                // A null task does nothing; otherwise the task runs first and is cleared only
                // after run returns.
                val e1 = target as PendingTaskHolder
                val pending = e1.pendingTask
                if (pending != null) {
                    pending.run()
                    e1.pendingTask = null
                }
            }
            KIND_RETRY_TASK -> RetryTask.runRetry(target as RetryTask)
            KIND_LIFECYCLE_ACTION -> (target as PermissionRequest2).invoke()
            KIND_WARNING_FRAGMENT -> {
                // The arguments bundle carries the warning string under args_warning and 5 under
                // args_seconds, the callback receives the fragment, and the class name is passed
                // as tag.
                val e1 = target as BackWarningFragment
                val string = e1.P(2132018832)
                val spl1 = WarningBottomSheetDialogFragment()
                val bundle = Bundle().apply {
                    putString("args_warning", string)
                    putInt("args_seconds", 5)
                }
                spl1.X0(bundle)
                spl1.callback = BackWarningCallback(e1)
                spl1.w1(e1.N(), "WarningBottomSheetDialogFragment")
            }
            KIND_LIFECYCLE_OBSERVER_NOTIFY -> ObserverNotifier.notifyObservers(target as ObserverNotifier)
            KIND_RESUME_GUARD -> {
                // Sends event 1028 stamped with the current event time, then flushes the
                // listeners.
                val eventDispatcher = target as MediaEventReporter
                eventDispatcher.sendEvent(eventDispatcher.currentEventTime(), 1028, EventAction(11.toByte()))
                eventDispatcher.listeners.flush()
            }
            KIND_TIMELINE_COMMIT -> {
                val e1 = target as PlaybackWatchdog
                // After five minutes the tracked source is flagged and the counter restarts.
                if (e1.elapsedMs >= 300000L) {
                    (e1.holder.source as MediaSourceState).stale = true
                    e1.elapsedMs = 0L
                }
            }
            KIND_LOADING_HANDLE -> {
                // released guards against repeat runs: the listener hears the key and the handle
                // leaves its owner's list only once, and the flag is set after both steps.
                val h1 = target as LoadingHandle
                if (!h1.released) {
                    h1.listener?.onReleased(h1.key)
                    h1.owner.handles.remove(h1)
                    h1.released = true
                }
            }
            KIND_LOADING_ASSET_CLOSE -> (target as LoadingAsset).release(null)
            KIND_IMAGE_LOADER_TEARDOWN -> {
                // disposed is set before cleanUp, so code that checks it during cleanup already
                // sees the session as disposed.
                val e1 = target as ImageLoaderSession
                e1.disposed = true
                e1.cleanUp()
            }
            // Completes the snapshot with an exception instead of a result.
            KIND_SNAPSHOT_ERROR -> (target as SnapshotCompleter).setException(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            KIND_PROGRESS_UPDATER_SETUP -> (target as ProgressUpdater).close()
            KIND_TIME_BAR_INVALIDATE -> {
                val fdp = target as DefaultTimeBar
                fdp.d(false)
            }
            KIND_SCAN_HEIGHT_REFRESH -> {
                val o = target as PlaybackSession
                // Sends handler message 10 only when every check holds: scrubbing enabled in
                // options, API level 32 or higher, an active scrubbing controller and an internal
                // player; any failed check makes this a no-op.
                if (o.options.scrubbingEnabled && Build.VERSION.SDK_INT >= 32) {
                    val scrubbingModeControllerBase = o.scrubbingMode
                    if (scrubbingModeControllerBase != null && scrubbingModeControllerBase.active) {
                        val dispatcher = o.internalPlayer
                        if (dispatcher != null) {
                            dispatcher.handler.obtainMessage(10, null).sendToTarget()
                        }
                    }
                }
            }
            KIND_OAUTH_MANAGER_UNBIND -> (target as ConnectionManager).session.unbind()
            KIND_STUB_ROOT -> {
                (target as StubRoot).execute()
            }
            KIND_WARMUP_CHECK -> {
                val gLSurfaceViewHtmlBoundsNativeLoadListener = target as GLSurfaceViewHtmlBoundsNativeLoadListener
                gLSurfaceViewHtmlBoundsNativeLoadListener.loader.start()
            }
            KIND_DEPOSIT_POLL -> {
                val activity = target as DepositShareActivity
                ViewUtils.roundCorners(activity.binding.content, Dimens.dpToPx(4))
            }
            KIND_ORDER_SYNC_TOGGLE -> {
                val dropdown = target as DropdownIconHelper
                // The popup state is read once and used both for the icon and as lastPopupShowing,
                // so the two stay equal.
                val popupShowing = dropdown.autoCompleteTextView.isPopupShowing
                dropdown.updateIcon(popupShowing)
                dropdown.lastPopupShowing = popupShowing
            }
            KIND_ORDER_SYNC_TAKE_OVER -> {
                val e1 = target as SyncTask
                // takenOver is set before restart.
                e1.takenOver = true
                e1.restart()
            }
            KIND_BACKUP_HASH_LOG -> {
                val fj2 = target as CacheHolder
                // Clears every entry held in the map's values without removing any from the map; a
                // null map does nothing.
                val hashNameInNS: AbstractMap<*, *>? = fj2.entries as EntryMap?
                if (hashNameInNS != null) {
                    val hashesPerRank = hashNameInNS.values.iterator()
                    while (hashesPerRank.hasNext()) {
                        (hashesPerRank.next() as CacheEntry).clear()
                    }
                }
            }
            KIND_PROFILE_UPGRADE_TOGGLE -> ViewUtils.showKeyboard((target as EditorFragment).requireBinding().input)
            KIND_INSCRIPTION_SCROLL_BOTTOM -> {
                // Shifts both views up by the navigation bar height.
                val inscription = target as ItemActions
                val navigationBarHeight = SystemDimensions.dimensionPixelSize(inscription.U0(), "navigation_bar_height")
                // Example: a 48 px navigation bar gives a translationY of -48f for both views.
                val offset = -navigationBarHeight.toFloat()
                (inscription.requireViewBinding().container as FrameLayout).translationY = offset
                (inscription.requireViewBinding().closeIcon as ImageView).translationY = offset
            }
            // Kinds 25 to 27 hand the target to static members of the WebRTC EGL classes; kind 28
            // calls release on the connection itself.
            KIND_WEBRTC_SURFACE_RELEASE_ALT -> EglBase10Impl.EglConnection.b(target as EglBase10Impl.EglConnection)
            KIND_WEBRTC_SURFACE_RELEASE_ALT2 -> EglBase14Impl.EglConnection.a(target as EglBase14Impl.EglConnection)
            KIND_WEBRTC_RENDERER_RELEASE -> EglRenderer.f(target as EglRenderer)
            KIND_WEBRTC_SURFACE_RELEASE -> (target as EglBase.EglConnection).release()
            else -> (target as PendingAction).perform()
        }
    }
}
