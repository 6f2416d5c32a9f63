/*
 * Does modular arithmetic on six 32-bit limbs stored least significant first, writing into
 * caller-supplied arrays. Multiply and square build a twelve-limb product in a fresh scratch
 * array, which reduce folds back. Add, increment and subtract keep results in range by adding or
 * removing one at limbs 0 and 2. Alongside sit unrelated helpers: an integer clamp, a child-kind
 * check on Node, SQLite row readers that build ForeignKeyRow and IndexInfo values, and a
 * ValueSupplier wrapper.
 */
package unnamed
import androidx.sqlite.SQLiteStatement as SqliteStatement

import java.io.Serializable

object LimbArithmetic2 {
    /**
     * Six limbs, least significant first. Results whose top limb is all ones are compared against
     * it and brought below it by increment.
     */
    @JvmField
    val modulus = intArrayOf(
        -1, -1, -2, -1, -1, -1
    )

    @JvmField
    val reductionTable = intArrayOf(
        1, 0, 2, 0, 1, 0, -2, -1, -3, -1, -1, -1
    )

    @JvmField
    val inverseTable = intArrayOf(
        -1, -1, -3, -1, -2, -1, 1, 0, 2
    )

    /**
     * Adds the unsigned x at both limb 0 and limb 2, rippling carries. For x = 5 on a zero array,
     * z becomes [5, 0, 5, 0, 0, 0]. An overflow out of the top limbs, or a value at or above
     * modulus, triggers one increment. With x = 0 only the modulus check runs.
     */
    fun addSmall(z: IntArray, x: Int) {
        var v = 0L
        if (x != 0) {
            v = (x.toLong() and 0xffffffffL) +
                (z[0].toLong() and 0xffffffffL)

            z[0] = v.toInt()
            v = v shr 32

            if (v != 0L) {
                v += (z[1].toLong() and 0xffffffffL)
                z[1] = v.toInt()
                v = v shr 32
            }

            v += (z[2].toLong() and 0xffffffffL) +
                (x.toLong() and 0xffffffffL)

            z[2] = v.toInt()
            v = v shr 32
        }

        if ((v != 0L && Arithmetic.incrementAt(6, 3, z) != 0)
            || (z[5] == -1 && LimbArithmetic.greaterOrEqual(z, modulus))
        ) {
            increment(z)
        }
    }

    /**
     * Trace with limit = 10, start = 4, end = 20: without flag, start <= limit gives 6; with flag,
     * the span 16 exceeds limit and gives 10. When start >= end, the result is 0 with flag and end
     * - start without.
     */
    fun clampDifference(limit: Int, start: Int, end: Int, flag: Boolean): Int {
        if (start < end) {
            if (!flag) {
                if (start <= limit) {
                    return limit - start
                }
            } else if (end - start > limit) {
                return limit
            }
            if (!flag) {
                if (end - start > limit) {
                    return limit
                }
                return 0
            }
            if (start <= limit) {
                return limit - start
            }
            return end - start
        }
        return if (flag) 0 else end - start
    }

    /**
     * Returns true when two or more repeated children lie between two children of another kind;
     * the four ignored kinds neither count nor break a run. For example, [A, R, R, B] is true at
     * B, while [R, R, B] is false.
     */
    fun hasAdjacentPattern(node: Node): Boolean {
        val children = node.children()
        val iterator = children.iterator()
        var seenOther = false
        var count = 0

        while (iterator.hasNext()) {
            val next = iterator.next()

            if (next.kind == NameConstants.repeated) {
                count++
            } else {
                val kind = next.kind
                val inner = kind == NameConstants.ignoredFirst
                    || kind == NameConstants.ignoredSecond
                    || kind == NameConstants.ignoredThird

                if (!inner && kind != NameConstants.ignoredFourth) {
                    if (seenOther && count > 1) {
                        return true
                    }

                    count = 0
                    seenOther = true
                }
            }
        }

        return false
    }

    /**
     * Adds one at limb 0 and one at limb 2 with carry. A carry past the top limb is dropped. For
     * example, z[0] = 0xffffffff wraps to 0 and carries 1 into z[1].
     */
    fun increment(z: IntArray) {
        var l = (z[0].toLong() and 0xffffffffL) + 1L

        z[0] = l.toInt()
        l = l shr 32

        if (l != 0L) {
            l += (z[1].toLong() and 0xffffffffL)
            z[1] = l.toInt()
            l = l shr 32
        }

        l += (z[2].toLong() and 0xffffffffL) + 1L
        z[2] = l.toInt()
        l = l shr 32

        if (l != 0L) {
            Arithmetic.incrementAt(6, 3, z)
        }
    }

    fun multiplyMod(x: IntArray, y: IntArray, z: IntArray) {
        val product = IntArray(12)

        LimbArithmetic.multiply(x, y, product)

        reduce(product, z)
    }

    fun readForeignKeys(stmt: SqliteStatement): List<ForeignKeyRow> {
        val idIndex = StatementColumns.indexOf(stmt, "id")
        val seqIndex = StatementColumns.indexOf(stmt, "seq")
        val fromIndex = StatementColumns.indexOf(stmt, "from")
        val toIndex = StatementColumns.indexOf(stmt, "to")

        return buildList {
            while (stmt.step()) {
                add(
                    ForeignKeyRow(
                        stmt.getLong(idIndex).toInt(),
                        stmt.getText(fromIndex),
                        stmt.getLong(seqIndex).toInt(),
                        stmt.getText(toIndex)
                    )
                )
            }
        }.sorted()
    }

