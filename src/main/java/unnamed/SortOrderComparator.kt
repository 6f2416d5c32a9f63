/*
 * A single Comparator whose type byte selects one of many unrelated orderings. compare switches on
 * that byte and casts both arguments to the type that branch expects, so a wrong element type
 * fails at the cast. Most branches compare a single key or a chain of keys: positions, names,
 * bounds, z values, ranks or balances. Branch 0 orders focus targets through their ancestor chains
 * and throws when it cannot find a diverging ancestor. The companion offers preset instances and
 * the helpers used by branches 1 and 3. Any type outside 0..28 compares ValuedEntry totals.
 */
package unnamed

import android.view.View

import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Comparator
import java.util.Locale

import kotlin.Pair

import one.mixin.android.vo.safe.TokenItem

/**
 * The instance holds only type, which is read on every compare call.
 */
class SortOrderComparator(val type: Byte) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when(type.toInt()) {
            // Eligible targets sort before ineligible ones, and two ineligible targets compare
            // equal. Two eligible targets that share a layout node also compare equal, since
            // result stays 0.
            0 -> {
                val fw = lhs as FocusTarget
                val fw1 = rhs as FocusTarget
                var result = 0
                if (FocusChecks.isEligible(fw) && FocusChecks.isEligible(fw1)) {
                    var fwLayoutNode: Alignment? = ComposeLayoutUtils.requireLayoutNode(fw)
                    var fw1LayoutNode: Alignment? = ComposeLayoutUtils.requireLayoutNode(fw1)
                    if (fwLayoutNode != fw1LayoutNode) {
                        // Ancestor chains, ordered from the root down to the node itself.
                        var list = arrayOfNulls<Any>(16)
                        var count = 0

                        // Each step shifts the existing entries right by one and writes the
                        // current node at index 0, so the first node visited ends at count-1. The
                        // array doubles when it is full.
                        while (fwLayoutNode != null) {
                            var index = count++
                            if (list.size < count) {
                                list = list.copyOf(maxOf(count, list.size shl 1))
                            }

                            if (index != 0) {
                                System.arraycopy(list, 0, list, 1, index)
                            }

                            list[0] = fwLayoutNode
                            fwLayoutNode = fwLayoutNode.parentNode()
                        }

                        var list1 = arrayOfNulls<Any>(16)
                        var count1 = 0

                        while (fw1LayoutNode != null) {
                            var index = count1++
                            if (list1.size < count1) {
                                list1 = list1.copyOf(maxOf(count1, list1.size shl 1))
                            }

                            if (index != 0) {
                                System.arraycopy(list1, 0, list1, 1, index)
                            }

                            list1[0] = fw1LayoutNode
                            fw1LayoutNode = fw1LayoutNode.parentNode()
                        }

                        // Walks both chains in step from index 0 and stops at the first index
                        // where they differ; placeOrder of those two entries decides. Example:
                        // [R,A,B] vs [R,A,C] differ at index 2, so B.placeOrder is compared with
                        // C.placeOrder.
                        val minCount = minOf(count - 1, count1 - 1)
                        if (minCount >= 0) {
                            var index = 0

                            while (true) {
                                if (list[index] != list1[index]) {
                                    return (list[index] as Alignment).placeOrder().compareTo((list1[index] as Alignment).placeOrder())
                                }

                                if (index == minCount) {
                                    break
                                }

                                ++index
                            }
                        }

                        // Reached when one chain is a prefix of the other, e.g. [R,A] vs [R,A,B],
                        // or when either chain is empty.
                        CheckUtils.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else if (FocusChecks.isEligible(fw)) {
                    result = -1
                } else if (FocusChecks.isEligible(fw1)) {
                    result = 1
                }
                result
            }
            1 -> {
                val first = lhs as ScreenEntry
                val second = rhs as ScreenEntry
                // Orders by getLayerOrder ascending. A zero z-index on an entry with no
                // parentEntry maps to -1, so that entry sorts before entries with a parent and
                // z-index 0.
                val result = getLayerOrder(first).compareTo(getLayerOrder(second))
                result
            }
            2 -> {
                val first = lhs as BoundedNode
                val second = rhs as BoundedNode
                val b1 = first.bounds()
                val b2 = second.bounds()
                var result: Int

                // Compares left, then top, then bottom, then right, all ascending.
                result = b1.left.compareTo(b2.left)
                if (result != 0) return result
                else {
                    result = b1.top.compareTo(b2.top)
                    if (result != 0) return result
                    else {
                        result = b1.bottom.compareTo(b2.bottom)
                        if (result != 0) return result
                        return b1.right.compareTo(b2.right)
                    }
                }
            }
            3 -> {
                val first = lhs as ValueNode
                val second = rhs as ValueNode
                // Higher type rank sorts first, because first is subtracted from second. Equal
                // ranks compare equal if both nodes have kind 4; otherwise they fall back to name
                // text order.
                val result = getTypeRank(second) - getTypeRank(first)
                result.takeIf { it != 0 } ?: if (SourceTypes.hasKind(first, 4) && SourceTypes.hasKind(second, 4)) 0 else {
                    val n1 = first.getName()
                    val n2 = second.getName()
                    val result = n1.text.compareTo(n2.text)
                    result.takeIf { it != 0 } ?: 0
                }
            }
            4 -> {
                val first = lhs as Alignment
                val second = rhs as Alignment
                // Deeper nodes come first. Ties are broken by ascending hashCode, so nodes with
                // equal depth and hash compare equal.
                var result = second.depth.compareTo(first.depth)
                if (result == 0) {
                    result = first.hashCode().compareTo(second.hashCode())
                }
                result
            }
            5 -> {
                val first = lhs as BoundedNode
                val second = rhs as BoundedNode
                val b1 = first.bounds()
                val b2 = second.bounds()
                // Compares right descending, then top ascending, then bottom ascending, then left
                // descending.
                var result = b2.right.compareTo(b1.right)
                if (result == 0) {
                    result = b1.top.compareTo(b2.top)
                    if (result == 0) {
                        result = b1.bottom.compareTo(b2.bottom)
                        if (result == 0) return b2.left.compareTo(b1.left)
                        else return result
                    } else return result
                } else return result
            }
            6 -> {
                val firstPair = lhs as Pair<*, *>
                val secondPair = rhs as Pair<*, *>
                // Orders pairs by the top of the RoundRect in their first element, then by its
                // bottom; the second element is ignored.
                val result = (firstPair.first as RoundRect).top.compareTo((secondPair.first as RoundRect).top)
                if (result == 0) return (firstPair.first as RoundRect).bottom.compareTo((secondPair.first as RoundRect).bottom)
                else return result
            }
            7 -> {
                val r1p = lhs as RuntimeCheck
                val r2p = rhs as RuntimeCheck
                // Lowercases with Locale.ROOT, so the order does not change with the device
                // locale.
                val lowerCaseR1P = r1p.name.toLowerCase(Locale.ROOT)
                val lowerCaseR2P = r2p.name.toLowerCase(Locale.ROOT)

                ValueComparisons.compare(lowerCaseR1P, lowerCaseR2P)
            }
            8 -> {
                val firstArray = lhs as IntArray
                val secondArray = rhs as IntArray
                // Compares only element 0, so both arrays must be non-empty.
                firstArray[0] - secondArray[0]
            }
            9 -> ((lhs as Range3)).start.compareTo(((rhs as Range3)).start)
            10 -> ((lhs as Range3)).start.compareTo(((rhs as Range3)).start)
            11 -> {
                ValueComparisons.compare(((lhs as one.mixin.android.vo.App)).name(), ((rhs as one.mixin.android.vo.App)).name())
            }
            12 -> {
                val s1 = lhs as String
                val s2 = rhs as String
                // The first four characters are not compared.
                var i = 4
                // From index 4 on, the first differing char decides; if no char differs, the
                // shorter string sorts first. Strings of length 4 or less compare by length only.
                // Example: "abcdX1" vs "zzzzX2" match at index 4 and differ at index 5, giving -1.
                val count = minOf(s1.length, s2.length)

                while (i < count) {
                    val charP0 = s1[i]
                    val charP1 = s2[i]
                    if (charP0 != charP1) {
                        return if (charP0 >= charP1) 1 else -1
                    }
                    ++i
                }
                if (s1.length == s2.length) {
                    0
                } else if (s1.length >= s2.length) {
                    1
                } else {
                    -1
                }
            }
            13 -> {
                (NodeNames.fqName(lhs as ClassNode).value() as Comparable<Any?>).compareTo(NodeNames.fqName(rhs as ClassNode).value())
            }

            14 -> {
                // A string that is exactly "#" is compared as "[" instead; other strings are
                // compared unchanged.
                val lhsStr = if ((lhs as String) == "#") "[" else lhs
                val rhsStr = if ((rhs as String) == "#") "[" else rhs
                ValueComparisons.compare(lhsStr, rhsStr)
            }

            15 -> ValueComparisons.compare(((lhs as MessageItem)).sortKey(), ((rhs as MessageItem)).sortKey())
            16 -> {
                val firstView = lhs as View
                val secondView = rhs as View
                // StartSecondView holds firstView.z and StartFirstView holds secondView.z. The
                // view with the greater z sorts first.
                val StartSecondView = firstView.z
                val StartFirstView = secondView.z
                when {
                    StartSecondView > StartFirstView -> -1
                    StartSecondView < StartFirstView -> 1
                    else -> 0
                }
            }
            17 -> {
                val lhsStr = lhs as String
                val rhsStr = rhs as String
                // Shorter strings sort first, and equal lengths fall back to String.compareTo.
                // Example: "b" sorts before "aa".
                val result = if (lhsStr.length == rhsStr.length) lhsStr.compareTo(rhsStr) else lhsStr.length - rhsStr.length
                result
            }
            18 -> {
                val lhsStr = lhs as String
                val rhsStr = rhs as String
                // Longer strings sort first, and equal lengths fall back to lexical order.
                val result = rhsStr.length - lhsStr.length
                if (result == 0) lhsStr.compareTo(rhsStr) else result
            }
            19 -> ValueComparisons.compare(((lhs as Pair<*, *>)).first as String, ((rhs as Pair<*, *>)).first as String)

            // Parses balances as BigDecimal and sorts the largest first. A balance that is not a
            // number makes the BigDecimal constructor throw NumberFormatException.
            20 -> BigDecimal(((rhs as TokenItem)).balance()).compareTo(BigDecimal(((lhs as TokenItem)).balance()))

            21 -> {
                val first = lhs as Alignment
                val second = rhs as Alignment
                // Same as branch 4, but shallower depth comes first.
                var result = first.depth.compareTo(second.depth)
                if (result == 0) {
                    result = first.hashCode().compareTo(second.hashCode())
                }
                result
            }
            22 -> {
                val first = lhs as ContentHolder
                val second = rhs as ContentHolder
                first.position - second.position
            }
            23 -> {
                val first = lhs as AwaitFrameAction
                val second = rhs as AwaitFrameAction
                // Order of keys: actions with a recyclerView before those without, then urgent
                // before non-urgent, then higher priority, then smaller distance.
                if ((first.recyclerView == null) != (second.recyclerView == null)) {
                    if (first.recyclerView == null) {
                        1
                    } else {
                        -1
                    }
                } else if (first.urgent != second.urgent) {
                    if (first.urgent) {
                        -1
                    } else {
                        1
                    }
                } else {
                    var result = second.priority - first.priority
                    if (result == 0) {
                        result = first.distance - second.distance
                    }
                    result
                }
            }
            24 -> ValueComparisons.compare(((lhs as Method)).name, ((rhs as Method)).name)
            25 -> ValueComparisons.compare(((lhs as NamedDeclaration)).name, ((rhs as NamedDeclaration)).name)
            // A null result from Visibilities.compare is treated as equal.
            26 -> Visibilities.compare((lhs as Visibility), (rhs as Visibility)) ?: 0
            27 -> {
                val first = lhs as IndexedEntry
                val second = rhs as IndexedEntry
                first.index.compareTo(second.index)
            }
            28 -> {
                (NodeNames.fqName(lhs as ClassNode).value() as Comparable<Any?>).compareTo(NodeNames.fqName(rhs as ClassNode).value())
            }
            else -> {
                // A null total counts as zero.
                val lhsSum = RoomCoroutines.totalValue(lhs as ValuedEntry) ?: BigDecimal.ZERO!!
                val rhsSum = RoomCoroutines.totalValue(rhs as ValuedEntry) ?: BigDecimal.ZERO!!
                ValueComparisons.compare(lhsSum, rhsSum)
            }
        }
    }

