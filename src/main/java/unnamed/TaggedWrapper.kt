/*
 * Holds one untyped target together with a type code chosen by the constructor, and reuses a
 * single class for many unrelated callbacks. Most methods cast target to the one kind they need,
 * such as a player, a biometric fragment host, a menu helper, a content resolver or a response
 * deferred. Calling a method on an instance built around a different target therefore throws
 * ClassCastException. The companion keeps shared instances that are created lazily under a lock.
 * It also holds biometric-prompt setup that binds an executor and callback into a PromptViewModel,
 * which authenticate later drives.
 */
package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.text.Editable
import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.TextView

import androidx.media3.exoplayer.ExoPlayer

import java.io.IOException
import java.util.Comparator
import java.util.Vector
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import one.mixin.android.ui.common.biometric.BiometricFragmentHost
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService

open class TaggedWrapper : CursorProvider, AnimationRunner, ValueMapper, MenuPresenterCallback, BiometricCallback,
    AfterTextChangedListener, ResponseCallback, MenuHoverListener, SpeakerphoneListener, ListController,
    EventReceiver, CancelListener {
    /**
     * Set by every constructor. The byte constructor uses it to choose a default target, and
     * toString reports "Bradford" for 1.
     */
    @JvmField
    val type: Byte

    /**
     * The only state most methods use. Its runtime class must match what the methods called later
     * expect.
     */
    @JvmField
    var target: Any? = null

    /**
     * The biometric-prompt constructor, type 15. Each argument is checked in order, and on the
     * first null it calls KLogger.illegalArgument and then throws NullPointerException, so neither
     * target nor the view model changes.
     */
    constructor(
        activity: androidx.fragment.app.v?,
        executor: Executor?,
        callback: AuthenticationCallback?
    ) {
        type = 15
        if (activity == null) {
            KLogger.illegalArgument("FragmentActivity must not be null.")
            throw NullPointerException()
        }
        if (executor == null) {
            KLogger.illegalArgument("Executor must not be null.")
            throw NullPointerException()
        }
        if (callback == null) {
            KLogger.illegalArgument("AuthenticationCallback must not be null.")
            throw NullPointerException()
        }
        // The result of activity.M() becomes target only after the view model has been resolved.
        val fragmentManager = activity.M()
        val viewModelProvider = ViewModelProviderImpl(
            activity.e(),
            ViewTreeOwnerHelper.defaultFactory(activity),
            ViewTreeOwnerHelper.defaultExtras(activity)
        )
        val kclassVM = ClassReflection.FACTORY.kotlinClassOf(PromptViewModel::class.java)
        val qualifiedName = kclassVM.qualifiedName()
        // Local and anonymous classes have no qualified name, so construction stops here before
        // target is set.
        if (qualifiedName == null) {
            KLogger.illegalArgument("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        // The key is ViewModelProvider's default-key prefix plus the class name. getViewModel
        // builds the same key, so both reach one shared instance when they use the same store.
        val viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            kclassVM
        ) as PromptViewModel
        target = fragmentManager
        // The executor and callback are stored on the shared view model, not on this wrapper.
        viewModel.executor = executor
        viewModel.authenticationCallback = callback
    }

    /**
     * Type 18. The payload is checked for null before it is stored.
     */
    constructor(targetOrFragment: Payload) {
        type = 18
        Checks.checkNotNull(targetOrFragment)
        target = targetOrFragment
    }

    /**
     * Type 3. syncMediaItems, insertMediaItems and deleteMediaItems require this ExoPlayer target.
     */
    constructor(exoPlayer: ExoPlayer) : super() {
        type = 3
        target = exoPlayer
    }

    /**
     * Type 11 wraps the initial flag in an AtomicBoolean.
     */
    constructor(target: Boolean) {
        type = 11
        this.target = AtomicBoolean(target)
    }

    constructor(looper: Looper) : super() {
        type = 2
        // Type 2. The target is a CursorLoadHandler bound to the given looper.
        val handler = CursorLoadHandler(looper, 2.toByte(), false)
        Looper.getMainLooper()
        target = handler
    }

    companion object {
        /**
         * Created by getInstance on first use with type 0, and reused afterwards.
         */
        @JvmField
        var mainInstance: TaggedWrapper? = null

        /**
         * Created once by getHandlerInstance, which holds lock while it does so.
         */
        @JvmField
        var mlInstance: TaggedWrapper? = null

        @JvmField
        val defaultOptions = ByteSpreaderOptions(0, false, false, 0, 0)

        /**
         * Type 1 with nine floats. toString reports this type as "Bradford".
         */
        @JvmField
        val bradfordInstance: TaggedWrapper = TaggedWrapper(
            1.toByte(),
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )

        @JvmField
        val lock = Any()

        /**
         * The single-column projection that query2 uses.
         */
        @JvmField
        val thumbnailProjection = arrayOf("_data")

        /**
         * Type 5 around a ByteSpreader, the kind of target that openModelFile passes on to
         * openAssetFile.
         */
        @JvmField
        val defaultHolder: TaggedWrapper = TaggedWrapper(5.toByte(), ByteSpreader(20.toByte()))

        /**
         * Wraps the callable together with a completion helper and submits it to TaskExecutors. It
         * returns the helper's task without waiting, so the outcome is only visible through that
         * task.
         */
        @JvmStatic
        fun runAsync(callable: Callable<*>): Task {
            val completion = TaskCompletionHelper()
            TaskExecutors.execute(1, TaggedTask(callable, completion, 24.toByte()))
            return completion.task
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): TaggedWrapper {
            var instance = mainInstance
            if (instance == null) {
                instance = TaggedWrapper(0.toByte())
                mainInstance = instance
            }
            return instance
        }

        @JvmStatic
        fun getHandlerInstance(): TaggedWrapper {
            synchronized(lock) {
                var instance = mlInstance
                if (instance == null) {
                    val mlHandlerThread = HandlerThread("MLHandler", 9)
                    // The thread must be started before its looper is read, because HandlerThread
                    // has no looper until it runs.
                    mlHandlerThread.start()
                    val mlHandlerThreadLooper = mlHandlerThread.looper
                    instance = TaggedWrapper(mlHandlerThreadLooper)
                    mlInstance = instance
                }
                return instance
            }
        }

        /**
         * When isOwnedByActivity is true, the owner from E() is tried first. If the flag is false
         * or that owner is null, M() is used. It returns null after logging when there is no owner
         * or no qualified name.
         */
        @JvmStatic
        fun getViewModel(activity: androidx.fragment.app.Fragment, isOwnedByActivity: Boolean): PromptViewModel? {
            var viewModelStoreOwner: StoreOwner? = if (isOwnedByActivity) activity.E() else null
            if (viewModelStoreOwner == null) {
                viewModelStoreOwner = activity.M()
            }
            if (viewModelStoreOwner != null) {
                val viewModelProvider = ViewModelProviderImpl(
                    viewModelStoreOwner.e(),
                    ViewTreeOwnerHelper.defaultFactory(viewModelStoreOwner),
                    ViewTreeOwnerHelper.defaultExtras(viewModelStoreOwner)
                )
                val kclassVM = ClassReflection.FACTORY.kotlinClassOf(PromptViewModel::class.java)
                val qualifiedName = kclassVM.qualifiedName()
                if (qualifiedName != null) {
                    return viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                        kclassVM
                    ) as PromptViewModel
                }
                KLogger.illegalArgument("Local and anonymous classes can not be ViewModels")
                return null
            }
            KLogger.illegalState("view model not found")
            return null
        }
    }

    /**
     * Only codes 23, 6 and 7 get a default target. Any other code leaves target null until
     * something assigns it.
     */
    constructor(b: Byte) {
        type = b
        if (type == 23.toByte()) {
            target = ExpiringCache(TimeSource.DEFAULT)
        } else if (type == 6.toByte()) {
            target = Vector<Any?>()
        } else if (type == 7.toByte()) {
            // The NodeProviderWrapper receives this wrapper before its constructor has finished.
            target = NodeProviderWrapper(this)
        }
    }

    /**
     * Valid only on type-6 instances, whose target is the Vector; any other target throws
     * ClassCastException.
     */
    fun addEntry(ent: VectorElement) {
        @Suppress("UNCHECKED_CAST")
        val cv = target as Vector<Any?>
        cv.addElement(ent)
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onEvent(channelId: Int, event2: AccessibilityNode?, eventType: String?, data: Bundle?) {
    }

    /**
     * The general form: stores any type code and target without checking either.
     */
    constructor(byte: Byte, target: Any?) {
        type = byte
        this.target = target
    }

    /**
     * Brings the player's playlist in line with itemEntries. If no entry has the media id of the
     * current item, the whole list is replaced. Otherwise only the computed changes are applied,
     * which can leave the current item in place. Failures are reported and not thrown, and both
     * paths return Unit.
     */
    suspend fun syncMediaItems(itemEntries: List<*>): Any {
        val defaultPlayer = target as ExoPlayer
        // find the entry that is playing right now
        var iMatch: MediaMetadataCompat? = null
        // The first entry whose MEDIA_ID equals the current item's media id wins. If the player
        // has no current item, an entry whose id is null also matches.
        for (next in itemEntries) {
            val mediaId = (next as MediaMetadataCompat).c("android.media.metadata.MEDIA_ID")
            val current = (defaultPlayer as PlayerImpl).currentItem()
            if (mediaId == current?.mediaId) {
                iMatch = next
                break
            }
        }
        // Example: with current id "x" and entries with ids a, b and c, nothing matches, so all
        // three replace the playlist and preparation starts again.
        if (iMatch == null) {
            val mediaItems = MediaItemConverter.toMediaItems(itemEntries)
            runCatching {
                (defaultPlayer as PlayerImpl).replaceItems(mediaItems)
                defaultPlayer.startPreparing()
            }.exceptionOrNull()?.let {
                ErrorReporter.report("MusicPlayerUpdater replace MediaItems", it)
            }
            return Unit
        }
        val currentItems = PlayerItems.currentMediaItems(defaultPlayer)
        val newItems = MediaItemConverter.toMediaItems(itemEntries)
        // The diff between the current and new media items is computed on Dispatchers.Default, and
        // the method waits for it.
        @Suppress("UNCHECKED_CAST")
        val diff = withContext(
            Dispatchers.Default,
            MediaItemsDiffBlock(currentItems, newItems, null) as suspend CoroutineScope.() -> MediaDiff
        )
        val arrayList = diff.deltas
        // The deltas are sorted by the key that ArityFunction(12) extracts before any of them is
        // applied.
        arrayList.sortWith(Comparator.comparing(ArityFunction(12.toByte())))
        for (batchItem in arrayList) {
            val i14 = batchItem.kind
            // Kind 0 maps to -1, and so does any kind whose mapped branch is not 1, 2 or 3; these
            // deltas are skipped.
            when (if (i14 == 0) -1 else DeltaKindMappings.branches[BinaryFieldMath.ordinalOf(i14)]) {
                1 -> {
                    insertMediaItems(batchItem)
                }
                2 -> {
                    deleteMediaItems(batchItem)
                }
                3 -> {
                    // For a changed range, the old items are removed before the revised ones are
                    // inserted at the same position.
                    deleteMediaItems(batchItem)
                    insertMediaItems(batchItem)
                }
            }
        }
        return Unit
    }

    /**
     * Inserts the delta's revised items at the revised position. Any exception is passed to
     * ErrorReporter and is not rethrown.
     */
    fun insertMediaItems(update: MediaSourceSpec) {
        runCatching {
            val defaultPlayer = target as ExoPlayer
            val chunk = update.revised
            (defaultPlayer as PlayerImpl).insertItems(chunk.position, chunk.items)
        }.exceptionOrNull()?.let {
            ErrorReporter.report(
                "MusicPlayerUpdater insert MediaItems",
                it
            )
        }
    }

    fun deleteMediaItems(update: MediaSourceSpec) {
        runCatching {
            val defaultPlayer = target as ExoPlayer
            // Example: revised position 2 with three original items passes 2 and 5 to
            // removeItemRange.
            val i = update.revised.position
            (defaultPlayer as PlayerImpl).removeItemRange(i, update.original.items.size + i)
        }.exceptionOrNull()?.let {
            ErrorReporter.report(
                "MusicPlayerUpdater delete MediaItems",
                it
            )
        }
    }

    /**
     * Stores a new position on the session's holder and then sends message 4 through the playback
     * thread's handler.
     */
    fun setPlaybackPosition(positionUs: Long) {
        val session = target as PlaybackSession
        val holder = session.positionHolder
        // Accepts zero or more; the only negative value allowed is -9223372036854775807, which is
        // Long.MIN_VALUE + 1.
        Assertions.checkArgument(positionUs >= 0L || positionUs == -9223372036854775807L)
        holder.positionUs = positionUs
        val playbackThread = session.playbackThread
        // The thread check runs before the message is obtained and sent.
        playbackThread.verifyThread()
        playbackThread.messageHandler.obtainMessage(4, 0, 0, null).send()
    }

    /**
     * Reports that the command was not handled; subclasses may override it.
     */
    open fun handleCommand(command: Int, action: Int, extras: Bundle?): Boolean {
        return false
    }

    /**
     * Returns no node here; subclasses may override it.
     */
    open fun getPageAt(axel: Int): AccessibilityNode? {
        return null
    }

    /**
     * Looks up the model named "tc_model" and opens it as an asset file. It returns null when
     * there is no such model or the resolver gives no descriptor. IOException from opening
     * propagates to the caller.
     */
    @Throws(IOException::class)
    fun openModelFile(modelSource: ModelSource, elmContentResolver: FileStore): TaggedModelFile? {
        var localModel: LocalModel? = null
        // The loop does not stop at a match, so if several models have the name, the last one is
        // used.
        for (localModel2 in modelSource.models()) {
            val z2 = localModel2 as LocalModel
            if (java.lang.Boolean.valueOf(z2.name() == "tc_model").booleanValue()) {
                localModel = z2
            }
        }
        if (localModel == null) {
            return null
        }
        val descriptor = elmContentResolver.openAssetFile(
            Uri.parse(localModel.uri()),
            target as ByteSpreader
        ) as AssetFileDescriptor?
        if (descriptor == null) {
            return null
        }
        // The result keeps the descriptor's file, start offset and length, so a model stored
        // inside a larger file is addressed by offset.
        return TaggedModelFile(
            descriptor.parcelFileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    /**
     * Returns no node here; subclasses may override it.
     */
    open fun getPageOrNull(axel: Int): AccessibilityNode? {
        return null
    }

    /**
     * Sends the same "speakerphone" action and extra to the group or voice call service. A group
     * call is checked first, and nothing is sent when the call is neither kind.
     */
    override fun setSpeakerphone(isSpeaker: Boolean) {
        val callFragment = target as CallFragment

        if (callFragment.callState().isGroupCall()) {
            val context = callFragment.U0()
            val intent = Intent(context, GroupCallService::class.java)
            intent.action = "speakerphone"
            intent.putExtra("speakerphone", isSpeaker)
            context.startService(intent)
        } else if (callFragment.callState().isVoiceCall()) {
            val context = callFragment.U0()
            val intent2 = Intent(context, VoiceCallService::class.java)
            intent2.action = "speakerphone"
            intent2.putExtra("speakerphone", isSpeaker)
            context.startService(intent2)
        }
    }

    override fun onPanelOpened(callbackPtr: MenuTree): Boolean {
        val subMenuBuilder = this.target as BackAction
        // Only a root menu opened while the host has an action bar is forwarded. The method
        // returns true in every case.
        if (callbackPtr === callbackPtr.rootMenu() && subMenuBuilder.hasActionBar) {
            val callback = subMenuBuilder.window.callback
            // The window callback is not called after the host has been marked destroyed.
            if (callback != null && !subMenuBuilder.destroyed) {
                callback.onMenuOpened(108, callbackPtr)
            }
        }
        return true
    }

    /**
     * Completes the wrapped deferred with the failure; the call argument is not used.
     */
    override fun fail(of: ApiCall<*>, e: Throwable) {
        val tcs = target as ResponseDeferred
        tcs.completeExceptionally(e)
    }

    /**
     * Completes the wrapped deferred with the response; the call argument is not used.
     */
    override fun completeWith(of: ApiCall<*>, f2g: ApiResponse2<*>) {
        val tcs = target as ResponseDeferred
        tcs.complete(f2g)
    }

    /**
     * Finds the panel that holds the root of the given menu and closes it. A panel is matched on
     * its root menu, so closing a submenu affects the panel of its parent.
     */
    override fun updateMenuItem(callbackPtr: MenuTree, enabled: Boolean) {
        var menuRef = callbackPtr
        val backAction = target as BackAction
        val callback = callbackPtr.rootMenu()
        // When the given menu is a submenu, the root menu is used to find the panel.
        val changed = callback !== callbackPtr
        if (changed) {
            menuRef = callback
        }
        var menuRef2: ViewState? = null
        val j = backAction.panels
        // A null panel list is treated as empty, so nothing is closed.
        val size = j?.size ?: 0

        var i = 0
        while (true) {
            if (i >= size) {
                break
            } else {
                val ref = j!![i]
                if (ref != null && ref.menu === menuRef) {
                    menuRef2 = ref
                    break
                }
            }
            i++
        }
        if (menuRef2 != null) {
            // For a submenu, the panel-closed callback gets the root menu, and the panel is then
            // closed with true whatever enabled holds.
            if (changed) {
                backAction.callOnPanelClosed(menuRef2.featureId, menuRef2, callback)
                backAction.closePanel(menuRef2, true)
            } else {
                backAction.closePanel(menuRef2, enabled)
            }
        }
    }

    override fun secureWindow() {
        val biometricFragment = target as BiometricFragmentHost
        // The flag is added only when l1() returns a dialog with a window. The PIN view is hidden
        // either way.
        val mSecureWindowAndFinishDialog = biometricFragment.l1()?.window
        mSecureWindowAndFinishDialog?.addFlags(FLAG_SECURE)
        biometricFragment.getBiometricLayout().showPin(false)
    }

    override fun onCancel() {
        val biometricFragment = target as BiometricFragmentHost
        val context = biometricFragment.H()
        // Nothing changes when H() returns null.
        if (context != null) {
            val biometricLayout: BiometricLayout = biometricFragment.getBiometricLayout()
            // The biometric view is shown (0) when biometrics are available and removed from
            // layout (8) otherwise.
            val available = ContextUtil.isBiometricAvailable(context)
            (biometricLayout.binding.biometricView as TextView).visibility = if (available) 0 else 8
        }
    }

    override fun launchRequest(securityType: String) {
        val biometricFragment = target as BiometricFragmentHost
        // BiometricPinCheckAction runs in the lifecycle scope obtained from z(), with the
        // requested security type.
        @Suppress("UNCHECKED_CAST")
        LifecycleScopes.scopeOf(biometricFragment.z()).launch(
            block = BiometricPinCheckAction(biometricFragment, securityType, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * The argument is ignored; the method returns the target cast to a lifecycle event.
     */
    override fun apply(p1: Any?): Any? {
        return target as LifecycleEvent
    }

    /**
     * Cancels every pending callback and message posted with this menu as its token, such as the
     * hover runnable that scheduleRunnable posts.
     */
    override fun removeCallbacks(removeUnless: MenuTree, obj: MenuEntry) {
        val wrapper = target as CascadingMenu
        wrapper.handler.removeCallbacksAndMessages(removeUnless)
    }

    /**
     * Cancels every pending hover action, then schedules one for the hovered menu 200 ms later.
     * The menu is the token, so removeCallbacks for the same menu can cancel it.
     */
    override fun scheduleRunnable(v: MenuTree, vNext: MenuEntry) {
        val wrapper2 = target as CascadingMenu
        val handler = wrapper2.handler
        handler.removeCallbacksAndMessages(null)
        val li = wrapper2.shownMenus
        var idx = -1
        val size = li.size
        var i = 0
        while (i < size) {
            // Menus are compared by identity, not by equals.
            if (v === (li.get(i) as ShownMenuInfo).menu) {
                idx = i
                break
            }
            i++
        }
        // A menu that is not among the shown menus gets nothing new scheduled, but the pending
        // actions have still been cleared.
        if (idx == -1) return
        i = idx + 1
        var ent: ShownMenuInfo? = null
        // Example: with shown menus A, B and C, hovering B passes C to the runnable, and hovering
        // C passes null.
        if (i < li.size) {
            ent = li.get(i) as ShownMenuInfo
        }
        handler.postAtTime(HoverRunnable(this, ent, vNext, v, 0.toByte()), v, SystemClock.uptimeMillis() + 200L)
    }

    override fun query2(uri: Uri): Cursor? {
        val resolver = target as ContentResolver
        // The last path segment of the uri is used as the video id for the thumbnail query.
        val strArr = arrayOf(uri.lastPathSegment)
        return resolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            thumbnailProjection,
            "kind = 1 AND video_id = ?",
            strArr,
            null
        )
    }

    override fun animateTo(
        dng1: DecayCalculator,
        f: Float,
        f2: Float,
        huh1: DecrementCallback,
        kuh1: AnimationContinuation
    ): Any? {
        // Animates the ZoomState target starting from f, using a spring built from 28, 0f and f2.
        return AnimationUtils2.animate(
            dng1,
            f.toFloat(),
            SpringSpecs.spring(28, 0f, f2.toFloat()),
            target as ZoomState,
            huh1,
            kuh1
        )
    }

    fun onResume() {
        target as LogEngine
    }

    fun authenticate(promptInfo: PromptInfo, cryptoObject: CryptoObject?) {
        // The authenticators are consolidated without the identity-check flag before the two
        // guards run.
        val authenticators = AuthenticatorUtils.consolidatedAuthenticators(promptInfo, cryptoObject, false)
        // Example: a consolidated value of 0xFF has a low byte of 255 and is rejected as
        // weak-biometric crypto. A value of 0x0F passes this guard.
        if ((authenticators and 0xff) != 255) {
            // Before API 30, a request that allows device credentials is rejected through
            // KLogger.illegalArgument.
            if (Build.VERSION.SDK_INT < 30 && AuthenticatorUtils.isDeviceCredentialAllowed(authenticators)) {
                KLogger.illegalArgument("Crypto-based authentication is not supported for device credential prior to API 30.")
                return
            }
            // Only requests that pass both guards reach authenticateInternal.
            authenticateInternal(promptInfo, cryptoObject)
            return
        }
        // Reached only when the low byte equals 255.
        KLogger.illegalArgument("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
    }

    fun authenticateInternal(promptInfo: PromptInfo, cryptoObject: CryptoObject?) {
        // The target must be the client fragment manager set by the biometric constructor.
        val fragmentManager: androidx.fragment.app.b0? = target as ClientFragmentManager?
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        // When U() is true, the method only logs and returns.
        if (fragmentManager.U()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Reuses the existing fragment under the tag, so repeated calls share one prompt fragment
        // and its view model.
        var fragment = (target as ClientFragmentManager).H("androidx.biometric.internal.BiometricFragment") as AuthFragment?
        if (fragment == null) {
            // A new fragment gets the host_activity argument and is added under the same tag
            // before the code goes on.
            fragment = AuthFragment()
            val bundle = Bundle()
            bundle.putBoolean("host_activity", true)
            fragment.X0(bundle)
            val manager = target as ClientFragmentManager
            // The manager calls run after the transaction, before the code goes on to use the
            // fragment.
            val transaction = androidx.fragment.app.a(manager)
            transaction.i(0, fragment, "androidx.biometric.internal.BiometricFragment", 1)
            transaction.g(true, true)
            val currentManager: androidx.fragment.app.b0 = target as ClientFragmentManager
            currentManager.C(true)
            currentManager.I()
        }
        // The allowed authenticators are recomputed after each of the three inputs changes (prompt
        // info, identity check, crypto object), so each step sees the latest fields.
        val viewModel = fragment.viewModel
        viewModel.promptInfo = promptInfo
        viewModel.allowedAuthenticators = AuthenticatorUtils.consolidatedAuthenticators(
            promptInfo, viewModel.cryptoObject, viewModel.identityCheckAvailable
        )
        val viewModel2 = fragment.viewModel
        val identityCheckAvailable = BiometricSupport.from(fragment.U0()).isIdentityCheckAvailable()
        viewModel2.identityCheckAvailable = identityCheckAvailable
        viewModel2.allowedAuthenticators = AuthenticatorUtils.consolidatedAuthenticators(
            viewModel2.promptInfo, viewModel2.cryptoObject, identityCheckAvailable
        )
        val viewModel3 = fragment.viewModel
        viewModel3.cryptoObject = cryptoObject
        if (Build.VERSION.SDK_INT < 30) {
            // Before API 30, only flags whose bits 4 to 14 are all clear are examined.
            val flags = viewModel3.promptInfo.authenticatorFlags
            val authenticatorBits = flags.toInt() and 0x7fff
            if ((flags.toInt() and 0x7ff0) == 0) {
                // masks 1, 3, 7 and 15
                var mask = 1
                // The masks tried are 1, 3, 7 and 15; the next value, 31, ends the loop. Example:
                // 0x0F matches 15, while 0x05 matches no mask and leaves the crypto object
                // unchanged.
                while (mask <= 15) {
                    if (mask == authenticatorBits) {
                        // A default crypto object is created only when the caller passed none.
                        if (cryptoObject == null) {
                            viewModel3.cryptoObject = CryptoObjects.createDefault()
                        }
                        break
                    }
                    mask = mask shl 1 or 1
                }
            }
        }
        viewModel3.allowedAuthenticators = AuthenticatorUtils.consolidatedAuthenticators(
            viewModel3.promptInfo, viewModel3.cryptoObject, viewModel3.identityCheckAvailable
        )
        val managesButton = fragment.managesCredentialButton()
        val viewModel4 = fragment.viewModel
        // The negative button text comes from a string resource only when the fragment manages the
        // credential button.
        if (managesButton) {
            viewModel4.negativeButtonText = fragment.P(2132018768)
        } else {
            viewModel4.negativeButtonText = null
        }
        val context = fragment.H()
        val sdk = Build.VERSION.SDK_INT
        // On API 29, each sensor flag falls back to the matching system feature when the argument
        // bundle does not set it.
        if (sdk == 29) {
            // API 29 without any reported biometric sensor falls back to the credential screen
            val fingerprintArgs: BaseBundle = fragment.F()
            val fingerprintContext = fragment.H()
            if (!fingerprintArgs.getBoolean(
                    "has_fingerprint",
                    fingerprintContext != null && fingerprintContext.packageManager != null &&
                        fingerprintContext.packageManager.hasSystemFeature("android.hardware.fingerprint")
                )
            ) {
                val faceArgs: BaseBundle = fragment.F()
                val faceContext = fragment.H()
                if (!faceArgs.getBoolean(
                        "has_face",
                        sdk >= 29 && faceContext != null && faceContext.packageManager != null &&
                            faceContext.packageManager.hasSystemFeature("android.hardware.biometrics.face")
                    )
                ) {
                    val irisArgs: BaseBundle = fragment.F()
                    val irisContext = fragment.H()
                    if (!irisArgs.getBoolean(
                            "has_iris",
                            sdk >= 29 && irisContext != null && irisContext.packageManager != null &&
                                irisContext.packageManager.hasSystemFeature("android.hardware.biometrics.iris")
                        )
                    ) {
                        // With no fingerprint, face or iris reported, the code goes straight to
                        // credential confirmation and marks the view model as awaiting a result.
                        fragment.viewModel.awaitingResult = true
                        fragment.launchCredentialConfirmation()
                        return
                    }
                }
            }
        }
        // The prompt is shown when the fragment does not manage the credential button, or when
        // canAuthenticate(255) returns 0. Otherwise credential confirmation is launched.
        if (!fragment.managesCredentialButton() || BiometricSupport.from(context).canAuthenticate(255) == 0) {
            // A delaying view model gets the prompt 600 ms later through the fragment's handler
            // and not at once.
            if (fragment.viewModel.delayingPrompt) {
                fragment.handler.postDelayed(ShowPromptRunnable(fragment), 600L)
                return
            }
            fragment.showPrompt()
            return
        }
        fragment.viewModel.awaitingResult = true
        fragment.launchCredentialConfirmation()
    }

    override fun afterTextChanged(editable: Editable?) {
        val host = target as TextInputHost
        val text = editable?.toString()
        // A null editable is sent as an empty string, so the host always receives non-null text.
        host.updateText(text ?: "")
    }

    /**
     * This and the next three callbacks forward their arguments unchanged to one method each on
     * the androidx.recyclerview.widget.d target.
     */
    override fun onInserted(position: Int, count: Int) {
        (target as androidx.recyclerview.widget.d).z(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (target as androidx.recyclerview.widget.d).A(position, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (target as androidx.recyclerview.widget.d).y(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as androidx.recyclerview.widget.d).w(fromPosition, toPosition)
    }

    /**
     * Logs the bundle through the event connector under origin "clx" and name "_ae".
     */
    override fun sendEvent(bundle: Bundle) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun toString(): String {
        // Only type 1 has a custom name; every other type uses the default toString.
        return when (type.toInt()) {
            1 -> "Bradford"
            else -> super.toString()
        }
    }
}
