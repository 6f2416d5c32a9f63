/*
 * Supplies one value for a Web3 transaction screen on demand, picked by the byte tag given at
 * construction. Tags 0 to 2 read a token, a wallet or a transaction from the fragment's argument
 * bundle. Tag 3 builds a details-state holder from the fragment's details model, and any other tag
 * reads the chain string. Each invoke reads the bundle again through requireArguments, so it must
 * run only once the fragment has arguments.
 */
package unnamed;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import androidx.core.os.BundleCompat;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.db.web3.vo.Web3TransactionItem;
import one.mixin.android.web3.details.Web3TransactionFragment;

public final class ArgsSupplier2 implements Function0 {
    public final byte classId2;
    public final Web3TransactionFragment fragment;

    public ArgsSupplier2(Web3TransactionFragment web3TransactionFragment, byte b) {
        this.classId2 = b;
        this.fragment = web3TransactionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result = null;
        Web3TransactionFragment fragment = this.fragment;
        // Tags 0 and 1 throw NullPointerException when their parcelable is absent; tag 2 and the
        // default case instead report the missing value and return null.
        switch (this.classId2) {
            case 0: {
                KProperty[] properties = Web3TransactionFragment.delegatedProperties;
                Object token = BundleCompat.getParcelable(fragment.requireArguments(), "args_token", Web3TokenItem.class);
                Objects.requireNonNull(token);
                return (Web3TokenItem) token;
            }
            case 1: {
                KProperty[] properties = Web3TransactionFragment.delegatedProperties;
                Object wallet = BundleCompat.getParcelable(fragment.requireArguments(), "args_wallet", WalletEntity.class);
                Objects.requireNonNull(wallet);
                return (WalletEntity) wallet;
            }
            case 2: {
                KProperty[] properties = Web3TransactionFragment.delegatedProperties;
                Object transaction = BundleCompat.getParcelable(fragment.requireArguments(), "args_transaction", Web3TransactionItem.class);
                if (transaction != null) {
                    result = (Web3TransactionItem) transaction;
                } else {
                    // result is still null here, so the caller gets null if reportMissing returns
                    // normally.
                    NullReports.reportMissing("Required value was null.");
                }
                return result;
            }
            case 3: {
                KProperty[] properties = Web3TransactionFragment.delegatedProperties;
                // Builds a new state from the model's token state and transaction state on every
                // call, so a caller that wants one shared state must keep the returned object.
                return StateFactory.stateOf(new TransactionDetailsState(fragment.getDetailsModel().getTokenState(), fragment.getDetailsModel().getTransactionState(), null, 4, null));
            }
            // Every tag other than 0 through 3 lands here, not just 4.
            default: {
                KProperty[] properties = Web3TransactionFragment.delegatedProperties;
                String string = fragment.requireArguments().getString("args_chain");
                if (string != null) {
                    result = string;
                } else {
                    NullReports.reportMissing("Required value was null.");
                }
                return result;
            }
        }
    }
}
