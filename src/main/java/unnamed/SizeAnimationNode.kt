/*
 * Measures its child and reports a size that moves toward a target. When measureScope.G() is true,
 * the measured size is recorded as the target and those constraints are stored. Other passes start
 * animateSize when the target has changed or has not settled, and lay out with the animation's
 * current value. The state is built on the first non-G pass and cleared by R0. P0 resets the
 * recorded target.
 */
package unnamed

import kotlinx.coroutines.launch

// Layout node that animates its size towards the measured or lookahead size
class SizeAnimationNode(
    var spec: d0i
) : h29(1) {
    val animationState: msd<prh?> = ddp.f(null)

    // -9223372034707292160L marks a size that has not been recorded yet
    var lookaheadSize: Long = -9223372034707292160L
    /**
     * Once a G() pass has run, non-G passes measure the child with the stored constraints instead
     * of their own.
     */
    var lookaheadStarted = false
    var constraints: Long = aw3.b()

    override fun P0() {
        lookaheadSize = -9223372034707292160L
        lookaheadStarted = false
    }

    override fun c(
        measureScope: lbb, measurable: fbb,
        constraints: Long
    ): kbb {
        val p: ioe
        if (measureScope.G()) {
            lookaheadStarted = true
            this.constraints = constraints
            p = measurable.O(constraints)
        } else {
            p = measurable.O(
                if (lookaheadStarted)
                    this.constraints
                else
                    constraints
            )
        }

        // width in the high 32 bits, height in the low 32 bits
        val measuredSize = (p.e.toLong() and 0xffffffffL) or (p.d.toLong() shl 32)
        val m: Long
        if (measureScope.G()) {
            // During lookahead measure, record the measured size as the target and
            // lay out with it
            lookaheadSize = measuredSize
            m = measuredSize
        } else {
            // With no recorded target, the target falls back to the size measured in this pass.
            val targetSize =
                if (lookaheadSize != -9223372034707292160L) {
                    lookaheadSize
                } else {
                    measuredSize
                }
            // An existing state saves its current value in it.b and launches animateSize in L0()'s
            // scope only when the target differs from it.a.e or has not settled. Without a state,
            // a new prh starts at the target, so there is no animation.
            val data = animationState.value?.also {
                val settled = targetSize == it.a.d().a || it.a.d.value
                if (targetSize != it.a.e.value.a || !settled) {
                    it.b = it.a.d().a
                    L0().launch {
                        animateSize(it, targetSize, this@SizeAnimationNode)
                    }
                }
            } ?: prh(
                y60(
                    i09(targetSize),
                    sap.h,
                    i09(4294967297L)
                ), targetSize
            )
            animationState.value = data
            m = aw3.d(
                constraints,
                data.a.d().a
            )
        }
        // Unpacks the high 32 bits as x and the low 32 bits as y. For example, m = (100 shl 32) or
        // 50 gives x 100 and y 50.
        val x = (m shr 32).toInt()
        val y = (m and 0xffffffffL).toInt()
        val series = measureScope.r0(x, y) {
            p.placeWithin(this@SizeAnimationNode, measuredSize, x, y, measureScope)
        }
        return series
    }

    override fun R0() {
        // Clearing the state means the next non-G pass builds a new one at its target instead of
        // animating from an old value.
        animationState.value = null
    }
}
