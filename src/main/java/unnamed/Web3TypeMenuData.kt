/*
 * Pairs a token filter type with an optional icon and a title resource.
 */
package unnamed

import one.mixin.android.ui.wallet.Web3TokenFilterType

data class Web3TypeMenuData(val menu: Web3TokenFilterType, val iconResId: Int?, val title: Int)
