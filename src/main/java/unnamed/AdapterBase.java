/*
 * Abstract class that declares nothing itself and inherits everything from Hkdf.
 */
package unnamed;

public abstract class AdapterBase extends Hkdf {
}
