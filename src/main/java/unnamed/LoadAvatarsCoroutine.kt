/*
 * Parses the fragment's two id lists into avatar lists on the IO dispatcher, then binds them to
 * the primary and secondary avatar views with click listeners tagged 0 and 1, and finally hands
 * two follow-up blocks to ParallelUtils.handleResponse.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAvatarsCoroutine(viewModel: AvatarsHostFragment) {
    val dependencies = viewModel.getDependencies()
    val firstIds = viewModel.getArgs().first
    val secondIds = viewModel.getArgs().second
    var pair: Pair<List<String>, List<String>>? = null

    withContext(Dispatchers.IO) {
        pair = parseAvatarsBlock(dependencies, firstIds, secondIds)
    }

    // A null result leaves the views unbound, yet handleResponse below still runs.
    pair?.let { (firstItems, secondItems) ->
        val binding = viewModel.getBinding()
        val primary = binding.primaryAvatars
        val secondary = binding.secondaryAvatars
        primary.setAvatars(firstItems)
        secondary.setAvatars(secondItems)
        binding.primaryAvatars.setOnClickListener(AvatarClickListener(viewModel, firstItems, 0))
        secondary.setOnClickListener(AvatarClickListener(viewModel, secondItems, 1))
    }
    ParallelUtils.handleResponse(
        LoadAvatarsBlock(viewModel, null),
        null,
        ShowAvatarsBlock(viewModel, null)
    )
}
