/*
 * Composable lambda taking a Composer and an Integer flag. It carries the arguments of one of two
 * composable calls and invokes the chosen one. Modes 0 and 1 call the animated favorite icon with
 * a favorite-animation intent and a callback. Mode 2, set by the BigDecimal constructor, and any
 * other mode call the badge display with an amount and a text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
   /**
    * Selects both the call made and how payload and extra are cast. A mismatch between mode and
    * the stored objects throws ClassCastException.
    */
   public final byte mode;
   public final boolean flag;
   public final String label;
   public final Modifier source;
   public final long timestamp;
   public final Object payload;
   public final Object extra;
   public final int precision;
   public final byte scale;

   /**
    * Always sets mode 2, so extra must be a String and payload a BigDecimal.
    */
   public ParameterizedLambda(BigDecimal payload, String label, boolean flag, String extra, long timestamp, Modifier source, int precision, int scale) {
      this.mode = 2;
      this.payload = payload;
      this.label = label;
      this.flag = flag;
      this.extra = extra;
      this.timestamp = timestamp;
      this.source = source;
      this.precision = precision;
      // Narrowed to a byte, so only the low 8 bits of scale are kept.
      this.scale = (byte)scale;
   }

   public ParameterizedLambda(boolean flag, String label, Modifier source, long timestamp, MarketFavoriteAnimationIntent payload, Function1 extra, int precision, int scale, byte mode) {
      this.mode = mode;
      this.flag = flag;
      this.label = label;
      this.source = source;
      this.timestamp = timestamp;
      this.payload = payload;
      this.extra = extra;
      this.precision = precision;
      this.scale = (byte)scale;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         MarketFavoriteAnimationIntent intent = (MarketFavoriteAnimationIntent)this.payload;
         Function1 callback = (Function1)this.extra;
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         // The changed value passed to the composable is derived from precision with its lowest
         // bit forced on, so a precision of 4 is mixed as 5. The Integer argument is only
         // null-checked and is not otherwise used.
         int changed = TypeCaptureUtils.mixBits(this.precision | 1);
         FormatUtils.AnimatedFavoriteIcon(this.flag, this.label, this.source, this.timestamp, intent, callback, composer, changed, this.scale);
         return Unit.INSTANCE;
      }
      case 1: {
         MarketFavoriteAnimationIntent intent = (MarketFavoriteAnimationIntent)this.payload;
         Function1 callback = (Function1)this.extra;
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         int changed = TypeCaptureUtils.mixBits(this.precision | 1);
         FormatUtils.AnimatedFavoriteIcon(this.flag, this.label, this.source, this.timestamp, intent, callback, composer, changed, this.scale);
         return Unit.INSTANCE;
      }
      default: {
         BigDecimal amount = (BigDecimal)this.payload;
         String text = (String)this.extra;
         Composer composer = (Composer)first;
         ((Integer)second).getClass();
         int changed = TypeCaptureUtils.mixBits(this.precision | 1);
         BadgeComposable.display(amount, this.label, this.flag, text, this.timestamp, this.source, composer, changed, this.scale);
         return Unit.INSTANCE;
      }
      }
   }
}
