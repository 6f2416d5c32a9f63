/*
 * Enumerates three integer encoding kinds, whose declaration order fixes ordinals 0 to 2.
 */
package unnamed;

public enum IntEncoding {
  DEFAULT,
  SIGNED,
  FIXED;
}
