/*
 * A one-argument callback whose mode byte selects how the AssetDetailHost reacts. Mode 0 handles a
 * picked TokenItem, mode 1 handles search text, and every other mode passes a token list to
 * updateTokens. Each branch returns Unit.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.vo.safe.TokenItem

class TokenSelectListener(
    val owner: AssetDetailHost,
    val mode: Byte
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (mode.toInt()) {
            0 -> {
                val token = it as TokenItem
                // assetMode 1 logs a plain recent_click event, 0 and 2 log the send-select event
                // with method recent_click, and any other assetMode logs nothing.
                if (owner.assetMode == 1) {
                    Analytics.logEvent("recent_click")
                } else if (owner.assetMode == 0 || owner.assetMode == 2) {
                    Analytics.logEvent("asset_send_token_select", BundleFactory.create("method", "recent_click"))
                }
                // The token id is saved under the recent key before the selection is delivered.
                AppUtils3.addRecentString(
                    PreferenceStore.get(owner.requireContext()),
                    owner.recentKey.value,
                    token.id
                )
                // When a progress dialog exists, the selection continues in a
                // ProgressTaskCoroutine on the lifecycle scope, and otherwise the callback runs
                // and the host dismisses itself at once.
                if (owner.progressDialog != null) {
                    LifecycleScopes.scopeOf(owner.lifecycleOwner()).launch(
                        block = ProgressTaskCoroutine(owner, token, null)
                    )
                } else {
                    owner.onTokenSelected?.invoke(token)
                    owner.dismissSelf()
                }
                return Unit
            }
            1 -> {
                val query = it as CharSequence?
                if (query == null || query.isBlank()) {
                    // Null or blank text resets the flipper to child 0 and shows the empty item
                    // list.
                    owner.binding().flipper.displayedChild = 0
                    owner.searchAdapter().submitList(owner.emptyItems)
                } else if (query.toString() != owner.lastQuery) {
                    owner.lastQuery = query.toString()
                    // Cancels any running search before launching one for the new text, keeping
                    // the returned job for the next cancel.
                    owner.searchJob?.cancel()
                    owner.searchJob = LifecycleScopes.scopeOf(owner.lifecycleOwner()).launch(block = SearchCoroutine(owner, query.toString(), null))
                }
                return Unit
            }
            2 -> {
                val token = it as List<TokenItem?>
                owner.updateTokens(token)
                return Unit
            }
            else -> {
                val token = it as List<TokenItem?>
                owner.updateTokens(token)
                return Unit
            }
        }
    }
}
