/*
 * Clears the account data for the action's Session payload, if there is one, then resets the view
 * model's state.
 */
package unnamed

class ResetCoroutine(private val owner: WalletConnectFragment) {
    suspend operator fun invoke(value: ActionScope) {
        val session = value.payload() as Session?
        session?.let {
            AccountHolder.clear(it)
        }
        owner.viewModel().state().reset()
    }
}
