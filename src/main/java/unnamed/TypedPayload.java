/*
 * Payload that carries raw bytes along with a one-byte type tag.
 */
package unnamed;

public interface TypedPayload extends PayloadBase {

    byte[] getData();

    byte getType();
}