    companion object {
        /**
         * Each preset uses the branch whose number it passes. For example, BOUNDS_BOTTOM_FIRST
         * selects branch 3, the ValueNode rank order.
         */
        val FOCUS_ORDER = SortOrderComparator(0)
        val BOUNDS_ORDER = SortOrderComparator(2)
        val BOUNDS_BOTTOM_FIRST = SortOrderComparator(3)
        val BOUNDS_RIGHT_FIRST = SortOrderComparator(4)
        val BOUNDS_LEFT_FIRST = SortOrderComparator(5)
        val NAME_ORDER = SortOrderComparator(6)

        fun getLayerOrder(entry: ScreenEntry): Float {
            return if (entry.state.zIndex() == 0f && entry is ScreenEntry && entry.parentEntry == null) -1f else entry.state.zIndex()
        }

        /**
         * Ranks for branch 3. The isTopRanked check wins over the node's class. For properties and
         * functions, nodes without a receiver rank one above nodes with one.
         */
        fun getTypeRank(node: ValueNode) = when {
            SourceTypes.isTopRanked(node) -> 8
            node is ConstructorNode -> 7
            node is PropertyNode -> if (node.receiver() == null) 6 else 5
            node is FunctionNode -> if (node.receiver() == null) 4 else 3
            node is ClassNode -> 2
            node is AliasNode -> 1
            else -> 0
        }
    }
}
