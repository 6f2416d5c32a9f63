/*
 * Holds two bounds plus name and value arrays, copied field by field from a source or built with
 * both bounds zero; the arrays are shared, not copied.
 */
package unnamed;

final class Snapshot {
  final int lower;
  final int upper;
  final String[] names;
  final SnapshotValue[] values;

  public Snapshot(final SnapshotSource x) {
    this.lower = x.lower;
    this.upper = x.upper;
    this.names = x.names;
    this.values = x.values;
  }

  public Snapshot(final String[] names, final SnapshotValue[] values) {
    this.lower = 0;
    this.upper = 0;
    this.names = names;
    this.values = values;
  }
}
