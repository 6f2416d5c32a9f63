/*
 * The three phases of a capture: before, during and after the main capture.
 */
package unnamed;

public enum CapturePhase {
    PRE_CAPTURE,
    MAIN_CAPTURE,
    POST_CAPTURE
}
