/*
 * A Parcelable wrapper around a media session token. It also holds a controller and a pending
 * callback that exist only in memory. Identity and hashing come from the token alone.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionHolder implements Parcelable {
    public final MediaSession.Token token;
    /**
     * Not final, so the controller can be replaced after construction.
     */
    public SessionController controller;
    public SessionCallback pendingCallback;
    public final Object lock = new Object();

    public static final Creator<SessionHolder> CREATOR = new TypedParcelCreator((byte) 23);

    public SessionHolder(MediaSession.Token token, SessionController controller) {
        this.token = token;
        this.controller = controller;
        this.pendingCallback = null;
    }

    public final SessionController getController() {
        // The read takes the instance lock, so it is ordered with any writes made under the same
        // lock.
        synchronized (lock) {
            return controller;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionHolder)) return false;
        // Two holders with equal tokens are equal even if their controllers differ.
        return token.equals(((SessionHolder) obj).token);
    }

    @Override
    public final int hashCode() {
        return token.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the token is written; the controller and the pending callback are not part of the
        // parcel.
        dest.writeParcelable(token, flags);
    }
}
