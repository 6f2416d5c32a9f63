/*
 * Holds a mutable row and column pair. Equality, hash and text form use only those two fields, so
 * changing them after insertion into a hash-based collection strands the entry.
 */
package unnamed;

// This class holds 1 cell's position information.
public final class CellPosition {
  public int row;
  public int col;

  public CellPosition() {
  }

  public CellPosition(int r, int c) {
    row = r;
    col = c;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CellPosition) {
      CellPosition other = (CellPosition) o;
      return row == other.row && col == other.col;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: row 1, col 2 gives (37*17+1)*37+2 = 23312.
    int hash = 17;
    hash = 37 * hash + row;
    hash = 37 * hash + col;
    return hash;
  }

  @Override
  public String toString() {
    return "row:" + row + " col:" + col;
  }
}
