/*
 * Runs FetchBlock with RecoveryBlock through ParallelUtils.execute, then shows the content view
 * and hides the progress view, even after failure or cancellation.
 */
package unnamed

import android.view.View

class LoadingStateCoroutine(
    private val owner: ProgressHost
) {
    suspend operator fun invoke() {
        try {
            ParallelUtils.execute(
                FetchBlock(owner),
                recoveryBlock = RecoveryBlock(owner)
            )
        } finally {
            // 结束后显示内容视图, 隐藏进度视图
            owner.binding().contentView.setVisibility(View.VISIBLE)
            owner.binding().progressView.setVisibility(View.GONE)
        }
    }
}
