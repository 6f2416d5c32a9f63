/*
 * Holds a dense GF(2) matrix as one int array per row and converts it to and from a byte form. The
 * byte constructor and toByteArray mirror each other: an 8-byte little-endian header with the row
 * and column counts, then each row as its full 32-bit words followed by only as many bytes of the
 * last partial word as its leftover columns need. equals and hashCode both cover the three size
 * fields and every row, so equal matrices hash alike.
 */
package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.IntUtils;
import org.bouncycastle.pqc.legacy.math.linearalgebra.LittleEndianConversions;

/**
 * A matrix over GF(2). Each row is packed into 32-bit words, lowest bit first.
 */
public final class BitMatrix {

  /**
   * Word j of a row holds columns 32*j through 32*j+31, with column 32*j+b at bit b.
   */
  public int[][] bits;
  public int numRows;
  public int numCols;
  public int wordsPerRow;

  public BitMatrix(BitMatrix other) {
    numCols = other.numCols;
    numRows = other.numRows;
    wordsPerRow = other.wordsPerRow;
    // Each row array is copied, so later writes to either matrix leave the other unchanged.
    bits = new int[other.bits.length][];

    for (int i = 0; i < bits.length; i++) {
      int[] otherBitsRow = other.bits[i];
      int[] bitsRow = new int[otherBitsRow.length];

      System.arraycopy(otherBitsRow,
    		  0,
    		  bitsRow,
    		  0,
    		  otherBitsRow.length);

      bits[i] = bitsRow;
    }
  }

  public BitMatrix() {}

  // Encoded form: row count and column count (4 bytes each), then each row packed into (numCols + 7) / 8 bytes
  public BitMatrix(byte[] code) {
    // Rejects input shorter than the header plus one byte, a row count that is not positive, or a
    // payload whose length is not rows times bytes-per-row; for 3 rows of 45 columns the array
    // must be 8 + 3 * 6 = 26 bytes.
    if (code.length < 8 + 1 || (numRows = LittleEndianConversions.OS2IP(code, 0)) <= 0
        || ((numCols = LittleEndianConversions.OS2IP(code, 4)) + 7 >>> 3) * numRows != code.length - 8) {
      throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
    }
    wordsPerRow = (numCols + 31) >>> 5;
    bits = new int[numRows][wordsPerRow];

    int k = 8;
    // For 45 columns there is one full word read as 4 bytes and 13 leftover bits read as 2 bytes
    // into word 1 at shifts 0 and 8, so k advances 6 bytes per row.
    int wpr_1 = numCols >> 5;
    int extralen = numCols & 31;
    for (int i = 0; i < numRows; i++) {
        for (int j = 0; j < wpr_1; j++, k += 4) {
            bits[i][j] = LittleEndianConversions.OS2IP(code, k);
        }
        for (int j = 0; j < extralen; j += 8) {
            bits[i][wpr_1] ^= (code[k++] & 0xFF) << j;
        }
    }
  }

  public boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix) o;
    if (numRows != other.numRows || numCols != other.numCols || wordsPerRow != other.wordsPerRow) {
      return false;
    }
    for (int i = 0; i < numRows; i++) {
      if (!IntUtils.equals(bits[i], other.bits[i])) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    int hash = numRows;
    hash = 31 * hash + numCols;
    hash = 31 * hash + wordsPerRow;
    for (int i = 0; i < numRows; i++) {
      hash = 31 * hash + org.bouncycastle.util.Arrays.hashCode(bits[i]);
    }
    return hash;
  }

  public byte[] toByteArray() {
    byte[] code;
    code = new byte[8 + ((numCols + 7) >>> 3) * numRows];
    LittleEndianConversions.I2OSP(numRows, code, 0);
    LittleEndianConversions.I2OSP(numCols, code, 4);

    int k = 8;
    int wpr_1 = numCols >>> 5;
    int extralen = numCols & 31;
    for (int i = 0; i < numRows; ++i) {
        for (int j = 0; j < wpr_1; ++j, k += 4) {
            LittleEndianConversions.I2OSP(bits[i][j], code, k);
        }
        // Writes one byte per started group of 8 leftover columns, matching the byte count the
        // constructor reads back.
        for (int j = 0; j < extralen; j += 8) {
            code[k++] = (byte) ((bits[i][wpr_1] >>> j) & 0xFF);
        }
    }
    return code;
  }

  public String toString() {
    // The last word is only partly used when the column count is not a multiple of 32
    int tempWordsPerRow;
    if ((numCols & 0x1F) == 0)
        tempWordsPerRow = wordsPerRow;
    else
        tempWordsPerRow = (wordsPerRow - 1);
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < numRows; i++) {
      result.append(i + ": ");
      // Bit index within the current word
      int mask;
      // Full words
      for (int j = 0; j < tempWordsPerRow; j++) {
        int bits = this.bits[i][j];
        for (mask = 0; mask < 32; mask ++) {
          result.append(( ((bits >>> mask) & 1) == 0) ? '0' : '1');
        }
        result.append(' ');
      }
      // Remaining bits of the last word
      int bits = this.bits[i][wordsPerRow - 1];
      for (mask = 0; mask < (numCols & 0x1F); mask ++) result.append(( ((bits >>> mask) & 1) == 0) ? '0' : '1');
      result.append('\n');
    }
    return result.toString();
  }
}
