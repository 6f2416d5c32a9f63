/*
 * Collects a flow of wallet state and, on each emission, rebuilds the fragment's title bar from
 * the fragment's fields. It picks a fixed title, a subtitle and an optional icon by wallet home
 * type and by selected wallet. It then sets them on the title view and refreshes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import one.mixin.android.R;
import one.mixin.android.db.web3.vo.Web3Row;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;
import one.mixin.android.ui.wallet.home.WalletHomeType;
import one.mixin.android.widget.TitleView;

public final class WalletTitleCollector implements FlowCollector {
    public final WalletHomeAllTokensFragment fragment;

    public WalletTitleCollector(WalletHomeAllTokensFragment walletHomeAllTokensFragment) {
        this.fragment = walletHomeAllTokensFragment;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        String subtitle;
        String walletName;
        WalletState walletState = (WalletState) obj;
        WalletHomeAllTokensFragment walletHomeAllTokensFragment = this.fragment;
        String title = walletHomeAllTokensFragment.getString(2132017247);
        // getClass() acts as a null check: it throws if getString returned null, before the value
        // is used.
        title.getClass();
        WalletHomeType homeType = walletHomeAllTokensFragment.getWalletHomeType();
        WalletHomeType walletHomeType = WalletHomeType.PRIVACY;
        // Subtitle order: the privacy home type comes first, then a non-blank wallet name, then a
        // web3 label if the selected wallet is web3, then a default label. Example: a web3 wallet
        // whose name is only spaces falls through to the web3 label.
        if (homeType == walletHomeType) {
            String privacyTitle = walletHomeAllTokensFragment.getString(2132017930);
            privacyTitle.getClass();
            subtitle = privacyTitle;
        } else {
            Web3Row web3Row = walletHomeAllTokensFragment.selectedWallet;
            if (web3Row != null) {
                walletName = web3Row.getName();
            } else {
                walletName = null;
            }
            // Blank names count as missing, so a whitespace-only name is never used as the
            // subtitle.
            if (walletName == null || StringsKt.isBlank(walletName)) {
                walletName = null;
            }
            if (walletName != null) {
                subtitle = walletName;
            } else {
                Web3Row web3Row2 = walletHomeAllTokensFragment.selectedWallet;
                if (web3Row2 != null && WalletChecks.isWeb3(web3Row2)) {
                    String web3Title = walletHomeAllTokensFragment.getString(2132018390);
                    web3Title.getClass();
                    subtitle = web3Title;
                } else {
                    String defaultTitle = walletHomeAllTokensFragment.getString(2132017371);
                    defaultTitle.getClass();
                    subtitle = defaultTitle;
                }
            }
        }
        Integer iconRes = null;
        // Icon order: the privacy icon for the privacy type, then the protected label for a
        // protected wallet, then the web3 label for a web3 wallet that is not the default. In
        // every other case iconRes stays null.
        if (walletHomeAllTokensFragment.getWalletHomeType() == walletHomeType) {
            iconRes = Integer.valueOf((int) R.drawable.ic_setting_privacy);
        } else {
            Web3Row web3Row3 = walletHomeAllTokensFragment.selectedWallet;
            if (web3Row3 != null && WalletChecks.isProtected(web3Row3)) {
                iconRes = Integer.valueOf((int) R.drawable.ic_label_protected);
            } else {
                Web3Row web3Row4 = walletHomeAllTokensFragment.selectedWallet;
                if (web3Row4 != null && WalletChecks.isWeb3(web3Row4)) {
                    Web3Row web3Row5 = walletHomeAllTokensFragment.selectedWallet;
                    if (!(web3Row5 != null && web3Row5.isDefault())) {
                        iconRes = Integer.valueOf((int) R.drawable.ic_label_web3);
                    }
                }
            }
        }
        // Without an icon the plain setTitle call is used. refresh runs after either call.
        if (iconRes != null) {
            int intValue = iconRes.intValue();
            ((TitleView) walletHomeAllTokensFragment.getBinding().titleView).setTitleWithIcon(intValue, title, subtitle);
        } else {
            ((TitleView) walletHomeAllTokensFragment.getBinding().titleView).setTitle(title, subtitle);
        }
        ((TitleView) walletHomeAllTokensFragment.getBinding().titleView).refresh();
        return Unit.INSTANCE;
    }
}
