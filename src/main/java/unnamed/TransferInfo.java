/*
 * Display data for a transfer: names, parties, asset symbol and currency, type, transaction hash,
 * timestamp and an optional price adjustment. formatFiatAmount turns the amount string into text,
 * applying the adjustment rate when both are present. formatAmountWithSymbol appends the currency
 * to that text, and isTextType checks the type string.
 */
package unnamed;

import java.math.BigDecimal;

public final class TransferInfo {
    public final String amount;
    public final PriceAdjustment assetPrice;
    public final String currency;
    public final String iconUrl;
    public final String name;
    public final String receiver;
    public final String sender;
    public final String symbol;
    public final String txHash;
    public final String type;
    public final Long timestamp;

    public TransferInfo(String name, Long timestamp, String amount, String currency, String symbol, String iconUrl, String sender, String receiver, String type, String txHash, PriceAdjustment assetPrice) {
        this.name = name;
        this.timestamp = timestamp;
        this.amount = amount;
        this.currency = currency;
        this.symbol = symbol;
        this.iconUrl = iconUrl;
        this.sender = sender;
        this.receiver = receiver;
        this.type = type;
        this.txHash = txHash;
        this.assetPrice = assetPrice;
    }

    public final String formatAmountWithSymbol() {
        // formatFiatAmount runs twice: once to test for null, then again for the value.
        if (formatFiatAmount() == null) {
            return null;
        }
        String formatFiatAmount = formatFiatAmount();
        String str = this.currency;
        // A null currency is treated as an empty string.
        if (str == null) {
            str = "";
        }
        return StringBuilderFactory.concat(formatFiatAmount, " ", str);
    }

    public final String formatFiatAmount() {
        Object result;
        String amount = this.amount;
        PriceAdjustment assetPrice = this.assetPrice;
        if (assetPrice != null && amount != null) {
            try {
                AsyncResultCompanion companion = AsyncResult.Companion;
                // Multiplies the amount by one minus the rate, e.g. an amount of 100 with a rate
                // of 0.02 gives 98; a malformed number throws and lands in the catch.
                BigDecimal bigDecimal = new BigDecimal(amount).multiply(BigDecimal.ONE.subtract(new BigDecimal(assetPrice.getRate())));
                result = HexCodec.formatDecimal(bigDecimal);
            } catch (Throwable th) {
                AsyncResultCompanion companion = AsyncResult.Companion;
                result = new FailureResult(th);
            }
            // A failure returns null instead of falling back to the unadjusted amount.
            if (result instanceof FailureResult) {
                return null;
            }
            return (String) result;
        }
        // With no adjustment, the raw amount string is formatted directly.
        if (amount != null) {
            return HexCodec.formatAmount(amount);
        }
        return null;
    }

    public final boolean isTextType() {
        String str = this.type;
        // A null type returns false without running the check.
        return str != null && kotlin.text.a.s(str, "text", true);
    }
}
