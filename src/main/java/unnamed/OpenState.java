/*
 * Two-state open flag: Closed has ordinal 0 and Open ordinal 1.
 */
package unnamed;

public enum OpenState {
  Closed,
  Open
}
