/*
 * A sink that exposes nothing but its okio Timeout, through timeout().
 */
package unnamed;

import okio.Timeout;

public interface DataSink {
    Timeout timeout();
}
