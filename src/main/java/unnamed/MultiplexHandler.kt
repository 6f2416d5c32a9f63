/*
 * Implements many unrelated callback interfaces in one class. Each method casts the single object
 * in target to the type it needs and hands the work to it. The constructor decides target: the
 * byte-only form builds a LongSparseMap for kind 23 and a StateHolder otherwise, the two-argument
 * form stores any object, and the Context form picks a platform implementation. So an instance
 * answers only the calls whose cast matches what it was built with, and mismatched calls throw.
 * kind is set by every constructor and selects the branch in onFailure and onSuccess.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.f
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import one.mixin.android.ui.conversation.markdown.MarkdownActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.tip.TipActivity
import one.mixin.android.ui.tip.TipType
import one.mixin.android.widget.MaterialSearchView

class MultiplexHandler : PlayerCallback, Decoder, ConfigFunction, AnimatorProvider, ChildBoundsCallback,
    MarkdownActionListener, InstanceFactory, CompleterResolver, NeighborLookup, MediaPagerListener,
    ItemGestureListener, NavigationMenuCallback, FutureResultCallback, ValueMapper, ErrorMessageSupplier,
    PageActionListener {

    /**
     * Set once by every constructor and never changed. onFailure and onSuccess switch on it: 6 and
     * 24 have their own branches, and any other value takes the default path. The byte-only
     * constructor also checks it for 23.
     */
    @JvmField
    val kind: Byte

    /**
     * The delegate that every method casts before use. The (Byte, Boolean) constructor leaves it
     * null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 23 gets an empty LongSparseMap, which produce later uses as its store of pointers that
     * are still down. Every other kind wraps this instance in a StateHolder, which resetLoad
     * updates.
     */
    constructor(byte: Byte) {
        kind = byte
        when (byte.toInt()) {
            23 -> target = LongSparseMap()
            else -> target = StateHolder(this)
        }
    }

    constructor(byte: Byte, target: Any?) {
        this.kind = byte
        this.target = target
    }

    /**
     * Only kind is assigned, so target stays null.
     */
    constructor(byte: Byte, boolean: Boolean) {
        this.kind = byte
    }

    /**
     * Always uses kind 14. Api29Impl is chosen on API level 29 (Q) and above, BaseImpl below it.
     */
    constructor(context: Context, config: ImplConfig) {
        this.kind = 14
        Collections.synchronizedSet(HashSet<Any>())
        this.target =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Api29Impl(context, config)
            } else {
                BaseImpl(context, config)
            }
    }

    private fun ignore(value: Any?) {}

    /**
     * Builds an entry through newKey, which picks a random id not yet in the keyset, then appends
     * it to the keyset builder held in target. This method and newKey, keyIdExists and
     * getKeysetHandle all synchronize on this instance, and the monitor is reentrant. So from the
     * id check to addKey, no other synchronized call can slip in an entry with the same id.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun add(template: KeyTemplateProto) {
        val entry = newKey(KeyDataFactory.create(template), template.outputPrefix())
        val builder: MessageBuilder = target as KeysetBuilder
        // copyOnWrite comes before every write to builder.instance, here and in newKey. Keep that
        // pairing when adding setters.
        builder.copyOnWrite()
        (builder.instance as KeysetProto).addKey(entry)
    }

    override fun childCount(): Int = (target as f).let {
        it.n - it.I()
    }

    override fun childAt(index: Int): View? =
        (target as f).u(index)

    /**
     * Returns f.D(child) widened by the child's right margin. getDecoratedLeft mirrors this by
     * subtracting the left margin. The child's layout params must be ItemLayoutParams or the cast
     * throws.
     */
    override fun childEnd(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as ItemLayoutParams
        return f.D(child) + layoutParams.rightMargin
    }

    /**
     * Adds the listener under ListenerRegistry.LOCK. A listener that is already present is
     * ignored, and then no callback fires. When a new listener goes in and a callback is
     * registered, the callback gets a snapshot of the whole set. The callback runs while the outer
     * lock() is still held, because the outer unlock happens only in the final finally.
     */
    fun addListener(listener: RegistryListener) {
        val registry = target as ListenerRegistry
        val holder = registry.holder
        val lock = ListenerRegistry.LOCK
        lock.lock()
        try {
            val listeners = holder.listeners as ListenerSet
            if (!listeners.contains(listener)) {
                ListenerHolder.add(holder, listener)
                val callback = registry.callback
                if (callback != null) {
                    // Snapshot the listeners under the lock before notifying
                    lock.lock()
                    val snapshot = try {
                        listeners.toSet()
                    } finally {
                        lock.unlock()
                    }
                    callback.onListenersChanged(snapshot)
                }
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Draws random ids until keyIdExists reports one unused. For example, if the keyset holds ids
     * 7 and 12 and the first draw is 7, the loop draws again. The prefix is checked only after an
     * id is chosen, so an UNKNOWN_PREFIX call still draws ids and then throws. The returned entry
     * carries the key data, the id, the enabled flag and the prefix, and is not yet in the keyset;
     * add inserts it.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun newKey(keyData: KeyDataProto, outputPrefix: OutputPrefix): KeysetEntry {
        var keyId = KeyIds.randomKeyId()
        while (keyIdExists(keyId)) {
            keyId = KeyIds.randomKeyId()
        }
        if (outputPrefix == OutputPrefix.UNKNOWN_PREFIX) {
            throw GeneralSecurityException("unknown output prefix type")
        }
        val builder = KeysetEntry.newBuilder()
        builder.copyOnWrite()
        (builder.instance as KeysetEntry).setKeyData(keyData)
        builder.copyOnWrite()
        (builder.instance as KeysetEntry).setKeyId(keyId)
        builder.copyOnWrite()
        (builder.instance as KeysetEntry).setEnabled()
        builder.copyOnWrite()
        (builder.instance as KeysetEntry).setOutputPrefix(outputPrefix)
        return builder.build() as KeysetEntry
    }

    /**
     * Only PREPEND and APPEND may be reset. Any other type is passed to Messages.failWith and the
     * method returns without touching the state. A valid call sends a ResetLoadAction to the
     * StateHolder in target, with null as the first update argument.
     */
    fun resetLoad(loadType: PageLoadType, loadState: PageLoadState) {
        if (loadType != PageLoadType.PREPEND && loadType != PageLoadType.APPEND) {
            Messages.failWith(loadType, "invalid load type for reset: ")
            return
        }
        (target as StateHolder).update(null, ResetLoadAction(loadType, loadState, 6))
    }

    @Synchronized
    fun getKeysetHandle(): KeysetView =
        KeysetView.fromKeyset((target as KeysetBuilder).build() as KeysetProto)

    /**
     * A linear scan of the builder's current key list, so the cost grows with the number of keys.
     * An empty keyset returns false.
     */
    @Synchronized
    fun keyIdExists(keyId: Int): Boolean {
        val keys = Collections.unmodifiableList(((target as KeysetBuilder).instance as KeysetProto).keyList())
        for (key in keys) {
            if ((key as KeysetEntry).keyId() == keyId) {
                return true
            }
        }
        return false
    }

    /**
     * Skips the scale only when the current scale has already reached maxScale and the factor does
     * not shrink. With maxScale 3 and current scale 3, a factor of 1.2 is dropped, while 0.8 is
     * applied. Below the maximum, any factor is applied, so one large factor can carry the scale
     * past maxScale.
     */
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as ZoomAttacher
        if (!(attacher.currentScale() < attacher.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        attacher.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        attacher.applyMatrix()
    }

    /**
     * Turns a raw pointer event into per-pointer changes by pairing each pointer with what was
     * stored the last time it was seen down. For example, if pointer 3 was down at uptime 100 and
     * moves at 116, its change carries previousUptime 100 and previousDown true. A pointer with no
     * stored entry uses its own uptime and position as the previous values, with previousDown
     * false. Each returned change is keyed by pointer id.
     */
    fun produce(event: PointerInputEventRef, positionCalculator: PositionCalculatorRef): InternalPointerEventRef {
        val previousData = target as LongSparseMap
        val changes = LongSparseMap((event.pointers as ArrayList<*>).size)
        val pointers = event.pointers as ArrayList<*>
        val size = pointers.size
        for (i in 0 until size) {
            val data = pointers[i] as PointerEventData
            val id = data.id
            val previous = previousData.get(id) as PointerPreviousData?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored position is in screen coordinates. It is converted with the
                // calculator passed to this call, so the previous position is local to the current
                // layout, like data.position.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure, previousUptime,
                    previousPosition, previousDown, false, data.type, data.historical, data.scrollDelta,
                    data.originalEventPosition, data.extraData, data.extraFlags
                )
            )
            val down = data.down
            // Pointers still down are stored with their screen position for the next call. Lifted
            // pointers are removed, so a later press with the same id is treated as new.
            if (down) {
                previousData.put(id, PointerPreviousData(data.uptime, data.positionOnScreen, down))
            } else {
                previousData.remove(id)
            }
        }
        return InternalPointerEventRef(changes, event)
    }

    /**
     * The event is handled on the controller's executor, not on the calling thread, and this call
     * returns before it runs.
     */
    override fun onEvent(event: PlayerEvent) {
        val controller = target as PlayerController
        controller.executor.execute(PlayerEventTask(controller, event, 4))
    }

    override fun apply(input: Any?): Any? = target as PendingResult

    /**
     * A position of 0 sets positionReset, and nothing here clears it. controller.position is
     * updated at once, before the SeekTask is queued, so a read right after this call sees the new
     * value even though the seek has not run yet.
     */
    override fun setPosition(j: Long, z: Boolean) {
        if (j == 0L) {
            (target as PlayerController).positionReset = true
        }
        val controller = target as PlayerController
        controller.position = j
        controller.executor.execute(SeekTask(this, j, z, 0))
    }

    /**
     * Inflates the popup layout and requires three TextViews, looked up in a fixed order.
     * missingId is moved forward just before each lookup, so if one is absent it holds the ID of
     * the first view not found, and the error names that view. When all three exist, each gets a
     * click handler with index 0, 1 or 2 and the sheet is shown.
     */
    override fun showHeaderPopup() {
        val activity = target as MarkdownActivity
        val dialog = BottomSheet(activity, false, true, false)
        val view = View.inflate(ThemedContext(activity, 2132083050), 2131558997, null)
        var missingId = 2131362738
        val first = ViewBindings.findChildViewById<View>(view, 2131362738) as TextView?
        if (first != null) {
            missingId = 2131363377
            val second = ViewBindings.findChildViewById<View>(view, 2131363377) as TextView?
            if (second != null) {
                missingId = 2131363613
                val third = ViewBindings.findChildViewById<View>(view, 2131363613) as TextView?
                if (third != null) {
                    view as LinearLayout
                    dialog.setCustomView(view)
                    first.setOnClickListener(MarkdownMenuClick(activity, dialog, 0))
                    second.setOnClickListener(MarkdownMenuClick(activity, dialog, 1))
                    third.setOnClickListener(MarkdownMenuClick(activity, dialog, 2))
                    dialog.show()
                    return
                }
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Unpacks the seven bundle slots in order: four ValueProviders, two DependencyFactories and
     * one DependencyConfig. The slot order must match the ServiceInstance constructor parameters.
     */
    override fun create(): Any {
        val bundle = target as ProviderBundle
        return ServiceInstance(
            bundle.first as ValueProvider, bundle.second as ValueProvider, bundle.third as ValueProvider,
            bundle.fourth as ValueProvider, bundle.fifth as DependencyFactory, bundle.sixth as DependencyFactory,
            bundle.seventh as DependencyConfig
        )
    }

    /**
     * Passes the input, cast to LookupKey, to the ValueMapper in target. A null result becomes an
     * empty Optional instead of null.
     */
    override fun map(input: Any?): Any =
        Optional.ofNullable((target as ValueMapper).map(input as LookupKey))

    /**
     * Rejects a null argument before decoding. A DecodingException from the delegate is rethrown
     * unchanged, and any other exception is wrapped in one with the cause kept, so callers need to
     * catch only DecodingException.
     */
    override fun decode(str: String?): Any? {
        Checks.checkNotNull(str, "Decode argument cannot be null.")
        try {
            return (target as StringDecoder).decode(str)
        } catch (e: DecodingException) {
            throw e
        } catch (e: Exception) {
            throw DecodingException("Unable to decode input: " + e.message, e)
        }
    }

    override fun finishAfterHideKeyboard() {
        (target as MediaPagerActivity).finishAfterTransition()
    }

    override fun setupWindowInsets(view: View) {
        val activity = target as MediaPagerActivity
        PreDrawHooks.add(view, PreDrawTask(view, activity, 11))
    }

    override fun scrollBy(dx: Int, dy: Int) {
        (target as PlayerController).executor.execute(SizeTask(0, dx, dy, this))
    }

    override fun setScale(y: Float) {
        (target as PlayerController).executor.execute(ScaleTask(this, y, 0))
    }

    /**
     * Landscape applies rotation 0. Any other orientation applies 270.
     */
    override fun onViewThumbnail() {
        val activity = target as MediaPagerActivity
        val rotation = if (ScreenUtils.isLandscape(activity)) 0 else 270
        activity.applyRotation(rotation)
    }

    override fun onMediaClick(item: MessageItem, view: View) {
        val activity = target as MediaPagerActivity
        activity.showMedia(item, view)
    }

    /**
     * Images and videos get the five-option media menu. Any other item gets the live menu only if
     * it is live, and otherwise nothing is shown.
     */
    override fun onMediaLongClick(item: MessageItem, view: View) {
        val activity = target as MediaPagerActivity
        if (!MessageTypes.isImage(item) && !MessageTypes.isVideo(item)) {
            if (MessageTypes.isLive(item)) {
                val dialog = BottomSheet(activity, false, true, false)
                val sheetView = View.inflate(ThemedContext(activity, 2132083050), 2131558980, null)
                val binding = LiveMenuBinding.bind(sheetView)
                dialog.setCustomView(sheetView)
                (binding.firstOption as TextView).setOnClickListener(MenuDialogClick(activity, dialog, 1))
                (binding.secondOption as TextView).setOnClickListener(MenuItemClick(activity, dialog, item, 2))
                (binding.thirdOption as TextView).setOnClickListener(MenuItemClick(item, dialog, activity))
                (binding.cancelOption as TextView).setOnClickListener(DialogDismissClick(dialog, 6))
                dialog.show()
            }
            return
        }
        val dialog = BottomSheet(activity, false, true, false)
        val sheetView = View.inflate(ThemedContext(activity, 2132083050), 2131558979, null)
        val binding = MediaMenuBinding.bind(sheetView)
        dialog.setCustomView(sheetView)
        (binding.firstOption as TextView).setOnClickListener(MenuDialogClick(activity, dialog, 0))
        (binding.secondOption as TextView).setOnClickListener(MenuItemClick(activity, item, dialog))
        (binding.thirdOption as TextView).setOnClickListener(MenuItemClick(activity, dialog, item, 1))
        (binding.fourthOption as TextView).setOnClickListener(MenuViewClick(activity, view, dialog, 18))
        (binding.cancelOption as TextView).setOnClickListener(DialogDismissClick(dialog, 5))
        dialog.show()
    }

    /**
     * The long press is always passed on, and false is always returned, while onItemClick always
     * returns true.
     */
    override fun onItemLongPress(item: SelectableItem): Boolean {
        (target as SelectionHandler).handleLongPress(item)

        return false
    }

    override fun getDecoratedLeft(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as ItemLayoutParams
        return f.A(child) - layoutParams.leftMargin
    }

    override fun parentStart(): Int = (target as f).H()

    override fun cancelPending() {
        (target as PlayerController).executor.execute(CancelTask(5, this))
    }

    /**
     * Kind 6 closes the resource and kind 24 only logs; %x prints the source's hash in hex, so 255
     * shows as 0xff. Any other kind stores the error in the queue's failure reference, then fails
     * just the oldest waiting request. With two requests queued, only the head is completed with
     * the error. With none queued, only the reference changes.
     */
    override fun onFailure(t: Throwable) {
        when (kind.toInt()) {
            6 -> (target as CloseableResource).close()
            24 -> CameraLog.debug(
                "Recorder",
                String.format(
                    "An error occurred while attempting to release audio source: 0x%x",
                    (target as AudioSource).hashCode()
                )
            )
            else -> {
                val queue = (target as ProcessingSession).queue
                (queue.failure as AtomicReference<Any?>).set(t)
                val pair = (queue.requests as ArrayBlockingQueue<*>).poll() as Pair<*, *>?
                if (pair != null) {
                    (pair.second as Completer).setException(t)
                }
            }
        }
    }

    /**
     * Only kind 24 does anything, by logging the released source. Every other kind returns at
     * once.
     */
    override fun onSuccess(t: Any?) {
        when (kind.toInt()) {
            6 -> return
            24 -> CameraLog.debug(
                "Recorder",
                String.format(
                    "Released audio source successfully: 0x%x",
                    (target as AudioSource).hashCode()
                )
            )
            else -> return
        }
    }

    override fun onItemClick(item: SelectableItem): Boolean {
        (target as SelectionHandler).handleClick(item)

        return true
    }

    /**
     * For each direct supertype of the node, takes the original of its classifier and resolves it
     * only if that is a ClassNode. A supertype with no classifier, a classifier that is not a
     * ClassNode, or a null from the resolver is skipped. The results keep supertype order.
     */
    override fun collectChildren(node: Any?): Iterable<*> {
        val resolver = target as ClassResolver
        val supertypes = (node as ClassNode).typeConstructor().supertypes()
        val result = ArrayList<ResolvedClass>()
        for (type in supertypes as Iterable<TypeRef>) {
            val classifier = type.typeConstructor().declarationDescriptor()
            var resolved: ResolvedClass? = null
            val original = classifier?.original()
            val classNode = original as? ClassNode
            if (classNode != null) {
                resolved = resolver.resolve(classNode)
            }
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    /**
     * Acts only on two media states. CANCELED retries the upload when the current account sent the
     * message and retries the download otherwise. PENDING cancels the transfer. Any other status
     * does nothing.
     */
    override fun onMessageStatus(conversationItem: MessageItem) {
        val activity = target as MediaPagerActivity
        val status = conversationItem.mediaStatus()
        if (status == "CANCELED") {
            if (Session.getAccountId() == conversationItem.userId()) {
                activity.getViewModel().retryUpload(conversationItem.messageId(), UploadCallback(17))
                return
            }
            activity.getViewModel().retryDownload(conversationItem.messageId())
            return
        }
        if (status == "PENDING") {
            activity.getViewModel().cancelTransfer(conversationItem.messageId(), conversationItem.conversationId())
        }
    }

    override fun finishPage() {
        (target as MarkdownActivity).finish()
    }

    override fun release() {
        (target as PlayerController).release()
    }

    /**
     * Builds the text from target's own string form.
     */
    override fun overwriteMessage(): String = "attempted to overwrite the existing value '$target'"

    override fun onMenuModeChange(menu: MenuBuilderRef) {}

    /**
     * Reuses finishAfterHideKeyboard, so the pager finishes through its exit transition.
     */
    override fun onMediaFinish(item: MessageItem) {
        finishAfterHideKeyboard()
    }

    /**
     * Does nothing and returns false when the navigation view has no listener. A pending
     * ignoreNextSelection is consumed here: it is cleared and the selection counts as handled
     * without switching tabs. Otherwise overlays are dismissed and the branch for the item ID
     * runs. After every branch, the search view is closed when the conversation list passes X()
     * and holds a CirclesFragment. handled is true only for the four IDs the branches name.
     */
    override fun onNavigationItemSelected(menu: MenuBuilderRef, menuItem: MenuItem): Boolean {
        val listener = (target as BottomNavigationView).v
        if (listener != null) {
            val activity: MainActivity = (listener as MainNavigationListener).activity
            val handled: Boolean
            if (activity.ignoreNextSelection) {
                activity.ignoreNextSelection = false
                handled = true
            } else {
                activity.dismissOverlays(false, true)
                val itemId = menuItem.itemId
                if (itemId == 2131363244) {
                    Analytics.logTab("chats")
                    activity.switchDestination(ChatsDestination)
                    activity.showTab(itemId)
                    activity.highlightTab(itemId)
                } else if (itemId == 2131363250) {
                    Analytics.logTab("wallets")
                    val account = Session.getAccount()
                    Logs.tree.error("nav_wallet: ${account?.hasWallet()}")
                    val walletAccount = Session.getAccount()
                    // With a wallet, the tab task is launched on the activity's lifecycle scope.
                    // Without one, a device_id must exist in the default preferences. If it is
                    // missing, failRequired is called and the method returns false before any
                    // fragment is notified. If present, TipActivity opens in Create mode as
                    // single-top.
                    if (walletAccount != null && walletAccount.hasWallet()) {
                        LifecycleScopes.scopeOf(activity.z()).launch(block = WalletTabTask(activity, itemId, null))
                    } else {
                        val preferences = AppExtensions.defaultSharedPreferences(activity)
                        val deviceId = preferences.getString("device_id", null)
                        if (deviceId == null) {
                            Failures.failRequired("required deviceId can not be null")
                            return false
                        }
                        val tipBundle = TipBundle(TipType.Create, deviceId, TipStage.DEFAULT)
                        val intent = Intent(activity, TipActivity::class.java)
                        intent.putExtra("args_tip_bundle", tipBundle)
                        intent.putExtra("args_should_watch", false)
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        activity.startActivity(intent)
                    }
                    val fragment = activity.L().H("ConversationListFragment")
                    val conversations = fragment as? ConversationListFragment
                    conversations?.onTabSwitched()
                } else if (itemId == 2131363247) {
                    val bundle = BundleUtils.of("method", "markets")
                    Analytics.logEvent("more_tab_switch", bundle)
                    activity.switchDestination(MarketDestination)
                    activity.showTab(itemId)
                    activity.highlightTab(itemId)
                    val marketFragment = activity.L().H("MarketFragment")
                    val market = marketFragment as? MarketFragment
                    market?.onTabSelected()
                    val fragment = activity.L().H("ConversationListFragment")
                    val conversations = fragment as? ConversationListFragment
                    conversations?.onTabSwitched()
                } else if (itemId == 2131363248) {
                    Analytics.logTab("more")
                    val bundle = Bundle()
                    bundle.putString("method", "bots")
                    Analytics.logEvent("more_tab_switch", bundle)
                    val preferences = AppExtensions.defaultSharedPreferences(activity)
                    // The badge flag is written and announced on RxBus only the first time. Later
                    // selections find it set and skip both steps.
                    if (!preferences.getBoolean("pref_nav_more_badge_dismissed", false)) {
                        val editablePreferences = AppExtensions.defaultSharedPreferences(activity)
                        editablePreferences.edit().putBoolean("pref_nav_more_badge_dismissed", true).apply()
                        val event = PreferenceChangedEvent("pref_nav_more_badge_dismissed")
                        RxBus.subject.onNext(event)
                    }
                    activity.switchDestination(MoreDestination)
                    activity.showTab(itemId)
                    activity.highlightTab(itemId)
                    val fragment = activity.L().H("ConversationListFragment")
                    val conversations = fragment as? ConversationListFragment
                    conversations?.onTabSwitched()
                } else {
                    val fragment = activity.L().H("ConversationListFragment")
                    val conversations = fragment as? ConversationListFragment
                    conversations?.onTabSwitched()
                }
                val fragment = activity.L().H("ConversationListFragment")
                val conversations = fragment as? ConversationListFragment
                if (conversations != null && conversations.X() && conversations.N().H("CirclesFragment") != null) {
                    (conversations.getBinding().searchView as MaterialSearchView).closeSearch()
                }
                handled = CollectionUtils.of(arrayOf(2131363244, 2131363250, 2131363248, 2131363247))
                    .contains(menuItem.itemId)
            }
            if (!handled) {
                return true
            }
        }
        return false
    }

    /**
     * A ListFuture accepts only one completer, and a second call fails the state check before
     * overwriting. The returned string is only a label naming this instance.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val future = target as ListFuture
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun getAnimator(): ValueAnimator = target as ValueAnimator
}
