/*
 * One callback class serving several wallet token-list hooks, with mode choosing the branch. Modes
 * 0 to 4 store the incoming list or count into a fragment field and refresh the token display.
 * Modes 5, 6 and any mode above 8 turn a search query into an observable result, returning a fixed
 * empty result for a null or empty query. Modes 7 and 8 open the wallet activity for a token using
 * the fragment's context.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;
import one.mixin.android.vo.safe.TokenItem;

public final class WalletFragmentAction implements Function1 {
    public final byte mode;
    public final WalletHomeAllTokensFragment fragment;

    public WalletFragmentAction(WalletHomeAllTokensFragment walletHomeAllTokensFragment, byte mode) {
        this.mode = mode;
        this.fragment = walletHomeAllTokensFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List assets = (List) obj;
                this.fragment.assetList = assets;
                // Each data mode assigns its field before calling refreshTokens, so the refresh
                // reads the new value.
                this.fragment.refreshTokens();
                return Unit.INSTANCE;
            case 1:
                List chainAssets = (List) obj;
                this.fragment.tokenList = chainAssets;
                this.fragment.refreshTokens();
                return Unit.INSTANCE;
            case 2:
                List chainTokens = (List) obj;
                this.fragment.chainTokenList = chainTokens;
                this.fragment.refreshTokens();
                return Unit.INSTANCE;
            case 3:
                List collectibles = (List) obj;
                this.fragment.collectibleList = collectibles;
                this.fragment.refreshTokens();
                return Unit.INSTANCE;
            case 4:
                Integer collectibleCount = (Integer) obj;
                this.fragment.collectibleCount = collectibleCount;
                this.fragment.refreshTokens();
                return Unit.INSTANCE;
            case 5:
                String query = (String) obj;
                // A null or empty query skips the view-model search and returns a TextState over
                // an empty list.
                if (query == null || query.length() == 0) {
                    return new TextState(EmptyList2.EMPTY_LIST);
                }
                return this.fragment.getWalletViewModel().searchAssets(query);
            case 6:
                String query2 = (String) obj;
                if (query2 == null || query2.length() == 0) {
                    // For a null or empty query the match count is a TextState holding 0, and the
                    // DAO is not queried.
                    return new TextState(Integer.valueOf(0));
                }
                return ((TokenDao) this.fragment.getWalletViewModel().walletRepository.tokenDao).observeMatchCount(query2);
            case 7:
                TokenItem token = (TokenItem) obj;
                int stable = WalletActivity.$stable;
                // requireContext throws if the fragment is not attached, so this mode needs an
                // attached fragment.
                WalletActivity.Companion.showToken(this.fragment.requireContext(), token);
                return Unit.INSTANCE;
            case 8:
                TokenItem token2 = (TokenItem) obj;
                int stable2 = WalletActivity.$stable;
                // Opens the wallet activity at the deposit destination for the given token.
                WalletActivity.Companion.showDestination(this.fragment.requireContext(), token2, WalletActivity.Destination.Deposit.INSTANCE, 24);
                return Unit.INSTANCE;
            // Any mode above 8 searches the lazily obtained token repository and wraps the result
            // with asObservable.
            default:
                String query3 = (String) obj;
                if (query3 == null || query3.length() == 0) {
                    return new TextState(EmptyList2.EMPTY_LIST);
                }
                return UiHelpers.asObservable(((TokenRepository) this.fragment.lazyTokens.getValue()).search(query3), null, 3);
        }
    }
}
