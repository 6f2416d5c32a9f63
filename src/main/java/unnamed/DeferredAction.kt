/*
 * A single callable packs many small deferred operations, each picked by the `kind` byte and run
 * against the `owner` and `argument` it was built with, which every branch casts to the types it
 * expects. `invoke` returns a branch-specific value: a result object, a Boolean, a track index, a
 * map, a message, or Unit for side-effect-only branches. Branches share no state beyond their two
 * inputs; kind 1 builds a kind 2 instance that reuses its `CacheEntry` so a queued listener sees
 * the merged settings. Any kind without its own branch falls through to the clipboard-copy `else`
 * branch.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor

import android.content.ClipData
import android.content.Context
import android.media.MediaFormat
import android.os.Build
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.extension.withArgs
import one.mixin.android.ui.common.biometric.AssetBiometricItem
import one.mixin.android.ui.common.biometric.SignersBiometricItem
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.home.web3.market.MarketSearchTab
import one.mixin.android.ui.home.web3.market.MarketSortColumn
import one.mixin.android.ui.landing.LandingPageFragment
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.vo.User
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

/**
 * The meaning and runtime type of `owner` and `argument` depend entirely on `kind`; a mismatched
 * pair fails with a ClassCastException at the first cast inside `invoke`.
 */
class DeferredAction(
    val owner: Any?,
    val argument: Any?,
    val kind: Byte,
) : () -> Any? {

    /**
     * Always builds a kind 23 action, which trims the holder's entries back to just before
     * `entry`.
     */
    constructor(holder: BackStackHolder, entry: BackEntry, flag: Boolean) : this(holder, entry, 23)

    /**
     * Dispatches on the kind value; each branch is independent, and the last expression of a
     * branch is what the caller receives.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        1 -> {
            val task = owner as SuspendTask
            val i = argument as Settings2
            // Shared slot that carries the merged settings from this branch into the kind 2
            // listener task queued below.
            val cacheEntry = CacheEntry(0)
            val e = task.connection as Http2Connection

            val readerListener = i
            // Snapshot of streams taken under the connection lock, so their windows can be
            // adjusted later without holding that lock.
            var readerPriority: Array<FrameSource>? = null
            // Despite its name, this holds the change in window size between the new and old
            // settings.
            var contentStartTime = 0L

            // Merge the current and incoming settings, then hand the window delta to the open streams.
            synchronized(e.writer) {
                // Locks are taken writer first, then connection; the settings swap and stream
                // snapshot must happen together so no stream misses the window change.
                synchronized(e) {
                    val livePriority = e.peerSettings
                    val mergedSettings = Settings2()
                    // Copies each of the 10 setting slots that the current settings have marked in
                    // their bitmask, so unset slots stay unset in the merge.
                    for (index in 0 until 10) {
                        val bit = 1 shl index
                        val liveMask = livePriority.mask
                        if (liveMask and bit != 0) {
                            mergedSettings.put(index, livePriority.values[index])
                        }
                    }
                    // Overlays the incoming settings, so any slot set in both takes the incoming
                    // value.
                    for (index in 0 until 10) {
                        val bit = 1 shl index
                        val candidateMask = readerListener.mask
                        if (candidateMask and bit != 0) {
                            mergedSettings.put(index, readerListener.values[index])
                        }
                    }

                    cacheEntry.value = mergedSettings
                    // For example, old window 65535 and new 131070 give a delta of 65535; a
                    // smaller new window gives a negative delta.
                    contentStartTime = mergedSettings.windowSize().toLong() - livePriority.windowSize().toLong()
                    // Streams are only collected when the window actually changed and at least one
                    // stream is open; otherwise the adjustment loop below is skipped.
                    readerPriority = if (contentStartTime != 0L && !e.streams.isEmpty()) {
                        e.streams.values.toTypedArray()
                    } else {
                        null
                    }
                    e.peerSettings = cacheEntry.value as Settings2
                    // The listener callback is queued as a kind 2 action on the settings queue
                    // rather than called here, keeping it outside both locks.
                    TaskQueueSupport.execute(
                        e.settingsQueue,
                        "${e.connectionName} onSettings",
                        0L,
                        DeferredAction(e, cacheEntry, 2),
                        6,
                    )
                }
                try {
                    // Sending the settings stays inside the writer lock so no other frame can be
                    // written between the swap and this write.
                    e.writer.applySettings(cacheEntry.value as Settings2)
                } catch (ioe: IOException) {
                    val errorCode = ErrorCode.PROTOCOL_ERROR
                    // A write failure closes the whole connection with a protocol error, using the
                    // same code for both sides.
                    e.close(errorCode, errorCode, ioe)
                }
            }

            if (readerPriority != null) {
                var idx = 0
                val sz = readerPriority.size
                while (idx < sz) {
                    val s = readerPriority[idx]
                    // Each stream's window is changed under that stream's own lock, because
                    // writers read it there.
                    synchronized(s) {
                        val current = s.writeWindow
                        s.writeWindow = current + contentStartTime
                        // Threads waiting on the stream are woken only when the window grew; a
                        // shrink gives them nothing new to send.
                        if (contentStartTime > 0) s.notifyAll()
                    }
                    idx++
                }
            }
            Unit
        }
        2 -> {
            val e = owner as Http2Connection
            val cacheEntry = argument as CacheEntry
            // Reads the settings that kind 1 stored in the shared slot before queueing this task.
            e.listener.onSettings(e, cacheEntry.value as Settings2)
            Unit
        }
        0 -> {
            val e = owner as Http2Connection
            val listenerScope = argument as FrameSource

            try {
                // Hands a newly opened stream to the connection's listener.
                e.listener.onStream(listenerScope)
            } catch (ioe: IOException) {
                // A listener IOException is logged, not rethrown, and the stream is then closed
                // with a protocol error.
                PlatformLogger.instance.log(
                    4,
                    "Http2Connection.Listener failure for ${e.connectionName}",
                    ioe,
                )
                // Errors while closing the failed stream are swallowed, since the stream is being
                // discarded anyway.
                try {
                    listenerScope.close(ErrorCode.PROTOCOL_ERROR, ioe)
                } catch (ignored: IOException) {
                    // ignored
                }
            }
            Unit
        }
        23 -> {
            val r = owner as BackStackHolder
            val e = argument as BackEntry
            // Keeps the entries that come before `e` and drops `e` and everything after it; for
            // [A, B, C] with e = B the list becomes [A]; if `e` is absent, the list is kept whole.
            synchronized(r.lock) {
                r.entries.value
                    .takeWhile { it != e }
                    .let { r.entries.value = it }
            }
            Unit
        }
        24 -> {
            val r = owner as BackEventHandler
            val affected = argument as MutableState
            // Back handling is enabled only when there is an entry to go back to, that is, more
            // than one entry.
            val newIsResizing = (affected.value as List<*>).size > 1
            r.setEnabled(newIsResizing)
            // The last entry is current; the rest, reversed, form the back list, so [A, B, C]
            // gives current C and back [B, A], with an empty forward list.
            val start = EntryInfo((affected.value as List<*>).last() as BackEntry)
            val splitIndexes = (affected.value as List<*>)
                .dropLast(1)
                .reversed()
                .map { EntryInfo(it as BackEntry) }
            val centers = emptyList<EntryInfo>()
            r.currentInfo = start
            r.backInfo = splitIndexes
            r.forwardInfo = centers
            // The dispatcher is told about the change only when the handler is linked to one.
            r.link?.let { scene ->
                (scene.dispatcher as EventDispatcher).onHandlerUpdated(r)
            }
            Unit
        }
        3 -> {
            val clipboardProvider = owner as ClipboardProvider
            val result = argument as MutableState
            val primaryClip = (clipboardProvider as AndroidClipboard).clipboardManager().primaryClip
            var annotated: TextInput? = null
            // With no clip or an empty clip, nothing is stored in `result`.
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val text = primaryClip.getItemAt(0)?.text
                if (text != null) {
                    // Plain text needs no span parsing; only Spanned text can carry style
                    // annotations.
                    if (text !is Spanned) {
                        annotated = TextInput(text.toString())
                    } else {
                        // Span styles travel as Base64-encoded parcels inside annotation spans.
                        val spans = text.getSpans(0, text.length, Annotation::class.java)
                        val ranges = ArrayList<AnnotatedRange>()
                        for (index in 0..spans.lastIndex) {
                            val annotation = spans[index]
                            // Only annotations under this key are parsed; any other annotation on
                            // the text is ignored.
                            if (annotation.key == "androidx.compose.text.SpanStyle") {
                                val spanStart = text.getSpanStart(annotation)
                                val spanEnd = text.getSpanEnd(annotation)
                                val parcel = Parcel.obtain()
                                // The annotation value is Base64 text whose decoded bytes are
                                // loaded into a Parcel and read from the start.
                                val bytes = Base64.decode(annotation.value, 0)
                                parcel.unmarshall(bytes, 0, bytes.size)
                                parcel.setDataPosition(0)
                                // Every style field begins unspecified or null, so a parcel that
                                // carries only some tags leaves the other fields at their
                                // defaults.
                                var color = ColorDefaults.unspecified
                                var fontSize = TextUnitDefaults.unspecified
                                var background = color
                                var letterSpacing = fontSize
                                var fontWeight: FontWeightSpec? = null
                                var fontStyle: FontStyleSpec? = null
                                var fontSynthesis: FontSynthesisSpec? = null
                                var featureSettings: String? = null
                                var baselineShift: BaselineShiftSpec? = null
                                var textTransform: TextTransformSpec? = null
                                var decoration: DecorationSpec? = null
                                var shadow: ShadowSpec? = null
                                // Each record is one tag byte followed by its payload; the loop
                                // stops once one byte or less is left, or on a size check below.
                                loop@ while (parcel.dataAvail() > 1) {
                                    when (parcel.readByte().toInt()) {
                                        1 -> {
                                            // Every tag first checks that its full payload is
                                            // present; a short payload ends parsing, keeping what
                                            // was read so far.
                                            if (parcel.dataAvail() < 8) break@loop
                                            color = ColorConversions.fromBits(parcel.readLong())
                                        }
                                        2 -> {
                                            if (parcel.dataAvail() < 5) break@loop
                                            // The unit byte picks one of two unit types; any other
                                            // byte yields an unspecified size.
                                            val unitType = when (parcel.readByte().toInt()) {
                                                1 -> 4294967296L
                                                2 -> 8589934592L
                                                else -> 0L
                                            }
                                            fontSize = if (TextUnitTypes.isSame(unitType, 0L)) {
                                                TextUnitDefaults.unspecified
                                            } else {
                                                TextUnitFactory.create(unitType, parcel.readFloat())
                                            }
                                        }
                                        3 -> {
                                            if (parcel.dataAvail() < 4) break@loop
                                            fontWeight = FontWeightSpec(parcel.readInt())
                                        }
                                        4 -> {
                                            if (parcel.dataAvail() < 1) break@loop
                                            val styleByte = parcel.readByte().toInt()
                                            // Only byte 1 gives style 1; every other byte gives
                                            // style 0.
                                            fontStyle = FontStyleSpec(if (styleByte == 1) 1 else 0)
                                        }
                                        5 -> {
                                            if (parcel.dataAvail() < 1) break@loop
                                            // Maps the stored byte to a synthesis value; unknown
                                            // bytes map to the same value as 0.
                                            val synthesis = when (parcel.readByte().toInt()) {
                                                0 -> 0
                                                1 -> 65535
                                                3 -> 2
                                                2 -> 1
                                                else -> 0
                                            }
                                            fontSynthesis = FontSynthesisSpec(synthesis)
                                        }
                                        // The feature-settings string is read without a size
                                        // check, so a truncated parcel yields whatever
                                        // `readString` returns.
                                        6 -> featureSettings = parcel.readString()
                                        7 -> {
                                            if (parcel.dataAvail() < 5) break@loop
                                            val unitType = when (parcel.readByte().toInt()) {
                                                1 -> 4294967296L
                                                2 -> 8589934592L
                                                else -> 0L
                                            }
                                            letterSpacing = if (TextUnitTypes.isSame(unitType, 0L)) {
                                                TextUnitDefaults.unspecified
                                            } else {
                                                TextUnitFactory.create(unitType, parcel.readFloat())
                                            }
                                        }
                                        8 -> {
                                            if (parcel.dataAvail() < 4) break@loop
                                            baselineShift = BaselineShiftSpec(parcel.readFloat())
                                        }
                                        9 -> {
                                            if (parcel.dataAvail() < 8) break@loop
                                            val scaleX = parcel.readFloat()
                                            val skewX = parcel.readFloat()
                                            // Reads two floats, scale then skew, hence the 8-byte
                                            // check.
                                            textTransform = TextTransformSpec(scaleX, skewX)
                                        }
                                        10 -> {
                                            if (parcel.dataAvail() < 8) break@loop
                                            background = ColorConversions.fromBits(parcel.readLong())
                                        }
                                        11 -> {
                                            if (parcel.dataAvail() < 4) break@loop
                                            val mask = parcel.readInt()
                                            // Any bit outside the lowest two is reported; for
                                            // example mask 4 gives 4 or 3 = 7, which is not 3.
                                            if ((mask or 3) != 3) {
                                                ArgumentErrors.report(
                                                    "The given mask=" + mask + " is not recognized by TextDecoration.",
                                                )
                                            }
                                            // Masks 0, 1 and 2 reuse shared decorations; any other
                                            // value, such as 3, builds a new one.
                                            decoration = when (mask) {
                                                0 -> DecorationSpec.none
                                                1 -> DecorationSpec.underline
                                                2 -> DecorationSpec.lineThrough
                                                else -> DecorationSpec(mask)
                                            }
                                        }
                                        12 -> {
                                            // Needs 20 bytes: an 8-byte color plus three 4-byte
                                            // floats for x offset, y offset and blur.
                                            if (parcel.dataAvail() < 20) break@loop
                                            val shadowColor = ColorConversions.fromBits(parcel.readLong())
                                            val offsetX = parcel.readFloat()
                                            val offsetY = parcel.readFloat()
                                            // Packs x into the upper 32 bits and y into the lower
                                            // 32 bits of one long, masking y so its sign bits do
                                            // not spill into x.
                                            val packedOffset = (offsetX.toRawBits().toLong() shl 32) or
                                                (offsetY.toRawBits().toLong() and 0xffffffffL)
                                            val blurRadius = parcel.readFloat()
                                            shadow = ShadowSpec(blurRadius, shadowColor, packedOffset)
                                        }
                                        else -> {}
                                    }
                                }
                                val style = SpanStyleSpec(
                                    color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings,
                                    letterSpacing, baselineShift, textTransform, null, background, decoration,
                                    shadow, 49152,
                                )
                                // The style range covers exactly the annotation's span positions
                                // in the clip text.
                                ranges.add(AnnotatedRange(spanStart, spanEnd, style))
                            }
                        }
                        annotated = TextInput(text.toString(), ranges)
                    }
                }
            }
            if (annotated != null) {
                // Only the text of the parsed input is written to `result`.
                result.value = annotated.text
            }
            Unit
        }
        4 -> {
            val state = owner as MutableState
            val failure = argument as AnimatedFloat
            (state.value as String).isNotEmpty() && !(failure.value as Boolean)
        }
        5 -> {
            val fragment = owner as InputFragment
            val bd = argument as AssetBiometricItem
            // The users shown come from the argument, while the title's threshold and count come
            // from the fragment's current item.
            val ktbfs = (bd as SignersBiometricItem).users
            val item = fragment.biometricItem() as SignersBiometricItem
            // The title gets "threshold/total", for example "2/3" for a threshold of 2 among 3
            // users.
            val title = fragment.getString(2132019485, item.threshold.toInt().toString() + "/" + item.users.size)
            val userList = ArrayList(ktbfs)
            UserListBottomSheetDialogFragment().withArgs {
                putParcelableArrayList("args_user_list", userList)
                putString("args_title", title)
            }.w1(fragment.N(), "UserListBottomSheetDialogFragment")
            Unit
        }
        6 -> {
            val r = owner as InputFragment
            val bf = argument as SignersBiometricItem
            // The signer handling runs in a coroutine tied to the fragment's lifecycle scope.
            LifecycleScopes.scopeOf(r.T().z()).launch {
                r.handleSigners(bf)
            }
            Unit
        }
        7 -> {
            // Kinds 7, 16, 17, 21, 22 and 25 just forward the argument to a stored callback; kind
            // 18 passes the wrapped value instead.
            val r = owner as (SelectedEntry) -> Unit
            val entry = argument as SelectedEntry
            r.invoke(entry)
            Unit
        }
        8 -> {
            val descriptor = owner as TypeDescriptor
            val i = argument as BaseProcessor
            // Builds a map from each alternative name to the index of the element that declares
            // it.
            mutableMapOf<String, Int>().also { map ->
                NamingChecks.validate(i, descriptor)
                for (index in 0 until descriptor.elementsCount()) {
                    // Only an element with exactly one alternative-names annotation contributes;
                    // none or several give null from `singleOrNull` and add nothing.
                    descriptor.elementAnnotations(index).mapNotNull {
                        it as? AlternativeNames
                    }.singleOrNull()?.names?.forEach { name ->
                        val what = when (descriptor.kind()) {
                            DescriptorKinds.enumKind -> "enum value"
                            else -> "property"
                        }

                        // A name already mapped throws; for example, element 0 naming "a" and
                        // element 2 also naming "a" reports both element names.
                        if (name in map) {
                            throw NameConflictException(
                                MessageFormatter.format(
                                    "The suggested name '$name' for $what ${descriptor.elementName(index)} is already one of the names for $what ${descriptor.elementName(map.getValue(name))} in $descriptor",
                                    null,
                                    -1,
                                    null,
                                    null,
                                ),
                            )
                        }
                        map[name] = index
                    }
                }
            }.takeIf { it.isNotEmpty() } ?: emptyMap<String, Int>()
        }
        9 -> {
            val r = owner as LayoutHost
            val destination = argument as CacheEntry
            // Walk the chain from tail to head and let every semantics node write into the configuration.
            with(r.chain) {
                // The aggregate check on the head skips the whole walk when no node in the chain
                // has the semantics bit (mask 8).
                if ((head as ModifierNode).aggregateKinds and 8 != 0) {
                    // Walks from the tail toward the head through `parent`, so each matching node
                    // applies its semantics in that order.
                    var currentNode: ModifierNode? = tail as TailNode
                    while (currentNode != null) {
                        if (currentNode.kinds and 8 != 0) {
                            var target: ModifierNode? = currentNode
                            var before: NodeStack? = null
                            while (target != null) {
                                if (target is SemanticsSource) {
                                    // A clearing node replaces the destination with a fresh
                                    // configuration, dropping what earlier nodes wrote.
                                    if (target.clearsDescendants()) {
                                        val configuration = SemanticsNode()
                                        destination.value = configuration
                                        configuration.clearing = true
                                    }
                                    if (target.mergesDescendants()) {
                                        (destination.value as SemanticsNode).merging = true
                                    }
                                    target.applyTo(destination.value as SemanticsReceiver)
                                } else if (target.kinds and 8 != 0 && target is DelegatingNode) {
                                    var delegate: ModifierNode? = target.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kinds and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                target = delegate
                                            } else {
                                                // With two or more matching delegates, all of them,
                                                // including the first, are pushed to be visited one
                                                // by one.
                                                if (before == null) {
                                                    before = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (target != null) {
                                                    before.push(target)
                                                    target = null
                                                }
                                                before.push(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, the loop continues on it
                                    // without popping.
                                    if (count == 1) continue
                                }
                                // The loop for this node ends when popping the stack yields null.
                                target = NodeStacks.pop(before)
                            }
                        }
                        currentNode = currentNode.parent
                    }
                }
            }
            Unit
        }
        10 -> {
            val r = owner as AsyncHolder
            val uc = argument as ViewModelHolder
            // Builds an item provider from the current content and the visible index range, with
            // the key-to-index holder built from both.
            val content = r.getValue() as ListContent
            val range = uc.position.rangeState.getValue() as IntRange
            val keyIndexMap = Holder(range, content)
            ListItemProvider(uc, content, keyIndexMap)
        }
        11 -> {
            val r = owner as AsyncHolder
            val uc = argument as SliderState
            val content = r.getValue() as GridContent
            val range = (uc.position.rangeTracker as RangeState).getValue() as IntRange
            val keyIndexMap = Holder(range, content)
            GridItemProvider(uc, content, keyIndexMap)
        }
        12 -> {
            val r = owner as SourceRegistry
            val it = argument as SourceRequest
            // Creates the entry with an empty map.
            RegistryEntry(r, emptyMap<Any?, Any?>(), it)
        }
        13 -> {
            val r = owner as LandingPageFragment
            val url = argument as String
            // The share sheet is shown from a coroutine in the fragment's lifecycle scope.
            LifecycleScopes.scopeOf(r.z()).launch {
                r.showShareOptionsSheet(url)
            }
            Unit
        }
        14 -> {
            val r = owner as ClipboardProvider
            val textOptimized = argument as ClipText
            val it = TextInput(textOptimized.text)
            val clipboardProvider = r as AndroidClipboard
            clipboardProvider.setText(it)
            val duration = ToastDuration.Long
            val message = IStringResolver.getString(AppContext.get(), R.string.copied_to_clipboard)
            // On API 30 and later the toast goes through the helper; earlier versions build it
            // directly so the message view's gravity can be set.
            if (Build.VERSION.SDK_INT >= 30) {
                ToastSupport.show(duration, AppContext.get(), message)
            } else {
                val toast = Toast.makeText(AppContext.get(), message, duration.value)
                (ToastSupport.findView(toast, android.R.id.message) as TextView).gravity = 17
                toast.show()
            }
            Unit
        }
        15 -> {
            val r = owner as MainActivity
            val address = argument as String
            // The add-address sheet opens in a coroutine in the activity's lifecycle scope.
            LifecycleScopes.scopeOf(r.z()).launch {
                r.showAddAddressSheet(address)
            }
            Unit
        }
        16 -> {
            val r = owner as (MarketSortColumn) -> Unit
            val it = argument as MarketSortColumn
            r.invoke(it)
            Unit
        }
        17 -> {
            val r = owner as (MarketSearchTab) -> Unit
            val it = argument as MarketSearchTab
            r.invoke(it)
            Unit
        }
        18 -> {
            val r = owner as (Any?) -> Unit
            val selected = argument as SelectedValue
            // Unwraps the selected value before calling the callback.
            r.invoke(selected.value)
            Unit
        }
        19 -> {
            val h = owner as Holder
            val arrayOfContent = argument as MediaFormat

            val session = h.payload as MuxerSession
            val byteBuffer4 = session.muxer as MetadataMuxer

            // Adding a track to a released session fails this state check before the format is
            // read.
            Checks.checkState(!session.released)
            try {
                // The lowest float is the default for a missing capture rate, so the metadata
                // entry is written only when the format has the key.
                val byteBuffer = MediaFormats.getFloat(arrayOfContent, "capture-rate", -3.4028235E38f)
                if (byteBuffer != -3.4028235E38f) {
                    // The capture rate is stored as the raw bytes of its float bits.
                    val newHeaders = ByteConversions.toByteArray(byteBuffer.toBits())
                    byteBuffer4.addMetadataEntry(MetadataEntry("com.android.capture.fps", newHeaders, 0, 23))
                }

                // Returns the track index from the muxer.
                val int = byteBuffer4.addTrack(MediaFormats.toFormat(arrayOfContent))
                int
            } catch (e: MuxerException) {
                // Muxer errors go to the handler and the branch returns null instead of an index.
                ErrorHandling.handle(e)
                null
            }
        }
        20 -> {
            val slot = owner as CallbackSlot
            val i = argument as () -> Any?
            slot.callback = i
            Unit
        }
        21 -> {
            val r = owner as ((List<Any?>) -> Unit)?
            val newItems = argument as List<Any?>
            // A null callback makes this branch do nothing.
            r?.invoke(newItems)
            Unit
        }
        22 -> {
            val r = owner as (User) -> Unit
            val user = argument as User
            r.invoke(user)
            Unit
        }
        25 -> {
            val r = owner as (SwapQuote) -> Unit
            val swapQuote = argument as SwapQuote
            r.invoke(swapQuote)
            Unit
        }
        26 -> {
            val r = owner as KeyRepository
            val bf = argument as AssetBiometricItem
            val logger = AppLogger.instance
            logger.d("NewSchemeParser checkRawTransaction passed utxo check " + KeyRepository.describe(bf))

            logger.d("NewSchemeParser showPreconditionBottom " + KeyRepository.describe(bf))
            val host = r.hostFragment
            TransferBottomSheetDialogFragment().withArgs {
                putParcelable("args_transfer", bf)
            }.v1(host.N(), "TransferBottomSheetDialogFragment")
            host.h1()
            Unit
        }
        27 -> {
            val r = owner as ConversationRef
            val it = argument as PendingTask
            // The pending task runs only when the counter is zero; otherwise it is dropped.
            if ((r.counter as AtomicCounter).get() == 0) it.invoke()
            Unit
        }
        28 -> {
            val r = owner as CountHolder
            val fmt = argument as FieldFormat
            "Only found ${r.count} digits in a row, but need to parse ${fmt.describe()}"
        }
        else -> {
            // Handles every kind without its own branch, copying the rate text to the clipboard
            // with no label and showing the same toast as kind 14.
            val r = owner as Context
            val it = argument as ExchangeRateInfo
            ContextSupport.clipboardManager(r).setPrimaryClip(ClipData.newPlainText(null, it.displayText()))
            val duration = ToastDuration.Long
            val message = IStringResolver.getString(AppContext.get(), R.string.copied_to_clipboard)
            if (Build.VERSION.SDK_INT >= 30) {
                ToastSupport.show(duration, AppContext.get(), message)
            } else {
                val toast = Toast.makeText(AppContext.get(), message, duration.value)
                (ToastSupport.findView(toast, android.R.id.message) as TextView).gravity = 17
                toast.show()
            }
            Unit
        }
    }
}
