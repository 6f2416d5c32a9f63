/*
 * Hands a pending order polling block to LifecycleRepeater with the RESUMED state. The view model,
 * text and shared mutable state are passed into that block.
 */
package unnamed

class RepeatOnResumedLambda(
    private val lifecycle: DataSource2,
    private val viewModel: WalletViewModel,
    private val text: String,
    private val state: MutableState,
) {
    suspend operator fun invoke() {
        LifecycleRepeater.repeatOnState(
            lifecycle,
            LifecycleState.RESUMED,
            PendingOrderPollingLambda(null, state, viewModel, text)
        )
    }
}
