/*
 * A zero-argument callback bound to a WalletHomeAllTokensFragment that runs one of eleven actions
 * chosen by a type byte set at construction. Cases 0 and 1 read the wallet type and wallet id from
 * the fragment's arguments, each with a fallback when the key is missing. Cases 2 to 4 return
 * Kotlin Lazy values built with the fragment's lazyMode, each wrapping an AllTokensFragmentAction
 * with its own code. Cases 5 to 8 open a token list bottom sheet on the parent fragment manager
 * and attach a callback bound to the fragment. Case 9 forwards to the fragment's menu handler, and
 * any other type forwards to its back handler.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.wallet.TokenListBottomSheetDialogFragment;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;
import one.mixin.android.ui.wallet.home.WalletHomeType;

public final class WalletHomeAllTokensAction implements Function0 {

    public final byte type;
    public final WalletHomeAllTokensFragment fragment;

    public WalletHomeAllTokensAction(WalletHomeAllTokensFragment walletHomeAllTokensFragment, byte b) {
        this.type = b;
        this.fragment = walletHomeAllTokensFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte type = this.type;
        WalletHomeAllTokensFragment walletHomeAllTokensFragment = this.fragment;
        switch (type) {
            case 0: {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle. A missing wallet type key falls back to the name PRIVACY.
                String string = walletHomeAllTokensFragment.requireArguments().getString("args_wallet_type");
                return WalletHomeType.valueOf(string == null ? "PRIVACY" : string);
            }
            case 1: {
                String string = walletHomeAllTokensFragment.requireArguments().getString("args_wallet_id");
                // A missing wallet id becomes an empty string rather than null.
                return string == null ? "" : string;
            }
            case 2:
                // Each Lazy defers running its initializer until first access, using the
                // fragment's lazyMode for thread safety. Cases 2, 3 and 4 pass action codes 5, 9
                // and 6.
                return LazyKt.lazy(walletHomeAllTokensFragment.lazyMode, new AllTokensFragmentAction(walletHomeAllTokensFragment, (byte) 5));
            case 3:
                return LazyKt.lazy(walletHomeAllTokensFragment.lazyMode, new AllTokensFragmentAction(walletHomeAllTokensFragment, (byte) 9));
            case 4:
                return LazyKt.lazy(walletHomeAllTokensFragment.lazyMode, new AllTokensFragmentAction(walletHomeAllTokensFragment, (byte) 6));
            case 5: {
                // Cases 5 and 7 differ only in the first newInstance argument (1 vs 0) and the
                // callback code (1 vs 0). The sheet itself is also handed to its callback.
                Web3TokenListBottomSheetDialogFragment sheet = Web3TokenListBottomSheetDialogFragment.Companion.newInstance(1, walletHomeAllTokensFragment.getWalletId());
                sheet.setOnTokenClick(new AllTokensSheetCallback(walletHomeAllTokensFragment, sheet, (byte) 1));
                // showNow commits the transaction synchronously, so the sheet is attached before
                // invoke returns. Cases 6 and 8 use show, which commits asynchronously.
                sheet.showNow(walletHomeAllTokensFragment.getParentFragmentManager(), "Web3TokenListBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 6: {
                TokenListBottomSheetDialogFragment sheet = TokenListBottomSheetDialogFragment.Companion.newInstance(null, null, 1);
                // Cases 6 and 8 differ only in the last newInstance argument (1 vs 0) and the
                // callback code (8 vs 7). The callback field is set before the sheet is shown.
                sheet.callback = new AllTokensFragmentAction(walletHomeAllTokensFragment, (byte) 8);
                sheet.show(walletHomeAllTokensFragment.getParentFragmentManager(), "TokenListBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 7: {
                Web3TokenListBottomSheetDialogFragment sheet = Web3TokenListBottomSheetDialogFragment.Companion.newInstance(0, walletHomeAllTokensFragment.getWalletId());
                sheet.setOnTokenClick(new AllTokensSheetCallback(walletHomeAllTokensFragment, sheet, (byte) 0));
                sheet.showNow(walletHomeAllTokensFragment.getParentFragmentManager(), "Web3TokenListBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 8: {
                TokenListBottomSheetDialogFragment sheet = TokenListBottomSheetDialogFragment.Companion.newInstance(null, null, 0);
                sheet.callback = new AllTokensFragmentAction(walletHomeAllTokensFragment, (byte) 7);
                sheet.show(walletHomeAllTokensFragment.getParentFragmentManager(), "TokenListBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 9:
                walletHomeAllTokensFragment.handleMenuClick();
                return Unit.INSTANCE;
            // Any type other than 0 to 9 runs the back handler.
            default:
                walletHomeAllTokensFragment.handleBackClick();
                return Unit.INSTANCE;
        }
    }
}
