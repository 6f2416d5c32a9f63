/*
 * Lists the eight camera states, from RELEASED through CONFIGURED.
 */
package unnamed;

public enum CameraState {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED
}
