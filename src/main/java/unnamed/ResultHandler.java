/*
 * Holds six injected dependencies. handle saves the session result to the SessionStore taken from
 * sessionProvider and commits it only when the result is usable. The store is fetched from the
 * provider separately for the save and for the commit.
 */
package unnamed;

public final class ResultHandler extends BaseHandler {

    public final DataRepository repository;
    public final SessionProvider sessionProvider;
    public final TaskDispatcher dispatcher;
    public final CryptoHolder logger;
    public final PreferenceStore preferences;
    public final AnalyticsService analytics;

    public ResultHandler(
            final DataRepository repository,
            final SessionProvider sessionProvider,
            final TaskDispatcher dispatcher,
            final CryptoHolder logger,
            final PreferenceStore preferences,
            final AnalyticsService analytics) {
        this.repository = repository;
        this.sessionProvider = sessionProvider;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public final void handle(final SessionResult result, final boolean isUsable) {
        ((SessionStore) sessionProvider.get()).save(result);

        // An unusable result is saved, but commit is not called on it.
        if (isUsable)
            ((SessionStore) sessionProvider.get()).commit();
    }
}
