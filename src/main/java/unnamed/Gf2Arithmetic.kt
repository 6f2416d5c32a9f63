/*
 * Combines two unrelated groups of code, both working through shared field updaters or static
 * helpers. The first is a set of open atomic helpers that compare-and-set or swap the value,
 * waiters and listeners fields, and the next and thread fields of waiter nodes. The second is
 * static binary-polynomial arithmetic, with XOR as addition. Nine-word elements keep 59 bits in
 * the top word: multiplyMod builds a 32-entry nibble table, multiplyByBytes accumulates an 18-word
 * product, and reduceWide folds it back. Seven-word elements go through unpack59, multiply and
 * reduceField, ending with a 25-bit top word.
 */
package unnamed

abstract class Gf2Arithmetic {

    /**
     * Sets holder's value field to update only if it currently matches expected, and returns
     * whether it did. Every helper here goes through FutureFieldUpdaters and can be overridden.
     */
    open fun casValue(
        holder: AtomicOwner, expected: Any?,
        update: Any?,
    ): Boolean = AtomicSupport.compareAndSet(FutureFieldUpdaters.valueUpdater, holder, expected, update)

    open fun casRef(
        holder: AtomicOwner, expected: WaiterNode2?,
        update: WaiterNode2?,
    ): Boolean = AtomicSupport.compareAndSet(FutureFieldUpdaters.waitersUpdater, holder, expected, update)

    /**
     * Swaps the listeners field to ExecutorTask.EMPTY in one step and returns what it held, so a
     * second caller gets EMPTY back instead of the old value.
     */
    open fun swapStatus(prev: StatusHolder): ExecutorTask? =
        FutureFieldUpdaters.listenersUpdater.getAndSet(prev, ExecutorTask.EMPTY) as ExecutorTask?

    open fun swapRef(prev: StatusHolder): WaiterNode2? =
        FutureFieldUpdaters.waitersUpdater.getAndSet(prev, WaiterNode2.SENTINEL) as WaiterNode2?

    open fun lazySetNext(
        holder: WaiterNode2,
        node: WaiterNode2?,
    ) {
        // lazySet writes without a full fence, so other threads may see the new next node later
        // than with a volatile write.
        FutureFieldUpdaters.nextUpdater.lazySet(holder, node)
    }

    open fun lazySetOwner(holder: WaiterNode2, value: Thread?) {
        FutureFieldUpdaters.threadUpdater.lazySet(holder, value)
    }

    open fun casStatus(
        holder: StatusHolder, expected: ExecutorTask?,
        update: ExecutorTask?,
    ): Boolean = AtomicSupport.compareAndSet(FutureFieldUpdaters.listenersUpdater, holder, expected, update)

