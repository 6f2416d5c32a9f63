/*
 * Handles a token pick in the asset list host. It hides the keyboard and, for a non-null item,
 * logs an analytics action chosen from the host's search state. It then either hands the item to a
 * coroutine job when onTokenSelected is set, or saves the asset id to preferences, calls
 * onItemClick and dismisses the host.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.AssetDetailHost
import one.mixin.android.vo.safe.TokenItem

class TokenItemClickListener(
    val fragment: AssetDetailHost
) : TokenCallback
{

    override fun onTokenResult(text: String, item: TokenItem?)
    {
        val host = this.fragment
        val localTokens = host.binding.searchView
        // Runs even when item is null, which otherwise does nothing.
        ViewUtils2.hideKeyboard(localTokens)
        if (item != null)
        {
            var action: String
            // A non-blank keyword takes precedence over a selected chain; with neither, the action
            // is all_item_click.
            if (!host.keyword.isBlank())
            {
                action = "search_item_click"
            }
            else if (host.selectedChain != null)
            {
                action = "chain_item_click"
            }
            else
            {
                action = "all_item_click"
            }
            // listType 1 logs the action as a method, 0 and 2 log it as the method of
            // asset_send_token_select, and any other type logs nothing.
            if (host.listType == 1)
            {
                Analytics.logMethod(action)
            }
            else if (host.listType == 0 ||
                    host.listType == 2
            )
            {
                val tracker = Analytics.tracker
                val bundle = BundleFactory.of("method", action)
                Analytics.logEvent("asset_send_token_select", bundle)
            }
            if (host.onTokenSelected != null)
            {
                // Returns right after launching, so on this path the preference is not written and
                // the host is not dismissed.
                LifecycleScopes.scopeOf(host.viewLifecycleOwner).launch {
                    SelectedTokenJob(host, item).run()
                }
                return
            }
            val preferences = PreferenceStore.defaultPreferences(host.requireContext())
            val str: String = host.preferenceKey.value as String
            AppUtils3.putString(preferences, str, item.assetId)
            if (host.onItemClick != null)
            {
                host.onItemClick!!.invoke(item)
            }
            host.dismiss()
        }
    }

}
