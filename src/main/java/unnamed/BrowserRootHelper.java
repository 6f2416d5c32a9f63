/*
 * Reports the package identity of whichever client is currently being served by the media session.
 */
package unnamed;

public final class BrowserRootHelper extends LibraryService {
    public final MediaSession2 service;

    public BrowserRootHelper(MediaSession2 service) {
        super(service);
        this.service = service;
    }

    @Override
    public final PackageIdentity getBrowserInfo() {
        final BinderDeathRecipient client = service.currentClient;
        if (client != null) {
            // The legacy client has no client record of its own, so its identity is built from the
            // browser service's current browser info.
            if (client == service.legacyClient) {
                return new PackageIdentity(this.browserService.getCurrentBrowserInfo());
            }
            return client.clientRecord;
        }
        // With no current client, the problem is reported and the caller gets null.
        Logger2
                .reportState("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
        return null;
    }
}
