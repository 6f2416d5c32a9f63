/*
 * Declares the same thirteen method signatures that SessionProxy makes abstract. An implementation
 * can therefore answer each proxied call one to one, with matching names, parameters and return
 * types.
 */
package unnamed;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

/**
 * The session ForwardingMediaSession forwards every call to.
 */
public interface SessionDelegate {
    String getPackageName();

    void sendCommand(String name, String kind, Bundle extras);

    String getTag();

    String getLaunchPendingIntent();

    void setExtras(Bundle extras);

    void setMediaId(String mediaId);

    void setQueueTitle(String title);

    long getFlags();

    int getRatingType(String hintReason);

    String getErrorMessage();

    Map getOptions(String page, String cause, boolean retryAfter);

    void sendCustomAction(String adItemGroupId, String adItemId, Bundle adGroupId);

    List getQueue(String page, String cause);
}
