/*
 * Immutable value pairing a quote-colour-reversed flag with a market price-change period; copying,
 * equality, hashing and text form are all derived from these two fields.
 */
package unnamed;

import one.mixin.android.ui.home.web3.market.MarketPriceChangePeriod;

public final class MarketDisplaySettings {
   public final boolean quoteColorReversed;
   public final MarketPriceChangePeriod priceChangePeriod;

   public MarketDisplaySettings(boolean quoteColorReversed, MarketPriceChangePeriod priceChangePeriod) {
      super();
      // A null period fails here with NullPointerException.
      priceChangePeriod.getClass();
      this.quoteColorReversed = quoteColorReversed;
      this.priceChangePeriod = priceChangePeriod;
   }

   /**
    * Copy helper: each set bit of mask keeps the existing field instead of the argument, with bit
    * 1 for quoteColorReversed and bit 2 for priceChangePeriod. For example, mask 3 gives an equal
    * copy and mask 0 uses both arguments.
    */
   public static MarketDisplaySettings copy$default(MarketDisplaySettings settings, boolean quoteColorReversed, MarketPriceChangePeriod priceChangePeriod, int mask) {
      if ((mask & 1) != 0) {
         quoteColorReversed = settings.quoteColorReversed;
      }

      if ((mask & 2) != 0) {
         priceChangePeriod = settings.priceChangePeriod;
      }

      settings.getClass();
      priceChangePeriod.getClass();
      return new MarketDisplaySettings(quoteColorReversed, priceChangePeriod);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MarketDisplaySettings)) {
         return false;
      } else {
         MarketDisplaySettings settings = (MarketDisplaySettings) other;
         // Periods are compared with ==, by reference.
         return this.quoteColorReversed != settings.quoteColorReversed ? false : this.priceChangePeriod == settings.priceChangePeriod;
      }
   }

   public final int hashCode() {
      // The hash is 31 times the flag's hash plus the period's hash; for true that is 1231 × 31 =
      // 38161, plus the period's hash.
      int result = Boolean.hashCode(this.quoteColorReversed) * 31;
      return this.priceChangePeriod.hashCode() + result;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("MarketDisplaySettings(quoteColorReversed=");
      builder.append(this.quoteColorReversed);
      builder.append(", priceChangePeriod=");
      builder.append(this.priceChangePeriod);
      builder.append(")");
      return builder.toString();
   }
}
