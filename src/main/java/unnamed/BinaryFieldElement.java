/*
 * Represents an element of the binary field GF(2^m) as a bit polynomial that is kept modulo x^m +
 * (x^k for each k in reductionTerms) + 1. Every arithmetic method returns a new element that
 * shares fieldSize and reductionTerms with this one. Multiplication and squaring work on
 * BitPolynomial word arrays and end with a call to BitPolynomial.reduce. Subtraction is addition,
 * and multiplyMinusProduct equals multiplyPlusProduct, because the field has characteristic 2.
 * Operands are cast to BinaryFieldElement and combined using this element's field parameters.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class BinaryFieldElement extends BinaryFieldElementBase {
   /**
    * Holds the extension degree m. invert builds the reduction polynomial by setting bit m, each
    * bit in reductionTerms, and bit 0.
    */
   public short fieldSize;
   /**
    * Is 2 when reductionTerms has exactly one entry and 3 otherwise; because it is derived from
    * reductionTerms, hashCode can leave it out.
    */
   public byte representation;
   /**
    * Holds the exponents of the middle terms of the reduction polynomial; the constructor stores
    * the array reference itself, so every element produced from this one shares it.
    */
   public int[] reductionTerms;
   /**
    * Stores the polynomial bits with the low word first, so bit 0 is the constant term; it may
    * carry high zero words, which is why usedLength is used wherever a length matters.
    */
   public BitPolynomial value;

   public BinaryFieldElement(int fieldSize, int[] reductionTerms, BitPolynomial value) {
      this.fieldSize = (short)fieldSize;
      this.representation = reductionTerms.length == 1 ? (byte)2 : (byte)3;
      this.reductionTerms = reductionTerms;
      this.value = value;
   }

   @Override
   public final FieldElement add(FieldElement other) {
      // BitPolynomial.add changes its receiver in place, so the sum is built on a clone; XOR of
      // the bits is field addition.
      BitPolynomial sum = (BitPolynomial)this.value.clone();
      sum.add(((BinaryFieldElement)other).value);
      return new BinaryFieldElement(this.fieldSize, this.reductionTerms, sum);
   }

   @Override
   public final FieldElement addOne() {
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial value = this.value;
      BitPolynomial result;
      // An empty word array is zero, so the result is simply the polynomial 1.
      if (value.words.length == 0) {
         result = new BitPolynomial(new long[]{1L});
      } else {
         // Copies only the used words, but at least one so that bit 0 exists even for an all-zero
         // array; XOR on bit 0 adds 1, for example x+1 becomes x.
         int length = Math.max(1, value.usedLength());
         long[] words = new long[length];
         long[] source = value.words;
         System.arraycopy(source, 0, words, 0, Math.min(source.length, length));
         words[0] ^= 1L;
         result = new BitPolynomial(words);
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, result);
   }

   @Override
   public final int bitLength() {
      // degree() counts bits up to the highest set one, so zero gives 0, one gives 1 and x^3+1
      // gives 4.
      return this.value.degree();
   }

   @Override
   public final FieldElement divide(FieldElement other) {
      // Multiplies by the inverse, so a zero divisor reaches the failure path in invert.
      return this.multiply(other.invert());
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof BinaryFieldElement) {
            BinaryFieldElement element = (BinaryFieldElement)other;
            if (this.fieldSize == element.fieldSize && this.representation == element.representation
                    && Arrays.equals(this.reductionTerms, element.reductionTerms) && this.value.equals(element.value)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int getFieldSize() {
      return this.fieldSize;
   }

   @Override
   public final int hashCode() {
      // Leaves out representation, which follows from reductionTerms and is already covered by it,
      // so equal elements still hash alike.
      return this.value.hashCode() ^ this.fieldSize ^ ArrayHash.of(this.reductionTerms);
   }

   // Inversion by the extended Euclidean algorithm over GF(2)[x].
   @Override
   public final FieldElement invert() {
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial value = this.value;
      int degree = value.degree();
      // A bit length of 0 means zero, which has no inverse and goes to CheckHelper.fail; a bit
      // length of 1 means the value is one, which is returned as its own inverse.
      if (degree != 0) {
         int side = 1;
         if (degree != 1) {
            // Works on a copy because addShiftedBits changes the remainders in place.
            BitPolynomial valueCopy = (BitPolynomial)value.clone();
            int wordCount = fieldSize + 63 >>> 6;
            BitPolynomial modulus = new BitPolynomial(wordCount);
            long[] modulusWords = modulus.words;
            BitPolynomial.flipBit(fieldSize, modulusWords);
            int index = reductionTerms.length;
            while (--index >= 0) {
               BitPolynomial.flipBit(reductionTerms[index], modulusWords);
            }
            int cofactorDegree = 0;
            BitPolynomial.flipBit(0, modulusWords);
            // Keeps remainders[i] = cofactors[i]*value modulo the reduction polynomial, starting
            // from the pairs (value, 1) and (modulus, 0).
            BitPolynomial[] cofactors = new BitPolynomial[2];
            BitPolynomial firstCofactor = new BitPolynomial(wordCount);
            long[] firstCofactorWords = firstCofactor.words;
            cofactors[0] = firstCofactor;
            firstCofactorWords[0] = 1L;
            cofactors[1] = new BitPolynomial(wordCount);
            // These are bit lengths, so the modulus of degree m counts as m+1, and cofactorDegrees
            // start at 1 for the polynomial 1 and at 0 for zero.
            int[] degrees = {degree, fieldSize + 1};
            BitPolynomial[] remainders = {valueCopy, modulus};
            int[] cofactorDegrees = {1, 0};
            int currentDegree = degrees[1];
            // shift is how far the other remainder must move up so its top bit lines up with the
            // top bit of the current side; side starts on the modulus, which is the longer one.
            int shift = currentDegree - degrees[0];
            while (true) {
               // Once the current remainder is shorter than the other, its degrees are saved and
               // the sides are swapped, so the longer remainder is always the one being reduced.
               if (shift < 0) {
                  shift = -shift;
                  degrees[side] = currentDegree;
                  cofactorDegrees[side] = cofactorDegree;
                  side = 1 - side;
                  currentDegree = degrees[side];
                  cofactorDegree = cofactorDegrees[side];
               }
               BitPolynomial target = remainders[side];
               int other = 1 - side;
               // Adding the shifted other remainder clears the top bit of the current one, which
               // is one step of polynomial long division.
               target.addShiftedBits(remainders[other], degrees[other], shift);
               int newDegree = remainders[side].degreeFrom(currentDegree);
               // A zero remainder means the other remainder is the gcd, which is 1 for an
               // irreducible modulus, so its cofactor is the inverse.
               if (newDegree == 0) {
                  value = cofactors[other];
                  break;
               }
               int otherCofactorDegree = cofactorDegrees[other];
               // Applies the same shifted addition to the cofactors so the invariant between
               // remainders and cofactors still holds.
               cofactors[side].addShiftedBits(cofactors[other], otherCofactorDegree, shift);
               int shiftedDegree = otherCofactorDegree + shift;
               // Updates the cofactor bit length without a full rescan: a longer shifted term sets
               // it, an equal one may cancel the top bit and is rescanned from there, and a
               // shorter one leaves it unchanged.
               if (shiftedDegree > cofactorDegree) {
                  cofactorDegree = shiftedDegree;
               } else if (shiftedDegree == cofactorDegree) {
                  cofactorDegree = cofactors[side].degreeFrom(cofactorDegree);
               }
               // The old shift was currentDegree minus the other degree, so this turns it into
               // newDegree minus the other degree; for example, shift 3 with the degree dropping
               // from 10 to 7 gives 0.
               shift += newDegree - currentDegree;
               currentDegree = newDegree;
            }
         }
         return new BinaryFieldElement(fieldSize, reductionTerms, value);
      }
      CheckHelper.fail();
      return null;
   }

   @Override
   public final boolean isOne() {
      return this.value.isOne();
   }

   @Override
   public final boolean isZero() {
      long[] words = this.value.words;
      for (int index = 0; index < words.length; index++) {
         if (words[index] != 0L) {
            return false;
         }
      }
      return true;
   }

   // Multiplies using a table of 4-bit multiples of the larger operand.
   @Override
   public final FieldElement multiply(FieldElement other) {
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial value = this.value;
      BitPolynomial otherValue = ((BinaryFieldElement)other).value;
      int degree = value.degree();
      // If either operand is zero, the product is that zero value and no table is built.
      if (degree != 0) {
         int otherDegree = otherValue.degree();
         if (otherDegree != 0) {
            // After this step, degree and otherValue belong to the shorter operand, while
            // otherDegree and value belong to the longer one, which is the operand that gets
            // tabulated.
            if (degree > otherDegree) {
               int swapDegree = otherDegree;
               otherDegree = degree;
               degree = swapDegree;
            } else {
               BitPolynomial swapValue = otherValue;
               otherValue = value;
               value = swapValue;
            }
            int smallWords = degree + 63 >>> 6;
            int largeWords = otherDegree + 63 >>> 6;
            // The unreduced product has degree+otherDegree-1 bits, so two 64-bit operands need
            // (64+64+62)>>>6 = 2 words.
            int productWords = degree + otherDegree + 62 >>> 6;
            // A one-word multiplier goes straight to multiplyWord; if that word is 1, the product
            // is the longer operand itself.
            if (smallWords == 1) {
               long word = otherValue.words[0];
               if (word != 1L) {
                  long[] product = new long[productWords];
                  BitPolynomial.multiplyWord(word, value.words, largeWords, product);
                  int reducedLength = BitPolynomial.reduce(product, productWords, fieldSize, reductionTerms);
                  value = new BitPolynomial(reducedLength, product);
               }
            } else {
               // Gives each table entry room for the operand plus 7 bits: 3 bits for multiples up
               // to 15 and 4 more for shiftedTable. A 100-bit operand, for example, gets
               // (100+70)>>>6 = 2 words.
               otherDegree += 70;
               int tableWords = otherDegree >>> 6;
               int[] offsets = new int[16];
               int tableSize = tableWords << 4;
               long[] table = new long[tableSize];
               offsets[1] = tableWords;
               System.arraycopy(value.words, 0, table, tableWords, largeWords);
               int offset = tableWords;
               // Entry i holds i(x)*value for the 4-bit polynomial i: an even entry is entry i/2
               // shifted up one bit, an odd entry is entry 1 plus entry i-1, and entry 0 stays
               // zero.
               for (int entry = 2; entry < 16; entry++) {
                  offset += tableWords;
                  offsets[entry] = offset;
                  if ((entry & 1) == 0) {
                     BitPolynomial.shiftUp(table, offset >>> 1, table, offset, tableWords, 1);
                  } else {
                     int previous = offset - tableWords;
                     for (int k = 0; k < tableWords; k++) {
                        table[offset + k] = table[tableWords + k] ^ table[previous + k];
                     }
                  }
               }
               long[] shiftedTable = new long[tableSize];
               // shiftedTable holds every entry multiplied by x^4; the headroom keeps shifted bits
               // from spilling into the next entry.
               BitPolynomial.shiftUp(table, 0, shiftedTable, 0, tableSize, 4);
               long[] multiplierWords = otherValue.words;
               // Allocates eight rows of productWords words each, one row per byte position within
               // a 64-bit multiplier word.
               int accumulatorLength = productWords << 3;
               long[] accumulator = new long[accumulatorLength];
               int wordIndex = 0;
               while (wordIndex < smallWords) {
                  long word = multiplierWords[wordIndex];
                  int position = wordIndex;
                  while (true) {
                     // Each byte is split into two nibbles: the low nibble picks a table entry and
                     // the high nibble a shiftedTable entry, and both are added at word offset
                     // wordIndex in that byte's row.
                     int high = (int)(word >>> 4) & 0xf;
                     int lowOffset = offsets[(int)word & 0xf];
                     int highOffset = offsets[high];
                     for (int k = 0; k < tableWords; k++) {
                        accumulator[position + k] ^= table[lowOffset + k] ^ shiftedTable[highOffset + k];
                     }
                     word >>>= 8;
                     // Stops once the remaining bits are zero, so a word with empty high bytes
                     // touches fewer rows.
                     if (word == 0L) {
                        wordIndex++;
                        break;
                     }
                     position += productWords;
                  }
               }
               // Folds the rows from the top down, adding each one shifted by 8 bits into the row
               // below, so row j ends up weighted by x^(8j) and the full product is left in the
               // first productWords words.
               while (true) {
                  accumulatorLength -= productWords;
                  if (accumulatorLength == 0) {
                     break;
                  }
                  BitPolynomial.addShiftedUp(accumulator, accumulatorLength - productWords, accumulator, accumulatorLength, productWords, 8);
               }
               int reducedLength = BitPolynomial.reduce(accumulator, productWords, fieldSize, reductionTerms);
               otherValue = new BitPolynomial(reducedLength, accumulator);
               value = otherValue;
            }
         } else {
            value = otherValue;
         }
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, value);
   }

   @Override
   public final FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
      return this.multiplyPlusProduct(b, x, y);
   }

   @Override
   public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
      // Adds two unreduced products and reduces only once, instead of reducing each product
      // separately.
      BitPolynomial value = this.value;
      BitPolynomial bValue = ((BinaryFieldElement)b).value;
      BitPolynomial xValue = ((BinaryFieldElement)x).value;
      BitPolynomial yValue = ((BinaryFieldElement)y).value;
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial left = value.multiplyUnreduced(bValue);
      BitPolynomial right = xValue.multiplyUnreduced(yValue);
      // multiplyUnreduced may return one of its own operands, so that result is cloned before the
      // in-place add to leave this and b unchanged.
      if (left == value || left == bValue) {
         left = (BitPolynomial)left.clone();
      }
      left.add(right);
      long[] words = left.words;
      int reducedLength = BitPolynomial.reduce(words, words.length, fieldSize, reductionTerms);
      // Copies the words into an array of the reduced length when reduce has shortened it.
      if (reducedLength < words.length) {
         System.arraycopy(words, 0, left.words = new long[reducedLength], 0, reducedLength);
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, left);
   }

   @Override
   public final FieldElement sqrt() {
      BitPolynomial value = this.value;
      long[] words = value.words;
      int index = 0;
      // Zero and one are their own square roots and return this; any other x gives x^(2^(m-1)),
      // because squaring m times brings x back to itself in GF(2^m).
      while (index < words.length) {
         if (words[index] == 0L) {
            index++;
            continue;
         }
         if (!value.isOne()) {
            return this.squarePow(this.fieldSize - 1);
         }
         break;
      }
      return this;
   }

   @Override
   public final FieldElement square() {
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial value = this.value;
      int used = value.usedLength();
      if (used != 0) {
         // Squaring over GF(2) spreads the bits apart: interleave moves each bit of a 32-bit half
         // to twice its position, so every word becomes two; for example, bits 11 (x+1) become 101
         // (x^2+1).
         int length = used << 1;
         long[] words = new long[length];
         int index = 0;
         while (index < length) {
            long word = value.words[index >>> 1];
            int next = index + 1;
            words[index] = BitPolynomial.interleave((int)word);
            index += 2;
            words[next] = BitPolynomial.interleave((int)(word >>> 32));
         }
         value = new BitPolynomial(BitPolynomial.reduce(words, length, fieldSize, reductionTerms), words);
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, value);
   }

   @Override
   public final FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
      int[] reductionTerms = this.reductionTerms;
      short fieldSize = this.fieldSize;
      BitPolynomial value = this.value;
      BitPolynomial xValue = ((BinaryFieldElement)x).value;
      BitPolynomial yValue = ((BinaryFieldElement)y).value;
      int used = value.usedLength();
      BitPolynomial squared;
      // A zero value squares to zero, so it is reused and then cloned below before the in-place
      // add.
      if (used == 0) {
         squared = value;
      } else {
         int length = used << 1;
         long[] words = new long[length];
         int index = 0;
         while (index < length) {
            long word = value.words[index >>> 1];
            int next = index + 1;
            words[index] = BitPolynomial.interleave((int)word);
            index += 2;
            words[next] = BitPolynomial.interleave((int)(word >>> 32));
         }
         squared = new BitPolynomial(length, words);
      }
      BitPolynomial product = xValue.multiplyUnreduced(yValue);
      // Clones only the reused value, since a freshly spread array belongs to this method.
      if (squared == value) {
         squared = (BitPolynomial)squared.clone();
      }
      squared.add(product);
      long[] words = squared.words;
      int reducedLength = BitPolynomial.reduce(words, words.length, fieldSize, reductionTerms);
      if (reducedLength < words.length) {
         System.arraycopy(words, 0, squared.words = new long[reducedLength], 0, reducedLength);
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, squared);
   }

   @Override
   public final FieldElement squarePow(int pow) {
      // A pow of 0 or less returns this unchanged.
      if (pow < 1) {
         return this;
      }
      short fieldSize = this.fieldSize;
      int[] reductionTerms = this.reductionTerms;
      BitPolynomial value = this.value;
      int used = value.usedLength();
      if (used != 0) {
         // One buffer, twice the field's word count, holds a full unreduced square and is reused
         // for every round.
         int length = fieldSize + 63 >>> 6 << 1;
         long[] words = new long[length];
         System.arraycopy(value.words, 0, words, 0, used);
         while (--pow >= 0) {
            // Spreads from the top word down: word i writes to words 2i and 2i+1, which are never
            // below i, so no word is overwritten before it is read.
            int position = used << 1;
            while (--used >= 0) {
               long word = words[used];
               words[position - 1] = BitPolynomial.interleave((int)(word >>> 32));
               position -= 2;
               words[position] = BitPolynomial.interleave((int)word);
            }
            // Reduces after every squaring so the next round starts within the field's word count;
            // reduce returns the new used length.
            used = BitPolynomial.reduce(words, length, fieldSize, reductionTerms);
         }
         value = new BitPolynomial(used, words);
      }
      return new BinaryFieldElement(fieldSize, reductionTerms, value);
   }

   @Override
   public final FieldElement subtract(FieldElement other) {
      return this.add(other);
   }

   @Override
   public final boolean testBitZero() {
      long[] words = this.value.words;
      return words.length > 0 && (words[0] & 1L) != 0L;
   }

   @Override
   public final BigInteger toBigInteger() {
      BitPolynomial value = this.value;
      int used = value.usedLength();
      // An element with no used words maps to the shared zero constant.
      if (used == 0) {
         return CurveConstants.ZERO;
      }
      long[] words = value.words;
      int top = used - 1;
      long topWord = words[top];
      byte[] topBytes = new byte[8];
      int copied = 0;
      int count = 0;
      int started = 0;
      // Copies the bytes of the top word most significant first, skipping its leading zero bytes.
      for (int shift = 7; shift >= 0; shift--) {
         byte current = (byte)(int)(topWord >>> (shift << 3));
         if (started != 0 || current != 0) {
            int next = count + 1;
            topBytes[count] = current;
            count = next;
            started = 1;
         }
      }
      // Sizes the array as the trimmed top bytes plus 8 bytes for each lower word; a single used
      // word 0x1234, for example, gives the two bytes 0x12 0x34.
      byte[] bytes = new byte[(top << 3) + count];
      for (; copied < count; copied++) {
         bytes[copied] = topBytes[copied];
      }
      // Starts at the word below the top and writes each full word big-endian.
      used -= 2;
      for (; used >= 0; used--) {
         long word = value.words[used];
         int shift = 7;
         while (shift >= 0) {
            bytes[count] = (byte)(int)(word >>> (shift << 3));
            shift--;
            count++;
         }
      }
      // Signum 1 reads the bytes as an unsigned magnitude, so a top byte of 0x80 or more still
      // gives a positive number.
      return new BigInteger(1, bytes);
   }

   /**
    * Leaves every field at its default, including a null value, so value must be set before any
    * method that reads it is called.
    */
   public BinaryFieldElement() {
   }
}