    fun readIndexInfo(
        db: SqlConnection,
        indexName: String,
        root: Boolean
    ): IndexInfo? {
        db.prepare("PRAGMA index_xinfo(`$indexName`)").use { stmt ->
            val seqnoIndex = StatementColumns.indexOf(stmt, "seqno")
            val cidIndex = StatementColumns.indexOf(stmt, "cid")
            val nameIndex = StatementColumns.indexOf(stmt, "name")
            val descIndex = StatementColumns.indexOf(stmt, "desc")
            // Any missing column makes the result null; use still closes the statement on this
            // early return.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null
            }

            val seqnoToColumn = mutableMapOf<Int, String>()
            val seqnoToOrder = mutableMapOf<Int, String>()
            while (stmt.step()) {
                // only include regular column
                val cid = stmt.getLong(cidIndex).toInt()
                if (cid >= 0) {
                    val seqno = stmt.getLong(seqnoIndex).toInt()
                    val name = stmt.getText(nameIndex)
                    val desc = if (stmt.getLong(descIndex) > 0) "DESC" else "ASC"
                    // Rows are keyed by seqno, so a repeated seqno keeps the last row's values;
                    // desc values above 0 map to DESC.
                    seqnoToColumn[seqno] = name
                    seqnoToOrder[seqno] = desc
                }
            }

            return IndexInfo(
                indexName,
                root == true,
                seqnoToColumn.entries.sortedWith(ImportOrdering(16)).map { it.value }
                    .toList(),
                seqnoToOrder.entries.sortedWith(ImportOrdering(17)).map { it.value }
                    .toList()
            )
        }
    }

    // Folds the upper six limbs of a twelve-limb product back into six limbs.
    fun reduce(xx: IntArray, z: IntArray) {
        val xx06 = xx[6].toLong() and 0xffffffffL
        val xx07 = xx[7].toLong() and 0xffffffffL
        val xx08 = xx[8].toLong() and 0xffffffffL
        val xx09 = xx[9].toLong() and 0xffffffffL
        val xx10 = xx[10].toLong() and 0xffffffffL
        val xx11 = xx[11].toLong() and 0xffffffffL

        // Each output limb sums its own low limb, fixed upper limbs and the carry; for example,
        // limb 4 gets xx[4] + xx08 + xx10. No sum exceeds four 32-bit values plus a carry, so a
        // Long never overflows.
        val t0 = xx10 + xx06
        val t1 = xx11 + xx07

        var cc = (xx[0].toLong() and 0xffffffffL) + t0
        val z0 = cc.toInt()

        cc = (xx[1].toLong() and 0xffffffffL) + t1 + (cc shr 32)

        z[1] = cc.toInt()

        val z1 = z[1]

        val t2 = t0 + xx08
        val t3 = t1 + xx09
        val c2 = (xx[2].toLong() and 0xffffffffL) + t2 + (cc shr 32)
        var c3 = (xx[3].toLong() and 0xffffffffL) + t3 + (c2 shr 32)

        z[3] = c3.toInt()

        c3 = (xx[4].toLong() and 0xffffffffL) + (t2 - xx06) + (c3 shr 32)

        z[4] = c3.toInt()

        c3 = (xx[5].toLong() and 0xffffffffL) + (t3 - xx07) + (c3 shr 32)

        z[5] = c3.toInt()

        // The carry out of limb 5 is added back at limbs 0 and 2, which is why z[0] and z[2] are
        // written last.
        val carry = c3 shr 32
        var high = (c2 and 0xffffffffL) + carry

        var low = carry + (z0.toLong() and 0xffffffffL)
        z[0] = low.toInt()

        low = low shr 32

        if (low != 0L) {
            low += (z1.toLong() and 0xffffffffL)
            z[1] = low.toInt()
            high += (low shr 32)
        }

        z[2] = high.toInt()

        if ((high shr 32) != 0L && Arithmetic.incrementAt(6, 3, z) != 0
            || z[5] == -1 && LimbArithmetic.greaterOrEqual(z, modulus)
        ) {
            increment(z)
        }
    }

    fun square(x: IntArray, z: IntArray) {
        val product = IntArray(12)

        LimbArithmetic.square(x, product)

        reduce(product, z)
    }

    /**
     * Squares n times in all, and once for any n <= 1. For n = 3, the first squaring is followed
     * by two loop passes as count drops to 2 and then 1.
     */
    fun squareRepeated(n: Int, x: IntArray, z: IntArray) {
        val product = IntArray(12)

        LimbArithmetic.square(x, product)

        reduce(product, z)

        var count = n

        while (--count > 0) {
            LimbArithmetic.square(z, product)
            reduce(product, z)
        }
    }

    fun subtractMod(x: IntArray, y: IntArray, z: IntArray) {
        // On a borrow, one is taken from limbs 0 and 2. The signed shift keeps a borrow as -1, so
        // z[0] = 0 becomes 0xffffffff and -1 flows into z[1].
        if (LimbArithmetic.subtract(x, y, z) != 0) {
            var l = (z[0].toLong() and 0xffffffffL) - 1L

            z[0] = l.toInt()

            l = l shr 32

            if (l != 0L) {
                l += (z[1].toLong() and 0xffffffffL)
                z[1] = l.toInt()
                l = l shr 32
            }

            l += (z[2].toLong() and 0xffffffffL) - 1L
            z[2] = l.toInt()

            l = l shr 32

            if (l != 0L) {
                Arithmetic.decrementAt(6, 3, z)
            }
        }
    }

    /**
     * Either wrapper comes back unchanged; other suppliers are wrapped, and Serializable ones stay
     * serializable.
     */
    fun asSerializable(supplier: ValueSupplier): ValueSupplier {
        return when (supplier) {
            is SupplierWrapper -> supplier
            is SerializableSupplierWrapper -> supplier
            is Serializable -> SerializableSupplierWrapper(supplier)
            else -> SupplierWrapper(supplier)
        }
    }
}
