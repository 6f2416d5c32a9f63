/*
 * Finds the token item by the item's wallet and asset IDs through the repository DAO, cast to
 * TokenDaoImpl2, and passes each emitted value to TransferDestinationCollector.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.address.TransferDestinationInputFragment

internal class TokenBalanceCollector(
  private val fragment: TransferDestinationInputFragment,
  private val item: Web3TokenItem,
) {
  public suspend operator fun invoke() {
    val destinationFragment: TransferDestinationInputFragment = fragment
    val tokenFlow =
        (destinationFragment.chatRepository.worker.dao as TokenDaoImpl2).findTokenItemByAssetId(item.walletId,
        item.assetId)
    tokenFlow.collect(TransferDestinationCollector(destinationFragment, 0))
  }
}
