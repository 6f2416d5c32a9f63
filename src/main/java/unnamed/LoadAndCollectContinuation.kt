/*
 * Puts the view model's current item, as read from the repository, into pendingState. It then runs
 * ItemCollectBlock with the same state whenever the lifecycle is at least STARTED.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

internal suspend fun loadAndCollectContinuation(
    repository: TokenRepository,
    viewModel: BalanceViewModel,
    lifecycleOwner: LifecycleOwner,
    pendingState: MutableState<BadgeItem?>,
) {
    val id = viewModel.requireItem().getId()
    pendingState.value = repository.findItem(id) as BadgeItem?
    val lifecycle = lifecycleOwner.currentLifecycle()
    repeatOnLifecycle(lifecycle, LifecycleState.STARTED, ItemCollectBlock(repository, viewModel, pendingState, null))
}
