/*
 * Supplier whose kind byte picks what it yields for an input-amount sheet. It can return a token,
 * web3 token or string read from the sheet's arguments. It can also dismiss the sheet, compute a
 * fiat value from the token price, or return the token symbol.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenDetailsProvider implements Function0 {
   public final byte kind;
   public final InputAmountSheet sheet;

   public TokenDetailsProvider(InputAmountSheet sheet, byte kind) {
      this.kind = kind;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      InputAmountSheet sheet = this.sheet;
      switch (kind) {
      case 0:
         // requireArguments throws IllegalStateException when the sheet has no arguments bundle.
         return (TokenItem) BundleHelpers.getParcelableCompat(sheet.requireArguments(), "args_token", TokenItem.class);
      case 1:
         sheet.dismiss();
         // Unit is returned because this kind only dismisses the sheet.
         return Unit.INSTANCE;
      case 2:
         return (Web3TokenItem) BundleHelpers.getParcelableCompat(sheet.requireArguments(), "args_web3_token", Web3TokenItem.class);
      case 3:
         return sheet.requireArguments().getString("args_address");
      case 4:
         return sheet.requireArguments().getString("args_minimum");
      case 5:
         return sheet.requireArguments().getString("args_maximum");
      case 6: {
         TokenItem token = (TokenItem) sheet.token.getValue();
         String price;
         // The token's USD price comes first. If the token or its price is null, the web3 token's
         // price is used, and "0" when no web3 token exists.
         if (token == null || (price = token.getPriceUsd()) == null) {
            Web3TokenItem web3Token = (Web3TokenItem) sheet.web3Token.getValue();
            if (web3Token != null) {
               price = web3Token.getPriceUsd();
            } else {
               price = "0";
            }
         }
         Double parsed = NumberParsing.toDoubleOrNull(price);
         // An unparsable price counts as 1.0, which yields just the current rate; a price of "2.5"
         // gives 2.5 times the rate.
         double amount = parsed != null ? parsed.doubleValue() : 1.0;
         FiatRateStore rateStore = FiatRates.STORE;
         return FiatRates.currentRate() * amount;
      }
      default: {
         TokenItem token = (TokenItem) sheet.token.getValue();
         String symbol;
         if (token != null) {
            symbol = token.getSymbol();
            // A null symbol on the token falls through to the web3 token instead of being
            // returned.
            if (symbol != null) {
               return symbol;
            }
         }
         Web3TokenItem web3Token = (Web3TokenItem) sheet.web3Token.getValue();
         if (web3Token != null) {
            symbol = web3Token.getSymbol();
         } else {
            // The symbol is an empty string when neither token exists.
            symbol = "";
         }
         return symbol;
      }
      }
   }
}
