/*
 * Holds a one-byte kind and two untyped slots, primary and secondary, which each constructor fills
 * for one role. Most methods cast the slots to the types their role expects, so calling a method
 * on an instance built for another role fails with a ClassCastException. The roles include an EGL
 * factory that records each context it creates so it can destroy them later, and a protobuf
 * annotation loader that reads extensions through primary and deserializes them through secondary.
 * Others are audio and capture future callbacks chosen by kind, a listener registry locked on
 * primary, map delegate binder calls, image request option building, and a keyed lock pool. The
 * companion keeps one lazily created service connection manager for the whole process, plus
 * parsing helpers that keep no state.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.View
import com.bugsnag.android.ErrorType
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.tasks.Task
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ShortBuffer
import java.text.DateFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.oldwallet.biometric.BiometricHost
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout
import one.mixin.android.widget.PinView

class MultiRoleHolder : AnnotationLoader, ResultCallback10, PrecomputeCallback, EglFactory, PinListener, ListenerRegistry {

    /**
     * Selects the role. onSuccess and onFailure branch on it (6 versus any other value), and the
     * kind-only constructor uses it to choose the initial slot contents.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Main collaborator for the role. Its runtime type depends on the constructor used, e.g. an
     * EGLContext for kind 18 or the monitor object for kind 29.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator or mutable state. Some methods replace it: getUiSettings caches its
     * holder here and applyMetadata stores the accepted Attributes here.
     */
    @JvmField
    var secondary: Any? = null

    @Suppress("FunctionName")
    companion object {
        /**
         * Created on the first bindServiceForIntent call and reused by every later call. It is
         * read and written only inside synchronized(lock).
         */
        @JvmField
        var connectionManager: ServiceConnectionManager? = null

        /**
         * Monitor that keeps connectionManager from being created twice by concurrent callers.
         */
        @JvmField
        val lock = Object()

        /**
         * Stores a four-element array [id, side, offset, 0] in eep.primary under the key
         * eep.secondary. eep is expected to come from the (ParserObject, Int) constructor, which
         * puts the anchor name string in secondary. Example: length = 2 with distance 8f stores
         * offset 0f, and length = 0 keeps 8f.
         */
        @JvmStatic
        fun sendAnchorInfo(eep: MultiRoleHolder, anchor: AnchorSpec, distance: Float, length: Int) {
            // Bit 2 of the mask means the distance was not given.
            var offset = distance
            if ((length and 2) != 0) {
                offset = 0.0f
            }
            // The side name becomes the second array element and is independent of the key taken
            // from eep.secondary.
            val horizontalAnchorName = if (anchor.bottom) {
                "bottom"
            } else {
                "top"
            }

            // The array starts empty and is filled in the fixed order id, side, offset, then a
            // constant 0 as the fourth entry.
            val conversation: ParserContainer = ParserArray(CharArray(0))
            conversation.add(ParserString.of(anchor.id.toString()))
            conversation.add(ParserString.of(horizontalAnchorName))
            conversation.add(ParserNumber(offset))
            conversation.add(ParserNumber(0.0f))
            (eep.primary as ParserObject).put(eep.secondary as String, conversation)
        }

        /**
         * Accepts exactly 16 hex digits. The first two are parsed on their own and shifted into
         * the top byte, so values with the high bit set come out as negative Longs instead of
         * overflowing one parseLong call. Example: "ff00000000000001" gives (0xff shl 56) or 1.
         * Any other length gives null, and so does a non-hex character, through the caught
         * NumberFormatException.
         */
        @JvmStatic
        fun parseHexId(s: String): Long? {
            return try {
                // The remaining 14 digits are at most 2^56 - 1, so they fit beside the shifted top
                // byte without overlapping it.
                if (s.length == 16)
                    java.lang.Long.parseLong(s.substring(0, 2), 16) shl 56 or java.lang.Long.parseLong(s.substring(2), 16)
                else null
            } catch (e: NumberFormatException) {
                // number has invalid format
                null
            }
        }

        /**
         * Sends the intent through the shared connection manager. With addWakeLockExtra, the
         * caller gets a task already completed with -1 rather than one tied to delivery; without
         * it, the caller gets the send task continued on a TaskExecutor with TaskContinuation.
         */
        @JvmStatic
        fun bindServiceForIntent(context: Context, intent: Intent, addWakeLockExtra: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            // The check and the assignment happen under one lock, so concurrent first calls end up
            // sharing a single manager.
            val manager: ServiceConnectionManager = synchronized(lock) {
                var current = connectionManager
                if (current == null) {
                    current = ServiceConnectionManager(context)
                    connectionManager = current
                }
                current
            }
            // addWakeLockExtra only decides whether wake lock handling is attempted. Without wake
            // lock permission the intent is sent plainly but still returns the completed -1 task.
            return if (addWakeLockExtra) {
                if (WakeLockPermissions.getInstance().hasWakeLockPermission(context)) {
                    // Wake lock setup, the extra check and the acquisition all happen under the
                    // WakefulIntents lock, so they don't interleave with other code holding that
                    // lock.
                    synchronized(WakefulIntents.lock) {
                        WakefulIntents.initWakeLock(context)
                        // The extra is read before it is set. An intent that already carried the
                        // wakeful flag does not acquire the wake lock a second time.
                        val hadWakeLock = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!hadWakeLock) {
                            WakefulIntents.wakeLock.acquire()
                        }
                        // The completion listener gets the same intent that was marked, after the
                        // send task finishes.
                        manager.sendIntent(intent).b(IntentCompleteListener(8, intent))
                    }
                } else {
                    manager.sendIntent(intent)
                }
                // The caller does not wait for delivery in either wake lock branch.
                TaskFactory.forResult(-1)
            } else {
                manager.sendIntent(intent).e(TaskExecutor(2), TaskContinuation(26))
            }
        }

        /**
         * Converts each raw frame map into a NativeStackframe, keeping list order. Each element
         * must be a Map, but every field is read with a safe cast or MapValues.asLong, so a
         * missing or wrongly typed value leaves that field null rather than throwing.
         */
        @JvmStatic
        fun parseStackFrames(rawStacktrace: List<*>): NativeStacktrace {
            return NativeStacktrace(
                rawStacktrace.map { rawStackFrame ->
                    val frame = rawStackFrame as Map<*, *>
                    val stacktraceLine = NativeStackframe()
                    stacktraceLine.method = frame["method"] as? String
                    stacktraceLine.file = frame["file"] as? String
                    stacktraceLine.lineNumber = MapValues.asLong(frame["lineNumber"])
                    stacktraceLine.inProject = frame["inProject"] as? Boolean
                    stacktraceLine.columnNumber = frame["columnNumber"] as? Number
                    stacktraceLine.frameAddress = MapValues.asLong(frame["frameAddress"])
                    stacktraceLine.symbolAddress = MapValues.asLong(frame["symbolAddress"])
                    stacktraceLine.loadAddress = MapValues.asLong(frame["loadAddress"])
                    stacktraceLine.codeIdentifier = frame["codeIdentifier"] as? String
                    stacktraceLine.isPC = frame["isPC"] as? Boolean
                    stacktraceLine.code = frame["code"] as? Map<*, *>
                    // The error type is parsed only when the frame carries a string "type";
                    // otherwise it stays null.
                    val type: ErrorType? = (frame["type"] as? String)?.let { ErrorTypeParser.parse(it) }
                    stacktraceLine.type = type
                    stacktraceLine
                }
            )
        }

        /**
         * Returns a new Attributes holding only the entries of hc whose key appears in keys.
         * Example: values {a=1, b=2} with keys [a] gives {a=1}, and an empty keys list gives an
         * empty Attributes.
         */
        @JvmStatic
        fun filterMetadata(hc: Attributes, keys: List<*>): Attributes {
            val values = hc.values
            // Removal works on this copy, so hc's own values are never modified.
            val map = HashMap(values)

            // The set gives constant-time membership tests, and duplicate keys in the list
            // collapse.
            val keyMap = HashSet(keys)

            // The loop iterates the original key set while removing from the copy, so removing
            // entries cannot disturb the iteration.
            for (key in values.keys) {
                if (!keyMap.contains(key)) {
                    map.remove(key)
                }
            }

            return Attributes(map)
        }

        @JvmStatic
        fun findLifecycleOwner(rl: ImageLoadRequest): LifecycleHandle? {
            // Find the Android Context that's hosting the View.
            val c = rl.target
            // A view target's own context is preferred over the request context, since the view's
            // context may be a wrapper around an activity.
            var context: Context = if (c is ViewImageTarget) c.view.context else rl.context
            while (true) {
                if (context is LifecycleProvider) {
                    return context.currentLifecycle()
                }
                if (context !is ContextWrapper) {
                    // We've reached an unknown context type.
                    return null
                }
                // Each pass unwraps one layer. The loop ends at the first LifecycleProvider or at
                // the first context that is not a ContextWrapper.
                context = context.baseContext
            }
        }

        /**
         * Returns false only when a hardware config is requested and either the request's
         * allowHardware extra is false or the target view is attached but not hardware
         * accelerated. Non-view targets and detached views pass.
         */
        @JvmStatic
        fun canUseHardwareBitmap(rl: ImageLoadRequest, requestedConfig: Bitmap.Config?): Boolean {
            if (!BitmapConfigs.isHardware(requestedConfig)) {
                // Only hardware configs need further checks.
                return true
            }
            // This extra must be present as a Boolean; the cast fails on null.
            if (!(ExtrasAccess.requestExtra(rl, BitmapExtraKeys.allowHardware) as Boolean)) {
                return false
            }
            val c = rl.target
            if (c !is ViewImageTarget) {
                return true
            }
            val view = c.view
            if (!view.isAttachedToWindow) {
                return true
            }
            return view.isHardwareAccelerated
        }
    }

    /**
     * Sets the default slots for the role chosen by kind. Kind 14 leaves both slots null, and any
     * value not listed falls to the else branch.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            14 -> {
            }
            // EGL factory role: no shared context, and a list that createContext fills and
            // releaseDisplay walks.
            18 -> {
                primary = EGL14.EGL_NO_CONTEXT
                secondary = ArrayList<Any?>()
            }
            // Keyed lock role used by releaseKeyLock: a map from key to lock, plus a reuse pool.
            19 -> {
                primary = HashMap<Any?, Any?>()
                secondary = KeyLockPool(0)
            }
            // A field point plus a ten-element LongArray; the ExtendedPoint constructor overwrites
            // both.
            20 -> {
                primary = FieldPoint(21)
                secondary = LongArray(10)
            }
            // Metadata role used by applyMetadata. It starts with empty Attributes, so the first
            // check compares against nothing.
            22 -> {
                primary = HashMap<Any?, Any?>()
                secondary = Attributes.empty
            }
            // Listener registry role: a plain object used as the monitor, and the entry list it
            // guards.
            29 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
            }
            else -> {
                // Default role: a mutable reference holding a ListRef over the empty list, paired
                // with an ExtendedPoint.
                val ref = MutableRef()
                ref.value = ListRef(EmptyListObject.instance)
                primary = ref
                secondary = ExtendedPoint(12)
            }
        }
    }

    /**
     * The single value goes to primary, and secondary stays null.
     */
    constructor(kind: Byte, secondary: Any?) {
        this.kind = kind
        this.secondary = null
        primary = secondary
    }

    /**
     * Stores both slots exactly as given.
     */
    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary, the reverse order of the three-argument form.
     */
    constructor(secondary: Any?, primary: Any?, z: Boolean, kind: Byte) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 17 keeps the application context with a ContextTaskHandler. Any other kind keeps the
     * given context with a TaskExecutor, which is the pair processMessageIntent casts to.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            17 -> {
                primary = context.applicationContext
                secondary = ContextTaskHandler(13)
            }
            else -> {
                primary = context
                secondary = TaskExecutor(2)
            }
        }
    }

    /**
     * Annotation loader role (kind 3). primary supplies the extension fields read from protos, and
     * secondary converts each annotation proto using the given storage and callback.
     */
    constructor(poorStorage: ModuleRef, vm: CallbackWrapper, magnifier: ExtensionProtocol) {
        kind = 3
        primary = magnifier
        secondary = AnnotationDeserializer(poorStorage, vm)
    }

    /**
     * Kind 2. The global block flag is checked before the API level: API 26 and 27 get
     * FixedBitmapGate(1), and every other case gets BitmapGate(4, ...) with the flag deciding its
     * Boolean.
     */
    constructor(decodeJob: DecodeHost) {
        kind = 2
        primary = decodeJob
        secondary = if (BitmapFeatureFlags.blocked) {
            BitmapGate(4, false)
        } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            FixedBitmapGate(1)
        } else {
            BitmapGate(4, true)
        }
    }

    /**
     * Kind 13. secondary holds the anchor name that sendAnchorInfo uses as the map key: index 0
     * maps to "top", 1 maps to "bottom", and any other index logs and falls back to "top".
     */
    constructor(bus: ParserObject, anchor: Int) {
        kind = 13
        primary = bus
        secondary = when (anchor) {
            0 -> "top"
            1 -> "bottom"
            else -> {
                // Unknown... return default anchor
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                "top"
            }
        }
    }

    /**
     * Kind 15. Pairs the crypto info with a Pattern of zero encrypted and zero skipped blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 15
        primary = cryptoInfo
        secondary = MediaCodec.CryptoInfo.Pattern(
            0,
            0
        )
    }

    /**
     * Starts from the kind-20 defaults, then fills each of this point's arrays from er's arrays. x
     * is combined with er's x and t, y with y and z, z with z and t, and the secondary array with
     * x and y.
     */
    constructor(er: ExtendedPoint) : this(20.toByte()) {
        val point = primary as FieldPoint
        val x = point.x as LongArray
        val source = er.point as FieldPoint
        val sourceX = source.x as LongArray
        val t = er.t as LongArray
        // Each FieldMath.multiply call receives one of this point's arrays followed by the two er
        // arrays it is combined from.
        FieldMath.multiply(x, sourceX, t)
        val y = point.y as LongArray
        val sourceY = source.y as LongArray
        val sourceZ = source.z as LongArray
        FieldMath.multiply(y, sourceY, sourceZ)
        FieldMath.multiply(point.z as LongArray, sourceZ, t)
        FieldMath.multiply(secondary as LongArray, sourceX, sourceY)
    }

    /**
     * Kind 8. The DateFormatHolder is the fallback parser that parseHexDate uses when ISO 8601
     * parsing fails.
     */
    constructor(resourceLoaderCache: LoaderCache) {
        kind = 8
        primary = resourceLoaderCache
        secondary = DateFormatHolder(5)
    }

    /**
     * Kind 25. Wraps the single animator in a new AnimatorSet; primary stays null.
     */
    constructor(animator: Animator) {
        kind = 25
        primary = null
        secondary = AnimatorSet()
        val animatorSet = secondary as AnimatorSet
        animatorSet.play(animator)
    }

    /**
     * Kind 26. primary is the one-shot flag that startGarbageCollector checks, and secondary is
     * the runnable.
     */
    constructor(chartViewModel: Runnable) {
        kind = 26
        primary = AtomicBoolean(false)
        secondary = chartViewModel
    }

    /**
     * Kind 27. The map delegate serves the binder calls below. secondary stays null until
     * getUiSettings caches its holder there.
     */
    constructor(addLiquidityViewModel: MapDelegateProxy) {
        kind = 27
        ObjectChecks.checkNotNull(addLiquidityViewModel)
        primary = addLiquidityViewModel
    }

    /**
     * Kind 12. Pairs a function with an empty ConcurrentHashMap.
     */
    constructor(factory: Function1<*, *>) {
        kind = 12
        primary = factory
        secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Starts the named thread at minimum priority, passing this instance to GcRunnable.
     */
    fun startGarbageCollector() {
        // getAndSet returns the previous value, so only the first caller starts the thread, even
        // when calls race; every later call returns here.
        if ((primary as AtomicBoolean).getAndSet(true)) return
        val thread = Thread(GcRunnable(21, this))
        thread.name = "GarbageCollector"
        thread.priority = Thread.MIN_PRIORITY
        thread.start()
    }

    /**
     * Fetches the UI settings delegate with binder transaction 25 and caches the holder in
     * secondary, so later calls make no transaction. A null binder still produces a holder with a
     * null proxy, and that holder is cached as well. A RemoteException goes to
     * RemoteErrors.rethrow, and null is returned only if that call returns normally.
     */
    fun getUiSettings(): UiSettingsHolder? = try {
        var settings = secondary as UiSettingsHolder?
        if (settings == null) {
            val delegate = primary as MapDelegateProxy
            val reply: Parcel = delegate.transactAndReadException(delegate.obtainData(), 25)
            val binder: IBinder? = reply.readStrongBinder()
            val proxy =
                if (binder == null) {
                    null
                } else {
                    // An interface living in this process is used directly. A remote binder is
                    // wrapped in a new proxy under the same descriptor.
                    val local: IInterface? = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                    if (local is UiSettingsDelegateProxy) local
                    else UiSettingsDelegateProxy(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3)
                }
            reply.recycle()
            // Wrapping happens once; the cached holder keeps this proxy for the life of the
            // instance.
            settings = UiSettingsHolder(15, proxy)
            secondary = settings
        }
        settings
    } catch (e: RemoteException) {
        RemoteErrors.rethrow(e)
        null
    }

    /**
     * Reads the camera position with transaction 1. A RemoteException is handled the same way as
     * in getUiSettings.
     */
    fun getCameraPosition(): CameraPosition? = try {
        val delegate = primary as MapDelegateProxy
        val reply = delegate.transactAndReadException(delegate.obtainData(), 1)
        val position =
            if (reply.readInt() == 0) {
                null
            } else {
                CameraPosition.CREATOR.createFromParcel(reply)
            }
        reply.recycle()
        position
    } catch (e: RemoteException) {
        RemoteErrors.rethrow(e)
        null
    }

    /**
     * Sends transaction 16 with a single int argument of 1 and reads no result.
     */
    fun activate() {
        try {
            val delegate = primary as MapDelegateProxy
            val data: Parcel = delegate.obtainData()
            // Written after the interface header that obtainData prepares.
            data.writeInt(1)
            delegate.transactVoid(data, 16)
        } catch (e: RemoteException) {
            RemoteErrors.rethrow(e)
        }
    }

    /**
     * Sends the listener binder with transaction 91.
     */
    fun setListener(listener: MapCallbackBinder) {
        try {
            val delegate = primary as MapDelegateProxy
            val data = delegate.obtainData()
            ParcelUtil.writeInterface(data, listener)
            val reply = delegate.transactAndReadException(data, 91)
            // The reply's int is read before the parcel is recycled.
            reply.readInt()
            reply.recycle()
        } catch (e: RemoteException) {
            RemoteErrors.rethrow(e)
        }
    }

    /**
     * Sends the listener with transaction 11. A binder in the reply is looked up against the
     * marker delegate interface in this process.
     */
    fun setMarkerListener(listener: MarkerOptionsData) {
        try {
            val delegate = primary as MapDelegateProxy
            val data = delegate.obtainData()
            ParcelUtil.writeInterface(data, listener)
            val reply = delegate.transactAndReadException(data, 11)
            // A reply without a binder skips the lookup, and the parcel is still recycled.
            val binder: IBinder? = reply.readStrongBinder()
            if (binder != null) {
                val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                if (local is MarkerDelegate) {
                    val marker: MarkerDelegate = local
                }
            }
            reply.recycle()
        } catch (e: RemoteException) {
            RemoteErrors.rethrow(e)
        }
    }

    /**
     * Builds a fixed-point comb table for the point in secondary on the curve in primary. An
     * existing precomputation is returned as-is when its table already has at least 2^width
     * entries. Otherwise pow2Table[i] is the point times 2^(i*step), the lookup entries are sums
     * of those, and pow2Table[0] minus pow2Table[1] is kept as the offset.
     */
    override fun precompute(existing: PrecomputationInfo?): PrecomputationInfo {
        val curve = primary as Curve
        val previous = existing as? FixedPointPrecomputation
        // combSize decides the table width. Example: 256 gives width 6 and count 64, while 160
        // gives width 5 and count 32.
        val combSize = FixedPointSizes.combSize(curve)
        val width = if (combSize > 250) 6 else 5
        val count = 1 shl width
        // Reuse requires a non-null table of sufficient size; a smaller table from a narrower
        // width is rebuilt.
        if (previous != null) {
            val table = previous.lookupTable
            if (table != null && table.size() >= count) {
                return previous
            }
        }
        // Ceiling division. Example: combSize 256 with width 6 gives (256 + 5) / 6 = 43 doublings
        // per row, and 160 with width 5 gives 32.
        val step = (combSize + width - 1) / width
        val pow2Table = arrayOfNulls<CurvePoint>(width + 1)
        pow2Table[0] = secondary as CurvePoint
        // Each entry doubles the previous one step times, so entry i equals the base point times
        // 2^(i*step).
        for (index in 1 until width) {
            pow2Table[index] = pow2Table[index - 1]!!.timesPow2(step)
        }
        // The extra slot past the rows holds pow2Table[0] minus pow2Table[1], which is stored
        // later as the result's offset.
        pow2Table[width] = pow2Table[0]!!.subtract(pow2Table[1])
        // All width + 1 points are normalized together before they are added into the lookup
        // table.
        curve.normalizeAll(pow2Table, 0, width + 1, null)
        // Entry 0 is seeded with pow2Table[0], not the identity, so every entry carries one extra
        // copy of that point.
        val lookupTable = arrayOfNulls<CurvePoint>(count)
        lookupTable[0] = pow2Table[0]
        // For each bit, fills the indices with that bit set from the entry without it. Example:
        // entry 4 = entry 0 + pow2Table[2], and entry 5 = entry 4 + pow2Table[0], which is
        // pow2Table[0] twice plus pow2Table[2].
        for (bit in width - 1 downTo 0) {
            val pow2 = pow2Table[bit]
            val stride = 1 shl bit
            var index = stride
            while (index < count) {
                lookupTable[index] = lookupTable[index - stride]!!.add(pow2)
                index += stride shl 1
            }
        }
        curve.normalizeAll(lookupTable, 0, count, null)
        // Fields are reset before being assigned from the freshly built table, offset and width.
        val result = FixedPointPrecomputation()
        result.offset = null
        result.lookupTable = null
        result.width = -1
        result.lookupTable = curve.createLookupTable(lookupTable, count)
        result.offset = pow2Table[width]
        result.width = width
        return result
    }

    /**
     * Returns deserialized annotations for a constructor, function or property callable. A
     * property proto's extension depends on CallableKinds.index(kind): 1 reads the property's own
     * annotations, 2 the getter's and 3 the setter's. Other indices halt, and unknown message
     * types go to throwUnexpected.
     */
    override fun getAnnotationsForCallableKind(container: DeclarationContainer, ek: ProtoMessage, kind: Int): List<*>? {
        val protocol = primary as ExtensionProtocol
        // A kind of 0 is rejected before any extension is read.
        if (kind == 0) {
            throw NullPointerException()
        }
        val receiver: List<*>?
        when (ek) {
            is ConstructorProto -> {
                receiver = ek.getExtension(protocol.constructorAnnotation) as List<*>?
            }
            is FunctionProto -> {
                receiver = ek.getExtension(protocol.functionAnnotation) as List<*>?
            }
            is PropertyProto -> {
                // Only property protos split on the callable kind; constructor and function protos
                // each have a single extension.
                when (CallableKinds.index(kind)) {
                    1 -> {
                        receiver = ek.getExtension(protocol.propertyAnnotation) as List<*>?
                    }
                    2 -> {
                        receiver = ek.getExtension(protocol.propertyGetterAnnotation) as List<*>?
                    }
                    3 -> {
                        receiver = ek.getExtension(protocol.propertySetterAnnotation) as List<*>?
                    }
                    else -> {
                        // null is returned only if halt returns normally.
                        Checks.halt("Unsupported callable kind with property proto")
                        return null
                    }
                }
            }
            else -> {
                TaskContinuation.throwUnexpected(ek, "Unknown message: ")
                return null
            }
        }

        // A missing extension yields an empty result list, not null.
        val annotations: Iterable<*> = receiver ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            // Each annotation is resolved against the container's name table, so the result order
            // matches the proto's annotation order.
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, container.nameResolver as NameTable))
        }
        return result
    }

    /**
     * Fires once the number of digits entered equals the pin view's count. Without a callback, a
     * complete pin is ignored.
     */
    override fun onPinEntered(count: Int) {
        val binding = primary as PinBinding

        // Partial entries do nothing, and so do entries beyond the count.
        if (count == (binding.pinView as PinView).count) {
            val callback: BiometricCallback? = (secondary as BiometricLayout).callback
            if (callback != null) {
                val pin: String = (binding.pinView as PinView).code()
                val host = (callback as CallbackAdapter).target as BiometricHost

                // The block gets the host and the entered code, and it is launched in the scope
                // LifecycleScopes returns for the host's lifecycle owner.
                @Suppress("UNCHECKED_CAST")
                LifecycleScopes.scopeOf(host.lifecycleOwner())
                    .launch(block = PinEnteredBlock(host, pin, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Validates the message type and, for property protos, the callable kind, then returns a new
     * empty list. Function protos pass without any check. Any other message goes to
     * throwUnexpected.
     */
    override fun getAnnotationsForCallable(container: DeclarationContainer, ek: ProtoMessage, kind: Int): List<*>? {
        primary as ExtensionProtocol
        if (kind == 0) {
            throw NullPointerException()
        }
        // Only the type test matters here; no extension is read for either accepted type.
        when (ek) {
            is FunctionProto -> {
            }
            is PropertyProto -> {
                val index = CallableKinds.index(kind)
                // The error text maps kind 1 to 4 to names, and any other kind prints "null".
                if (index != 1 && index != 2 && index != 3) {
                    throw IllegalStateException(
                        "Unsupported callable kind with property proto for receiver annotations: " + when (kind) {
                            1 -> "FUNCTION"
                            2 -> "PROPERTY"
                            3 -> "PROPERTY_GETTER"
                            4 -> "PROPERTY_SETTER"
                            else -> "null"
                        }
                    )
                }
            }
            else -> {
                TaskContinuation.throwUnexpected(ek, "Unknown message: ")
                return null
            }
        }

        // An empty list is returned even after the checks succeed.
        return ArrayList<Any?>(Iterables.sizeOrDefault(EmptyListObject.instance, 10))
    }

    /**
     * Reads the parameter annotation extension from the value parameter proto hbf. A kind of 0
     * throws first.
     */
    override fun getAnnotationsForProperty(container: DeclarationContainer, ek: ProtoMessage, kind: Int, parameterIndex: Int, hbf: ValueParameterProto): List<*> {
        if (kind == 0) {
            throw NullPointerException()
        }
        // A missing extension gives an empty list.
        val annotations: Iterable<*> =
            hbf.getExtension((primary as ExtensionProtocol).parameterAnnotation) as List<*>? ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, container.nameResolver as NameTable))
        }
        return result
    }

    /**
     * Returns null for every input.
     */
    override fun getDefaultValue(container: DeclarationContainer, paf: PropertyProto, bu: ExpectedType): Any? {
        return null
    }

    /**
     * Returns null when the property lacks the compile-time value extension. Otherwise it resolves
     * the stored value against the expected type using the container's name table.
     */
    override fun getConstantValue(container: DeclarationContainer, paf: PropertyProto, bu: ExpectedType): Any? {
        val value = ProtoExtensions.getExtensionOrNull(paf, (primary as ExtensionProtocol).compileTimeValue) as AnnotationValue?
            ?: return null

        // The expected type bu is passed so the deserializer can shape the constant to that type.
        return (secondary as AnnotationDeserializer).resolveValue(bu, value, container.nameResolver as NameTable)
    }

    /**
     * Deserializes the class annotation extension of the container's class proto; the result is
     * empty when the extension is absent.
     */
    override fun getTypeParameters(container: ClassContainer): ArrayList<*> {
        val annotations: Iterable<*> =
            container.classProto.getExtension((primary as ExtensionProtocol).classAnnotation) as List<*>? ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, container.nameResolver as NameTable))
        }
        return result
    }

    /**
     * Reads the type annotation extension and resolves it with the name table supplied by the
     * caller, not a container's.
     */
    override fun getValueParameters(type: TypeProto, nameTable: NameTable): ArrayList<*> {
        val annotations: Iterable<*> =
            type.getExtension((primary as ExtensionProtocol).typeAnnotation) as List<*>? ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, nameTable))
        }
        return result
    }

    /**
     * The cast only checks that primary is an ExtensionProtocol before a new empty list is
     * returned.
     */
    override fun getContextReceivers(container: DeclarationContainer, classProto: PropertyProto): List<*> {
        primary as ExtensionProtocol
        return ArrayList<Any?>(Iterables.sizeOrDefault(EmptyListObject.instance, 10))
    }

    /**
     * Checks primary the same way and returns a new empty list.
     */
    override fun getReceiverAnnotations(container: DeclarationContainer, proto: PropertyProto): List<*> {
        primary as ExtensionProtocol
        return ArrayList<Any?>(Iterables.sizeOrDefault(EmptyListObject.instance, 10))
    }

    /**
     * Deserializes the enum entry's annotation extension with the container's name table.
     */
    override fun getTypeAnnotations(container: DeclarationContainer, caf: EnumEntryProto): List<*> {
        val annotations: Iterable<*> =
            caf.getExtension((primary as ExtensionProtocol).enumEntryAnnotation) as List<*>? ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, container.nameResolver as NameTable))
        }
        return result
    }

    /**
     * Deserializes the type parameter's annotation extension with the name table supplied by the
     * caller.
     */
    override fun getExtensionReceivers(typeParameter: TypeParameterProto, nameTable: NameTable): ArrayList<*> {
        val annotations: Iterable<*> =
            typeParameter.getExtension((primary as ExtensionProtocol).typeParameterAnnotation) as List<*>? ?: EmptyListObject.instance
        val result = ArrayList<Any?>(Iterables.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            result.add((secondary as AnnotationDeserializer).deserialize(annotation as AnnotationProto, nameTable))
        }
        return result
    }

    /**
     * Transfers 3 and 10 use the rgba8888 config with the default surface attributes. Transfers 6
     * and 7 use the rgba1010102 config, and any other value goes to Checks.fail. Encoder input
     * surfaces keep the default attributes even for 6 and 7.
     */
    @Throws(GlException::class)
    override fun createWindowSurface(dpy: EGLDisplay, window: Any?, colorTransfer: Int, isEncoderInputSurface: Boolean): EGLSurface? {
        var surfaceAttributes: IntArray = EglUtil.defaultSurfaceAttributes
        val configAttributes: IntArray

        // Both comparisons must fail before the 10-bit path is taken; any value other than 3, 6, 7
        // or 10 ends at Checks.fail.
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                Checks.fail(TextConcat.withPrefix(colorTransfer, "Unsupported color transfer: "))
                return null
            }
            configAttributes = EglUtil.rgba1010102Config
            // Only display surfaces need colour-space support: transfer 6 needs BT.2020 PQ and
            // transfer 7 needs the HLG extension, and each one throws GlException when that
            // support is unavailable.
            if (!isEncoderInputSurface) {
                if (colorTransfer == 6) {
                    if (!EglUtil.isBt2020PqSupported()) {
                        throw GlException("BT.2020 PQ OpenGL output isn't supported.")
                    }
                    surfaceAttributes = EglUtil.pqSurfaceAttributes
                } else {
                    if (!EglUtil.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw GlException("BT.2020 HLG OpenGL output isn't supported.")
                    }
                    surfaceAttributes = EglUtil.hlgSurfaceAttributes
                }
            }
        } else {
            // The 8-bit path leaves the default surface attributes untouched.
            configAttributes = EglUtil.rgba8888Config
        }

        // The EGL error check follows straight after creation, so a failure is reported with this
        // message.
        val surface = EGL14.eglCreateWindowSurface(dpy, EglUtil.chooseConfig(dpy, configAttributes), window, surfaceAttributes, 0)
        EglUtil.checkEglError("Error creating a new EGL surface")
        return surface
    }

    /**
     * Delegates entirely to EglUtil with the shared context and display.
     */
    override fun makeSurface(sharedContext: EGLContext, dpy: EGLDisplay): EGLSurface? {
        return EglUtil.createPlaceholderSurface(sharedContext, dpy)
    }

    /**
     * Creates a framebuffer whose colour attachment 0 is the given texture, and returns the
     * texture id, framebuffer id and size together. The new framebuffer stays bound when this
     * returns.
     */
    override fun createPbufferSurface(textureId: Int, width: Int, height: Int): GlTextureInfo {
        val framebuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, framebuffers, 0)
        EglUtil.checkGlError()

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0])
        EglUtil.checkGlError()

        // Mip level 0 of the texture is attached.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textureId,
            0
        )
        EglUtil.checkGlError()

        return GlTextureInfo(textureId, framebuffers[0], width, height)
    }

    /**
     * Creates the context and records it in secondary for releaseDisplay.
     */
    override fun createContext(dpy: EGLDisplay, version: Int, config: IntArray): EGLContext {
        // For kind 18, primary is EGL_NO_CONTEXT, so the new context shares no objects with
        // another.
        val context = EglUtil.createContext(primary as EGLContext, dpy, version, config)
        @Suppress("UNCHECKED_CAST")
        (secondary as ArrayList<Any?>).add(context)
        return context
    }

    /**
     * Destroys every context recorded by createContext, then releases the current thread's EGL
     * state and terminates the display, checking for errors after each of the last two steps.
     */
    override fun releaseDisplay(dpy: EGLDisplay) {
        val contexts = secondary as ArrayList<*>

        var index = 0
        // Indexed loop over the recorded contexts, destroying them in creation order.
        while (index < contexts.size) {
            EglUtil.destroyContext(contexts[index] as EGLContext, dpy)
            ++index
        }

        // The thread is released before termination, so the display no longer has this thread's
        // context current when it is terminated.
        EGL14.eglReleaseThread()
        EglUtil.checkEglError("Error releasing thread")
        EGL14.eglTerminate(dpy)
        EglUtil.checkEglError("Error terminating display")
    }

    /**
     * The kind-6 audio branch reports errors for the provider this callback was made for. Every
     * other kind runs the capture branch, which clears the current request if it is the one that
     * failed.
     */
    override fun onFailure(e: Throwable) {
        when (kind.toInt()) {
            // Audio branch: primary is the provider this callback was created for, and secondary
            // is the audio source.
            6 -> {
                val source = secondary as AudioSourceCore
                // A failure from a provider that has since been replaced is ignored.
                if (source.bufferProvider === primary as AudioBufferProvider?) {
                    CameraLog.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.")

                    // IllegalStateException is only logged; other errors go to the callback on its
                    // executor, and only when both are set.
                    if (e !is IllegalStateException) {
                        val executor: SequentialExecutor? = source.callbackExecutor
                        val callback: AudioCallback? = source.callback
                        if (executor != null && callback != null) {
                            executor.execute(CallbackTask(callback, e, 12))
                        }
                    }
                }
            }

            else -> {
                // Capture branch: must run on the main thread, and it acts only when the failed
                // request is still the current one.
                Threads.checkMainThread()
                val request = primary as CaptureRequestInfo?
                val state = secondary as CaptureNodeState
                // Identity comparison, so a newer request that replaced this one is left alone.
                if (request === state.currentRequest as CaptureRequestInfo?) {
                    CameraLog.warn("CaptureNode", "request aborted, id=" + (state.currentRequest as CaptureRequestInfo).requestId)
                    val future = state.pendingFuture as CaptureFuture?
                    if (future != null) {
                        future.request = null
                    }
                    state.currentRequest = null
                }
            }
        }
    }

    /**
     * The kind-6 branch fills and submits one audio input buffer. Every other kind just checks the
     * result type.
     */
    override fun onSuccess(obj: Any?) {
        when (kind.toInt()) {
            // Each buffer is cancelled unless audio is being sent and the provider is still the
            // one this callback was created for.
            6 -> {
                val buffer = obj as InputBuffer
                val source = secondary as AudioSourceCore
                val sending: Boolean = source.isSendingAudio
                val silentStream: SilentAudioStream = source.silentStream
                var stream: AudioStreamReader = silentStream
                val audioStream: AudioStreamImpl = source.audioStream
                // The silent stream is the default reader, and the real stream replaces it once no
                // retry is pending.
                if (sending && source.bufferProvider === primary as AudioBufferProvider?) {
                    // While retrying, the real stream is restarted only after retryInterval has
                    // passed since retryStartTime.
                    if (source.retrying) {
                        StateChecks.check(null, source.retryStartTime > 0L)
                        // Example: with retryInterval 1e9 and retryStartTime 5e9, a buffer at
                        // nanoTime 5.5e9 still reads silence, while one at 6e9 tries the restart.
                        if (System.nanoTime() - source.retryStartTime >= source.retryInterval) {
                            StateChecks.check(null, source.retrying)
                            try {
                                audioStream.start()
                                CameraLog.debug("AudioSource", "Retry start AudioStream succeed")
                                silentStream.stop()
                                silentStream.running.set(false)
                                source.retrying = false
                            } catch (error: AudioStreamException) {
                                CameraLog.warnWithError("AudioSource", "Retry start AudioStream failed", error)
                                // A failed restart resets the start time, so the next attempt
                                // waits a full interval again.
                                source.retryStartTime = System.nanoTime()
                            }
                        }
                    }
                    // Reached both after a successful restart on this call and when no retry was
                    // pending.
                    if (!source.retrying) {
                        stream = audioStream
                    }
                    // A buffer that is already cancelled halts instead of being read.
                    if (!buffer.cancelled.get()) {
                        val byteBuffer: ByteBuffer = buffer.byteBuffer
                        val packet: PacketInfo = stream.read(byteBuffer)
                        val size: Int = packet.sizeInBytes
                        val timestamp: Long = packet.timestampNs
                        // A read of zero or negative size cancels the buffer. The next buffer is
                        // requested in both cases.
                        if (size > 0) {
                            // When muted, the bytes just read are overwritten with zeros, so
                            // downstream still receives correctly sized, timestamped buffers.
                            if (source.muted) {
                                val zeroBytes = source.zeroBytes
                                // The zero array only grows, and it is reused across buffers of
                                // the same or smaller size.
                                if (zeroBytes == null || zeroBytes.size < size) {
                                    source.zeroBytes = ByteArray(size)
                                }
                                // The position is saved, the zeros are written, then limit and
                                // position are reset, so the window [position, position + size)
                                // holds zeros.
                                val position = byteBuffer.position()
                                byteBuffer.put(source.zeroBytes, 0, size)
                                (byteBuffer as Buffer).limit(byteBuffer.position()).position(position)
                            }
                            val executor: SequentialExecutor? = source.callbackExecutor
                            // The amplitude is updated only after the timestamp has moved at least
                            // 200 past the last update, and only when an executor exists.
                            if (executor != null && timestamp - source.amplitudeTimestamp >= 200L) {
                                source.amplitudeTimestamp = timestamp
                                val callback: AudioCallback? = source.callback
                                // The peak is computed only for sample format 2, read as shorts
                                // from the current position. Example: a peak sample of -16384
                                // gives 16384 / 32767, about 0.5.
                                if (source.sampleFormat == 2) {
                                    val shorts: ShortBuffer = byteBuffer.asShortBuffer()
                                    var maxAmplitude = 0.0
                                    while (shorts.hasRemaining()) {
                                        maxAmplitude = Math.max(maxAmplitude, Math.abs(shorts.get().toInt()).toDouble())
                                    }
                                    // The peak absolute sample is divided by the maximum positive
                                    // short, so the result lies between 0 and about 1.
                                    source.amplitude = maxAmplitude / 32767.0
                                    if (callback != null) {
                                        executor.execute(CallbackTask(source, callback, 11))
                                    }
                                }
                            }
                            (byteBuffer as Buffer).limit(byteBuffer.position() + size)
                            // The packet timestamp is divided by 1000 before being stored, e.g.
                            // 2_000_000 becomes 2000. The limit set just above makes the submitted
                            // content exactly size bytes.
                            buffer.setTimestamp(timestamp / 1000L)
                            buffer.submit()
                        } else {
                            CameraLog.warn("AudioSource", "Unable to read data from AudioStream.")
                            buffer.cancel()
                        }
                        // A fresh buffer is requested after both submit and cancel, so the read
                        // loop continues.
                        source.requestNextBuffer()
                    } else {
                        // A cancelled buffer here means it was submitted or cancelled elsewhere
                        // first.
                        Checks.halt("The buffer is submitted or canceled.")
                    }
                } else {
                    // Buffers from a replaced provider, or taken while audio is not being sent,
                    // are cancelled without being read.
                    buffer.cancel()
                }
            }

            else -> {
                // The cast accepts only null or a Void result.
                val ignored: Void? = obj as Void?
            }
        }
    }

    /**
     * The entry is appended under primary's monitor, which also guards notifyListeners and
     * clearListeners. Registering the same listener twice keeps two entries.
     */
    override fun addListener(id: Int, listener: Listener, owner: ListenerOwner) {
        synchronized(primary!!) {
            @Suppress("UNCHECKED_CAST")
            (secondary as ArrayList<ListenerEntry>).add(ListenerEntry(id, listener, owner))
        }
    }

    /**
     * Triggers the listener once for each entry registered with it, so a listener added twice
     * fires twice. The entries stay in the list.
     */
    override fun notifyListeners(listener: Listener) {
        synchronized(primary!!) {
            for (item in secondary as ArrayList<*>) {
                val entry = item as ListenerEntry
                // The match uses equals, not identity.
                if (entry.listener == listener) {
                    listener.trigger()
                }
            }
        }
    }

    /**
     * Each entry first has its id released with its owner, then its listener triggered, and the
     * list is emptied at the end, all under one lock.
     */
    override fun clearListeners() {
        synchronized(primary!!) {
            for (item in secondary as ArrayList<*>) {
                val entry = item as ListenerEntry
                // The release gets null as its second argument for every entry.
                entry.owner.release(entry.id, null)
                entry.listener.trigger()
            }

            (secondary as ArrayList<*>).clear()
        }
    }

    /**
     * Decodes the gcm.rawData64 extra into raw bytes, then routes the intent. Apps targeting API
     * 26 or later without flag bit 0x10000000 go straight to bindServiceForIntent. Otherwise a
     * service start is tried on the executor and continued with BindFallbackContinuation.
     */
    fun processMessageIntent(intent: Intent): Task<*> {
        val rawData64 = intent.getStringExtra("gcm.rawData64")
        var highPriority = false
        // The decoded bytes replace the Base64 string under "rawData", decoded with default flags,
        // before any delivery path sees the intent.
        if (rawData64 != null) {
            intent.putExtra("rawData", Base64.decode(rawData64, 0))
            intent.removeExtra("gcm.rawData64")
        }

        val context = primary as Context
        val executor = secondary as TaskExecutor
        // The target SDK comes from the application info, not from the device's API level.
        val targetsO = context.applicationInfo.targetSdkVersion >= 26
        // highPriority is set only when bit 0x10000000 appears in the intent's flags.
        if ((intent.flags and 0x10000000) != 0) {
            highPriority = true
        }
        // On this path highPriority is always false, so bindServiceForIntent continues the send
        // task on a TaskExecutor instead of doing wake lock handling.
        if (targetsO && !highPriority) {
            return bindServiceForIntent(context, intent, highPriority)
        }
        // The start call and its continuation both run on the executor held in secondary.
        return TaskFactory.call(executor, ServiceStartCallable(context, intent, 5))
            .f(executor, BindFallbackContinuation(context, intent, highPriority))
    }

    /**
     * Uses time since boot, which SystemClock.elapsedRealtimeNanos keeps counting through deep
     * sleep. The value is truncated to microseconds, e.g. 1_234_567 ns becomes 1234, before the
     * clock's converter maps it.
     */
    fun elapsedRealtimeMicros(): Long {
        val clock = primary as ClockSource
        val micros = SystemClock.elapsedRealtimeNanos() / 1000L
        return (clock.converter as TimeConverter).convert(micros)
    }

    /**
     * Same conversion as elapsedRealtimeMicros but based on System.nanoTime, whose origin is
     * arbitrary, so only differences between results are meaningful.
     */
    fun uptimeMicros(): Long {
        val clock = primary as ClockSource
        val micros = System.nanoTime() / 1000L
        return (clock.converter as TimeConverter).convert(micros)
    }

    /**
     * Status 0 posts the typeface to the callback. Any other status posts a failure carrying that
     * status. Both go through the executor in secondary.
     */
    fun dispatchLoadResult(result: FontLoadResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontCallback
        val status = result.status

        // Only status 0 reads the typeface from the result.
        if (status == 0) {
            val typeface: Typeface = result.typeface
            executor.execute(TypefaceRetrievedTask(callback, typeface, 4))
        } else {
            executor.execute(FontFailedTask(callback, status, 1))
        }
    }

    /**
     * Decrements the interest count for key under this instance's monitor. At zero the lock is
     * removed and offered back to a pool that holds at most 10. A missing key fails in
     * Guards.checkNotNull, and a count below 1 or a mismatched removal throws
     * IllegalStateException.
     */
    fun releaseKeyLock(key: String) {
        val entry: KeyLock = synchronized(this) {
            val locks = primary as HashMap<*, *>
            val held = locks[key] as KeyLock?
            Guards.checkNotNull(held, "Argument must not be null")
            // Example: a count of 2 drops to 1 and the entry stays; a count of 1 drops to 0 and
            // the entry is removed.
            val count = held!!.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held"
                            + ", safeKey: "
                            + key
                            + ", interestedThreads: "
                            + held.interestedThreads
                )
            }
            held.interestedThreads = count - 1
            // Only the last interested thread removes the map entry.
            if (held.interestedThreads == 0) {
                val removed = locks.remove(key) as KeyLock?
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock"
                                + ", expected to remove: "
                                + held
                                + ", but actually removed: "
                                + removed
                                + ", safeKey: "
                                + key
                    )
                }
                // The pool has its own monitor, taken while this instance's monitor is still held.
                val pool = secondary as KeyLockPool
                synchronized(pool.pool) {
                    // Once the pool holds 10 locks, further released locks are dropped.
                    if (pool.pool.size < 10) {
                        pool.pool.offer(removed)
                    }
                }
            }
            held
        }
        // The lock is unlocked after this instance's monitor has been released.
        entry.lock.unlock()
    }

    /**
     * Parses three forms in order. A leading 't' followed by epoch milliseconds comes first, e.g.
     * "t1000" is one second after the epoch. ISO 8601 comes next, then the holder's DateFormat,
     * whose failure surfaces as ParseException.
     */
    @Throws(ParseException::class)
    fun parseHexDate(s: String): Date? {
        // A 't' string whose rest isn't a valid Long falls through to the other parsers.
        if (s.isNotEmpty() && s[0] == 't') {
            val millis: Long? = s.substring(1).toLongOrNull()
            if (millis != null) {
                return Date(millis)
            }
        }

        // Only IllegalArgumentException from the ISO parser triggers the fallback.
        return try {
            Iso8601Dates.parse(s)
        } catch (e: IllegalArgumentException) {
            // The format is fetched from the holder on each fallback.
            val dateFormat = (secondary as DateFormatHolder).get() as DateFormat
            val date: Date? = dateFormat.parse(s)
            if (date != null) {
                date
            } else {
                Checks.fail("cannot parse date ".plus(s))
                null
            }
        }
    }

    /**
     * Logs the message at verbose level only when that level is enabled for the tag.
     */
    fun onAnalyticsEvent(i: Int, bundle: Bundle) {
        val s = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle)
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
        // Bundles without a "name" string are ignored.
        val string: String? = bundle.getString("name")
        if (string != null) {
            var extras: Bundle? = bundle.getBundle("params")
            if (extras == null) extras = Bundle()
            val str: String? = extras.getString("_o")

            // A params "_o" value equal to "clx" routes the event to primary. Everything else goes
            // to secondary, including bundles without params. A null receiver drops the event.
            val receiver: AnalyticsEventReceiver? =
                if ("clx" == str) (primary as ClxEventReceiver?) else (secondary as DefaultEventReceiver?)

            receiver?.onEvent(string, extras)
        }
    }

    /**
     * Notifies the wrapped callback first, with the support mode wrapped. Then it cancels any
     * pending popup show, fades the action mode view out, clears the current mode, and requests
     * insets and a back callback update.
     */
    fun finishActionMode(mode: SupportActionMode) {
        val callback = primary as CallbackWrapper
        (callback.wrappedCallback as ActionMode.Callback).onDestroyActionMode(callback.wrapActionMode(mode))
        val delegate = secondary as CompatDelegate
        // The removeCallbacks call runs only while a popup exists.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }

        if (delegate.actionModeView != null) {
            // A running fade is cancelled before the new fade replaces it in fadeAnimation.
            val running: ViewAnimation? = delegate.fadeAnimation
            if (running != null) {
                running.cancel()
            }

            // The fade goes to alpha 0, and FadeOutListener receives this instance.
            val fade: ViewAnimation = ViewAnimations.animate(delegate.actionModeView)
            fade.alpha(0.0f)
            delegate.fadeAnimation = fade
            fade.setListener(FadeOutListener(2, this))
        }

        // The mode is cleared after the fade starts, so the view is still animating when the
        // delegate no longer reports an active mode.
        delegate.actionMode = null
        val subDecor: View = delegate.subDecor
        subDecor.requestApplyInsets()
        delegate.updateBackCallbackState()
    }

    /**
     * Requests insets, then passes the wrapped mode and a wrapped menu to the callback and returns
     * its answer.
     */
    fun onPrepareActionMode(mode: SupportActionMode, menu: SupportMenu): Boolean {
        val subDecor: View = (secondary as CompatDelegate).subDecor
        subDecor.requestApplyInsets()
        val wrapper = primary as CallbackWrapper
        val callback = wrapper.wrappedCallback as ActionMode.Callback
        val wrappedMode: ActionModeWrapper = wrapper.wrapActionMode(mode)
        val menus = wrapper.menus as MenuMap
        // Each support menu is wrapped once and cached in the wrapper's MenuMap, so repeated
        // prepares reuse the same wrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu)
            menus.put(menu, wrappedMenu)
        }

        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Builds options for request rl at size mrh. The bitmap config falls back to ARGB_8888 when it
     * fails either check below, RGB_565 is re-evaluated, and only the extras that changed are
     * rewritten on top of the merged defaults and request extras.
     */
    fun buildRequest(rl: ImageLoadRequest, mrh: TargetSize): RequestOptions {
        val context = rl.context
        val scale = rl.scale
        val precision = rl.precision
        val diskCacheKey = rl.diskCacheKey
        val fileSystem = rl.fileSystem
        val memoryCachePolicy = rl.memoryCachePolicy
        val diskCachePolicy = rl.diskCachePolicy
        val networkCachePolicy = rl.networkCachePolicy
        val configKey = BitmapExtraKeys.bitmapConfig
        var config = ExtrasAccess.requestExtra(rl, configKey) as Bitmap.Config?
        val rgb565Key = BitmapExtraKeys.allowRgb565
        val allowRgb565 = ExtrasAccess.requestExtra(rl, rgb565Key) as Boolean
        val transformationsKey = TransformationKeys.transformations

        // Valid when the request has no transformations, or when its config appears in the list of
        // configs valid for transformations.
        val validConfig = (ExtrasAccess.requestExtra(rl, transformationsKey) as List<*>).isEmpty() ||
            ArrayLookup.contains(TransformationConfigs.validConfigs, ExtrasAccess.requestExtra(rl, configKey) as Bitmap.Config?)

        // False only for a hardware config refused by canUseHardwareBitmap or by the main-thread
        // policy in secondary. Example: a hardware config on an attached view that isn't
        // accelerated becomes ARGB_8888.
        val hardwareAllowed = !(BitmapConfigs.isHardware(ExtrasAccess.requestExtra(rl, configKey) as Bitmap.Config?) &&
            (!canUseHardwareBitmap(rl, ExtrasAccess.requestExtra(rl, configKey) as Bitmap.Config?) ||
                !(secondary as HardwareBitmapPolicy).allowHardwareMainThread(mrh)))

        // Either failed check replaces the config with ARGB_8888.
        if (!validConfig || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }

        // RGB_565 stays only when it was requested, there are no transformations, and the config
        // isn't ALPHA_8.
        val rgb565 = allowRgb565 && (ExtrasAccess.requestExtra(rl, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        // The request's own extras override the defaults on duplicate keys, because Map plus keeps
        // the right-hand value.
        val merged = rl.defaults.extras.map + rl.extras.map
        val extras: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(merged)

        // The config is written only when it differs from the requested one, so unchanged requests
        // keep their merged extras as they are.
        if (config != ExtrasAccess.requestExtra(rl, configKey) as Bitmap.Config?) {
            if (config != null) {
                extras[configKey] = config
            } else {
                extras.remove(configKey)
            }
        }
        // The RGB_565 flag is likewise written only when the computed value differs from the
        // request's.
        if (rgb565 != (ExtrasAccess.requestExtra(rl, rgb565Key) as Boolean)) {
            extras[rgb565Key] = rgb565
        }

        // The mutable map is frozen into an immutable one before it is wrapped.
        val optionsExtras = ExtrasMap(MapConversions.toImmutableMap(extras))

        return RequestOptions(
            context, mrh, scale, precision, diskCacheKey, fileSystem, memoryCachePolicy, diskCachePolicy, networkCachePolicy, optionsExtras
        )
    }

    /**
     * Rechecks the config against the worker-thread policy. It returns ifd itself when nothing
     * changes and a copy with ARGB_8888 when a hardware config is refused.
     */
    fun withDefaultConfig(ifd: RequestOptions): RequestOptions {
        var extras = ifd.extras
        val configKey = BitmapExtraKeys.bitmapConfig
        val changed: Boolean

        // Hardware configs are replaced by ARGB_8888 unless hardware bitmaps are allowed here.
        if (BitmapConfigs.isHardware(ExtrasAccess.optionsExtra(ifd, configKey) as Bitmap.Config?) &&
            !(secondary as HardwareBitmapPolicy).allowHardwareWorkerThread()
        ) {
            val map = extras.map.toMutableMap()
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = ExtrasMap(MapConversions.toImmutableMap(map))
            changed = true
        } else {
            changed = false
        }

        // Every field except the extras is copied from ifd unchanged.
        if (changed) {
            return RequestOptions(
                ifd.context, ifd.size, ifd.scale, ifd.precision, ifd.diskCacheKey, ifd.fileSystem,
                ifd.memoryCachePolicy, ifd.diskCachePolicy, ifd.networkCachePolicy, extras
            )
        }
        return ifd
    }

    /**
     * Checks the incoming attributes against the rules in primary before storing them in
     * secondary. Under the null key, the value is a list of keys, and the new and current
     * attributes, filtered to those keys, must be equal or NullPointerException is thrown. A
     * non-null key calls AttributeChecks.fail and returns without storing anything.
     */
    fun applyMetadata(attributes: Attributes) {
        // The loop runs over a copy of the map, so it does not depend on primary's live entries.
        for (entry in HashMap(primary as HashMap<*, *>).entries) {
            // Only the null key's list is compared; any other key stops the loop.
            if (entry.key == null) {
                val value = entry.value as List<*>
                if (filterMetadata(attributes, value) != filterMetadata(secondary as Attributes, value)) {
                    throw NullPointerException()
                }
                continue
            }
            AttributeChecks.fail()
            return
        }
        // Reached only after every entry passed, which includes an empty primary map.
        secondary = attributes
    }
}
