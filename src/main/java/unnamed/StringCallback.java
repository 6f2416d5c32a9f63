/*
 * Single-method callback that receives one String through accept.
 */
package unnamed;

public interface StringCallback {

    void accept(String value);
}
