/*
 * An empty abstract base type that declares no fields or methods.
 */
package unnamed.camerastatus;

public abstract class CameraState {
}
