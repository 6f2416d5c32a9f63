/*
 * Accepts events as an integer kind plus a Serializable parameter, and supports clearing.
 */
package unnamed;

import java.io.Serializable;

public interface EventSink3 {
    void post(int kind, Serializable parameter);


    void clear();
}
