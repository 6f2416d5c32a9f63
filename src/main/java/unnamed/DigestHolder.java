/*
 * A DataSink that holds a MessageDigest and its own okio Timeout, which timeout() returns every
 * time.
 */
package unnamed;

import java.security.MessageDigest;
import okio.Timeout;

public final class DigestHolder implements DataSink {
    public final MessageDigest digest;
    public final Timeout output;

    public DigestHolder(MessageDigest messageDigest) {
        MessageDigest messageDigest2 = messageDigest;
        
        // A new Timeout is created for each holder.
        this.output =  new Timeout();
        this.digest = messageDigest2;
    }

    @Override
    public final Timeout timeout() {
        return this.output;
    }
}
