/*
 * Holds one untyped `delegate` object and implements many unrelated callback interfaces, and each
 * method casts that object to the type it needs, so what an instance can do depends on what was
 * stored. The byte-kind constructor fills `delegate` with a prebuilt object: message-info
 * factories, an `ArrayDeque` pool, capture options, a QR error corrector, a display quirk, or an
 * empty `HashSet`. The other constructors store a given object or leave it null. The methods fall
 * into groups: protobuf-style field writers over a coded output, emoji panel drag handlers,
 * number-pad editing, QR matrix decoding with a mirrored retry, camera feature-group resolution,
 * and assembly of a provider graph from a `Context`. Calling a method whose cast does not match
 * the stored object throws at the cast.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.widget.MaterialSearchView
import one.mixin.android.widget.gallery.MimeType
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function0

/**
 * The page-scroll, position and cancel callbacks have empty bodies, so those events are ignored by
 * this holder.
 */
open class DelegatingHolder :
    HeightDragListener,
    ConnectionReportListener,
    PageScrollListener,
    InsetsCallback,
    DescriptorVisitor,
    PopupPositioner,
    LockHandle,
    StatusSource,
    SecureDialogCallback,
    CancelListener,
    KeyInputListener,
    InputCompleteListener,
    DispatchObserver,
    TypedDecoder {

    /**
     * Public and mutable, with no type of its own. After the no-argument constructor it is null.
     * Most casting methods then throw, `reset`, `isReady` and `getLabel` swallow the failure, and
     * `buildComponentGraph` turns it into an `IllegalStateException`.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Chooses what `delegate` holds from `kind`. Any value other than 2, 4, 13, 14, 23 or 28
     * stores an empty `HashSet`.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            2 -> {
                // Looks up the descriptor-based factory by reflection. If the class or its
                // `getInstance` method is absent, or the call fails, any exception falls back to
                // `EMPTY_INFO_FACTORY`, so construction still succeeds.
                val descriptorFactory: MessageInfoSource = try {
                    Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    EMPTY_INFO_FACTORY
                }
                // The generated factory comes first and the reflective or fallback one second. The
                // array is handed to the composite in that order.
                val factories = arrayOf<MessageInfoSource>(SimpleInfoFactory.GENERATED, descriptorFactory)
                val composite = MessageFactory()
                composite.factories = factories
                delegate = composite
                return
            }

            4 -> {
                val factories = arrayOf<LiteInfoFactory>(LiteInfoFactories.GENERATED, EMPTY_LITE_INFO_FACTORY)
                // The lite variant pairs the generated lite factory with `EMPTY_LITE_INFO_FACTORY`
                // as its second entry.
                delegate = CompositeSource(25.toByte(), factories)
                return
            }

            13 -> {
                // Starts as an empty deque with capacity 0. `recycleEntry` later offers cleared
                // entries into it, and the deque grows as needed.
                delegate = java.util.ArrayDeque<Any>(0)
                return
            }

            14 -> {
                // The options object becomes the delegate before it is checked, so the checks
                // below run against the stored instance.
                val options = MutableOptions.create()
                delegate = options
                val targetClassOption = TargetConfigKeys.OPTION_TARGET_CLASS
                // A preset target class is allowed only if it is `CaptureUseCase`. Any other class
                // is reported through `Failures.invalidArgument`, and construction then ends with
                // a `NullPointerException`.
                val targetClass = options.retrieveOption(targetClassOption, null) as Class<*>?
                if (targetClass != null && targetClass != CaptureUseCase::class.java) {
                    Failures.invalidArgument("Invalid target class configuration for ", this, ": ", targetClass)
                    throw NullPointerException()
                }
                options.insertOption(targetClassOption, CaptureUseCase::class.java)
                val targetNameOption = TargetConfigKeys.OPTION_TARGET_NAME
                // A target name is added only when none is set. It is the canonical class name, a
                // hyphen and a random UUID, so two instances built this way get different names.
                if (options.retrieveOption(targetNameOption, null) == null) {
                    options.insertOption(
                        targetNameOption,
                        CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
                    )
                }
                return
            }

            23 -> {
                // `decodeBitStream` casts the delegate to this corrector to repair each QR block.
                delegate = ErrorCorrector(0.toByte(), GaloisField.QR_CODE_FIELD)
                return
            }

            28 -> {
                // The cast is nullable. When the device quirk list has no `SmallDisplaySizeQuirk`,
                // the delegate ends up null.
                delegate = DeviceQuirks.quirks().get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
                return
            }

            else -> {
                delegate = HashSet<Any>()
                return
            }
        }
    }

    /**
     * The delegate must be a `CompletableDeferred`. Per kotlinx.coroutines, completing one that is
     * already complete returns false, and that result is ignored here.
     */
    fun completeWith(result: DeferredResult) {
        (delegate as CompletableDeferred<DeferredResult>).complete(result)
    }

    /**
     * Runs when a drag on the emoji panel ends. Reaching the drag max height commits it through
     * `updateMaxHeight`, and otherwise `X()` decides whether the emoji search closes. In both
     * cases the panel height is then animated toward 0 and the drag icon's scale is restored.
     */
    final override fun setStep(step: Int) {
        val sheet = delegate as EmojiPanelSheet
        val binding = sheet.bindingOrNull
        val panel: View? = binding?.panel
        // With no binding the height counts as 0, so this branch is taken only when the max height
        // is 0 or less.
        if ((panel?.height ?: 0) >= (sheet.dragMaxHeight.value as Number).toInt()) {
            sheet.updateMaxHeight()
        } else if (sheet.X()) {
            sheet.requireBinding().emojiSearch.close()
        }
        if (panel != null) {
            // Passes the current height and 0 to `HeightAnimator`, with a `PanelCollapseAction`
            // for the sheet.
            HeightAnimator.animate(panel, panel.height, 0, PanelCollapseAction(sheet, 6.toByte()), 28)
        }
        // The binding is read again because it may have gone between the first read and the
        // animation start.
        val currentBinding = sheet.bindingOrNull
        if (currentBinding != null) {
            val icon: View = currentBinding.dragIcon
            icon.scaleX = 1.0f
            icon.scaleY = 1.0f
        }
    }

    @Synchronized
    fun recycleEntry(em: PoolEntry) {
        // Both references are cleared before pooling, so a pooled entry keeps nothing alive.
        em.target = null
        em.value = null
        (delegate as java.util.ArrayDeque<PoolEntry>).offer(em)
    }

    fun writeByte(b: Int) {
        (delegate as ByteArrayOutputStream).write(b)
    }

    /**
     * Protobuf wire type 2 (length-delimited): the tag, then the byte count as an unsigned varint,
     * then the raw bytes. The value must be a `LiteralByteSequence`, or the cast throws.
     */
    fun writeBytesField(fieldNumber: Int, value: ByteSequence) {
        val output = delegate as CodedWriter
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(value.size())
        val literal = value as LiteralByteSequence
        output.write(literal.bytes, literal.offsetIntoBytes(), literal.size())
    }

    @Throws(CodedWriteException::class)
    fun writeNestedMessage(fieldNumber: Int, value: ByteChunk) {
        val output = delegate as CodedStreamWriter
        output.writeTag(fieldNumber, 2)
        output.writeBytesNoTag(value)
    }

    /**
     * Group encoding: a start-group tag (wire type 3), the body written by the schema, then an
     * end-group tag (wire type 4) with the same field number. No length prefix is written, because
     * the end tag bounds the body.
     */
    fun writeGroupField(fieldNumber: Int, `object`: Any?, schema: MessageSchema) {
        val output = delegate as CodedWriter
        val groupMessage = `object` as MessageBase
        output.writeTag(fieldNumber, 3)
        schema.writeTo(groupMessage, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    @Throws(CodedWriteException::class)
    fun writeGroupWithSchema(fieldNumber: Int, `object`: Any?, schema: LiteSchema) {
        val output = delegate as CodedStreamWriter
        val groupMessage = `object` as LiteMessageBase
        output.writeTag(fieldNumber, 3)
        schema.writeTo(groupMessage, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Swaps `dialog.router` for a fresh `InsetsEdgeCallback` built from these insets. The previous
     * callback is taken out of the behavior's controller list, and the new one is given the dialog
     * window before it is added. The insets are returned as received.
     */
    final override fun onApplyWindowInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot? {
        val dialog = delegate as SheetDialog
        val previous = dialog.router
        if (previous != null) {
            dialog.behavior.rootWindowInsetsAnimationControllers.remove(previous)
        }
        val callback = InsetsEdgeCallback(dialog.kodein, insets)
        dialog.router = callback
        callback.setWindow(dialog.window)
        dialog.behavior.addCallback(dialog.router)
        return insets
    }

    // Short form for values up to 127, otherwise a count byte (high bit set) followed by the big-endian bytes.
    fun writeVarint32(value: Int) {
        // Example for 300 (0x12C): shifting once leaves 1, so two bytes are needed. Written are
        // 0x82, then 0x01, then 0x2C. Negative values are not above 127, so they take the one-byte
        // path and only their low byte is written.
        if (value > 127) {
            var remaining = value
            // Counts how many bytes are needed by shifting right 8 bits until nothing is left. The
            // unsigned shift makes the loop end for every input.
            var requiredBytes = 1
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                requiredBytes++
            }
            // The count byte has the high bit set, which tells it apart from the short form, whose
            // values never exceed 127.
            writeByte((requiredBytes or 0x80).toByte().toInt())
            // Starts at the most significant byte. Two bytes give a shift of 8, then 0.
            var shift = (requiredBytes - 1) shl 3
            while (shift >= 0) {
                writeByte((value shr shift).toByte().toInt())
                shift -= 8
            }
            return
        }
        writeByte(value.toByte().toInt())
    }

    /**
     * The size is computed before the body is written, because the length prefix must come first.
     */
    fun writeLengthDelimited(fieldNumber: Int, `object`: Any?, schema: MessageSchema) {
        val output = delegate as CodedWriter
        val fieldMessage = `object` as MessageBase
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(fieldMessage.serializedSize(schema))
        schema.writeTo(fieldMessage, output.writer)
    }

    @Throws(CodedWriteException::class)
    fun writeMessageWithSize(fieldNumber: Int, value: Any?, schema: LiteSchema) {
        val output = delegate as CodedStreamWriter
        val message = value as LiteMessageBase
        output.writeTag(fieldNumber, 2)
        val generated = message as GeneratedLiteMessage
        // -1 means the size has not been computed yet. The computed value is cached on the message
        // itself, so later writes of the same message skip `getSerializedSize`.
        var size = generated.memoizedSerializedSize
        if (size == -1) {
            size = schema.getSerializedSize(message)
            generated.memoizedSerializedSize = size
        }
        output.writeUInt32NoTag(size)
        schema.writeTo(message, output.writer)
    }

    /**
     * Registers this holder as an observer. A null controller is reported through `NullReporter`
     * instead of throwing.
     */
    open fun attachTo(controller: ObserverHost?) {
        if (controller != null) {
            controller.registry().addObserver(this)
            return
        }
        NullReporter.report("null object detected")
    }

    override fun onPageChanged(page: Int) {
    }

    final override fun onPanelEvent(event: ConnectionOutcome) {
        // An error code of 0 counts as success.
        val isSuccess = event.errorCode == 0
        val client = delegate as RemoteClient
        if (isSuccess) {
            // On success, posts an event with no payload and the client's current scopes.
            client.postEvent(null, client.currentScopes())
            return
        }
        // On failure, the event goes to the panel stack. It is dropped when there is no panel
        // stack.
        val panelStack = client.panelStack
        panelStack?.handle(event)
    }

    /**
     * `createTransform`, `createMaybeBinding` and `createSubscriber` all forward to
     * `createBinding`, so each produces a `FunctionRef`.
     */
    final override fun createTransform(container: ConstructorNode, fiberState: Any?): Any? {
        return createBinding(container, fiberState)
    }

    override fun onScrollProgress(position: Int, positionOffset: Float) {
    }

    final override fun createBinding(keyContext: FunctionNode, instance: Any?): Any? {
        // The extra argument must be `Unit`. Any other value, including null, makes the cast
        // throw.
        instance as Unit
        return FunctionRef(delegate as ContainerImpl, keyContext)
    }

    /**
     * All the longs are packed pairs, with x in the high 32 bits and y in the low 32. Example: an
     * offset of (10, 20) inside a container whose left is 100 and top is 50 feeds 110 and 70 to
     * `alignWithin`.
     */
    final override fun computeOffset(
        container: IntBounds,
        bubbleSize: Long,
        layoutDirection: LayoutDir,
        anchorBounds: Long
    ): Long {
        // The delegate is a function that is evaluated on every call, so the offset can change
        // between placements.
        val offset = ((delegate as Function0<*>).invoke() as PackedOffset).packedValue
        // Only x respects layout direction, while y always passes true. Masking y to 32 bits stops
        // a negative y from sign-extending into the x half.
        return Placement.alignWithin(
            container.left + (offset shr 32).toInt(),
            (anchorBounds shr 32).toInt(),
            (bubbleSize shr 32).toInt(),
            layoutDirection == LayoutDir.Ltr
        ).toLong() shl 32 or (Placement.alignWithin(
            container.top + (offset and 0xffffffffL).toInt(),
            (anchorBounds and 0xffffffffL).toInt(),
            (bubbleSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    final override fun createMaybeBinding(container: SetterNode, value: Any?): Any? {
        return createBinding(container, value)
    }

    /**
     * Picks one of six reference classes from mutability and the number of receivers. Example: a
     * mutable property with only an extension receiver gives `MutablePropertyRef1`.
     */
    final override fun createPropertyBinding(container: PropertyNode, value: Any?): Any? {
        value as Unit
        val dependencyManager = delegate as ContainerImpl
        // Each of the dispatch and extension receivers adds 1, so the count is 0, 1 or 2.
        val receiverCount = (if (container.dispatchReceiver != null) 1 else 0) +
                (if (container.extensionReceiver != null) 1 else 0)
        if (container.isMutable) {
            when (receiverCount) {
                0 -> return MutablePropertyRef0(dependencyManager, container)
                1 -> return MutablePropertyRef1(dependencyManager, container)
                2 -> return MutablePropertyRef2(dependencyManager, container)
            }
        } else {
            when (receiverCount) {
                0 -> return PropertyRef0(dependencyManager, container)
                1 -> return PropertyRef1(dependencyManager, container)
                2 -> return PropertyRef2(dependencyManager, container)
            }
        }
        error("Unsupported property: $container")
    }

    /**
     * Forwards to the delegate, which must itself be a `TypedDecoder`.
     */
    final override fun deserialize(decoder: DecodeSource, deserializer: Type): Any? {
        return (delegate as TypedDecoder).deserialize(decoder, deserializer)
    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Runs on each drag step, growing or shrinking the panel by half of `scale`. Example: height
     * 400 with a scale of 7 gives 400 + 3 = 403. Because `toInt` truncates, a scale of magnitude
     * under 2 changes nothing.
     */
    final override fun setScale(scale: Float) {
        val sheet = delegate as EmojiPanelSheet
        val maxHeight = sheet.dragMaxHeight
        val panel: View = sheet.requireBinding().panel
        // A hidden panel is shown first, so the drag has something to resize.
        if (panel.visibility == View.GONE) {
            panel.visibility = View.VISIBLE
        }
        val height = panel.height + (scale / 2.0f).toInt()
        // A height of 0 or less is not applied, and neither are the state and search updates.
        if (height > 0) {
            val layoutParams = panel.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = height
            if (height >= (maxHeight.value as Number).toInt()) {
                // `isFirstMax` makes the haptic tick fire once. Nothing in this method sets it
                // back to false.
                if (!sheet.isFirstMax) {
                    ContextUtils.tickVibrate(sheet.U0())
                    sheet.isFirstMax = true
                }
                sheet.updateHeightState(true)
            } else {
                sheet.updateHeightState(false)
            }
            panel.layoutParams = layoutParams
            // The fraction of max height reached, capped at 1.
            val fraction = Math.min(height.toFloat() / (maxHeight.value as Number).toInt(), 1.0f)
            if (sheet.X()) {
                val searchView: MaterialSearchView = sheet.requireBinding().emojiSearch
                searchView.open()
                val progress = fraction.coerceIn(0.0f, 1.0f)
                val context = searchView.context
                // The search icons slide by the icon size in pixels times the progress: 0 at the
                // start, the full width at max height.
                val searchViewX = ContextUtils.dpToPx(context, searchView.iconSizeDp) * progress
                val searchBinding = searchView.binding
                val iconBtn: View = searchBinding.iconBtn
                val backBtn: View = searchBinding.backBtn
                val contentBox: View = searchBinding.contentBox
                val inputEdit: View = searchBinding.inputEdit
                val searchIcon: View = searchBinding.searchIcon
                val clearBtn: View = searchBinding.clearBtn
                iconBtn.translationX = searchViewX
                clearBtn.translationX = searchViewX
                searchIcon.translationX = searchViewX
                // The content box fades out over the first half of the progress. Example: 0.25
                // gives 0.5, and anything from 0.5 up gives 0.
                var collapseAlpha = 1.0f - 2.0f * progress
                if (collapseAlpha < 0.0f) {
                    collapseAlpha = 0.0f
                }
                // The input and back button stay hidden until the progress reaches 0.5, then fade
                // in to 1. Example: 0.75 gives 0.5.
                val expandAlpha = ((if (progress < 0.5f) 0.5f else progress) - 0.5f) * 2.0f
                inputEdit.visibility = if (expandAlpha > 0.0f) View.VISIBLE else View.GONE
                inputEdit.alpha = expandAlpha
                clearBtn.visibility = View.VISIBLE
                searchIcon.visibility = View.VISIBLE
                contentBox.visibility = if (collapseAlpha > 0.0f) View.VISIBLE else View.GONE
                contentBox.alpha = collapseAlpha
                backBtn.visibility = if (expandAlpha > 0.0f) View.VISIBLE else View.GONE
                backBtn.alpha = expandAlpha
            }
        }
    }

    /**
     * Any failure, including a delegate that is not a `StatusSource`, is swallowed, so `reset`
     * never throws here.
     */
    final override fun reset() {
        kotlin.runCatching {
            (delegate as StatusSource).reset()
        }
    }

    /**
     * The delegate must be a `ReentrantLock`. By `java.util.concurrent` rules, `unlock` must come
     * from the thread that holds it, or it throws `IllegalMonitorStateException`.
     */
    final override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    override fun createSubscriber(parent: GetterNode, fiber: Any?): Any? {
        return createBinding(parent, fiber)
    }

    /**
     * Adds `FLAG_SECURE` to the dialog window, which per Android keeps its content out of
     * screenshots and non-secure displays. Nothing happens when there is no dialog or window.
     */
    final override fun applyWindowFlags() {
        val dialog: Dialog? = (delegate as SecureBottomSheet).l1()
        if (dialog != null) {
            val window: Window? = dialog.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The delegate must be a `Context`, and null raises an `IllegalStateException` naming
     * `Context`. The order of assignments matters, because later factories read providers back
     * from component fields set just before.
     */
    fun buildComponentGraph(): TransportComponent {
        val context = delegate as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE)
        // Wraps the context as the base provider, and every other provider is derived from it.
        val contextFactory = InstanceFactory(3.toByte(), context)
        component.contextProvider = contextFactory
        val creationFactory = InstanceFactory(0.toByte(), contextFactory)
        // The registry provider combines the context provider with a factory built on top of it.
        component.registryProvider = CachedProvider.of(PairFactory(contextFactory, creationFactory, 0.toByte()))
        val appContext = component.contextProvider
        component.nameProvider = InstanceFactory(2.toByte(), appContext)
        val schemaProvider = CachedProvider.of(InstanceFactory(1.toByte(), appContext))
        val nameProvider = component.nameProvider
        val storeProvider = CachedProvider.of(PairFactory(nameProvider, schemaProvider, 1.toByte()))
        component.storeProvider = storeProvider
        val clockFactory = TaggedFactory(2.toByte())
        val contextRef = component.contextProvider
        // The scheduler factory takes the context, the store and a tagged factory. The store
        // provider is passed in several places here and below.
        val schedulerFactory = TripleFactory(contextRef, storeProvider, clockFactory, 0.toByte())
        val executor = component.executorProvider
        val registry = component.registryProvider
        val scheduleStep = SchedulerFactory(executor, registry, schedulerFactory, storeProvider, storeProvider)
        val uploaderFactory = UploaderFactory(
            contextRef, registry, storeProvider, schedulerFactory, executor, storeProvider, storeProvider
        )
        val initializerFactory = InitializerFactory(executor, storeProvider, schedulerFactory, storeProvider)
        // The runtime provider joins the schedule, upload and initializer steps, so it must be
        // assigned after all of them exist.
        component.runtimeProvider =
            CachedProvider.of(TripleFactory(scheduleStep, uploaderFactory, initializerFactory, 1.toByte()))
        return component
    }

    final override fun onCancel() {
    }

    /**
     * Handles content a keyboard commits into the conversation input. A missing content info or
     * URI does nothing.
     */
    fun handleContentInsertion(inputContentInfo: ContentPayload?, editorInfo: Bundle?) {
        val conversationFragment = delegate as ConversationFragment
        if (inputContentInfo != null) {
            val contentUri: Uri? =
                ((inputContentInfo.compat as InputContentCompat).info as InputContentInfo).contentUri
            if (contentUri != null) {
                // Only content flagged as coming from the clipboard is sorted by MIME type here.
                // Everything else goes to `ClipboardImportTask`.
                if (editorInfo != null &&
                    editorInfo.getBoolean("one.mixin.android.widget.ContentEditText.FROM_CLIPBOARD", false)
                ) {
                    // A MIME type passed in the bundle wins. Otherwise it is derived from the URI.
                    var mimeType = editorInfo.getString("one.mixin.android.widget.ContentEditText.CONTENT_MIME_TYPE")
                    if (mimeType == null) {
                        mimeType = MediaTypes.mimeTypeOf(true, contentUri)
                    }
                    // GIF and WEBP match case-insensitively and skip this block, going straight to
                    // `sendContent`. A null MIME type matches neither and is not a video, so it
                    // ends at the error toast.
                    if (!mimeType.equals(MimeType.GIF.toString(), true) &&
                        !mimeType.equals(MimeType.WEBP.toString(), true)
                    ) {
                        // Videos open the editor with a Send label instead of being sent directly.
                        if (mimeType != null && MediaTypes.isVideo(mimeType)) {
                            conversationFragment.getEditorResult.launch(
                                Pair(contentUri, conversationFragment.getString(R.string.Send)),
                                null
                            )
                            return
                        }
                        val duration = ToastDuration.Long
                        val text = LocalizedStrings.get(MultiProvider.appContext(), R.string.error_format_file)
                        // On API 30 and above the toast goes through `ToastHelper`. Older versions
                        // build the toast here so that its message view can be centered.
                        if (Build.VERSION.SDK_INT >= 30) {
                            ToastHelper.show(duration, MultiProvider.appContext(), text)
                            return
                        }
                        val toast = Toast.makeText(MultiProvider.appContext(), text, duration.value())
                        (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = 17
                        // Gravity 17 is Android's `Gravity.CENTER`, which centers the message
                        // text.
                        toast.show()
                        return
                    }
                    conversationFragment.sendContent(
                        contentUri,
                        conversationFragment.getString(R.string.Send),
                        false,
                        ContentSentCallback(conversationFragment, mimeType, 5.toByte())
                    )
                    return
                }
                // Runs on the IO dispatcher inside the view lifecycle scope, which per AndroidX is
                // cancelled when the fragment's view is destroyed.
                @Suppress("UNCHECKED_CAST")
                conversationFragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ClipboardImportTask(conversationFragment, contentUri, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Tries a normal decode first. If that fails with a format or checksum error, it retries once
     * on the transposed matrix. If the retry also fails, it rethrows the first attempt's error,
     * preferring `FormatError`, and the retry's own error is discarded.
     */
    fun decodeMatrix(image: BitGrid, hints: EnumMap<*, *>): DecodedResult? {
        val bitMatrixParser = MatrixParser(image, 2.toByte())
        var formatError: FormatError? = null
        var checksumError: ChecksumError? = null
        try {
            return decodeBitStream(bitMatrixParser, hints)
        } catch (e: FormatError) {
            formatError = e
        } catch (e: ChecksumError) {
            checksumError = e
        }
        try {
            // Retry with the mirrored matrix
            bitMatrixParser.remask()
            // Clearing the cached version and format info, then setting `mirror`, makes the two
            // reads below run afresh.
            bitMatrixParser.parsedVersion = null
            bitMatrixParser.parsedFormatInfo = null
            bitMatrixParser.mirror = true
            bitMatrixParser.readVersion()
            bitMatrixParser.readFormatInformation()
            val bits = bitMatrixParser.bitMatrix as BitGrid
            // Transposes the square matrix in place. Cells above the diagonal are swapped with
            // their mirror only when they differ, by flipping both. Example: (0,1)=1 and (1,0)=0
            // become 0 and 1.
            for (x in 0 until bits.width) {
                for (y in x + 1 until bits.height) {
                    if (bits.get(x, y) != bits.get(y, x)) {
                        bits.flip(y, x)
                        bits.flip(x, y)
                    }
                }
            }
            val decoderResult = decodeBitStream(bitMatrixParser, hints)
            // Tags the result so callers can tell it came from the mirrored read.
            decoderResult!!.metadata = ResultMarker(8.toByte())
            return decoderResult
        } catch (e: FormatError) {
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        } catch (e: ChecksumError) {
            if (formatError != null) {
                throw formatError
            }
            throw checksumError!!
        }
    }

    fun decodeBitStream(parser: MatrixParser, hints: EnumMap<*, *>): DecodedResult? {
        // `version` is used below for the codeword check, block layout and character counts, while
        // `maskVersion` drives the module layout.
        val version = parser.readVersion()
        val ecLevel = parser.readFormatInformation().errorCorrectionLevel
        val formatInfo = parser.readFormatInformation()
        val maskVersion = parser.readVersion()
        // `formatInfo.dataMask` indexes the array returned by `EnumOrdinals.values(8)`.
        val dataMask = EnumOrdinals.values(8)[formatInfo.dataMask]
        val bits = parser.bitMatrix as BitGrid
        val dimension = bits.height
        // Undo the data mask
        for (row in 0 until dimension) {
            for (column in 0 until dimension) {
                if (DataMasks.isMasked(dataMask, row, column)) {
                    bits.flip(column, row)
                }
            }
        }
        // Mark the function patterns, which carry no data
        val versionOffset = maskVersion.number shl 2
        val functionSize = versionOffset + 17
        val totalCodewords = maskVersion.totalCodewords
        val functionPattern = BitGrid(functionSize, functionSize)
        // The top-left 9×9 block, the top-right block 8 wide starting at x = 4v + 9, and the
        // bottom-left block 8 tall are marked. Example: for version 1 the offset is 13, and 13 + 8
        // = 21 reaches the edge.
        functionPattern.setRegion(0, 0, 9, 9)
        val finderOffset = versionOffset + 9
        functionPattern.setRegion(finderOffset, 0, 8, 9)
        functionPattern.setRegion(0, finderOffset, 9, 8)
        val centers = maskVersion.alignmentCenters
        val centerCount = centers.size
        // Marks a 5×5 square around each pair of alignment centers. The three pairs that would
        // overlap finder corners are skipped: (first, first), (first, last) and (last, first).
        for (x in 0 until centerCount) {
            val top = centers[x] - 2
            for (y in 0 until centerCount) {
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5)
                }
            }
        }
        // Timing patterns along row and column 6, spanning the 4v modules between the finder
        // blocks. Example: version 1 marks 9 to 12.
        functionPattern.setRegion(6, 9, 1, versionOffset)
        functionPattern.setRegion(9, 6, versionOffset, 1)
        // From version 7 on, two 6×3 version-info blocks sit at 4v + 6, which is 11 from the far
        // edge.
        if (maskVersion.number > 6) {
            val versionInfoOffset = versionOffset + 6
            functionPattern.setRegion(versionInfoOffset, 0, 3, 6)
            functionPattern.setRegion(0, versionInfoOffset, 6, 3)
        }
        // Read the codewords column pair by column pair, alternating direction
        val codewords = ByteArray(totalCodewords)
        // Reads column pairs from the right edge, skipping timing column 6 and alternating up and
        // down. Example for 21 modules: pairs 20/19 through 8/7, then 5/4, 3/2 and 1/0.
        val lastIndex = dimension - 1
        var column = lastIndex
        var readingUp = true
        var codewordOffset = 0
        var bitsRead = 0
        var currentByte = 0
        while (column > 0) {
            if (column == 6) {
                column--
            }
            for (count in 0 until dimension) {
                val row = if (readingUp) lastIndex - count else count
                // Within each row the right column of the pair is read before the left one.
                for (pair in 0 until 2) {
                    val x = column - pair
                    // Bits from unmarked modules are packed most significant bit first. Every 8
                    // bits form one codeword.
                    if (!functionPattern.get(x, row)) {
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (bits.get(x, row)) {
                            currentByte = currentByte or 1
                        }
                        if (bitsRead == 8) {
                            codewords[codewordOffset] = currentByte.toByte()
                            codewordOffset++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            column -= 2
        }
        // Filling anything other than exactly the version's codeword count is a format error.
        if (codewordOffset != totalCodewords) {
            throw FormatError.getInstance()
        }
        // Continues only when both version reads agree on the codeword total. Otherwise
        // `ArgumentErrors.fail()` runs and null is returned.
        if (totalCodewords == version.totalCodewords) {
            // The EC blocks for this error-correction level. The payload holds the block groups,
            // and `size` holds the EC codewords per block.
            val ecBlocks = version.ecBlocksByLevel[EnumOrdinals.ordinalOf(ecLevel)]
            val blockGroups = ecBlocks.payload as Array<EcBlock>
            val ecCodewordsPerBlock = ecBlocks.size
            var totalBlocks = 0
            for (group in blockGroups) {
                totalBlocks += group.count
            }
            val dataBlocks = arrayOfNulls<TaggedBlock>(totalBlocks)
            var blockCount = 0
            for (group in blockGroups) {
                var index = 0
                while (index < group.count) {
                    val dataCodewords = group.dataCodewords
                    // Each block is sized for its data plus EC codewords. The data count is stored
                    // as the block's `size`, which later loops use.
                    dataBlocks[blockCount] =
                        TaggedBlock(dataCodewords, ByteArray(ecCodewordsPerBlock + dataCodewords), 4.toByte())
                    index++
                    blockCount++
                }
            }
            // Interleaved codewords: shorter blocks first, longer blocks hold one extra data codeword
            val blockLength = (dataBlocks[0]!!.payload as ByteArray).size
            // Starts from the last block and walks back to the last one as long as block 0. One
            // step forward is the first longer block. Example: lengths 33, 33, 34, 34 end at index
            // 2.
            var longerBlocksStart = totalBlocks - 1
            while (longerBlocksStart >= 0 &&
                (dataBlocks[longerBlocksStart]!!.payload as ByteArray).size != blockLength
            ) {
                longerBlocksStart--
            }
            // Shorter blocks carry this many data codewords.
            longerBlocksStart++
            var shorterDataCodewords = blockLength - ecCodewordsPerBlock
            var rawOffset = 0
            // Data codewords are dealt round-robin across all blocks.
            for (i in 0 until shorterDataCodewords) {
                for (j in 0 until blockCount) {
                    (dataBlocks[j]!!.payload as ByteArray)[i] = codewords[rawOffset]
                    rawOffset++
                }
            }
            // The extra data codeword goes only to the longer blocks.
            for (j in longerBlocksStart until blockCount) {
                (dataBlocks[j]!!.payload as ByteArray)[shorterDataCodewords] = codewords[rawOffset]
                rawOffset++
            }
            val maxLength = (dataBlocks[0]!!.payload as ByteArray).size
            // EC codewords come next, interleaved across all blocks. Longer blocks store each one
            // a position later. Example: with 15 data and 18 EC codewords, indices 15 to 32 fill
            // short blocks and 16 to 33 fill long ones.
            while (shorterDataCodewords < maxLength) {
                for (j in 0 until blockCount) {
                    val target = if (j < longerBlocksStart) shorterDataCodewords else shorterDataCodewords + 1
                    (dataBlocks[j]!!.payload as ByteArray)[target] = codewords[rawOffset]
                    rawOffset++
                }
                shorterDataCodewords++
            }
            var totalDataBytes = 0
            for (j in 0 until totalBlocks) {
                totalDataBytes += dataBlocks[j]!!.size
            }
            val resultBytes = ByteArray(totalDataBytes)
            var errorsCorrected = 0
            var resultOffset = 0
            // Corrects each block in place, then appends only its data part to `resultBytes`. The
            // corrected counts are summed into `errorsCorrected`.
            for (j in 0 until totalBlocks) {
                val block = dataBlocks[j]!!
                val blockCodewords = block.payload as ByteArray
                val dataCount = block.size
                val length = blockCodewords.size
                val blockInts = IntArray(length)
                for (k in 0 until length) {
                    blockInts[k] = blockCodewords[k].toInt() and 0xff
                }
                val corrected: Int
                try {
                    // Passes the number of EC codewords, which is the block length minus the data
                    // count.
                    corrected = (delegate as ErrorCorrector).decode(blockInts, blockCodewords.size - dataCount)
                } catch (e: CorrectionFailure) {
                    // A correction failure becomes a `ChecksumError`: a new instance when stack
                    // traces are enabled, otherwise the shared one.
                    throw if (ReaderError.withStackTrace) ChecksumError() else ChecksumError.INSTANCE
                }
                for (k in 0 until dataCount) {
                    blockCodewords[k] = blockInts[k].toByte()
                }
                errorsCorrected += corrected
                for (k in 0 until dataCount) {
                    resultBytes[resultOffset] = blockCodewords[k]
                    resultOffset++
                }
            }
            // Reads segment after segment. An `IllegalArgumentException` from `available` or from
            // any read leaves the loop and ends at the `FormatError` below, and so does an unknown
            // 4-bit mode.
            val bitReader = BitReader(resultBytes)
            val builder = StringBuilder(50)
            val byteSegments = ArrayList<Any?>(1)
            var symbolSequence = -1
            var parityData = -1
            var fc1InEffect = false
            var fnc1First = false
            var fnc1Second = false
            var currentEci: CharacterSetEci? = null
            while (true) {
                val available = try {
                    bitReader.available()
                } catch (e: IllegalArgumentException) {
                    break
                }
                val terminator = SegmentMode.TERMINATOR
                try {
                    // Fewer than 4 bits left is read as the terminator.
                    val mode = if (available >= 4) {
                        when (bitReader.readBits(4)) {
                            0 -> terminator
                            1 -> SegmentMode.NUMERIC
                            2 -> SegmentMode.ALPHANUMERIC
                            3 -> SegmentMode.STRUCTURED_APPEND
                            4 -> SegmentMode.BYTE
                            5 -> SegmentMode.FNC1_FIRST_POSITION
                            7 -> SegmentMode.ECI
                            8 -> SegmentMode.KANJI
                            9 -> SegmentMode.FNC1_SECOND_POSITION
                            13 -> SegmentMode.HANZI
                            else -> throw IllegalArgumentException()
                        }
                    } else {
                        terminator
                    }
                    // Cases go by the mode's ordinal. Their bodies show the roles: 3 reads
                    // structured append, 5 reads ECI, 7 and 8 set FNC1 flags, 9 reads Hanzi, and
                    // the rest read a character count.
                    when (mode.ordinal) {
                        0 -> {
                        }

                        3 -> {
                            // Structured append needs 16 bits: an 8-bit sequence value, then 8
                            // bits of parity.
                            if (bitReader.available() < 16) {
                                throw FormatError.getInstance()
                            }
                            symbolSequence = bitReader.readBits(8)
                            parityData = bitReader.readBits(8)
                        }

                        5 -> {
                            val firstByte = bitReader.readBits(8)
                            val eciValue: Int
                            // ECI values use 1, 2 or 3 bytes. A leading 0 bit gives 7 bits, 10
                            // gives 6 + 8 bits, and 110 gives 5 + 16 bits. Example: 0x81 then 0x2C
                            // gives (1 << 8) | 0x2C = 300.
                            if ((firstByte and 0x80) == 0) {
                                eciValue = firstByte and 0x7f
                            } else {
                                val shift: Int
                                val lowBits: Int
                                val highBits: Int
                                if ((firstByte and 0xc0) == 128) {
                                    shift = 8
                                    lowBits = bitReader.readBits(8)
                                    highBits = firstByte and 0x3f
                                } else {
                                    if ((firstByte and 0xe0) != 192) {
                                        throw FormatError.getInstance()
                                    }
                                    shift = 16
                                    lowBits = bitReader.readBits(16)
                                    highBits = firstByte and 0x1f
                                }
                                eciValue = highBits shl shift or lowBits
                            }
                            // Values outside 0 to 899, or with no known character set, are format
                            // errors.
                            if (eciValue < 0 || eciValue >= 900) {
                                throw FormatError.getInstance()
                            }
                            currentEci = CharacterSetEci.BY_VALUE.get(eciValue) as CharacterSetEci?
                            if (currentEci == null) {
                                throw FormatError.getInstance()
                            }
                        }

                        7 -> {
                            fc1InEffect = true
                            fnc1First = true
                        }

                        8 -> {
                            fc1InEffect = true
                            fnc1Second = true
                        }

                        9 -> {
                            val subset = bitReader.readBits(4)
                            val count = bitReader.readBits(mode.characterCountBits(version))
                            // Characters are decoded only when the subset is 1.
                            if (subset == 1) {
                                SegmentDecoders.decodeHanzi(bitReader, builder, count)
                            }
                        }

                        else -> {
                            val count = bitReader.readBits(mode.characterCountBits(version))
                            when (mode.ordinal) {
                                1 -> SegmentDecoders.decodeNumeric(bitReader, builder, count)
                                2 -> SegmentDecoders.decodeAlphanumeric(bitReader, builder, count, fc1InEffect)
                                4 -> SegmentDecoders.decodeByte(bitReader, builder, count, currentEci, byteSegments, hints)
                                6 -> SegmentDecoders.decodeKanji(bitReader, builder, count)
                                else -> throw FormatError.getInstance()
                            }
                        }
                    }
                    // Every mode but the terminator continues the loop. The terminator falls
                    // through to build the result.
                    if (mode != terminator) {
                        continue
                    }
                } catch (e: IllegalArgumentException) {
                    break
                }
                // Gives 1 to 6: 1, 3 or 5 without an ECI, and 2, 4 or 6 with one. FNC1 in first
                // position wins over second. Example: an ECI with FNC1 second gives 6.
                val symbologyModifier = if (currentEci != null) {
                    if (fnc1First) 4 else if (fnc1Second) 6 else 2
                } else {
                    if (fnc1First) 3 else if (fnc1Second) 5 else 1
                }
                val text = builder.toString()
                // Byte segments are reported only if at least one was decoded.
                val segments = if (byteSegments.isEmpty()) null else byteSegments
                // Levels 1 to 4 map to L, M, Q and H. Any other value throws
                // `NullPointerException`.
                val levelName = when (ecLevel) {
                    1 -> "L"
                    2 -> "M"
                    3 -> "Q"
                    4 -> "H"
                    else -> throw NullPointerException()
                }
                val result = DecodedResult(
                    resultBytes, text, segments, levelName, symbolSequence, parityData, symbologyModifier
                )
                result.errorsCorrected = errorsCorrected
                return result
            }
            throw FormatError.getInstance()
        }
        ArgumentErrors.fail()
        return null
    }

    /**
     * Taps a haptic tick, then either clears the field for key code 11 or inserts the key string
     * at the cursor. If `T()` throws `IllegalStateException`, the key is ignored.
     */
    final override fun applyKeyInput(keyCode: Int, string: String) {
        val parent = delegate as NumberInputFragment
        val context = parent.H()
        if (context != null) {
            ContextUtils.tickVibrate(context)
        }
        try {
            parent.T()
        } catch (e: IllegalStateException) {
            return
        }
        val editText: EditText = parent.binding.editNumberView
        val origin: Editable = editText.text
        // Key code 11 on an empty field does nothing. On a non-empty field it clears all the text.
        if (keyCode == 11) {
            if (origin.length == 0) {
                return
            }
            editText.text.clear()
            return
        }
        val cursor = editText.selectionStart
        // `insert` changes the existing `Editable`, and that edited text is then set back. The
        // selection moves one position past the old cursor.
        editText.setText(origin.insert(cursor, string))
        editText.setSelection(cursor + 1)
    }

    /**
     * Wraps the same `ByteArrayOutputStream` that `writeByte` writes to, so bytes from both land
     * in one buffer in call order.
     */
    open fun newOutputStream(): EncodingStream {
        return EncodingStream(delegate as ByteArrayOutputStream)
    }

    /**
     * Searches include/exclude choices for each candidate from `idx` onward, keeping earlier
     * candidates where possible. Example: candidates A and B are tried as {A,B}, then {A}, then
     * {B}, then {}, and the first supported set is returned. With n candidates this can reach 2^n
     * checks.
     */
    fun resolveFeatureGroup(
        cameraInfo: FeatureQuery,
        useCaseAdapter: ArrayList<*>,
        idx: Int,
        resolvedPool: List<*>
    ): ResolveResult {
        if (idx >= useCaseAdapter.size) {
            // Set union with the required features, so a feature that is both required and chosen
            // counts once.
            val features = (cameraInfo.requiredFeatures as Set<*>) + resolvedPool
            CameraLogger.d(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + features + ", useCases = " +
                        (cameraInfo.useCases as List<*>)
            )
            val types = features.map { (it as GroupableFeature).featureType() }
            // More than one feature of the same type can't be resolved together
            for (type in types.distinct()) {
                // Two features of the same type in one set make it unsupported.
                val sameType = ArrayList<Any?>()
                for (feature in features) {
                    if ((feature as GroupableFeature).featureType() == type) {
                        sameType.add(feature)
                    }
                }
                if (sameType.size > 1) {
                    return Unsupported.INSTANCE
                }
            }
            val cameraInfoInternal = delegate as CameraInfoSource
            val group = FeatureGroup(features)
            // The set is rejected if any feature is unsupported by the camera info, and the first
            // such feature is logged.
            for (feature in features) {
                if (!(feature as GroupableFeature).isSupported(cameraInfoInternal, cameraInfo)) {
                    CameraLogger.d("CameraInfoInternal", "$feature is not supported.")
                    return Unsupported.INSTANCE
                }
            }
            // A failed group check, shown either as an `IllegalArgumentException` or a camera
            // access failure, counts as unsupported. It is logged only when debug level (3) is
            // loggable.
            try {
                FeatureGroupChecks.verify(cameraInfoInternal, cameraInfo, group)
            } catch (e: IllegalArgumentException) {
                if (CameraLogger.isLoggable(3, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return Unsupported.INSTANCE
            } catch (e: CameraAccessFailure) {
                if (CameraLogger.isLoggable(3, "CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return Unsupported.INSTANCE
            }
            return Resolved(FeatureGroup(features))
        }
        // Including the candidate is tried first, and its result is kept only if it resolved.
        val nextIdx = idx + 1
        // First try with the feature at idx added, then without it
        val curResolvedFeatureGroup =
            resolveFeatureGroup(cameraInfo, useCaseAdapter, nextIdx, resolvedPool + useCaseAdapter[idx])
        if (curResolvedFeatureGroup is Resolved) {
            return curResolvedFeatureGroup
        }
        return resolveFeatureGroup(cameraInfo, useCaseAdapter, nextIdx, resolvedPool)
    }

    final override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    /**
     * Null `pendingItems` fails through `requireNotNull` before any work starts. Otherwise
     * `InputCompleteTask` runs in the sheet's view lifecycle scope with the entered value.
     */
    final override fun onInputComplete(value: String) {
        val sheet = delegate as SecureBottomSheet
        val items = requireNotNull(sheet.pendingItems)
        @Suppress("UNCHECKED_CAST")
        sheet.viewLifecycleOwner.lifecycleScope.launch(
            block = InputCompleteTask(sheet, items, value, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Any failure reports ready, defaulting to true.
     */
    final override fun isReady(): Boolean {
        return kotlin.runCatching {
            (delegate as StatusSource).isReady()
        }.getOrDefault(true)
    }

    /**
     * Taps a click vibration, then edits the text. Key code 11 deletes the selection or the
     * character before the cursor, and other keys insert their string. If `T()` throws
     * `IllegalStateException`, the key is ignored, and index errors are only logged.
     */
    final override fun applyEditKey(keyCode: Int, string: String) {
        val parent = delegate as NumberInputFragment
        val context = parent.H()
        if (context != null) {
            ContextUtils.clickVibrate(context)
        }
        try {
            parent.T()
        } catch (e: IllegalStateException) {
            return
        }
        val editText: EditText = parent.binding.editNumberView
        val origin: Editable = editText.text
        var cursor = editText.selectionStart
        val end = editText.selectionEnd
        try {
            if (keyCode == 11) {
                if (origin.length != 0) {
                    // A non-empty selection is deleted as a whole, and the cursor moves to where
                    // it began.
                    if (cursor != end) {
                        editText.text.delete(cursor, end)
                        editText.setSelection(cursor)
                        return
                    }
                    // Example: "123" with the cursor at 2 deletes index 1, giving "13" with the
                    // cursor at 1. At the cursor-0 position the range is empty and nothing is
                    // removed.
                    if (cursor == 0) {
                        editText.text.delete(0, end)
                    } else {
                        editText.text.delete(cursor - 1, end)
                    }
                    if (cursor > 0) {
                        cursor--
                        editText.setSelection(cursor)
                    }
                }
                return
            }
            // Inserts at the cursor and moves the selection one position forward.
            editText.setText(origin.insert(cursor, string))
            cursor++
            editText.setSelection(cursor)
        } catch (e: IndexOutOfBoundsException) {
            LogTree.DEFAULT.w(e)
        }
    }

    /**
     * Any failure yields the label "unknown".
     */
    final override fun getLabel(): String {
        return kotlin.runCatching {
            (delegate as StatusSource).getLabel()
        }.getOrDefault("unknown")
    }

    fun acquireLatch(): ValueSource<Boolean> {
        val registry = StateRegistry.getInstance()
        // In state 1 the method returns a fixed true source with no listener.
        if (registry.state() == 1) {
            return ConstantSource(true)
        }
        // Otherwise it returns a source that starts false. `StateUpdateListener` is handed both
        // the source and this holder.
        val state = StateFactory.mutableOf(false)
        registry.addListener(StateUpdateListener(state, this))
        return state
    }

    /**
     * Stores the client that `onPanelEvent` casts the delegate to.
     */
    constructor(client: RemoteClient) {
        Objects.requireNonNull(client)
        delegate = client
    }

    /**
     * Accepts any object, including null. Each method casts it later.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Leaves `delegate` null, and `SHARED` is built this way.
     */
    constructor()

    companion object {
        // `@Volatile` makes a write from one thread visible to reads on others.
        @Volatile
        @JvmField
        var instance: DelegatingHolder? = null

        @JvmField
        val EMPTY_INFO_FACTORY = SimpleInfoFactory(1.toByte())

        // Its delegate is null until someone assigns the public field.
        @JvmField
        val SHARED = DelegatingHolder()

        @JvmField
        val EMPTY_LITE_INFO_FACTORY = MultiProvider(23.toByte())

        // Returns the use case the feature needs when none of the given use cases provides it.
        @JvmStatic
        fun findMissingUseCase(feature: GroupableFeature, useCases: List<CameraUseCase>): MissingUseCase? {
            val hasImageCapture = useCases.any { it is ImageCaptureCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewCase || UseCaseChecks.isVideoCapture(it) }
            val hasPreviewVideoOrAnalysis = useCases.any {
                it is PreviewCase || it is AnalysisCase || UseCaseChecks.isVideoCapture(it)
            }
            val hasVideo = useCases.any { UseCaseChecks.isVideoCapture(it) }
            // Branches on the feature type's ordinal. 0 needs preview or video, 1 needs preview,
            // video or analysis, 2 depends on the stabilization mode, 3 needs image capture, and 4
            // needs video.
            val required: String? = when (feature.featureType().ordinal) {
                0 -> if (hasPreviewOrVideo) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}"
                1 -> if (hasPreviewVideoOrAnalysis) null else
                    "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"

                // Only stabilization modes 2 and 3 need a use case. Mode 2 needs video, and mode 3
                // needs preview, video or analysis.
                2 -> when ((feature as StabilizationFeature).mode.ordinal) {
                    2 -> if (hasVideo) null else UseCaseKind.VIDEO_CAPTURE.toString()
                    3 -> if (hasPreviewVideoOrAnalysis) null else
                        "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"

                    else -> null
                }

                3 -> if (hasImageCapture) null else UseCaseKind.IMAGE_CAPTURE.toString()
                4 -> if (hasVideo) null else UseCaseKind.VIDEO_CAPTURE.toString()
                else -> {
                    Unreachable.noBranch()
                    return null
                }
            }
            // A non-null requirement returns the text of the needed kinds together with the
            // feature. Null means a present use case already covers the feature.
            if (required != null) {
                return MissingUseCase(required, feature)
            }
            return null
        }
    }
}
