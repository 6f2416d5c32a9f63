/*
 * Holds a type code and an untyped payload, and implements many unrelated callback, codec, storage
 * and provider interfaces by casting the payload to whatever each method needs. The byte
 * constructor picks a fresh payload for a type code, while the other constructors wrap or build
 * one from their arguments. Only setScale, onComplete and toString branch on the type code. Every
 * other method relies on the holder having been built with a matching payload and fails with a
 * ClassCastException otherwise. Several methods change the payload in place, such as the rope
 * stack, the consent map and the region.
 */
package unnamed

import com.google.common.util.concurrent.Futures

import android.graphics.Region
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.Stack
import java.util.concurrent.CountDownLatch
import java.util.zip.DeflaterOutputStream

import kotlinx.coroutines.coroutineScope

class ObfuscatedHolder(val type: Byte, var payload: Any?) : LevelControl, CarrierPropertyManagerReceiver, ScrollListener, StepListener, ResultMapper, FloatSpecs, FlingTarget, InputQueue, RemoteCall, StreamOpener, MessageInfoFactory, OnCompleteListener<Any?>, AuthCallback, InstanceProvider {
    /**
     * Codes 3, 5, 7, 10, 12 and 24 get a new container or object, and 22 leaves the payload null.
     * Any other code takes the ExtraCroppingQuirk looked up from the DefaultsHolder3 instance,
     * which may be null. Code 7 hands this half-built holder to ConfigHolder8.
     */
    constructor(b: Byte) : this(b, null) {
        payload = when (b.toInt()) {
            3 -> Stack<ByteString3>()
            5 -> Region()
            7 -> ConfigHolder8(this)
            10 -> MapOptions(21.toByte())
            12 -> SparseArray<Any>()
            22 -> null
            24 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> DefaultsHolder3.getInstance().lookup(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }

    /**
     * Builds one SpringFloatSpec per element of w, all sharing f1 and f2, under type 16; get(i)
     * reads them back by index.
     */
    constructor(f1: Float, f2: Float, w: AnimVector) : this(16, null) {
        this.payload = Array(w.size()) {
            SpringFloatSpec(f1, f2, w.get(it))
        }
    }

    constructor(e: HandlerConfig) : this(6, e)

    /**
     * Copies the map into a new EnumMap, so later setSource and setSourceCode calls leave the
     * caller's map untouched.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(24, EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply {
        putAll(map)
    })

    override fun setStep(i: Int) {
        (this.payload as ScaleHost).listener?.setStep(i)
    }

    override fun setScale(f1: Float) {
        // Type 8 forwards to the ScaleHost listener. Every other type treats the payload as a
        // UCropActivity and zooms its crop view by a delta of (maxScale - minScale) / 15000 * f1.
        when (type.toInt()) {
            8 -> {
                (this.payload as ScaleHost).listener?.setScale(f1)
            }
            else -> {
                val activity = this.payload as UCropActivity
                val view: GestureCropImageView = activity.Z
                // When growing, with min 1, max 10 and f1 = 1500 the delta is 0.9, so a current
                // scale of 2 becomes the absolute target 2.9, applied about the crop rectangle's
                // centre.
                if (f1 > 0.0f) {
                    val currentScale = view.currentScale
                    val scale = (activity.Z.maxScale - activity.Z.minScale) / 15000.0f * f1 + currentScale
                    val rect = view.H1
                    view.i(scale, rect.centerX(), rect.centerY())
                } else {
                    val currentScale = view.currentScale
                    val scale = (activity.Z.maxScale - activity.Z.minScale) / 15000.0f * f1 + currentScale
                    val rect = view.H1
                    val centerX = rect.centerX()
                    val centerY = rect.centerY()
                    // Shrinking passes a ratio instead, and only when the target stays at or above
                    // minScale. The same view with f1 = -1500 targets 1.1, a ratio of 0.55.
                    if (scale >= view.minScale) {
                        view.h(scale / view.currentScale, centerX, centerY)
                    }
                }
            }
        }
    }

    override fun setParameters(bundle: Bundle) {
        (this.payload as MediaCodec).setParameters(bundle)
    }

    override fun queueSecureInputBuffer(i: Int, fj: CryptoData, l: Long, i1: Int) {
        (this.payload as MediaCodec).queueSecureInputBuffer(i, 0, fj.frameworkInfo, l, i1)
    }

    /**
     * Reorders the arguments into MediaCodec's order: offset 0, size i1, timestamp l, flags i2.
     */
    override fun queueInputBuffer(i: Int, i1: Int, i2: Int, l: Long) {
        (this.payload as MediaCodec).queueInputBuffer(i, 0, i1, l, i2)
    }

    override fun start() {}

    override fun shutdown() {}

    /**
     * Tries exactly the first two factories of the payload array, in order, and lets the first one
     * that supports c build the info. If neither does, ArgChecks.fail is called and null is
     * returned should that call return.
     */
    override fun messageInfoFor(c: Class<*>): MessageInfo? {
        for (i in 0..1) {
            val factory = (this.payload as Array<MessageInfoFactory>)[i]
            if (factory.isSupported(c)) {
                return factory.messageInfoFor(c)
            }
        }
        ArgChecks.fail("No factory is available for message type: ${c.name}")
        return null
    }

    override fun isSupported(c: Class<*>): Boolean {
        for (i in 0..1) {
            val factories = this.payload as Array<MessageInfoFactory>
            if (factories[i].isSupported(c)) {
                return true
            }
        }
        return false
    }

    override fun get(i: Int): FloatSpec {
        return (this.payload as Array<SpringFloatSpec>)[i]
    }

    override fun transform(o: Any?): PendingResult {
        return this.payload as PendingResult
    }

    /**
     * The target future must already be complete, since Futures.getDone throws otherwise. The
     * returned future is itself complete. It holds the parsed message, the default message when
     * the file is missing, or a failure wrapping any other IOException.
     */
    override fun readMessage(): ResultFuture {
        val request = this.payload as StateHolder
        val future = request.target as ResultFuture
        val options = request.options as ReadOptions
        var message = options.defaultMessage
        val label = request.name as String
        val storage = request.backing as Storage
        val uri = Futures.getDone(future) as Uri
        try {
            try {
                Tracing.begin("Read $label").use {
                    (storage.open(uri, ReadMode.create()) as InputStream?).use { stream ->
                        val parser = message.dynamicMethod(7, null) as MessageParser
                        // The parser comes from the default message itself, and parsing uses the
                        // extensions from the request options.
                        message = (parser as DefaultParser).parseFrom(stream, options.extensions)
                    }
                }
            } catch (e: FileNotFoundException) {
                // A missing file means the default message, unless the file does exist
                if (storage.exists(uri)) {
                    throw e
                }
            }
        } catch (e: IOException) {
            // Any IOException, including a rethrown FileNotFoundException for a file that exists,
            // becomes a failed future rather than a thrown exception.
            return Futures.immediateFailedFuture(StorageErrors.wrapRead(storage, uri, e, label))
        }
        return Futures.immediateFuture(message)
    }

    /**
     * Writes the payload params into a parcel and sends them as transaction code 1 with flag 1,
     * which is Binder's FLAG_ONEWAY, so no reply parcel is passed.
     */
    override fun accept(o: Any?, o1: Any?) {
        val sink = o1 as ResultSink
        val proxy: BaseProxy = (o as ServiceClient).connectedService() as ServiceProxy
        val params = this.payload as RequestParams
        val parcel = proxy.obtainData()
        ParcelWriter.write(parcel, params)
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Reached only after transact returns; the parcel is recycled either way.
        sink.setResult(null)
    }

    override fun onScrollEnd() {
        (this.payload as UCropActivity).Z.setImageToWrapCropBounds(true)
    }

    override fun onScrollStart() {
        (this.payload as UCropActivity).Z.f()
    }

    /**
     * Reads m2 when A1.e() holds, otherwise l2 when A1.d() holds, otherwise 0, and returns the
     * chosen value negated.
     */
    override fun getLevel(): Float {
        val recyclerView = this.payload as RecyclerView
        val m2: Float = if (recyclerView.A1.e()) {
            recyclerView.m2
        } else {
            if (!recyclerView.A1.d()) {
                return 0.0f
            }
            recyclerView.l2
        }
        return -m2
    }

    /**
     * The offset goes to I's second argument when A1.e() holds and to its first when only A1.d()
     * holds. Truncation means |f1| < 1, such as 0.7, gives 0 on both axes, so the method returns
     * false without calling r0 or I.
     */
    override fun accepts(f1: Float): Boolean {
        val recyclerView = this.payload as RecyclerView
        val i: Int
        val i1: Int
        if (recyclerView.A1.e()) {
            i1 = f1.toInt()
            i = 0
        } else if (recyclerView.A1.d()) {
            i = f1.toInt()
            i1 = 0
        } else {
            i = 0
            i1 = 0
        }
        if (i == 0 && i1 == 0) {
            return false
        }
        recyclerView.r0()
        return recyclerView.I(i, i1, 0, Integer.MAX_VALUE)
    }

    override fun reset() {
        (this.payload as RecyclerView).r0()
    }

    /**
     * Type 26 only releases a latch. Every other type completes a TaskFuture. A task whose h() is
     * true calls cancel(false), a successful task sets its result, and a failed task sets its
     * exception, or calls TaskChecks.missingException when there is none.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type.toInt()) {
            26 -> {
                (this.payload as CountDownLatch).countDown()
            }
            else -> {
                val future = this.payload as TaskFuture
                if (task.h()) {
                    future.cancel(false)
                } else if (task.isSuccessful) {
                    future.set(task.result)
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        future.setException(exception)
                    } else {
                        TaskChecks.missingException()
                    }
                }
            }
        }
    }

    override fun flush() {}

    override fun awaitQueued() {}

    /**
     * A null from the wrapped provider goes to ProviderChecks.fail, and null is returned should
     * that call return.
     */
    override fun provide(): Any? {
        val value = (this.payload as InstanceProvider).provide() as ProvidedValue?
        if (value != null) {
            return value
        }
        ProviderChecks.fail("Cannot return null from a non-@Nullable @Provides method")
        return null
    }

    /**
     * Code 11 reports a hard lockout, and every other code passes the message on. The failure
     * effect runs only when the fragment's H() yields a context.
     */
    override fun onAuthFailure(i: Int, s: String) {
        val fragment = this.payload as AuthFragment
        val context = fragment.H()
        if (context != null) {
            ContextEffects.onFailure(context)
        }
        if (i == 11) {
            fragment.authState().callback.onHardLockout()
        } else {
            fragment.authState().callback.onMessage(s)
        }
    }

    /**
     * Works like onAuthFailure, but code 11 reports a plain lockout and the effect is the error
     * one.
     */
    override fun onAuthError(i: Int, s: String) {
        val fragment = this.payload as AuthFragment
        val context = fragment.H()
        if (context != null) {
            ContextEffects.onError(context)
        }
        if (i == 11) {
            fragment.authState().callback.onLockout()
        } else {
            fragment.authState().callback.onMessage(s)
        }
    }

    /**
     * Builds a chain of output streams and returns the outermost one. The list starts with the
     * backend's write stream. It gains a MonitorStream when any monitor has an observer for the
     * original URI, then one deflater per transform, each wrapping the element added before it.
     */
    @Throws(IOException::class)
    override fun openOutput(request: OpenRequest): Any {
        val stream = (request.backend as StorageBackend).openForWrite(request.uri as Uri)
        val outputStreamList: ArrayList<OutputStream> = ArrayList()
        outputStreamList.add(stream)
        val monitors = request.monitors as ArrayList<*>
        if (monitors.isNotEmpty()) {
            val n = request.originalUri as Uri
            val observers: ArrayList<StreamObserver> = ArrayList()
            for (monitor in monitors as ArrayList<Monitor>) {
                val observer = synchronized(monitor.lock) {
                    monitor.observers.get(n) as StreamObserver?
                }
                if (observer != null) {
                    observers.add(observer)
                }
            }
            val outputStream = if (observers.isNotEmpty()) { MonitorStream(stream, observers) } else null
            if (outputStream != null) {
                outputStreamList.add(outputStream)
            }
        }
        // One deflater layer per transform, each wrapping the previous stream
        val iterator = (request.transforms as TransformList).listIterator(0)
        while (iterator.hasNext()) {
            iterator.next()
            val nextOS = Lists.last(outputStreamList) as OutputStream
            outputStreamList.add(DeflaterOutputStream(nextOS))
        }
        // Reversing puts the newest wrapper first: with one observer and two transforms, [base,
        // monitor, D1, D2] becomes [D2, D1, monitor, base], and D2 is returned.
        Collections.reverse(outputStreamList)
        // A non-null tracker array gets its first tracker pointed at the base stream and the
        // outermost stream, but only when the base stream is a SyncableStream.
        val trackers: Array<SyncTracker>? = this.payload as Array<SyncTracker>?
        if (trackers != null) {
            val tracker = trackers[0]
            val compressSampleStream = Lists.last(outputStreamList) as OutputStream
            if (compressSampleStream is SyncableStream) {
                tracker.syncStream = compressSampleStream
                tracker.outerStream = outputStreamList[0]
            }
        }
        return outputStreamList[0]
    }

    /**
     * Both -20 and 0 map to API, and any code outside the five listed maps to UNSET. The new
     * source replaces any earlier one for that consent type.
     */
    fun setSourceCode(consentType: ConsentType, i: Int) {
        val sources = this.payload as EnumMap<ConsentType, ConsentSource>
        val source = when (i) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        sources.put(consentType, source)
    }

    fun setSource(consentType: ConsentType, source: ConsentSource) {
        (this.payload as EnumMap<ConsentType, ConsentSource>).put(consentType, source)
    }

    /**
     * Pushes balanced pieces onto the payload stack, merging them with short entries on top.
     * Unbalanced ropes are split, and their left then right halves are balanced in turn, which
     * keeps the byte order.
     */
    fun balance(ob: ByteString3) {
        if (ob.isBalanced()) {
            val size = ob.size()
            // Turns the search result into the bucket k with minLengths[k] <= size < minLengths[k
            // + 1]. For a table 1, 2, 3, 5, 8 and size 6, binarySearch returns -5, which becomes
            // 3, so minLength is 8.
            var minimumTreeDepth = RopeString.minLengths.binarySearch(size)
            if (minimumTreeDepth < 0) {
                minimumTreeDepth = -(minimumTreeDepth + 1) - 1
            }
            val minLength = RopeString.minLengths[minimumTreeDepth + 1]

            // Merge only when the stack top is shorter than the next length bucket
            val byteStringStack = this.payload as Stack<ByteString3>
            if (byteStringStack.isEmpty() || byteStringStack.peek().size() >= minLength) {
                byteStringStack.push(ob)
                return
            }

            val smallerMinLength = RopeString.minLengths[minimumTreeDepth]
            var newTop: ByteString3 = byteStringStack.pop()
            // Entries shorter than the piece's own bucket are folded together first, older entries
            // on the left, and then the piece is appended on the right.
            while (!byteStringStack.isEmpty() && byteStringStack.peek().size() < smallerMinLength) {
                newTop = RopeString(byteStringStack.pop(), newTop)
            }
            newTop = RopeString(newTop, ob)
            // The merged rope keeps absorbing the stack top while that top is shorter than the
            // bucket just above the merged rope's length.
            while (!byteStringStack.isEmpty()) {
                var newTopTreeDepth = RopeString.minLengths.binarySearch((newTop as RopeString).totalLength)
                if (newTopTreeDepth < 0) {
                    newTopTreeDepth = -(newTopTreeDepth + 1) - 1
                }
                newTopTreeDepth++
                if (byteStringStack.peek().size() < RopeString.minLengths[newTopTreeDepth]) {
                    newTop = RopeString(byteStringStack.pop(), newTop)
                } else {
                    break
                }
            }
            byteStringStack.push(newTop)
        } else if (ob is RopeString) {
            val partialString = ob as RopeString
            balance(partialString.left)
            balance(partialString.right)
        } else {
            val type = ob.javaClass.toString()
            Throwers.illegalArgument(Strings.concat(StringBuilder(type.length + 49), "Has a new type of ByteString been created? Found ", type))
        }
    }

    suspend fun collectScoped(sink: FlowSink) {
        try {
            coroutineScope(ScopedCollect(this, sink, null))
        } catch (e: ScopeAbort) {
            // Only swallow the abort raised for this collector
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun setBounds(e: IntRect) {
        (this.payload as Region).set(e.left, e.top, e.right, e.bottom)
    }

    /**
     * Always starts the controller and posts the call to its queue, but dispatches only while the
     * controller is active. The dispatch index stays -1 unless the resolver answers 2, in which
     * case it is the value the resolver left in the holder. The dispatcher is created on first
     * need, and the resolver is cleared after every submit that does not throw.
     */
    fun submit(dd: Request, zc: ReplyCallback) {
        val controller = this.payload as SessionController
        controller.ensureStarted()
        val queue = controller.queue
        val call = PendingCall(this, dd, zc, 26.toByte())
        var i = -1
        queue.post(-1, call)
        if (controller.isActive()) {
            val holder = IntHolder()
            controller.prepare()
            val resolver = controller.resolver
            if ((resolver?.resolve(holder) ?: 0) == 2) {
                i = holder.value
            }
            if (controller.dispatcher == null) {
                controller.createDispatcher()
            }
            controller.dispatcher!!.dispatch(i, zc, dd)
        }
        controller.resolver = null
    }

    override fun toString(): String {
        return when (type.toInt()) {
            // Type 24 renders as "1" followed by one source code per ConsentType in enum order,
            // using UNSET's code for types with no entry. Other types fall back to
            // Object.toString.
            24 -> {
                val sources = this.payload as EnumMap<ConsentType, ConsentSource>
                StringBuilder("1").apply {
                    ConsentType.values().forEach { key ->
                        append((sources[key] ?: ConsentSource.UNSET).code)
                    }
                }.toString()
            }
            else -> super.toString()
        }
    }
}
