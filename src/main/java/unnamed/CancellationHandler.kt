/*
 * Cancel listener whose kind picks the action: 0 cancels the target as a coroutine Job, and any
 * other kind treats the target as a nullable SelectionController and resets its state's target and
 * anchor offsets to OffsetRange.ZeroRange.
 */
package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

public class CancellationHandler(
    public val kind: Byte,
    public val target: Any?
) : CancellationSignal.OnCancelListener {
    public override fun onCancel() {
        when (kind.toInt()) {
            0 -> {
                (target as Job).cancel()
            }
            else -> {
                val controller = target as SelectionController?
                if (controller != null) {
                    // The state is read again before each reset and is skipped when null.
                    val state = controller.state
                    if (state != null) {
                        state.setTargetOffset(OffsetRange.ZeroRange)
                    }
                    val state1 = controller.state
                    if (state1 != null) {
                        state1.setAnchorOffset(OffsetRange.ZeroRange)
                    }
                }
            }
        }
    }
}
