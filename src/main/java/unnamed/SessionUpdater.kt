/*
 * Loads the record for the model's id through the repository of the lazily created view model held
 * by viewModel.
 */
package unnamed

class SessionUpdater(
    private val args: ItemModel,
    private val viewModel: ComposeFragment3
)
{

    suspend fun run(): Any?
    {
        val value = viewModel.lazyViewModel.value as ComposeViewModel
        val s: String = args.id()
        return value.repository.load(s)
    }

}
