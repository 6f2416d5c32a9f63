/*
 * Two constants in order: Min has ordinal 0 and Max has ordinal 1.
 */
package unnamed;

public enum MinMax2 {
  Min,
  Max,
}
