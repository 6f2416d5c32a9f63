/*
 * Combines many unrelated roles in one object: two untyped slots, primary and secondary, plus a
 * kind byte fixed by whichever constructor built it. Each method casts the slots to the types its
 * role needs, so a method called on a holder built for another role fails with ClassCastException.
 * Several roles keep state in the slots between calls: the bitmap loaders cache their last request
 * in secondary, writeUntil advances an iterator cursor that its constructor set up, tryAcquire and
 * unblock3 share a counter and a flag, and enqueueRequest and notifyFailure share a set of pending
 * sessions. onFailure, onSuccess and toString pick their behavior by kind, and the fragment
 * dispatch methods each forward an event upward before walking their own holder list.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.EditText
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.ui.common.biometric.BiometricSheet
import one.mixin.android.ui.qr.ImageProxyConversions
import one.mixin.android.widget.PinView

/**
 * Shared holder; what [primary] and [secondary] hold depends on [kind].
 */
class MultiRoleHolder2(
    var primary: Any?,
    var secondary: Any?,
    val kind: Byte,
) : FrameAnalyzer, ImageTarget, TypeCarrier, BitmapProvider, FutureListener, PinInputListener, ResultContinuation {

    /**
     * Applies the commands in list order to the EditBuffer in secondary. It then builds a new
     * TextFieldSnapshot from the buffer's text, selection and composition, stores it in primary
     * and returns it. primary must already hold the previous snapshot, because its selection
     * direction is read. If any command throws, the commands before it stay applied and the
     * failure is rethrown with the buffer state and the whole batch described.
     */
    fun applyEditCommands(list: List<*>): TextFieldSnapshot {
        // Declared outside the try so the catch knows which command was cast last. It stays null
        // for an empty list or when the first element fails its cast.
        var current: EditCommand? = null
        try {
            val size = list.size
            current = null
            for (i in 0 until size) {
                // An element that is not an EditCommand throws ClassCastException here, and the
                // catch reports it like any other batch failure.
                current = list[i] as EditCommand
                current.applyTo(secondary as EditBuffer)
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            // These values are read after the failure, so they reflect whatever commands had
            // already been applied.
            val length = ((secondary as EditBuffer).gapBuffer as BufferWriter).length()
            val composition = (secondary as EditBuffer).composition()
            val buffer = secondary as EditBuffer
            val selection = TextSpan.describe(TextSpans.pack(buffer.selectionStart, buffer.selectionEnd))
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + selection + "):"
            )
            builder.append('\n')
            // Each command is rendered through CommandDescriber, which also receives the failing
            // command and this holder. The results are joined one per line under the header.
            list.joinTo(builder, "\n", transform = CommandDescriber(current, this))
            throw RuntimeException(
                builder.toString(),
                ex
            )
        }
        val buffer = secondary as EditBuffer
        val text = AnnotatedText(buffer.gapBuffer.toString())
        // The selection is packed from start and end as the buffer holds them. The branch below
        // decides whether the snapshot keeps that order.
        val packed = TextSpans.pack(buffer.selectionStart, buffer.selectionEnd)
        val selection = TextSpan(packed)
        var kept: TextSpan? = null
        // A reversed previous selection is kept reversed.
        if (!TextSpan.isReversed((primary as TextFieldSnapshot).selection)) {
            kept = selection
        }
        // Example: the buffer selection is start 2, end 5. If the previous snapshot was not
        // reversed, the packed value is kept as is. If it was reversed, the result is pack(max,
        // min), which is pack(5, 2).
        val newSelection = if (kept != null) kept.packedValue else TextSpans.pack(TextSpan.max(packed), TextSpan.min(packed))
        val snapshot = TextFieldSnapshot(text, newSelection, buffer.composition())
        // The new snapshot replaces primary, so the next batch compares against this one's
        // direction.
        primary = snapshot
        return snapshot
    }

    /**
     * Checks a deserialized constant against the expected type using the ModuleInfo in primary.
     * Class literals are accepted only for a class classifier named KnownNames.kClass. Arrays are
     * checked element by element. Every other kind compares the constant's type in the module with
     * the expected type by equality.
     */
    fun conformsToExpectedType(constant: ConstantValue, expectedType: KotlinTypeRef, value: ArgumentValue): Boolean {
        val module = primary as ModuleInfo
        when (value.kind) {
            ValueKind.CLASS -> {
                val classifier = expectedType.typeConstructor().declarationDescriptor()
                // Any classifier that is not a ClassDescriptorRef is accepted without further
                // checks.
                val descriptor = classifier as? ClassDescriptorRef ?: return true
                return BuiltInChecks.hasFqName(descriptor, KnownNames.kClass)
            }
            ValueKind.ARRAY -> {
                if (constant is ArrayConstant) {
                    val elements = constant.values as List<*>
                    if (elements.size == value.arrayElements.size) {
                        val elementType = module.builtIns().arrayElementType(expectedType)
                        // Recurses with the builtIns element type, so nested arrays descend one
                        // level per call. Two empty arrays pass, because all() over no indices is
                        // true.
                        return elements.indices.all { index ->
                            val element = elements[index] as ConstantValue
                            val elementValue = value.arrayElements[index] as ArgumentValue
                            conformsToExpectedType(element, elementType, elementValue)
                        }
                    }
                }
                // Reached when the constant is not an ArrayConstant or the element counts differ.
                // fail is called with the constant before false is returned.
                StateChecks.fail(
                    constant,
                    "Deserialized ArrayValue should have the same number of elements as the original array value: "
                )
                return false
            }
            else -> return constant.typeIn(module) == expectedType
        }
    }

    /**
     * NumberKeyListener instances are returned as they are. Every other listener, null included,
     * goes through EmojiInputHelper.wrapListener.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return if (listener is NumberKeyListener) {
            listener
        } else {
            EmojiInputHelper.wrapListener(listener)
        }
    }

    // Writes the anchor as [target id, target side, margin, gone margin] under this side's key.
    fun linkTo(anchor: VerticalAnchorRef, margin: Float) {
        // Index -2 maps to start, -1 to end and 1 to right. Any other index, 0 included, logs an
        // error and falls back to start.
        val str = when (anchor.index.toInt()) {
            -2 -> "start"
            -1 -> "end"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        val array: ParsedContainer = ParsedArray(CharArray(0))
        // The anchor id is written in its string form. The side name is chosen from the index
        // above, while the key comes from secondary.
        array.add(ParsedString.of(anchor.id.toString()))
        array.add(ParsedString.of(str))
        array.add(ParsedNumber(margin))
        // The gone margin is written as 0 in every case. linkToWithDefaults can also force the
        // margin itself to 0.
        array.add(ParsedNumber(0.0f))
        (primary as ParsedObject).put(secondary as String, array)
    }

    /**
     * Reads the boolean at styleable index 14 of the attribute set, resolved with i as the default
     * style attribute. A missing value counts as true, and the result is passed to
     * setCallbackEnabled.
     */
    fun applyStyledBooleanAttribute(set: AttributeSet?, i: Int) {
        val editText = primary as EditText
        val typedArray = editText.context.obtainStyledAttributes(
            set,
            StyleableArrays.appCompatTextView,
            i,
            0
        )
        val enabled = try {
            if (typedArray.hasValue(14)) {
                typedArray.getBoolean(
                    14,
                    true
                )
            } else {
                true
            }
        } finally {
            // The recycle runs in finally, so the TypedArray is released even if reading throws.
            // It must not be touched after this point.
            typedArray.recycle()
        }
        setCallbackEnabled(enabled)
    }

    /**
     * Does nothing when the watcher already has the requested state. Otherwise any registry
     * entries that wrap the watcher's initCallback are removed, and this happens on enable as well
     * as disable. Then the flag is set. Enabling also reprocesses the EditText's text with the
     * registry's current load state.
     */
    fun setCallbackEnabled(enabled: Boolean) {
        val watcher = (secondary as EmojiInputHelper).helper as EmojiTextWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val registry = EmojiRegistry.getInstance()
                val initCallback = watcher.initCallback
                val callbacks = registry.initCallbacks
                NullChecks.checkNotNull(initCallback, "initCallback cannot be null")
                val lock = registry.initLock
                lock.writeLock().lock()
                try {
                    // Matches are collected first and removed after the scan, so the set is not
                    // changed while it is being iterated. Entries match by identity (===), not
                    // equals.
                    val toRemove = ArrayList<CallbackEntry>()
                    val iterator = SmallArraySetIterator(callbacks)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as CallbackEntry
                        if (entry.callback === initCallback) {
                            toRemove.add(entry)
                        }
                    }
                    for (entry in toRemove) {
                        callbacks.remove(entry)
                    }
                } finally {
                    // Unlocking in finally keeps the write lock from staying held if the scan or a
                    // removal throws.
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiTextWatcher.processTextOnEnable(watcher.editText, EmojiRegistry.getInstance().loadState())
            }
        }
    }

    /**
     * Drops frames once the fragment has handled a result and drops frames with no planes. The
     * AtomicBoolean in primary admits one frame at a time: only the caller that flips it from
     * false to true decodes. If decodeImageFrame throws, a fallback converts the frame to bytes,
     * decodes a Bitmap and runs QrDecoder on it.
     */
    override fun analyzeImage(frame: ImageFrame) {
        val isDecodedImage = primary as AtomicBoolean
        val fragment = secondary as ScanFragment
        if (!fragment.resultHandled) {
            val planes = frame.proxy.planes()
            // Frames that lose the compareAndSet, that have no planes or that arrive after a
            // result fall through to the close at the end.
            if (planes.size != 0 && isDecodedImage.compareAndSet(false, true)) {
                try {
                    decodeImageFrame(frame)
                    // Returns without closing the frame here, because the frame was handed to
                    // decodeImageFrame and its completion listener.
                    return
                } catch (e1: Exception) {
                    var bitmap: Bitmap?
                    try {
                        val bytes = ImageProxyConversions.toByteArray(frame)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e2: Exception) {
                        CrashLog.report("camerax-getBitmapFromImage failure", e2)
                        bitmap = null
                    }
                    if (bitmap == null) {
                        // Resets the flag so the next frame may try again when no bitmap could be
                        // produced.
                        isDecodedImage.set(false)
                    } else {
                        val text = QrDecoder.decode(bitmap)
                        if (text != null) {
                            // The flag is set before launching, so later frames are stopped at the
                            // top check. The result is handled on the main dispatcher in the
                            // fragment's lifecycle scope.
                            fragment.resultHandled = true
                            LifecycleScopes.of(fragment.z())
                                .launch(Dispatchers.Main, block = ScanResultTask(fragment, text, null))
                        }
                        frame.close()
                        isDecodedImage.set(false)
                    }
                    // The failure from decodeImageFrame is reported on both fallback outcomes,
                    // after the fallback has run.
                    CrashLog.report("camerax-decodeWithFirebaseVision failure", e1)
                    return
                }
            }
        }
        frame.close()
    }

    /**
     * Opens the file at the path in primary on the first call only, creating parent directories.
     * It keeps the channel in secondary and takes a lock through FileChannel.lock, which waits
     * until the lock is free. FileOutputStream truncates the file. The path constructor appends
     * ".lck", so "cache/db" becomes "cache/db.lck". Once secondary holds a channel, later calls do
     * nothing.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = primary as String
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val parent = file.parentFile
                if (parent != null) {
                    parent.mkdirs()
                }
                val fileChannel = FileOutputStream(file).channel
                secondary = fileChannel
                if (fileChannel != null) {
                    fileChannel.lock()
                }
            } catch (throwable: Throwable) {
                // On any failure, including one from lock(), the channel is closed and cleared so
                // a later call starts over. The error is then raised with the path.
                val ch = secondary as FileChannel?
                if (ch != null) {
                    ch.close()
                }
                secondary = null
                ErrorHelpers.raise("Unable to lock file: '" + path + "'.", throwable)
            }
        }
    }

    /**
     * Under this object's monitor, increments the counter in primary and returns true while the
     * flag in secondary is false. While the flag is set it returns false and changes nothing.
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            if (!(secondary as AtomicBoolean).get()) {
                (primary as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Clears the session in secondary, copies the pending set and empties it before calling any
     * session. Each session is called with code 1 when fromDrm is true and 3 otherwise.
     */
    fun notifyFailure(e: Exception, fromDrm: Boolean) {
        secondary = null
        val hashSet = primary as HashSet<*>
        // Working on a copy lets a handler enqueue again during the loop without changing the set
        // being iterated. Such a session starts a fresh request.
        val snapshot = FrozenList.copyOf(hashSet)
        hashSet.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as MediaDrmSession
            session.handleFailure(if (fromDrm) 1 else 3, e)
        }
    }

    /**
     * The new list is stored in primary first, then every listener in the hub receives the same
     * list instance.
     */
    fun updateAndNotify(e: ArrayList<*>) {
        primary = e
        val iterator = (secondary as ListenerHub).listeners.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as ListChangeListener).onListChanged(e)
        }
    }

    /**
     * Opens the camera through the CameraManager from primary. On API 28 and later it uses the
     * executor held by the CameraThreads in secondary; earlier versions use its handler. The call
     * sits inside a trace section named from the camera id plus "#openCamera".
     */
    fun openCamera(
        s: String,
        callback: CameraDevice.StateCallback
    ): Unit {
        val threads = secondary as CameraThreads
        val cameraManager = (primary as ManagerProvider).get() as CameraManager
        val sc = CameraIdText.of(s) + "#openCamera"
        try {
            Trace.beginSection(sc)
            if (Build.VERSION.SDK_INT >= 28) {
                CameraManagerCompat28.openCamera(cameraManager, s, threads.executor.value as Executor, callback)
            } else {
                cameraManager.openCamera(
                    s,
                    callback,
                    threads.handler()
                )
            }
        } finally {
            // The trace section is ended in finally, so it closes on the same thread even when
            // openCamera throws.
            Trace.endSection()
        }
        return Unit
    }

    /**
     * Adds the session to the pending set; a HashSet ignores a repeat add. Only the first session,
     * when none is active in secondary, starts a provisioning request. It is recorded in
     * secondary, the request is stored on the session, and message 1 is sent with a task holding
     * the next LoadIds id and the current elapsed time.
     */
    fun enqueueRequest(session: MediaDrmSession) {
        (primary as HashSet<Any?>).add(session)
        if (secondary as MediaDrmSession? != null) {
            // A session is already being provisioned, so this one only waits in the set until
            // notifyFailure or other code handles it.
            return
        }
        secondary = session
        val request = session.drm.provisionRequest()
        session.pendingProvisionRequest = request
        val handler = session.requestHandler
        handler.obtainMessage(
            1,
            DrmRequestTask(LoadIds.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)
        ).sendToTarget()
    }

    /**
     * Decrements the counter that tryAcquire increments, under the same monitor. The decrement
     * happens before the check, so after an unbalanced call the counter stays negative when the
     * exception is thrown.
     */
    fun unblock3() {
        synchronized(this) {
            val k = primary as AtomicInteger
            k.decrementAndGet()
            if (k.get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Returns primary as a Type. It throws ClassCastException for holders whose primary is
     * anything else.
     */
    override fun getType(): Type {
        return primary as Type
    }

    /**
     * Builds a kind 15 holder around the ParsedObject. It stores the side name for the index in
     * secondary, which linkTo later uses as the key. Here index 0 maps to left, and unknown
     * indexes log an error and use start.
     */
    constructor(json: ParsedObject, index: Int) : this(json, null, 15) {
        val str = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        this.secondary = str
    }

    /**
     * Both slots start null, and the flag argument is not stored.
     */
    constructor(kind: Byte, flag: Boolean) : this(null, null, kind)

    /**
     * The arguments arrive in reverse: the first one goes to secondary and the second to primary.
     * The swapped flag is not stored.
     */
    constructor(second: Any?, first: Any?, swapped: Boolean, kind: Byte) : this(first, second, kind)

    /**
     * Kind 28. Holders go in a CopyOnWriteArrayList, so each dispatch loop iterates a snapshot
     * even if holders are added or removed meanwhile.
     */
    constructor(manager: androidx.fragment.app.b0) : this(manager, CopyOnWriteArrayList<Any?>(), 28)

    /**
     * Kind 26. The stored path is the given path with ".lck" appended, and lockFile opens it.
     */
    constructor(path: String) : this(path + ".lck", null, 26)

    constructor(context: Context) : this(context, null, 21)

    /**
     * Kind 19 gets an empty HashSet in primary, the shape enqueueRequest and notifyFailure cast
     * to. Any other kind gets the empty list and map values.
     */
    constructor(kind: Byte) : this(null, null, kind) {
        when (kind.toInt()) {
            19 -> primary = HashSet<Any?>()
            else -> {
                primary = EmptyListValue.INSTANCE
                secondary = EmptyMapValue.INSTANCE
            }
        }
    }

    /**
     * Kind 1, with the store in primary and DEFAULT_OPTION in secondary.
     */
    constructor(store: CrashFileStore) : this(store, DEFAULT_OPTION, 1)

    /**
     * Kind 4. The module and missing classes feed createAnnotation, createConstantValue and
     * conformsToExpectedType.
     */
    constructor(module: ModuleInfo, missingClasses: MissingClasses) : this(module, missingClasses, 4)

    /**
     * Kind 13, with a counter starting at 0 and a flag starting false, as tryAcquire and unblock3
     * need.
     */
    constructor(owner: BlockingOwner) : this(AtomicInteger(0), AtomicBoolean(false), 13)

    /**
     * Kind 5. The helper is built for the same EditText that primary holds.
     */
    constructor(editText: EditText) : this(editText, EmojiInputHelper(editText, false), 5)

    constructor(
        app: AppHandle,
        installations: InstallationIds,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadata: ConfigMetadata,
        service: ScheduledExecutorService
    ) : this(LinkedHashSet<Any?>(), null, 14) {
        // The LinkedHashSet created for primary is passed to RealtimeClient, so the client and
        // this holder share one set instance.
        secondary = RealtimeClient(
            app,
            installations,
            fetchHandler,
            cacheClient,
            context,
            namespace,
            primary as LinkedHashSet<Any?>,
            metadata,
            service
        )
    }

    constructor(kind: Byte, value: Any?) : this(value, null, kind)

    /**
     * Kind 2, with the registry in primary and the first map in secondary.
     */
    constructor(registry: Registry, first: HashMap<*, *>, second: HashMap<*, *>) : this(registry, first, 2)

    /**
     * Kind 11, with the manager provider and camera threads that openCamera casts to.
     */
    constructor(provider: ManagerProvider, threads: CameraThreads) : this(provider, threads, 11)

    /**
     * Kind 29. primary holds the iterator over the extension entries and secondary holds the next
     * entry to write, or null when there are none. writeUntil advances this cursor.
     */
    constructor(message: ExtendableMessage) : this(null, null, 29) {
        val extensions = message.extensions
        val iterator = (extensions.fields.entries as SortedEntrySet).iterator()
        primary = iterator
        if (iterator.hasNext()) {
            secondary = iterator.next() as Map.Entry<*, *>
        }
    }

    constructor(source: SourceHandle) : this(null, source, 20)

    /**
     * Kind 25. primary holds an empty collection until updateAndNotify replaces it.
     */
    constructor(hub: ListenerHub) : this(EmptyCollectionValue.INSTANCE, hub, 25)

    /**
     * Kind 8. The flag starts false, so the first frame analyzeImage sees may be decoded.
     */
    constructor(fragment: ScanFragment) : this(AtomicBoolean(false), fragment, 8)

    /**
     * Turns the frame into an InputFrame, runs the fragment's scanner on it and blocks until the
     * latch is counted down. A null image only closes the frame. Any other format than 256 or 35
     * fails the argument check. InterruptedException from the wait propagates to analyzeImage's
     * catch.
     */
    @Throws(InterruptedException::class)
    fun decodeImageFrame(frame: ImageFrame) {
        val fragment = secondary as ScanFragment
        val image = frame.proxy.image()
        if (image == null) {
            frame.close()
            return
        }
        val rotation = frame.info.rotationDegrees()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        InputFrame.checkRotation(rotation)
        ArgumentChecks.require(
            "Only JPEG and YUV_420_888 are supported now",
            image.format == 256 || image.format == 35
        )
        val planes = image.planes
        val limit: Int
        val input: InputFrame
        if (image.format == 256) {
            // For the JPEG branch, limit is the byte limit of plane 0 and is used only for
            // logging.
            limit = image.planes[0].buffer.limit()
            ArgumentChecks.require("Only JPEG is supported now", image.format == 256)
            val jpegPlanes = image.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                Complaints.unexpected("Unexpected image format, JPEG should have exactly 1 image plane")
                return
            }
            val buffer = jpegPlanes[0].buffer
            (buffer as Buffer).rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val width = bitmap.width
            val height = bitmap.height
            // With rotation 0 the bitmap is copied as it is. With 90 the rotated copy swaps its
            // sides, so 640x480 becomes 480x640, with filtering on.
            val rotated = if (rotation == 0) {
                Bitmap.createBitmap(bitmap, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            input = InputFrame(rotated)
        } else {
            // Each YUV plane buffer is rewound so the scanner reads it from the start. Null plane
            // buffers are skipped.
            for (plane in planes) {
                if (plane.buffer != null) {
                    (plane.buffer as Buffer).rewind()
                }
            }
            val width = image.width
            val height = image.height
            input = InputFrame(image, width, height, rotation)
            // Estimates the 4:2:0 frame size as one and a half times the first plane's limit. For
            // example, 307200 bytes becomes 460800.
            limit = image.planes[0].buffer.limit() * 3 / 2
        }
        InputFrame.logInput(image.format, 5, elapsedRealtime, image.height, image.width, limit, rotation)
        // The latch is counted once. ScanCompletionListener receives it along with this holder and
        // the frame.
        val latch = CountDownLatch(1)
        val task = fragment.scanner.process(input)
        val failureHandler = ScanFailureHandler(fragment, 1)
        val failureListener = FailureListenerAdapter(13, failureHandler)
        task.d(MainExecutors.MAIN, failureListener)
        task.b(ScanCompletionListener(fragment, this, frame, latch))
        // Blocks the analyzer thread until the scan has finished.
        latch.await()
    }

    /**
     * Builds a constant from an annotation argument value by its kind. Integer kinds narrow the
     * stored long, and the unsigned flag picks UnsignedConstant with the same narrowed value.
     * Strings, class ids and enum names are looked up in nameResolver. Unknown kinds throw
     * IllegalStateException naming the kind and the expected type.
     */
    fun createConstantValue(expectedType: KotlinTypeRef, value: ArgumentValue, nameResolver: NameTable): ConstantValue {
        val isUnsigned = ProtoFlags.IS_UNSIGNED.get(value.flags)
        return when (value.kind) {
            ValueKind.BYTE -> {
                // Narrowing keeps the low bits: an intValue of 300 read as BYTE gives 44, and an
                // unsigned byte 255 is stored as the byte -1.
                val b = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedConstant(b) else ByteConstant(b)
            }
            ValueKind.CHAR -> CharConstant(value.intValue.toInt().toChar())
            ValueKind.SHORT -> {
                val s = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedConstant(s) else ShortConstant(s)
            }
            ValueKind.INT -> {
                val i = value.intValue.toInt()
                if (isUnsigned) UnsignedConstant(i) else IntConstant(i)
            }
            ValueKind.LONG -> {
                val l = value.intValue
                if (isUnsigned) UnsignedConstant(l) else LongConstant(l)
            }
            ValueKind.FLOAT -> BoxedConstant(value.floatValue)
            ValueKind.DOUBLE -> BoxedConstant(value.doubleValue)
            // Booleans are stored in intValue, and any nonzero value gives true.
            ValueKind.BOOLEAN -> BoxedConstant(value.intValue != 0L)
            ValueKind.STRING -> StringConstant(nameResolver.getString(value.stringValue))
            ValueKind.CLASS -> ClassLiteralConstant(
                NameResolvers.classId(nameResolver, value.classId),
                value.arrayDimensionCount
            )
            ValueKind.ENUM -> EnumConstant(
                NameResolvers.classId(nameResolver, value.classId),
                NameRef.identifier(nameResolver.getString(value.enumValueId))
            )
            ValueKind.ANNOTATION -> AnnotationConstant(createAnnotation(value.annotation, nameResolver))
            // Elements are built against the builtIns Any type, not the element type.
            // conformsToExpectedType checks each one against the real element type afterwards.
            ValueKind.ARRAY -> TypedArrayConstant(
                (value.arrayElements as List<*>).map { element ->
                    createConstantValue(
                        (primary as ModuleInfo).builtIns().anyType(),
                        element as ArgumentValue,
                        nameResolver
                    )
                },
                expectedType
            )
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.kind + " (expected " + expectedType + ")"
            )
        }
    }

    /**
     * Resolves the annotation class through ClassLookup with the module and missing classes.
     * Arguments stay empty unless the proto has some, the descriptor is not an error, the kind
     * check passes and the class has exactly one constructor. Each argument is matched by name to
     * a constructor parameter. Unmatched names are dropped, and values that fail
     * conformsToExpectedType become ErrorConstant entries.
     */
    fun createAnnotation(proto: AnnotationProto, nameResolver: NameTable): ResolvedAnnotation {
        val classId = NameResolvers.classId(nameResolver, proto.id)
        val descriptor = ClassLookup.findNonGenericClass(primary as ModuleInfo, classId, secondary as MissingClasses)
        var arguments: Map<*, *> = EmptyMapValue.INSTANCE
        // Kind 5 is an annotation class.
        if (proto.arguments.size != 0 && !ErrorChecks.isError(descriptor) && DescriptorChecks.isKindOf(descriptor, 5)) {
            // singleOrNull yields null for zero constructors or for several, and in either case no
            // arguments are kept.
            val constructor = descriptor.constructors().singleOrNull() as ConstructorRef?
            if (constructor != null) {
                val parametersByName = (constructor.valueParameters() as Iterable<*>)
                    .associateBy { (it as ValueParameter).name }
                val pairs = (proto.arguments as List<*>).mapNotNull { entry ->
                    val argument = entry as ArgumentProto
                    val parameter =
                        parametersByName[NameRef.identifier(nameResolver.getString(argument.nameId))] as ValueParameter?
                    if (parameter != null) {
                        val name = NameRef.identifier(nameResolver.getString(argument.nameId))
                        val type = parameter.type
                        val value = argument.value
                        val constant = createConstantValue(type, value, nameResolver)
                        val resolved: Any = if (conformsToExpectedType(constant, type, value)) {
                            constant
                        } else {
                            ErrorConstant(
                                "Unexpected argument value: actual type " + value.kind + " != expected type " + type
                            )
                        }
                        Pair(name, resolved)
                    } else {
                        null
                    }
                }
                // If two arguments share a name, toMap keeps the later one.
                arguments = pairs.toMap()
            }
        }
        return ResolvedAnnotation(descriptor.defaultType(), arguments, SourceElements.NO_SOURCE)
    }

    /**
     * Appends the suffix to the name's string form, so "count" with "_1" gives "count_1". The key
     * is scoped to this holder.
     */
    fun keyFor(name: NameRef, suffix: String): ScopedKey {
        val fullName = name.asString() + suffix
        return ScopedKey(this, KeyName(fullName))
    }

    // Writes the pending extensions whose field number is below [end].
    fun writeUntil(end: Int, output: BufferWriter) {
        // Works on the cursor from the extension constructor. Each call resumes at the entry in
        // secondary and leaves secondary at the first entry it did not write. For pending field
        // numbers 3, 7 and 12, writeUntil(10) writes 3 and 7 and leaves 12 pending.
        val iterator = primary as Iterator<*>
        while (true) {
            val next = secondary as Map.Entry<*, *>?
            if (next == null || (next.key as ExtensionDescriptor).number >= end) {
                // Returning without advancing keeps that entry pending for a later call with a
                // larger end.
                return
            }
            val descriptor = (secondary as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (secondary as Map.Entry<*, *>).value
            val type = descriptor.type
            val number = descriptor.number.toInt()
            if (descriptor.repeated) {
                // Repeated fields are written element by element, with a tag for each element and
                // no packed form.
                for (element in value as List<*>) {
                    if (type == WireFieldType.GROUP) {
                        val message = element as ProtoMessage
                        // Groups are framed by a tag with wire type 3 before the message and 4
                        // after it, the protobuf start and end group markers.
                        output.writeTag(number, 3)
                        message.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    FieldSetSupport.writeElementNoTag(output, type, element)
                }
            } else if (type == WireFieldType.GROUP) {
                val message = value as ProtoMessage
                output.writeTag(number, 3)
                message.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                FieldSetSupport.writeElementNoTag(output, type, value)
            }
            // The cursor moves on only after the entry is fully written. It becomes null once the
            // iterator is exhausted.
            secondary = if (iterator.hasNext()) {
                iterator.next() as Map.Entry<*, *>
            } else {
                null
            }
        }
    }

    fun dispatchFragmentAttached(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // When the manager's z is non-null, the event first goes to z.N().p with onlyRecursive set
        // to true, before this manager's own holders.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentCreated(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // The upward forward happens before the local holder list is walked, so an outer
        // dispatcher sees the event first.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentResumed(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // Forwarding always passes onlyRecursive true, whatever value this call received.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    /**
     * Forwards to z.N().p when present. It then calls onStarted with this manager for each holder,
     * skipping holders not marked recursive when onlyRecursive is true.
     */
    fun dispatchFragmentStarted(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        val manager = primary as androidx.fragment.app.b0
        val parent = manager.z
        if (parent != null) {
            parent.N().p.dispatchFragmentStarted(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
            holder.callback.onStarted(manager, fragment)
        }
    }

    fun dispatchFragmentPaused(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // The parent link is read from the manager in primary on every call, so a changed z is
        // seen at once.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    /**
     * After forwarding upward, onSaveState receives the fragment for each holder that passes the
     * recursive filter.
     */
    fun dispatchFragmentSaveState(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentSaveState(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
            holder.callback.onSaveState(fragment)
        }
    }

    fun dispatchFragmentStopped(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // Same forwarding as the other lifecycle events: a z.N().p dispatcher, with onlyRecursive
        // set to true.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentDestroyed(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // The forward goes to the dispatcher reached through z.N().p, and there is no forward when
        // z is null.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    /**
     * Forwards upward, then calls onDetached for each holder, skipping non-recursive ones when
     * onlyRecursive is true.
     */
    fun dispatchFragmentDetached(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
            holder.callback.onDetached(fragment)
        }
    }

    /**
     * The bundle is passed upward unchanged, together with onlyRecursive set to true.
     */
    fun dispatchFragmentActivityCreated(fragment: androidx.fragment.app.Fragment, bundle: Bundle?, onlyRecursive: Boolean) {
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentActivityCreated(fragment, bundle, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentViewDestroyed(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // When z is null, only this manager's own holders are walked.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentViewCreated(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // This variant carries no view, unlike dispatchFragmentViewCreatedWithView.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentViewCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    fun dispatchFragmentViewCreatedWithView(
        fragment: androidx.fragment.app.Fragment,
        view: View,
        bundle: Bundle?,
        onlyRecursive: Boolean
    ) {
        // Forwards the view and bundle upward. It then passes this manager, the fragment and the
        // view to onViewCreated for each holder that passes the recursive filter.
        val manager = primary as androidx.fragment.app.b0
        val parent = manager.z
        if (parent != null) {
            parent.N().p.dispatchFragmentViewCreatedWithView(fragment, view, bundle, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
            holder.callback.onViewCreated(manager, fragment, view)
        }
    }

    fun dispatchFragmentPreDestroyed(fragment: androidx.fragment.app.Fragment, onlyRecursive: Boolean) {
        // Forwarding upward happens before the local list, as in every dispatch method here.
        val parent = (primary as androidx.fragment.app.b0).z
        if (parent != null) {
            parent.N().p.dispatchFragmentPreDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as CallbackHolder
            if (onlyRecursive && !holder.recursive) {
                continue
            }
        }
    }

    /**
     * Without a decorator in secondary the value is returned unwrapped. Otherwise it is wrapped in
     * a DecoratedComponent.
     */
    override fun wrap(value: Component): Any {
        val decorator = secondary as ComponentDecorator? ?: return value
        return DecoratedComponent(decorator, value)
    }

    /**
     * Acts only when the entered length equals the PinView's count and the layout has a callback.
     * It then reads the code and launches PinVerifyTask in the sheet's lifecycle scope.
     */
    override fun onPinCompleted(length: Int): Unit {
        val binding = primary as BiometricBinding
        if (length == (binding.pin as PinView).getCount()) {
            val callback = (secondary as BiometricLayout).getCallback()
            if (callback != null) {
                val resultString = (binding.pin as PinView).code()
                val sheet = (callback as CallbackBridge).target as BiometricSheet
                LifecycleScopes.of(sheet.z()).launch(block = PinVerifyTask(sheet, resultString, null))
            }
        }
    }

    /**
     * Keeps a one-entry cache in secondary. The same uri returns the cached future; any other uri
     * delegates to the provider in primary and replaces the record, with data cleared. Alternating
     * between two uris reloads each time.
     */
    override fun loadBitmap(uri: Uri): BitmapFuture {
        val record = secondary as LoadRecord?
        if (record != null) {
            val cachedUri = record.uri as Uri?
            if (cachedUri != null && cachedUri == uri) {
                return (secondary as LoadRecord).future as BitmapFuture
            }
        }
        val future = (primary as BitmapProvider).loadBitmap(uri)
        val newRecord = LoadRecord()
        newRecord.data = null
        newRecord.uri = uri
        newRecord.future = future
        secondary = newRecord
        return future
    }

    /**
     * Reuses the cached future when the artwork uri matches, or else when the artwork bytes match
     * by content. A null future from the provider is returned as null and leaves the cache
     * unchanged.
     */
    override fun loadBitmapFromMetadata(metadata: MediaInfo): BitmapFuture? {
        val record = secondary as LoadRecord?
        if (record != null) {
            val cachedUri = record.uri as Uri?
            if (cachedUri != null && cachedUri == metadata.artworkUri) {
                return (secondary as LoadRecord).future as BitmapFuture
            }
            val cachedData = record.data as ByteArray?
            if (cachedData != null && cachedData.contentEquals(metadata.artworkData)) {
                return (secondary as LoadRecord).future as BitmapFuture
            }
        }
        val future = (primary as BitmapProvider).loadBitmapFromMetadata(metadata) ?: return null
        val newRecord = LoadRecord()
        newRecord.data = metadata.artworkData
        newRecord.uri = metadata.artworkUri
        newRecord.future = future
        secondary = newRecord
        return future
    }

    /**
     * Matches by array content, not by reference. The array is stored as given, so later changes
     * to it by the caller change what the next comparison sees.
     */
    override fun decodeBitmap(data: ByteArray): BitmapFuture {
        val record = secondary as LoadRecord?
        if (record != null) {
            val cachedData = record.data as ByteArray?
            if (cachedData != null && cachedData.contentEquals(data)) {
                return (secondary as LoadRecord).future as BitmapFuture
            }
        }
        val future = (primary as BitmapProvider).decodeBitmap(data)
        val newRecord = LoadRecord()
        newRecord.data = data
        newRecord.uri = null
        newRecord.future = future
        secondary = newRecord
        return future
    }

    override fun onError(image: LoadedImage?) {}

    /**
     * Kind 22 only logs: a CancellationException for target 2 is logged at debug, and anything
     * else is logged as a warning with the target described. Other kinds drop the input buffer
     * from the encoder's pending set and report code 1 for a CodecException, 0 otherwise.
     */
    override fun onFailure(e: Throwable) {
        when (kind.toInt()) {
            22 -> {
                val target = (primary as SurfaceOutputSpec).target
                if (target.toInt() == 2 && e is CancellationException) {
                    CameraLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLog.warnWithError(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(target),
                        e
                    )
                }
            }
            else -> {
                val encoder = (secondary as EncoderCallbackScope).encoder
                encoder.pendingBuffers.remove(primary as InputBuffer)
                if (e is MediaCodec.CodecException) {
                    encoder.notifyError(1, e.message, e)
                } else {
                    encoder.notifyError(0, e.message, e)
                }
            }
        }
    }

    /**
     * Builds a placeholder painter from the image, passing 1 when the holder is sized exactly and
     * 0 otherwise. If there is none and the USE_FALLBACK extra is true, the current placeholder is
     * used. The state is always set to loading, even with a null placeholder.
     */
    override fun onStart(image: LoadedImage?) {
        val request = primary as ImageRequestSpec
        val painterHolder = secondary as ImagePainterHolder
        var placeholder: PainterRef? = if (image != null) {
            PainterFactory.create(image, request.context, if (painterHolder.sizedExactly) 1 else 0)
        } else {
            null
        }
        if (placeholder == null && RequestExtras.get(request, ExtraKeys.USE_FALLBACK) as Boolean) {
            val fallback = painterHolder.currentPlaceholder()
            if (fallback != null) {
                placeholder = fallback
            }
        }
        painterHolder.updateState(LoadingState(placeholder))
    }

    /**
     * Kind 22 hands the output to the sink. Other kinds only remove the input buffer in primary
     * from the encoder's pending set.
     */
    override fun onSuccess(result: Any?) {
        when (kind.toInt()) {
            22 -> {
                val output = result as SurfaceOutput
                ((secondary as OutputCallbacks).sink as SurfaceConsumer).accept(output)
            }
            else -> {
                (secondary as EncoderCallbackScope).encoder.pendingBuffers.remove(primary as InputBuffer)
            }
        }
    }

    /**
     * A false value deletes the marker files in the common directory and every file in the three
     * report directories, resolves unsentReportsTask and returns a completed task. A true value
     * resolves the permission task and chains SendReportsContinuation onto the task in primary, on
     * the worker's executor.
     */
    override fun then(value: Any?): Task<*>? {
        val send = value as Boolean
        val controller = secondary as CrashReportController
        if (!send) {
            // Levels 2 and 3 are Log.VERBOSE and Log.DEBUG, so these messages appear only when
            // that tag is enabled.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val store = controller.fileStore
            val markerFiles = CrashFileStore.toList(
                (store.commonDir as File).listFiles(CrashReportController.MARKER_FILTER)
            ) as List<File>
            for (file in markerFiles) {
                file.delete()
            }
            val reportFiles = controller.reportManager.persistence.fileStore
            FileCleanup.deleteAll(CrashFileStore.toList((reportFiles.reportsDir as File).listFiles()))
            FileCleanup.deleteAll(CrashFileStore.toList((reportFiles.priorityReportsDir as File).listFiles()))
            FileCleanup.deleteAll(CrashFileStore.toList((reportFiles.nativeReportsDir as File).listFiles()))
            controller.unsentReportsTask.trySetResult(null)
            return TaskResults.completed(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollection = controller.dataCollection
        if (send) {
            (dataCollection.permissionTask as TaskSignal).trySetResult(null)
            return (primary as PendingTask).k(
                controller.worker.executor as WorkerExecutor,
                SendReportsContinuation(this)
            )
        }
        Complaints.invalid("An invalid data collection token was used.")
        return null
    }

    /**
     * Kind 17 formats both slots: primary "color" and secondary "red" give
     * CssProperty{key='color', value='red'}. Other kinds use Any.toString.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            17 -> StringBuilder("CssProperty{key='").append(primary as String).append("', value='")
                .append(secondary as String).append("'}").toString()
            else -> super.toString()
        }
    }

    override fun onSuccess(image: LoadedImage) {}

    companion object {
        /**
         * Passed by the CrashFileStore constructor as that holder's secondary.
         */
        @JvmField
        val DEFAULT_OPTION: DefaultOption = DefaultOption(2)

        /**
         * Bit 2 of the mask forces the margin to 0. Mask 3 gives 0f, while mask 1 keeps the given
         * margin.
         */
        @JvmStatic
        fun linkToWithDefaults(owner: MultiRoleHolder2, anchor: VerticalAnchorRef, margin: Float, mask: Int) {
            owner.linkTo(anchor, if (mask and 2 != 0) 0.0f else margin)
        }
    }
}
