/*
 * Handles clicks on the deposit screen in one of two modes, chosen by which public constructor
 * built the listener. Mode 0 opens an InputAmountSheet whose arguments are the token, an address
 * and the minimum and maximum amounts. When that sheet is confirmed, it dismisses itself and opens
 * the deposit share screen. Any other mode updates the screenshot and opens the share screen at
 * once.
 */
package unnamed

import android.os.Bundle
import android.view.View
import one.mixin.android.ui.wallet.DepositFragment
import one.mixin.android.ui.wallet.DepositShareActivity
import one.mixin.android.ui.web.updateScreenshot
import one.mixin.android.vo.safe.TokenItem

class DepositClickListener private constructor(
    private val mode: Int,
    private val token: TokenItem,
    private val addressProvider: DepositAddressProvider,
    private val fragment: DepositFragment,
) : View.OnClickListener {

    // Opens the amount input sheet.
    constructor(token: TokenItem, addressProvider: DepositAddressProvider, fragment: DepositFragment) :
        this(0, token, addressProvider, fragment)

    // Opens the deposit share screen.
    constructor(fragment: DepositFragment, token: TokenItem, addressProvider: DepositAddressProvider) :
        this(1, token, addressProvider, fragment)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // For the token whose assetId equals this constant, the sheet gets a null address
                // argument. Every other token gets the provider's current address.
                val assetId = if (token.assetId() == "59c09123-95cc-3ffd-a659-0f9169074cee") {
                    null
                } else {
                    addressProvider.address()
                }
                val minimumAmount = addressProvider.minimumAmount()
                val maximumAmount = addressProvider.maximumAmount()
                InputAmountSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable("args_token", token)
                        putString("args_address", assetId)
                        putString("args_minimum", minimumAmount)
                        putString("args_maximum", maximumAmount)
                    }
                    // The sheet dismisses itself only while the fragment is still added.
                    dispatchListener = {
                        if (fragment.isAdded) {
                            dismiss()
                        }
                    }
                    confirmListener = {
                        dismiss()
                        DepositShareActivity.show(fragment.requireContext(), token, addressProvider.address())
                    }
                    show(fragment.parentFragmentManager, "InputAmountBottomSheetDialogFragment")
                }
            }
            else -> {
                updateScreenshot(fragment.requireContext(), 0x66FF0000)
                DepositShareActivity.show(fragment.requireContext(), token, addressProvider.address())
            }
        }
    }
}
