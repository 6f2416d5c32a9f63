/*
 * Shows an intro screen whose icon and title depend on two lazily computed flags, with addressFlag
 * checked before secondaryFlag, and wires the add-existing-wallet button. BindingFactory builds
 * the binding and fails naming the first missing child view. After setup, any
 * LoginVerifyBottomSheetDialogFragment returned by N().H for its tag gets hideMoreMenu applied.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import one.mixin.android.R

class MissingBtcAddressIntroFragment : BaseFragment2(2131558666) {

    private val binding by ArrayHolderBase.viewBinding(this, BindingFactory)

    /**
     * Both flags come from ModeBoundLambda, with kind 0 or 1, and each is computed once on first
     * read.
     */
    private val secondaryFlag by lazy(ModeBoundLambda(this, kind = 0))

    private val addressFlag by lazy(ModeBoundLambda(this, kind = 1))

    /**
     * Puts args_hide_more_menu = true into the bundle from F(), or into a new Bundle first passed
     * to X0 when F() is null; moreMenu is hidden only when l1() is non-null, but callback is
     * replaced every time.
     */
    fun LoginVerifyBottomSheetDialogFragment.hideMoreMenu() {
        val args = this.F() ?: Bundle().also { fb ->
            this.X0(fb)
        }
        args.putBoolean("args_hide_more_menu", true)
        if (this.l1() != null) {
            this.binding.moreMenu.isVisible = false
        }
        this.callback = Message2(kind = 7, target = this@MissingBtcAddressIntroFragment)
    }

    override fun y0(p1: View, p2: Bundle?) {
        binding.run {
            // addressFlag wins over secondaryFlag, and with both false the third resource is used;
            // the title's argument below follows the same order.
            icon.setImageResource(
                if (addressFlag) {
                    2131231019
                } else if (secondaryFlag) {
                    2131231020
                } else {
                    2131231018
                }
            )
            title.text = Q(
                2132018764,
                (P(
                    if (addressFlag) {
                        2132017669
                    } else if (secondaryFlag) {
                        2132017872
                    } else {
                        2132017275
                    }
                ))
            )
            addExistingWallet.setOnClickListener(TypedClickListener(kind = 4, target = this@MissingBtcAddressIntroFragment))
        }
        (this.N().H("LoginVerifyBottomSheetDialogFragment") as? LoginVerifyBottomSheetDialogFragment)?.hideMoreMenu()
    }

    companion object

    /**
     * Looks up icon, title and add_existing_wallet in that order, with viewId tracking the current
     * lookup so the failure message names the first missing view; the root must be a
     * NestedScrollView or the cast throws.
     */
    private object BindingFactory : (View) -> FragmentWalletMissingBtcAddressIntroBinding {
        override fun invoke(p1: View): FragmentWalletMissingBtcAddressIntroBinding {
            var viewId = R.id.icon

            val icon = ViewBindings.findChildViewById<View>(p1, viewId) as ImageView?
            return if (icon != null) {
                viewId = R.id.title
                val designFabItem1 = ViewBindings.findChildViewById<View>(p1, viewId) as TextView?
                if (designFabItem1 != null) {
                    viewId = R.id.add_existing_wallet
                    val designFabItem2 = ViewBindings.findChildViewById<View>(p1, viewId) as Button?
                    if (designFabItem2 != null) {
                        p1 as NestedScrollView
                        FragmentWalletMissingBtcAddressIntroBinding(icon, designFabItem1, designFabItem2)
                    } else
                        Errors.fail("Missing required view with ID: " + p1.resources.getResourceName(viewId))
                } else
                    Errors.fail("Missing required view with ID: " + p1.resources.getResourceName(viewId))
            } else
                Errors.fail("Missing required view with ID: " + p1.resources.getResourceName(viewId))
        }
    }

}
