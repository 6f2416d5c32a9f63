/*
 * Shows a 24-hour price change as a label, a signed amount and a percentage colored by its sign,
 * with the red/green swap taken from a stored preference. File helpers copy a stream into a file,
 * create a uniquely named empty font file in the cache directory, and map a content URI read-only
 * into memory. visitAncestors walks up the modifier and layout tree to the nearest focus-target
 * ancestor, then widens a beyond-bounds interval one item at a time until its block returns
 * non-null. These members share no state; only ZERO is reused, by the sign checks.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object AmountPair {
    const val ZERO = 0

    val fastSpring = composableLambdaInstance(897578480, false, ComposableContent(16))

    val slowSpring = composableLambdaInstance(-815756687, false, ComposableContent(17))

    /**
     * Label, formatted value and the colored change below each other.
     */
    @Composable
    fun PriceAndChangeRow(
        percentage: BigDecimal?,
        diff: BigDecimal?,
    ) {
        // Children stack top to bottom: label, 4dp gap, amount, 4dp gap, percentage line.
        Column(modifier = Modifier) {
            Text(
                text       = stringResource(R.string.change_24h).uppercase(),
                color      = LocalTextColors.current.tertiary,
                fontSize   = 14.sp,
            )
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            Text(
                text    = if (diff != null) {
                    // A negative diff goes through format and a zero or positive one through
                    // formatAbs. A null diff shows "--".
                    if (diff.signum() < 0) NumberFormatter.format(diff)
                    else NumberFormatter.formatAbs(diff)
                } else "--",
                color   = LocalTextColors.current.secondary,
                fontSize = 16.sp,
            )
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            // The percentage line is built separately so that its sign-based coloring lives in one
            // place.
            ChangeValueText(percentage)
        }
    }

    /**
     * Label followed by the value, the value colored by its sign.
     */
    @Composable
    fun ChangeValueText(percentage: BigDecimal?) {
        // When the "pref_quote_color" preference is true (default false), green and red swap
        // roles, so a rise is drawn in the red color.
        val isQuoteColorReverse = prefValue(LocalContext.current, "pref_quote_color", false)
        val green = if (isQuoteColorReverse) ComposeEnumHelper.readLocalValue().red else ComposeEnumHelper.readLocalValue().green
        val red = if (isQuoteColorReverse) ComposeEnumHelper.readLocalValue().green else ComposeEnumHelper.readLocalValue().red

        // signum is compared with ZERO. A null or exactly zero percentage (e.g. 0.00, signum 0)
        // falls through to textPrimary.
        val changeColor = when {
            percentage == null  -> ComposeEnumHelper.readLocalValue().textPrimary
            percentage.signum() > ZERO  -> green
            percentage.signum() < ZERO  -> red
            else                -> ComposeEnumHelper.readLocalValue().textPrimary
        }
        val text = buildAnnotatedString {
            append(stringResource(2132019625))
            append(" ")
            // Only the value span takes changeColor. The label and the space keep the textPrimary
            // color set on the Text below.
            withStyle(SpanStyle(color = changeColor)) {
                append(if (percentage != null) NumberFormatter.format(percentage) else "--")
            }
        }
        Text(
            text       = text,
            color      = ComposeEnumHelper.readLocalValue().textPrimary,
            fontSize   = 14.sp,
            lineHeight = 18.sp,
        )
    }

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
        // allowThreadDiskWrites returns the previous policy, and the finally block restores it on
        // every exit, including both returns and uncaught exceptions.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var out: FileOutputStream? = null
        try {
            // Passing false truncates any existing content instead of appending.
            out = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            @Suppress("AssignedValueIsNeverRead") var bytesRead: Int

            // read returns -1 at end of stream. Each chunk of up to 1024 bytes is written with its
            // exact count, so a short final read adds no extra bytes.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
            return true
        } catch (e: IOException) {
            // Only IOException is turned into false. Other exceptions propagate after the finally
            // block runs.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            return false
        } finally {
            // A failure while closing is swallowed, so it cannot replace the value already being
            // returned.
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    @Suppress("ReturnCount")
    fun createTempFontFile(context: Context): File? {
        // A null cache directory yields null at once.
        val cacheDir = context.getCacheDir() ?: return null
        // The pid and tid keep names from different processes and threads apart, e.g.
        // ".font1234-5678-0" for pid 1234, tid 5678, attempt 0.
        val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"

        // Up to 100 suffixes are tried. The result is null if every name already exists or throws.
        for (i in 0 until 100) {
            val file = File(cacheDir, "$prefix$i")
            try {
                // createNewFile only succeeds for the caller that creates the file first.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
                // try the next name
            }
        }
        return null
    }

    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        return try {
            // A null descriptor makes the whole result null. use closes the descriptor and the
            // stream, but a mapped buffer stays valid after its channel is closed.
            context.getContentResolver().openFileDescriptor(uri, "r", null)?.use { parcelFd ->
                FileInputStream(parcelFd.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.getChannel()
                    fileChannel.map(
                        FileChannel.MapMode.READ_ONLY,
                        0L,
                        fileChannel.size(),
                    )
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    fun <T> visitAncestors(
        node: FocusableTarget,
        hitTestSource: Int,
        block: (Any) -> T?,
    ): T? {
        // The node must be attached before its modifier and layout ancestors are walked.
        if (!node.node.isAttached) {
            NodeChecks.illegalState("visitAncestors called on an unattached node")
        }

        // The walk starts at the parent modifier node, so the calling node itself is never
        // returned as its own ancestor.
        var current: ModifierNode? = node.node.parent
        var layoutNode: LayoutTreeNode? = ComposeLayoutUtils.requireLayoutNode(node)
        var nearestFocusTarget: ModifierNode? = null

        search@ while (layoutNode != null) {
            // A layout node whose aggregate child kind set lacks bit 0x400 is skipped whole, and
            // the walk moves on to its parent.
            if (0x400 and layoutNode.nodes.head.aggregateChildKindSet != 0) {
                while (current != null) {
                    if (current.kindSet and 0x400 != 0) {
                        // The stack is allocated lazily, only when a delegating node has more than
                        // one delegate carrying bit 0x400.
                        var stack: ArrayVector? = null
                        var n: ModifierNode? = current
                        while (n != null) {
                            if (n is FocusableTarget) {
                                nearestFocusTarget = n
                                break@search
                            }

                            // With exactly one matching delegate the walk descends into it
                            // directly. With several, the pending node and every match are pushed
                            // and handled from the stack.
                            if (n.kindSet and 0x400 != 0 && n is DelegatingModifierNode) {
                                var c = n.delegate
                                var count = 0
                                while (c != null) {
                                    if (c.kindSet and 0x400 != 0) {
                                        count++
                                        if (count == 1) {
                                            n = c
                                        } else {
                                            if (stack == null) {
                                                stack = ArrayVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (n != null) {
                                                stack.add(n)
                                                n = null
                                            }
                                            stack.add(c)
                                        }
                                    }
                                    c = c.child
                                }
                                if (count == 1) continue
                            }
                            // The next candidate comes from the stack. A null result ends the
                            // search inside this modifier node.
                            n = ComposeLayoutUtils.lastNodeOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // Climbing a layout level restarts the modifier walk at the tail of the parent's
            // chain.
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }

        val ancestor = nearestFocusTarget as FocusableTarget?
        // don't expand if the modifier instances are same
        if (ancestor != null && ancestor.beyondBoundsNode == node.beyondBoundsNode) return null
        val q = node.beyondBoundsNode ?: return null  // focus target is not a beyond bounds modifier
        // Values 3 to 6 pass through unchanged while 1 and 2 are swapped. Any other value logs an
        // error and returns null.
        val direction = when (hitTestSource) {
            5 -> 5
            6 -> 6
            3 -> 3
            4 -> 4
            1 -> 2
            2 -> 1
            else -> {
                Logger2.illegalState("Unsupported direction for beyond bounds layout")
                return null
            }
        }
        q.itemProvider.let { itemProvider ->
            if (itemProvider.itemCount > 0 && itemProvider.hasItems && q.isAttached) {
                val isForward = q.isForwardDirection(direction)
                // Searching forward starts from the last visible index and backward from the
                // first, as a one-item interval.
                val focusedIndex = if (isForward) itemProvider.lastVisibleIndex() else itemProvider.firstVisibleIndex()
                val focusedInterval = CacheEntry(0).apply { interval = Interval(focusedIndex, focusedIndex) }

                // The interval is registered in the shared state so the layout keeps it, and it is
                // removed again after the loop.
                q.state.intervals.add(focusedInterval.interval)

                // Look at no more than twice the visible items, capped at the item count.
                var remainingLookups = itemProvider.visibleItemCount * 2
                // Example: 5 visible items give 10 lookups, capped to 8 when there are only 8
                // items.
                if (remainingLookups > itemProvider.itemCount) remainingLookups = itemProvider.itemCount
                var foundValue: T? = null
                // The loop ends at the first non-null block result, when scrolling beyond bounds
                // is no longer possible, or when lookups run out.
                while (foundValue == null && q.canScrollBeyondBounds(focusedInterval.interval, direction) && remainingLookups > 0) {
                    var start = focusedInterval.interval.start
                    var end = focusedInterval.interval.end
                    // A forward step grows the end by one and a backward step lowers the start,
                    // e.g. (7,7) becomes (7,8) going forward.
                    if (q.isForwardDirection(direction)) end++ else start--
                    val newIntervalToSearch = Interval(start, end)
                    // The new interval is added before the old one is removed, so an interval
                    // stays registered throughout.
                    q.state.intervals.add(newIntervalToSearch)
                    q.state.intervals.remove(focusedInterval.interval)
                    focusedInterval.interval = newIntervalToSearch
                    remainingLookups--
                    ComposeLayoutUtils.requireLayoutNode(q).invalidate()

                    foundValue = block(ConditionalCheck(q, focusedInterval, direction))
                }
                q.state.intervals.remove(focusedInterval.interval)
                // After the interval is dropped, a second invalidation lets the layout discard the
                // extra items. foundValue may still be null.
                ComposeLayoutUtils.requireLayoutNode(q).invalidate()
                return foundValue
            } else {
                // With no items, no provider items, or a detached node, block runs once with the
                // default config and its result is returned as is.
                return block(LazyBeyondBoundsNode.DEFAULT_CONFIG)
            }
        }
    }
}
