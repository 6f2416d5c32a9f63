/*
 * Holds two untyped slots, primary and secondary, and offers many unrelated operations that each
 * reinterpret those slots by casting them to the types they expect. Which constructor built an
 * instance decides what the slots hold, so only the methods whose casts match that content can be
 * called; any other method fails with a cast or null error. The document methods expect a Context
 * in primary and a document Uri in secondary, as built through the two-argument constructor by
 * fromTreeUri and listFiles. The holder-record methods expect the containers made by the byte-tag
 * constructor with tag 27, and getSafeKey expects the pair made with tag 16.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.BaseBundle
import android.os.IInterface
import android.os.Looper
import android.os.PowerManager
import android.os.RemoteException
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import one.mixin.android.ui.media.pager.PlayerView
import one.mixin.android.widget.NameTextView
import one.mixin.android.widget.PinView
import one.mixin.android.widget.bubble.TimeBubble
import one.mixin.android.widget.lottie.RLottieImageView

/**
 * Implements several callback interfaces at once; each override reads the slots as the types set
 * up by whoever created that instance.
 */
class DocumentFileHelper : ImageRequestSource, HttpCallback, CancelHandle, PinInputListener, ResultCallback,
    PlayerItemListener, BitmapCallback, Resettable {

    /**
     * First slot, whose type depends on the constructor: for example a Context, a Resources, a
     * HolderMap, a lazy error type or a callback owner.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, usually the companion of primary: for example a document Uri, a package name, a
     * lock object, a memoized function or a wake lock created on demand.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The byte tag selects the setup; any tag other than 18, 21 and 28 just stores the context and
     * clears secondary.
     */
    constructor(d: Context, b: Byte) {
        when (b.toInt()) {
            18 -> {
                this.primary = d
                // The binding is kept in secondary, and the lazy width is computed from this
                // instance only when it is read at the end of this branch.
                val binding = StickerItemBinding.inflate(LayoutInflater.from(d), null)
                secondary = binding
                val stickerWidth = lazy(ViewSizeSupplier(25.toByte(), this))
                (binding.nameView as NameTextView).visibility = 8
                val layoutParams = (binding.contentLayout as LinearLayout).layoutParams
                (layoutParams as ConstraintParams).horizontalBias = 0.5f
                val timeView: View = binding.timeView as TimeBubble
                val layoutParams1 = timeView.layoutParams
                (layoutParams1 as ViewGroup.MarginLayoutParams).marginEnd = 0
                val layoutParams2 = timeView.layoutParams
                (layoutParams2 as ViewGroup.MarginLayoutParams).marginEnd = DimenUtils.dp(10)
                (binding.stickerView as RLottieImageView).layoutParams.width = (stickerWidth.value as Number).toInt()
            }
            21 -> {
                // Stores the Resources and the package name that owns a fixed resource id;
                // getStringResource later looks up strings by name in that package.
                Preconditions.checkNotNull(d)
                val resources = d.resources
                primary = resources
                secondary = resources.getResourcePackageName(2132018754)
            }
            28 -> {
                // Only primary is set here, so secondary stays null.
                primary = d
            }
            else -> {
                secondary = null
                primary = d
            }
        }
    }

    /**
     * Stores the arguments in the reverse order of the two-argument constructor: the first goes to
     * secondary. The flag is not read.
     */
    constructor(o: Any?, o1: Any?, z: Boolean) {
        secondary = o
        primary = o1
    }

    /**
     * Each tag creates a pair of empty containers.
     */
    constructor(b: Byte) {
        when (b.toInt()) {
            7 -> {
                primary = MutableRegistry()
                secondary = MutableRegistry()
            }
            15 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            16 -> {
                // Cache bounded at 1000 plus a thread-safe pool sized 10 of digest holders, which
                // is the pair getSafeKey relies on.
                primary = BoundedCache(1000L)
                secondary = ObjectPools.threadSafe(10, DigestFactory(9.toByte()))
            }
            27 -> {
                // These are the holder-record map and the holder list read by removeViewHolder,
                // addToPostLayout, getAndClearFlags and clearDisappearedFlag.
                primary = HolderMap(0)
                secondary = LongHolderArray(null)
            }
            else -> {
                // Default: an empty atomic reference and a counter state starting at 0.
                primary = AtomicReference<Any?>()
                secondary = CounterState(0)
            }
        }
    }

    /**
     * The options argument is not read. primary becomes a lazily built error type that
     * getDefaultType falls back to, and secondary becomes the storage manager's memoized function
     * that getErasedUpperBound calls with an ErasureKey.
     */
    constructor(options: TypeErasureOptions) {
        val storage = StorageManager("Type parameter upper bound erasure results")
        primary = lazy(ErasureSupplier(9.toByte(), this))
        secondary = storage.createMemoizedFunction(ErasureFunction(4.toByte(), this))
    }

    /**
     * The form used by the document methods: primary is the Context and secondary the document
     * Uri.
     */
    constructor(o: Any?, o1: Any?) {
        primary = o
        secondary = o1
    }

    constructor(source: ElementSource, e: IntArray) {
        primary = ImmutableCopies.copyOf(source)
        // The int array is stored as given, without copying.
        secondary = e
    }

    /**
     * Leaves both slots null.
     */
    constructor()

    companion object {

        @JvmStatic
        fun fromTreeUri(context: Context, treeUri: Uri): DocumentFileHelper {
            // Turns a tree Uri into the document Uri of the tree's root document, so that
            // listFiles can build child queries from it with buildChildDocumentsUriUsingTree.
            val documentId = DocumentsContract.getTreeDocumentId(treeUri)
            val documentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
            return DocumentFileHelper(context, documentUriUsingTree)
        }
    }

    /**
     * Forgets a holder in both structures. The holder list is scanned from the end, and the first
     * match is not removed but marked: its slot is set to DELETED and the garbage flag is raised.
     * A slot that is already deleted is left untouched. The holder's record, if there is one, is
     * then cleared and returned to the shared pool.
     */
    fun removeViewHolder(holder: RecyclerView.ViewHolder) {
        val oldChangedHolders = this.secondary as LongHolderArray
        var i = oldChangedHolders.size() - 1
        while (i >= 0) {
            if (holder !== oldChangedHolders.valueAt(i)) {
                i--
                continue
            }
            val values = oldChangedHolders.values
            val value = values[i]
            val deleted = SparseArrays.DELETED
            if (value !== deleted) {
                values[i] = deleted
                oldChangedHolders.garbage = true
            }
            break
        }
        // Fields are reset before release so that a pooled record never carries stale flags or
        // bounds into its next use.
        val record = (primary as HolderMap).remove(holder) as HolderRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.pool.release(record)
        }
    }

    /**
     * Erases a list of upper bounds into a sealed set, but only the first bound is examined, and
     * an empty list yields an empty set. For a class bound, each type argument is kept only when
     * it exists, its parameter is not in the visited set and the substitutor's substitution has an
     * entry for its type. Every other position becomes a star projection. For a type-parameter
     * bound, the result is the default type when that parameter was already visited; otherwise the
     * method recurses into the parameter's own bounds.
     */
    fun eraseUpperBounds(substitutor: TypeSubstitutor, bounds: List<*>, attributes: TypeProjection): TypeSet? {
        val result = TypeSet()
        val iterator = bounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next() as KotlinTypeRef
            val declaration = bound.typeConstructor().declaration()
            if (declaration is ClassRef) {
                val visited = attributes.visitedTypeParameters
                val unwrapped = bound.unwrap()
                val replaced: TypeBase
                // Flexible types have their lower and upper bounds rewritten separately by the
                // same rule and are then recombined into a new flexible type.
                if (unwrapped is FlexibleTypeRef) {
                    var lower = unwrapped.lowerBound
                    // Only bounds whose constructor has parameters and a declaration are
                    // rewritten; any other bound passes through unchanged.
                    if (!lower.typeConstructor().parameters.isEmpty() && lower.typeConstructor().declaration() != null) {
                        val parameters = lower.typeConstructor().parameters
                        val list1 = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterRef>) {
                            val arguments = bound.arguments()
                            // Arguments are matched to parameters by index. A missing index gives
                            // null, which forces a star projection.
                            var argument = arguments.getOrNull(parameter.index) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            val keep = argument != null && !isVisited &&
                                substitutor.substitution().lookup(argument.type()) != null
                            if (!keep) {
                                argument = StarProjectionRef(parameter)
                            }
                            list1.add(argument)
                        }
                        lower = TypeReplacer.replace(lower, list1, null, 2)
                    }
                    var upper = unwrapped.upperBound
                    if (!upper.typeConstructor().parameters.isEmpty() && upper.typeConstructor().declaration() != null) {
                        val parameters = upper.typeConstructor().parameters
                        val list1 = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterRef>) {
                            val arguments = bound.arguments()
                            var argument = arguments.getOrNull(parameter.index) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            val keep = argument != null && !isVisited &&
                                substitutor.substitution().lookup(argument.type()) != null
                            if (!keep) {
                                argument = StarProjectionRef(parameter)
                            }
                            list1.add(argument)
                        }
                        upper = TypeReplacer.replace(upper, list1, null, 2)
                    }
                    replaced = TypeFactory.flexible(lower, upper)
                } else {
                    // Any unwrapped form other than flexible or simple is rejected through
                    // WhenBranches.fail, and the method then returns null.
                    if (unwrapped !is SimpleTypeRef) {
                        WhenBranches.fail()
                        return null
                    }
                    if (!unwrapped.typeConstructor().parameters.isEmpty() && unwrapped.typeConstructor().declaration() != null) {
                        val parameters = unwrapped.typeConstructor().parameters
                        val list1 = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterRef>) {
                            val arguments = bound.arguments()
                            var argument = arguments.getOrNull(parameter.index) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            val keep = argument != null && !isVisited &&
                                substitutor.substitution().lookup(argument.type()) != null
                            if (!keep) {
                                argument = StarProjectionRef(parameter)
                            }
                            list1.add(argument)
                        }
                        replaced = TypeReplacer.replace(unwrapped, list1, null, 2)
                    } else {
                        replaced = unwrapped
                    }
                }
                result.add(substitutor.safeSubstitute(3, TypeEnhancements.inherit(replaced, unwrapped)))
            } else if (declaration is TypeParameterRef) {
                val visited = attributes.visitedTypeParameters
                // A parameter that was seen before yields its default type instead of being
                // expanded again.
                if (visited != null && visited.contains(declaration)) {
                    result.add(getDefaultType(attributes))
                } else {
                    val upperBounds = declaration.upperBounds
                    // Recurses with the same attributes. eraseUpperBounds returns null only
                    // through the rejected-type path, and such a null would throw at the !!.
                    result.addAll(eraseUpperBounds(substitutor, upperBounds, attributes)!!)
                }
            }
        }
        return TypeSets.seal(result)
    }

    /**
     * Calls the token map's take for id while holding secondary as the lock. getCached,
     * containsCached and getOrCreate all lock that same object, so their map operations never
     * interleave.
     */
    fun getCached(id: WorkGenerationalId): StartStopToken? {
        return synchronized(secondary!!) {
            (primary as TokenMap).take(id)
        }
    }

    /**
     * Creates the wake lock on the first enable, then acquires it only while both flags are true
     * and releases it otherwise. Because the lock is not reference counted, one release undoes any
     * number of acquires. A missing permission or a missing PowerManager leaves secondary null, so
     * each later enable tries to create the lock again.
     */
    @Synchronized
    fun setWakeLockHeld(enabled: Boolean, playing: Boolean) {
        if (enabled && (this.secondary as PowerManager.WakeLock?) == null) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the permission is
            // not granted.
            if ((this.primary as Context).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                MediaLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                return
            }
            val systemService = (this.primary as Context).getSystemService("power") as PowerManager?
            if (systemService == null) {
                MediaLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            val newWakeLock = systemService.newWakeLock(1, "ExoPlayer:WakeLockManager")
            this.secondary = newWakeLock
            newWakeLock.setReferenceCounted(false)
        }
        // When no lock was ever created, disabling does nothing.
        val wakeLock = this.secondary as PowerManager.WakeLock? ?: return
        if (enabled and playing) {
            wakeLock.acquire()
        } else {
            wakeLock.release()
        }
    }

    /**
     * On first sight of a holder, takes a record from the shared pool. It then stores the post
     * bounds and sets bit 8, which is the bit getAndClearFlags treats as the post flag.
     */
    fun addToPostLayout(holder: RecyclerView.ViewHolder, info: ViewBounds) {
        val map = this.primary as HolderMap
        var record = map.get(holder) as HolderRecord?
        if (record == null) {
            record = HolderRecord.obtain()
            map.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Checks membership under the same secondary lock as the other token methods, without changing
     * the map.
     */
    fun containsCached(id: WorkGenerationalId): Boolean {
        return synchronized(secondary!!) {
            (primary as TokenMap).tokens.containsKey(id)
        }
    }

    /**
     * Compares the shared view model's current media id with this item's id. Only the current item
     * gets a player at full size (width and height -1, meaning match parent), a hidden cover and
     * an enabled, fully opaque pip view. Any other item shows its cover, and its pip view is
     * disabled at half opacity.
     */
    override fun updatePlayerLayout() {
        val isCurrent = ObservableEmitterViewModel.instance.currentState().currentMediaId ==
            (this.secondary as MessageItem).mediaId()
        val binding = (this.primary as ViewMiniPlayerBinding).binding
        if (isCurrent) {
            val videoAspectRatio: View = (binding.playerView as PlayerView).videoAspectRatio
            val layoutParams = videoAspectRatio.layoutParams
            if (layoutParams != null) {
                layoutParams.width = -1
                layoutParams.height = -1
                videoAspectRatio.layoutParams = layoutParams
                (binding.coverView as ImageView).visibility = 8
                (binding.playerView as PlayerView).playerControlView.pipView.isEnabled = true
                (binding.playerView as PlayerView).playerControlView.pipView.alpha = 1.0f
                return
            }
            // Reached only when the aspect-ratio view has no layout params; the failure call
            // reports this, and the views are left as they were.
            NullCasts.fail("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            return
        }
        (binding.coverView as ImageView).visibility = 0
        (binding.playerView as PlayerView).playerControlView.pipView.isEnabled = false
        (binding.playerView as PlayerView).playerControlView.pipView.alpha = 0.5f
    }

    /**
     * compareAndSet(1, 1) succeeds only when the state is already 1, and it never changes the
     * state. The action therefore runs whenever the state is anything but 1, and it runs again on
     * every repeated call.
     */
    override fun cancel() {
        if (!(this.secondary as CancelState).compareAndSet(1, 1)) {
            (this.primary as CancelAction).invoke()
        }
    }

    /**
     * Forwards a click on the bound item, together with the holder's item view, to the holder's
     * listener.
     */
    override fun bindItemView() {
        val holder = this.primary as ViewMiniPlayerBinding
        val listener = holder.listener
        val item = this.secondary as MessageItem
        val itemView = holder.itemView
        listener.onItemClick(item, itemView)
    }

    /**
     * Chooses a loader in three steps. Items flagged as images use the image source in secondary.
     * Items whose resolved MIME type is an image and whose image duration differs from the special
     * value tested below get a bitmap loader. Everything else gets a player-backed loader. The
     * image and player loader factories are built once and then cached on the shared factory, so
     * later calls reuse them.
     */
    fun createMediaSource(
        item: EditedItem,
        looper: Looper,
        listener: AssetListener,
        settings: CompositionOptions
    ): AssetLoader {
        if (EditedItem.isImage(item.mediaItem)) {
            val imageSource = this.secondary as ImageSource
            val durationUs = item.durationUs
            return ImageAssetLoader(imageSource, durationUs)
        }
        val factory = this.primary as AssetLoaderFactory
        val mediaItem = item.mediaItem
        val context = factory.context
        val mimeType = MimeResolver.resolve(context, mediaItem)
        // A null MIME type skips the bitmap path and falls through to the player loader.
        if (mimeType != null && MimeTypesUtil.isImage(mimeType)) {
            val localConfig = mediaItem.localConfig
            if (localConfig.imageDurationMs != -9223372036854775807L) {
                var imageFactory = factory.imageLoaderFactory
                if (imageFactory == null) {
                    val clock = factory.clock
                    imageFactory = ImageLoaderFactory(context, clock, 28.toByte())
                    factory.imageLoaderFactory = imageFactory
                }
                val imageContext = imageFactory.context as Context
                val imageClock = imageFactory.clock as TimeSource
                val retainHdr = settings.retainHdr
                return BitmapAssetLoader(imageContext, item, listener, imageClock, retainHdr)
            }
        }
        var playerFactory = factory.playerLoaderFactory
        if (playerFactory == null) {
            val codecFactory = factory.codecFactory
            val logSessionId = factory.logSessionId
            playerFactory = PlayerLoaderFactory(context, codecFactory, logSessionId)
            factory.playerLoaderFactory = playerFactory
        }
        val playerContext = playerFactory.context
        val extractors = ExtractorsConfig()
        synchronized(extractors) {
            extractors.constantBitrateSeeking = true
        }
        synchronized(extractors) {
            extractors.constantBitrateSeekingAlways = true
        }
        val sourceFactory = SourceFactory(playerContext, extractors)
        sourceFactory.useDefaultExtractors = true
        val codecFactory = playerFactory.codecFactory
        val hdrMode = settings.hdrMode
        val sourceSettings = playerFactory.sourceSettings
        val logSessionId = playerFactory.logSessionId
        val loadController = playerFactory.loadControlSupplier.get() as LoadController
        val loader = PlayerAssetLoader()
        val result: AssetLoader = loader
        loader.context = playerContext
        loader.item = item
        // The same capturing codec factory is given to the loader and to the renderers provider
        // built below.
        val capturingFactory = CapturingCodecFactory(codecFactory)
        loader.codecFactory = capturingFactory
        loader.sourceFactory = sourceFactory
        val trackParameters = sourceSettings.trackParameters
        val trackSelector = TrackSelector(playerContext)
        trackSelector.setParameters(trackParameters)
        val renderers = RenderersProvider(item, capturingFactory, hdrMode, listener, logSessionId)
        val renderersSupplier = FixedSupplier(4.toByte(), renderers)
        val contextSupplier = ContextSupplier(playerContext, 1.toByte())
        val builder = PlayerBuilder(playerContext, renderersSupplier, contextSupplier)
        // Every setter is preceded by a check that the builder has not been built yet; a check
        // fails if build() had already been called.
        StateChecks.check(!builder.built)
        builder.mediaSourceSupplier = FixedSupplier(3.toByte(), sourceFactory)
        StateChecks.check(!builder.built)
        builder.trackSelectorSupplier = FixedSupplier(1.toByte(), trackSelector)
        StateChecks.check(!builder.built)
        builder.loadControlSupplier = FixedSupplier(2.toByte(), loadController)
        StateChecks.check(!builder.built)
        builder.looper = looper
        StateChecks.check(!builder.built)
        builder.maxVideoWidth = Int.MAX_VALUE
        StateChecks.check(!builder.built)
        builder.maxVideoHeight = Int.MAX_VALUE
        StateChecks.check(!builder.built)
        builder.maxBitrate = Int.MAX_VALUE
        StateChecks.check(!builder.built)
        builder.handleNoisyAudio = false
        StateChecks.check(!builder.built)
        builder.useDiagnostics = false
        val player = builder.build()
        loader.player = player
        val playerListener = PlayerStateListener(loader, listener)
        player.listeners.add(playerListener)
        // The loader starts in state 0, with its position set to the same special value used in
        // the image duration check.
        loader.state = 0
        loader.positionUs = -9223372036854775807L
        return result
    }

    /**
     * Sends a sized image URL only when the model's URL is set. The size comes from the image
     * view's width at the time of the request, and the remaining arguments are fixed values.
     */
    override fun request(sink: ImageRequestSink) {
        val value = (this.primary as ImageSourceModel).imageUrl.value as String?
        if (value != null) {
            sink.accept(ImageUrls.sized(value, (this.secondary as ImageItemBinding).imageView.width, 0, 0, 0, null, 30))
        }
    }

    /**
     * Any exception from the provider is turned into false; otherwise the result is whatever
     * DocumentsContract returns.
     */
    fun deleteDocument(): Boolean {
        try {
            return DocumentsContract.deleteDocument((this.primary as Context).contentResolver, this.secondary as Uri)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Queries only the document_id column and treats any returned row as proof that the document
     * exists. A null cursor makes the !! throw, which the catch logs like any other failure, so
     * exists returns false. closeQuietly runs on every path.
     */
    fun exists(): Boolean {
        val context = this.primary as Context
        val uri = this.secondary as Uri
        val contentResolver = context.contentResolver
        var z = false
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, arrayOf("document_id"), null, null, null)
            if (cursor!!.count > 0) {
                z = true
            }
        } catch (e1: Exception) {
            Log.w("DocumentFile", "Failed query: $e1")
        } finally {
            DocumentQueries.closeQuietly(cursor)
        }
        return z
    }

    /**
     * Searches listFiles in order, and each child costs its own display-name query. The first
     * exact, case-sensitive match wins, and a child whose name is null never matches.
     */
    fun findFile(displayName: String): DocumentFileHelper? {
        for (file in listFiles()) {
            if (displayName == file.getDisplayName()) {
                return file
            }
        }
        return null
    }

    /**
     * Parses the response first; if parsing fails, the failure goes to onCallFailed and
     * onCallResponse is skipped. Fatal throwables are rethrown by throwIfFatal. Any other
     * exception raised by either callback is only printed, so a failing listener never propagates
     * to the caller.
     */
    override fun handleRequest(call: HttpCall, response: RawResponse) {
        val callback = this.primary as Listener2
        val pendingCall = this.secondary as PendingCall
        val parsed = try {
            pendingCall.parseResponse(response)
        } catch (e1: Throwable) {
            FatalErrors.throwIfFatal(e1)
            try {
                callback.onCallFailed(pendingCall, e1)
            } catch (e2: Throwable) {
                FatalErrors.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            callback.onCallResponse(pendingCall, parsed)
        } catch (e1: Throwable) {
            FatalErrors.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    /**
     * Sends the flush only when a session exists and its binder is still alive; otherwise nothing
     * happens. A RemoteException is logged rather than thrown.
     */
    fun flushCommandQueue() {
        val controller = this.secondary as MediaControllerCore
        val session: IInterface? = controller.session
        if (session != null && session.asBinder().isBinderAlive) {
            try {
                controller.session.flushCommandQueue(controller.stub)
                return
            } catch (e1: RemoteException) {
                MediaLog.error("MCImplBase", "Error in sending flushCommandQueue", e1)
                return
            }
        }
    }

    /**
     * Moves the position to the end of the cursor's data while holding the cursor's own lock.
     */
    override fun resetCounter() {
        val cursor = this.primary as BufferCursor
        synchronized(cursor) {
            cursor.position = cursor.data.size
        }
    }

    /**
     * Acts only when the entered count equals the pin view's count, for example 6 of 6. The
     * optional callback then receives the code, and the sheet is dismissed even when no callback
     * is set. Any other count does nothing.
     */
    override fun onInputChanged(count: Int) {
        val sheet = this.secondary as PinBottomSheet
        val pinView: PinView = (this.primary as PinBinding).pinView
        if (count == pinView.count) {
            val callback = sheet.onPinComplete as Function1<Any?, *>?
            callback?.invoke(pinView.code())
            sheet.dismissSheet()
        }
    }

    /**
     * When the buffer holds a stored exception, the bitmap is returned to the pool before the
     * exception is rethrown, so the bitmap is not lost. Without a stored exception, the bitmap
     * stays with the caller.
     */
    override fun consumeBitmap(pool: BitmapPool, bitmap: Bitmap?) {
        val e = (this.secondary as RecyclableBuffer).exception
        if (e != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw e
        }
    }

    /**
     * Does nothing once the bundle is aborted, not even notify the tracker. Otherwise the capture
     * id comes from the first request's tag, or -1 when the tag is absent. A CaptureException is
     * forwarded as is, and anything else is wrapped with code 2. The error is delivered only after
     * the main-thread check, and then the tracker is told the request was submitted, as in
     * onSuccess.
     */
    override fun onFailure(error: Throwable) {
        val task = this.secondary as CaptureTask
        val bundle = this.primary as CaptureBundle
        if ((bundle.state as CaptureState).aborted) {
            return
        }
        // Requires the request list to be non-empty; an empty list throws here.
        val tag = ((bundle.requests as ArrayList<*>)[0] as CaptureConfig).tagBundle.tags.get("CAPTURE_CONFIG_ID_KEY")
        val captureId: Int = if (tag == null) -1 else tag as Int
        val pipeline = task.pipeline
        if (error is CaptureException) {
            val failure = CaptureError(captureId, error)
            Threads.checkMainThread()
            (pipeline.callbacks as PipelineCallbacks).errorConsumer.accept(failure)
        } else {
            val exception = CaptureException(2, "Failed to submit capture request", error)
            val failure = CaptureError(captureId, exception)
            Threads.checkMainThread()
            (pipeline.callbacks as PipelineCallbacks).errorConsumer.accept(failure)
        }
        task.tracker.onSubmitted()
    }

    override fun onSuccess(o: Any?) {
        (this.secondary as CaptureTask).tracker.onSubmitted()
    }

    /**
     * Builds the name-to-class map on the first call and caches it in secondary, even when empty,
     * so metadata is read again only if secondary is reset. For each metadata key starting with
     * "backend:", every comma-separated, trimmed, non-empty name in its value maps to the rest of
     * the key. For example, key "backend:Foo" with value "a, b" yields a→Foo and b→Foo, and then
     * getBackendFactory("a") instantiates class Foo through its no-argument constructor.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        var backends = this.secondary as Map<*, *>?
        if (backends == null) {
            val context = this.primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.EMPTY_MAP as Map<*, *>
            } else {
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        // each "backend:<name>" entry lists comma separated backend ids
                        for (part in value.split(",")) {
                            val id = part.trim { it <= ' ' }
                            if (id.isNotEmpty()) {
                                map.put(id, key.substring(8))
                            }
                        }
                    }
                }
                backends = map
            }
            this.secondary = backends
        }
        // The lookup is exact; a name with no entry returns null before any reflection.
        val className = backends.get(name) as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e1: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e1)
        } catch (e1: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e1)
        } catch (e1: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e1)
        } catch (e1: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e1)
        } catch (e1: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e1)
        }
        // Every caught instantiation failure is logged and ends here with null.
        return null
    }

    /**
     * Returns the projection's default type with its arguments replaced by stars when both steps
     * give a value. Otherwise it falls back to the lazily created error type stored in primary.
     */
    fun getDefaultType(ga: TypeProjection): TypeBase {
        val defaultType = ga.defaultType
        if (defaultType != null) {
            val replaced = TypeStars.replaceArguments(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (this.primary as Lazy<*>).value as ErrorTypeRef
    }

    /**
     * Forwards IO failures to onCallFailed, with the same handling as handleRequest: fatal
     * throwables are rethrown and any other exception is printed.
     */
    override fun onError(call: HttpCall, e: IOException) {
        try {
            (this.primary as Listener2).onCallFailed(this.secondary as PendingCall, e)
        } catch (e1: Throwable) {
            FatalErrors.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    /**
     * The memoized function in secondary is keyed by both the type parameter and the attributes,
     * so the same parameter under different attributes is a different key.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterRef, attributes: TypeProjection): KotlinTypeRef {
        return (this.secondary as MemoizedFunction).invoke(ErasureKey(typeParameter, attributes)) as KotlinTypeRef
    }

    /**
     * Each call queries the provider again; the name is not cached here.
     */
    fun getDisplayName(): String? {
        return DocumentQueries.queryForString(this.primary as Context, this.secondary as Uri, "_display_name")
    }

    /**
     * Returns the hex form of the key's digest, cached in the bounded cache. On a miss, a pooled
     * digest holder hashes the key and is released in finally even if hashing throws. The cache
     * lock is dropped between the lookup and the put, so two threads may both compute and store
     * the same value. The result is also stored again on a hit.
     */
    fun getSafeKey(key: CacheKey): String? {
        var s: String? = synchronized(this.primary as BoundedCache) {
            (this.primary as BoundedCache).get(key) as String?
        }
        if (s == null) {
            val holder = (this.secondary as ObjectPool).acquire() as DigestHolder
            try {
                key.writeTo(holder.digest)
                val bs = holder.digest.digest()
                val hexChars = HexDigits.buffer
                // hex-encode the digest into the shared buffer
                synchronized(hexChars) {
                    // Each byte fills two chars, at 2i and 2i+1. For example, byte 0x3C at i = 1
                    // writes digits[3] at index 2 and digits[12] at index 3.
                    for (i in bs.indices) {
                        val b1 = bs[i]
                        val i1 = i shl 1
                        val digits = HexDigits.digits
                        hexChars[i1] = digits[(b1.toInt() and 0xff) ushr 4]
                        hexChars[i1 + 1] = digits[b1.toInt() and 0xf]
                    }
                    // The string is built from the whole shared buffer while its lock is still
                    // held, so another thread cannot overwrite the buffer during the copy.
                    s = String(hexChars)
                }
            } finally {
                (this.secondary as ObjectPool).release(holder)
            }
        }
        synchronized(this.primary as BoundedCache) {
            (this.primary as BoundedCache).put(key, s)
        }
        return s
    }

    /**
     * Looks the name up as a string resource in the package stored by the tag-21 constructor.
     * Identifier 0 means no such resource exists, and the method returns null instead of throwing.
     */
    fun getStringResource(name: String): String? {
        val packageName = this.secondary as String
        val resources = this.primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Lists children by querying document_id under the tree's child-documents Uri and building a
     * tree-based document Uri for each row. Query failures, including a null cursor, are logged,
     * and whatever was collected so far is returned. An error can therefore give an empty or
     * partial array. Every child shares this instance's Context.
     */
    fun listFiles(): Array<DocumentFileHelper> {
        val context = this.primary as Context
        val contentResolver = context.contentResolver
        val uri = this.secondary as Uri
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
        val result = ArrayList<Uri>()
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(childrenUri, arrayOf("document_id"), null, null, null)
            while (cursor!!.moveToNext()) {
                result.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)))
            }
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            // close quietly, but let runtime failures through
            if (cursor != null) {
                try {
                    Closeables.close(cursor)
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ignored: Exception) {
                }
            }
        }
        val uris = result.toTypedArray()
        return Array(uris.size) { i -> DocumentFileHelper(context, uris[i]) }
    }

    /**
     * Clears the requested bits and returns the bounds for a single flag: 4 returns preInfo and 8
     * returns postInfo. When neither bit 4 nor bit 8 remains, the record is removed and pooled
     * after its info was read. Example: with flags 12, a call with 4 leaves 8, returns preInfo and
     * keeps the record; a following call with 8 leaves 0, returns postInfo and recycles the
     * record. With no record or no overlapping bit, the method returns null and changes nothing.
     */
    fun getAndClearFlags(holder: RecyclerView.ViewHolder, flags: Int): ViewBounds? {
        val map = this.primary as HolderMap
        val index = map.indexOfKey(holder)
        if (index >= 0) {
            val record = map.valueAt(index) as HolderRecord?
            if (record != null) {
                val oldFlags = record.flags
                if ((oldFlags and flags) != 0) {
                    record.flags = oldFlags and flags.inv()
                    val newFlags = record.flags
                    val info: ViewBounds?
                    if (flags == 4) {
                        info = record.preInfo
                    } else {
                        // Any other flag value has already had its bits cleared from the record
                        // before the failure is raised here.
                        if (flags != 8) {
                            ArgumentErrors.fail("Must provide flag PRE or POST")
                            return null
                        }
                        info = record.postInfo
                    }
                    if ((newFlags and 12) == 0) {
                        map.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        HolderRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Returns the token map's token for id, existing or newly created, under the same lock as the
     * other token methods.
     */
    fun getOrCreate(id: WorkGenerationalId): StartStopToken {
        return synchronized(secondary!!) {
            (primary as TokenMap).obtain(id)
        }
    }

    /**
     * Clears only bit 1 of an existing record. Unlike getAndClearFlags, the record stays in the
     * map even when no bits remain.
     */
    fun clearDisappearedFlag(holder: RecyclerView.ViewHolder) {
        val record = (this.primary as HolderMap).get(holder) as HolderRecord? ?: return
        record.flags = record.flags and 1.inv()
    }
}
