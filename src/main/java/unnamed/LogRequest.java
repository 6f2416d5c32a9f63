/*
 * Holds the fixed fields of one batch of log events as an immutable value, with equality and
 * hashing built from those fields. The quality-of-service tier is not stored; DEFAULT is always
 * reported. clientInfo and logEvents are dereferenced directly in equals, hashCode and toString,
 * so both must be non-null there. logSource and logSourceName may be null; two nulls compare equal
 * and hash to 0.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.ArrayList;

public final class LogRequest extends com.google.android.datatransport.cct.internal.LogRequest {
    public final ClientInfo clientInfo;
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource,
                      String logSourceName, ArrayList logEvents) {
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public final java.util.List getLogEvents() {
        // Returns the stored list itself, so changes through it are visible in equals and
        // hashCode.
        return this.logEvents;
    }

    @Override
    public final QosTier getQosTier() {
        return QosTier.DEFAULT;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof com.google.android.datatransport.cct.internal.LogRequest)) {
            return false;
        }
        LogRequest logRequest = (LogRequest) ((com.google.android.datatransport.cct.internal.LogRequest) other);
        // Compares the cheap primitive fields first and stops at the first mismatch, before
        // comparing the nullable fields.
        if (this.requestTimeMs != logRequest.requestTimeMs || this.requestUptimeMs != logRequest.requestUptimeMs || !this.clientInfo.equals(logRequest.clientInfo)) {
            return false;
        }
        Integer otherSource = logRequest.logSource;
        Integer source = this.logSource;
        if (source == null) {
            if (otherSource != null) {
                return false;
            }
        } else if (!source.equals(otherSource)) {
            return false;
        }
        String otherName = logRequest.logSourceName;
        String name = this.logSourceName;
        if (name == null) {
            if (otherName != null) {
                return false;
            }
        } else if (!name.equals(otherName)) {
            return false;
        }
        QosTier qosTier = QosTier.DEFAULT;
        return this.logEvents.equals(logRequest.logEvents) && qosTier.equals(qosTier);
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each long is folded into an int as (v >>> 32) ^ v; for example, 0x1_00000002 folds to 1
        // ^ 0x100000002, whose low 32 bits are 3. Each step XORs in the next field and multiplies
        // by 1000003.
        int hash = ((((int) (timeMs >>> 32 ^ timeMs) ^ 1000003) * 1000003 ^ (int) (uptimeMs >>> 32 ^ uptimeMs)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer source = this.logSource;
        // A null source contributes 0, which matches equals treating two nulls as equal.
        int hash2 = (hash ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String name = this.logSourceName;
        return ((hash2 ^ (name != null ? name.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
