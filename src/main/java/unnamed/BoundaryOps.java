/*
 * Bundles three static composable lambdas, two helpers that mirror a source into a
 * MediatorLiveData, a text-length cap, and an abstract boundary navigator. next and previous pass
 * straight to the subclass's getNextBoundary and getPreviousBoundary. The strict variants call
 * them twice, so a boundary counts only when another one lies beyond it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;

public abstract class BoundaryOps implements BidiRunNavigator {

   public static final ComposableLambda lambdaFirst = new ComposableLambdaImpl(-442074592, false, new PrivacySettingsContent((byte) 9));
   public static final ComposableLambda lambdaSecond = new ComposableLambdaImpl(-737393287, false, new StatusContent((byte) 20));
   public static final ComposableLambda lambdaThird = new ComposableLambdaImpl(-1337510540, false, new StatusContent((byte) 21));

   /**
    * The result starts with transform applied to the current value when one exists, so observers
    * see a value at once; the added source then feeds later changes through the same transform.
    */
   public static final MediatorLiveData transformOptional(JobLifecycleHandler $this$transformIfValue, Function1 transform) {
      MediatorLiveData result;
      if ($this$transformIfValue.hasValue()) {
         result = new MediatorLiveData(transform.invoke($this$transformIfValue.getValue()));
      } else {
         result = new MediatorLiveData();
      }

      result.addSource($this$transformIfValue, new ObserverWrapper2(new CoroutineEffectAction(result, transform, (byte) 8), (byte) 11));
      return result;
   }

   public static final MediatorLiveData flatMapOptional(Container $this$transformOptionalIfValue, Function1 transform) {
      // cacheEntry is created once per call and handed to FlatMapAction, which uses it on every
      // later update of the source.
      CacheEntry cacheEntry = new CacheEntry(0);
      MediatorLiveData result;
      if ($this$transformOptionalIfValue.hasValue()) {
         Container value = (Container)transform.invoke($this$transformOptionalIfValue.getValue());
         // A null or value-less container returned by transform leaves the result with no initial
         // value.
         if (value != null && value.hasValue()) {
            result = new MediatorLiveData(value.getValue());
         } else {
            result = new MediatorLiveData();
         }
      } else {
         result = new MediatorLiveData();
      }

      result.addSource($this$transformOptionalIfValue, new ObserverWrapper2(new FlatMapAction(transform, cacheEntry, result, (byte) 28), (byte) 11));
      return result;
   }

   // Cuts the text to 5000 chars without splitting a surrogate pair
   public static final CharSequence truncateToLimit(CharSequence $this$truncateToLimit) {
      if ($this$truncateToLimit.length() <= 5000) {
         return $this$truncateToLimit;
      } else {
         // Example: for 6000 chars where index 4999 is a high surrogate and index 5000 a low one,
         // only 4999 chars are kept, so the pair stays whole.
         return Character.isHighSurrogate($this$truncateToLimit.charAt(4999)) && Character.isLowSurrogate($this$truncateToLimit.charAt(5000))
            ? TextSlices.prefix(4999, $this$truncateToLimit)
            : TextSlices.prefix(5000, $this$truncateToLimit);
      }
   }

   @Override
   public final int previousStrict(int offset) {
      // Example: if previous(10) is 6 and previous(6) is -1, the result is -1, because 6 has no
      // boundary before it.
      offset = this.previous(offset);
      if (offset != -1) {
         if (this.previous(offset) == -1) {
            return -1;
         }

         return offset;
      } else {
         return offset;
      }
   }

   @Override
   public final int next(int offset) {
      return this.getNextBoundary(offset);
   }

   @Override
   public final int previous(int offset) {
      return this.getPreviousBoundary(offset);
   }

   @Override
   public final int nextStrict(int offset) {
      // Mirrors previousStrict: a found boundary is returned only if next finds yet another
      // boundary after it; otherwise the result is -1.
      offset = this.next(offset);
      if (offset != -1) {
         if (this.next(offset) == -1) {
            return -1;
         }

         return offset;
      } else {
         return offset;
      }
   }

   public abstract int getNextBoundary(int offset);

   public abstract int getPreviousBoundary(int offset);
}
