/*
 * A one-argument function object that holds several unrelated callbacks and runs the one picked by
 * kind. first, second and number are captured inputs whose types depend on kind. p1 is the call
 * argument: an Event3, a Context, a disposable host, a PlacementScope or a list. Kinds 0 to 4 each
 * have their own branch, and every other value falls through to the Web3TransactionsFragment list
 * branch. Kind 0 returns a DisposeAction, and the other branches return Unit.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration
import one.mixin.android.web3.details.Web3TransactionsFragment

class TaggedFunction2(
    @JvmField val first: Any?,
    @JvmField val number: Int,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {

    /**
     * Takes second before number and only reorders the arguments for the primary constructor.
     */
    constructor(first: Any?, second: Any?, number: Int, kind: Byte) : this(first, number, second, kind)

    override operator fun invoke(p1: Any?): Any? {
        val first = this.first
        val number = this.number
        val second = this.second
        val kind = this.kind
        return when (kind.toInt()) {
            0 -> {
                val container = first as androidx.fragment.app.b0?
                val builder = second as Function0<*>
                (p1 as Event3).javaClass
                val callback = DialogCallback(number, container, builder, 1.toByte())
                // A null container gets no ObserverWrapper, but a DisposeAction is still returned
                // and holds the null container.
                if (container != null) {
                    val wrapper = ObserverWrapper(0.toByte(), callback)
                    container.o.add(wrapper)
                }
                DisposeAction(container, callback, 2.toByte())
            }
            1 -> {
                val prefix = first as String?
                val text = second as String?
                val context = p1 as Context
                // A non-blank prefix goes on its own line, so prefix "Error" gives "Error\n"
                // followed by the formatted text; a null or blank prefix adds nothing.
                val message = (if (prefix != null && !prefix.isBlank()) prefix + "\n" else "") +
                    NumberUtils.formatMessage(number, context, text)
                val duration = ToastDuration.Long
                // From Android R on, the toast goes through ToastHelper.show. Older versions build
                // the Toast directly so that the gravity of its message TextView can be set before
                // it is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val appContext = AppState.appContext
                    ToastHelper.show(duration, ContextProvider.appContext(), message)
                } else {
                    val appContext = AppState.appContext
                    val toast = Toast.makeText(ContextProvider.appContext(), message, duration.value)
                    (ToastHelper.findView(toast, android.R.id.message) as TextView).setGravity(17)
                    toast.show()
                }
                Unit
            }
            2 -> {
                val scope = first as RecomposeScope
                val map = second as ObjectIntHashMap
                val host = p1 as DisposableHost?
                if (scope.flags == number && map == scope.owner && host is Disposable2) {
                    val control = map.control
                    // Each Long in control packs eight one-byte slot markers. With one word or
                    // fewer, lastGroup is negative and the scan is skipped.
                    val lastGroup = control.size - 2
                    if (lastGroup >= 0) {
                        var i = 0
                        while (true) {
                            var group = control[i]
                            // skip groups whose slots are all empty or deleted
                            if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // slotsCount is 8 while i is below lastGroup and 7 at lastGroup.
                                // For example, with i = 2 and lastGroup = 2, (0).inv() ushr 31 is
                                // 1, so 8 - 1 = 7.
                                val slotsCount = 8 - ((i - lastGroup).inv() ushr 31)
                                for (j in 0 until slotsCount) {
                                    // A slot is live when its low byte is below 128. group shr 8
                                    // brings the next slot's byte into place, and index = i * 8 +
                                    // j maps the slot to keys and values.
                                    if ((group and 0xffL) < 128L) {
                                        val index = (i shl 3) + j
                                        val key = map.keys[index]
                                        // Live entries whose value equals number are kept; every
                                        // other live entry is tracked with the scope and then
                                        // removed.
                                        val equal = map.values[index] == number
                                        if (!equal) {
                                            val tracked = host.trackedScopes
                                            ScopeTracker.track(tracked, key, scope)
                                            // A DeferredValue key is untracked from
                                            // host.derivedScopes only when tracked does not report
                                            // it as registered, and it is registered with
                                            // scope.registry when one is set.
                                            if (key is DeferredValue) {
                                                if (!tracked.isRegistered(key)) {
                                                    ScopeTracker.untrack(host.derivedScopes, key)
                                                }
                                                scope.registry?.register(key)
                                            }
                                        }
                                        if (!equal) {
                                            // group is a local copy of the control word, so
                                            // removing an entry here does not change which slots
                                            // this pass visits.
                                            map.removeAt(index)
                                        }
                                    }
                                    group = group shr 8
                                }
                                // A group with fewer than 8 slots is the last one, so the scan
                                // ends there.
                                if (slotsCount != 8) {
                                    break
                                }
                            }
                            if (i == lastGroup) {
                                break
                            }
                            i++
                        }
                    }
                }
                Unit
            }
            3 -> {
                val node = first as ScrollingNode
                val placeable = second as Placeable
                val placement = p1 as PlacementScope
                // A negative position is clamped to 0 and the result is then capped at number.
                // Position 150 with number 100 gives y = -100, and position -5 gives 0.
                var position = node.state.position.intValue()
                if (position < 0) {
                    position = 0
                }
                var y = -(if (position <= number) position else number)
                val x: Int
                // The same offset goes on y for vertical nodes and on x otherwise.
                if (node.isVertical) {
                    x = 0
                } else {
                    x = y
                    y = 0
                }
                // inScrollPlacement is set only around this single placeRelative call.
                placement.inScrollPlacement = true
                PlacementScope.placeRelative(placement, placeable, x, y)
                placement.inScrollPlacement = false
                Unit
            }
            4 -> {
                val layout = first as VerticalScrollLayout
                val placeable = second as Placeable
                val placement = p1 as PlacementScope
                val cursorOffset = layout.cursorOffset
                val scroller = layout.scroller
                val transformation = layout.transformation
                val holder = layout.layoutProvider.invoke() as LayoutResultHolder?
                val cursorRect = CursorGeometry.cursorRect(
                    placement,
                    cursorOffset,
                    transformation,
                    holder?.value,
                    false,
                    placeable.width,
                )
                // The scroller is updated from the cursor rect, number and the child's height
                // before its offset is read for placement.
                scroller.update(ScrollOrientation.Vertical, cursorRect, number, placeable.height)
                // The child is shifted by the negated, rounded offset, so an offset of 12.6 places
                // it at y = -13.
                PlacementScope.placeAt(placement, placeable, 0, Math.round(-scroller.offset.floatValue()))
                Unit
            }
            else -> {
                val fragment = first as Web3TransactionsFragment
                val flag = second as FlagHolder
                val list = p1 as List<*>
                // listView and emptyView always receive opposite values from the pair 0 and 8,
                // chosen by whether the list is empty.
                fragment.binding.listView.setVisibility(if (!list.isEmpty()) 0 else 8)
                fragment.binding.emptyView.setVisibility(if (list.isEmpty()) 0 else 8)
                fragment.binding.listView.setList(list)
                // handled is set before posting, so later calls with the same FlagHolder skip the
                // post while it stays set. The post also needs fragment.X() to return true, and
                // the runnable carries number.
                if (!flag.handled && fragment.X()) {
                    flag.handled = true
                    fragment.binding.contentView.post(ListUpdateRunnable(fragment, number, 11.toByte()))
                }
                Unit
            }
        }
    }
}
