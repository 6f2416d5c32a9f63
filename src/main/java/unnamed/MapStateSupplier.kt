/*
 * Returns one of several selection values, or performs one selection action, chosen by kind, all
 * on a shared Session2 view model. Kinds 0 to 2 read state: the start and end offsets, each with a
 * fixed fallback, and the buffer. Kind 3 computes a screen rectangle around the selection, kind 4
 * builds a SelectionListener, kinds 5 to 7 finish, reset or commit a selection, and kind 8 tests a
 * condition. Any other kind highlights every item that has a span. Each call reads the view model
 * and its selection controller at that moment.
 */
package unnamed

import androidx.collection.MutableLongObjectMap
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction, so an instance always runs the same branch; kind 4 builds a kind
 * 2 instance this way.
 */
class MapStateSupplier(
    private val viewModel: Session2,
    private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        // With no stored start offset, returns a PointerEvent built from a fixed packed constant;
        // kind 1 does the same for the end.
        0 -> viewModel.startOffsetState.value ?: PointerEvent(9205357640488583168L)
        1 -> viewModel.endOffsetState.value ?: PointerEvent(9205357640488583168L)
        2 -> viewModel.buffer
        3 -> run {
            val viewModel = viewModel
            val controller = viewModel.selectionController
            viewModel.selectionState.value
            // Bounds are computed only when a selection exists and a buffer is present; otherwise
            // the result is null.
            if (viewModel.currentSelection() == null) return@run null
            val buffer = viewModel.buffer ?: return@run null
            if (!buffer.isEmpty()) return@run null
            // Pairs each selected item, in order, with its span from the controller's lookup;
            // items with no span are left out.
            val selectableItems = controller.itemsFor(viewModel.selectionRange())
            val selections = ArrayList<Pair<SelectableItem, Span>>(selectableItems.size)
            var i = 0
            val size = selectableItems.size
            while (i < size) {
                val item = selectableItems[i]
                ++i
                val span = controller.lookup()[item.id]
                val pair = span?.let { item to it }
                if (pair != null) {
                    selections.add(pair)
                }
            }
            // Only the first and last selected items are needed for the bounds.
            val endpoints = when (selections.size) {
                0, 1 -> selections
                else -> {
                    val merged = ListFactory.merge(
                        selections.first(),
                        selections.last(),
                    )
                    merged
                }
            }
            if (!endpoints.isEmpty()) {
                var bounds = BoundsSource.empty
                if (endpoints.isEmpty()) {
                    bounds = BoundsSource.empty
                } else {
                    val count = endpoints.size
                    // Starting from an inverted rectangle lets the first real corner replace each
                    // side through min and max.
                    var left = Float.POSITIVE_INFINITY
                    var top = Float.POSITIVE_INFINITY
                    var right = Float.NEGATIVE_INFINITY
                    var bottom = Float.NEGATIVE_INFINITY
                    var i = 0
                    while (i < count) {
                        val pair = endpoints[i]
                        ++i
                        val item = pair.first
                        val span = pair.second
                        val startOffset = span.start.offset
                        val endOffset = span.end.offset
                        // Collapsed spans and items without a buffer add nothing to the bounds.
                        if (startOffset != endOffset) {
                            val itemBuffer = item.buffer()
                            if (itemBuffer != null) {
                                val firstOffset = minOf(startOffset, endOffset)
                                // The larger offset is treated as exclusive: start 7 and end 3
                                // give offsets 3 and 6, while start 3 and end 4 give the single
                                // offset 3.
                                val lastOffset = maxOf(startOffset, endOffset) - 1

                                // Only the characters at the two ends are measured, not those
                                // between them.
                                var offsets = if (firstOffset == lastOffset) {
                                    intArrayOf(firstOffset)
                                } else {
                                    intArrayOf(firstOffset, lastOffset)
                                }
                                var itemLeft = Float.POSITIVE_INFINITY
                                var itemTop = Float.POSITIVE_INFINITY
                                var itemRight = Float.NEGATIVE_INFINITY
                                var itemBottom = Float.NEGATIVE_INFINITY
                                var i2 = 0
                                val offsetArray = offsets
                                val offsetCount = offsetArray.size

                                while (i2 < offsetCount) {
                                    val offset = offsetArray[i2]
                                    ++i2
                                    val layout = item.layoutProvider.invoke()
                                    val rect = run {
                                        // A missing layout or empty text yields BoundsRect.Empty;
                                        // otherwise the offset is clamped into the text, so offset
                                        // 10 in a 10-character text measures character 9.
                                        if (layout == null) {
                                            BoundsRect.Empty
                                        } else {
                                            val textLength = layout.input.text.text.length
                                            if (textLength < 1) {
                                                BoundsRect.Empty
                                            } else {
                                                val clamped = IntRanges.clampIndex(offset, 0, textLength - 1)
                                                val charBounds = layout.boundsOf(clamped)
                                                charBounds
                                            }
                                        }
                                    }
                                    itemLeft = minOf(itemLeft, rect.left)
                                    itemTop = minOf(itemTop, rect.top)
                                    itemRight = maxOf(itemRight, rect.right)
                                    itemBottom = maxOf(itemBottom, rect.bottom)
                                }
                                // Pack each corner as two float bit patterns in one long.
                                val topLeft =
                                    ((itemLeft.toRawBits().toLong()) shl 32) or (((itemTop.toRawBits().toLong())) and 0xffffffffL)
                                val bottomRight =
                                    ((itemRight.toRawBits().toLong()) shl 32) or (((itemBottom.toRawBits().toLong())) and 0xffffffffL)
                                // Maps each packed corner from the item's buffer into this
                                // buffer's space, then unpacks it and merges it into the overall
                                // bounds.
                                val localTopLeft = buffer.copyFrom(itemBuffer, topLeft)
                                val localBottomRight = buffer.copyFrom(itemBuffer, bottomRight)
                                left = minOf(
                                    left,
                                    Float.fromBits((localTopLeft shr 32).toInt()),
                                )
                                top = minOf(
                                    top,
                                    Float.fromBits((localTopLeft and 0xFFFFFFFFL).toInt()),
                                )
                                right = maxOf(
                                    right,
                                    Float.fromBits((localBottomRight shr 32).toInt()),
                                )
                                bottom = maxOf(
                                    bottom,
                                    Float.fromBits((localBottomRight and 0xFFFFFFFFL).toInt()),
                                )
                            }
                        }
                    }
                    // If no endpoint contributed, the sides keep their infinite starting values.
                    bounds = BoundsRect(left, top, right, bottom)
                }
                if (bounds != BoundsSource.empty) {
                    val visible = BoundsSource.forBuffer(buffer).scaleTo(bounds)
                    // A negative width or height leaves the result null; a width or height of zero
                    // still passes.
                    if (!(visible.right - visible.left < 0.0f) && !(visible.bottom - visible.top < 0.0f)) {
                        // Shifts the visible rectangle by the buffer position returned for offset
                        // zero, then extends its bottom by 100.
                        val origin = buffer.trimPosition(0L)
                        val translated = visible.translate(origin)
                        val result = BoundsRect(
                            translated.left,
                            translated.top,
                            translated.right,
                            translated.bottom + 100.0f,
                        )
                        return@run result
                    }
                }
            }
            null
        }
        4 -> run {
            val viewModel = viewModel
            val controller = viewModel.selectionController
            // The listener gets a kind 2 supplier rather than the buffer itself, so it reads
            // whatever buffer is current when it calls the supplier.
            val bufferSupplier = MapStateSupplier(viewModel, 2)
            SelectionListener(null, controller, bufferSupplier)
        }
        5 -> run {
            val viewModel = viewModel
            var shouldProcess = true
            // Refreshes and clears the pending handle states and the cached anchor whether or not
            // a text action is pending.
            viewModel.refresh(shouldProcess)

            viewModel.pendingStartState.value = null
            viewModel.pendingEndState.value = null
            viewModel.cachedAnchor = null
            val pendingAction = viewModel.pendingTextAction
            if (pendingAction) {
                if (viewModel.isSelectionReady()) {
                    val textRef = CacheEntry(0)
                    val rangeRef = CacheEntry(0)
                    val idRef = LongHolder()
                    val controller = viewModel.selectionController
                    val listWithPos = controller.itemsFor(viewModel.selectionRange())
                    // Walks backwards from the end; after previous(), nextIndex() is the index of
                    // the item just returned.
                    val temp = listWithPos.listIterator(listWithPos.size)
                    // Index of the last item whose selection is not collapsed, or -1.
                    var startIdx = -1
                    while (true) {
                        if (!temp.hasPrevious()) {
                            break
                        }
                        val item = temp.previous()
                        val span = controller.lookup()[item.id]
                        val isValid = (span != null && span.start.offset != span.end.offset)
                        if (isValid) {
                            startIdx = temp.nextIndex()
                            break
                        }
                    }
                    if (startIdx != -1) {
                        var i = 0
                        val listSize = listWithPos.size
                        // Stops at the first item with any span and records it only if its index
                        // is at least startIdx. The startIdx item has a span itself, so a record
                        // happens only when that first spanned item is the startIdx item. Example:
                        // a collapsed span at index 0 and a real one at index 1 give startIdx 1;
                        // the loop stops at index 0 and records nothing.
                        while (i < listSize) {
                            val item = listWithPos[i]
                            ++i
                            val spanValue = controller.lookup()[item.id]
                            if (spanValue != null) {
                                val texta = item.textInput()
                                val sel = spanValue.let {
                                    ViewHelpers.packRange(it.start.offset, it.end.offset)
                                }
                                // i was already advanced, so i - 1 is this item's index.
                                val passCheck = i - 1 >= startIdx
                                val newSelectedId = item.id
                                if (passCheck) {
                                    textRef.value = texta
                                    rangeRef.value = TextRange(sel)
                                    idRef.value = newSelectedId
                                }
                                break
                            }
                        }
                    }
                    // Launches the follow-up only with non-empty text, a range and a non-zero id;
                    // a null scope skips the launch.
                    val hasValues = (textRef.value != null) && (rangeRef.value != null) && (idRef.value != 0L) && (textRef.value as CharSequence).length > 0
                    if (hasValues) {
                        viewModel.scope?.launch(block = ViewModelLaunch(viewModel, textRef, rangeRef, idRef, null, 8))
                    }
                }
            }
            // Cleared on every path of kind 5, including when nothing was launched.
            viewModel.pendingTextAction = false

            Unit
        }
        6 -> {
            val viewModel = viewModel
            viewModel.reset()
            Unit
        }
        7 -> run {
            val viewModel = viewModel
            viewModel.commit()
            // Resets only if the view model is still active after committing.
            if (viewModel.isActive()) {
                viewModel.reset()
            }
            Unit
        }
        8 -> {
            val condA = viewModel.pending
            // False only when something is pending and the view model is active; true otherwise.
            !condA || !viewModel.isActive()
        }
        else -> { // 9
            // Every kind other than 0 to 8 lands here, not only 9.
            val viewModel = viewModel
            val controller = viewModel.selectionController
            val items = controller.itemsFor(viewModel.selectionRange())
            if (!items.isEmpty()) {
                // Maps item id to span for each item whose span() is non-null, keeping the first
                // and last such spans for the combined selection.
                val highlighted = MutableLongObjectMap<Span>()

                var firstSpan: Span? = null
                var lastSpan: Span? = null

                var i = 0
                val size = items.size

                while (i < size) {
                    val item = items[i]
                    ++i
                    val span = item.span()
                    if (span != null) {
                        if (firstSpan == null) {
                            firstSpan = span
                        }
                        highlighted[item.id] = span
                        lastSpan = span
                    }
                }
                val highlightedCount = highlighted.size
                if (highlightedCount != 0) {
                    var selection = firstSpan
                    // With one spanned item, first and last are the same object and it is used as
                    // is; otherwise a new span runs from the first start to the last end.
                    val sameSpan = firstSpan === lastSpan
                    if (!sameSpan) {
                        selection = Span(
                            firstSpan!!.start,
                            lastSpan!!.end,
                            false,
                        )
                    }
                    // Publishes the map, notifies the selection callback, clears the anchor, gives
                    // feedback and refreshes, in that order; none of this happens when no item has
                    // a span.
                    controller.lookupState.value = highlighted
                    viewModel.onSelectionChange.invoke(selection)
                    viewModel.cachedAnchor = null
                    Feedback.perform(viewModel.feedback)
                    viewModel.refresh(true)
                }
            }
            Unit
        }
    }
}
