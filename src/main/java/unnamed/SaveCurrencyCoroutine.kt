/*
 * Applies a newly chosen fiat currency. It logs an event, swaps the currency into the view model,
 * resets the input to "0" and saves the currency code to default preferences. It then refreshes
 * the rate with an action that holds the old currency, and updates the views.
 */
package unnamed

import one.mixin.android.ui.wallet.fiatmoney.CalculateFragment

private suspend fun saveCurrency(
    thisFragment: CalculateFragment,
    item: ResultData,
    activity: ParentFragment,
) {
    Analytics.trackEvent("buy_fiat_select", null)
    // The previous currency is captured before it is overwritten so that it can be passed into the
    // refresh action below.
    val old = thisFragment.viewModel.currency
    thisFragment.viewModel.currency = item
    thisFragment.inputValue = "0"
    PreferenceStore.defaultPreferences(
        (activity
            .requireContext())
    ).edit().putString("current_currency", item.code).apply()
    thisFragment.refreshRate(
        DeferredAction2(
            thisFragment, old, activity, 10
        )
    )
    thisFragment.updateViews(null, null)
}
