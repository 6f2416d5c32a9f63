/*
 * A single-method callback that receives one HandlerEvent per handle call.
 */
package unnamed;

public interface Handler2 {
    void handle(HandlerEvent entry);
}
