/*
 * Holder that pairs a Compose Measurable with a Placeable and a timeout in milliseconds; only the
 * active flag can change, and it starts as true.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

public final class RequestEntry {
    public final Measurable key;
    public final Placeable payload;
    public final long timeoutMillis;
    public boolean active = true;

    public RequestEntry(Measurable key, Placeable payload, long timeoutMillis) {
        this.key = key;
        this.payload = payload;
        this.timeoutMillis = timeoutMillis;
    }
}
