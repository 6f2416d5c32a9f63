/*
 * An empty abstract base for payload kinds, which BlobPayloadValue extends.
 */
package unnamed;

public abstract class BlobPayload {
}
