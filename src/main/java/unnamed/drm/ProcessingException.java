/*
 * Checked exception with no message or cause, used for DRM processing.
 */
package unnamed.drm;

public final class ProcessingException extends Exception {
}
