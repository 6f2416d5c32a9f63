/*
 * Enumerates two resampling modes, Lsq2 and Impulse, with no fields or behaviour.
 */
package unnamed;

public enum ResampleMode {
    Lsq2,
    Impulse;
}
