/*
 * Three states, ordinals 0 to 2: On, Off, Indeterminate.
 */
package unnamed;

public enum TriState2 {
   On,
   Off,
   Indeterminate;
}
