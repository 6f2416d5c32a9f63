package unnamed;

/**
 * A matrix over GF(2). Each row is packed into 32-bit words, lowest bit first.
 */
public final class BitMatrix {

  public int[][] bits;
  public int numRows;
  public int numCols;
  public int wordsPerRow;

  public BitMatrix(BitMatrix other) {
    numCols = other.numCols;
    numRows = other.numRows;
    wordsPerRow = other.wordsPerRow;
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
    if (code.length < 8 + 1 || (numRows = y6n.b(0, code)) <= 0
        || ((numCols = y6n.b(4, code)) + 7 >>> 3) * numRows != code.length - 8) {
      qpk.k("given array is not an encoded matrix over GF(2)");
      throw null;
    }
    wordsPerRow = (numCols + 31) >>> 5;
    bits = new int[numRows][wordsPerRow];

    int k = 8;
    int wpr_1 = numCols >> 5;
    int extralen = numCols & 31;
    for (int i = 0; i < numRows; i++) {
        for (int j = 0; j < wpr_1; j++, k += 4) {
            bits[i][j] = y6n.b(k, code);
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
      if (!DecimalUtils.equalIntArrays(bits[i], other.bits[i])) {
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
      hash = 31 * hash + lgm.e(bits[i]);
    }
    return hash;
  }

  public byte[] toByteArray() {
    byte[] code;
    code = new byte[8 + ((numCols + 7) >>> 3) * numRows];
    y6n.a(code, numRows, 0);
    y6n.a(code, numCols, 4);

    int k = 8;
    int wpr_1 = numCols >>> 5;
    int extralen = numCols & 31;
    for (int i = 0; i < numRows; ++i) {
        for (int j = 0; j < wpr_1; ++j, k += 4) {
            y6n.a(code, bits[i][j], k);
        }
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
