package unnamed

/**
 * accountApi is only a constructor parameter and is not stored; only viewModel is kept.
 */
class ViewModelHolder(
    accountApi: AccountApi,
    val viewModel: ImportCallbacks,
) : BaseHolder2() {
}
