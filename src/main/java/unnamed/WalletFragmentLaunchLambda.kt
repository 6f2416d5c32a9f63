/*
 * Shows web3 transactions on the wallet fragment, using its model, its conversation id and the id
 * from args, with null as the fourth argument.
 */
package unnamed

import one.mixin.android.ui.wallet.WalletFragment

suspend fun launchWalletFragment(
    fragment: WalletFragment,
    args: WalletArgs,
){
    val model = fragment.getModel()
    val conversationId = fragment.conversationId
    fragment.showWeb3Transactions(
        model,
        conversationId,
        args.id,
        null,
    )
}
