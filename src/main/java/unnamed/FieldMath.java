/*
 * Unrelated static helpers: a Compose screen that obtains a view model and themes its content,
 * carry-less arithmetic on 113-bit binary-field elements held in two longs, a cubic easing curve,
 * and an int hash mixer. The field routines chain: multiply produces a four-long product and
 * reduce folds it back to two longs. multiplyAndReduce does both, using a zeroed eight-long buffer
 * that multiply also uses as table space.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class FieldMath {
   public static final NamedKey TASK_LIST_DONE = new NamedKey("task-list-done");

   public static final void HostViewModelScreen(HostViewModel vm, Function0 navigateBack, Composer composer, int p) {
      composer.startRestartGroup(-1358061348);
      // Bit 2 is always set, so the view model always counts as changed; bits 16 and 32 record
      // whether navigateBack is the same instance. The body is skipped only when (dirty & 0x13) is
      // 18, that is, navigateBack is unchanged and bit 1 is clear.
      int dirty = p | 2 | (composer.changedInstance(navigateBack) ? 32 : 16);
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
         composer.startDefaults();
         // With bit 1 of p set and valid defaults, the passed view model is kept. Otherwise the
         // passed vm is replaced by one obtained from the current view model store owner.
         if ((p & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            StoreOwner owner = ViewModelOwnerLocal.current(composer);
            if (owner == null) {
               ErrorUtils.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }
            ExtrasBundle extras = OwnerExtras.defaultExtras(owner);
            vm = (HostViewModel) ViewModels.obtain(ReflectionSupport.factory.kotlinClass(HostViewModel.class), owner, null, extras, composer);
         }
         composer.endDefaults();
         androidx.compose.runtime.MutableState state = StateCollectors.collectAsState(vm.state, null, composer, 3);
         Context context = (Context) composer.consume(AlignmentHolder.localContext);
         ProvidedService service = (ProvidedService) composer.consume(ServiceLocals.localService);
         String title = StringResources.stringResource(2132018126, composer);
         Unit unit = Unit.INSTANCE;
         boolean vmChanged = composer.changedInstance(vm);
         Object effect = composer.rememberedValue();
         // The effect object is recreated only for a new view model instance; it is launched with
         // Unit as its key.
         if (vmChanged || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            effect = new HostScreenEffect(vm, null);
            composer.updateRememberedValue(effect);
         }
         EffectRunner.launchEffect(composer, unit, (Function2) effect);
         AppTheme.apply(false, ComposableLambdas.remember(-1824741825, new HostScreenContent(navigateBack, state, context, title, service), composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }
      // The restart lambda calls this function again with the same vm, navigateBack and p when
      // only this scope is recomposed.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartLambda(vm, navigateBack, p, (byte) 17));
      }
   }

   /**
    * Addition is XOR limb by limb over four limbs, so it also works on unreduced products; every
    * array needs at least four longs.
    */
   public static void add(long[] x, long[] y, long[] z) {
      z[0] = x[0] ^ y[0];
      z[1] = x[1] ^ y[1];
      z[2] = x[2] ^ y[2];
      z[3] = x[3] ^ y[3];
   }

   /**
    * Runs from 0 at time 0 to change at time equal to duration, speeding up in the first half and
    * slowing down in the second. Example: duration 2, change 10, time 1 gives t 1, shifted -1 and
    * (-1+2)·5 = 5, the midpoint; time 2 gives shifted 0 and 2·5 = 10.
    */
   public static float easeInOutCubic(float time, float change, float duration) {
      float t = time / (duration / 2.0F);
      float half = change / 2.0F;
      if (t < 1.0F) {
         return half * t * t * t + 0.0F;
      }
      float shifted = t - 2.0F;
      return (shifted * shifted * shifted + 2.0F) * half + 0.0F;
   }

   public static void multiply(long[] x, long[] y, long[] z) {
      long x0 = x[0];
      // Splits each operand into two 57-bit halves: bits 0..56 from limb 0, and the upper half
      // built from the top 7 bits of limb 0 joined with limb 1 shifted up by 7.
      long xHigh = (x0 >>> 57 ^ x[1] << 7) & 0x1ffffffffffffffL;
      long xLow = x0 & 0x1ffffffffffffffL;
      long y0 = y[0];
      long yHigh = (y0 >>> 57 ^ y[1] << 7) & 0x1ffffffffffffffL;
      long yLow = y0 & 0x1ffffffffffffffL;
      long[] partial = new long[6];
      // Karatsuba-style: three half-size products (low·low, high·high and the product of the XORed
      // halves) replace four. z serves as table scratch, so it must hold at least eight longs, and
      // z[0] must be zero on entry because table index 0 is read but never written.
      multiplyBlock(z, xLow, yLow, partial, 0);
      multiplyBlock(z, xHigh, yHigh, partial, 2);
      multiplyBlock(z, xLow ^ xHigh, yLow ^ yHigh, partial, 4);
      // Combine the three partial products into the full result
      long middle = partial[1] ^ partial[2];
      long low = partial[0];
      long high = partial[3];
      long mixedLow = partial[4] ^ low ^ middle;
      long mixedHigh = partial[5] ^ high ^ middle;
      // Each partial product sits in two words split at bit 57, so the pieces are repacked at
      // multiples of 57 bits into 64-bit limbs: offset 57 becomes << 57 in limb 0 and >>> 7 in
      // limb 1, offset 114 becomes << 50 and >>> 14, and so on.
      z[0] = low ^ mixedLow << 57;
      z[1] = mixedLow >>> 7 ^ mixedHigh << 50;
      z[2] = mixedHigh >>> 14 ^ high << 43;
      z[3] = high >>> 21;
   }

   /**
    * Carry-less product of the 57-bit values y and z, written as zz[zzOff] (low 57 bits) and
    * zz[zzOff + 1] (the rest). x is overwritten with an eight-entry table of z times 0..7.
    */
   public static void multiplyBlock(long[] x, long y, long z, long[] zz, int zzOff) {
      // Table of small multiples of z used three bits at a time
      x[1] = z;
      long tripled = x[3] = (x[2] = z << 1) ^ z;
      x[5] = (x[4] = z << 2) ^ z;
      x[7] = (x[6] = tripled << 1) ^ z;
      // Bits 0..2 of y start the result. The loop then takes y in 9-bit chunks at shifts 48, 39,
      // 30, 21, 12 and 3, using three table lookups per chunk.
      long low = x[(int) y & 7];
      long high = 0L;
      int shift = 48;
      do {
         int bits = (int) (y >>> shift);
         long step = x[bits & 7] ^ x[bits >>> 3 & 7] << 3 ^ x[bits >>> 6 & 7] << 6;
         low ^= step << shift;
         // Java takes shift counts modulo 64, so >>> -shift acts as >>> (64 - shift) and keeps the
         // bits the left shift above pushed past bit 63.
         high ^= step >>> -shift;
         shift -= 9;
      } while (shift > 0);
      zz[zzOff] = 0x1ffffffffffffffL & low;
      // The mask picks bit 8 of each 9-bit chunk (bits 11, 20, ..., 56 of y), and z << 7 >> 63 is
      // all ones only when bit 56 of z is set. Together they restore the bit lost when a table
      // entry shifted left by 6 overflowed 64 bits; after >>> 8 it lands at the chunk's shift
      // position in high.
      zz[zzOff + 1] = low >>> 57 ^ (high ^ (y & 0x100804020100800L & z << 7 >> 63) >>> 8) << 7;
   }

   public static void multiplyAndReduce(long[] x, long[] y, long[] z) {
      // Eight longs: multiply writes the product into the first four and uses all eight as table
      // scratch, and relies on slot 0 of this fresh array being zero.
      long[] product = new long[8];
      multiply(x, y, product);
      reduce(product, z);
   }

   /**
    * Folds the bits above 113 of the four-limb product back into two limbs. Limb 3 and then the
    * upper part of limb 2 are fed back at two offsets each, and the final carry above bit 113 is
    * XORed in at bits 0 and 9. The result has 64 bits in z[0] and 49 in z[1].
    */
   public static void reduce(long[] zz, long[] z) {
      long z0 = zz[0];
      long z1 = zz[1];
      long z2 = zz[2];
      long z3 = zz[3];
      long folded2 = z2 ^ (z3 >>> 49 ^ z3 >>> 40);
      long folded1 = z1 ^ (z3 << 15 ^ z3 << 24) ^ (folded2 >>> 49 ^ folded2 >>> 40);
      long carry = folded1 >>> 49;
      z[0] = z0 ^ (folded2 << 15 ^ folded2 << 24) ^ carry ^ carry << 9;
      z[1] = folded1 & 0x1ffffffffffffL;
   }

   /**
    * Reduces at least once, because the decrement is tested after the first reduce: count 0 or
    * below still runs one round, and count 3 runs three. z is written each round and spread again
    * as the next input.
    */
   public static void squareRepeated(int count, long[] x, long[] z) {
      long[] spread = new long[4];
      SharedHelpers.spreadBitsArray(2, x, spread);
      while (true) {
         reduce(spread, z);
         if (--count <= 0) {
            return;
         }
         SharedHelpers.spreadBitsArray(2, z, spread);
      }
   }

   public static int murmurMix(int hash) {
      // The products are computed as long and cast to int, so they wrap like 32-bit
      // multiplication; the rotate by 15 sits between the two multiplies.
      return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
   }

   public static int hashOf(Object value) {
      int hash;
      // null hashes to 0 and murmurMix(0) is 0, so null collides with any value whose hashCode is
      // 0.
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      return murmurMix(hash);
   }
}
