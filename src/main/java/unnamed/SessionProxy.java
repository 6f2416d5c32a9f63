/*
 * Every method is abstract, so a concrete subclass must answer each call. SessionDelegate declares
 * the same thirteen signatures, which lets a subclass pass each call straight through to a
 * delegate.
 */
package unnamed;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

/**
 * Base of ForwardingMediaSession: the session calls it overrides.
 */
public abstract class SessionProxy {
    public abstract String getPackageName();

    public abstract void sendCommand(String name, String kind, Bundle extras);

    public abstract String getTag();

    public abstract String getLaunchPendingIntent();

    public abstract void setExtras(Bundle extras);

    public abstract void setMediaId(String mediaId);

    public abstract void setQueueTitle(String title);

    public abstract long getFlags();

    public abstract int getRatingType(String hintReason);

    public abstract String getErrorMessage();

    /**
     * getOptions and getQueue return a raw Map and List, so callers must cast the entries they
     * read.
     */
    public abstract Map getOptions(String page, String cause, boolean retryAfter);

    public abstract void sendCustomAction(String adItemGroupId, String adItemId, Bundle adGroupId);

    public abstract List getQueue(String page, String cause);
}
