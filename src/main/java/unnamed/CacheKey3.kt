/*
 * Key for a context, a LayoutState, a timeout and a ButtonPadding: two keys are equal only when
 * all four fields are equal.
 */
package unnamed

import android.content.Context

public class CacheKey(
  val context: Context,
  val holder: LayoutState,
  val timeout: Long,
  val config: ButtonPadding,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheKey) return false
    if (context != other.context) return false
    if (holder != other.holder) return false
    if (timeout != other.timeout) return false
    if (config != other.config) return false
    return true
  }

  /**
   * Combines the same four fields that equals compares, with multiplier 31, so equal keys hash
   * alike.
   */
  public override fun hashCode(): Int {
    var result: Int = context.hashCode()
    result = 31 * result + holder.hashCode()
    result = 31 * result + timeout.hashCode()
    result = 31 * result + config.hashCode()
    return result
  }
}
