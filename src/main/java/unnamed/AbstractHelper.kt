/*
 * Bundles several unrelated jobs behind two untyped fields, state and holder, which the
 * constructors fill and each method later casts to the type it needs, so a method only works on an
 * instance whose fields were set up for it. One group registers a broadcast receiver built from
 * the subclass's filter, and another computes grid rows and columns from per-item widths. A third
 * replays sorted start and end markers of text runs against a stack to build a node tree, filling
 * gaps between child ranges with plain-text spans. A fourth splits a trailing 16-byte tag off a
 * buffer and checks it against a MAC keyed from one cipher's keystream before decrypting with
 * another cipher, or encrypts and appends such a tag.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.CompletableDeferred

abstract class AbstractHelper {

    abstract fun setData(data: Any?)

    abstract fun bind(target: ViewDrawableTarget)

    abstract fun reset()

    abstract fun prepare()

    abstract fun refresh()

    abstract fun buildFilter(): IntentFilter

    abstract fun onStop()

    abstract fun release()

    abstract fun getCount(): Int

    abstract fun getWidth(offset: Int): Int

    abstract fun onStart()

    abstract fun getSpans(line: Int): IntArray

    abstract fun createCipher(
        argument: Int,
        key: ByteArray,
    ): AeadCipher

    /**
     * Holds an IntArray(2) for createRangeNew, a ServiceContext for receivers, an AeadCipher that
     * yields the MAC key, a ByteUtils for buildTree or a lazily created MenuItemCache, depending
     * on setup.
     */
    @JvmField
    var state: Any? = null
    /**
     * Holds a ScreenReceiver, SparseIntArray, String, OutputPrefixType, Context or the AeadCipher
     * that encrypts and decrypts, depending on which methods the instance serves.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Kind 3 stores a channel and a deferred, kind 4 two sparse arrays, and kind 5 a list seeded
     * with one ListenerItem; any other kind leaves only the two-int scratch array that
     * createRangeNew needs.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            3 -> {
                holder = BufferChannel(1)
                state = CompletableDeferred<Any?>()
            }
            4 -> {
                holder = SparseIntArray()
                state = SparseIntArray()
            }
            5 -> {
                val list = ArrayList<Any?>()
                state = list
                list.add(ListenerItem())
            }
            else -> {
                state = IntArray(2)
            }
        }
    }

    constructor(
        primary: Any?,
        secondary: Any?,
    ) {
        holder = primary
        state = secondary
    }

    constructor(serviceContext: ServiceContext) {
        state = serviceContext
    }

    constructor(context: Context) {
        holder = context
    }

    constructor()

    /**
     * Unregistering first avoids a double registration; since that clears holder, a new receiver
     * is built on each call that has a non-empty filter.
     */
    fun registerReceiver() {
        unregisterReceiver()
        val intentFilter = buildFilter()
        // A filter without actions would match nothing, so nothing is registered.
        if (intentFilter.countActions() == 0) return
        var screenReceiver = holder as ScreenReceiver?
        if (screenReceiver == null) {
            screenReceiver = ScreenReceiver(1.toByte(), this)
            holder = screenReceiver
        }
        (state as ServiceContext).context.registerReceiver(screenReceiver, intentFilter)
    }

    fun unregisterReceiver() {
        (holder as ScreenReceiver?)?.let { screenReceiver ->
            try {
                (state as ServiceContext).context.unregisterReceiver(screenReceiver)
            } catch (_: IllegalArgumentException) {
            }
            holder = null
        }
    }

    fun createRangeNew(
        start: Int,
        end: Int,
    ): IntArray? {
        // Negative bounds and empty ranges give null; otherwise the same shared array is returned,
        // so each call overwrites the previous result, e.g. (2, 5) gives [2, 5].
        if (start < 0 || end < 0 || start == end) return null
        val e = state as IntArray
        e[0] = start
        e[1] = end
        return e
    }

    // Index of the row that holds the item at the given position, rows being spanCount wide.
    fun getSpanGroupIndex(
        position: Int,
        spanCount: Int,
    ): Int {
        // Widths before position are summed per row: a row that fills exactly resets to 0, while
        // an overflow opens a new row already holding that item. With spanCount 3 and widths 2, 2,
        // 1, position 2 walks to group 1 with sum 2, and 2 + 1 fits, so the result is 1.
        val size = getWidth(position)
        var sum = 0
        var group = 0
        for (index in 0 until position) {
            val width = getWidth(index)
            sum += width
            if (sum == spanCount) {
                group++
                sum = 0
            } else if (sum > spanCount) {
                group++
                sum = width
            }
        }
        return if (sum + size > spanCount) group + 1 else group
    }

    // Column where the item at the given position starts within its row.
    open fun getSpanIndex(
        position: Int,
        spanCount: Int,
    ): Int {
        val size = getWidth(position)
        // A full-width item always starts a row.
        if (size == spanCount) {
            return 0
        }
        var sum = 0
        for (index in 0 until position) {
            val width = getWidth(index)
            sum += width
            if (sum == spanCount) {
                sum = 0
            } else if (sum > spanCount) {
                sum = width
            }
        }
        // With spanCount 3 and widths 2, 2, 1, position 2 ends the walk with sum 2, and 1 + 2
        // fits, giving column 2; an item that does not fit wraps to column 0.
        if (size + sum <= spanCount) {
            return sum
        }
        return 0
    }

    fun clearCache() {
        (holder as SparseIntArray).clear()
    }

    fun getText(): String =
        holder as String? ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    fun buildTree(runs: ArrayList<TextRun>): Node? {
        var extra = state as ByteUtils
        // Each run gives a start marker at range.first and, unless it covers one position, an end
        // marker at range.last.
        val events = ArrayList<ParseMarker>(runs.size shl 1)
        var i = 0
        val itemCount = runs.size
        for (index in 0 until itemCount) {
            val run = runs[index]
            val headerRun = run.range.first
            val footerRun = run.range.last
            events += ParseMarker(headerRun, index, run)
            if (footerRun != headerRun) {
                events += ParseMarker(footerRun, index, run)
            }
        }
        val comparator = NodeOrder(extra)
        events.sortUsing(ComparatorFunction(6.toByte(), comparator))
        val stack = MarkerStack()
        val entries = stack.items as ArrayList<*>
        // No runs means there is no tree.
        if (events.isEmpty()) {
            DebugLog.fail("nonsense")
            return null
        }
        // The first and last sorted markers must come from the same run, which must enclose all
        // others as the root.
        if (events.first().run != events.last().run) {
            throw NodeParseException("more than one root?\nfirst: ${events.first().run}\nlast: ${events.last().run}")
        }
        val eventCount = events.size
        while (i < eventCount) {
            val marker = events[i]
            @Suppress("UNCHECKED_CAST")
            onNodeParsed(
                marker,
                if (entries.isEmpty()) null else (stack.last() as Pair<*, *>).second as List<LayoutNode?>,
            )
            val run = marker.run
            if (marker.isStart()) {
                stack.add(Pair(marker, ArrayList<LayoutNode>()))
            } else {
                @Suppress("UNCHECKED_CAST")
                val children: List<LayoutNode> = if (marker.isSingle()) {
                    ArrayList()
                } else {
                    // The popped opener must belong to the same run; otherwise two runs overlap
                    // without nesting.
                    val popped = stack.pop() as Pair<ParseMarker, List<LayoutNode>>
                    if (popped.first.run != run) {
                        throw NodeParseException("Intersecting parsed nodes detected: ${popped.first.run} vs $run")
                    }
                    popped.second
                }
                // An empty stack after the pop means the node just built is the root.
                val isRoot = entries.isEmpty()
                val buildNode = buildNode(marker, children, isRoot)
                if (isRoot) {
                    // The root must be closed by the very last marker.
                    i++
                    if (i == events.size) {
                        return buildNode.node
                    }
                    DebugLog.fail("")
                    return null
                }
                @Suppress("UNCHECKED_CAST")
                val markerStack = (stack.last() as Pair<*, *>).second as MutableList<LayoutNode>
                // The finished node joins its parent's children in marker order.
                markerStack += buildNode
            }
            i++
        }
        Logger3.fail("markers stack should close some time thus would not be here!")
        return null
    }

    open fun onNodeParsed(
        marker: ParseMarker,
        list: List<LayoutNode?>?,
    ) {
    }

    open fun buildNode(
        marker: ParseMarker,
        subList: List<LayoutNode>,
        isRoot: Boolean,
    ): LayoutNode {
        val factory = holder as OutputPrefixType
        val run = marker.run
        val viewer = run.type
        val start = run.range.first
        val end = run.range.last
        // Streaming types become one node from the first span, ignoring children.
        if (viewer != null && viewer.streaming) {
            val spans = factory.splitSpans(viewer, start, end)
            return LayoutNode(spans.first(), start, end)
        }
        val subChildren = ArrayList<Node>(subList.size)
        // With no children this equals end, so the whole range becomes one plain-text segment.
        val sequenceStart = subList.firstOrNull()?.start ?: end
        val plainText = TextOutputControl.plainText
        // Gaps are filled with plain text, e.g. run 0..10 with children 2..4 and 6..8 yields plain
        // 0..2, child, plain 4..6, child, plain 8..10.
        if (start != sequenceStart) {
            subChildren.addAll(factory.splitSpans(plainText, start, sequenceStart))
        }
        for (index in 1 until subList.size) {
            val previous = subList[index - 1]
            val next = subList[index]
            subChildren += previous.node
            if (previous.end != next.start) {
                subChildren.addAll(factory.splitSpans(plainText, previous.end, next.start))
            }
        }
        if (subList.isNotEmpty()) {
            subChildren += subList.last().node
            val lastEnd = subList.last().end
            if (lastEnd != end) {
                subChildren.addAll(factory.splitSpans(plainText, lastEnd, end))
            }
        }
        val parent = factory.createNode(viewer, subChildren)
        return LayoutNode(parent, start, end)
    }

    fun decryptAndVerify(
        input: ByteBuffer,
        mac: ByteArray,
        aad: ByteArray?,
    ): ByteArray? {
        if (input.remaining() < 16) {
            CryptoChecks.fail("ciphertext too short")
            return null
        }
        val start = input.position()
        val tag = ByteArray(16)
        // The last 16 bytes are the tag; the limit is pulled back so later reads see only the
        // ciphertext.
        input.position(input.limit() - tag.size)
        input.get(tag)
        input.position(start)
        input.limit(input.limit() - tag.size)
        val aadBuffer = aad ?: ByteArray(0)
        try {
            // The MAC key is the first 32 bytes of keystream block 0 for the given nonce bytes.
            val keyStream = (state as AeadCipher).keyStreamBlock(0, mac)
            val expectedMac = ByteArray(32)
            keyStream.get(expectedMac)
            val macInput = buildMacInput(aadBuffer, input)
            // MessageDigest.isEqual compares in constant time; any failure surfaces as
            // AEADBadTagException before decryption starts.
            if (!MessageDigest.isEqual(MacUtil.computeMac(expectedMac, macInput), tag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            throw AEADBadTagException(e.toString())
        }
        // buildMacInput consumed the ciphertext, so the position is rewound before decrypting.
        input.position(start)
        val cipher = holder as AeadCipher
        val output = ByteBuffer.allocate(input.remaining())
        cipher.process(mac, output, input)
        return output.array()
    }

    fun encryptAndMac(
        output: ByteBuffer,
        key: ByteArray,
        input: ByteArray,
        aad: ByteArray?,
    ) {
        // Room is needed for the ciphertext plus the 16-byte tag.
        if (output.remaining() < input.size + 16) {
            Logger3.failArgument("Given ByteBuffer output is too small")
            return
        }
        val result = output.position()
        val cipher = holder as AeadCipher
        if (output.remaining() < input.size) {
            Logger3.failArgument("Given ByteBuffer output is too small")
            return
        }
        cipher.process(key, output, ByteBuffer.wrap(input))
        // Rewinds over the fresh ciphertext; when remaining was exactly input.size + 16, the
        // shortened limit makes the MAC window exactly the ciphertext.
        output.position(result)
        output.limit(output.limit() - 16)
        val result2 = aad ?: ByteArray(0)
        val keyStream = (state as AeadCipher).keyStreamBlock(0, key)
        val macKey = ByteArray(32)
        keyStream.get(macKey)
        val tag = MacUtil.computeMac(macKey, buildMacInput(result2, output))
        // buildMacInput left the position at the shortened limit, so the tag fills the last 16
        // bytes before the restored limit.
        output.limit(output.limit() + 16)
        output.put(tag)
    }

    companion object {

        /**
         * For example value 15, start 10, length 20 gives 0.25; results are clamped to 0..1.
         */
        @JvmStatic
        fun fraction(
            value: Int,
            start: Int,
            length: Int,
        ): Float = RangeMath.clamp((value - start).toFloat() / length, 0.0f, 1.0f)

        // Lays out aad and data each padded to 16 bytes, followed by both lengths as little-endian longs.
        @JvmStatic
        fun buildMacInput(
            aad: ByteArray,
            data: ByteBuffer,
        ): ByteArray {
            // Rounds up to a multiple of 16, e.g. 5 bytes become 16 while 0 and 16 stay unchanged.
            val paddedAadSize = aad.size.let { size -> if (size % 16 == 0) size else size + 16 - (size % 16) }
            val remaining = data.remaining()
            val paddedDataSize = remaining.let { size -> if (size % 16 == 0) size else size + 16 - (size % 16) }
            // The extra 16 bytes hold the two 8-byte lengths, e.g. aad 5 and data 20 need 16 + 32
            // + 16 = 64 bytes.
            val capacity = paddedAadSize + paddedDataSize + 16
            val buffer = ByteBuffer
                .allocate(capacity)
                .order(ByteOrder.LITTLE_ENDIAN)
            buffer.put(aad)
            buffer.position(paddedAadSize)
            // Reading from data advances its position to its limit.
            buffer.put(data)
            buffer.position(capacity - 16)
            // The unpadded lengths are written, not the padded ones.
            buffer.putLong(aad.size.toLong())
            buffer.putLong(remaining.toLong())
            return buffer.array()
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        // Items of other types pass through unwrapped.
        if (item !is WrappableMenuItem) {
            return item
        }
        val wrapper = state as MenuItemCache? ?: MenuItemCache(0).also {
            state = it
        }
        val obj = wrapper.get(item)
        // The cache makes repeated calls with the same item return the same wrapper.
        return if (obj == null) {
            MenuItemWrapper(holder as Context, item).also {
                val wrapper2 = state as MenuItemCache
                wrapper2.put(item, it)
            }
        } else {
            obj as MenuItem
        }
    }

    abstract fun getOffsets(line: Int): IntArray
}
