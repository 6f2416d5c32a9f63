/*
 * Builds Compose detail sheets for order changes and also computes a sequence diff. The three
 * sheet builders share one pattern: pick a title string from the order's kind, status and
 * direction, pick tint and container colors, parse decimal fields with zero as the fallback, then
 * hand everything to a content composable inside DetailSheet. ChangeItemCard is a standalone
 * column of an action button, a title with an optional icon, and an optional subtitle. computeDiff
 * runs a divide-and-conquer middle-snake search over a stack of ranges, collects matching runs as
 * chunks, and sorts them with HUNK_ORDER before returning.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import kotlin.math.abs

const val ZERO_INDEX = 0
/**
 * Comparator used only at the end of computeDiff to put the chunks into order, because the range
 * stack finds them out of sequence.
 */
val HUNK_ORDER = SortOrderComparator(22.toByte())

/**
 * Wraps the entry in an UnsupportedDescriptorHolder and pairs it with the given label.
 */
fun createLabelState(entry: DescriptorEntry, label: String): LabelState {
    return LabelState(label, UnsupportedDescriptorHolder(entry))
}
@Composable
fun ChangeAmountRow(
    order: CloseOrder,
    highlight: Boolean,
    onClick: () -> Unit,
    onDetails: (() -> Unit)?,
    onPending: (() -> Unit)?,
    onShare: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onDismiss: (() -> Unit)?
) {
    val numberFormat = PatternFormatter.of("yyyy-MM-dd HH:mm:ss").withZone(ZoneFormatter.systemDefault())
    val colors = ComposeEnumHelper.readLocalValue()
    // highlight swaps the two palette colors between the directions: with highlight true, long
    // gets positiveColor and short gets negativeColor; with false, the reverse.
    val longColor = if (highlight) colors.positiveColor else colors.negativeColor
    val shortColor = if (highlight) colors.negativeColor else colors.positiveColor
    // True only when unit equals "long" ignoring case, so any other unit, including unexpected
    // values, is shown as the short side.
    val direction = order.unit.equals("long", ignoreCase = true)
    val text = if (direction) resolveString(2132017681) else resolveString(2132018134)
    val color2 = if (direction) longColor else shortColor
    val isAmountChange = order.kind == "increase_position"
    val isMarginChange = order.kind == "increase_margin" || order.kind == "decrease_margin"
    val isRejected = order.status == "rejected"
    // The margin check runs first, so either margin kind takes the first branch. Any kind that is
    // neither a margin change nor "increase_position" falls to the else branch.
    val res = when {
        isMarginChange -> if (isRejected) {
            resolveString(
                if (order.kind == "increase_margin")
                    2132019596
                else
                    2132019675
            )
        } else {
            resolveString(
                if (order.kind == "increase_margin")
                    2132019593
                else
                    2132019673
            )
        }
        isAmountChange -> if (isRejected) {
            resolveString(
                if (direction)
                    2132017187
                else
                    2132017189
            )
        } else {
            // A position increase that was not rejected uses one title for both directions, unlike
            // the rejected case.
            resolveString(2132019594)
        }
        else -> if (isRejected) {
            resolveString(if (direction) 2132017836 else 2132017838)
        } else {
            resolveString(if (direction) 2132017835 else 2132017837)
        }
    }
    // A rejected order also counts as processing, so both statuses get the neutral text and
    // container colors instead of the direction tint.
    val isProcessing = isRejected || order.status == "processing"
    val answerResolver = if (isProcessing) {
        colors.textColor
    } else {
        // The direction color at 10% alpha serves as the light background tint.
        Color2.copyWithAlpha(color2, 0.1F)
    }
    val contentType = if (isProcessing) colors.containerColor else color2
    // A null or unparseable amount becomes zero, and only its magnitude is passed on.
    val amount2 = DecimalParser.parse(order.amount) ?: BigDecimal.ZERO
    val absQty = amount2.abs()
    val coordinator = order.position
    // The sign prefix comes from the kind, not from the parsed value. For example, kind
    // "decrease_margin" with total "-12.5" yields "-" plus the formatted 12.5, because the value
    // goes through abs() before formatting.
    val prefix = when (order.kind) {
        "increase_position", "increase_margin" -> "+"
        "decrease_margin" -> "-"
        else -> ""
    }
    // cnt stays null when total does not parse, so the content receives no amount at all rather
    // than a zero.
    val cnt = DecimalParser.parse(order.total)?.let { prefix + AmountFormatter.format(it.abs()) }
    DetailSheet(
        title = res,
        centered = false,
        onClick = onClick,
        actions = { DismissAction(onDismiss) },
        content = {
            ChangeAmountContent(order, onDetails, answerResolver, isRejected, isMarginChange, cnt, prefix, absQty, isProcessing, longColor, shortColor, text, coordinator, contentType, onEdit, onShare, numberFormat)
        }
    )
}

