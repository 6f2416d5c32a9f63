/*
 * ObjectWrapper holds one untyped value whose meaning depends on how the instance was built, and
 * most methods cast it to the one type they need. The methods cover ID3 tag peeking, media
 * metadata building, JPEG end detection, media-browser replies, RecyclerView overlay drawing and
 * flinging, encoder input-buffer callbacks, security-provider lookup, order-list callbacks and
 * class-metadata visiting. The byte constructor picks the stored object from a kind code, and the
 * other constructors store a byte copy, a Rect or a given object. A caller must pair each method
 * with an instance holding the matching type, or the cast throws ClassCastException.
 */
package unnamed

import com.google.common.util.concurrent.Futures

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.recyclerview.widget.RecyclerView
import com.tinder.scarlet.lifecycle.FlowableLifecycle
import java.io.EOFException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ObjectWrapper : EngineLookup, UiEventListener, LabelMapper, CompleterResolver, OrderActionListener,
    SheetCallbacks, ValueMapper, FlingTarget, InputBufferCallback, AnnotationArgumentReader, ViewAttachListener {

    /**
     * The runtime type of this payload decides which methods can be called.
     */
    var value: Any? = null

    constructor()

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Chooses the payload from a kind code: a 10-byte scratch buffer, a quirk lookup result (which
     * may be null) or an empty Bundle. Unknown codes leave value null.
     */
    constructor(byte: Byte) {
        when (byte) {
            KIND_ID3_SCRATCH -> value = PeekBuffer(10)
            KIND_JPEG_QUIRK -> value =
                ServiceLocator.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            KIND_METADATA_BUILDER -> value = Bundle()
            KIND_CROPPING_QUIRK -> value =
                CameraRegistry.quirks().get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            else -> value = null
        }
    }

    /**
     * Copies the first intValue bytes of byteArray. This throws if byteArray is shorter than
     * intValue or intValue is negative.
     */
    constructor(intValue: Int, byteArray: ByteArray) {
        value = ByteArray(intValue)
        System.arraycopy(byteArray, 0, value, 0, intValue)
    }

    /**
     * The decoration argument is not read. Only a reusable Rect is stored, which drawItemOverlay
     * later fills.
     */
    constructor(decoration: ItemOverlayDecoration) {
        value = Rect()
    }

    /**
     * Peeks through back-to-back ID3 tags at the start of input, parsing only the first one and
     * stepping over the rest, and returns the first tag's metadata or null. Each tag search slides
     * a 10-byte window forward one byte at a time for up to maxSearchBytes steps. It stops early
     * at end of input, at an oversized tag, or where MpegHeaders.frameSize accepts the bytes. The
     * exits that return result reset the peek position and advance it by exactly the bytes of the
     * tags found.
     */
    @Throws(IOException::class)
    fun readId3Metadata(
        input: PeekableInput,
        framePredicate: Id3FrameFilter?,
        maxSearchBytes: Int
    ): TagMetadata? {
        val inputLength = input.streamLength
        val scratch = value as PeekBuffer
        var peekedId3Bytes = 0
        var result: TagMetadata? = null

        // The outer loop starts a fresh byte search after each tag, so consecutive tags are all
        // consumed before returning.
        while (true) {
            var searchedBytes = 0
            while (true) {
                // The scratch data is used as a sliding window of ID3_HEADER_LENGTH bytes.
                val offset = searchedBytes % ID3_HEADER_LENGTH
                val windowEnd = offset + ID3_HEADER_LENGTH
                // When the window reaches the end of the 20-byte buffer, the last nine bytes move
                // to the front so the next byte lands at index 9 and the window restarts at 0.
                if (offset == 0 && searchedBytes != 0) {
                    val data = scratch.data
                    System.arraycopy(data, ID3_HEADER_LENGTH, data, 0, ID3_HEADER_LENGTH - 1)
                }
                // The first pass fills the whole window, and later passes peek only the one new
                // byte at its end.
                val readLength = if (searchedBytes == 0) ID3_HEADER_LENGTH else 1

                try {
                    input.peekFully(scratch.data, windowEnd - readLength, readLength, false)
                } catch (_: EOFException) {
                    // Running out of input ends the search and returns whatever tag was already
                    // parsed.
                    input.peekBufferPosition = 0
                    input.advancePeekPosition(peekedId3Bytes, false)

                    return result
                }

                scratch.setPosition(offset)
                scratch.setLimit(windowEnd)

                if (scratch.bytesLeft() < 3) {
                    RangeErrors.invalidPosition(scratch.position, scratch.limit, ", limit=", "position=")
                    return null
                }

                val header = scratch.readUnsignedInt24()
                // Steps back over the three bytes just read so the checks below read the window
                // from its start.
                scratch.position -= 3

                if (header == ID3_TAG) {
                    scratch.skipBytes(3)

                    val majorVersion = scratch.readUnsignedByte()
                    // Only major versions 2 to 4 count as a tag. Any other version falls through,
                    // and the window moves on one byte.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        scratch.setPosition(offset)
                        val headerStart = scratch.position
                        // Skips the marker, two version bytes and the flags byte to reach the
                        // four-byte synchsafe size, which does not include the 10-byte header.
                        scratch.skipBytes(6)
                        val tagLength = scratch.readSynchSafeInt()
                        val tagSize: Int = tagLength + ID3_HEADER_LENGTH

                        // Refuses a tag that would run past the known stream length. An input
                        // length of -1 means the length is unknown, and this check is skipped.
                        if (inputLength != -1L && input.getPeekPosition() + tagLength > inputLength) {
                            Logs.warn(
                                TAG, ("Skipping ID3 tag with tagLength=" + tagSize
                                        ) + " greater than input length=" + inputLength
                            )

                            input.peekBufferPosition = 0
                            input.advancePeekPosition(peekedId3Bytes, false)

                            return result
                        }

                        // Copies the header bytes from the window and peeks the body straight from
                        // the input into one buffer of tagSize bytes for parsing.
                        if (result == null) {
                            val data = ByteArray(tagSize)

                            System.arraycopy(scratch.data, headerStart, data, 0, ID3_HEADER_LENGTH)

                            input.peekFully(data, ID3_HEADER_LENGTH, tagLength, false)
                            result = Id3TagParser(framePredicate).parse(tagSize, data)
                        } else {
                            // Tags after the first are stepped over without parsing.
                            input.advancePeekPosition(tagLength, false)
                        }

                        peekedId3Bytes += tagSize
                        break
                    }
                } else if (MpegHeaders.frameSize(scratch.readInt()) != -1) {
                    input.peekBufferPosition = 0
                    input.advancePeekPosition(peekedId3Bytes, false)

                    return result
                }

                if (searchedBytes == 0) {
                    // Makes room for 20 bytes so the window can slide ten steps before the shift
                    // above is needed.
                    scratch.ensureCapacity(20)
                }
                // Limits each tag search. With maxSearchBytes 0, only the initial window is
                // checked.
                if (++searchedBytes > maxSearchBytes) {
                    input.peekBufferPosition = 0
                    input.advancePeekPosition(peekedId3Bytes, false)

                    return result
                }
            }
        }
    }

    /**
     * Rejects keys listed in MediaMetadataCompat.i with a type code other than 0, storing nothing
     * for them. Keys absent from that table are accepted.
     */
    fun putLongValue(value: Long, key: String) {
        if (MediaMetadataCompat.i.containsKey(key) && (MediaMetadataCompat.i.get(key) as Int) != 0) {
            Logger3.rejectArgument("The $key key cannot be used to put a long")
            return
        }
        (this.value as Bundle).putLong(key, value)
    }

    /**
     * Works like putLongValue but requires type code 1 and stores the value as a CharSequence, so
     * a null value is stored too.
     */
    fun putStringValue(key: String, value: String?) {
        if (MediaMetadataCompat.i.containsKey(key) && (MediaMetadataCompat.i.get(key) as Int) != 1) {
            Logger3.rejectArgument("The $key key cannot be used to put a String")
            return
        }
        (this.value as Bundle).putCharSequence(key, value)
    }

    /**
     * Wraps the accumulated Bundle, so it needs an instance built with the metadata-builder kind.
     */
    fun toMediaMetadata(): MediaMetadataCompat {
        return MediaMetadataCompat(this.value as Bundle)
    }

    /**
     * Returns how many bytes of a JPEG to keep. The end marker is searched only when the quirk is
     * present and one of three holds: the brand and model check, LargeJpegImageQuirk.e(), or a
     * size above MAX_JPEG_SIZE. Otherwise the full array length is returned. The result is the
     * index just past the first end-of-image marker after the start-of-scan marker. The full
     * length is returned when a non-0xFF byte is met before start-of-scan or no end marker follows
     * it.
     */
    fun findJpegEnd(jpegBytes: ByteArray): Int {
        val largeJpegQuirk = this.value as LargeJpegImageQuirk?

        if (largeJpegQuirk != null &&
            ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
                LargeJpegImageQuirk.e() ||
                jpegBytes.size > MAX_JPEG_SIZE
            )
        ) {
            // Starts at 2, just after the two-byte start-of-image marker.
            var inputPos = 2
            var jpegCropSize = -1

            // Needs four bytes at inputPos, for the marker and its two-byte length field.
            while (inputPos + 3 < jpegBytes.size) {
                if (jpegBytes[inputPos] == 0xFF.toByte()) {
                    // Example: bytes FF E0 00 10 give length 16, so the next marker is at inputPos
                    // + 18. The length counts its own two bytes but not the marker.
                    val segmentLength =
                        ((0xFF and jpegBytes[inputPos + 2].toInt()) shl 8) or (0xFF and jpegBytes[inputPos + 3].toInt())

                    // Check if the marker is the start of scan (0xFFDA)
                    if (jpegBytes[inputPos] == 0xFF.toByte() && jpegBytes[inputPos + 1] == 0xDA.toByte()) {
                        // Find the EOI 0xFFD9 marker at the end
                        var eoiIndex = inputPos + 2
                        while (eoiIndex + 1 < jpegBytes.size) {
                            if (jpegBytes[eoiIndex] == 0xFF.toByte() && jpegBytes[eoiIndex + 1] == 0xD9.toByte()) {
                                jpegCropSize = eoiIndex + 2
                                break
                            }
                            eoiIndex++
                        }
                        break
                    } else {
                        inputPos += 2 + segmentLength
                    }
                } else {
                    break
                }
            }

            return if (jpegCropSize != -1) jpegCropSize else jpegBytes.size
        }

        return jpegBytes.size
    }

    /**
     * Packs the parent id, the options and a copy of each media item into a Bundle and sends it as
     * one Message through the stored Messenger. A null list leaves the item-list key out, while an
     * empty list sends an empty list. An item that is not Parcelable throws ClassCastException
     * before anything is sent.
     */
    @Throws(RemoteException::class)
    fun sendChildrenResult(
        options: Bundle?,
        parentId: String?,
        mediaItemList: List<*>?
    ) {
        val bundle = Bundle()
        bundle.putString("data_media_item_id", parentId)
        bundle.putBundle("data_options", options)
        bundle.putBundle("data_notify_children_changed_options", null)

        if (mediaItemList != null) {
            val creator: Parcelable.Creator<MediaItem> = MediaItem.CREATOR
            val obtainList = ArrayList<Parcelable?>()
            for (item in mediaItemList) {
                // Each item is copied with the MediaItem creator, so the bundle holds MediaItem
                // objects.
                obtainList.add(ParcelCopier.copy(item as Parcelable, creator) as Parcelable?)
            }
            bundle.putParcelableArrayList("data_media_item_list", obtainList)
        }

        val message = Message.obtain()
        message.what = 3
        message.arg1 = 2
        message.data = bundle
        (this.value as Messenger).send(message)
    }

    /**
     * Draws overlayView at itemViewRect's top-left corner, clipped to the padded area when the
     * list clips to its padding. The stored Rect is first filled with overlayView's insets. Then
     * it is overwritten with the clip bounds, whose arguments read the inset's right or bottom
     * before set replaces them. save and restore keep the clip and translation from affecting
     * later drawing.
     */
    fun drawItemOverlay(
        parent: RecyclerView,
        c: Canvas,
        overlayView: View,
        itemViewRect: Rect
    ) {
        val clipRect: Rect = this.value as Rect
        c.save()
        // The !! throws if the list has no layout manager.
        val layoutRecyclerView = parent.layoutManager!!.mRecyclerView
        if (layoutRecyclerView != null && layoutRecyclerView.mClipToPadding) {
            ViewRects.readInsets(this.value as Rect, overlayView)
            // Orientation 1 trims the right inset from the clip, and any other orientation trims
            // the bottom inset.
            if (ItemOverlayDecoration.orientationOf(parent) == 1) {
                clipRect.set(
                    parent.paddingLeft, parent.paddingTop,
                    parent.width - parent.paddingRight - (this.value as Rect).right,
                    parent.height - parent.paddingBottom
                )
            } else {
                clipRect.set(
                    parent.paddingLeft, parent.paddingTop,
                    parent.width - parent.paddingRight,
                    parent.height - parent.paddingBottom - (this.value as Rect).bottom
                )
            }
            c.clipRect(clipRect)
        }
        c.translate(itemViewRect.left.toFloat(), itemViewRect.top.toFloat())
        overlayView.draw(c)
        c.restore()
    }

    /**
     * Returns Nothing because collecting a state flow does not complete normally; it ends only by
     * cancellation or an exception.
     */
    suspend fun collectFlow(collector: StateCollector): Nothing {
        (value as MutableStateFlow<*>).collect(collector)
    }

    /**
     * Reports the failure to the encoder with code 0 and the original exception.
     */
    override fun onFailure(e: Throwable) {
        (value as MediaEncoder).handleEncodeError(
            0,
            "Unable to acquire InputBuffer.", e)
    }

    /**
     * Stamps the acquired buffer with the encoder's current uptime, marks it end-of-stream and
     * submits it. Then it registers TerminationCallback on the buffer's termination future, run on
     * the encoder's executor. nonCancellationPropagating stops a cancellation of the wrapped
     * future from cancelling the buffer's own termination future.
     */
    override fun onSuccess(result: Any?) {
        val buffer = result as EncoderInputBuffer
        val encoder = value as MediaEncoder
        buffer.setPresentationTimeUs(encoder.timeProvider.uptimeUs())
        buffer.checkNotTerminated()
        buffer.endOfStream = true
        buffer.submit()
        Futures.addCallback(
            Futures.nonCancellationPropagating(buffer.terminationFuture),
            TerminationCallback(2, this),
            encoder.executor
        )
    }

    override fun onCancel() {}

    /**
     * The sheet is dismissed whether or not an onConfirmed callback is set.
     */
    override fun onTextConfirmed(text: String) {
        val sheet = value as ConfirmSheetFragment
        val callback = sheet.onConfirmed
        if (callback != null) {
            callback.invoke(text)
        }
        sheet.dismissSheet()
    }

    /**
     * FLAG_SECURE keeps the dialog's content out of screenshots and non-secure displays. Nothing
     * happens if there is no dialog or window yet.
     */
    override fun onDialogShown() {
        val dialog = (value as ConfirmSheetFragment).currentDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Flings along one axis only, preferring vertical when both scroll. It returns false without
     * stopping the current scroll when neither axis scrolls or the velocity truncates to 0.
     * Example: velocity 0.7 becomes 0, so nothing happens.
     */
    override fun startFling(velocity: Float): Boolean {
        val recyclerView = value as RecyclerView
        val velocityY: Int
        val velocityX: Int
        if (recyclerView.layoutManager!!.canScrollVertically()) {
            velocityY = velocity.toInt()
            velocityX = 0
        } else if (recyclerView.layoutManager!!.canScrollHorizontally()) {
            velocityX = velocity.toInt()
            velocityY = 0
        } else {
            velocityX = 0
            velocityY = 0
        }
        if (velocityX == 0 && velocityY == 0) {
            return false
        }
        recyclerView.stopScroll()
        return recyclerView.fling(velocityX, velocityY, 0, Int.MAX_VALUE)
    }

    /**
     * Uses the same vertical-first axis choice as startFling and returns the negated scaled
     * factor, or 0 when neither axis scrolls.
     */
    override fun getScrollFactor(): Float {
        val recyclerView = value as RecyclerView
        val factor: Float
        if (recyclerView.layoutManager!!.canScrollVertically()) {
            factor = recyclerView.mScaledVerticalScrollFactor
        } else {
            if (!recyclerView.layoutManager!!.canScrollHorizontally()) {
                return 0.0f
            }
            factor = recyclerView.mScaledHorizontalScrollFactor
        }
        return -factor
    }

    override fun stopFling() {
        (value as RecyclerView).stopScroll()
    }

    /**
     * Wraps input in a one-element array and passes it with the binding's settings source to
     * FlowableLifecycle.b.
     */
    override fun apply(input: Any?): Any? {
        val settings = (value as LifecycleBinding).settings
        return FlowableLifecycle.b(arrayOf<Any?>(input), settings.source)
    }

    /**
     * An event that is not a DetailedEvent is passed as null in the first argument but still
     * reaches the target inside the EventTask.
     */
    override fun onEvent(event: UiEvent) {
        val router = (value as EventHost).router
        (router.target as EventSink).dispatch(event as? DetailedEvent, EventTask(6, event))
    }

    /**
     * Tries three named security providers in a fixed order, skips any that are not installed, and
     * returns the first instance the stored engine source creates. Only the first failure is kept
     * as the cause. If no listed provider is installed, the thrown exception has a null cause.
     */
    override fun getEngine(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineSource).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    override fun onReset() {
        (value as OrderListController).setOffset(0.0f)
    }

    override fun onViewAttached(view: View) {}

    override fun visitEnd() {}

    override fun visitClassLiteral(name: MetadataName, literal: ClassLiteral) {}

    override fun onToggle() {
        val controller = value as OrderListController
        // Right-to-left layouts get rotation 0, and others get 270.
        controller.setRotation(if (Layouts.isRtl(controller.anchor)) 0 else 270)
    }

    override fun onItemClick(item: OrderItem, view: View) {
        (value as OrderListController).openItem(item, view)
    }

    /**
     * Open or processing items get the item menu and completed items show details. Items in any
     * other state do nothing.
     */
    override fun onItemAction(item: OrderItem, view: View) {
        val controller = value as OrderListController
        if (!OrderStates.isOpen(item) && !OrderStates.isProcessing(item)) {
            if (OrderStates.isCompleted(item)) {
                controller.showItemDetails(item)
            }
            return
        }
        controller.showItemMenu(item, view)
    }

    /**
     * Finds label's position, shifts it for a leading empty option, lets the source mapper pick a
     * new position, and reads the label there after shifting back. Example: with an empty option,
     * index 2 goes to the mapper as 3, and a mapped 4 returns labels[3]. A missing label reaches
     * the mapper as -1, or 0 with the empty option. A null mapping returns null.
     */
    override fun mapLabel(key: Any?, label: Any?): Any? {
        val text = label as String
        val options = value as OptionList
        val source = options.source
        val mapper = source.mapper
        val labels = options.labels
        // One leading entry shifts the indices when hasEmptyOption is set.
        val index = mapper.map(key, labels.indexOf(text) + (if (source.hasEmptyOption) 1 else 0)) as Int?
        if (index != null) {
            return labels[index - (if (source.hasEmptyOption) 1 else 0)] as String
        }
        return null
    }

    /**
     * The names data and filePartClassNames get a StringArrayReader built with 0, and strings gets
     * one built with 1. Other names return null, so their arrays are not read.
     */
    override fun visitArray(name: MetadataName): ArrayArgumentReader? {
        val text = name.asString()
        if ("data" != text && "filePartClassNames" != text) {
            if ("strings" == text) {
                return StringArrayReader(this, 1)
            }
            return null
        }
        return StringArrayReader(this, 0)
    }

    override fun visitEnum(name: MetadataName, enumClassId: MetadataClassId, entryName: MetadataName) {}

    /**
     * Statuses are compared by exact string. CANCELED picks the own-order task when the session
     * account equals the item's user, and PENDING also passes the asset id. Each task is launched
     * on the IO dispatcher in the controller's scope, and other statuses do nothing.
     */
    override fun onStatusAction(item: OrderItem) {
        val controller = value as OrderListController
        val status = item.status
        if (status == "CANCELED") {
            val isOwnItem = Session.getAccountId() == item.userId
            val scope = controller.scope
            if (isOwnItem) {
                val orderId = item.orderId
                scope.launch(Dispatchers.IO, block = CanceledOwnOrderTask(controller, orderId, null))
                return
            }
            val orderId = item.orderId
            scope.launch(Dispatchers.IO, block = CanceledOrderTask(controller, orderId, null))
            return
        }
        if (status == "PENDING") {
            val orderId = item.orderId
            val assetId = item.assetId
            controller.scope.launch(Dispatchers.IO, block = PendingOrderTask(controller, orderId, assetId, null))
        }
    }

    override fun visitAnnotation(classId: MetadataClassId, name: MetadataName): AnnotationArgumentReader? {
        return null
    }

    override fun onItemDismissed(item: OrderItem) {
        (value as OrderListController).refresh()
    }

    /**
     * The condition is checked before the assignment, so it is false for any second attach on the
     * same chain. The returned string is a label built from the chain.
     */
    override fun attachCompleter(completer: Completer): Any? {
        val chain = value as ChainedFuture
        Checks.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * A version that is not an IntArray is ignored. A multifileClassName that is not a String is
     * stored as null. Other names are ignored.
     */
    override fun visit(name: MetadataName, argument: Any?) {
        val reader = value as ClassHeaderReader
        val text = name.asString()
        if ("version" == text) {
            if (argument is IntArray) {
                reader.version = argument
                return
            }
        } else if ("multifileClassName" == text) {
            reader.multifileClassName = argument as? String
        }
    }

    private companion object {
        /**
         * Size in bytes above which findJpegEnd searches for the end marker, given the quirk is
         * present, without any brand or model check.
         */
        const val MAX_JPEG_SIZE = 10_000_000
        const val TAG = "Id3Peeker"
        const val ID3_HEADER_LENGTH = 10

        // "ID3" as a 24-bit big-endian value.
        const val ID3_TAG = 0x494433

        /**
         * Kind codes read by the byte constructor.
         */
        const val KIND_ID3_SCRATCH: Byte = 9

        const val KIND_JPEG_QUIRK: Byte = 12

        const val KIND_METADATA_BUILDER: Byte = 17

        const val KIND_CROPPING_QUIRK: Byte = 29

    }

}
