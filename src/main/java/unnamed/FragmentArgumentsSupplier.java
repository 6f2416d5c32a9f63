/*
 * Function0 whose caseIndex, fixed at construction, picks one of sixteen actions for a
 * SignViewModel: reading sign arguments through T0(), assembling a TipGas, opening a fee-free or
 * PIN dialog, cancelling the request, resolving a chain through fallbacks, or parsing the message
 * data into one. Indices 0 to 14 have their own branch, and any other value reads the fee token.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.User;

public final class FragmentArgumentsSupplier implements Function0 {
    public final byte caseIndex;
    public final SignViewModel fragment;

    public FragmentArgumentsSupplier(SignViewModel fragment, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        SignViewModel owner = fragment;
        Object result = null;
        switch (caseIndex) {
            case 0: {
                Object message = BundleUtils.getParcelableCompat(owner.T0(), "args_message", SignMessage.class);
                // A missing or unreadable message throws NullPointerException here instead of
                // returning null.
                Objects.requireNonNull(message);
                return (SignMessage) message;
            }
            case 1:
                return owner.T0().getBoolean("args_is_fee_free", false);
            // Yields a TipGas only when all three strings are present and each parses as a
            // BigInteger; if any is missing or unparsable, for example a gas limit of 21000 but no
            // priority fee text, result stays null.
            case 2: {
                BaseBundle bundle = owner.T0();
                String gasLimitText = bundle.getString("args_tip_gas_limit");
                if (gasLimitText != null) {
                    BigInteger gasLimit = NumberUtils.toBigIntegerOrNull(gasLimitText);
                    if (gasLimit != null) {
                        String maxFeeText = bundle.getString("");
                        if (maxFeeText != null) {
                            BigInteger maxFee = NumberUtils.toBigIntegerOrNull(maxFeeText);
                            if (maxFee != null) {
                                String priorityFeeText = bundle.getString("args_tip_gas_max_priority_fee_per_gas");
                                if (priorityFeeText != null) {
                                    BigInteger priorityFee = NumberUtils.toBigIntegerOrNull(priorityFeeText);
                                    if (priorityFee != null) {
                                        // The chain id comes from the owner's chain info, not from
                                        // the bundle.
                                        result = new TipGas(owner.getChainInfo().getChainId(), gasLimit, maxFee, priorityFee);
                                    }
                                }
                            }
                        }
                    }
                }
                return result;
            }
            case 3:
                new CrossWalletFeeFreeBottomSheetDialogFragment().v1(owner.N(), "CrossWalletFeeFreeBottomSheetDialogFragment");
                return Unit.INSTANCE;
            case 4: {
                // The P(...) text must be non-null or requireNonNull throws; the other two
                // BiometricInfo fields are empty strings.
                BiometricInfo info = new BiometricInfo(Objects.requireNonNull(owner.P(2132018353)), "", "");
                PinInputBottomSheetDialogFragment pinInput = new PinInputBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("args_biometric_info", info);
                bundle.putInt("args_from", 1);
                pinInput.X0(bundle);
                // The callback is built with the owner and 1 before the sheet is shown, so it is
                // in place when the sheet opens.
                pinInput.callback = new PinInputCallback(owner, (byte) 1);
                pinInput.w1(owner.N(), "PinInputBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            // Cases 5 and 6 run the same steps: cancelRequest first, then i1().
            case 5:
                owner.cancelRequest();
                owner.i1();
                return Unit.INSTANCE;
            case 6:
                owner.cancelRequest();
                owner.i1();
                return Unit.INSTANCE;
            // Fallback order: the chain token's chain, then the sign message's chain, then
            // currentChain's value, then Chains.DEFAULT_CHAIN; a token whose conversion gives null
            // falls through to the next step.
            case 7: {
                Web3TokenItem item = owner.getChainToken();
                Chain chain;
                if (item != null) {
                    chain = TokenChains.toChain(item);
                    if (chain != null) {
                        return chain;
                    }
                }
                chain = owner.getSignMessage().getChain();
                if (chain == null) {
                    chain = (Chain) owner.currentChain.getValue();
                    if (chain == null) {
                        chain = Chains.DEFAULT_CHAIN;
                    }
                }
                return chain;
            }
            case 8:
                // Only type 0 messages are parsed; every other type returns null.
                if (owner.getSignMessage().getType() == 0) {
                    Object parsed;
                    // Null data or any parse error becomes a ResultFailure and leaves result null;
                    // a success is cast to Chain.
                    try {
                        String data = owner.getSignMessage().getData();
                        if (data == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        parsed = ChainParser.parse(data, Chains.DEFAULT_CHAIN, "");
                    } catch (Throwable t) {
                        parsed = new ResultFailure(t);
                    }
                    if (!(parsed instanceof ResultFailure)) {
                        result = parsed;
                    }
                    result = (Chain) result;
                }
                return result;
            case 9:
                return owner.T0().getString("args_url");
            case 10:
                return owner.T0().getString("args_title");
            case 11:
                return owner.T0().getString("args_to_address");
            case 12:
                return (Web3TokenItem) BundleUtils.getParcelableCompat(owner.T0(), "args_chain_token", Web3TokenItem.class);
            case 13:
                return (User) BundleUtils.getParcelableCompat(owner.T0(), "args_to_user", User.class);
            case 14:
                return owner.T0().getString("args_fee_amount");
            default:
                return (Web3TokenItem) BundleUtils.getParcelableCompat(owner.T0(), "args_fee_token", Web3TokenItem.class);
        }
    }
}
