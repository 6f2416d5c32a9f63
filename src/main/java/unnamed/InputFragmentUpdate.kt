/*
 * Looks up the address, the optional extra and the asset in the repository, then shows the result
 * in the fragment's title.
 */
package unnamed

import one.mixin.android.R
import one.mixin.android.ui.wallet.InputFragment

internal class InputFragmentUpdate(private val fragment: InputFragment, private val address: String?, private val extra: String?) {
  suspend fun update() {
    val repository = fragment.chatRepository()
    val address = requireNotNull(this.address)
    // Uses the selected token's asset id and falls back to the web3 token's. It throws if neither
    // exists.
    val assetId = requireNotNull(fragment.selectedToken()?.assetId() ?: fragment.web3Token()?.assetId())
    val o = repository.lookupPair(address, extra, assetId)
    val (extraT, state) = o ?: PairResult(null, 0, null)
    // Only states 1, 2 and 4 count as resolved, so the default state 0 used when no pair is found
    // does not.
    fragment.isResolved = (state == 1 || state == 2 || state == 4)
    this.fragment.requireBinding().title.setup(fragment.getString(R.string.Contacts), extraT, (address + (extra?.let { ":$it" } ?: "")).abbreviate(16, 6), state, 16)
    if (extraT != null) {
      fragment.lastText = extraT
    }
  }
}
