/*
 * Marker interface joining Composer2 and Emitter into one type, with no members of its own.
 */
package unnamed;

public interface DisposableSource extends Composer2, Emitter {
}
