package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import one.mixin.android.R
import one.mixin.android.ui.wallet.home.WalletHomeType

/**
 * A thin wallet page (home's wallet tab is [WalletSetupHost], under the same tag [TAG]). It hosts
 * the wallet home's tokens list: the privacy wallet's (the account's stored tokens)
 * [WalletHomeAllTokensFragment], in its own container.
 */
class WalletFragment : Fragment() {
    companion object {
        const val TAG = "WalletFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null), WalletHomeAllTokensFragment.TAG)
                .commit()
        }
    }
}