    companion object {

        // Nine words, the same length as the operands of add, multiplyMod and square.
        @JvmField
        val FIELD_CONSTANT = longArrayOf(
            3161836309350906777L, -7642453882179322845L, -3821226941089661423L,
            7312758566309945096L, -556661012383879292L, 8945041530681231562L,
            -4750851271514160027L, 6847946401097695794L, 541669439031730457L,
        )

        lateinit var sharedSessionRepository: SessionRepository

        // The repository is resolved from the component entry point on first use and then cached.
        // Any Exception is swallowed, including a failed cast. If resolution fails, the field
        // stays uninitialized and the next call tries again. Clearing is requested only while
        // isSaltValid is true.
        @JvmStatic
        fun clearSharedSession() {
            try {
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository =
                        (ComponentHolder.instance().entryPoint(SessionService::class.java) as SessionServiceImpl)
                            .sessionRepositoryProvider.get() as SessionRepository
                }
                if (sharedSessionRepository.isSaltValid) {
                    sharedSessionRepository.clearSessionAsync()
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }

        // Starts at the node's container alignment. Each step moves to the parent when the
        // parent's counterpart is primary, and otherwise to that counterpart. The climb ends once
        // the parent or its counterpart is null, and the final host owner must be a TreeNodeOwner.
        @JvmStatic
        fun findRootNode(node: TreeNode): TreeNode {
            var current: Alignment = node.container.alignment
            // Climb while the parent still has a counterpart
            while (current.parent()?.counterpart != null) {
                val counterpart = current.parent()?.counterpart!!
                current = if (counterpart.isPrimary) {
                    current.parent()!!
                } else {
                    current.parent()!!.counterpart!!
                }
            }
            return (current.host.owner as TreeNodeOwner).treeNode()
        }

        // out may be x or y, because each index is read before it is written.
        @JvmStatic
        fun add(x: LongArray, y: LongArray, out: LongArray) {
            val len = 9
            for (i in 0 until len) {
                out[i] = x[i] xor y[i]
            }
        }

        // Despite the name it multiplies nothing: it XORs nine words of a and nine of b into p at
        // pi. multiplyByBytes uses it to add a low-nibble and a high-nibble table entry in one
        // pass.
        @JvmStatic
        fun xorMulAccumulate(a: LongArray, ai: Int, b: LongArray, bi: Int, p: LongArray, pi: Int) {
            for (i in 0 until 9) {
                p[i + pi] = p[i + pi] xor (a[i + ai] xor b[i + bi])
            }
        }

        // Multiplies seven-word operands into z, which must start zeroed because mulStep XORs into
        // it. Diagonal products u[i]*v[i] go to limb offset 2i, and the middle block mixes them
        // into running sums. The cross calls then multiply (u[i] xor u[j]) by (v[i] xor v[j]) at
        // offset i+j, which completes the product.
        @JvmStatic
        fun multiply(x: LongArray, y: LongArray, z: LongArray) {
            val u = LongArray(7)
            val v = LongArray(7)
            unpack59(x, u)
            unpack59(y, v)
            val tt = LongArray(8)
            mulStep(tt, u[0], v[0], z, 0)
            mulStep(tt, u[1], v[1], z, 2)
            mulStep(tt, u[2], v[2], z, 4)
            mulStep(tt, u[3], v[3], z, 6)
            mulStep(tt, u[4], v[4], z, 8)
            mulStep(tt, u[5], v[5], z, 10)
            mulStep(tt, u[6], v[6], z, 12)
            val z0: Long = z[0]
            val z1: Long = z[1]
            val s2: Long = z[2] xor z0
            val r1: Long = s2 xor z1
            z[1] = r1
            val s3: Long = z1 xor z[3]
            val s4: Long = s2 xor z[4]
            val r2: Long = s4 xor s3
            z[2] = r2
            val s5: Long = s3 xor z[5]
            val s6: Long = s4 xor z[6]
            val r3: Long = s6 xor s5
            z[3] = r3
            val s7: Long = s5 xor z[7]
            val s8: Long = s6 xor z[8]
            val r4: Long = s8 xor s7
            z[4] = r4
            val s9: Long = s7 xor z[9]
            val s10: Long = s8 xor z[10]
            val r5: Long = s10 xor s9
            z[5] = r5
            val s11: Long = s9 xor z[11]
            val s12: Long = s10 xor z[12]
            val r6: Long = s12 xor s11
            z[6] = r6
            val top: Long = s12 xor (s11 xor z[13])
            z[7] = z0 xor top
            z[8] = r1 xor top
            z[9] = r2 xor top
            z[10] = r3 xor top
            z[11] = r4 xor top
            z[12] = r5 xor top
            z[13] = r6 xor top
            mulStep(tt, u[0] xor u[1], v[0] xor v[1], z, 1)
            mulStep(tt, u[0] xor u[2], v[0] xor v[2], z, 2)
            mulStep(tt, u[0] xor u[3], v[0] xor v[3], z, 3)
            mulStep(tt, u[1] xor u[2], v[1] xor v[2], z, 3)
            mulStep(tt, u[0] xor u[4], v[0] xor v[4], z, 4)
            mulStep(tt, u[1] xor u[3], v[1] xor v[3], z, 4)
            mulStep(tt, u[0] xor u[5], v[0] xor v[5], z, 5)
            mulStep(tt, u[1] xor u[4], v[1] xor v[4], z, 5)
            mulStep(tt, u[2] xor u[3], v[2] xor v[3], z, 5)
            mulStep(tt, u[0] xor u[6], v[0] xor v[6], z, 6)
            mulStep(tt, u[1] xor u[5], v[1] xor v[5], z, 6)
            mulStep(tt, u[2] xor u[4], v[2] xor v[4], z, 6)
            mulStep(tt, u[1] xor u[6], v[1] xor v[6], z, 7)
            mulStep(tt, u[2] xor u[5], v[2] xor v[5], z, 7)
            mulStep(tt, u[3] xor u[4], v[3] xor v[4], z, 7)
            mulStep(tt, u[2] xor u[6], v[2] xor v[6], z, 8)
            mulStep(tt, u[3] xor u[5], v[3] xor v[5], z, 8)
            mulStep(tt, u[3] xor u[6], v[3] xor v[6], z, 9)
            mulStep(tt, u[4] xor u[5], v[4] xor v[5], z, 9)
            mulStep(tt, u[4] xor u[6], v[4] xor v[6], z, 10)
            mulStep(tt, u[5] xor u[6], v[5] xor v[6], z, 11)
            val w0 = z[0]
            val w1 = z[1]
            val w2 = z[2]
            val w3 = z[3]
            val w4 = z[4]
            val w5 = z[5]
            val w6 = z[6]
            val w7 = z[7]
            val w8 = z[8]
            val w9 = z[9]
            val w10 = z[10]
            val w11 = z[11]
            val w12 = z[12]
            val w13 = z[13]
            // Limb k starts at bit 59k and word k at bit 64k, so word k takes limb k shifted right
            // 5k and limb k+1 shifted left 59-5k. For example, z[1] = w1 >>> 5 xor w2 << 54.
            z[0] = w0 xor (w1 shl 59)
            z[1] = (w1 ushr 5) xor (w2 shl 54)
            z[2] = (w2 ushr 10) xor (w3 shl 49)
            z[3] = (w3 ushr 15) xor (w4 shl 44)
            z[4] = (w4 ushr 20) xor (w5 shl 39)
            z[5] = (w5 ushr 25) xor (w6 shl 34)
            z[6] = (w6 ushr 30) xor (w7 shl 29)
            z[7] = (w7 ushr 35) xor (w8 shl 24)
            z[8] = (w8 ushr 40) xor (w9 shl 19)
            z[9] = (w9 ushr 45) xor (w10 shl 14)
            z[10] = (w10 ushr 50) xor (w11 shl 9)
            z[11] = (w11 ushr 55) xor (w12 shl 4) xor (w13 shl 63)
            z[12] = w13 ushr 1
        }

        // y must be a 288-word table from buildMultiplyTable, and z an 18-word zeroed buffer.
        // Bytes are read from shift 56 down: the low nibble picks entry v and the high nibble
        // entry v+16, then z shifts left 8 bits. Odd words start one word low and regain it
        // through shifting: the top byte of x[1] moves 8×8 + 7×8 = 120 bits, which is 56 + 64.
        @JvmStatic
        fun multiplyByBytes(x: LongArray, y: LongArray, z: LongArray) {
            var i = 56
            var w: Long
            while (i >= 0) {
                var xi = 1
                while (xi < 9) {
                    val v = (x[xi].ushr(i)).toInt()
                    xorMulAccumulate(y, (v and 15) * 9, y, ((v ushr 4 and 15) + 16) * 9, z, xi - 1)
                    xi += 2
                }
                var carry: Long = 0
                var j = 0
                while (j < 16) {
                    w = z[j]
                    // carry ushr -8 is ushr 56, because shift distances use only the low six bits.
                    z[j] = w shl 8 or (carry ushr -8)
                    carry = w
                    j++
                }
                i -= 8
            }
            i = 56
            while (i >= 0) {
                var xi = 0
                while (xi < 9) {
                    val v = (x[xi].ushr(i)).toInt()
                    xorMulAccumulate(y, (v and 15) * 9, y, ((v ushr 4 and 15) + 16) * 9, z, xi)
                    xi += 2
                }
                var carry: Long = 0
                // The last even-word round skips the shift, so byte 0 lands unshifted.
                if (i > 0) {
                    var j = 0
                    while (j < 18) {
                        w = z[j]
                        z[j] = w shl 8 or (carry ushr -8)
                        carry = w
                        j++
                    }
                }
                i -= 8
            }
        }

        // Carry-less product of a 59-bit limb u and v, XORed into z[xi] (the low 59 bits) and
        // z[xi+1] (the rest). tt[k] holds v times the 3-bit polynomial k. tt[0] is never written,
        // so it must stay 0. u is read six bits at a time, bits 0..5 first, then k = 54, 48, ...,
        // 6.
        @JvmStatic
        fun mulStep(tt: LongArray, u: Long, v: Long, z: LongArray, xi: Int) {
            tt[1] = v
            tt[2] = v shl 1
            tt[3] = tt[2] xor v
            tt[4] = v shl 2
            tt[5] = tt[4] xor v
            tt[6] = tt[3] shl 1
            tt[7] = tt[6] xor v
            val x = u
            var x0 = x.toInt()
            var x1 = tt[x0 and 7] xor (tt[x0 ushr 3 and 7] shl 3)
            var x2: Long = 0
            var k = 54
            do {
                x0 = (x ushr k).toInt()
                val x3 = tt[x0 and 7] xor (tt[x0 ushr 3 and 7] shl 3)
                x1 = x1 xor (x3 shl k)
                // ushr -k is ushr 64-k, so k = 54 moves the overflow right by 10 into x2.
                x2 = x2 xor (x3 ushr -k)
                k -= 6
            } while (k > 0)
            val r0: Long = x1 and 0x7ffffffffffffffL
            z[xi] = z[xi] xor r0
            val r1: Long = x1 ushr 59 xor (x2 shl 5)
            z[xi + 1] = z[xi + 1] xor r1
        }

        // Splits seven words into 59-bit limbs at bits 0, 59, 118 and so on. The last limb takes
        // bits 354 and up without a mask, so a 25-bit top word keeps it within 55 bits.
        @JvmStatic
        fun unpack59(x: LongArray, z: LongArray) {
            val x0: Long = x[0]
            val x1: Long = x[1]
            val x2: Long = x[2]
            val x3: Long = x[3]
            val x4: Long = x[4]
            val x5: Long = x[5]
            val x6: Long = x[6]
            z[0] = x0 and 0x7ffffffffffffffL
            z[1] = (x0 ushr 59 xor (x1 shl 5)) and 0x7ffffffffffffffL
            z[2] = (x1 ushr 54 xor (x2 shl 10)) and 0x7ffffffffffffffL
            z[3] = (x2 ushr 49 xor (x3 shl 15)) and 0x7ffffffffffffffL
            z[4] = (x3 ushr 44 xor (x4 shl 20)) and 0x7ffffffffffffffL
            z[5] = (x4 ushr 39 xor (x5 shl 25)) and 0x7ffffffffffffffL
            z[6] = x5 ushr 34 xor (x6 shl 30)
        }

        // Each input word i goes to BitInterleave.expandInto at output index 2i, filling the
        // 18-word buffer that square and squareRepeated reduce.
        @JvmStatic
        fun expandSquare(x: LongArray, zz: LongArray) {
            var i = 0
            var j = 0
            while (i < 9) {
                BitInterleave.expandInto(j, x[i], zz)
                i += 1
                j += 2
            }
        }

        // Seven-word counterpart that yields 13 words. toInt keeps x[6]'s low 32 bits, which
        // covers the 25-bit top word left by reduceField.
        @JvmStatic
        fun squareWide(x: LongArray, out: LongArray) {
            BitExpander.expandWords(6, x, out)
            out[12] = BitExpander.expandInt(x[6].toInt())
        }

        // Same result as multiplyReduce(a, buildMultiplyTable(b), out), except the table is
        // rebuilt on every call.
        @JvmStatic
        fun multiplyMod(a: LongArray, b: LongArray, out: LongArray) {
            val table = buildMultiplyTable(b)
            val xx = LongArray(18)
            multiplyByBytes(a, table, xx)
            reduceWide(xx, out)
        }

        @JvmStatic
        fun multiplyWide(a: LongArray, b: LongArray, out: LongArray) {
            val product = LongArray(14)
            multiply(a, b, product)
            reduceField(product, out)
        }

        // The 18-word product is XORed into out without reduction, so out needs 18 words.
        @JvmStatic
        fun multiplyAccumulate(a: LongArray, b: LongArray, out: LongArray) {
            val table = buildMultiplyTable(b)
            val product = LongArray(18)
            multiplyByBytes(a, table, product)
            for (i in 18 - 1 downTo 0) {
                out[i] = out[i] xor product[i]
            }
        }

        @JvmStatic
        fun multiplyReduce(x: LongArray, y: LongArray, z: LongArray) {
            val zz = LongArray(18)
            multiplyByBytes(x, y, zz)
            reduceWide(zz, z)
        }

        // Lays out 32 nine-word entries. For k below 16, entry k (words 9k to 9k+8) is y times the
        // 4-bit polynomial k, and entry k+16 is entry k shifted left 4 bits. Each even entry
        // doubles entry k/2, so entry 6 comes from entry 3, and is reduced by reduceTop. Each odd
        // entry XORs y into the even entry before it.
        @JvmStatic
        fun buildMultiplyTable(y: LongArray): LongArray {
            val table = LongArray(288)
            System.arraycopy(y, 0, table, 9, 9)
            var pos = 0
            var k = 7
            while (k > 0) {
                val tPos = pos + 18
                val half = tPos ushr 1
                // Doubles the entry at half the position
                var carry: Long = 0
                for (j in 0 until 9) {
                    val entry = table[half + j]
                    table[tPos + j] = entry shl 1 or (carry ushr 63)
                    carry = entry
                }
                reduceTop(table, tPos)
                for (j in 0 until 9) {
                    table[tPos + 9 + j] = table[9 + j] xor table[tPos + j]
                }
                pos = tPos
                k -= 1
            }

            // The first 144 words shift as one run, with carry ushr -4 meaning ushr 60. Reduced
            // top words stay below 2^59, so no bits cross between entries. The shifted entries are
            // not reduced and may use 63 bits.
            var carry: Long = 0
            var j = 0
            while (j < 18 * 8) {
                val entry = table[j]
                table[j + 18 * 8] = entry shl 4 or (carry ushr -4)
                carry = entry
                j += 1
            }
            return table
        }

        // Reduces 18 words to nine. Each word i from 10 to 17 folds into words i-9 and i-8,
        // sending its bit 576+k to k+5, k+7, k+10 and k+15. Word 17 goes first because it changes
        // word 9, which folds last. Bits 571 and up of word 8 then return to word 0 at shifts 0,
        // 2, 5 and 10.
        @JvmStatic
        fun reduceWide(xx: LongArray, z: LongArray) {
            val x9 = xx[9]
            val t = xx[17]
            val high: Long = x9 xor (t ushr 59) xor (t ushr 57) xor (t ushr 54) xor (t ushr 49)
            var low: Long = xx[8] xor (t shl 5) xor (t shl 7) xor (t shl 10) xor (t shl 15)
            for (i in 16 downTo 10) {
                val w = xx[i]
                z[i - 8] = low xor (w ushr 59) xor (w ushr 57) xor (w ushr 54) xor (w ushr 49)
                low = xx[i - 9] xor (w shl 5) xor (w shl 7) xor (w shl 10) xor (w shl 15)
            }
            z[1] = low xor (high ushr 59) xor (high ushr 57) xor (high ushr 54) xor (high ushr 49)
            val z0: Long = xx[0] xor (high shl 5) xor (high shl 7) xor (high shl 10) xor (high shl 15)
            val z8 = z[8]
            val c1 = z8 ushr 59
            z[0] = z0 xor c1 xor (c1 shl 2) xor (c1 shl 5) xor (c1 shl 10)
            z[8] = z8 and 0x7ffffffffffffffL
        }

        // Reduces 13 words to seven; zz[13] is never read. Word 7+m feeds word m shifted left 39,
        // word m+1 via shl 62 and ushr 25, and word m+2 shifted right 2. Words 11 and 12 fold
        // first into v6 and v7, and bits of v6 above 25 return to words 0 and 1.
        @JvmStatic
        fun reduceField(zz: LongArray, z: LongArray) {
            val z0: Long = zz[0]
            val z1: Long = zz[1]
            val z2: Long = zz[2]
            val z3: Long = zz[3]
            val z4: Long = zz[4]
            val z5: Long = zz[5]
            val z6: Long = zz[6]
            val z7: Long = zz[7]
            val z12: Long = zz[12]
            val v7: Long = z7 xor (z12 ushr 2)
            val z11: Long = zz[11]
            val v6: Long = z6 xor ((z12 ushr 25) xor (z12 shl 62)) xor (z11 ushr 2)
            val z10: Long = zz[10]
            val z9: Long = zz[9]
            val z8: Long = zz[8]
            val c1: Long = v6 ushr 25
            z[0] = z0 xor (v7 shl 39) xor c1
            z[1] = z1 xor (z8 shl 39) xor ((v7 ushr 25) xor (v7 shl 62)) xor (c1 shl 23)
            z[2] = z2 xor (z9 shl 39) xor ((z8 ushr 25) xor (z8 shl 62)) xor (v7 ushr 2)
            z[3] = z3 xor (z10 shl 39) xor ((z9 ushr 25) xor (z9 shl 62)) xor (z8 ushr 2)
            z[4] = z4 xor (z11 shl 39) xor ((z10 ushr 25) xor (z10 shl 62)) xor (z9 ushr 2)
            z[5] = z5 xor (z12 shl 39) xor ((z11 ushr 25) xor (z11 shl 62)) xor (z10 ushr 2)
            z[6] = v6 and 0x1ffffffL
        }

        // Folds the bits above 59 in the top word into the entry's low word at shifts 0, 2, 5 and
        // 10. One pass is enough because the single-bit doubling leaves at most one such bit.
        @JvmStatic
        fun reduceTop(xx: LongArray, offset: Int) {
            val topIndex = offset + 8
            val top: Long = xx[topIndex]
            val c1: Long = top ushr 59
            xx[offset] = xx[offset] xor ((c1 shl 2) xor c1 xor (c1 shl 5) xor (c1 shl 10))
            xx[topIndex] = top and 0x7ffffffffffffffL
        }

        @JvmStatic
        fun square(x: LongArray, z: LongArray) {
            val result = LongArray(18)
            expandSquare(x, result)
            reduceWide(result, z)
        }

        // Squares n times. Any n below 2 still gives one squaring, and n = 3 runs the first
        // squaring plus loop steps 2 and 1. x is fully read before z is written, so x may be z.
        @JvmStatic
        fun squareRepeated(n: Int, x: LongArray, z: LongArray) {
            val result = LongArray(18)
            expandSquare(x, result)
            reduceWide(result, z)
            for (i in n - 1 downTo 1) {
                expandSquare(z, result)
                reduceWide(result, z)
            }
        }

        // Each round reduces the previous wide square before expanding it again. As before, n
        // below 2 means a single squaring.
        @JvmStatic
        fun squareRepeatedNarrow(n: Int, x: LongArray, z: LongArray) {
            val temp = LongArray(13)
            squareWide(x, temp)
            for (i in n - 1 downTo 1) {
                reduceField(temp, z)
                squareWide(z, temp)
            }
            reduceField(temp, z)
        }
    }
}
