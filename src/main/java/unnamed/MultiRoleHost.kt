/*
 * Bundles many unrelated adapter roles into one class: each instance keeps a role number in kind
 * and one delegate object chosen by the constructor that built it, and most methods cast that
 * delegate to the single type their role expects. A method from another role therefore usually
 * fails with a ClassCastException. Roles include writing length-delimited and group message
 * fields, caching compiled regexes, soft-keyboard control, combining two factory providers,
 * registering Room migrations, adapting a WebView provider factory, measuring list children with
 * margins, transcript media pager actions, finishing video recordings, reading metadata header
 * arguments and binding SQL arguments.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.MenuItem
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import one.mixin.android.ui.PipVideoView
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.widget.AspectRatioFrameLayout
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** One class that plays many roles; [kind] tells which one an instance serves. */
open class MultiRoleHost :
    ArgumentVisitor,
    SignalListener,
    KeyDigestUpdater,
    SqlQuery,
    MenuCallback,
    FutureListener,
    MediaActionCallback,
    WebViewProviderSource,
    ChildBoundsCallback,
    PagerTransitionCallback,
    ValueSupplier,
    IndexedValueSource,
    LogEventProducer,
    FactoryProvider,
    TaskSource,
    ReadStep {
    /**
     * Role number; toString checks it directly, and the single-argument constructor uses it to
     * pick which delegate to create.
     */
    @JvmField
    val kind: Byte

    /**
     * Role-specific object that every role method casts to its own expected type; its runtime type
     * must match the methods that will be called on this instance.
     */
    @JvmField
    val delegate: Any?

    constructor(kind: Byte) {
        this.kind = kind
        // Kind 5 gets the migration map used by addMigration, kind 18 gets the four-byte buffer
        // used by update, and every other kind gets the regex cache holder used by compilePattern.
        if (kind.toInt() == 5) {
            delegate = LinkedHashMap<Any?, Any?>()
        } else if (kind.toInt() == 18) {
            // Four bytes is exactly one Int, which update writes into this shared buffer on each
            // call.
            delegate = ByteBuffer.allocate(4)
        } else {
            // The holder is built first because the cache takes the holder in its constructor; the
            // cache is then stored back into holder.value, and compilePattern locks on the holder.
            val holder = SharedHolder(26.toByte(), false)
            holder.value = BoundedCache(holder, 134)
            delegate = holder
        }
    }

    constructor(kind: Byte, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, each task is handed
     * straight to an idle thread or a new thread is started, and idle threads end after 60
     * seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        kind = 13
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        delegate = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, unit,
            queue, threadFactory
        )
    }

    constructor(writer: CodedWriter) {
        kind = 24
        delegate = writer
        // Back-reference so writeLiteMessage and writeMessage can pass the wrapper, not the raw
        // writer, into schema.writeTo for nested fields.
        writer.wrapper = this
    }

    constructor(output: CodedOutput) {
        kind = 29
        delegate = output
        output.wrapper = this
    }

    constructor(first: Float, second: Float) {
        kind = 17
        delegate = FloatPoint(first, second)
    }

    @Throws(IOException::class)
    fun writeLiteMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val writer = delegate as CodedWriter
        val message = value as LiteMessage
        // Wire type 2 marks a length-delimited field, so the size must be written before the body;
        // schema.writeTo receives this wrapper so nested fields go through the same writer.
        writer.writeTag(fieldNumber, 2)
        writer.writeUInt32(message.serializedSize(schema))
        schema.writeTo(message, this)
    }

    fun writeMessage(fieldNumber: Int, value: Any?, schema: LiteSchema) {
        val message = value as GeneratedLite
        val output = delegate as CodedOutput
        // Builds the tag by hand as (fieldNumber shl 3) or 2; for field 5 that is 40 or 2 = 42.
        val tag = fieldNumber shl 3 or 2
        output.writeVarint(tag)
        // The body size is computed before any body bytes are written because the length prefix
        // comes first.
        val size = message.serializedSize(schema)
        output.writeVarint(size)
        schema.writeTo(message, output.wrapper)
    }

    fun writeGroup(fieldNumber: Int, value: Any?, schema: LiteSchema) {
        val message = value as GeneratedLite
        val output = delegate as CodedOutput
        // Groups have no length prefix: a start-group tag (type 3) and a matching end-group tag
        // (type 4) with the same field number surround the body.
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    fun compilePattern(regex: String): Pattern {
        val cache = delegate as SharedHolder
        // The lookup and the insert each hold the holder's lock, but compilation runs outside it,
        // so two threads missing on the same regex may both compile it and the later put replaces
        // the earlier entry.
        val cached = synchronized(cache) {
            (cache.value as BoundedCache).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(regex)
            val cache2 = delegate as SharedHolder
            synchronized(cache2) { (cache2.value as BoundedCache).put(regex, compiled) }
            return compiled
        }
        return pattern
    }

    open fun hideKeyboard() {
        // A null delegate makes this a no-op; otherwise the keyboard is hidden for the window that
        // holds the view.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun showKeyboard() {
        val target = delegate as View?
        if (target != null) {
            var view: View?
            if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
                view = target.rootView.findFocus()
            } else {
                target.requestFocus()
                view = target
            }
            // Falls back to the window's content view when nothing in the hierarchy has focus.
            if (view == null) {
                view = target.rootView.findViewById<View>(android.R.id.content)
            }
            // The runnable is posted only when the chosen view's window has focus; otherwise
            // nothing is scheduled.
            if (view != null && view.hasWindowFocus()) {
                view.post(ViewRunnable(1.toByte(), view))
            }
        }
    }

    final override fun hasFactoryFor(type: Class<*>): Boolean {
        // The delegate is an array of exactly two providers checked in order, so the first
        // provider that knows the type wins.
        for (i in 0 until 2) {
            if ((delegate as Array<FactoryProvider>)[i].hasFactoryFor(type)) {
                return true
            }
        }
        return false
    }

    final override fun getFactoryFor(type: Class<*>): MessageSchemaInfo? {
        for (i in 0 until 2) {
            val provider = (delegate as Array<FactoryProvider>)[i]
            if (provider.hasFactoryFor(type)) {
                return provider.getFactoryFor(type)
            }
        }
        // Reached only when neither provider has a factory; the message carries the type's name,
        // and null is returned only if this call returns.
        Errors.illegalArgument("No factory is available for message type: " + type.name)
        return null
    }

    final override fun toString(): String {
        return when (kind.toInt()) {
            // Only kind 26 forwards to the TaskCall delegate; every other kind uses the default
            // Object text.
            26 -> (delegate as TaskCall).toString()
            else -> super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigration(migration: SchemaMigration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        // Maps each start version to a TreeMap keyed by end version, so migrations from one start
        // version stay sorted by target version.
        val migrationMap = delegate as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
        var targetMap = migrationMap[startVersion]
        if (targetMap == null) {
            targetMap = TreeMap()
            migrationMap[startVersion] = targetMap
        }
        // Registering the same start and end pair twice logs a warning and keeps the newer
        // migration; for example adding 1→2 twice leaves only the second.
        if (targetMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + targetMap[endVersion] + " with " + migration)
        }
        targetMap[endVersion] = migration
    }

    final override fun getStatics(): StaticsBoundaryInterface {
        // The provider factory hands back untyped boundary objects; BoundaryCasts turns each into
        // the typed interface this method returns.
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    final override fun toggleRotation() {
        val activity = delegate as TranscriptMediaPagerActivity
        // Landscape switches to rotation 0 and portrait to 270.
        val rotation = if (ContextUtils.isLandscape(activity)) 0 else 270
        activity.applyRotation(rotation)
    }

    final override fun onViewCreated(view: View) {
        // Defers the activity task until the created view is about to draw, via PreDrawHook.
        PreDrawHook.add(
            view,
            ViewActivityTask(
                view,
                delegate as TranscriptMediaPagerActivity,
                17.toByte()
            )
        )
    }

    final override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        // Subtracts the child's top margin from the value f.E returns for the view, so the margin
        // counts toward the child's start bound.
        return androidx.recyclerview.widget.f.E(view) - layoutParams.topMargin
    }

    final override fun childAt(index: Int): View? {
        return (delegate as androidx.recyclerview.widget.f).u(index)
    }

    final override fun parentEnd(): Int {
        val layoutManager = delegate as androidx.recyclerview.widget.f
        return layoutManager.o - layoutManager.G()
    }

    final override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        // Adds the bottom margin to the value f.y returns, mirroring childStart so margins fall
        // inside the child's bounds.
        return androidx.recyclerview.widget.f.y(view) + layoutParams.bottomMargin
    }

    final override fun visitEnd() {
    }

    final override fun parentStart(): Int {
        return (delegate as androidx.recyclerview.widget.f).J()
    }

    final override fun supportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    final override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(
                view
            )
        ) as WebViewProviderBoundaryInterface
    }

    final override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    final override fun dismiss() {
        (delegate as TranscriptMediaPagerActivity).finishAfterTransition()
    }

    final override fun onSignal() {
        (delegate as SignalTarget).onSignal()
    }

    final override fun onSignalValue(value: Int) {
        (delegate as SignalTarget).onSignalValue(value)
    }

    final override fun get(index: Int): ValueSource {
        // The index is ignored; every call returns the same FloatPoint built by the two-float
        // constructor.
        return delegate as FloatPoint
    }

    final override fun visitClassLiteral(name: MetaName, literal: ClassLiteral) {
    }

    final override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        // A null value returns before anything, including the key bytes, is fed to the digest.
        val intValue = value as Int? ?: return
        digest.update(keyBytes)
        val buffer = delegate as ByteBuffer
        // The four-byte buffer is shared by all calls, so it is locked, rewound to 0 and refilled;
        // for value 1 the digest receives 00 00 00 01, since ByteBuffer is big-endian by default.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putInt(intValue).array())
        }
    }

    final override fun onClose(item: MessageEntry) {
        dismiss()
    }

    final override fun onStatusClick(item: MessageEntry) {
        val status = item.mediaStatus()
        // The comparisons below have no effect on the outcome.
        if (status == "CANCELED") {
            Session.currentAccountId() == item.userId()
            return
        }
        status == "PENDING"
    }

    final override fun onFailure(t: Throwable) {
        val recorder = delegate as VideoRecorder
        // Requires an in-progress recording to exist; persistent recordings are left running after
        // an encoding error.
        Checks.checkState("In-progress recording shouldn't be null", recorder.inProgressRecording != null)
        if (!recorder.isPersistentRecording()) {
            Logs.debug("Recorder", "Encodings end with error: " + t)
            // The finalize code depends on whether a muxer was ever created: 8 without one, 6 with
            // one.
            recorder.finalizeRecording(if (recorder.muxer == null) 8 else 6, t)
        }
    }

    final override fun onSuccess(result: Any?) {
        Logs.debug("Recorder", "Encodings end successfully.")
        val recorder = delegate as VideoRecorder
        // Finalizes with whatever error code and cause the recorder stored earlier, so a success
        // can still end with a recorded error.
        recorder.finalizeRecording(recorder.pendingError, recorder.pendingCause)
    }

    final override fun visitArray(name: MetaName): ArrayArgumentVisitor? {
        val text = name.asString()
        // Only the d1 and d2 arrays get a visitor, told apart by the byte passed in; any other
        // array name returns null and is not visited.
        if ("d1" == text) return MetadataArrayVisitor(this, 0.toByte())
        if ("d2" == text) return MetadataArrayVisitor(this, 1.toByte())
        return null
    }

    final override fun visitEnum(name: MetaName, enumClass: ClassRef, entryName: MetaName) {
    }

    final override fun getSql(): String {
        return (delegate as BoundQuery).sql
    }

    final override fun onPipClick(item: MessageEntry, view: View) {
        val activity = delegate as TranscriptMediaPagerActivity
        // Proceeds only when the overlay-permission check returns true and no picture-in-picture
        // transition has started; the pipStarted flag keeps a second click from starting another
        // one.
        if (ContextUtils.ensureOverlayPermission(activity, PermissionCallback(activity, 0.toByte())) && !activity.pipStarted) {
            activity.pipStarted = true
            val currentItem = (activity.binding.viewPager as ViewPager2).currentItem
            if (!activity.isFinishing) {
                val current = activity.itemAt(currentItem)
                if (current != null) {
                    val messageId = current.messageId()
                    if (messageId != null) {
                        // The page for the current item is found by its "media" + messageId tag;
                        // if the item, its id or the page is missing, nothing is animated.
                        val page: View? = (activity.binding.viewPager as ViewPager2)
                            .findViewWithTag<MediaPageView>("media" + messageId)
                        if (page != null) {
                            val videoAspectRatio: AspectRatioFrameLayout =
                                VideoPageBinding.bind(page).playerView.videoAspectRatio
                            val rect = PipGeometry.boundsFor(videoAspectRatio.aspectRatio)
                            val landscape = ContextUtils.isLandscape(activity)
                            // In landscape the target rectangle's width is capped to the screen
                            // height while keeping its ratio; for a 1200×600 rect and a 1000
                            // screen height, height becomes 1000 / (1200 / 600) = 500 and width
                            // 1000.
                            if (landscape) {
                                val maxSide = ScreenUtils.screenHeight(activity)
                                val width = rect.width
                                val limit = maxSide.toFloat()
                                if (width > limit) {
                                    rect.height = limit / (width / rect.height)
                                    rect.width = limit
                                }
                            }
                            val size: Int
                            val target: Float
                            // The scale compares one axis only: heights in landscape, widths in
                            // portrait; a 540-wide rect on a 1080-wide page gives 0.5.
                            if (landscape) {
                                size = page.height
                                target = rect.height
                            } else {
                                size = page.width
                                target = rect.width
                            }
                            val scale = target / size
                            val set = AnimatorSet()
                            videoAspectRatio.getLocationOnScreen(IntArray(2))
                            val pipView: PipVideoView = activity.pipVideoView()
                            val aspectRatio = videoAspectRatio.aspectRatio
                            val videoRotation = videoAspectRatio.videoRotation
                            val itemMessageId = item.messageId()
                            val isVideo = MessageTypes.isVideo(item)
                            val source = MediaPagerActivity.MediaSource.ChatHistory
                            val textureView: TextureView = pipView.showVideo(
                                aspectRatio, videoRotation, "", itemMessageId, MediaUrls.of(item),
                                activity.extraIdLazy.value as String, source, isVideo
                            )
                            val pageTexture = view.findViewById<TextureView>(2131364112)
                            val colorDrawable: ColorDrawable = activity.colorDrawable
                            // Fades the background drawable to transparent, scales the page
                            // texture uniformly and moves the video frame onto the target
                            // rectangle, all in parallel.
                            set.playTogether(
                                ObjectAnimator.ofInt(colorDrawable, DrawableProperties.ALPHA, 0),
                                ObjectAnimator.ofFloat(pageTexture, View.SCALE_X, scale),
                                ObjectAnimator.ofFloat(pageTexture, View.SCALE_Y, scale),
                                ObjectAnimator.ofFloat(
                                    videoAspectRatio, View.TRANSLATION_X,
                                    rect.x - videoAspectRatio.x - (1.0f - scale) * ScreenUtils.screenWidth(activity) / 2.0f
                                ),
                                ObjectAnimator.ofFloat(
                                    videoAspectRatio, View.TRANSLATION_Y,
                                    rect.y - videoAspectRatio.y + ContextUtils.dimenByName(activity, "status_bar_height") -
                                        (videoAspectRatio.height - rect.height) / 2.0f
                                )
                            )
                            set.interpolator = DecelerateInterpolator()
                            set.duration = 250L
                            // The listener receives the page, activity, item and the TextureView
                            // that showVideo returned, for use when the animation ends.
                            set.addListener(PipAnimationListener(page, activity, item, textureView, 1.toByte()))
                            set.start()
                            return
                        }
                    }
                }
            }
        }
    }

    final override fun bindTo(statement: QueryStatement) {
        val query = delegate as BoundQuery
        val length = query.bindingTypes.size
        // SQLite parameters are 1-based and the binding arrays use the same positions, so slot 0
        // is never read.
        for (i in 1 until length) {
            // Type codes are 1 long, 2 double, 3 string, 4 blob and 5 null; any other code leaves
            // that parameter unbound, and a null string or blob under codes 3 or 4 throws at the
            // !! check.
            when (query.bindingTypes[i]) {
                1 -> statement.bindLong(i, query.longBindings[i])
                2 -> statement.bindDouble(i, query.doubleBindings[i])
                3 -> statement.bindString(i, query.stringBindings[i]!!)
                4 -> statement.bindBlob(i, query.blobBindings[i]!!)
                5 -> statement.bindNull(i)
            }
        }
    }

    final override fun visitAnnotation(name: MetaName, classRef: ClassRef): ArgumentVisitor? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = delegate as Toolbar
        val presenter: OverflowPresenter? = toolbar.d.D1
        // Menu providers are asked to prepare only when the presenter from toolbar.d.D1 is absent
        // or not showing; the callback in Y1, when set, is told in every case.
        if (presenter == null || !presenter.isShowing()) {
            // A CopyOnWriteArrayList iterates over a snapshot, so providers added or removed
            // during the loop don't affect it.
            for (entry in toolbar.Q1.b as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.provider.onPrepareMenu()
            }
        }
        val callback: MenuModeCallback? = toolbar.Y1
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    final override fun provide(): Any {
        val value = (delegate as ValueProvider).provide()
        // The delegate's value must be a ProvidedValue or the cast throws before wrapping.
        return WrappedValue(value as ProvidedValue)
    }

    final override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    final override fun onLongClick(item: MessageEntry, view: View) {
        val activity = delegate as TranscriptMediaPagerActivity
        // Images get save, share, scan and cancel actions, videos save, share and cancel; both
        // hide hiddenItem, and other message types show no sheet.
        if (MessageTypes.isImage(item)) {
            val sheet = MenuBottomSheet(activity, false, true, false)
            val sheetView = View.inflate(ThemedContext(activity, 2132083050), 2131558979, null)
            val binding = ImageMenuBinding.bind(sheetView)
            sheet.setCustomView(sheetView)
            (binding.hiddenItem as TextView).visibility = View.GONE
            (binding.saveItem as TextView).setOnClickListener(MenuItemClickListener(activity, item, sheet, 0.toByte()))
            (binding.shareItem as TextView).setOnClickListener(MenuItemClickListener(item, sheet, activity, 1.toByte()))
            (binding.scanItem as TextView).setOnClickListener(ViewMenuClickListener(activity, view, sheet, 27.toByte()))
            (binding.cancelItem as TextView).setOnClickListener(DismissClickListener(sheet, 16.toByte()))
            sheet.show()
            return
        }
        if (MessageTypes.isVideo(item)) {
            val sheet = MenuBottomSheet(activity, false, true, false)
            val sheetView = View.inflate(ThemedContext(activity, 2132083050), 2131558980, null)
            val binding = VideoMenuBinding.bind(sheetView)
            sheet.setCustomView(sheetView)
            (binding.hiddenItem as TextView).visibility = View.GONE
            (binding.saveItem as TextView).setOnClickListener(MenuItemClickListener(activity, item, sheet, 2.toByte()))
            (binding.shareItem as TextView).setOnClickListener(MenuItemClickListener(item, sheet, activity, 3.toByte()))
            (binding.cancelItem as TextView).setOnClickListener(DismissClickListener(sheet, 15.toByte()))
            sheet.show()
        }
    }

    final override fun visit(name: MetaName, value: Any?) {
        val reader = delegate as HeaderReader
        val text = name.asString()
        // The "k" id is looked up in HeaderKind.byId, and an id not found there becomes
        // HeaderKind.UNKNOWN.
        if ("k" == text) {
            if (value is Int) {
                val headerKind = HeaderKind.byId[value] as HeaderKind?
                reader.kind = headerKind ?: HeaderKind.UNKNOWN
                return
            }
        } else if ("mv" == text) {
            if (value is IntArray) {
                reader.metadataVersion = value
                return
            }
        } else if ("xs" == text) {
            // An empty "xs" string is ignored, leaving extraString unchanged.
            if (value is String) {
                if (value.isNotEmpty()) {
                    reader.extraString = value
                    return
                }
            }
        } else {
            // Names other than k, mv, xs and xi, including pn, are ignored; a value of the wrong
            // type under a known name is ignored as well.
            if ("xi" != text) {
                "pn" == text
                return
            }
            if (value is Int) {
                reader.extraInt = value
            }
        }
    }

    final override fun produce(): LogEvent {
        val builder = LogEventBuilder()
        // The model type follows ModelCheck.isThick at the moment of the call, not when this
        // instance was built.
        val type = if (ModelCheck.isThick()) ModelType.TYPE_THICK else ModelType.TYPE_THIN
        val options = delegate as ClientOptions
        builder.type = type
        val holder = OptionsHolder()
        holder.options = options
        builder.options = OptionsWrapper(holder)
        return LogEvent(builder, 0)
    }

    @Throws(Exception::class)
    final override fun callTask(): PendingResult {
        // Runs the task synchronously on the calling thread; an exception from call() propagates
        // instead of producing a failed result.
        return TaskResults.completed((delegate as TaskCall).call())
    }

    final override fun readNext() {
        val reader = delegate as StreamReader
        val buffer = reader.buffer
        // The read fills the reader's buffer on the calling thread before the follow-up ReadTask
        // is handed to the reader's executor.
        reader.source.read(reader, buffer)
        val task = ReadTask(3.toByte(), reader)
        reader.executor.execute(task)
    }
}
