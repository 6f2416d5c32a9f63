/*
 * Branches on whether the previous item differs from the item position. When they differ, it calls
 * S0 and seeds the transition with the previous item. When they are equal and s already holds that
 * item, it returns early. It then either launches a shared lambda or sets b1 to Long.MIN_VALUE,
 * and finally calls a1 and W0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.slideAnimator(previousItem: Any?, itemPosition: Any?, segment: sxg, transition: p4k, endIndex: Float) : Unit {
  if (previousItem != itemPosition) {
    segment.S0()
  } else {
    segment.z1 = null
    if (segment.s.value == previousItem) {
      return
    }
  }
  if (previousItem != itemPosition) {
    transition.r(previousItem)
    transition.n(0L)
    segment.i.value = previousItem
    transition.j(endIndex)
  }
  segment.X0(endIndex)
  if (segment.v1.k()) {
    launch(block = SharedSuspendLambda(segment, null, 18.toByte()))
  } else {
    segment.b1 = Long.MIN_VALUE
  }
  segment.a1()
  segment.W0()
}
