/*
 * Supplies a header part, a body part and an envelope.
 */
package unnamed;

public interface ComponentProvider {
    HeaderPart getHeader();

    BodyPart getBody();

    Envelope getEnvelope();
}