@Composable
fun ChangeItemCard(
    leadingIcon: String?,
    title: String?,
    resId: String? = null,
    screen: String? = null,
    textColor: Color = LocalPalette.current.contentColor,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0F),
        verticalArrangement = ArrangementTop.TOP,
        horizontalAlignment = ComposeEnumHelper.COLUMN_ALIGNMENT
    ) {
        // The action button is placed before the title, and onClick may be null.
        ActionButton(leadingIcon, onClick)
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        // The icon row is shown only when resId is present; otherwise the title is rendered alone
        // with the same style.
        if (resId != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = ArrangementTop.START,
                verticalAlignment = ComposeEnumHelper.ROW_ALIGNMENT
            ) {
                // 2131231619 is the placeholder drawable shown for the icon
                ComposeUiHelpers2.IconTextRow(
                    resId,
                    2131231619,
                    Modifier.size(18.dp).clip(ClipShapes.icon)
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                Text(
                    text = title,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontStyles.titleWeight
                )
            }
        } else {
            Text(
                text = title,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontStyles.titleWeight
            )
        }
        // The subtitle and the spacer above it appear only when screen is non-null.
        if (screen != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = screen,
                color = textColor,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun ChangeDetailRow(
    order: CloseOrder,
    onTopUp: Int?,
    highlight: Boolean,
    onClick: () -> Unit,
    onDetails: (() -> Unit)?,
    onClose: (() -> Unit)?,
    onShare: (() -> Unit)?,
    onDismiss: (() -> Unit)?
) {
    val numberFormat = PatternFormatter.of("yyyy-MM-dd HH:mm:ss").withZone(ZoneFormatter.systemDefault())
    // A delta of zero counts as a deposit change, because the test below is >= 0.
    val delta = ArgsBundle.primaryAmount(order)
    val isDepositChange = delta.compareTo(BigDecimal.ZERO) >= 0
    val colors = ComposeEnumHelper.readLocalValue()
    val posColor = if (highlight) colors.positiveColor else colors.negativeColor
    val NegColor = if (highlight) colors.negativeColor else colors.positiveColor
    // The color of the delta follows its sign, while color2 below follows the unit direction; the
    // two can differ.
    val deltaColor = if (isDepositChange) posColor else NegColor
    // True when unit equals "long" ignoring case.
    val isClose = order.unit.equals("long", ignoreCase = true)
    val text = if (isClose) resolveString(2132017681) else resolveString(2132018134)
    val color2 = if (isClose) posColor else NegColor
    val isRejected = order.status == "rejected"
    // Only rejected versus not rejected changes the title here; "processing" affects only the
    // colors.
    val res = if (isRejected) {
        resolveString(if (isClose) 2132017359 else 2132017361)
    } else {
        resolveString( if (isClose) 2132017358 else 2132017360)
    }
    val isProcessing = isRejected || order.status == "processing"
    val answerResolver = if (isProcessing) {
        colors.textColor
    } else {
        Color2.copyWithAlpha(color2, 0.1F)
    }
    val contentType = if (isProcessing) colors.containerColor else color2
    val amount2 = DecimalParser.parse(order.amount) ?: BigDecimal.ZERO
    val absQty = amount2.abs()
    // A non-null onTopUp replaces the order's own position value.
    val coordinator = onTopUp ?: order.position
    val secondary = ArgsBundle.secondaryAmount(order) ?: BigDecimal.ZERO
    secondary.multiply(BigDecimal(100))
    // The fee is passed as a magnitude, and a missing or unparseable fee becomes zero.
    val handler = DecimalParser.parse(order.fee)?.abs() ?: BigDecimal.ZERO
    DetailSheet(
        title = res,
        centered = false,
        onClick = onClick,
        actions = { DismissAction(onDismiss) },
        content = {
            ChangeDetailContent(order, onDetails, answerResolver, isRejected, absQty, text, coordinator, contentType, onClose, delta, deltaColor, handler, onShare, numberFormat)
        }
    )
}

@Composable
fun ChangeSummaryRow(
    state: FormState,
    highlight: Boolean,
    onClick: () -> Unit,
    onDetails: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onDismiss: (() -> Unit)?
) {
    val numberFormat = PatternFormatter.of("yyyy-MM-dd HH:mm:ss").withZone(ZoneFormatter.systemDefault())
    val colors = ComposeEnumHelper.readLocalValue()
    val longColor = if (highlight) colors.positiveColor else colors.negativeColor
    val shortColor = if (highlight) colors.negativeColor else colors.positiveColor
    val isLong = state.unit.equals("long", ignoreCase = true)
    val text = if (isLong) resolveString(2132017681) else resolveString(2132018134)
    // The title depends only on direction. The status changes the colors but not the title.
    val text2 = if (isLong) resolveString(2132017835) else resolveString(2132017837)
    val color2 = if (isLong) longColor else shortColor
    val curRaw = DecimalParser.parse(state.amount) ?: BigDecimal.ZERO
    val curAmt = curRaw.abs()
    // A null or unparseable previous value becomes zero, and unlike the current amount it keeps
    // its sign.
    val amtPrev = DecimalParser.parse(state.previous) ?: BigDecimal.ZERO
    // rawAmount and rawFee are optional. A missing or unparseable value becomes zero, so the color
    // test below treats it as non-negative.
    val addAmt = state.rawAmount?.let { DecimalParser.parse(it) } ?: BigDecimal.ZERO
    val feeAmt = state.rawFee?.let { DecimalParser.parse(it) } ?: BigDecimal.ZERO
    val feePercent = StringFormat.percentOf(100, feeAmt)
    val amountColor = if (addAmt.compareTo(BigDecimal.ZERO) >= 0) longColor else shortColor
    // A null or blank note shows "--"; otherwise the note is formatted with the state's currency.
    val noteText = state.note?.let { if (it.isBlank()) null else AmountFormatter.formatWith(state.currency, it) } ?: "--"
    // "adding" sets both flags, while "opening" sets only isWorking. Either status gives the
    // neutral colors.
    val isSubmitting = state.status == "adding"
    val isWorking = state.status == "opening" || isSubmitting
    val answerResolver = if (isWorking) {
        colors.textColor
    } else {
        Color2.copyWithAlpha(color2, 0.1F)
    }
    val contentType = if (isWorking) colors.containerColor else color2
    DetailSheet(
        title = text2,
        centered = false,
        onClick = onClick,
        actions = { DismissAction(onDismiss) },
        content = {
            ChangeSummaryContent(state, answerResolver, curAmt, text, contentType, isWorking, isSubmitting, onDetails, onEdit, addAmt, feePercent, amountColor, amtPrev, noteText, numberFormat)
        }
    )
}

/**
 * Each popped range is searched for a middle snake. A found snake adds a chunk and splits the
 * range into the part before it and the part after it. A range with no snake, where one side is
 * empty, is set aside for reuse.
 */
fun computeDiff(ncp: CursorIdReader): DiffResult {
    val i = ncp.oldSize()
    val i4 = ncp.newSize()
    val arrayList: MutableList<DiffChunk> = ArrayList()
    val arrayList2 = ArrayList<DiffRange>()
    // The first range covers both sequences in full.
    val ag = DiffRange()
    ag.oldStart = 0
    ag.oldEnd = i
    ag.newStart = ZERO_INDEX
    ag.newEnd = i4
    arrayList2.add(ag)
    // Rounds the combined length up to even. For example, sizes 3 and 4 give n = 8, n2 = 9 and n3
    // = 4, so diagonals -4..4 map to indices 0..8.
    val n = ((i + i4 + 1) / 2) shl 1
    val n2 = n + 1
    val iArray = IntArray(n2)
    val n3 = n2 / 2
    val iArray2 = IntArray(n2)
    // Despite the name, this list is a pool of finished DiffRange objects that are reused when
    // ranges are split.
    val snakes: MutableList<DiffRange> = ArrayList()
    while (arrayList2.isNotEmpty()) {
        // Removing the last item makes the list a stack, so the right half of a split is handled
        // before the left.
        val ag2 = arrayList2.removeAt(arrayList2.size - 1)
        // Searches forward and backward at once for the middle snake of this range
        val snake: Snake? = run l1@{
            // A range with an empty side cannot contain a snake and yields null.
            if (ag2.oldLength() >= 1 && ag2.newLength() >= 1) {
                // i5 is half the range's combined length rounded up, and it bounds the edit
                // distance d at which the two searches must meet.
                val i5 = (ag2.newLength() + ag2.oldLength() + 1) / 2
                // Seeds diagonal 1 so that at d = 0 the forward pass starts at oldStart and the
                // backward pass starts at oldEnd.
                iArray[n3 + 1] = ag2.oldStart
                iArray2[n3 + 1] = ag2.oldEnd
                // rem is the diagonal offset between the two corners, and the searches meet across
                // it. Its parity decides which pass checks for overlap: odd in the forward pass,
                // even in the backward pass.
                val rem = ag2.oldLength() - ag2.newLength()
                val odd = abs(ag2.oldLength() - ag2.newLength()) % 2 == 1
                var d = 0
                while (d < i5) {
                    var k = -d
                    while (k <= d) {
                        val prevStart: Int
                        var startX: Int
                        // At the lower edge, or when diagonal k+1 reaches further, the step is a
                        // move down that keeps x. Otherwise it is a move right from k-1 with x+1.
                        if (k == -d || (k != d && iArray[k + 1 + n3] > iArray[k - 1 + n3])) {
                            startX = iArray[k + 1 + n3]
                            prevStart = startX
                        } else {
                            startX = iArray[k - 1 + n3] + 1
                            prevStart = iArray[k - 1 + n3]
                        }
                        // y follows from x on diagonal k. For example, starts of 0 with x = 3 and
                        // k = 1 give y = 2.
                        var startY = ag2.newStart + (startX - ag2.oldStart) - k
                        // Records the point before the single edit step so that the snake includes
                        // it. A move down means y was one lower.
                        val prevY = if (d != 0 && startX == prevStart) startY - 1 else startY
                        // Follows equal items along the diagonal as far as possible.
                        while (startX < ag2.oldEnd && startY < ag2.newEnd && ncp.equalAt(startX, startY)) {
                            startX++
                            startY++
                        }
                        iArray[k + n3] = startX
                        if (odd) {
                            val shifted = rem - k
                            // Maps the forward diagonal to the backward one via rem - k. Only
                            // diagonals within d-1 are valid, because the backward pass has not
                            // yet run for this d. An overlap exists when the backward x is at or
                            // before the forward x.
                            if (shifted >= -d + 1 && shifted <= d - 1 && iArray2[shifted + n3] <= startX) {
                                val found = Snake()
                                found.startX = prevStart
                                found.startY = prevY
                                found.endX = startX
                                found.endY = startY
                                found.reverse = false
                                return@l1 found
                            }
                        }
                        k += 2
                    }
                    val deltaStart2 = rem
                    val deltaEnd2 = if (deltaStart2 % 2 == 0) 1 else 0
                    k = -d
                    while (k <= d) {
                        val prevStart2: Int
                        var endX: Int
                        if (k == -d || (k != d && iArray2[k + 1 + n3] < iArray2[k - 1 + n3])) {
                            endX = iArray2[k + 1 + n3]
                            prevStart2 = endX
                        } else {
                            endX = iArray2[k - 1 + n3] - 1
                            prevStart2 = iArray2[k - 1 + n3]
                        }
                        // y on diagonal k is measured back from the end corner of the range.
                        var endY = ag2.newEnd - (ag2.oldEnd - endX - k)
                        val prevY = if (d != 0 && endX == prevStart2) endY + 1 else endY
                        while (endX > ag2.oldStart && endY > ag2.newStart && ncp.equalAt(endX - 1, endY - 1)) {
                            endX--
                            endY--
                        }
                        iArray2[k + n3] = endX
                        if (deltaEnd2 != 0) {
                            val k2 = rem - k
                            // The backward pass may check diagonals within d, because the forward
                            // pass already finished this d.
                            if (k2 >= -d && k2 <= d && iArray[k2 + n3] >= endX) {
                                val found = Snake()
                                found.startX = endX
                                found.startY = endY
                                found.endX = prevStart2
                                found.endY = prevY
                                found.reverse = true
                                return@l1 found
                            }
                        }
                        k += 2
                    }
                    d++
                }
            }
            null
        }
        if (snake != null) {
            // A snake of zero length adds no chunk but still splits the range.
            if (snake.length() > 0) {
                val yDiff = snake.endY - snake.startY
                val xDiff = snake.endX - snake.startX
                // Unequal spans mean the snake begins with an edit step. For a forward snake, the
                // chunk start skips that step in y when the step moved down and in x when it moved
                // right. A reverse snake's edit step lies at its end, so its start is kept.
                val chunk = if (yDiff != xDiff) {
                    if (snake.reverse) {
                        DiffChunk(snake.startX, snake.startY, snake.length())
                    } else if (yDiff > xDiff) {
                        DiffChunk(snake.startX, snake.startY + 1, snake.length())
                    } else {
                        DiffChunk(snake.startX + 1, snake.startY, snake.length())
                    }
                } else {
                    DiffChunk(snake.startX, snake.startY, xDiff)
                }
                arrayList.add(chunk)
            }
            // Reuses a pooled range when one exists; this range becomes the part before the snake.
            val ag3: DiffRange = if (snakes.isEmpty()) DiffRange() else snakes.removeAt(snakes.size - 1)
            ag3.oldStart = ag2.oldStart
            ag3.newStart = ag2.newStart
            ag3.oldEnd = snake.startX
            ag3.newEnd = snake.startY
            arrayList2.add(ag3)
            // The popped range is reused as the part after the snake and keeps its original ends.
            val ag4 = ag2
            ag4.oldEnd = ag4.oldEnd
            ag4.newEnd = ag4.newEnd
            ag4.oldStart = snake.endX
            ag4.newStart = snake.endY
            arrayList2.add(ag4)
            continue
        }
        snakes.add(ag2)
    }
    // The chunks are collected in stack order, so they are sorted before being returned.
    arrayList.sortWith(HUNK_ORDER)
    return DiffResult(ncp, arrayList, iArray, iArray2)
}
/**
 * Compares the two Long values for equality.
 */
fun isSameValue(amount: Long, exRate: Long): Boolean {
    return amount == exRate
}
