/*
 * Decides whether the fee token's balance covers a network fee. Both the balance and fee strings
 * are parsed as decimals. Native-chain fee tokens are checked by AssetUtil.hasEnoughBalance, and
 * every other token by a plain balance-versus-fee comparison.
 */
package one.mixin.android.ui.wallet;

import java.math.BigDecimal;

import one.mixin.android.vo.safe.TokenItem;

import unnamed.AssetUtil;
import unnamed.DecimalUtil2;

public abstract class NetworkFeeUtil {

    public static final boolean isFeeCovered(NetworkFee networkFee) {
        BigDecimal walletBalance;
        // feeToken must be non-null, because it is dereferenced right away.
        TokenItem feeToken = networkFee.feeToken;
        BigDecimal parsedBalance = DecimalUtil2.toBigDecimalOrNull(feeToken.getBalance());
        walletBalance = parsedBalance;
        // When parsing yields null, the balance counts as zero, so any positive fee fails; for
        // example, balance "abc" with fee "0.1" returns false.
        if (parsedBalance == null) {
            walletBalance = BigDecimal.ZERO;
        }

        BigDecimal parsedFee = DecimalUtil2.toBigDecimalOrNull(networkFee.fee);
        BigDecimal fee = parsedFee == null ? BigDecimal.ZERO : parsedFee;

        if (AssetUtil.isNativeToken(feeToken.getAssetId(), feeToken.getChainId())) {
            boolean normalizeFixed = true;
            // normalizeFixed stays true only for GASLESS fees.
            if (networkFee.source != NetworkFee.Source.GASLESS) {
                normalizeFixed = false;
            }

            return AssetUtil.hasEnoughBalance(walletBalance, fee, normalizeFixed, 4);

        } else {
            // A balance equal to the fee passes; for example, balance 1.5 with fee 2 compares as
            // -1 and returns false.
            return walletBalance.compareTo(fee) >= 0;
        }
    }
}
