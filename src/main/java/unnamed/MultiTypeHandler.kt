/*
 * Dispatches many unrelated callbacks through one class. The byte kind and the untyped target are
 * fixed at construction, and each method casts target to the type it needs. A call on an instance
 * built for another role throws ClassCastException. The secondary constructors pair a kind with a
 * freshly built target: a scratch Rect, an InputContentInfo, a context view chosen by SDK level, a
 * big-endian ByteBuffer, or a state flow of an int array. The roles cover camera preview surface
 * setup, byte-buffer reading, JPEG end trimming, ID3 tag peeking, bottom-sheet menus, future and
 * encoder callbacks, cipher provider lookup and status callbacks. Besides the constructor, only
 * setResult reads kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

import com.google.common.util.concurrent.Futures

import androidx.viewbinding.ViewBindings

import android.content.ClipDescription
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Rational
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import com.tinder.scarlet.lifecycle.FlowableLifecycle
import java.io.EOFException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import one.mixin.android.ui.conversation.markdown.MarkdownActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity

class MultiTypeHandler : SurfaceRequestListener, ValueMapper, MenuCallback, FutureResolver, EngineFactory,
    CompletionHandler, ByteReader, ResultCallback10, KeyValueMapper, StatusListener, ScreenModel {
    /**
     * Picks the target built by the byte-only constructor and, in setResult, which future type
     * target holds; every other method ignores it.
     */
    val kind: Byte
    /**
     * The object each method casts and works on; null for kinds with no case in the byte
     * constructor.
     */
    var target: Any? = null

    constructor(kind: Byte, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Byte) : this(kind, null) {
        // Kind 9 gets a 10-byte ParsableBytes used as the sliding header window in
        // peekId3Metadata. Kind 12 gets the registered JPEG quirk, which may be null, and
        // findJpegEndOffset then returns the full length.
        target = when (kind.toInt()) {
            9 -> ParsableBytes(10)
            12 -> QuirkRegistry.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            28 -> null
            else -> null
        }
    }

    /**
     * The DecorationSupport argument is not stored; drawDecorationOver refills this Rect on each
     * draw.
     */
    constructor(cm: DecorationSupport) : this(8.toByte(), Rect())

    /**
     * Wraps the URI and description in an InputContentInfo with a null link URI.
     */
    constructor(uri: Uri, clipDescription: ClipDescription) :
        this(11.toByte(), InputContentInfo(uri, clipDescription, null))

    /**
     * SDK 29 and above gets Api29ContextView, older releases get LegacyContextView, both built
     * from the same context and holder.
     */
    constructor(context: Context, holder: TokenHolder) : this(
        19.toByte(),
        if (Build.VERSION.SDK_INT >= 29) Api29ContextView(context, holder) else LegacyContextView(context, holder)
    ) {
        Collections.synchronizedSet(HashSet<Any>())
    }

    /**
     * Sets big-endian order so readInt, readUnsignedShort and readUnsignedInt decode
     * most-significant byte first; the buffer's position is the read cursor.
     */
    constructor(e: ByteBuffer) : this(21.toByte(), e) {
        e.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * The flow starts with a zero-filled array of the given size.
     */
    constructor(size: Int) : this(23.toByte(), MutableStateFlow(IntArray(size)))

    /**
     * Must run on the main thread. A call from any other thread re-posts itself to the view's main
     * executor and returns at once, so the setup runs once, on the main thread.
     */
    override fun accept(request: PreviewSurfaceRequest) {
        if (!UiWorkHelpers.isMainThread()) {
            ContextExecutors.mainExecutor((target as PreviewView).context)
                .execute(DeferredCall(this, request, 13.toByte()))
            return
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.")
        val e = request.camera
        (target as PreviewView).C = e.cameraInfo()
        val y = (target as PreviewView).y
        val rect = e.cameraInfo().sensorRect()
        // The aspect ratio comes from the sensor rect size; a 4000x3000 sensor gives 4000:3000.
        y.aspectRatio = Rational(rect.width(), rect.height())
        // The rect is written while holding y's lock, so readers that lock the same object see a
        // complete value.
        synchronized(y) {
            y.sensorRect = rect
        }
        // Transformation updates for this request are delivered on the view's main executor.
        request.setTransformationListener(
            ContextExecutors.mainExecutor((target as PreviewView).context),
            PreviewCallback(this, e, request, 20.toByte())
        )
        val previewView = target as PreviewView
        val implementation = previewView.e
        val mode = previewView.d
        // Keeps the current implementation only when it is already a SurfaceOutput and
        // PreviewView.b does not ask for the other mode; otherwise a new one is built.
        if (implementation !is SurfaceOutput || PreviewView.b(request, mode)) {
            val useTexture = PreviewView.b(request, previewView.d)
            val scaleHolder = previewView.s
            // A new TextureOutput starts with its surface marked not released and an empty frame
            // completer reference.
            previewView.e = if (useTexture) {
                val output = TextureOutput(previewView, scaleHolder)
                output.surfaceReleased = false
                output.frameCompleterRef = AtomicReference()
                output
            } else {
                SurfaceOutput(previewView, scaleHolder)
            }
        }
        // The camera-state observer is published in x and registered on the main executor before
        // the request is handed to the implementation, so state changes from the start of
        // streaming reach it.
        val xze1 = PreviewStreamObserver(e.cameraInfo(), (target as PreviewView).w, (target as PreviewView).e)
        (target as PreviewView).x.set(xze1)
        e.stateObservable().addObserver(ContextExecutors.mainExecutor((target as PreviewView).context), xze1)
        (target as PreviewView).e.onSurfaceRequested(request, PreviewCallback(this, xze1, e, 21.toByte()))
        // Adds child i only when it is not already attached, so repeated surface requests do not
        // add it twice.
        if ((target as PreviewView).indexOfChild((target as PreviewView).i) == -1) {
            (target as PreviewView).addView((target as PreviewView).i)
        }
    }

    /**
     * Wraps the single value in a one-element array and passes it with the holder's lifecycle.
     */
    override fun apply(o: Any?): Any? {
        val i = (target as LifecycleSource).holder
        return FlowableLifecycle.b(arrayOf(o), i.lifecycle)
    }

    /**
     * Looks up the three menu items one after another. The variable i always holds the ID
     * currently being looked up, so the failure message names the first missing view. When all
     * three exist, they get listeners with indexes 0, 1 and 2 and the sheet is shown.
     */
    override fun showOptionsDialog() {
        val e = target as MarkdownActivity
        val bottomSheetDialog = MenuBottomSheet(e, false, true, false)
        val inflate = View.inflate(ThemedContext(e, 2132083049), 2131558995, null)
        var i = 2131362734
        val findDescendantView = ViewBindings.findChildViewById<View>(inflate, 2131362734) as TextView?
        if (findDescendantView != null) {
            i = 2131363371
            val findDescendantView2 = ViewBindings.findChildViewById<View>(inflate, 2131363371) as TextView?
            if (findDescendantView2 != null) {
                i = 2131363607
                val findDescendantView3 = ViewBindings.findChildViewById<View>(inflate, 2131363607) as TextView?
                if (findDescendantView3 != null) {
                    val linearLayout = inflate as LinearLayout
                    bottomSheetDialog.setContent(linearLayout)
                    findDescendantView.setOnClickListener(MarkdownMenuClickListener(e, bottomSheetDialog, 0.toByte()))
                    findDescendantView2.setOnClickListener(MarkdownMenuClickListener(e, bottomSheetDialog, 1.toByte()))
                    findDescendantView3.setOnClickListener(MarkdownMenuClickListener(e, bottomSheetDialog, 2.toByte()))
                    bottomSheetDialog.show()
                    return
                }
            }
        }
        // Reached only when a lookup returned null.
        Logger3.fail("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    /**
     * Reads four bytes at the current position and advances it by four.
     */
    override fun readInt(): Int {
        return (target as ByteBuffer).int
    }

    override fun flush() {
    }

    override fun finish2() {
        val e = target as MarkdownActivity
        e.finish()
    }

    /**
     * Negative counts are rejected before the buffer is touched. A forward move past the buffer's
     * limit makes Buffer.position throw IllegalArgumentException.
     */
    override fun skipBytes(i: Int) {
        if (i >= 0) {
            val e = target as ByteBuffer
            (e as Buffer).position(e.position() + i)
            return
        }
        Failures.illegalArgument(MessageFormatter.withNumber(i, "Cannot skip negative amount: "))
    }

    override fun bindSession(name: FqNameConstant, value: ClassLiteralValue) {
    }

    override fun getPosition(): Long {
        return (target as ByteBuffer).position().toLong()
    }

    /**
     * Array-valued entries get a collector: data and filePartClassNames share mode 0, strings uses
     * mode 1, and any other name returns null, so that entry is not collected.
     */
    override fun openSession(name: FqNameConstant): SessionHandler? {
        return when (name.asString()) {
            "data", "filePartClassNames" -> StringArrayCollector(this, 0.toByte())
            "strings" -> StringArrayCollector(this, 1.toByte())
            else -> null
        }
    }

    override fun readUnsignedInt(): Long {
        // Masking keeps the low 32 bits as a positive long: bytes FF FF FF FE read as -2 and
        // become 4294967294.
        return (target as ByteBuffer).int.toLong() and 4294967295L
    }

    /**
     * Translates between a string and its list index through mapper. When includesNone is set,
     * index 0 is reserved, so indexes shift by one. With values [a, b], key b is passed as 2, and
     * a mapped result of 2 returns b. A key missing from values passes indexOf's -1 plus the
     * shift, and a null mapping returns null.
     */
    override fun getValueByKey(o: Any?, o1: Any?): Any? {
        val s = o1 as String
        val e = target as ValueListMapping
        val indexMapping = e.indexMapping
        val mapper = indexMapping.mapper
        val values = e.values
        val num = mapper.map(o, values.indexOf(s) + (if (indexMapping.includesNone) 1 else 0)) as Int?
        return if (num != null) {
            values[num - (if (indexMapping.includesNone) 1 else 0)] as String
        } else {
            null
        }
    }

    override fun relay(name: FqNameConstant, classRef: ClassReference, entryName: FqNameConstant) {
    }

    override fun withHandler(classRef: ClassReference, name: FqNameConstant): ScreenModel? {
        return null
    }

    /**
     * A state flow never completes, so this suspends until the coroutine is cancelled or the
     * collector throws.
     */
    suspend fun collectFlow(collector: IntArrayCollector) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Draws child translated to r's top-left corner. The save and restore pair keeps the clip and
     * translation from reaching later drawing on the canvas.
     */
    fun drawDecorationOver(view: RecyclerView, c: Canvas, child: View, r: Rect) {
        val m = target as Rect

        c.save()
        val b = view.layoutManager!!.b
        // The clip applies only when the layout manager's b exists and has y set. m first holds
        // the child's bounds and is then reshaped into the padded area cut at the child's edge.
        if (b != null && b.y) {

            RectUtils.fillChildBounds(m, child)

            // check host view layout direction
            if (DecorationSupport.layoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
                // With RTL, the right edge moves in by m.right; with width 1000, no padding and
                // m.right 200, the clip is 0..800.
                val scrollX = view.paddingLeft
                val scrollY = view.paddingTop
                val width = view.width - view.paddingRight - m.right
                val height = view.height - view.paddingBottom
                m.set(scrollX, scrollY, width, height)
            } else {
                val scrollX = view.paddingLeft
                val scrollY = view.paddingTop
                val width = view.width - view.paddingRight
                // With LTR, the bottom edge moves in by m.bottom instead.
                val height = view.height - view.paddingBottom - m.bottom
                m.set(scrollX, scrollY, width, height)
            }
            c.clipRect(m)
        }
        val scrollX = r.left.toFloat()
        val scrollY = r.top.toFloat()
        c.translate(scrollX, scrollY)
        child.draw(c)
        c.restore()
    }

    /**
     * Returns how many bytes of the JPEG to keep. The result is the full length unless the quirk
     * applies and an end-of-image marker follows the first start-of-scan segment.
     */
    fun findJpegEndOffset(jpegData: ByteArray): Int {
        val quirk = target as LargeJpegImageQuirk?
        if (quirk != null) {
            val isSamsungABrand = "Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US))
            // The quirk applies when the device brand and upper-cased model match the quirk's
            // list, when LargeJpegImageQuirk.e() holds, or when the data exceeds 10,000,000 bytes.
            if (isSamsungABrand || LargeJpegImageQuirk.e() || jpegData.size > 10_000_000) {
                // Starts after the 2-byte start-of-image marker. Each segment is FF, a marker byte
                // and a 2-byte big-endian length that counts itself, so the next marker sits at i
                // + length + 2. At i=2 with length bytes 00 10, the length is 16 and the next
                // marker is at 20.
                var i = 2
                while (true) {
                    if ((i + 4) <= jpegData.size &&
                        jpegData[i] == 0xFF.toByte()
                    ) {
                        // Get the segment length.
                        val segmentLength = (jpegData[i + 2].toInt() and 0xFF) shl 8 or
                            (jpegData[i + 3].toInt() and 0xFF)
                        // Check if this is an SOS segment (Start of Scan).
                        if (jpegData[i + 1] == 0xDA.toByte()) {
                            // Search forward for the EOI segment (End of Image).
                            var j = i + 2
                            // Scans byte by byte from the scan segment's length field. A match at
                            // j=5000 returns 5002, dropping any bytes after the marker.
                            while ((j + 2) <= jpegData.size) {
                                // If an EOI segment is found, adjust the end offset to include it.
                                if (jpegData[j] == 0xFF.toByte() && jpegData[j + 1] == 0xD9.toByte()) {
                                    return j + 2
                                }
                                j++
                            }
                            // No EOI segment found after SOS, break the loop.
                            break
                        } else {
                            // Jump to next segment start.
                            i += segmentLength + 2
                        }
                    } else {
                        // No segment marker here or end of data reached, break the loop.
                        break
                    }
                }
                // No EOI segment found. No need to adjust the end offset.
                return jpegData.size
            }
        }
        // The quirk does not apply, just return the original end offset.
        return jpegData.size
    }

    /**
     * Reports the failed buffer acquisition to the encoder with code 0 and the cause.
     */
    override fun onFailure(e: Throwable) {
        val e2 = target as MediaEncoder
        val s = "Unable to acquire InputBuffer."
        e2.handleError(0, s, e)
    }

    /**
     * Stamps the buffer with the encoder timebase's current uptime, then submits it as
     * end-of-stream only if it is not yet terminated. The termination callback runs on the
     * encoder's executor. nonCancellationPropagating keeps a cancel of the wrapper from cancelling
     * the buffer's own future.
     */
    override fun onSuccess(o: Any?) {
        val y = o as EncoderInputBuffer
        val e = target as MediaEncoder
        y.setPresentationTimeUs(e.timebase.uptimeUs())
        if (!y.terminated.get()) {
            y.endOfStream = true
            y.submit()
            Futures.addCallback(Futures.nonCancellationPropagating(y.terminationFuture), TerminationCallback(this), e.executor)
            return
        }
        StateErrors.illegalState("The buffer is submitted or canceled.")
    }

    /**
     * A canceled message is retried: as an upload when the current user sent it, otherwise as a
     * download. A pending transfer is cancelled, and any other status does nothing.
     */
    fun handleMediaStatus(message: MessageItem) {
        val e = target as MediaPagerActivity
        when (message.mediaStatus()) {
            "CANCELED" -> {
                if (currentUserId() == message.userId()) {
                    e.mediaViewModel().retryUpload(message.messageId(), UploadCallback(0.toByte()))
                } else {
                    e.mediaViewModel().retryDownload(message.messageId())
                }
            }
            "PENDING" -> {
                e.mediaViewModel().cancel(message.messageId(), message.type())
            }
        }
    }

    /**
     * A non-string multifileClassName clears the field to null. A non-IntArray version leaves the
     * stored metadata version unchanged.
     */
    override fun post(name: FqNameConstant, value: Any?) {
        val e = target as ClassHeaderBuilder
        val s = name.asString()
        when (s) {
            "multifileClassName" -> {
                e.multifileClassName = if (value is String) value else null
            }
            "version" -> {
                if (value is IntArray) {
                    e.metadataVersion = value
                }
            }
        }
    }

    /**
     * Kind 5 binds the completer to a ChainedFuture and every other kind to a CombinedFuture. In
     * both cases the completer must still be null before it is set. The returned string is a label
     * for the future.
     */
    override fun setResult(e: FutureCompleter): Any? {
        when (kind.toInt()) {
            5 -> {
                val chainedFuture = target as ChainedFuture
                ViewFinder.checkState("The result can only set once!", chainedFuture.completer == null)
                chainedFuture.completer = e
                return "FutureChain[$chainedFuture]"
            }
            else -> {
                val combinedFuture = target as CombinedFuture
                ViewFinder.checkState("The result can only set once!", combinedFuture.completer == null)
                combinedFuture.completer = e
                return "ListFuture[$this]"
            }
        }
    }

    override fun readUnsignedShort(): Int {
        // Masking keeps 16 bits: bytes FF FE read as -2 and become 65534.
        return (target as ByteBuffer).short.toInt() and 65535
    }

    /**
     * The success toast shows only while the host context is available. Code 11 goes to the
     * listener's onSuccess, and any other code shows the message.
     */
    override fun onStatusChange(code: Int, message: String) {
        val e = target as StatusFragment
        val context = e.getHostContext()
        if (context != null) {
            Toasts.success(context)
        }
        if (code != 11) {
            e.statusController().listener.showMessage(message)
        } else {
            e.statusController().listener.onSuccess()
        }
    }

    /**
     * Tries the listed providers in order, skipping any that are not installed, and returns the
     * first getInstance that succeeds. Only the first failure is kept as the cause. If none is
     * installed or all fail, GeneralSecurityException is thrown; with none installed, its cause is
     * null.
     */
    override fun createCipher(s: String): Any? {
        var exception: Exception? = null
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (providerName in providerNames) {
            val provider = Security.getProvider(providerName)
            if (provider != null) {
                providers.add(provider)
            }
        }
        for (provider in providers) {
            try {
                return (target as EngineWrapper).getInstance(s, provider)
            } catch (e: Exception) {
                if (exception == null) {
                    exception = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", exception)
    }

    /**
     * Images and GIFs get save, share, forward, scan and cancel items, and videos get save,
     * forward, share and cancel items. Other message types show no menu.
     */
    fun showMediaMenu(message: MessageItem, view: View) {
        val e = target as MediaPagerActivity
        if (MessageUtil.isImage(message) || MessageUtil.isGif(message)) {
            val bottomSheetDialog = MenuBottomSheet(e, false, true, false)
            val inflate = View.inflate(ThemedContext(e, 2132083049), 2131558977, null)
            val ub1 = ImageMenuBinding.bind(inflate)
            bottomSheetDialog.setContent(inflate)
            (ub1.saveItem as TextView).setOnClickListener(MediaMenuListener(e, bottomSheetDialog, 0.toByte()))
            (ub1.shareItem as TextView).setOnClickListener(MessageMenuListener(e, message, bottomSheetDialog))
            (ub1.forwardItem as TextView).setOnClickListener(MessageMenuListener(e, bottomSheetDialog, message, 1.toByte()))
            (ub1.scanItem as TextView).setOnClickListener(FsImageClickListener(e, view, bottomSheetDialog, 18.toByte()))
            (ub1.cancelItem as TextView).setOnClickListener(DismissListener(bottomSheetDialog, 5.toByte()))
            bottomSheetDialog.show()
        } else if (MessageUtil.isVideo(message)) {
            val bottomSheetDialog2 = MenuBottomSheet(e, false, true, false)
            val inflate = View.inflate(ThemedContext(e, 2132083049), 2131558978, null)
            val xb1 = VideoMenuBinding.bind(inflate)
            bottomSheetDialog2.setContent(inflate)
            (xb1.saveItem as TextView).setOnClickListener(MediaMenuListener(e, bottomSheetDialog2, 1.toByte()))
            (xb1.forwardItem as TextView).setOnClickListener(MessageMenuListener(e, bottomSheetDialog2, message, 2.toByte()))
            (xb1.shareItem as TextView).setOnClickListener(MessageMenuListener(message, bottomSheetDialog2, e))
            (xb1.cancelItem as TextView).setOnClickListener(DismissListener(bottomSheetDialog2, 6.toByte()))
            bottomSheetDialog2.show()
        }
    }

    fun applyInsets(view: View) {
        val e = target as MediaPagerActivity
        InsetsHelper.doOnApplyInsets(view, InsetsListener(view, e, 10.toByte()))
    }

    /**
     * Peeks past consecutive ID3 tags at the current position, decoding only the first. On every
     * exit except the short-window null return, the peek is rewound and then advanced past all
     * tags found, so later peeks start after them. Each outer pass searches for the next tag, with
     * i counting the one-byte shifts of the window.
     */
    @Throws(IOException::class)
    fun peekId3Metadata(input: PeekableInput, framePredicate: Id3FrameFilter, maxSearchBytes: Int): Id3Tag? {
        val inputLength = input.length
        val buffer = target as ParsableBytes
        var peekedId3TagBytes = 0
        var metadata: Id3Tag? = null
        while (true) {
            var i = 0
            while (true) {
                // The window is [offset, offset+10). The first pass reads 10 bytes into 0..9, and
                // each later pass appends one byte at offset+9. When offset wraps back to 0, bytes
                // 10..18 move down to 0..8 so the window stays contiguous. Capacity 20 is ensured
                // after the first pass so index 18 fits.
                val offset = i % 10
                val limit = offset + 10
                if (offset == 0 && i != 0) {
                    val data = buffer.data
                    System.arraycopy(data, 10, data, 0, 9)
                }
                val readBytes = if (i == 0) 10 else 1
                try {
                    input.peekFully(buffer.data, limit - readBytes, readBytes, false)
                } catch (e: EOFException) {
                    input.peekOffset = 0
                    input.advancePeek(peekedId3TagBytes, false)
                    return metadata
                }
                buffer.setPosition(offset)
                buffer.setLimit(limit)
                // With fewer than 3 bytes in the window, this returns null and discards any tag
                // already decoded.
                if (buffer.bytesLeft() < 3) {
                    RangeErrors.invalid(buffer.position, buffer.limit, ", limit=", "position=")
                    return null
                }
                val header = buffer.readUnsignedInt24()
                // Rewinds so the later checks read from the window start again.
                buffer.position -= 3
                // 0x494433 is "ID3"
                if (header == 4801587) {
                    buffer.skipBytes(3)
                    val majorVersion = buffer.readUnsignedByte()
                    // Only major versions 2 to 4 count as a tag; any other version falls through
                    // to the next one-byte shift.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        buffer.setPosition(offset)
                        val tagStart = buffer.position
                        buffer.skipBytes(6)
                        // Header bytes 6 to 9 hold the synchsafe payload size, which excludes the
                        // 10-byte header; a payload of 1000 gives a tag of 1010.
                        val payloadLength = buffer.readSynchSafeInt()
                        val totalTagLength = payloadLength + 10
                        // A length of -1 means unknown and skips this check. A tag that would run
                        // past a known length ends the search, leaving it unconsumed.
                        if (inputLength != -1L && input.position() + payloadLength > inputLength) {
                            MediaLog.warn(
                                "Id3Peeker",
                                "Skipping ID3 tag with tagLength=" + totalTagLength + " greater than input length=" + inputLength
                            )
                            input.peekOffset = 0
                            input.advancePeek(peekedId3TagBytes, false)
                            return metadata
                        }
                        // Later tags are skipped by advancing the peek without decoding.
                        if (metadata == null) {
                            val id3Data = ByteArray(totalTagLength)
                            System.arraycopy(buffer.data, tagStart, id3Data, 0, 10)
                            input.peekFully(id3Data, 10, payloadLength, false)
                            metadata = Id3TagDecoder(framePredicate).decode(totalTagLength, id3Data)
                        } else {
                            input.advancePeek(payloadLength, false)
                        }
                        peekedId3TagBytes += totalTagLength
                        // Restarts with i = 0 to look for another tag right after this one.
                        break
                    }
                } else if (MpegHeaders.frameSize(buffer.readInt()) != -1) {
                    input.peekOffset = 0
                    input.advancePeek(peekedId3TagBytes, false)
                    return metadata
                }
                if (i == 0) {
                    buffer.ensureCapacity(20)
                }
                // Gives up after more than maxSearchBytes one-byte shifts without a tag.
                if (++i > maxSearchBytes) {
                    input.peekOffset = 0
                    input.advancePeek(peekedId3TagBytes, false)
                    return metadata
                }
            }
        }
    }

    /**
     * Mirrors onStatusChange: a failure toast, with code 11 routed to the listener's onFailure.
     */
    override fun onErrorStatus(code: Int, message: String) {
        val e = target as StatusFragment
        val context = e.getHostContext()
        if (context != null) {
            Toasts.failure(context)
        }
        if (code != 11) {
            e.statusController().listener.showMessage(message)
        } else {
            e.statusController().listener.onFailure()
        }
    }

    companion object {
        @JvmStatic
        fun createItem(handler: MultiTypeHandler, index: Int): LaidOutItem {
            val host = handler.target as LazyItemHost
            val snapshot = SnapshotOps.current()
            val readObserver = snapshot?.readObserver()
            val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
            val value: ItemContent
            try {
                // read without registering a state observation
                value = host.contentState.value as ItemContent
            } finally {
                SnapshotOps.restoreNonObservable(snapshot, previous, readObserver)
            }
            return host.itemCreator.create(index, value.key, host.config, ItemContentFactory(index, value))
        }
    }
}
