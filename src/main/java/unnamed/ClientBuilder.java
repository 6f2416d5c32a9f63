/*
 * Builds a purchase repository from a client config, an SDK key, an identity and a dispatcher set.
 * When logging is enabled it uses one process-wide shared log, created lazily with double-checked
 * locking. Otherwise it uses the disabled log. That log is wrapped with the platform info in a
 * client logger. The config's cache source is turned into a user cache, and all of it is assigned
 * onto a new repository.
 */
package unnamed;

public final class ClientBuilder {
    public static final ClientBuilder INSTANCE = new ClientBuilder();

    public static PurchaseRepository create(ClientConfig logger, String sdkKey, Identity identity, DispatcherSet dispatchers) {
        KmpLog kmpLog;
        if (logger.loggingEnabled) {
            // The shared log is created once, under a lock on its class
            kmpLog = KmpLog.shared;
            if (kmpLog == null) {
                synchronized (KmpLog.class) {
                    kmpLog = KmpLog.shared;
                    // Re-reading under the lock stops two threads from both creating and
                    // publishing a shared log.
                    if (kmpLog == null) {
                        LogLevel level = LogLevel.DEFAULT;
                        kmpLog = KmpLogFactory.create();
                        KmpLog.shared = kmpLog;
                    }
                }
            }
        } else {
            KmpLog shared = KmpLog.shared;
            LogLevel level = LogLevel.DEFAULT;
            // With logging off, the shared log is neither created nor used, and the disabled log
            // is passed on.
            kmpLog = KmpLog.disabled;
        }

        PlatformInfo platformInfo = logger.platform;
        ClientLogger clientLogger = new ClientLogger(platformInfo, kmpLog);
        Object sharedState = PurchaseRepository.SHARED;
        UserCache userCache = qip.l(logger.cacheSource);
        new OptionHolder((byte) 23);
        PurchaseRepository purchaseRepository = new PurchaseRepository();

        // Each repository gets its own lock object and a fresh state holder with nothing pending.
        // The identity is wrapped in an IdentityHolder rather than stored directly.
        purchaseRepository.lock = new Object();
        purchaseRepository.state = new StateHolder((byte) 2);
        purchaseRepository.pending = null;
        purchaseRepository.sdkKey = sdkKey;
        purchaseRepository.userCache = qip.m(userCache);
        purchaseRepository.logger = clientLogger;
        purchaseRepository.identity = new IdentityHolder(identity);
        purchaseRepository.dispatchers = dispatchers;

        return purchaseRepository;
    }
}
