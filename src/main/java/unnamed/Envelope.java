/*
 * Holds a request, a value list, a kind code and a timestamp; the constructor keeps only the low 8
 * bits of the int kind.
 */
package unnamed;

import java.util.List;

public final class Envelope {

    public final RequestContext2 request;

    public final List values;

    public final byte kind;

    public final long timestamp;

    public Envelope(int kind, long timestamp, RequestContext2 request, List values) {
        this.kind = (byte) kind;
        this.request = request;
        this.values = values;
        this.timestamp = timestamp;
    }
}
