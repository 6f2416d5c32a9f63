/*
 * Carry-less arithmetic on binary polynomials of up to 571 bits, kept as nine 64-bit words with
 * the low word first and the top word using 59 bits, plus two Compose UI functions and some
 * error-logging helpers. A product is first built unreduced in 18 words, either by multiply, which
 * combines per-word products from multiplyRow, or by multiplyWindowed, which reads a 288-word
 * table that expand builds from one operand. reduce then folds those 18 words back into nine. The
 * *Reduced helpers chain these steps through a freshly allocated scratch buffer, so the rule that
 * a product output must start at zero holds. The UI functions emit node groups through the
 * Composer, and the logging helpers pass text and exceptions to lp6.a().
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class BinaryFieldMath {
   /**
    * Nine words, the same width as one reduced operand.
    */
   public static final long[] CONSTANTS = {3161836309350906777L, -7642453882179322845L, -3821226941089661423L, 7312758566309945096L, -556661012383879292L, 8945041530681231562L, -4750851271514160027L, 6847946401097695794L, 541669439031730457L};

   /**
    * Writes all 18 words, the width of an unreduced product; z may be the same array as x or y,
    * which multiplyAndXorInto relies on by passing z twice.
    */
   public static void xor18(long[] x, long[] y, long[] z) {
      for(int i = 0; i < 18; ++i) {
         z[i] = x[i] ^ y[i];
      }

   }

   /**
    * Nine-word counterpart of xor18: adding two reduced elements is a plain XOR of their words.
    */
   public static void xorTo(long[] x, long[] y, long[] z) {
      for(int i = 0; i < 9; ++i) {
         z[i] = x[i] ^ y[i];
      }

   }

   // Karatsuba-style product of two 9-word polynomials into an 18-word result.
   public static void multiply(long[] x, long[] y, long[] z) {
      // u is the 16-entry table that multiplyRow rebuilds on each call; multiplyRow never writes
      // u[0], so it stays zero from allocation, as that table needs.
      long[] u = new long[16];
      // Diagonal products x[i]*y[i] land in z[2i] and z[2i+1]; these slots don't overlap and
      // multiplyRow XORs, so z must start all-zero.
      for(int i = 0; i < 9; ++i) {
         multiplyRow(u, x[i], y[i], z, i << 1);
      }

      // The prefix XORs e (even words) and o (odd words) mix the diagonal products so that each
      // pair product added below, (x[i]^x[j])(y[i]^y[j]) = x[i]y[i] ^ x[j]y[j] ^ x[i]y[j] ^
      // x[j]y[i], has its two diagonal terms cancelled, leaving the cross terms.
      long z0 = z[0];
      long z1 = z[1];
      long e0 = z[2] ^ z0;
      long r1 = z[1] = e0 ^ z1;
      long o0 = z1 ^ z[3];
      long e1 = e0 ^ z[4];
      long r2 = z[2] = e1 ^ o0;
      long o1 = o0 ^ z[5];
      long e2 = e1 ^ z[6];
      long r3 = z[3] = e2 ^ o1;
      long o2 = o1 ^ z[7];
      long e3 = e2 ^ z[8];
      long r4 = z[4] = e3 ^ o2;
      long o3 = o2 ^ z[9];
      long e4 = e3 ^ z[10];
      long r5 = z[5] = e4 ^ o3;
      long o4 = o3 ^ z[11];
      long e5 = e4 ^ z[12];
      long r6 = z[6] = e5 ^ o4;
      long o5 = o4 ^ z[13];
      long e6 = e5 ^ z[14];
      long r7 = z[7] = e6 ^ o5;
      long o6 = o5 ^ z[15];
      long e7 = e6 ^ z[16];
      long r8 = z[8] = e7 ^ o6;
      // top is the XOR of all 18 original diagonal words (z1 and z0 were saved before being
      // overwritten), and words 9..17 are rebuilt from the new words 0..8 plus top.
      long top = e7 ^ (o6 ^ z[17]);
      z[9] = z0 ^ top;
      z[10] = r1 ^ top;
      z[11] = r2 ^ top;
      z[12] = r3 ^ top;
      z[13] = r4 ^ top;
      z[14] = r5 ^ top;
      z[15] = r6 ^ top;
      z[16] = r7 ^ top;
      z[17] = r8 ^ top;
      // Pair (i, j) with i < j goes to word offset i + j, covering all 36 pairs of the nine words;
      // for example, x[3]^x[4] and x[2]^x[5] both land at offset 7.
      multiplyRow(u, x[0] ^ x[1], y[0] ^ y[1], z, 1);
      multiplyRow(u, x[0] ^ x[2], y[0] ^ y[2], z, 2);
      multiplyRow(u, x[0] ^ x[3], y[0] ^ y[3], z, 3);
      multiplyRow(u, x[1] ^ x[2], y[1] ^ y[2], z, 3);
      multiplyRow(u, x[0] ^ x[4], y[0] ^ y[4], z, 4);
      multiplyRow(u, x[1] ^ x[3], y[1] ^ y[3], z, 4);
      multiplyRow(u, x[0] ^ x[5], y[0] ^ y[5], z, 5);
      multiplyRow(u, x[1] ^ x[4], y[1] ^ y[4], z, 5);
      multiplyRow(u, x[2] ^ x[3], y[2] ^ y[3], z, 5);
      multiplyRow(u, x[0] ^ x[6], y[0] ^ y[6], z, 6);
      multiplyRow(u, x[1] ^ x[5], y[1] ^ y[5], z, 6);
      multiplyRow(u, x[2] ^ x[4], y[2] ^ y[4], z, 6);
      multiplyRow(u, x[0] ^ x[7], y[0] ^ y[7], z, 7);
      multiplyRow(u, x[1] ^ x[6], y[1] ^ y[6], z, 7);
      multiplyRow(u, x[2] ^ x[5], y[2] ^ y[5], z, 7);
      multiplyRow(u, x[3] ^ x[4], y[3] ^ y[4], z, 7);
      multiplyRow(u, x[0] ^ x[8], y[0] ^ y[8], z, 8);
      multiplyRow(u, x[1] ^ x[7], y[1] ^ y[7], z, 8);
      multiplyRow(u, x[2] ^ x[6], y[2] ^ y[6], z, 8);
      multiplyRow(u, x[3] ^ x[5], y[3] ^ y[5], z, 8);
      multiplyRow(u, x[1] ^ x[8], y[1] ^ y[8], z, 9);
      multiplyRow(u, x[2] ^ x[7], y[2] ^ y[7], z, 9);
      multiplyRow(u, x[3] ^ x[6], y[3] ^ y[6], z, 9);
      multiplyRow(u, x[4] ^ x[5], y[4] ^ y[5], z, 9);
      multiplyRow(u, x[2] ^ x[8], y[2] ^ y[8], z, 10);
      multiplyRow(u, x[3] ^ x[7], y[3] ^ y[7], z, 10);
      multiplyRow(u, x[4] ^ x[6], y[4] ^ y[6], z, 10);
      multiplyRow(u, x[3] ^ x[8], y[3] ^ y[8], z, 11);
      multiplyRow(u, x[4] ^ x[7], y[4] ^ y[7], z, 11);
      multiplyRow(u, x[5] ^ x[6], y[5] ^ y[6], z, 11);
      multiplyRow(u, x[4] ^ x[8], y[4] ^ y[8], z, 12);
      multiplyRow(u, x[5] ^ x[7], y[5] ^ y[7], z, 12);
      multiplyRow(u, x[5] ^ x[8], y[5] ^ y[8], z, 13);
      multiplyRow(u, x[6] ^ x[7], y[6] ^ y[7], z, 13);
      multiplyRow(u, x[6] ^ x[8], y[6] ^ y[8], z, 14);
      multiplyRow(u, x[7] ^ x[8], y[7] ^ y[8], z, 15);
   }

   // Carry-less 64x64 multiplication, xored into z[zOffset] and z[zOffset + 1].
   public static void multiplyRow(long[] u, long x0, long y0, long[] z, int zOffset) {
      // u[n] becomes y0 times the 4-bit polynomial n, built by doubling: u[2m] = u[m] << 1 and
      // u[2m+1] = u[2m] ^ y0, so u[6] = (y0 << 1 ^ y0) << 1. Left shifts drop y0's top bits here,
      // and the last loop restores them.
      u[1] = y0;

      for(int i = 2; i < 16; i += 2) {
         u[i + 1] = (u[i] = u[i >>> 1] << 1) ^ y0;
      }

      // The low byte of x0 needs no carry word, so its two nibble lookups go straight into t0.
      int x = (int)x0;
      long t0 = u[x & 15] ^ u[x >>> 4 & 15] << 4;
      long t1 = 0L;

      // This loop handles bytes at shifts 56, 48 and on down to 8. v << k keeps the low part, and
      // v >>> -k, which Java treats as v >>> (64 - k), carries the high part into t1. A shift of 0
      // would make that carry v itself, which is why the low byte is handled apart.
      int k = 56;
      do {
         x = (int)(x0 >>> k);
         long v = u[x & 15] ^ u[x >>> 4 & 15] << 4;
         t0 ^= v << k;
         t1 ^= v >>> -k;
         k -= 8;
      } while(k > 0);

      // Table entries can lose up to 7 of y0's top bits: 3 while u is built and 4 from the << 4.
      // For j from 0 to 6, y0 << j >> 63 is all ones exactly when bit 63 - j of y0 is set. ANDed
      // with x0 shifted right j + 1 bits within each byte, so no bit crosses a byte, it adds those
      // lost high bits back into t1.
      for(int j = 0; j < 7; ++j) {
         x0 = (x0 & 0xfefefefefefefefeL) >>> 1;
         t1 ^= y0 << j >> 63 & x0;
      }

      // Results are XORed rather than stored, so multiply can add several rows at the same offset.
      z[zOffset] ^= t0;
      z[zOffset + 1] ^= t1;
   }

   // Multiplication using the precomputed table produced by expand.
   public static void multiplyWindowed(long[] x, long[] y, long[] z) {
      // y must be the table from expand: block n (9 words at n*9) holds the operand times nibble n
      // for n < 16, and block n + 16 is that block shifted left 4 bits, so one byte of x picks two
      // blocks. z must start zero, and it is shifted 8 bits between bytes, top byte first.
      int k;
      // Odd words go first. Each byte is followed by a shift, 8 shifts or 64 bits in all, which is
      // why they are added at offset i - 1 and end up at word i.
      for(k = 56; k >= 0; k -= 8) {
         for(int i = 1; i < 9; i += 2) {
            long xi = x[i];
            int bit = (int)(xi >>> k);
            int alpha0 = (bit & 15) * 9;
            int alpha1 = ((bit >>> 4 & 15) + 16) * 9;
            xorAtOffsets(y, alpha0, y, alpha1, z, i - 1);
         }

         long t = 0L;

         for(int i = 0; i < 16; ++i) {
            long w = z[i];
            // t >>> -8 is t >>> 56, carrying the top byte of the previous word into this one.
            z[i] = w << 8 | t >>> -8;
            t = w;
         }
      }

      // For even words only 7 shifts happen (none after k = 0), 56 bits, so the byte at shift k
      // ends up k bits above word i, matching the odd pass.
      for(k = 56; k >= 0; k -= 8) {
         for(int i = 0; i < 9; i += 2) {
            int xi = (int)(x[i] >>> k);
            int alpha0 = (xi & 15) * 9;
            int alpha1 = ((xi >>> 4 & 15) + 16) * 9;
            xorAtOffsets(y, alpha0, y, alpha1, z, i);
         }

         if (k > 0) {
            long t = 0L;

            for(int i = 0; i < 18; ++i) {
               long w = z[i];
               z[i] = w << 8 | t >>> -8;
               t = w;
            }
         }
      }

   }

   /**
    * Adds x and y into z without clearing it first; all three arrays are nine words.
    */
   public static void xorAccumulate(long[] x, long[] y, long[] z) {
      for(int i = 0; i < 9; ++i) {
         z[i] ^= x[i] ^ y[i];
      }

   }

   /**
    * multiplyWindowed uses this to add two table blocks into z at one offset in a single pass.
    */
   public static void xorAtOffsets(long[] x, int xOff, long[] y, int yOff, long[] z, int zOff) {
      for(int i = 0; i < 9; ++i) {
         z[zOff + i] ^= x[xOff + i] ^ y[yOff + i];
      }

   }

   // Builds the 288-word table of multiples used by multiplyWindowed.
   public static long[] expand(long[] x) {
      // Block 0 (words 0..8) stays zero and block 1 is a copy of x, which must be reduced, with
      // its top word below 2^59.
      long[] z = new long[288];
      System.arraycopy(x, 0, z, 9, 9);
      int zOff = 0;

      int start;
      // Seven rounds fill blocks 2..15. Each round writes even block 2m as block m shifted left
      // one bit, then odd block 2m+1 as block 1 XOR block 2m. The first round builds block 2
      // (start 18) from block 1 (half 9), and the last builds block 14 (start 126) from block 7.
      for(int k = 7; k > 0; --k) {
         start = zOff + 18;
         int half = start >>> 1;
         long prev = 0L;

         for(int i = 0; i < 9; ++i) {
            long w = z[half + i];
            z[start + i] = w << 1 | prev >>> 63;
            prev = w;
         }

         // pos is the top word of the new block (start + 8). After the one-bit shift it can hold
         // only bit 59, which is masked off and folded into the low word at bits 0, 2, 5 and 10.
         int pos = zOff + 26;
         long v = z[pos];
         long t = v >>> 59;
         z[start] ^= t << 2 ^ t ^ t << 5 ^ t << 10;
         z[pos] = v & 576460752303423487L;
         // zOff + 27 equals start + 9, the odd block right after the one just doubled.
         zOff += 27;

         for(int i = 0; i < 9; ++i) {
            z[zOff + i] = z[9 + i] ^ z[start + i];
         }

         // The next round starts 18 words past this even block, at the next even block.
         zOff = start;
      }

      // Blocks 16..31 are blocks 0..15 shifted left 4 bits across the whole 144-word span. Every
      // top word fits in 59 bits, so each shifted block still fits in 9 words and no bits carry
      // between blocks. These blocks stay unreduced, which fits multiplyWindowed building an
      // unreduced 18-word product.
      start = 144;
      long prev = 0L;

      for(int i = 0; i < 144; ++i) {
         long w = z[i];
         z[start + i] = w << 4 | prev >>> -4;
         prev = w;
      }

      return z;
   }

   public static void square(long[] x, long[] z) {
      // Passes 9 as the word count to sgo.c; squareReduced and squareRepeatedly give it an 18-word
      // output.
      sgo.c(9, x, z);
   }

   // Reduces an 18-word product modulo x^571 + x^10 + x^5 + x^2 + 1.
   public static void reduce(long[] xx, long[] z) {
      // A word at index i >= 9 starts at bit 64*i, and 64*9 = 576 = 571 + 5, so folding it lands
      // at bit 64*(i-9) + 5. It is XORed into word i-9 shifted left by 5, 7, 10 and 15, with the
      // spill (>>> 59, 57, 54, 49) going into word i-8. Word 17 is folded first because its spill
      // reaches word 9, which is itself too high and must be folded again.
      long u0 = xx[9];
      long u1 = xx[17];
      long x0 = u0 ^ u1 >>> 59 ^ u1 >>> 57 ^ u1 >>> 54 ^ u1 >>> 49;
      long x1 = xx[8] ^ u1 << 5 ^ u1 << 7 ^ u1 << 10 ^ u1 << 15;

      // Words 16 down to 10 each finish word i-8 and begin word i-9; x1 carries the partly built
      // lower word into the next iteration.
      for(int i = 16; i >= 10; --i) {
         long c = xx[i];
         z[i - 8] = x1 ^ c >>> 59 ^ c >>> 57 ^ c >>> 54 ^ c >>> 49;
         x1 = xx[i - 9] ^ c << 5 ^ c << 7 ^ c << 10 ^ c << 15;
      }

      // The combined word 9 (x0) is folded last, into words 1 and 0.
      z[1] = x1 ^ x0 >>> 59 ^ x0 >>> 57 ^ x0 >>> 54 ^ x0 >>> 49;
      long low = xx[0] ^ x0 << 5 ^ x0 << 7 ^ x0 << 10 ^ x0 << 15;
      // z[8] can still hold bits at 59 and above; they are folded once more into z[0] at bits 0,
      // 2, 5 and 10 and masked off, which leaves z[8] below 2^59.
      long u5 = z[8];
      long t = u5 >>> 59;
      z[0] = low ^ t ^ t << 2 ^ t << 5 ^ t << 10;
      z[8] = u5 & 576460752303423487L;
   }

   public static void multiplyReduced(long[] x, long[] y, long[] z) {
      // A fresh zeroed buffer meets multiply's rule that its output start at zero.
      long[] tt = new long[18];
      multiply(x, y, tt);
      reduce(tt, z);
   }

   public static void multiplyAndXorInto(long[] x, long[] y, long[] z) {
      // Adds the unreduced product into an 18-word z, so several products can be summed before a
      // single reduce.
      long[] tt = new long[18];
      multiply(x, y, tt);
      xor18(z, tt, z);
   }

   public static void multiplyWindowedReduced(long[] x, long[] y, long[] z) {
      // y must be the table built by expand, not a plain nine-word element.
      long[] tt = new long[18];
      multiplyWindowed(x, y, tt);
      reduce(tt, z);
   }

   public static void squareReduced(long[] x, long[] z) {
      long[] tt = new long[18];
      square(x, tt);
      reduce(tt, z);
   }

   /**
    * Squares at least once, because the count check comes after the first reduce: a count of 0 or
    * less still gives one squaring, and a count of 3 squares three times, each reduced. x is read
    * only by the first square; later rounds square z.
    */
   public static void squareRepeatedly(int count, long[] x, long[] z) {
      long[] tt = new long[18];
      square(x, tt);

      do {
         reduce(tt, z);
         --count;
         if (count <= 0) {
            return;
         }

         square(z, tt);
      } while(true);
   }

   /**
    * Emits one node whose state (a kqa) and node factory are both remembered across
    * recompositions. The two rememberedValue reads happen in the same order on every run, as the
    * Composer's slot table requires. When shouldExecute says nothing needs redoing, the group is
    * skipped.
    */
   public static final void RememberedContent(yj3 content, Composer composer, int $changed) {
      composer.startRestartGroup(441837433);
      if (ComposerHelper.shouldExecute(composer, $changed & 1, ($changed & 3) != 2)) {
         Object rememberedState = composer.rememberedValue();
         rhp empty = on3.a;
         // on3.a is compared by identity as the empty marker; only then is a new state created and
         // stored.
         if (rememberedState == empty) {
            rememberedState = new kqa();
            composer.updateRememberedValue(rememberedState);
         }

         kqa state = (kqa)rememberedState;
         Object rememberedFactory = composer.rememberedValue();
         if (rememberedFactory == empty) {
            rememberedFactory = new v39((byte)24);
            composer.updateRememberedValue(rememberedFactory);
         }

         Function0 factory = (Function0)rememberedFactory;
         composer.startReusableNode();
         // On first insertion the node is created through the remembered factory; otherwise the
         // existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         g3a initializer = new g3a((byte)19);
         // The initializer is applied only while the node is being inserted.
         if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, new a1h((byte)21, initializer));
         }

         j9o.e(composer, state, new ar9((byte)9));
         content.invoke(state, composer, Integer.valueOf(48));
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // The restart scope re-invokes this function with the same content and flags when it is
      // invalidated; endRestartGroup returns null when nothing in the group can trigger that.
      androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope(new no(content, $changed, (byte)9));
      }

   }

   /**
    * Bits 16, 32, 64 and 128 of $changed1 mark showErrorText, showNetWorkError, buttonPadding and
    * itemContent as defaulted. It draws a clickable row holding the message and then either an
    * icon or itemContent. Next comes errorIcon, directly or inside a padded column, and finally a
    * retry row or other trailing content.
    */
   public static final void ErrorRetryView(String message, boolean disposed, Function0 onRetry, boolean fullScreen, boolean showErrorText, boolean showNetWorkError, ymd buttonPadding, yj3 itemContent, yj3 errorIcon, Composer composer, int $changed, int $changed1) {
      composer.startRestartGroup(1694080195);
      Integer changedFlags = 6;
      // For each parameter, $dirty holds either a changed bit (4, 32, 256, ...) or the unchanged
      // bit just below it (2, 16, 128, ...).
      int $dirty = (composer.changed(message) ? 4 : 2) | $changed | (composer.changed(disposed) ? 32 : 16) | (composer.changedInstance(onRetry) ? 256 : 128);
      int defaultShowErrorText = $changed1 & 16;
      if (defaultShowErrorText != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= composer.changed(showErrorText) ? 16384 : 8192;
      }

      int defaultShowNetWorkError = $changed1 & 32;
      if (defaultShowNetWorkError != 0) {
         $dirty |= 196608;
      } else if ((196608 & $changed) == 0) {
         $dirty |= composer.changed(showNetWorkError) ? 131072 : 65536;
      }

      ymd realbuttonPadding;
      // The padding default depends on showErrorText, so it is resolved later; when bit 64 of
      // $changed1 is set, the unchanged bit 524288 is recorded.
      if (($changed & 1572864) == 0) {
         realbuttonPadding = buttonPadding;
         $dirty |= ($changed1 & 64) == 0 && composer.changed(buttonPadding) ? 1048576 : 524288;
      } else {
         realbuttonPadding = buttonPadding;
      }

      int defaultItemContent = $changed1 & 128;
      yj3 realitemContent;
      if (defaultItemContent != 0) {
         $dirty |= 12582912;
         realitemContent = itemContent;
      } else {
         realitemContent = itemContent;
         if (($changed & 12582912) == 0) {
            $dirty |= composer.changedInstance(itemContent) ? 8388608 : 4194304;
         }
      }

      if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 38347923) != 38347922)) {
         composer.startDefaults();
         // Here the caller has already resolved defaults, so they are kept. The mask -3670017
         // clears buttonPadding's bits 524288, 1048576 and 2097152, because that value was
         // computed rather than passed.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($changed1 & 64) != 0) {
               $dirty &= -3670017;
            }
         } else {
            if (defaultShowErrorText != 0) {
               showErrorText = false;
            }

            if (defaultShowNetWorkError != 0) {
               showNetWorkError = true;
            }

            if (($changed1 & 64) != 0) {
               // Example: with showErrorText defaulted to false, the bottom padding is 20, giving
               // 20 on every side; with true, the bottom is 0.
               float bottom = showErrorText ? 0.0F : 20.0F;
               realbuttonPadding = new ymd(20.0F, 20.0F, 20.0F, bottom);
               $dirty &= -3670017;
            }

            if (defaultItemContent != 0) {
               realitemContent = null;
            }
         }

         composer.endDefaults();
         sac modifierCompanion = sac.b;
         vac fillWidth = wrh.c(modifierCompanion, 1.0F);
         int onRetryChanged = $dirty & 896;
         // The click wrapper is rebuilt only when onRetry's changed bit (256 within mask 896) is
         // set or nothing has been remembered yet.
         boolean invalid = onRetryChanged == 256;
         Object rememberedClick = composer.rememberedValue();
         rhp empty = on3.a;
         if (invalid || rememberedClick == empty) {
            rememberedClick = new twg(onRetry, (byte)0);
            composer.updateRememberedValue(rememberedClick);
         }

         // The resolved realbuttonPadding is applied here, so a computed default takes effect too.
         vac rowModifier = oso.p(ybb.b(fillWidth, false, null, null, (Function0)rememberedClick, 15), realbuttonPadding);
         tp1 verticalAlignment = ina.b0;
         l8g rowPolicy = j8g.a(ok0.g, verticalAlignment, composer, 54);
         int compositeKeyHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         vac materializedModifier = wuo.g(composer, rowModifier);
         jn3.o.getClass();
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         v39 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         jm3 setMeasurePolicy = q8o.x;
         j9o.e(composer, rowPolicy, setMeasurePolicy);
         jm3 setCompositionLocals = q8o.w;
         j9o.e(composer, localMap, setCompositionLocals);
         Integer keyHash = compositeKeyHash;
         jm3 setCompositeKeyHash = q8o.y;
         j9o.e(composer, keyHash, setCompositeKeyHash);
         j9o.d(composer);
         jm3 setModifier = q8o.v;
         j9o.e(composer, materializedModifier, setModifier);
         pq5 colorsLocal = u2j.a;
         long textColor = ((ie0)composer.consume(colorsLocal)).e;
         long fontSize = kph.f(14);
         b17 fontWeight = b17.e;
         f2j textStyle = new f2j(0L, 0L, null, 0L, 0L, null, 0, 0L, new eqe(), 16252927);
         n8g rowScope = n8g.a;
         // The text's modifier depends on whether itemContent is present; $dirty & 14 forwards
         // message's change bits.
         g0j.b(message, realitemContent == null ? modifierCompanion : rowScope.b(modifierCompanion, true), textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, $dirty & 14 | 199680, 3120, 55248);
         // Replace groups with different keys keep the two branches' slots apart, so switching
         // between the icon and itemContent replaces their state rather than reusing it.
         if (realitemContent == null) {
            composer.startReplaceGroup(-1778765178);
            uqd painter = qcn.d(2131231602, 0, composer);
            long tint = ze3.j;
            ig8.a(painter, null, uro.h(wrh.k(modifierCompanion, 16.0F), 4.0F, 0.0F, 2), tint, composer, 3512, 0);
            composer.endReplaceGroup();
         } else {
            // The replace group closed at the end of this branch is opened inside dp4.o, which
            // receives the key -1778511009.
            dp4.o(8.0F, -1778511009, composer, composer, modifierCompanion);
            // $dirty >> 18 & 112 moves itemContent's change bits down to the second parameter's
            // slot.
            realitemContent.invoke(rowScope, composer, Integer.valueOf(6 | $dirty >> 18 & 112));
            composer.endReplaceGroup();
         }

         composer.endNode();
         // fullScreen and errorIcon are not tracked in $dirty; errorIcon gets flags 6 in both
         // branches.
         if (fullScreen) {
            composer.startReplaceGroup(-1816016090);
            errorIcon.invoke(composer, changedFlags);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1815982858);
            vac columnModifier = oso.s(modifierCompanion, 20.0F, 0.0F, 2);
            uf3 columnPolicy = tf3.a(ok0.c, ina.v1, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            vac columnMaterialized = wuo.g(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            j9o.e(composer, columnPolicy, setMeasurePolicy);
            j9o.e(composer, columnLocalMap, setCompositionLocals);
            mp2.s(columnKeyHash, composer, setCompositeKeyHash, composer);
            j9o.e(composer, columnMaterialized, setModifier);
            errorIcon.invoke(composer, changedFlags);
            composer.endNode();
            composer.endReplaceGroup();
         }

         // The retry row keeps its own click wrapper (tag 1) in a separate slot, which is again
         // rebuilt when onRetry changes.
         if (disposed) {
            composer.startReplaceGroup(-1815840661);
            vac retryWidth = wrh.c(modifierCompanion, 1.0F);
            boolean retryInvalid = onRetryChanged == 256;
            Object rememberedRetry = composer.rememberedValue();
            if (retryInvalid || rememberedRetry == empty) {
               rememberedRetry = new twg(onRetry, (byte)1);
               composer.updateRememberedValue(rememberedRetry);
            }

            vac retryModifier = oso.u(ybb.b(retryWidth, false, null, null, (Function0)rememberedRetry, 15), 0.0F, showErrorText ? 0.0F : 20.0F, 0.0F, 20.0F, 5);
            l8g retryPolicy = j8g.a(ok0.e, verticalAlignment, composer, 54);
            int retryKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap retryLocalMap = composer.getCurrentCompositionLocalMap();
            vac retryMaterialized = wuo.g(composer, retryModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            j9o.e(composer, retryPolicy, setMeasurePolicy);
            j9o.e(composer, retryLocalMap, setCompositionLocals);
            mp2.s(retryKeyHash, composer, setCompositeKeyHash, composer);
            j9o.e(composer, retryMaterialized, setModifier);
            g0j.b(sfp.b(2132020104, composer), null, ((ie0)composer.consume(colorsLocal)).b, kph.f(14), b17.i, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.endNode();
            composer.endReplaceGroup();
         } else if (showNetWorkError) {
            // As above, the group closed on the next line is opened inside js6.r with the key it
            // receives.
            js6.r(20.0F, -1815207610, composer, composer, modifierCompanion);
            composer.endReplaceGroup();
         } else {
            // An empty group keeps the group structure the same shape when neither branch applies.
            composer.startReplaceGroup(-1815152833);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The resolved padding and itemContent are captured, so a restart reuses them instead of
         // recomputing defaults.
         endRestartGroup.updateScope(new uwg(message, disposed, onRetry, fullScreen, showErrorText, showNetWorkError, realbuttonPadding, realitemContent, errorIcon, $changed, $changed1));
      }

   }

   /**
    * Returns the message when it is non-blank. Otherwise it logs and returns the class name, so an
    * IOException with a null or blank message gives "java.io.IOException". If the second
    * getMessage call returns null, the result is "Unknown".
    */
   public static final String getErrorMessage(Throwable e) {
      String message = e.getMessage();
      if (message != null && !StringsKt.isBlank(message)) {
         String current = e.getMessage();
         return current == null ? "Unknown" : current;
      }

      String logMessage = "Unknown exception: ".concat(e.getClass().getName());
      lp6.a().b(logMessage);
      return e.getClass().getName();
   }

   /**
    * The stack trace text is appended straight after the message, with no separator.
    */
   public static final void logWithStackTrace(String message, Throwable e) {
      lp6 logger = lp6.a();
      String stackTraceString = Log.getStackTraceString(e);
      logger.b(message.concat(stackTraceString));
   }

   public static final void recordException(Throwable e) {
      lp6.a().c(e);
   }

   /**
    * Apart from that case, it logs the error code, its name and the cause, followed by error's
    * stack trace.
    */
   public static final void logPlayerError(String tag, nqe error) {
      Throwable cause = error.getCause();
      // 404 responses are not reported.
      if (cause instanceof qd8 && ((qd8)cause).i == 404) {
         return;
      }

      int errorCode = error.d;
      String errorCodeName = error.b();
      logWithStackTrace(new StringBuilder(tag).append(" onPlayerError errorCode: ").append(errorCode).append(", errorCodeName: ").append(errorCodeName).append(" cause: ").append(cause).toString(), error);
   }

   /**
    * Sends the exception to three places: the text log with its stack trace, lp6.a().c, and
    * m29.d().d together with an if4 built from the message.
    */
   public static final void reportException(String message, Exception e) {
      lp6 logger = lp6.a();
      String stackTraceString = Log.getStackTraceString(e);
      logger.b(message.concat(stackTraceString));
      lp6.a().c(e);
      if4 info = new if4(message, e);
      m29.d().d(e, info);
   }

   /**
    * Retries while the field still holds expected, so a failed attempt that left the value
    * unchanged is tried again. It returns false as soon as a different value is seen, comparing by
    * reference as the updater does.
    */
   public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, s5n holder, Object expected, Object update) {
      do {
         if (updater.compareAndSet(holder, expected, update)) {
            return true;
         }
      } while(updater.get(holder) == expected || updater.get(holder) == expected);

      return false;
   }
}
