/*
 * Adapts the platform MediaBrowserService callbacks to a LibraryService. Root requests have their
 * hints filtered, copied and resolved by the library service. Each load request wraps the platform
 * Result in a DataHolder and sends a null result while the session's activeCaller is set to its
 * default caller, then clears it. Both holder fields are set to the same LibraryService.
 */
package unnamed;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class LibraryBrowserService extends MediaBrowserService {

    public final LibraryService primaryHolder;

    public final LibraryService sessionHolder;

    public LibraryBrowserService(LibraryService libraryService, SessionHost sessionHost) {
        super();
        this.primaryHolder = libraryService;
        this.sessionHolder = libraryService;
        // The session host becomes this service's base Context, so it must be a Context, and
        // Context calls on this service delegate to it.
        attachBaseContext(sessionHost);
    }

    @Override // android.service.media.MediaBrowserService
    public final MediaBrowserService.BrowserRoot onGetRoot(String str, int i, Bundle bundle) {
        Bundle filteredBundle = BinarySearch.filterBundle(bundle);
        // resolveRoot gets a fresh Bundle copy; a null filter result stays null.
        Bundle bundle2 = filteredBundle == null ? null : new Bundle(filteredBundle);
        MultiTypeHandler rootResult = this.sessionHolder.resolveRoot(str, i, bundle2);
        // Returning null from onGetRoot makes the platform refuse the browser's connection.
        if (rootResult == null) {
            return null;
        }
        return new MediaBrowserService.BrowserRoot("androidx.media3.session.MediaLibraryService", (Bundle) rootResult.payload);
    }

    @Override // android.service.media.MediaBrowserService
    public final void onLoadChildren(String str, MediaBrowserService.Result result) {
        DataHolder dataHolder = new DataHolder((byte) 15, result);
        SessionHost session = this.sessionHolder.session;
        // activeCaller is set only around sendResult and reset to null right after, so it marks
        // the caller only while the reply is sent.
        session.activeCaller = session.defaultCaller;
        dataHolder.sendResult(null);
        session.activeCaller = null;
    }

    @Override // android.service.media.MediaBrowserService
    public final void onLoadItem(String str, MediaBrowserService.Result result) {
        DataHolder dataHolder = new DataHolder((byte) 15, result);
        SessionHost session = this.sessionHolder.session;
        session.activeCaller = session.defaultCaller;
        dataHolder.sendResult(null);
        session.activeCaller = null;
    }

    @Override // android.service.media.MediaBrowserService
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        BinarySearch.filterBundle(bundle);
        // This overload reads primaryHolder.librarySession instead of sessionHolder.session.
        SessionHost session = this.primaryHolder.librarySession;
        BinderDeathRecipient legacyResultReceiver = session.defaultCaller;
        DataHolder dataHolder = new DataHolder((byte) 15, result);
        session.activeCaller = legacyResultReceiver;
        dataHolder.sendResult(null);
        session.activeCaller = null;
        session.activeCaller = null;
    }
}
